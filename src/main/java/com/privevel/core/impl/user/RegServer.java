/*
 * Issues and records verification codes and validates sign-up input for user registration.
 * smsVCode and imgVCode keep one VerifyCode row per session id through userService, saving it on
 * first use and editing it afterwards. Each code they issue is also appended as a VCodeLog entry
 * through logService. smsVCode additionally throttles by that row's edit time and by today's log
 * count before texting the code. regJSONV turns an email-or-mobile identifier and a password into
 * an unsaved User, throwing PropertyIllegalException with the first problem found.
 */
package com.privevel.core.impl.user;

import com.privevel.consts.SysConsts;
import com.privevel.core.BaseServer;
import com.privevel.core.inf.user.IRegServer;
import com.privevel.core.inf.user.IUserServer;
import com.privevel.model.entity.User;
import com.privevel.model.entity.VCodeLog;
import com.privevel.model.entity.VerifyCode;
import com.privevel.model.service.ICartService;
import com.privevel.model.service.ILogService;
import com.privevel.model.service.IUserService;
import com.privevel.spring.ZDirectServiceManager;

import professor.common.exception.PropertyIllegalException;
import professor.common.func.CheckFunc;
import professor.common.secrity.TickHelper;
import professor.common.util.DTUtil;
import professor.common.util.Params;
import professor.common.util.Result;
import professor.utils.bean.Returned;
import professor.utils.encrypt.Security;
import professor.utils.filehandler.FileHandler;
import professor.utils.lang.StringUtil;
import professor.utils.sms.SMSManager;

public class RegServer extends BaseServer implements IRegServer {

	/**
	 * Validation, throttling and persistence all happen before the SMS is sent, so a code is
	 * stored and logged even when the gateway later fails and the caller only gets the generic
	 * busy message.
	 */
	@Override
	public Returned smsVCode(String sid, User user) {
		Params params = new Params();
		String mobile = user.getUser_mobile();
		if(!(CheckFunc.isStr(mobile)))
			return new Returned(false, "手机号码不能为空。");
		// A non-empty mobile must be exactly 11 characters and pass CheckFunc.isPhone, and both
		// checks run before any lookup.
		if(mobile.length() != 11 || !CheckFunc.isPhone(mobile))
			return new Returned(false, "手机格式不正确。");
		params.add("sid", 1, sid);
		VerifyCode verifyCode = userService.verifyCode_get(params);
		// A fresh 6-digit code is drawn on every call that passes validation, whether the row is
		// new or reused.
		String vCode = FileHandler.getRandomNum(6);
		// A session with no row yet skips both limits below, so its first request is never
		// throttled.
		if(verifyCode == null){
			verifyCode = (new VerifyCode());
			verifyCode.setSid(sid);
			verifyCode.setUser_ip(user.getUser_ip());
			verifyCode.setVcode(vCode);
			verifyCode.setUser_mobile(mobile);
			String clientSys = TickHelper.getClientSys(sid);
			verifyCode.setSys(clientSys);
			verifyCode.setType(1);
			verifyCode.setMemo("短信验证码");
			userService.verifyCode_save(verifyCode);
		}else {
			long edit_time = DTUtil.fmtStrTime(verifyCode.getEdit_time(), "yyyy-MM-dd HH:mm:ss");
			long now = DTUtil.getNowLongTime();
			// Times are plain numbers on the scale of the day span below, where the day ends 86399
			// after its start, i.e. seconds. For example, a row edited at t=1000 blocks requests
			// until now reaches 1060.
			if(edit_time + 60 > now)
				return new Returned(false, "您距上次获取验证码的时间不足60s，请稍后再试");
			// params still carries the sid filter, so the daily count covers only this session's
			// type-1 log entries added between today's start and end.
			params.add("type", 1, "1");
			long dayStart = DTUtil.getTodayLongTime();
			String start = DTUtil.fmtLongTime(dayStart, "yyyy-MM-dd HH:mm:ss");
			String end = DTUtil.fmtLongTime(dayStart + 86399, "yyyy-MM-dd HH:mm:ss");
			params.setNeedpage(false);
			params.add("add_time", 12, start + "," + end);
			Result result = logService.vCodeLog_list(params);
			// Refusal needs strictly more than 10 entries. With the first call also logged, calls
			// 1 to 11 in a day succeed and the 12th is refused.
			if(result.getListSize() > 10)
				return new Returned(false, "您今日获取短信验证码的次数已达上限，请明日再来");
			verifyCode.setMemo("短信验证码");
			verifyCode.setVcode(vCode);
			verifyCode.setUser_mobile(mobile);
			userService.verifyCode_edit(verifyCode);
		}
		// Every issued code is logged, and these entries are what the daily limit above counts.
		VCodeLog vCodeLog = new VCodeLog();
		vCodeLog.setMemo("短信验证码");
		vCodeLog.setSid(sid);
		vCodeLog.setUser_ip(user.getUser_ip());
		vCodeLog.setVcode(vCode);
		vCodeLog.setType(1);
		logService.vCodeLog_save(vCodeLog);

		String str = "服务器繁忙，请稍后再试";
		// Web-origin users go through pcSendSMS and all others through appSendSMS, with the same
		// message text.
		if(StringUtil.isThisStr(user.getSys(), SysConsts.ORDER_FROM.WEB.value)) {
			str = SMSManager.pcSendSMS("您申请了手机号码注册，验证码是："+vCode+"，如非本人操作，请忽略。", mobile);
		}else {
			str = SMSManager.appSendSMS("您申请了手机号码注册，验证码是："+vCode+"，如非本人操作，请忽略。", mobile);
		}
		// Success depends only on the gateway reply matching the literal success text, and any
		// other reply is replaced by a generic busy message.
		if(!(StringUtil.isThisStr(str, "发送成功")))
			return new Returned(false, "服务器繁忙，请稍后再试");
		return new Returned(true, str);
	}

