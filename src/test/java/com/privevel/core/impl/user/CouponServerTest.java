/*
 * Drives the coupon service across two databases: eb_coupon coupons, items and user coupons on
 * egdb, and coupon types, sent coupons and selected coupons on rmsdb. Before each test, rows calls
 * remove to clear leftovers. It then registers a session customer for SID through PmsController,
 * so the methods taking a session id resolve to CUS. Finally it inserts three coupons and two
 * coupon types. Both hooks share remove, which deletes only the fixed ids, codes and customer
 * prefixes used here.
 */
package com.privevel.core.impl.user;

import static testsupport.Db.RMSDB;
import static testsupport.Db.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.SQLException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.dralafen.PmsController;
import com.privevel.core.inf.user.ICouponServer;
import com.privevel.model.entity.CouponItem;
import com.privevel.model.entity.Customer;
import com.privevel.model.entity.NetSale;
import com.privevel.model.entity.Order;
import com.privevel.spring.ZDirectServiceManager;

import professor.common.util.Params;

/** Coupons of eb_coupon (items and user coupons on egdb) and of the coupon types (SF_COUPON on rmsdb). */
public class CouponServerTest {
	/**
	 * CUS is the card of the session customer, and SID is the session id mapped to it; most rmsdb
	 * rows below are keyed by CUS.
	 */
	private static final String CUS = "zzt10c1";
	private static final String SID = "wczzt10c";
	private final ICouponServer server = ZDirectServiceManager.getCouponServer();

	@Before
	public void rows() throws SQLException {
		remove();
		Customer customer = new Customer();
		customer.setCurcusid(CUS);
		PmsController.setCustomer(SID, customer);
		// 991 runs until 2099 and 992 ended in 2021, so 992 is the expired case; 1991 checks how a
		// four-digit id fares when building an account.
		sql("egdb", "INSERT INTO eb_coupon (id, coupon_name, amount, price, stime, etime, ltime, plan_num, use_num, used_num) VALUES "
				+ "(991, 'zz', 100, 10, '2020-01-01 00:00:00', '2099-01-01 00:00:00', 30, 5, 0, 0), "
				+ "(992, 'zz old', 100, 10, '2020-01-01 00:00:00', '2021-01-01 00:00:00', 30, 5, 0, 0), "
				+ "(1991, 'zz long id', 100, 10, '2020-01-01 00:00:00', '2099-01-01 00:00:00', 30, 5, 0, 0)");
		// zzt10t asks for a least spend of 200 and has no payMoney; zzt10p carries payMoney 300
		// and is the type paySendCoupon issues for the 350 order below.
		sql(RMSDB, "INSERT INTO coupontype (typeId, name, money, leastMoney, validDays, payMoney) VALUES "
				+ "('zzt10t', 'zz', 20, 200, 30, NULL), ('zzt10p', 'zz pay', 15, 100, 7, 300)");
	}

	@After
	public void remove() throws SQLException {
		sql("egdb", "DELETE FROM eb_coupon WHERE id IN (991, 992, 1991)", "DELETE FROM eb_coupon_item WHERE coupon_id IN (991, 992, 1991)",
				"DELETE FROM user_coupon WHERE coupon_id IN (991, 992, 1991)", "DELETE FROM orders WHERE tid = 'zzt10o1'",
				"DELETE FROM eb_coupon_account WHERE coupon_id = 991", "DELETE FROM store_coupon WHERE id = 99104");
		// The zzt10c prefix also catches zzt10c2, which the binding test inserts.
		sql(RMSDB, "DELETE FROM coupontype WHERE typeId LIKE 'zzt10%' OR typeId = '99104'", "DELETE FROM V_COUPON WHERE sendCustomerId = '" + CUS + "'",
				"DELETE FROM V_SELECTEDCOUPON WHERE CUS_ID = '" + CUS + "'", "DELETE FROM NetSale WHERE tb_ord_id = 'zzt10o2'",
				"DELETE FROM coupon_paysend WHERE tb_ord_id = 'zzt10o2'", "DELETE FROM customer WHERE curcusid LIKE 'zzt10c%'");
	}

	/**
	 * Returns, joined by '|', the item's order_sn, the user coupon's in_use and order_sn, then the
	 * coupon's use_num and used_num. CONCAT_WS drops NULLs, so '|0||1|0' keeping five fields shows
	 * the cleared order numbers are empty strings, not NULL.
	 */
	private static String item(String account) throws SQLException {
		return sql("egdb", "SELECT CONCAT_WS('|', i.order_sn, u.in_use, u.order_sn, c.use_num, c.used_num) FROM eb_coupon_item i "
				+ "JOIN user_coupon u ON u.account = i.account JOIN eb_coupon c ON c.id = i.coupon_id WHERE i.account = '" + account + "'");
	}

