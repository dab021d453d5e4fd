/*
 * Signs customers in and out of a web session keyed by sid and maintains their password and
 * profile. Password login (loginVerify) and WeChat login (unionid or OAuth code) each load a
 * Customer and pass it to reloadSessionCustomer. That method normalizes the date fields and stores
 * the customer in PmsController under sid. loginExtra then merges the session's cart into the
 * customer's card, writes a login record and registers permission menus when role_id is above
 * zero. getPoint, editPassword and editExtra read the customer back from that session store, so
 * they rely on an earlier login with the same sid. Validation helpers throw
 * PropertyIllegalException, and the public methods turn it into Returned(false, message).
 */
package com.privevel.core.impl.user;

import com.dralafen.PmsController;
import com.privevel.core.BaseServer;
import com.privevel.core.inf.user.IUserServer;
import com.privevel.model.entity.Customer;
import com.privevel.model.entity.NetSaleCart;
import com.privevel.model.entity.Store;
import com.privevel.model.entity.StoreGuide;
import com.privevel.model.service.ICartService;
import com.privevel.model.service.ICustomerService;
import com.privevel.model.service.INetSaleCartService;
import com.privevel.model.service.IStoreService;
import com.privevel.model.service.IUserService;
import com.privevel.model.service.IWechatService;
import com.privevel.spring.ZDirectServiceManager;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import professor.cfg4u.instance.ConstInstance;
import professor.cfg4u.presistent.Const;
import professor.common.exception.PropertyIllegalException;
import professor.common.func.CheckFunc;
import professor.common.secrity.TickHelper;
import professor.common.util.Params;
import professor.utils.bean.Returned;
import professor.utils.cache.MemCache;
import professor.utils.encrypt.Security;
import professor.utils.http.CookieUtil;
import professor.utils.http.WebClient;
import professor.utils.misc.RemoteHost;

public class UserServer extends BaseServer implements IUserServer{

	private	IUserService		userSer;
	private	ICartService		cartSer;
	private	ICustomerService	customerSer;
	private	IWechatService		wechatUserSer;
	private	IStoreService		storeSer;
	private	INetSaleCartService	netSaleCartSer;
	
	
	/**
	 * All service handles are fetched once, here, from ZDirectServiceManager; methods never
	 * re-fetch them, except loginVerify, which calls getStoreService directly for the guide
	 * lookup.
	 */
	public UserServer(){
		this.userSer		= ZDirectServiceManager.getUserService();
		this.cartSer		= ZDirectServiceManager.getCartService();
		this.customerSer	= ZDirectServiceManager.getCustomerService();
		this.wechatUserSer	= ZDirectServiceManager.getWechatService();
		this.storeSer 		= ZDirectServiceManager.getStoreService();
		this.netSaleCartSer	= ZDirectServiceManager.getNetSaleCartService();
	}
	
