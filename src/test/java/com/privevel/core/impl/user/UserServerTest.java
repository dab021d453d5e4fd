/*
 * Tests customer login, session, profile, password and points on one card row in nsfdata.customer,
 * whose role lists one page of sfeg.system_table in its powers. setUp first runs tearDown, then
 * inserts the card with the uppercase MD5 of PASSWORD, the role and the page. tearDown logs the
 * session out and deletes every row the tests can leave, with eb_users_extra before eb_users. A
 * random sid per instance keys the session, the cached role menus and the cart rows.
 * wechatAuthLogin is checked against a local HTTP server that answers the token exchange.
 */
package com.privevel.core.impl.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testsupport.Db.run;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.dralafen.PmsController;
import com.privevel.core.inf.user.IUserServer;
import com.privevel.model.entity.Customer;
import com.privevel.model.entity.StoreGuide;
import com.privevel.spring.ZDirectServiceManager;

import professor.utils.bean.Returned;
import professor.utils.cache.MemCache;
import professor.utils.encrypt.Security;
import professor.utils.lang.StringUtil;
import testsupport.PlatformServer;

/** The customer login, session, profile, password and points of UserServer, on a card of nsfdata.customer. */
public class UserServerTest {
	private static final String CARD = "I8USERSERVER", EMAIL = "i8.user@test.example", PASSWORD = "i8secret";
	/**
	 * The role's powers hold PAGE's id as text, which links the role to that one page.
	 */
	private static final long ROLE = 908000, PAGE = 908001;
	private final IUserServer server = ZDirectServiceManager.getUserServer();
	private final String sid = "pc" + StringUtil.getRandomString(30);

	@Before
	public void setUp() throws Exception {
		tearDown();
		// Logins can find the card by email, by mobile 13800008001 or, through WeChat, by unionid
		// I8UNION.
		run("egdb", "INSERT INTO nsfdata.customer (curcusid, email, mobile, unionid, role_id, user_password, AddMoney) "
				+ "VALUES (?, ?, '13800008001', 'I8UNION', ?, ?, 100)", CARD, EMAIL, ROLE, Security.MD5(PASSWORD).toUpperCase());
		run("egdb", "INSERT INTO sfeg.system_role (id, powers) VALUES (?, ?)", ROLE, "" + PAGE);
		run("egdb", "INSERT INTO sfeg.system_table (id, name, url, is_show, seq, is_table) VALUES (?, 'i8', '/i8.htm', 0, 'i8a', 0)", PAGE);
	}

	@After
	public void tearDown() throws Exception {
		// Logging out first clears any session a failed test left before its rows go.
		server.logout(sid, null);
		run("egdb", "DELETE FROM sfeg.system_table WHERE id = ?", PAGE);
		run("egdb", "DELETE FROM sfeg.system_role WHERE id = ?", ROLE);
		run("egdb", "DELETE FROM nsfdata.NetSaleCart WHERE session_id = ?", sid);
		run("egdb", "DELETE FROM nsfdata.customer_logininfo WHERE curcusid = ?", CARD);
		run("egdb", "DELETE FROM nsfdata.Consumes WHERE CurCusID = ?", CARD);
		// These rows are chosen through eb_users, so they must be deleted before eb_users.
		run("egdb", "DELETE FROM sfeg.eb_users_extra WHERE user_id IN (SELECT user_id FROM sfeg.eb_users WHERE curcusid = ?)", CARD);
		run("egdb", "DELETE FROM sfeg.eb_users WHERE curcusid = ?", CARD);
		run("egdb", "DELETE FROM nsfdata.customer WHERE curcusid = ?", CARD);
	}

	@Test
	public void loginPutsTheCardAndItsRoleMenusIntoTheSessionAndLogoutTakesThemOut() {
		Returned login = server.login(sid, null, EMAIL, PASSWORD, null);
		assertEquals(CARD, ((Customer) login.getObject()).getCurcusid());
		assertEquals(CARD, server.getSessionCustomer(sid).getCurcusid());
		// Login caches the role menus under pms_roles_ plus the sid; the one entry is the single
		// page in the role's powers.
		assertEquals(1, ((List<?>) MemCache.getCache().get("pms_roles_" + sid)).size());

		server.logout(sid, null);
		assertNull(PmsController.getCustomer(sid));
		assertNull(MemCache.getCache().get("pms_roles_" + sid));
		// After logout getSessionCustomer still returns a Customer, but one without a card number.
		assertNull(server.getSessionCustomer(sid).getCurcusid());
	}

	@Test
	public void loginRefusesWithTheMessageOfEachCase() {
		// A wrong password, an unknown email, a malformed mobile, a short password and an unknown
		// employee number each get their own message.
		assertEquals("密码输入错误", server.login(sid, null, EMAIL, "wrong-secret", null).getMsg());
		assertEquals("用户不存在！(请关注三福官方微信商城公众号【三福sanfu】完成注册！)",
				server.login(sid, null, "nobody.i8@test.example", PASSWORD, null).getMsg());
		assertEquals("手机号格式不正确", server.login(sid, null, "12345", PASSWORD, null).getMsg());
		assertEquals("您的密码必须至少6位", server.login(sid, null, EMAIL, "abc", null).getMsg());
		assertEquals("员工号不存在，请联系管理员授权", server.login(sid, "I8NOSTAFF", null, PASSWORD, null).getMsg());
		// a password already digested logs in too, by mobile number
		assertEquals(CARD, ((Customer) server.login(sid, null, "13800008001", Security.MD5(PASSWORD).toUpperCase(), null)
				.getObject()).getCurcusid());
	}