	@Test
	public void aCouponIsCreatedVerifiedUsedAndRefunded() throws SQLException {
		// The account is the coupon id followed by thirteen digits: 991 plus 13 digits gives 16
		// characters.
		String account = ((CouponItem) server.createCouponItem(991, CUS).getObject()).getAccount();
		assertTrue(account.matches("991\\d{13}"));
		// an id of four digits has no three-digit prefix for its account
		assertEquals("生成优惠券失败", server.createCouponItem(1991, CUS).getMsg());
		// The refused creation leaves no item row behind.
		assertEquals("0", sql("egdb", "SELECT COUNT(*) FROM eb_coupon_item WHERE coupon_id = 1991"));
		assertEquals("success", server.verificationCoupon(account, SID).getMsg());
		assertEquals("非本人账号暂不能使用", server.verificationCoupon(account, "wczzt10other").getMsg());

		// Using the item with order zzt10o1 writes that order to both order_sn fields, sets in_use
		// to 1 and brings use_num and used_num to 1.
		assertTrue(server.useCouponItem(CUS, "zzt10o1", account).isSuccess());
		assertEquals("zzt10o1|1|zzt10o1|1|1", item(account));
		assertEquals("优惠券码已使用", server.verificationCoupon(account, SID).getMsg());
		// For a used account couponByAccount answers with an empty message.
		assertEquals("", server.couponByAccount(account).getMsg());

		// refundCouponItem finds the coupon through the orders row whose c_account holds the
		// account, so that row must exist first.
		sql("egdb", "INSERT INTO orders (tid, c_account) VALUES ('zzt10o1', '" + account + "')");
		Order order = new Order();
		order.setTid("zzt10o1");
		assertTrue(server.refundCouponItem(order).isSuccess());
		// The refund clears both order numbers and in_use and takes used_num back to 0, while
		// use_num stays 1; a second refund then finds no bound coupon.
		assertEquals("|0||1|0", item(account));
		assertEquals("该订单号未有绑定的优惠券", server.refundCouponItem(order).getMsg());
	}

	@Test
	public void aCouponAccountCodeIsUsedOnceThroughTheSecondVariants() throws SQLException {
		// The second variants work on a code in eb_coupon_account rather than on a generated item;
		// the code starts valid, unused and with no use time.
		sql("egdb", "INSERT INTO eb_coupon_account (account, coupon_id, isvalid, use_time, used_count) VALUES ('zzt10acc', 991, 1, 0, 0)");
		// The variants ending in 2 are reached only through the implementation class, hence the
		// cast.
		CouponServer coupons = (CouponServer) server;
		assertEquals("success", coupons.verificationCoupon2("zzt10acc", SID).getMsg());
		assertEquals(991, ((com.privevel.model.entity.Coupon) coupons.couponByAccount2("zzt10acc").getObject()).getId());
		assertTrue(coupons.useCouponItem2(CUS, "zzt10o3", "zzt10acc").isSuccess());
		// After use, the code is invalid and used once, and the coupon's used_num is 1; use_time >
		// 0 makes the query return nothing unless a time was stamped.
		assertEquals("0 1 1", sql("egdb", "SELECT CONCAT_WS(' ', a.isvalid, a.used_count, c.used_num) FROM eb_coupon_account a "
				+ "JOIN eb_coupon c ON c.id = a.coupon_id WHERE a.account = 'zzt10acc' AND a.use_time > 0"));
		assertEquals("该优惠券码已使用", coupons.verificationCoupon2("zzt10acc", SID).getMsg());
		assertEquals("已使用的优惠券", coupons.couponByAccount2("zzt10acc").getMsg());
	}

	@Test
	public void anUnboundCouponIsBoundToOneCustomer() throws SQLException {
		// Both customers must exist on rmsdb; zzt10c3 is missing on purpose, which gives the
		// unknown-user message.
		sql(RMSDB, "INSERT INTO customer (curcusid) VALUES ('" + CUS + "'), ('zzt10c2')");
		// A null customer creates an unbound item, which verification refuses until
		// bindingCouponItem ties it to CUS; after that, binding to another card is refused.
		String account = ((CouponItem) server.createCouponItem(991, null).getObject()).getAccount();
		assertEquals("未绑定用户账号的优惠券暂时不能使用", server.verificationCoupon(account, SID).getMsg());
		assertEquals("绑定成功", server.bindingCouponItem(account, CUS).getMsg());
		assertEquals("success", server.verificationCoupon(account, SID).getMsg());
		assertEquals("该优惠券已绑定其他账号", server.bindingCouponItem(account, "zzt10c2").getMsg());
		assertEquals("不存在该用户", server.bindingCouponItem(account, "zzt10c3").getMsg());
	}