	//登陆
	@Override
	public Returned login(String sid, String erp_id, String user_email, String user_password, HttpServletRequest req) {
		Customer	customer		= null;
		Returned	templateVerify	= null;
		try {
			// loginVerify either returns the customer in getObject or throws with a user-facing
			// message, which becomes a failed Returned with no session change.
			templateVerify	= this.loginVerify(erp_id, user_email, user_password);
			customer		= (Customer)templateVerify.getObject();
		} catch (PropertyIllegalException e) {
			return new Returned(false, e.getMessage());
		}

		// The session must hold the customer before loginExtra runs, because loginExtra reads it
		// back through getSessionCustomer rather than taking it as a parameter.
		this.reloadSessionCustomer(customer, sid);		//更新session
		// Registering powers here also covers calls with a null req, where loginExtra (which
		// repeats this step) is skipped.
		if(customer.getRole_id() > 0) {
			PmsController.putCPowers(sid, customer);		//权限菜单号
		}
		
		if(req != null) {
			loginExtra(sid, RemoteHost.getRemoteHost(req));		//购物车/日志
		}
		Returned reted = new Returned();
		// Each raw date field is replaced by its formatted string, or by an empty string when none
		// exists, so the returned object carries display-ready values.
		customer.setBirth(CheckFunc.isStr(customer.getBirthFmtStr()) ? customer.getBirthFmtStr() : "");
		customer.setCreatetime(CheckFunc.isStr(customer.getCreatetimeFmtStr()) ? customer.getCreatetimeFmtStr() : "");
		customer.setLastupdatetime(CheckFunc.isStr(customer.getLastupdatetimeFmtStr()) ? customer.getLastupdatetimeFmtStr() : "");
		customer.setNetregistertime(CheckFunc.isStr(customer.getNetregistertimeFmtStr()) ? customer.getNetregistertimeFmtStr() : "");
		customer.setRegistertime(CheckFunc.isStr(customer.getRegistertime()) ? customer.getRegistertime() : "");
		reted.setObject(customer);
		// Only the staff (erp_id) path of loginVerify fills object2 with the guide and object3
		// with the store; customer logins leave both null.
		reted.setObject2(templateVerify.getObject2());	//如果是staff，则保存staffGuide信息
		reted.setObject3(templateVerify.getObject3());	//如果是staff，则保存storeInfo信息
		return reted;
	}
	
	@Override
	public void logout(String sid, HttpServletResponse response) {
		PmsController.removeCustomer(sid);
		PmsController.removeCPowers(sid);
		if(response != null) {
			CookieUtil.removeLocalInfo(response, null, "privevel_web_login_email");
		}
		// The cache key joins sid and the configured retUrl with an underscore; for example, sid
		// "abc" and retUrl "x" give "abc_x".
		MemCache.getCache().delete(sid + "_" + Const.getConfig("pms4u", "retUrl"));
	}
	//1、购物流程，合并购物车、双方购物车去重
	//2、登陆写日志
	//3、权限菜单号
	
	@Override
	public Returned loginExtra(String sid, String ip) {
		// If no customer was stored for sid, this is a blank Customer whose null curcusid flows
		// into the cart merge and the login record.
		Customer customer	= this.getSessionCustomer(sid);
		//1、购物流程，合并购物车、双方购物车去重
		NetSaleCart netSaleCart = new NetSaleCart();
		// Cart rows saved under this session id are reassigned to the customer's card number, so
		// items added before login are kept.
		netSaleCart.setCus_id(customer.getCurcusid());
		netSaleCart.setSession_id(sid);
		//将sessid对应的未下单商品加给这个用户
		netSaleCartSer.mergeNetSaleCart(netSaleCart);
		//2、登陆写日志
		customerSer.customerLoginInfo_save(customer.getCurcusid(), ip, TickHelper.getClientSys(sid));
		//3、权限菜单号
		if(customer.getRole_id() > 0) {
				PmsController.putCPowers(sid, customer);
		}
		Returned reted = new Returned();
		reted.setObject(customer);
		return reted;
	}

	@Override
	public Returned wechatAuthLogin(String sid, String unionid, String code, HttpServletRequest req) {
		//通过code获取unionid
		if (CheckFunc.isStr(code)) {
			// When a code is given, it is exchanged at the WeChat OAuth access_token endpoint and
			// the unionid argument is overwritten; a reply without unionid turns it into the
			// string "null", which is then used for the lookup.
			String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + ConstInstance.getValuedByKeyd("wechat", "appid") + "&secret=" + ConstInstance.getValuedByKeyd("wechat", "secret") + "&code=" + code + "&grant_type=authorization_code";
			String returnedStr	= WebClient.retrieveWebContent(url);
			JSONObject json   = JSONObject.fromObject(returnedStr);
			unionid = json.get("unionid") + "";
		}
		Params parms = new Params();
			parms.add("unionid",1,unionid);
		Customer customer = customerSer.customer_get(parms);
		// An unknown unionid fails before anything is written to the session.
		if(customer==null){
			return new Returned(false, "用户不存在！(请关注三福官方微信商城公众号【三福sanfu】完成注册！)");
		}
		//设置userInfo到session中
		this.reloadSessionCustomer(customer, sid);
		//根据sid、ip处理购物车/日志
		if(req != null) {
			loginExtra(sid, RemoteHost.getRemoteHost(req));		//购物车/日志
		}
		Returned reted = new Returned();
		reted.setObject(customer);
		return reted;
	}
	
