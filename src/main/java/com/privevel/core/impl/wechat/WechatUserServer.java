/*
 * Serves WeChat user features through thin wrappers and an OAuth-style login flow built on them.
 * Each wrapper turns a DAO call's JSON reply, or null, into a Returned. reqAuth runs reqOpenid,
 * reqCtrl and reqCustomer in that order and stops at the first failure, so the openid from the
 * first step feeds the other two. getOpenID and reqCtrl share MemCache entries, keyed by the code
 * and by openid plus operation. data_update walks stored WechatUser rows, refreshes each unionid
 * from the user-info call and saves the rows.
 */
package com.privevel.core.impl.wechat;

import com.privevel.core.inf.user.IUserServer;
import com.privevel.core.inf.wechat.IWechatServer;
import com.privevel.core.inf.wechat.IWechatUserServer;
import com.privevel.model.entity.Customer;
import com.privevel.model.entity.WechatUser;
import com.privevel.model.service.ICustomerService;
import com.privevel.model.service.IWechatService;
import com.privevel.spring.ZDirectServiceManager;
import com.dalvetec.core.dao.wechat.WechatUserDao;
import com.dalvetec.core.inf.wechat.IWechatUserDao;

import java.util.Date;

import net.sf.json.JSONObject;

import professor.common.func.CheckFunc;
import professor.common.secrity.TickHelper;
import professor.common.util.Params;
import professor.common.util.Result;
import professor.utils.bean.Returned;
import professor.utils.cache.MemCache;
import professor.utils.wechat.WechatUtil;

public class WechatUserServer implements IWechatUserServer{
	/**
	 * Each instance builds its own DAO but takes the two services from ZDirectServiceManager when
	 * it is constructed.
	 */
	IWechatUserDao wechatUserDao=new WechatUserDao();
	IWechatService wechatSer=ZDirectServiceManager.getWechatService();
	IWechatServer wechatServer=ZDirectServiceManager.getWechatServer();
	
	

	/**
	 * A non-null JSON reply from the DAO becomes a success whose msg is the JSON text, and null
	 * becomes a failure with a fixed error message, so callers must parse msg themselves.
	 */
	@Override
	public Returned getUserInfo(String access_token, String openid) throws Exception {
		JSONObject jsonObject=wechatUserDao.wechatUser_get(access_token, openid);
		boolean success=false;
		String msg="";
		if (jsonObject!=null) {
		    success=true;
		    msg=jsonObject.toString();
		}else {
			success=false;
			msg="数据获取异常！";
		}
		Returned returned=new Returned(success, msg);
		return returned;
	}
	
	
	
