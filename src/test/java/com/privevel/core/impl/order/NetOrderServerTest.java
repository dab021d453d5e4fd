/*
 * Drives the ERP net-order push against both databases. The first test pays a platform order,
 * imports its refund and an exchange into NETORDER/NETORDERS, and checks that a failing exchange
 * leaves no ERP row but does leave an error_log entry. The second seeds a day's refunds, then
 * checks the order marks and the daily refund totals in stat_order_day. Every seeded key starts
 * with zzt11 or names shop Z11 or Z12, and remove() deletes exactly those after each test, so the
 * tests share no rows.
 */
package com.privevel.core.impl.order;

import static testsupport.Db.RMSDB;
import static testsupport.Db.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.SQLException;

import org.junit.After;
import org.junit.Test;

import com.privevel.core.inf.order.INetOrderServer;
import com.privevel.model.entity.OrderRefund;
import com.privevel.model.entity.TaobaoExchange;
import com.privevel.spring.ZDirectServiceManager;

import professor.common.util.DTUtil;
import professor.common.util.Params;

/** NetOrderServer pushes platform orders, refunds and exchanges to the ERP net orders (NSFDATA.SF_NETGOODS). */
public class NetOrderServerTest {
	private final INetOrderServer server = ZDirectServiceManager.getNetOrderServer();

	/**
	 * Runs after each test, passed or failed. The LIKE 'zzt11%' patterns also catch rows the
	 * server writes under the seeded ids, such as the exchange's NETORDER row zzt11x1.
	 */
	@After
	public void remove() throws SQLException {
		sql(RMSDB, "DELETE FROM NETORDERS WHERE ORD_ID LIKE 'zzt11%'", "DELETE FROM NETORDER WHERE ORD_ID LIKE 'zzt11%'");
		sql("egdb", "DELETE FROM orders WHERE tid LIKE 'zzt11%'", "DELETE FROM order_item WHERE tid LIKE 'zzt11%'",
				"DELETE FROM order_refund WHERE tid LIKE 'zzt11%'", "DELETE FROM error_log WHERE name LIKE 'zzt11%'",
				"DELETE FROM eb_order_info WHERE order_sn LIKE 'zzt11%'", "DELETE FROM stat_order_day WHERE order_form = 'zzt11web'",
				"DELETE FROM taobao_shop WHERE shop IN ('Z11', 'Z12')", "DELETE FROM stat_order_day WHERE shop IN ('Z11', 'Z12')");
	}

	@Test
	public void aSaleItsRefundAndAnExchangeReachTheErpAndAFailedExchangeRollsBack() throws Exception {
		sql("egdb", "INSERT INTO orders (tid, shop, pay_time) VALUES ('zzt11t3','Z11','2026-12-01 10:00:00')",
				"INSERT INTO order_item (tid, outer_sku_id, num, pf_price, re_price) VALUES ('zzt11t3','12345601',2,100,85)",
				"INSERT INTO order_refund (refund_id, tid, outer_id, outer_sku_id, num, pf_price, re_price) "
				+ "VALUES ('zzt11f1','zzt11t3','123456','12345601',1,100,85)");
		// The pushed order is the two-piece line of 12345601 seeded above, and 0 is the result
		// expected for an accepted push.
		assertEquals(0, server.xmPay("zzt11t3", null, "10", "Z11", "GZW", "acc"));
		Params params = new Params();
		params.add("refund_id", 1, "zzt11f1");
		assertEquals(0, server.xmRefund(ZDirectServiceManager.getOrderService().orderRefund_get(params)));
		// Ordered by ORD_ID, the refund zzt11f1 sorts before the sale zzt11t3. The refund row has
		// status 12, LOGPRICE 0 and amount -1 for its one piece; the sale row has status 1,
		// LOGPRICE 10 and amount 2, the item's num.
		assertEquals("12 0 -1 | 1 10 2", sql(RMSDB, "SELECT GROUP_CONCAT(CONCAT_WS(' ', o.STATUSID, o.LOGPRICE, s.SALEAMOUNT) "
				+ "ORDER BY o.ORD_ID SEPARATOR ' | ') FROM NETORDER o JOIN NETORDERS s ON s.ORD_ID = o.ORD_ID WHERE o.ORD_ID LIKE 'zzt11%'"));

		TaobaoExchange exchange = new TaobaoExchange();
		exchange.setShop("Z11");
		exchange.setExchange_id("zzt11x1");
		exchange.setOrder_sn("zzt11t3");
		exchange.setOld_barcode("12345601");
		exchange.setNum(1);
		// The exchange has no new barcode yet, so ordersChange must throw, and its message carries
		// code 209 before the ==> separator.
		try {
			server.ordersChange(exchange);
			fail("an exchange without its new barcode was imported");
		} catch (Exception e) {
			assertEquals("209==>色码不存在", e.getMessage());
		}
		// The failure leaves no NETORDER row for the exchange, only a 209 entry in error_log under
		// its id; the test name calls this rolling back.
		assertEquals("0", sql(RMSDB, "SELECT COUNT(*) FROM NETORDER WHERE ORD_ID = 'zzt11x1'"));
		assertEquals("209", sql("egdb", "SELECT code FROM error_log WHERE name = 'zzt11x1'"));

		exchange.setNew_barcode("12345602");
		// The same exchange object is sent again with the new barcode set, and PO_ERRNO comes back
		// as a Long 0. The exchange becomes one line returning the old barcode (-1) and one
		// selling the new one (+1).
		assertEquals(0L, server.ordersChange(exchange).get("PO_ERRNO"));
		assertEquals("12345601 -1 | 12345602 1", sql(RMSDB, "SELECT GROUP_CONCAT(CONCAT_WS(' ', GOODSID, SALEAMOUNT) ORDER BY GOODSID "
				+ "SEPARATOR ' | ') FROM NETORDERS WHERE ORD_ID = 'zzt11x1'"));
	}