	@Override
	public Customer getSessionCustomer(String sid) {
		Customer customer = null;
		Object sessionObj	= PmsController.getCustomer(sid);
		// A missing session entry yields a fresh Customer, so callers receive an object with empty
		// date strings instead of null.
		if(sessionObj != null) {
			if(sessionObj instanceof Customer) {
				customer	= (Customer)sessionObj;
			}
		}
		else{
			customer = new Customer();
		}	
		customer.setBirth(CheckFunc.isStr(customer.getBirthFmtStr()) ? customer.getBirthFmtStr() : "");
		customer.setCreatetime(CheckFunc.isStr(customer.getCreatetimeFmtStr()) ? customer.getCreatetimeFmtStr() : "");
		customer.setLastupdatetime(CheckFunc.isStr(customer.getLastupdatetimeFmtStr()) ? customer.getLastupdatetimeFmtStr() : "");
		customer.setNetregistertime(CheckFunc.isStr(customer.getNetregistertimeFmtStr()) ? customer.getNetregistertimeFmtStr() : "");
		customer.setRegistertime(CheckFunc.isStr(customer.getRegistertime()) ? customer.getRegistertime() : "");
		return customer;
	}
	
	@Override
	public String getPoint(Customer customer) {
		// Without a card number, the comma-separated "0,0" stands in for zero points and zero
		// balance.
		if(CheckFunc.isStr(customer.getCurcusid())){	//卡号为空时，积分和余额为0
			return customerSer.getCartMoney(customer.getCurcusid());
		}
		else{
			return "0,0";
		}
	}

	/**
	 * 更新session中的客户资料
	 */
	@Override
	public void reloadSessionCustomer(Customer customer, String sid) {
		customer.setBirth(CheckFunc.isStr(customer.getBirthFmtStr()) ? customer.getBirthFmtStr() : "");
		customer.setCreatetime(CheckFunc.isStr(customer.getCreatetimeFmtStr()) ? customer.getCreatetimeFmtStr() : "");
		customer.setLastupdatetime(CheckFunc.isStr(customer.getLastupdatetimeFmtStr()) ? customer.getLastupdatetimeFmtStr() : "");
		customer.setNetregistertime(CheckFunc.isStr(customer.getNetregistertimeFmtStr()) ? customer.getNetregistertimeFmtStr() : "");
		customer.setRegistertime(CheckFunc.isStr(customer.getRegistertime()) ? customer.getRegistertime() : "");
		// Fields are normalized before storing, so every customer kept in the session holds
		// formatted date strings.
		PmsController.setCustomer(sid, customer);
	}
		