	@Test
	public void staffLogInByTheirEmployeeNumberWhenTheirCardHasARole() throws Exception {
		// The guide row ties employee number I8STAFF to CARD; logging in with lowercase i8staff
		// still finds it.
		run("egdb", "INSERT INTO sfeg.store_guide (curcusid, erp_id, name) VALUES (?, 'I8STAFF', 'i8 guide')", CARD);
		try {
			Returned login = server.login(sid, "i8staff", null, PASSWORD, null);
			assertEquals(CARD, ((Customer) login.getObject()).getCurcusid());
			assertEquals("i8 guide", ((StoreGuide) login.getObject2()).getName());
			// With role_id 0 the same staff login is refused as not an administrator.
			run("egdb", "UPDATE nsfdata.customer SET role_id = 0 WHERE curcusid = ?", CARD);
			assertEquals("不是管理员，请联系管理员授权", server.login(sid, "I8STAFF", null, PASSWORD, null).getMsg());
		} finally {
			// tearDown does not touch store_guide, so the row is removed here.
			run("egdb", "DELETE FROM sfeg.store_guide WHERE erp_id = 'I8STAFF'");
		}
	}

	@Test
	public void loginExtraMergesTheSessionCartAndLogsTheLogin() throws Exception {
		// The cart row is keyed by sid only and has no cus_id yet.
		run("egdb", "INSERT INTO nsfdata.NetSaleCart (session_id, goodsid, amount) VALUES (?, 'I8GOODS', 2)", sid);
		server.login(sid, null, EMAIL, PASSWORD, null);
		// loginExtra sets the cart's cus_id to the logged-in card and records the given ip in
		// customer_logininfo.
		server.loginExtra(sid, "10.0.0.8");
		assertEquals(CARD, run("egdb", "SELECT cus_id FROM nsfdata.NetSaleCart WHERE session_id = ?", sid));
		assertEquals("10.0.0.8", run("egdb", "SELECT ip FROM nsfdata.customer_logininfo WHERE curcusid = ?", CARD));
	}

	@Test
	public void editPasswordChecksTheOldOneOnTheCard() throws Exception {
		server.login(sid, null, EMAIL, PASSWORD, null);
		// The length check on the old password comes before comparing it with the card.
		assertEquals("原始密码：长度必须为6-32位", server.editPassword(sid, "abc", "i8newsecret").getMsg());
		assertEquals("输入的旧密码不正确", server.editPassword(sid, "not-the-secret", "i8newsecret").getMsg());
		server.editPassword(sid, PASSWORD, "i8newsecret");
		// Both sides are compared in uppercase, so the case of the stored digest does not matter.
		assertEquals(Security.MD5("i8newsecret").toUpperCase(),
				((String) run("egdb", "SELECT user_password FROM nsfdata.customer WHERE curcusid = ?", CARD)).toUpperCase());
		// A sid with no session customer is refused for an empty card number.
		assertEquals("卡号为空", server.editPassword("pc-no-session-i8", PASSWORD, "i8newsecret").getMsg());
	}

	@Test
	public void editExtraWritesTheCardAndTheSession() throws Exception {
		server.login(sid, null, EMAIL, PASSWORD, null);
		Customer edit = new Customer();
		edit.setCus_name("i8 name");
		edit.setMobile("13800008002");
		edit.setSex(2);
		server.editExtra(sid, edit);
		assertEquals("i8 name", run("egdb", "SELECT cus_name FROM nsfdata.customer WHERE curcusid = ?", CARD));
		// editExtra updates both the database row and the cached session customer.
		assertEquals("13800008002", server.getSessionCustomer(sid).getMobile());
	}

	@Test
	public void getPointGivesTheCoinsThenTheCardPoints() throws Exception {
		run("egdb", "INSERT INTO nsfdata.Consumes (CurCusID, ConsumeMoney, ExchangeMoney) VALUES (?, 250, 40)", CARD);
		run("egdb", "INSERT INTO sfeg.eb_users (curcusid, user_email) VALUES (?, ?)", CARD, EMAIL);
		run("egdb", "INSERT INTO sfeg.eb_users_extra (user_id, money, total_money) SELECT user_id, 35, 60 FROM sfeg.eb_users "
				+ "WHERE curcusid = ?", CARD);
		Customer card = new Customer();
		card.setCurcusid(CARD);
		// The first value 35 is the money of eb_users_extra; the second is the card points worked
		// out from the card's rows. A Customer without a card gives 0,0.
		assertEquals("35,310", server.getPoint(card));
		assertEquals("0,0", server.getPoint(new Customer()));
	}

	@Test
	public void wechatAuthLoginFindsTheCardByTheUnionidOfTheCode() throws Exception {
		PlatformServer wechat = new PlatformServer("127.0.0.14", 443, "/sns/oauth2/access_token",
				params -> !"wx0000000000000000:00000000000000000000000000000000".equals(params.get("appid") + ":" + params.get("secret"))
						? "{\"errcode\":40013,\"errmsg\":\"invalid appid\"}"
						: "{\"openid\":\"o1\",\"unionid\":\"" + ("I8CODE".equals(params.get("code")) ? "I8UNION" : "other") + "\"}");
		try {
			assertEquals(CARD, ((Customer) server.wechatAuthLogin(sid, null, "I8CODE", null).getObject()).getCurcusid());
			assertEquals(CARD, server.getSessionCustomer(sid).getCurcusid());
			// received keeps each request's parameters; the service asked with grant_type
			// authorization_code.
			assertEquals("authorization_code", wechat.received.get(0).get("grant_type"));
			// The unionid "other" matches no card.
			assertTrue(server.wechatAuthLogin(sid, null, "I8OTHER", null).getMsg().startsWith("用户不存在"));
		} finally {
			// Stopping in finally releases the port even when an assertion fails.
			wechat.stop();
		}
	}
}
