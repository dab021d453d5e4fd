/*
 * Serves user login, password change, profile validation, registration, verification codes,
 * session lookup and point balances through the user, cart and log services. Login runs
 * loginJSONV, then moves the session's cart to the user. Registration needs an SMS code issued by
 * smsVCode for the same sid before saveReg runs regJSONV and stores the user in the session. The
 * instance fields user and map are reused by every call on one instance: loginJSONV and regJSONV
 * write into user, and entries put into map stay for later results.
 */
package com.sytavia;

import com.alibaba.fastjson.JSONObject;
import com.dralafen.PmsController;
import com.privevel.consts.SysConsts;
import com.privevel.model.entity.Cart;
import com.privevel.model.entity.PlatformLoginLog;
import com.privevel.model.entity.StoreGuide;
import com.privevel.model.entity.User;
import com.privevel.model.entity.UserExtra;
import com.privevel.model.entity.UserMoney;
import com.privevel.model.entity.VCodeLog;
import com.privevel.model.entity.VerifyCode;
import com.privevel.model.service.ICartService;
import com.privevel.model.service.ILogService;
import com.privevel.model.service.IUserService;
import com.privevel.spring.ZDirectServiceManager;

import java.util.HashMap;
import java.util.Map;

import net.sf.json.JSONArray;

import professor.common.exception.PropertyIllegalException;
import professor.common.func.CheckFunc;
import professor.common.util.DTUtil;
import professor.common.util.Params;
import professor.utils.encrypt.Security;
import professor.utils.filehandler.FileHandler;
import professor.utils.lang.StringUtil;
import professor.utils.objmap.RetObj;
import professor.utils.sms.SMSManager;

/**
 * 用户
 */
public class UserSer extends BaseSer {

	/*
	 * 登陆接口
	 */
	// 保存登录日志
	public void loginLog(long user_id, String sys) {
		// Builds one login-log row from the user id and the client system string and saves it
		// through the log service.
		PlatformLoginLog platformLoginLog = new PlatformLoginLog();
		platformLoginLog.setUser_id(user_id);
		platformLoginLog.setSys(sys);
		logSer.savePlatformLoginLog(platformLoginLog);
	}

	// 登录表单输入字段非法验证
	public User loginJSONV(String erp_id, User loginUser) throws PropertyIllegalException {
		// One Params object collects every filter, so in the employee-number branch the user
		// lookup carries both the erp_id and user_id keys.
		Params params = new Params();
		String user_email = loginUser.getUser_email();
		String user_password = loginUser.getUser_password();
		String error = "", checkMsg = "";
		// 用员工号登录
		if (CheckFunc.isStr(erp_id)) {
			if (erp_id.equals("".trim()))
				error = "请输入您的员工号";
			else {
				// 判断这个员工号是否存在
				params.add("erp_id", 1, erp_id);
				// The employee number must map to a store guide, and that guide's user_id is then
				// used to load the user.
				StoreGuide storeGuide = ZDirectServiceManager.getStoreService().getStoreGuide(params);
				if (storeGuide == null) {
					error = "员工号不存在，请联系管理员授权";
				} else {
					params.add("user_id", 1, storeGuide.getUser_id() + "");
					user = userSer.getUser(params);
					if (user == null) {
						error = "用户不存在";
					} else {
						// 判断登录用户是不是管理员
						if (!"acp".equals(user.getRole_type())) {
							error = "不是管理员，请联系管理员授权";
						} else {
							// Admin passwords are always hashed with Security.MD5 before
							// comparing, so a 32-character input is not treated as an already
							// hashed value here.
							if (!CheckFunc.isStr(user_password)) {
								error = "请输入您的密码";
							} else {
								if (user_password.length() < 6)
									error = "您的密码必须至少6位";
								else if (!CheckFunc.isThisStr(user.getUser_password(),
										Security.MD5(user_password)))
									error = "密码输入错误";
							}
						}

					}
				}

			}
		} else {
			// The identifier is classified by its form. Anything containing "@" is an email
			// limited to 6–32 characters. All digits is a mobile number. Anything else is used as
			// a curcusid.
			if (user_email.indexOf("@") != -1) {
				checkMsg = CheckFunc.checkLen(user_email, 6, 32);
				if (CheckFunc.isStr(checkMsg)) {
					error = "邮箱" + checkMsg;
				} else if (user_email.equals("".trim()))
					error = "请输入您的Email";
				else if (!CheckFunc.isEmail(user_email))
					error = "邮箱格式不正确";
				else {
					params.add("user_email", 1, user_email);
				}
			} else {
				// An all-digit value that fails isPhone stops here with an error, so no lookup is
				// made.
				if (CheckFunc.isNum(user_email)) {
					if (!CheckFunc.isPhone(user_email))
						error = "手机号格式不正确";
					else {
						params.add("user_mobile", 1, user_email);
					}
				} else {
					params.add("curcusid", 1, user_email);
				}
			}
			// The lookup runs only when the identifier passed its checks, so params then holds
			// exactly one identifier key.
			if (error.isEmpty()) {
				// 上面通过后进行获取用户的信息
				user = userSer.getUser(params);
				if (user == null)
					error = "用户不存在";
				else if (user_password.equals("".trim()))
					error = "请输入您的密码";
				else if (user_password.length() < 6)
					error = "您的密码必须至少6位";
				else {
					// A 32-character password is taken as an already hashed value and compared
					// case-insensitively. Shorter or longer inputs are hashed first. For example,
					// a 10-character password is hashed with Security.MD5 and then compared.
					if (user_password.length() == 32) {
						if (!CheckFunc.isThisStr(user.getUser_password().toLowerCase(),
								user_password.toLowerCase()))
							error = "密码输入错误";
					} else {
						if (!CheckFunc.isThisStr(user.getUser_password().toLowerCase(),
								Security.MD5(user_password).toLowerCase()))
							error = "密码输入错误";
					}
				}
			}
		}
		// Only the first failing check sets error, and that single message becomes the exception
		// text.
		if (!error.isEmpty())
			throw new PropertyIllegalException(error);
		return user;
	}

