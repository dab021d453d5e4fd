/*
 * Tests the coin service on sfeg tables through egdb. setUp makes one user with card I8MONEY,
 * reads back its generated user_id, and adds a plan of type 908 paying 10 coins; tearDown runs
 * both first and last. Each operation exists by card and by user id (the methods ending in 2), and
 * the tests call both forms. coins() reads the balance as money/total_money.
 */
package com.privevel.core.impl.money;

import static org.junit.Assert.assertEquals;
import static testsupport.Db.run;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.privevel.core.inf.money.IMoneyServer;
import com.privevel.spring.ZDirectServiceManager;

/** The coins (eb_users_extra) that MoneyServer grants and deducts, and the promotion money of a plan. */
public class MoneyServerTest {
	private static final String CARD = "I8MONEY";
	private static final int PLAN_TYPE = 908;
	private final IMoneyServer server = ZDirectServiceManager.getMoneyServer();
	private long user;

	@Before
	public void setUp() throws Exception {
		tearDown();
		run("egdb", "INSERT INTO sfeg.eb_users (curcusid, user_email) VALUES (?, 'i8.money@test.example')", CARD);
		// user_id is generated by the insert, so it is read back by card.
		user = ((Number) run("egdb", "SELECT user_id FROM sfeg.eb_users WHERE curcusid = ?", CARD)).longValue();
		run("egdb", "INSERT INTO sfeg.plan (name, modes, way, type, stime, etime, amount, money, in_use) "
				+ "VALUES ('i8 plan', 3, 1, ?, '2000-01-01', '2999-12-31', 1, 10, 1)", PLAN_TYPE);
	}

	@After
	public void tearDown() throws Exception {
		run("egdb", "DELETE FROM sfeg.plan WHERE type = ?", PLAN_TYPE);
		// Money records and the extra row are found through eb_users, so they are deleted before
		// the user row.
		run("egdb", "DELETE FROM sfeg.eb_users_money WHERE user_id IN (SELECT user_id FROM sfeg.eb_users WHERE curcusid = ?) "
				+ "OR curcusid = ?", CARD, CARD);
		run("egdb", "DELETE FROM sfeg.eb_users_extra WHERE user_id IN (SELECT user_id FROM sfeg.eb_users WHERE curcusid = ?)", CARD);
		run("egdb", "DELETE FROM sfeg.eb_users WHERE curcusid = ?", CARD);
	}

	private String coins() throws Exception {
		return (String) run("egdb", "SELECT CONCAT(money, '/', total_money) FROM sfeg.eb_users_extra WHERE user_id = ?", user);
	}

	@Test
	public void changeUserMoneyGrantsAndDeductsWithARecordEach() throws Exception {
		// +50 then -20 leaves 30 of a 50 total, so total_money sums grants only. The deduction's
		// record has type 2, point 20 as a positive number, and no order number.
		assertEquals("order i8", server.changeUserMoney(CARD, 50, "order i8", "I8ORDER").getMsg());
		server.changeUserMoney2(user, -20, "spent", "");
		assertEquals("30/50", coins());
		assertEquals("1:50:I8ORDER,2:20:null", run("egdb", "SELECT GROUP_CONCAT(CONCAT_WS(':', type, point, NVL(order_sn, 'null')) "
				+ "ORDER BY id) FROM sfeg.eb_users_money WHERE user_id = ?", user));
	}

	@Test
	public void changeUserMoneyRefusesAShortBalanceAndAnUnknownUser() throws Exception {
		server.changeUserMoney(CARD, 30, "", "");
		// -31 against a balance of 30 is refused in both forms and leaves 30/30.
		assertEquals("对不起!你的福币不够啦", server.changeUserMoney(CARD, -31, "", "").getMsg());
		assertEquals("对不起!你的福币不够啦", server.changeUserMoney2(user, -31, "", "").getMsg());
		assertEquals("30/30", coins());
		assertEquals("该用户不存在", server.changeUserMoney("I8NOBODY", 5, "", "").getMsg());
		// An unknown card and user id -1 are refused.
		assertEquals("该用户不存在", server.changeUserMoney2(-1, 5, "", "").getMsg());
	}

	@Test
	public void savePromoMoneyPaysAPlanOnceInItsWindow() throws Exception {
		assertEquals("10", server.savePromoMoney(CARD, 1, PLAN_TYPE).getMsg());
		assertEquals("已参与过该活动", server.savePromoMoney(CARD, 1, PLAN_TYPE).getMsg());
		// The user-id form pays the plan again after the card form refused its repeat, giving
		// 20/20, and each form refuses its own repeat.
		assertEquals("10", server.savePromoMoney2(user, 1, PLAN_TYPE).getMsg());
		assertEquals("已参与过该活动", server.savePromoMoney2(user, 1, PLAN_TYPE).getMsg());
		assertEquals("20/20", coins());
		assertEquals("i8 plan，赠10福币", run("egdb", "SELECT memo FROM sfeg.eb_users_money WHERE curcusid = ?", CARD));
	}

	@Test
	public void savePromoMoneyRefusesAPlanOfflineOrAShortBalance() throws Exception {
		// Type 909 has no plan.
		assertEquals("该活动已下线", server.savePromoMoney(CARD, 1, PLAN_TYPE + 1).getMsg());
		// With way set to 2, the call for amount 2 is refused for lack of coins, and no record is
		// written.
		run("egdb", "UPDATE sfeg.plan SET way = 2 WHERE type = ?", PLAN_TYPE);
		assertEquals("对不起!你的福币不够啦", server.savePromoMoney(CARD, 2, PLAN_TYPE).getMsg());
		assertEquals(null, run("egdb", "SELECT memo FROM sfeg.eb_users_money WHERE curcusid = ?", CARD));
	}
}
