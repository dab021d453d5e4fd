/*
 * Exercises UserSer against the egdb tables, starting each test from one fresh eb_users row made
 * by setUp. That row has the card CARD, the email EMAIL and an MD5 password. Tests drive login,
 * password change, profile and registration checks, SMS codes, coin changes and point reads. They
 * read results from the map UserSer fills under "error" or "user", from returned JSON, or straight
 * from the tables through Db.run. tearDown drops the session user under sid through PmsController
 * and deletes every row the tests may leave under the two emails, the two sids, the user id and
 * the card.
 */
package com.sytavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static testsupport.Db.run;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.alibaba.fastjson.JSONObject;
import com.dralafen.PmsController;
import com.privevel.model.entity.User;

import professor.common.exception.PropertyIllegalException;
import professor.utils.encrypt.Security;
import professor.utils.lang.StringUtil;

/** The web user (eb_users) of com.sytavia.UserSer: login and password, codes and registration, coins and points. */
public class UserSerTest {
	/**
	 * NEW_EMAIL has no row at the start; tests insert or register it, and tearDown deletes it
	 * together with EMAIL.
	 */
	private static final String EMAIL = "i8.ser@test.example", NEW_EMAIL = "i8.ser.new@test.example", PASSWORD = "i8secret";
	private static final String MOBILE = "13900008002", CARD = "I8USERSER";
	/**
	 * Two random session ids per test instance, so carts, codes and login logs are unlikely to
	 * meet rows left by another run; sid2 serves only the second login of the cart test.
	 */
	private final String sid = "wp" + StringUtil.getRandomString(30), sid2 = "wp" + StringUtil.getRandomString(30);
	/**
	 * Id of the row setUp inserts, used by tearDown and by assertions on user_id columns; it is
	 * still 0 during the tearDown call at the start of setUp.
	 */
	private long user;

	@Before
	public void setUp() throws Exception {
		// Calling tearDown first clears leftovers of a run that stopped before its own tearDown,
		// so the insert below does not meet an existing email.
		tearDown();
		// The password is stored as Security.MD5 of the plain text, the form later assertions on
		// user_password compare with.
		run("egdb", "INSERT INTO sfeg.eb_users (curcusid, user_email, user_password, role_type) VALUES (?, ?, ?, 'ucp')", CARD, EMAIL,
				Security.MD5(PASSWORD));
		// The generated id is read back by email, since run returns nothing for an insert.
		user = ((Number) run("egdb", "SELECT user_id FROM sfeg.eb_users WHERE user_email = ?", EMAIL)).longValue();
	}

	@After
	public void tearDown() throws Exception {
		PmsController.removeUser(sid);
		run("egdb", "DELETE FROM sfeg.eb_cart WHERE session_id IN (?, ?)", sid, sid2);
		run("egdb", "DELETE FROM sfeg.verify_code WHERE sid = ?", sid);
		run("egdb", "DELETE FROM sfeg.vcode_log WHERE sid = ?", sid);
		run("egdb", "DELETE FROM sfeg.platform_login_log WHERE sys = ?", sid);
		run("egdb", "DELETE FROM sfeg.eb_users_money WHERE user_id = ?", user);
		// Extra rows are found through eb_users, so this delete must come before the eb_users
		// delete below; it also covers the user saveReg creates under NEW_EMAIL, whose id the test
		// does not keep.
		run("egdb", "DELETE FROM sfeg.eb_users_extra WHERE user_id IN (SELECT user_id FROM sfeg.eb_users WHERE user_email IN (?, ?))",
				EMAIL, NEW_EMAIL);
		run("egdb", "DELETE FROM sfeg.eb_users WHERE user_email IN (?, ?)", EMAIL, NEW_EMAIL);
		run("egdb", "DELETE FROM nsfdata.customer WHERE curcusid = ?", CARD);
	}

	/**
	 * Logs in on a fresh UserSer under sid and returns the text UserSer put under "error", or null
	 * when there is none.
	 */
	private String loginError(String email, String password) {
		UserSer ser = new UserSer();
		ser.login(email, password, sid);
		return error(ser);
	}

	private static String error(UserSer ser) {
		return (String) ser.getMap().get("error");
	}

	@Test
	public void loginFindsTheUserWhoseSessionThenHoldsIt() throws Exception {
		UserSer ser = new UserSer();
		ser.login(EMAIL, PASSWORD, sid);
		User found = (User) ser.getMap().get("user");
		assertEquals(user, found.getUser_id());
		// reloadSessionUser stores the user under sid, and a new UserSer reads it back, so the
		// session user is not held by the instance.
		ser.reloadSessionUser(found, sid);
		assertEquals(EMAIL, new UserSer().getSessionUser(sid).getUser_email());
		// loginLog writes a platform_login_log row whose sys column holds the sid, which is how it
		// is found here and in tearDown.
		ser.loginLog(user, sid);
		assertEquals(user, ((Number) run("egdb", "SELECT user_id FROM sfeg.platform_login_log WHERE sys = ?", sid)).longValue());
	}