	@Override
	public Returned loginVerify(String erp_id, String user_email, String user_password) throws PropertyIllegalException {
		Returned		reted	= new Returned();
		Params 			params	= new Params();
		
		String 			error	= "", errmsg = "";
		Customer		customer= null;
		
		// The labelled single-pass loop lets any check jump straight to the error test with break
		// go; branches that set an error without breaking reach the same test, since nothing later
		// overwrites it.
		go:
		do {
			// A non-empty erp_id selects the staff path; otherwise the identifier in user_email is
			// used.
			if(CheckFunc.isStr(erp_id)){
				if(erp_id.equals("".trim())){
					error = "请输入您的员工号";
					break go;
				}else{
					erp_id = erp_id.toUpperCase().trim();
					params.add("erp_id", 1, erp_id);
					StoreGuide	storeGuide	= ZDirectServiceManager.getStoreService().getStoreGuide(params);
					if(storeGuide == null){
						error = "员工号不存在，请联系管理员授权";
						break go;
					}else{
						// A guide without a linked card number cannot be mapped to a customer, so
						// it is rejected before the store lookup.
						if(!CheckFunc.isStr(storeGuide.getCurcusid())){
							error = "用户不存在";
							break go;
						}
						reted.setObject2(storeGuide);
						params = new Params();
						params.add("id", 1, storeGuide.getStore_id()+"");
						Store store = storeSer.getStore(params);
						if(store!=null){
							reted.setObject3(store);
						}
						params = new Params();
						params.add("curcusid", 1, storeGuide.getCurcusid());
						customer	= customerSer.customer_get(params);
						if(customer == null) {
							error	= "用户不存在，或未绑定员工号";
						}
						else if(customer.getRole_id() == 0){
							error = "不是管理员，请联系管理员授权";
							break go;
						}else if(!CheckFunc.isStr(user_password)) {
							error	= "请输入您的密码";
						}
						else {
							user_password		= user_password.trim();
							// The length check runs after trimming, so "  abc12 " (five characters
							// once trimmed) fails.
							if(user_password.length() < 6) {
								error	= "您的密码必须至少6位";
							}
							else {
								String old_password	= CheckFunc.isStr(customer.getUser_password()) ? customer.getUser_password().toUpperCase() : "";
								// A 32-character input is taken as an MD5 hex digest and compared
								// case-insensitively; anything else is hashed first, so "abc123"
								// is compared as the uppercase MD5 of "abc123".
								if(user_password.length() == 32) {	//已是MD5摘要
									if(!CheckFunc.isThisStr(old_password.toLowerCase(), user_password.toLowerCase())) {
										error	= "密码输入错误";
									}
								}
								else {
									if(!CheckFunc.isThisStr(old_password, Security.MD5(user_password).toUpperCase())) {
										error	= "密码输入错误";
									}
								}
							}
						}
					}
				}
			}else if(!CheckFunc.isStr(user_email)) {
				error	= "请输入卡号/手机号/邮箱";
			}
			else {
				// Upper-casing here means email lookups use the uppercase form of the address.
				user_email	= user_email.toUpperCase().trim();
				if((!CheckFunc.isStr(user_password))) {
					error	= "请输入密码";
				}
				else if(user_password.length() < 6) {
					error	= "您的密码必须至少6位";
				}
				else {
					// Classification order: input containing "@" is an email of 6 to 32
					// characters, input made only of digits is a mobile number, and anything else,
					// such as "A1234", is looked up as a card number.
					if (user_email.indexOf("@") != -1) {
						errmsg	= CheckFunc.checkLen(user_email, 6, 32);
						if(CheckFunc.isStr(errmsg)) {
							error	= "邮箱"+ errmsg;
							break go;
						}
						else if(user_email.equals("".trim())){
							error	= "请输入您的Email";
							break go;
						}
						else if(!CheckFunc.isEmail(user_email)){
							error	= "邮箱格式不正确";
							break go;
						}
						params.add("email", 1, user_email);
					}
					else if(CheckFunc.isNum(user_email)) {	//支持手机号码登录
						if(!CheckFunc.isPhone(user_email)) {
							error	= "手机号格式不正确";
							break go;
						}
						
						params.add("mobile", 1, user_email);
					}
					else{
						params.add("curcusid", 1, user_email);
					}
					customer	= customerSer.customer_get(params);
					if(customer == null) {
						error	= "用户不存在！(请关注三福官方微信商城公众号【三福sanfu】完成注册！)";
					}
					else {
						String old_password	= CheckFunc.isStr(customer.getUser_password()) ? customer.getUser_password().toUpperCase() : "";
						if(user_password.length() == 32) {	//已是MD5摘要
							// Both sides are upper-cased here, so a lowercase digest such as the
							// output of a client-side MD5 still matches.
							if(!CheckFunc.isThisStr(old_password, user_password.toUpperCase())) {
								error	= "密码输入错误";
							}
						}
						else {
							if(!CheckFunc.isThisStr(old_password, Security.MD5(user_password).toUpperCase())) {
								error	= "密码输入错误";
							}
						}
					}
				}
			}
		}
		while(false);
		
		// Any message aborts with an exception, so object2 or object3 set earlier on reted never
		// reach the caller on failure.
		if(!error.isEmpty()){
			throw new PropertyIllegalException(error);
		}

		reted.setObject(customer);
		return reted;
	}
	