	// 网页登陆请求
	public RetObj login(String user_email, String user_password, String sid) {
		try {
			// The credentials are written into the shared user field, which loginJSONV then
			// replaces with the loaded user.
			user.setUser_email(user_email);
			user.setUser_password(user_password);
			user = loginJSONV("", user);
		} catch (PropertyIllegalException e) {
			map.put("error", e.getMessage());
			return new RetObj(false, map);
		}
		// 登录成功 merge购物车
		Cart cart = new Cart();
		cart.setSession_id(sid);
		cart.setUser_id(user.getUser_id());
		cart.setCurcusid(user.getCurcusid());
		// Carts are merged only for users with a customer number. The session's cart is then
		// always moved to user_id through modifyCart.
		if (CheckFunc.isStr(user.getCurcusid()))
			cartSer.mergeCart(cart);
		cartSer.modifyCart("user_id", cart);
		// The map is an instance field, so an "error" entry from an earlier failed call on this
		// instance is still present here.
		map.put("user", user);

		return new RetObj(true, map);
	}

	/*
	 * 编辑密码接口
	 */
	// 编辑修改密码验证
	public void modifyPasswordJSONV(String user_password, String user_newPassword)
			throws PropertyIllegalException {
		JSONArray errors = new JSONArray();
		String checkMsg = "";
		// Both passwords must be 6–32 characters long. The new password is checked only when the
		// old one passes, so at most one message is produced.
		checkMsg = CheckFunc.checkLen(user_password, 6, 32);
		if (CheckFunc.isStr(checkMsg)) {
			errors.add("原始密码：" + checkMsg);
		} else {
			checkMsg = CheckFunc.checkLen(user_newPassword, 6, 32);
			if (CheckFunc.isStr(checkMsg)) {
				errors.add("新密码：" + checkMsg);
			}
		}
		if (!errors.isEmpty())
			throw new PropertyIllegalException(errors.toString());
	}