	@Test
	public void theDaysRefundsMarkTheirOrdersAndAreSummedPerChannelAndPerShop() throws Exception {
		// Keeps the date part of today's timestamp, which serves both as the update_return_order
		// window and as the stat_date checked below.
		String day = DTUtil.getTodayString2().substring(0, 10);
		// Seeds a refund row of TABLETYPE E dated now, with two lines of 10.1 and 20.2. Its ORD_ID
		// is also the eb_order_info order_sn that it must mark.
		sql(RMSDB, "INSERT INTO NETORDER (ORD_ID, TB_ORD_ID, TABLETYPE, ONLINEQUIT_ID, REFUNDTIME, STATUSID) "
				+ "VALUES ('zzt11e9','zzt11e9','E','zzt11e8',SYSDATE,12)",
				"INSERT INTO NETORDERS (ORD_ID, GOODSID, REALPRICE) VALUES ('zzt11e9','12345601',10.1), ('zzt11e9','12345602',20.2)");
		// Z11's order has a refunded 40 line and a 50 line with NO_REFUND, and Z12's has a
		// refunded 7.5 line, both paid today. The per-shop totals expected below are therefore 40
		// and 7.5.
		sql("egdb", "INSERT INTO eb_order_info (order_sn, sys) VALUES ('zzt11e9','zzt11web')",
				"INSERT INTO taobao_shop (shop, in_use) VALUES ('Z11', 1), ('Z12', 1)",
				"INSERT INTO orders (tid, shop, pay_time) VALUES ('zzt11t4','Z11',SYSDATE), ('zzt11t5','Z12',SYSDATE)",
				"INSERT INTO order_item (tid, re_price, refund_status) VALUES ('zzt11t4',40,'SUCCESS'), ('zzt11t4',50,'NO_REFUND'), "
				+ "('zzt11t5',7.5,'SUCCESS')");
		// The window spans all of today, so the SYSDATE refund falls inside it, and its order_sn
		// is then marked with return_goods 6.
		assertEquals("更新完成", server.update_return_order(day + " 00:00:00", day + " 23:59:59").getMsg());
		assertEquals("6", sql("egdb", "SELECT return_goods FROM eb_order_info WHERE order_sn = 'zzt11e9'"));

		assertTrue(server.netorder_return_pay(day).isSuccess());
		// a second run of the day replaces the totals
		assertTrue(server.netorder_return_pay(day).isSuccess());
		// Expects a single row for channel zzt11web, with the TABLETYPE E in its shop column and
		// 10.1 + 20.2 = 30.3 as its amount. A second row, or 60.6, would mean the rerun added to
		// the totals.
		assertEquals("E 30.3", sql("egdb", "SELECT GROUP_CONCAT(CONCAT_WS(' ', shop, refund_amount)) FROM stat_order_day "
				+ "WHERE order_form = 'zzt11web' AND stat_date = '" + day + "'"));
		// each shop's total of the refunded items of its orders paid that day, one row each
		assertEquals("Z11 40,Z12 7.5", sql("egdb", "SELECT GROUP_CONCAT(CONCAT_WS(' ', shop, refund_amount) ORDER BY shop) FROM stat_order_day "
				+ "WHERE shop IN ('Z11', 'Z12')"));
	}
}