	@Test
	public void aStoreCouponIsSentToAWechatMember() throws SQLException {
		// sendCoupon finds the customer by wx_id o-zzt10, and the type id 99104 also keys the
		// store_coupon row that links it to store Z10.
		sql(RMSDB, "INSERT INTO customer (curcusid, wx_id) VALUES ('" + CUS + "', 'o-zzt10')",
				"INSERT INTO coupontype (typeId, name, money, leastMoney, validDays) VALUES ('99104', 'zz shop', 5, 50, 10)");
		sql("egdb", "INSERT INTO store_coupon (id, coupon_id, store_id) VALUES (99104, 99104, 'Z10')");
		net.sf.json.JSONObject sent = server.sendCoupon("o-zzt10", "99104");
		assertEquals(true, sent.get("success"));
		// On success msg holds the code of the new V_COUPON row, whose receiptShopId is the store
		// from store_coupon.
		assertEquals("Z10", sql(RMSDB, "SELECT receiptShopId FROM V_COUPON WHERE code = '" + sent.get("msg") + "'"));
		assertEquals("您尚未注册微信会员，请点击菜单完成注册", server.sendCoupon("o-zzt10none", "99104").get("msg"));
	}

	@Test
	public void anExpiredCouponIsRefused() {
		String account = ((CouponItem) server.createCouponItem(992, CUS).getObject()).getAccount();
		// The refusal quotes the coupon's end time.
		assertEquals("优惠券使用时间超出有效时间(2021-01-01 00:00:00)", server.verificationCoupon(account, SID).getMsg());
		// A well-formed account with the 992 prefix but no item row gets the unknown-code message.
		assertEquals("不存在的优惠券码", server.verificationCoupon("9920000000000000", SID).getMsg());
	}

	@Test
	public void couponTypesAreSentChosenAndSentOncePerPaidOrder() throws Exception {
		// linkSendCoupon issues a V_COUPON row of type zzt10t to the session customer; an unknown
		// type is refused.
		assertEquals("发券成功", server.linkSendCoupon(SID, "zzt10t").getMsg());
		assertEquals("客户或优惠券类型不存在，或已过期", server.linkSendCoupon(SID, "zzt10none").getMsg());
		String code = sql(RMSDB, "SELECT code FROM V_COUPON WHERE sendCustomerId = '" + CUS + "'");
		assertEquals(1, server.myCoupon(new Params(), SID).getList().size());
		assertEquals("zz", ((com.privevel.model.entity.NetCustomerCoupon) server.addCouponCode(new Params(), SID, code).getObject()).getName());
		// Usable now: the sent coupon, not an expired one.
		sql(RMSDB, "INSERT INTO V_COUPON (name, code, validBegin, validEnd, sendCustomerId) VALUES "
				+ "('zz old', 'zzt10old', '2020-01-01 00:00:00', '2021-01-01 00:00:00', '" + CUS + "')");
		java.util.List<?> available = server.getAvailableCoupon(SID).getResult().getList();
		assertEquals(1, available.size());
		assertEquals(code, ((com.privevel.model.entity.NetCustomerCoupon) available.get(0)).getCode());

		// 150 is under zzt10t's least spend of 200 and is refused; 250 passes and records the code
		// in V_SELECTEDCOUPON, which refreshSelectedCoupon then clears.
		assertEquals("支付金额低于200元，不能使用该优惠券", server.checkUseCoupon(SID, code, 150).getMsg());
		assertEquals("验证成功", server.checkUseCoupon(SID, code, 250).getMsg());
		assertEquals(code, sql(RMSDB, "SELECT couponcode FROM V_SELECTEDCOUPON WHERE CUS_ID = '" + CUS + "'"));
		assertTrue(server.refreshSelectedCoupon(SID).isSuccess());
		assertEquals("0", sql(RMSDB, "SELECT COUNT(*) FROM V_SELECTEDCOUPON WHERE CUS_ID = '" + CUS + "'"));

		// This order row, with status 2 and 350 in total, is the one the test treats as paid; the
		// second paySendCoupon call is refused, and only one 'zz pay' coupon exists afterwards.
		sql(RMSDB, "INSERT INTO NetSale (tb_ord_id, cus_id, totalMoney, orderStatusId, mallId) VALUES ('zzt10o2', '" + CUS + "', 350, 2, 1)");
		NetSale sale = new NetSale();
		sale.setTb_ord_id("zzt10o2");
		assertEquals("发券成功", server.paySendCoupon(sale).getMsg());
		assertEquals("订单未付款或没有可发的优惠券", server.paySendCoupon(sale).getMsg());
		assertEquals("1", sql(RMSDB, "SELECT COUNT(*) FROM V_COUPON WHERE sendCustomerId = '" + CUS + "' AND name = 'zz pay'"));
	}
}