	@Test
	public void loginGivesTheSessionsCartLinesToThatUserAlone() throws Exception {
		run("egdb", "INSERT INTO sfeg.eb_users (user_email, user_password, role_type) VALUES (?, ?, 'ucp')", NEW_EMAIL, Security.MD5(PASSWORD));
		// One cart line per session, barcode I8A under sid and I8B under sid2, so ordering by
		// barcode puts sid's line first.
		run("egdb", "INSERT INTO sfeg.eb_cart (session_id, barcode, num) VALUES (?, 'I8A', 1), (?, 'I8B', 1)", sid, sid2);
		new UserSer().login(EMAIL, PASSWORD, sid);
		new UserSer().login(NEW_EMAIL, PASSWORD, sid2); // a user without a card, on another session
		Object other = run("egdb", "SELECT user_id FROM sfeg.eb_users WHERE user_email = ?", NEW_EMAIL);
		// Traced: sid's line holds the session, CARD and the user id; sid2's line holds the
		// session and the other id only, because CONCAT_WS skips the null curcusid. GROUP_CONCAT
		// joins the two lines with a comma.
		assertEquals(sid + " " + CARD + " " + user + "," + sid2 + " " + other, cartLines());
	}

	private Object cartLines() throws Exception {
		// One string for all cart lines of the two sessions, each as space-joined session_id,
		// curcusid and user_id; nulls are left out, so a line no user took shows only its session
		// id.
		return run("egdb", "SELECT GROUP_CONCAT(CONCAT_WS(' ', session_id, curcusid, user_id) ORDER BY barcode) FROM sfeg.eb_cart "
				+ "WHERE session_id IN (?, ?)", sid, sid2);
	}

	@Test
	public void loginRefusesWithTheMessageOfEachCase() {
		// Three refusals in turn: a wrong password for an existing email, an unknown email, then
		// an email that fails the format check.
		assertEquals("密码输入错误", loginError(EMAIL, "wrong-secret"));
		assertEquals("用户不存在", loginError("nobody.i8@test.example", PASSWORD));
		assertEquals("邮箱格式不正确", loginError("i8@bad", PASSWORD));
		// After only refused logins, the session user read for sid is a User whose email is null,
		// so no refusal stored a user.
		assertNull(new UserSer().getSessionUser(sid).getUser_email());
	}

	@Test
	public void editPasswordChecksTheOldOne() throws Exception {
		UserSer ser = new UserSer();
		User found = ser.loginJSONV("", login(EMAIL, PASSWORD));
		ser.editPassword(found, "not-the-secret", "i8newsecret");
		assertEquals("旧密码错误", error(ser));
		// A two-character new password is refused by the length rule, and the message comes back
		// as a JSON array of one string; only the third call changes the row.
		ser.editPassword(found, PASSWORD, "i8");
		assertEquals("[\"新密码：长度必须为6-32位\"]", error(ser));
		ser.editPassword(found, PASSWORD, "i8newsecret");
		assertEquals(Security.MD5("i8newsecret"), run("egdb", "SELECT user_password FROM sfeg.eb_users WHERE user_id = ?", user));
	}

	@Test
	public void extraJSONVChecksTheProfile() throws Exception {
		User extra = new User();
		// An empty profile fails first on gender; each later step fixes one field and exposes the
		// next refusal, so the order of checks is part of what is tested.
		assertEquals("[\"用户性别必须选择\"]", extraRefusal(extra));
		extra.setUser_gender(2);
		extra.setUser_job("3");
		extra.setUser_birthday(1420041600L); // 2015-01-01
		assertEquals("[\"请正确填写出生日期\"]", extraRefusal(extra));
		extra.setUser_birthday(631123200L); // 1990-01-01
		extra.setUser_email(EMAIL);
		extra.setUser_mobile("1390000800x");
		assertEquals("[\"手机号码必须为数字\"]", extraRefusal(extra));
		extra.setUser_mobile(MOBILE);
		// Once the mobile is all digits, extraJSONV throws nothing and extraRefusal gives null.
		assertNull(extraRefusal(extra));
	}

	/**
	 * Returns the message of the PropertyIllegalException that extraJSONV throws, or null when it
	 * accepts the profile.
	 */
	private static String extraRefusal(User extra) {
		try {
			new UserSer().extraJSONV(extra);
			return null;
		} catch (PropertyIllegalException e) {
			return e.getMessage();
		}
	}