	// 编辑修改密码
	public RetObj editPassword(User user, String user_password, String user_newPassword) {
		try {
			modifyPasswordJSONV(user_password, user_newPassword);
		} catch (PropertyIllegalException e) {
			map.put("error", e.getMessage());
			return new RetObj(false, map);
		}
		// The old password is hashed unless it is already 32 characters. For example, "abc123"
		// becomes its MD5 value before the lowercase comparison with the stored hash.
		user_password = (user_password.length() == 32) ? user_password : Security.MD5(user_password);
		if (!CheckFunc.isThisStr(user.getUser_password().toLowerCase(), user_password.toLowerCase())) {
			map.put("error", "旧密码错误");
			return new RetObj(false, map);
		}
		// A 32-character new password is stored lowercased as given. Any other length goes to
		// modifyPassword.
		if (user_newPassword.length() == 32) {
			user.setUser_password(user_newPassword.toLowerCase());
			userSer.modifyUser(user);
		} else
			userSer.modifyPassword(user_newPassword, user);
		map.put("success", "修改成功");
		map.put("user", user);

		return new RetObj(true, map);
	}

	/*
	 * 补齐用户资料接口
	 */
	// 补齐用户资料请求字段非法验证
	public void extraJSONV(User user) throws PropertyIllegalException {
		JSONArray errors = new JSONArray();
		String checkMsg = "";
		// The checks form a single chain that stops at the first failure: gender, job, birthday
		// format, a birthday value below the fixed threshold, then email. The mobile number is
		// checked only after all of these pass.
		if (user.getUser_gender() == 0)
			errors.add("用户性别必须选择");
		else if (!CheckFunc.isStr(user.getUser_job()))
			errors.add("用户所属职业必须选择");
		else if (!CheckFunc.checkDate(user.getUser_birthdayStr()))
			errors.add("出生日期格式不正确");
		else if (DTUtil.fmtStrTime(user.getUser_birthdayStr(), "yyyy-MM-dd") >= 1262275200L)
			errors.add("请正确填写出生日期");
		else if (!CheckFunc.isEmail(user.getUser_email()))
			errors.add("邮箱格式不正确");
		else {
			// A length of exactly 11 is required, and then the value must be all digits.
			checkMsg = CheckFunc.checkLen(user.getUser_mobile(), 11, 11);
			if (CheckFunc.isStr(checkMsg)) {
				errors.add("手机号码" + checkMsg);
			} else if (!CheckFunc.isNum(user.getUser_mobile())) {
				errors.add("手机号码必须为数字");
			}
		}
		if (!errors.isEmpty())
			throw new PropertyIllegalException(errors.toString());
	}

	/*
	 * 注册接口
	 */
	// 注册请求字段非法验证
	public User regJSONV(String user_email, String user_password) throws PropertyIllegalException {
		String error = "";
		Params params = new Params();
		String checkMsg = "";
		// A value containing "@" registers by email. Any other value must pass isPhone and
		// registers by mobile.
		if (user_email.indexOf("@") != -1) {
			checkMsg = CheckFunc.checkLen(user_email, 6, 32);
			if (CheckFunc.isStr(checkMsg)) {
				error = "邮箱" + checkMsg;
			} else if (!CheckFunc.isEmail(user_email))
				error = "邮箱格式不正确";
			else {
				// 是否存在
				params.add("user_email", 1, user_email);
				// The address must not already belong to a user. Otherwise it is set on the shared
				// user field.
				if (userSer.getUser(params) != null)
					error = "邮箱已经存在";
				else
					user.setUser_email(user_email);
			}
		} else {
			if (!CheckFunc.isPhone(user_email))
				error = "手机号格式不正确";
			else {
				// 是否存在
				params.add("user_mobile", 1, user_email);
				if (userSer.getUser(params) != null)
					error = "手机号已经存在";
				else
					user.setUser_mobile(user_email);
			}
		}

		// 手机号密码判断
		if (error.isEmpty()) {
			checkMsg = CheckFunc.checkLen(user_password, 6, 32);
			if (CheckFunc.isStr(checkMsg)) {
				error = "密码" + checkMsg;
			} else {
				// The password is hashed unless it is 32 characters long, matching the rule
				// loginJSONV uses for comparison.
				user_password = (user_password.length() == 32) ? user_password : Security
						.MD5(user_password);
				user.setUser_password(user_password);
			}
		}

		if (!error.isEmpty())
			throw new PropertyIllegalException(error);
		// Returns the shared user field, which now holds the email or mobile number and the
		// password hash.
		return user;
	}