	@Override
	public Returned getOpenID(String code) throws Exception {
		boolean success=false;
		String msg="";
		String msgval="";
		// Cache errors are printed and swallowed, so a broken cache falls through to a fresh DAO
		// lookup instead of failing the call.
		try {
			msgval=MemCache.getCache().get(code)+"";
		} catch (Exception e) {
			e.printStackTrace();
		}
		// On a miss the DAO is asked and any non-null reply is cached under the same code,
		// including one that carries an errcode; reqOpenid is where an errcode is detected.
		if (!CheckFunc.isStr(msgval)) {
			JSONObject jsonObject=wechatUserDao.wechatOpenid_get(code);
			if (jsonObject!=null) {
			    success=true;
			    msg=jsonObject.toString();
			    try {
					MemCache.getCache().set(code, msg,new Date(20000));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else {
				success=false;
				msg="数据获取异常！";
			}
		}else {
			success=true;
		    msg=msgval;
		}
		
		Returned returned=new Returned(success, msg);
		return returned;
	}



	/**
	 * createGroup through moveUser pass postData and accessToken straight to the matching DAO call
	 * and wrap the result the same way getUserInfo does.
	 */
	@Override
	public Returned createGroup(String postData, String accessToken) throws Exception {
		JSONObject jsonObject=wechatUserDao.wechatGroup_add(postData, accessToken);
		boolean success=false;
		String msg="";
		if (jsonObject!=null) {
		    success=true;
		    msg=jsonObject.toString();
		}else {
			success=false;
			msg="数据获取异常！";
		}
		Returned returned=new Returned(success, msg);
		return returned;
	}



	@Override
	public Returned getAllGroup(String accessToken) throws Exception {
		JSONObject jsonObject=wechatUserDao.wechatAllGroup_get(accessToken);
		boolean success=false;
		String msg="";
		if (jsonObject!=null) {
		    success=true;
		    msg=jsonObject.toString();
		}else {
			success=false;
			msg="数据获取异常！";
		}
		Returned returned=new Returned(success, msg);
		return returned;
	}



	@Override
	public Returned batmoveUser(String postData, String accessToken) throws Exception {
		JSONObject jsonObject=wechatUserDao.wechatGroupUser_batmove(postData, accessToken);
		boolean success=false;
		String msg="";
		if (jsonObject!=null) {
		    success=true;
		    msg=jsonObject.toString();
		}else {
			success=false;
			msg="数据获取异常！";
		}
		Returned returned=new Returned(success, msg);
		return returned;
	}



	@Override
	public Returned renameGroup(String postData, String accessToken) throws Exception {
		JSONObject jsonObject=wechatUserDao.wechatGroup_rename(postData, accessToken);
		boolean success=false;
		String msg="";
		if (jsonObject!=null) {
		    success=true;
		    msg=jsonObject.toString();
		}else {
			success=false;
			msg="数据获取异常！";
		}
		Returned returned=new Returned(success, msg);
		return returned;
	}



	@Override
	public Returned deleteGroup(String postData, String accessToken) throws Exception {
		JSONObject jsonObject=wechatUserDao.wechatGroup_delete(postData, accessToken);
		boolean success=false;
		String msg="";
		if (jsonObject!=null) {
		    success=true;
		    msg=jsonObject.toString();
		}else {
			success=false;
			msg="数据获取异常！";
		}
		Returned returned=new Returned(success, msg);
		return returned;
	}



	@Override
	public Returned moveUser(String postData, String accessToken) throws Exception {
		JSONObject jsonObject=wechatUserDao.wechatGroupUser_move(postData, accessToken);
		boolean success=false;
		String msg="";
		if (jsonObject!=null) {
		    success=true;
		    msg=jsonObject.toString();
		}else {
			success=false;
			msg="数据获取异常！";
		}
		Returned returned=new Returned(success, msg);
		return returned;
	}



	@Override
	public Returned data_update(Params params) throws Exception {
		boolean success=false;
		String msg="";
		String addmsg="";
		try {
			// Adds a unionid entry with code 10 and an empty value to params before the users are
			// listed.
			params.add("unionid", 10, "");
			Result result=wechatSer.wechatUserlist(params);
			for (Object o : result.getList()) {
				WechatUser wechatUser=(WechatUser)o;
				if (CheckFunc.isStr(wechatUser.getOpenid())) {
					// A token is fetched for every user that has an openid, rather than once
					// before the loop.
					Returned returned=wechatServer.getAccessToken();
					String access_token = WechatUtil.parseAccessToken(returned);
					JSONObject jo=new JSONObject();
					Returned userReturned = getUserInfo(access_token, wechatUser.getOpenid());
					// If the call fails, jo stays an empty object with no errcode, so the user is
					// still saved with its unionid unchanged.
					if (userReturned!=null&&userReturned.isSuccess()) {
						jo = JSONObject.fromObject(userReturned.getMsg());
					}
					if (jo.get("errcode")==null) {
						if (jo.containsKey("unionid")&&CheckFunc.isStr(jo.getString("unionid"))) {
							wechatUser.setUnionid(jo.getString("unionid"));
						}
						wechatSer.modifyWechatUser(wechatUser);
					}else {
						System.out.println(jo.toString());
						// A failure for one user doesn't stop the loop; each failure appends its
						// openid to addmsg, which is joined to msg at the end, e.g. 执行完毕,o1获取失败.
						addmsg+=","+wechatUser.getOpenid()+"获取失败";
					}
				}
			}
			success=true;
			msg="执行完毕";
			
		} catch (Exception e) {
			success=false;
			msg=e.getMessage();
			e.printStackTrace();
		}
		Returned returned=new Returned(success, msg+addmsg);
		return returned;
	}



	public Returned reqOpenid(String code) {
		boolean isSuccess=false;
		String msg="";
		// res starts with these values, and the finally block copies isSuccess and msg into it on
		// every path, which is why the early returns still carry the right message.
		Returned res=new Returned(isSuccess, msg);
		JSONObject o=new JSONObject();
		try {
	    	if (!CheckFunc.isStr(code)){
	    		msg="访问异常，请返回微信!";
	    		return res;
	    	}

	    	// getOpenID is reached through the service manager rather than through this, so the
	    	// call goes to whatever instance the manager holds.
	    	IWechatUserServer wechatUserServer=ZDirectServiceManager.getWechatUserServer();
	    	Returned	returned=wechatUserServer.getOpenID(code);
	    	System.out.println("code:"+code);
	    	if (returned!=null) {
	    		if (returned.isSuccess()) {
	    			o=JSONObject.fromObject(returned.getMsg());	
	    			// A WeChat error reply still counts as a DAO success, so the reply text is
	    			// searched for errcode. Only a reply without it puts the JSON on res, where
	    			// reqAuth reads openid.
	    			if (o.toString().indexOf("errcode")>-1) {
			    		msg="操作超时，请返回重试"+o.getString("errcode");
			    		msg+=".code:"+code;	
	    			}
	    			else {
    					res.setObject(o);
						isSuccess=true;
						msg="获取成功";
	    			}
				}else {//获取openid异常
					msg="获取openid异常user2，请返回微信";
				}
			}else {
				msg="获取openid异常user1，请返回微信";
			}
		} catch (Exception e) {
			e.printStackTrace();
			isSuccess=false;
			msg="m="+e.getMessage();
			return res;
		}finally{
			res.setSuccess(isSuccess);
			res.setMsg(msg);
		}
		return res;
	}
	
	
	
	public Returned reqCtrl(String openid,String operation){
		boolean isSuccess=false;
		String msg="";
		
		// Locking on the class makes the read, check and write on the two cache keys atomic within
		// this JVM only.
		synchronized (WechatUserServer.class) {
		String openidstate=MemCache.getCache().get(openid+"_"+operation)+"";
		String openidstate_isused=MemCache.getCache().get(openid+"_"+operation+"_isused")+"";
    	// The first key marks a window with an expiry, and while it exists the _isused flag, set
    	// without expiry, decides the outcome. The first call in a window sets the flag to 1 and
    	// succeeds. Later calls see 1 and are refused until the window key lapses and the flag is
    	// reset to 0.
    	if (!CheckFunc.isStr(openidstate)){
			MemCache.getCache().set(openid+"_"+operation, "1", new Date(2000));
			MemCache.getCache().set(openid+"_"+operation+"_isused", "0");
			openidstate_isused="0";
		}
		
		if (openidstate_isused.equals("0")) {
			MemCache.getCache().set(openid+"_"+operation+"_isused", "1");
			isSuccess=true;
			msg="成功";
		}else {
			msg="访问过于频繁，请返回微信";
		}
		}
		
		//返回消息
		Returned res=new Returned(isSuccess, msg);
		return res;
	}
	
	public Returned reqCustomer(String openid,String sid,String ip){
		boolean isSuccess=false;
		String msg="";
		IUserServer userServer=ZDirectServiceManager.getUserServer();
		ICustomerService customerSer=ZDirectServiceManager.getCustomerService();
		// customer must be non-null here, since getCurcusid is called on it directly; only its
		// curcusid decides whether the lookup by wx_id runs.
		Customer customer=userServer.getSessionCustomer(sid);
		if (!CheckFunc.isStr(customer.getCurcusid())) {
			Params params=new Params();
			params.add("wx_id", 1, openid);
			customer=customerSer.customer_get(params);
			if (customer!=null) {
				isSuccess=true;
				//更新session
				userServer.reloadSessionCustomer(customer, sid);
				// Only a customer found by openid refreshes the session and records a login; a
				// session that is already bound skips both.
				customerSer.customerLoginInfo_save(customer.getCurcusid(), ip, TickHelper.getClientSys(sid));
			}else {
				msg="editExtra";
			}
		}
		else {
			isSuccess=true;
			msg="editExtra";
		}
		

		//返回消息
		Returned res=new Returned(isSuccess, msg);
		return res;
	}
	
	
	@Override
	public Returned reqAuth(String code, String operation,String sid,String ip) throws Exception {
		JSONObject o=new JSONObject();
		Returned res=new Returned(false, "");
		String openid="";
		
		//第一步:获取openid
		Returned resOpenid=reqOpenid(code);
		if (resOpenid.isSuccess()) {
			o=(JSONObject) resOpenid.getObject();
			openid=o.getString("openid");
		}else {
			res.setSuccess(false);
			res.setMsg(resOpenid.getMsg());
			return res;
		}

		//第二步:请求控制
		Returned reqCtrlRes=reqCtrl(openid,operation);
		if (!reqCtrlRes.isSuccess()) {
			res.setSuccess(false);
			res.setMsg(reqCtrlRes.getMsg());
			return res;
		}
		
		//第三步:获取用户资料，如果null，跳转到补充信息页面
		Returned resCustomer=reqCustomer(openid, sid, ip);
		// Both branches fail. editExtra is passed on as is so the caller can send the user to the
		// extra-info page, and any other msg is copied through.
		if (!resCustomer.isSuccess()) {
			if ("editExtra".equals(resCustomer.getMsg())) {
				//跳转到补充信息页面
				res.setSuccess(false);
				res.setMsg("editExtra");
				return res;
			}
			res.setSuccess(false);
			res.setMsg(resCustomer.getMsg());
			return res;
		}
		res.setSuccess(true);
		res.setMsg("成功");
		// msg2 carries the openid to the caller on success.
		res.setMsg2(openid);
		return res;
	}

}