	/**
	 * Stores a caller-supplied image code against the session with no throttling and returns it
	 * unchanged. On edit only memo and code change, so ip, sys and type stay as first saved.
	 */
	@Override
	public Returned imgVCode(String sid, User user, String vCode) {
		Params params = new Params();
		params.add("sid", 1, sid);
		VerifyCode verifyCode = userService.verifyCode_get(params);
		if(verifyCode == null){
			verifyCode = (new VerifyCode());
			verifyCode.setSid(sid);
			verifyCode.setUser_ip(user.getUser_ip());
			verifyCode.setVcode(vCode);
			String clientSys = TickHelper.getClientSys(sid);
			verifyCode.setSys(clientSys);
			verifyCode.setMemo("图片验证码");
			verifyCode.setType(2);
			userService.verifyCode_save(verifyCode);
		}else {
			verifyCode.setMemo("图片验证码");
			verifyCode.setVcode(vCode);
			userService.verifyCode_edit(verifyCode);
		}
		// Logged as type 2, which keeps these entries out of the type-1 daily count in smsVCode.
		VCodeLog vCodeLog = new VCodeLog();
		vCodeLog.setMemo("图片验证码");
		vCodeLog.setSid(sid);
		vCodeLog.setUser_ip(user.getUser_ip());
		vCodeLog.setVcode(vCode);
		vCodeLog.setType(2);
		logService.vCodeLog_save(vCodeLog);
		return new Returned(true, vCode);
	}
	/**客户端 注册
	 * 邮箱， 手机号， 密码(6~32)*/
	public User regJSONV(String user_email, String user_password) throws PropertyIllegalException{
		// user_email holds either identifier. Containing "@" routes it through the email checks
		// (length 6 to 32, format, not yet registered), otherwise through the mobile checks
		// (format, not yet registered).
		User user = new User();
		String msg = "";
		Params params = new Params();
		String errmsg = "";
		if(user_email.indexOf("@") != -1){
			errmsg = CheckFunc.checkLen(user_email, 6, 32);
			if(CheckFunc.isStr(errmsg)){
				msg = "邮箱"+errmsg;
			}else 	if(!(CheckFunc.isEmail(user_email))){
				msg = "邮箱格式不正确";
			}else{
				params.add("user_email", 1, user_email);
				if(userService.getUser(params) != null){
					msg = "该邮箱已注册过";
				}else
					user.setUser_email(user_email);
			}
		}else {
			if(!(CheckFunc.isPhone(user_email))){
				msg = "手机号格式不正确";
			}else {
				params.add("user_mobile", 1, user_email);
				if(userService.getUser(params) != null){
					msg = "该手机号已注册过";
				}else
					user.setUser_mobile(user_email);
			}
		}
		// The password is checked only when no identifier error was set, so msg names the first
		// problem found.
		if(msg == "") {
			errmsg = CheckFunc.checkLen(user_password, 6, 32);
			if(CheckFunc.isStr(errmsg)){
				msg = "密码"+errmsg;
			}else{
				// A 32-character password is stored as given, treated as an existing MD5 digest.
				// Any other valid length, e.g. "abc123", is hashed with Security.MD5 into a
				// 32-character digest.
				user_password = user_password.length() == 32 ? user_password : Security.MD5(user_password);
				user.setUser_password(user_password);
			}
		}

		// The User is not persisted here and carries only the identifier field and the hashed
		// password.
		if(!(msg.isEmpty()))
			throw new PropertyIllegalException(msg);
		return user;
	}

	@Override
	public Returned saveReg(String sid, User user, String vCode) {
		return new Returned(true, "注册成功");
	}
	/**
	 * Services are fetched from ZDirectServiceManager once per instance, when its fields are
	 * initialised.
	 */
	private IUserService userService = ZDirectServiceManager.getUserService();
	private ILogService logService = ZDirectServiceManager.getLogService();
	private ICartService cartService= ZDirectServiceManager.getCartService();
	private IUserServer userServer = ZDirectServiceManager.getUserServer();

}