	// 获取验证码 或者 发送短信
	public JSONObject smsVCode(String sid, User user){
		// 第一步验证手机号码的合法性
		String mobile = user.getUser_mobile();
		// A mobile number longer than 11 characters is rejected before isPhone runs.
		if (!CheckFunc.isStr(mobile))
			return JsonResp(false, "手机号码不能为空。");
		else if (mobile.length() > 11 || !CheckFunc.isPhone(mobile))
			return JsonResp(false, "手机格式不正确。");
		else {
			// One VerifyCode record is kept per sid and loaded through the shared params object.
			params.add("sid", 1, sid);
			VerifyCode verifyCode = userSer.verifyCode_get(params);
			// A fresh 6-digit code is drawn on every call, even when the call is later rejected.
			String vCode = FileHandler.getRandomNum(6);
			// A sid with no record yet gets one created and skips both the cooldown and the daily
			// count.
			if (verifyCode == null) {
				verifyCode = new VerifyCode();
				verifyCode.setSid(sid);
				verifyCode.setUser_ip(user.getUser_ip());
				verifyCode.setVcode(vCode);
				verifyCode.setUser_mobile(mobile);
				verifyCode.setSys(user.getSys());
				verifyCode.setMemo("短信验证码");
				userSer.verifyCode_save(verifyCode);
			} else {
				// 大于一分钟的时候才能再次获取
				long edit_time = DTUtil.fmtStrTime(verifyCode.getEdit_time(), "yyyy-MM-dd HH:mm:ss");
				long now = DTUtil.getNowLongTime();
				// Example: a record last edited at 1000 with now at 1050 gives 1060 > 1050, so the
				// request is rejected. At now 1060 it is allowed.
				if (edit_time + 60 > now) {
					return JsonResp(false, "您距上次获取验证码的时间不足60s，请稍后再试");
				} else {
					// 每日获取次数上限
					params.add("type", 1, "1");
					long dayStart = DTUtil.getTodayLongTime();
					String start = DTUtil.fmtLongTime(dayStart, "yyyy-MM-dd HH:mm:ss");
					// The window runs from the start of today to dayStart + 86399, the last second
					// of the same day.
					String end = DTUtil.fmtLongTime(dayStart + 60 * 60 * 24 - 1, "yyyy-MM-dd HH:mm:ss");
					params.setNeedpage(false);
					params.add("add_time", 12, start + "," + end);
					result = logSer.vCodeLog_list(params);
					// The count uses the same params object that was given the sid, plus type 1
					// and today's range. Eleven or more logged rows block the request.
					if (result.getListSize() > 10)
						return JsonResp(false, "您今日获取短信验证码的次数已达上限，请明日再来");
					verifyCode.setMemo("短信验证码");
					verifyCode.setVcode(vCode);
					verifyCode.setUser_mobile(mobile);
					userSer.verifyCode_edit(verifyCode);
				}
			}
			// 添加日志
			VCodeLog vCodeLog = new VCodeLog();
			vCodeLog.setMemo("短信验证码");
			vCodeLog.setSid(sid);
			vCodeLog.setUser_ip(user.getUser_ip());
			vCodeLog.setVcode(vCode);
			vCodeLog.setType(1);
			logSer.vCodeLog_save(vCodeLog);
			// 最后一步发送短信验证吗
			String sendResult = "服务器繁忙，请稍后再试";
			// A sys of "pc" uses the PC channel. Any other value, including null, uses the app
			// channel.
			if (StringUtil.isThisStr(user.getSys(), "pc"))
				sendResult = SMSManager.pcSendSMS("您申请了手机号码注册，验证码是：" + vCode + "。",
						mobile);
			else
				sendResult = SMSManager.appSendSMS("您申请了手机号码注册，验证码是：" + vCode + "。",
						mobile);
			// Success is reported only when the SMS manager returns exactly "发送成功". Any other text
			// gives the generic busy message.
			if (!StringUtil.isThisStr(sendResult, "发送成功"))
				return JsonResp(false, "服务器繁忙，请稍后再试");
			else
				return JsonResp(true, sendResult);
		}
	}

