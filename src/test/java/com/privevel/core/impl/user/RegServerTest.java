/*
 * Checks the verification codes: SMS codes stored in verify_code and logged in vcode_log per
 * session id, the 60-second and daily limits, the refusal of bad numbers, image codes, and the
 * account and password checks of regJSONV. JUnit builds a new instance per test, so each test gets
 * its own random sid and rows from other runs never interfere. tearDown deletes by that sid and by
 * the fixed mobile.
 */
package com.privevel.core.impl.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.Db.run;

import org.junit.After;
import org.junit.Test;

import com.privevel.core.inf.user.IRegServer;
import com.privevel.model.entity.User;
import com.privevel.spring.ZDirectServiceManager;

import professor.common.exception.PropertyIllegalException;
import professor.utils.lang.StringUtil;

/** The verification codes of RegServer, sent through the SMS gateway stand-in, and its registration check. */
public class RegServerTest {
	private static final String MOBILE = "13900008001";
	private final IRegServer server = ZDirectServiceManager.getRegServer();
	/**
	 * A "pc" prefix plus 30 random characters.
	 */
	private final String sid = "pc" + StringUtil.getRandomString(30);

	@After
	public void tearDown() throws Exception {
		run("egdb", "DELETE FROM sfeg.verify_code WHERE sid = ?", sid);
		run("egdb", "DELETE FROM sfeg.vcode_log WHERE sid = ?", sid);
		run("egdb", "DELETE FROM sfeg.eb_users WHERE user_mobile = ?", MOBILE);
	}

	private static User asker(String mobile) {
		User user = new User();
		user.setUser_mobile(mobile);
		user.setUser_ip("10.0.0.8");
		user.setSys("pc");
		return user;
	}

	@Test
	public void smsVCodeSendsACodeAndKeepsItForTheSid() throws Exception {
		assertEquals("发送成功", server.smsVCode(sid, asker(MOBILE)).getMsg());
		// The queries here read type 1 for the SMS code and type 2 for the image code.
		String code = (String) run("egdb", "SELECT vcode FROM sfeg.verify_code WHERE sid = ? AND type = 1", sid);
		assertEquals(6, code.length());
		// kept with the phone it went to, which a registration by phone must match (UserSer.saveReg)
		assertEquals(MOBILE, run("egdb", "SELECT user_mobile FROM sfeg.verify_code WHERE sid = ?", sid));
		assertEquals(code, run("egdb", "SELECT vcode FROM sfeg.vcode_log WHERE sid = ? AND type = 1", sid));
	}

	@Test
	public void smsVCodeHoldsTheMinuteAndTheDailyLimit() throws Exception {
		assertTrue(server.smsVCode(sid, asker(MOBILE)).isSuccess());
		assertEquals("您距上次获取验证码的时间不足60s，请稍后再试", server.smsVCode(sid, asker(MOBILE)).getMsg());
		// Moving edit_time two minutes back gets past the 60-second check without waiting;
		// DATE_FORMAT writes the time as formatted text.
		String earlier = "UPDATE sfeg.verify_code SET edit_time = DATE_FORMAT(NOW() - INTERVAL 2 MINUTE, '%Y-%m-%d %H:%i:%s') "
				+ "WHERE sid = ?";
		run("egdb", earlier, sid);
		assertTrue(server.smsVCode(sid, asker(MOBILE)).isSuccess());
		run("egdb", earlier, sid);
		// Two real sends left two log rows; nine copies make eleven for the sid, and the next
		// request then hits the daily limit.
		for (int i = 0; i < 9; i++) {
			run("egdb", "INSERT INTO sfeg.vcode_log (sid, vcode, type, add_time) SELECT sid, vcode, type, add_time "
					+ "FROM sfeg.vcode_log WHERE sid = ? LIMIT 1", sid);
		}
		assertEquals("您今日获取短信验证码的次数已达上限，请明日再来", server.smsVCode(sid, asker(MOBILE)).getMsg());
	}

	@Test
	public void smsVCodeRefusesABadNumber() {
		assertEquals("手机号码不能为空。", server.smsVCode(sid, asker(null)).getMsg());
		// A ten-digit number fails the format check.
		assertEquals("手机格式不正确。", server.smsVCode(sid, asker("1390000800")).getMsg());
	}

	@Test
	public void imgVCodeKeepsTheCodeItIsGiven() throws Exception {
		// imgVCode echoes the given code as its message, and a second call replaces the stored
		// type 2 code.
		assertEquals("AB12", server.imgVCode(sid, asker(MOBILE), "AB12").getMsg());
		server.imgVCode(sid, asker(MOBILE), "CD34");
		assertEquals("CD34", run("egdb", "SELECT vcode FROM sfeg.verify_code WHERE sid = ? AND type = 2", sid));
	}

	@Test
	public void regJSONVChecksTheAccountAndThePassword() throws Exception {
		RegServer reg = (RegServer) server;
		// The returned User carries a 32-character password, not the 8-character input.
		assertEquals(32, reg.regJSONV(MOBILE, "i8secret").getUser_password().length());
		run("egdb", "INSERT INTO sfeg.eb_users (user_mobile) VALUES (?)", MOBILE);
		// Every refusal comes as a PropertyIllegalException; an account with @ is checked as an
		// email, otherwise as a mobile number.
		assertEquals("该手机号已注册过", refusal(reg, MOBILE, "i8secret"));
		assertEquals("邮箱格式不正确", refusal(reg, "i8@bad", "i8secret"));
		assertEquals("手机号格式不正确", refusal(reg, "139", "i8secret"));
		assertEquals("密码长度必须为6-32位", refusal(reg, "i8.new@test.example", "abc"));
	}

	/**
	 * Returns the refusal message, or null when the account is accepted, so an unexpected
	 * acceptance shows up as a mismatch against null.
	 */
	private static String refusal(RegServer reg, String account, String password) {
		try {
			reg.regJSONV(account, password);
			return null;
		} catch (PropertyIllegalException e) {
			return e.getMessage();
		}
	}
}