	/**
	 * 修改密码表单验证
	 */
	private Customer modifyPasswordJSONV(String sid, String user_password, String user_newPassword) throws PropertyIllegalException {
		String 			error	= "", errmsg = "";
		Customer		customer	= null;
		go:
		do {
			// Both passwords must be 6 to 32 characters before any session or service access.
			if( CheckFunc.isStr(errmsg = CheckFunc.checkLen(user_password, 6, 32)) ) {
				error	= "原始密码："+ errmsg;
				break go;
			}
			if( CheckFunc.isStr(errmsg = CheckFunc.checkLen(user_newPassword, 6, 32)) ) {
				error	= "新密码："+ errmsg;
				break go;
			}
			// The card number comes from the session, so an unauthenticated sid fails with the
			// empty-card message.
			customer	= this.getSessionCustomer(sid);
			if(!CheckFunc.isStr(customer.getCurcusid())) {
				error	= "卡号为空";
				break go;
			}
			else {
				// The old password is hashed unless it is already 32 characters; password_check
				// then returns a code string where "0" means a match, "1" an unknown card and "2"
				// a wrong old password.
				user_password	= user_password.length() == 32 ? user_password : Security.MD5(user_password);
				String o		= customerSer.password_check(customer.getCurcusid(), user_password);
				if(!CheckFunc.isStr(o)) {
					error	= "密码校验失败";
					break go;
				}
				if(Integer.valueOf(o) != 0) {
					if(Integer.valueOf(o) == 1) {
						error	= "卡号不存在";
					}
					else if(Integer.valueOf(o) == 2) {
						error	= "输入的旧密码不正确";
					}
					break go;
				}
			}
		}
		while(false);
		
		if(!error.isEmpty()){
			throw new PropertyIllegalException(error);
		}
		
		return customer;
	}
	@Override
	public Returned editPassword(String sid, String user_password, String user_newPassword) {
		Customer customer = null;
		try {
			customer = this.modifyPasswordJSONV(sid , user_password , user_newPassword);
		} catch (PropertyIllegalException e) {
			return new Returned(false, e.getMessage());
		}
		// The new password is passed on exactly as received, without the hashing applied to the
		// old one.
		customerSer.password_edit(customer.getCurcusid(), user_newPassword);
		
		Returned reted = new Returned();
		reted.setObject(customer);
		return reted;
	}

	/**
	 * 客户资料编辑
	 */
	@Override
	public Returned editExtra(String sid, Customer customer) {
		try {
			// Only name, sex, mobile and occupation are copied from the submitted customer onto
			// the session copy; every other field keeps its session value.
			Customer	customer2		= this.getSessionCustomer(sid);
			customer2.setCus_name(customer.getCus_name());
			customer2.setSex(customer.getSex());
			customer2.setMobile(customer.getMobile());
			customer2.setOccupation(customer.getOccupation());
			// The client system value is derived from sid, as in the login record written by
			// loginExtra.
			customer2.setSys(TickHelper.getClientSys(sid));
			customerSer.cardInfo_update(customer2);

			// The session is refreshed only after cardInfo_update returns; any exception on the
			// way becomes a failed Returned carrying its message.
			this.reloadSessionCustomer(customer2, sid);
		} catch (Exception e) {
			return new Returned(false, e.getMessage());
		}
		Returned reted = new Returned();
		reted.setObject(customer);
		return reted;
	}
	
}