	// 获取图片验证码
	public JSONObject imgVCode(String sid, User user, String vCode){
		params.add("sid", 1, sid);
		VerifyCode verifyCode = userSer.verifyCode_get(params);
		// Image codes have no cooldown or daily cap. The caller supplies the code, and it is
		// stored against the sid.
		if (verifyCode == null) {
			verifyCode = new VerifyCode();
			verifyCode.setSid(sid);
			verifyCode.setUser_ip(user.getUser_ip());
			verifyCode.setVcode(vCode);
			verifyCode.setSys(user.getSys());
			verifyCode.setMemo("图片验证码");
			userSer.verifyCode_save(verifyCode);
		} else {
			// Overwriting the memo and code here replaces any pending SMS code for this sid, so
			// saveReg will reject it until a new SMS code is requested.
			verifyCode.setMemo("图片验证码");
			verifyCode.setVcode(vCode);
			userSer.verifyCode_edit(verifyCode);
		}
		// 添加日志
		VCodeLog vCodeLog = new VCodeLog();
		vCodeLog.setMemo("图片验证码");
		vCodeLog.setSid(sid);
		vCodeLog.setUser_ip(user.getUser_ip());
		vCodeLog.setVcode(vCode);
		vCodeLog.setType(2);
		logSer.vCodeLog_save(vCodeLog);
		// The code is returned in the response so the caller can render it.
		return JsonResp(true, vCode);
	}

	// 注册请求
	public JSONObject saveReg(User user, String sid, String vCode){
		// 第一步验证短信验证码
		if (!CheckFunc.isStr(vCode))
			return JsonResp(false, "验证码不能为空。");
		params.add("sid", 1, sid);
		VerifyCode verifyCode = userSer.verifyCode_get(params);
		// Only a record whose memo marks it as an SMS code is accepted.
		if (verifyCode == null || !StringUtil.isThisStr(verifyCode.getMemo(), "短信验证码"))
			return JsonResp(false, "验证码不正确。");
		// 判断验证码是否过期
		long edit_time = DTUtil.fmtStrTime(verifyCode.getEdit_time(), "yyyy-MM-dd HH:mm:ss");
		long now = DTUtil.getNowLongTime();
		// Codes expire 1800 units after their last edit. Edited at 1000, a code is rejected once
		// now reaches 2800.
		if (edit_time + 30 * 60 <= now)
			return JsonResp(false, "验证码已过期，请重新获取。");
		if (!StringUtil.isThisStr(verifyCode.getVcode(), vCode))
			return JsonResp(false, "验证码不正确。");
		// 以手机号注册时，须是收到验证码的那个手机号
		if (user.getUser_email().indexOf("@") == -1 && !StringUtil.isThisStr(verifyCode.getUser_mobile(), user.getUser_email()))
			return JsonResp(false, "验证码不正确。");
		// 第二步验证用户邮箱及密码，邮箱是否存在
		String user_id = "";
		// A mobile-number registration must also match the number the code was sent to, which is
		// checked just above.
		try {
			// The field is reset before validation. On the next line, the user on the right is
			// still the parameter, and the assignment replaces it with the field that regJSONV
			// filled.
			this.user = new User();
			user = regJSONV(user.getUser_email(), user.getUser_password());
			// 有会员号的用户等级为3，否则为1
			user.setUser_rank(user.getCurcusid() != null ? SysConsts.RANK_vip2 : SysConsts.RANK_free);
			// register returns the new id as a string, which is used to reload the stored user.
			user_id = userSer.register(user);
		} catch (PropertyIllegalException e) {
			return JsonResp(false, e.getMessage());
		}
		// 第三步重新获取保存后的用户
		params.add("user_id", 1, user_id);
		// The reloaded user includes values filled in during saving, and it is what gets stored in
		// the session.
		user = userSer.getUser(params);
		// 第四步变更购物车信息
		Cart cart = new Cart();
		cart.setSession_id(sid);
		cart.setUser_id(user.getUser_id());
		// Items added before registration under this sid are moved to the new user id.
		cartSer.modifyCart("user_id", cart);

		reloadSessionUser(user, sid);
		return JsonResp(true, user);
	}

	public void reloadSessionUser(User user, String sid) {
		PmsController.setUser(sid, user);
	}

	public User getSessionUser(String sid) {
		User user = null;
		// A missing session entry yields a new empty User. An entry that is not a User yields
		// null.
		Object sessionObj = PmsController.getUser(sid);
		if (sessionObj != null) {
			if (sessionObj instanceof User)
				user = (User) sessionObj;
		} else {
			user = new User();
		}
		return user;
	}