	@Test
	public void saveRegRegistersWithTheSmsCodeOfTheSid() throws Exception {
		// no code asked for yet under this sid
		assertEquals("验证码不正确。", new UserSer().saveReg(login(NEW_EMAIL, PASSWORD), sid, "1234").get("msg"));
		UserSer ser = new UserSer();
		User asker = new User();
		asker.setUser_mobile(MOBILE);
		asker.setSys("wap");
		// The first code request for MOBILE under sid succeeds; a second request under the same
		// sid right after is refused by the 60 second interval.
		assertEquals(true, ser.smsVCode(sid, asker).get("success"));
		assertEquals("您距上次获取验证码的时间不足60s，请稍后再试", new UserSer().smsVCode(sid, asker).get("msg"));
		// The code is read from verify_code by sid rather than from the reply.
		String code = (String) run("egdb", "SELECT vcode FROM sfeg.verify_code WHERE sid = ?", sid);

		User reg = login(NEW_EMAIL, PASSWORD);
		// A cart line under sid before registering, to see it handed to the new user.
		run("egdb", "INSERT INTO sfeg.eb_cart (session_id, barcode, num) VALUES (?, 'I8A', 1)", sid);
		assertEquals("验证码不正确。", new UserSer().saveReg(reg, sid, "x" + code).get("msg"));
		// the code of one phone registers no other phone
		assertEquals("验证码不正确。", new UserSer().saveReg(login("13900008888", PASSWORD), sid, code).get("msg"));
		// On success the "msg" field holds the saved User, not text. The session under sid then
		// holds that user, the cart line carries its id with no card, and the password is stored
		// as MD5.
		JSONObject saved = new UserSer().saveReg(reg, sid, code);
		assertEquals(NEW_EMAIL, ((User) saved.get("msg")).getUser_email());
		assertEquals(NEW_EMAIL, new UserSer().getSessionUser(sid).getUser_email());
		assertEquals(sid + " " + ((User) saved.get("msg")).getUser_id(), cartLines());
		assertEquals(Security.MD5(PASSWORD), run("egdb", "SELECT user_password FROM sfeg.eb_users WHERE user_email = ?", NEW_EMAIL));

		// Setting edit_time far back makes the stored code stale, and the same code is then
		// refused with the expiry message.
		run("egdb", "UPDATE sfeg.verify_code SET edit_time = '2000-01-01 00:00:00' WHERE sid = ?", sid);
		assertEquals("验证码已过期，请重新获取。", new UserSer().saveReg(reg, sid, code).get("msg"));
	}

	@Test
	public void regJSONVRefusesATakenAccountOrABadOne() {
		// Each bad account comes back as a PropertyIllegalException message: the setUp email as
		// taken, a short digit string by the phone format, and a malformed email by the email
		// format.
		assertEquals("邮箱已经存在", regRefusal(EMAIL));
		assertEquals("手机号格式不正确", regRefusal("139"));
		assertEquals("邮箱格式不正确", regRefusal("i8@bad"));
	}

	@Test
	public void changeUserMoneyGrantsAndDeducts() throws Exception {
		UserSer ser = new UserSer();
		User found = ser.loginJSONV("", login(EMAIL, PASSWORD));
		// Traced: 40 is granted with an order reference and the call returns an empty string.
		// Deducting 41 is refused as more than the balance, and 15 is deducted. money ends at 25
		// while total_money stays at the 40 granted.
		assertEquals("", ser.changeUserMoney(found, 1, 40, "i8", "I8ORDER"));
		assertEquals("对不起!你的福币不够啦", ser.changeUserMoney(found, 2, 41, "i8", ""));
		assertEquals("", ser.changeUserMoney(found, 2, 15, "i8", ""));
		assertEquals("25/40", run("egdb", "SELECT CONCAT(money, '/', total_money) FROM sfeg.eb_users_extra WHERE user_id = ?", user));
		// A User with no id is refused as not existing.
		assertEquals("该用户不存在", ser.changeUserMoney(new User(), 1, 5, "", ""));
	}

	@Test
	public void getPointReadsTheCardOrTheUser() throws Exception {
		// For a user with a card, getPoint joins eb_users_extra money (7) and the customer row's
		// AddMoney (120) as "7,120".
		run("egdb", "INSERT INTO nsfdata.customer (curcusid, AddMoney) VALUES (?, 120)", CARD);
		run("egdb", "INSERT INTO sfeg.eb_users_extra (user_id, money, total_money) VALUES (?, 7, 7)", user);
		User card = new User();
		card.setCurcusid(CARD);
		assertEquals("7,120", new UserSer().getPoint(card));
		User web = new User();
		// A user without a card gives its own user_point and user_xf_point, "3,4".
		web.setUser_point(3);
		web.setUser_xf_point(4);
		assertEquals("3,4", new UserSer().getPoint(web));
	}

	/**
	 * Builds a User holding only an email and a plain password; one test puts a phone number in
	 * the email field.
	 */
	private static User login(String email, String password) {
		User user = new User();
		user.setUser_email(email);
		user.setUser_password(password);
		return user;
	}

	private static String regRefusal(String account) {
		try {
			new UserSer().regJSONV(account, PASSWORD);
			return null;
		} catch (PropertyIllegalException e) {
			return e.getMessage();
		}
	}
}