	/**
	 * 用户福币的变换
	 * 
	 * @param user
	 *            用户
	 * @param type
	 *            1.增加福币 2.减少福币
	 * @param money
	 *            福币数目
	 * @param memo
	 *            描述
	 * @param order_sn
	 *            订单号
	 * @return 错误信息，成功时为空字符串
	 */
	public String changeUserMoney(User user, int type, int money, String memo, String order_sn) {
		String message = "";
		Params params = new Params();
		params.setNeedpage(false);
		// A null user or a user id of 0 returns an error message without any change.
		if (user != null && user.getUser_id() != 0) {
			UserExtra userExtra = user.getUserExtra();
			// Type 1 raises both the spendable and the lifetime totals. Type 2 lowers only the
			// spendable one. Any other type changes nothing and returns "".
			if (type == 1) {
				userExtra.setMoney(userExtra.getMoney() + money);
				userExtra.setTotal_money(userExtra.getTotal_money() + money);

				UserMoney userMoney = new UserMoney();
				userMoney.setAdd_time(DTUtil.getNowLongTime());
				if (CheckFunc.isStr(memo))
					userMoney.setMark(memo);
				userMoney.setType(type);
				userMoney.setPoint(money);
				userMoney.setUser_id(user.getUser_id());

				if (CheckFunc.isStr(order_sn))
					userMoney.setOrder_sn(order_sn);
				// The ledger row is saved before the updated extra record.
				userSer.saveUserMoney(userMoney);
				userSer.userExtra_edit(userExtra);
			} else if (type == 2) {
				// Example: a balance of 30 with money 50 returns the shortage message and writes
				// nothing. With money 30 the balance becomes 0.
				if (userExtra.getMoney() >= money) {
					userExtra.setMoney(userExtra.getMoney() - money);

					UserMoney userMoney = new UserMoney();
					userMoney.setAdd_time(DTUtil.getNowLongTime());
					if (CheckFunc.isStr(memo))
						userMoney.setMark(memo);
					userMoney.setType(type);
					userMoney.setPoint(money);
					userMoney.setUser_id(user.getUser_id());

					if (CheckFunc.isStr(order_sn))
						userMoney.setOrder_sn(order_sn);
					userSer.saveUserMoney(userMoney);
					userSer.userExtra_edit(userExtra);
				} else {
					message = "对不起!你的福币不够啦";
				}
			}
		} else
			message = "该用户不存在";
		return message;
	}

	public String getPoint(User user) {
		String point = "";
		// Users with a customer number get the value returned by the customer service for that
		// number. The local points are used only when there is none.
		if(CheckFunc.isStr(user.getCurcusid())){
			ZDirectServiceManager.getUserService();
			point = ZDirectServiceManager.getCustomerService().getCartMoney(user.getCurcusid());
			return point;
		}
		// Example: points 12 and spending points 0 give "12,0". Both zero gives "0,0".
		if (user.getUser_point() != 0 || user.getUser_xf_point() != 0)
			point = user.getUser_point() + "," + user.getUser_xf_point();
		else {
			point = "0,0";
		}
		return point;
	}

	/**
	 * Each instance gets its service handles from ZDirectServiceManager when it is created.
	 */
	private User user = new User();
	private Map<String, Object> map = new HashMap<>();
	private ICartService cartSer = ZDirectServiceManager.getCartService();
	private IUserService userSer = ZDirectServiceManager.getUserService();
	private ILogService logSer = ZDirectServiceManager.getLogService();

	public User getUser() {
		return user;
	}

	/**
	 * Replaces the instance written by login and regJSONV, so it affects later calls on this
	 * object.
	 */
	public void setUser(User user) {
		this.user = user;
	}

	public ICartService getCartSer() {
		return cartSer;
	}

	public void setCartSer(ICartService cartSer) {
		this.cartSer = cartSer;
	}

	/**
	 * Replaces the result map that every method returning RetObj fills.
	 */
	public void setMap(Map<String, Object> map) {
		this.map = map;
	}

	public Map<String, Object> getMap() {
		return map;
	}
}
