/*
 * Seeds two web-shop orders, one return and their goods in egdb, then drives OrderService to push
 * them as net orders into NETORDER and NETORDERS. One test runs a paid order through a push, a
 * refused repeat push, the push of its return, and an address update. The other runs a
 * store-pickup order, whose result comes back under P_ERRNO instead of PO_ERRNO. Before and After
 * both clear every zzt11 row, so a run that aborted earlier cannot clash with the inserts.
 */
package com.privevel.model.dao.proc;

import static testsupport.Db.RMSDB;
import static testsupport.Db.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.sql.SQLException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.privevel.model.entity.OrderInfo;
import com.privevel.spring.ZCacheServiceManager;

import professor.common.util.Params;

/** Web-shop orders and returns pushed to the ERP net orders (NSFDATA.SF_NETGOODS) by OrderService. */
public class OrderServiceTest {
	@Before
	public void rows() throws SQLException {
		// Clears leftovers first, since the inserts below would collide with rows from an aborted
		// run.
		remove();
		// zzt11e1 is order_type 0 with a 10 shipping fee and no shop. zzt11e2 is order_type 1 for
		// shop WCA. The return of zzt11e1 carries num -1.
		sql("egdb", "INSERT INTO eb_order_info (order_sn, pay_status, shipping_status, order_type, agents_id, pay_id, shipping_fee, "
				+ "user_realname2, contents, shop, referer) VALUES ('zzt11e1',0,0,0,0,1,10,'Wang','快点发',NULL,0), "
				+ "('zzt11e2',0,0,1,0,2,0,'Li',NULL,'WCA',0)",
				"INSERT INTO eb_order_goods (order_sn, barcode, num, pf_price, re_price) VALUES ('zzt11e1','12345601',3,100,90), "
				+ "('zzt11e2','12345602',1,100,95)",
				"INSERT INTO eb_return_info (order_sn, return_sn, pay_id, return_cause, exchange_info) VALUES ('zzt11e1','zzt11r1',1,1,'尺码不合')",
				"INSERT INTO eb_return_goods (return_sn, barcode, num, pf_price, re_price) VALUES ('zzt11r1','12345601',-1,100,90)");
	}

	@After
	public void remove() throws SQLException {
		sql(RMSDB, "DELETE FROM NETORDERS WHERE ORD_ID LIKE 'zzt11%'", "DELETE FROM NETORDER WHERE ORD_ID LIKE 'zzt11%'");
		sql("egdb", "DELETE FROM eb_order_info WHERE order_sn LIKE 'zzt11%'", "DELETE FROM eb_order_goods WHERE order_sn LIKE 'zzt11%'",
				"DELETE FROM eb_return_info WHERE order_sn LIKE 'zzt11%'", "DELETE FROM eb_return_goods WHERE return_sn LIKE 'zzt11%'",
				"DELETE FROM error_log WHERE name LIKE 'zzt11%'");
	}

	/**
	 * Loads the order by order_sn through the cached locator, as the push methods receive it.
	 */
	private static OrderInfo order(String orderSn) {
		Params params = new Params();
		params.add("order_sn", 1, orderSn);
		return ZCacheServiceManager.getOrderService().getOrder(params);
	}

	@Test
	public void orderPayPushesAWebOrderOnceThenItsReturnAndItsNewAddress() throws Exception {
		OrderService service = new OrderService();
		assertEquals(0L, service.orderPay(order("zzt11e1")).get("PO_ERRNO"));
		// With a NULL shop in the source row, the net order still gets SHO_ID GZW and delivery
		// type online. MEMO comes from contents.
		assertEquals("1 Wang GZW online 快点发", sql(RMSDB, "SELECT CONCAT_WS(' ', STATUSID, CONSIGNEE, SHO_ID, DELIVERYTYPE, MEMO) "
				+ "FROM NETORDER WHERE ORD_ID = 'zzt11e1'"));
		// REALPRICE is 90, the re_price, not the pf_price of 100.
		assertEquals("12345601 3 90", sql(RMSDB, "SELECT CONCAT_WS(' ', GOODSID, SALEAMOUNT, REALPRICE) FROM NETORDERS WHERE ORD_ID = 'zzt11e1'"));
		// After the push, pay_status is 1 and shipping_status stays 0.
		assertEquals("1 0", sql("egdb", "SELECT CONCAT_WS(' ', pay_status, shipping_status) FROM eb_order_info WHERE order_sn = 'zzt11e1'"));

		// a second push fails in the procedure: the order keeps the message, nothing more reaches the ERP
		assertNull(service.orderPay(order("zzt11e1")).get("PO_ERRNO"));
		assertEquals("203==>单据已存在", sql("egdb", "SELECT pdErrorMsg FROM eb_order_info WHERE order_sn = 'zzt11e1'"));
		assertEquals("1", sql(RMSDB, "SELECT COUNT(*) FROM NETORDERS WHERE ORD_ID = 'zzt11e1'"));

		assertEquals(0L, service.orderRefund("zzt11r1").get("PO_ERRNO"));
		// The return becomes its own net order with status 12, pointing back to the sale through
		// ONLINEQUIT_ID.
		assertEquals("12 zzt11e1", sql(RMSDB, "SELECT CONCAT_WS(' ', STATUSID, ONLINEQUIT_ID) FROM NETORDER WHERE ORD_ID = 'zzt11r1'"));
		// The return line keeps the negative quantity of the return goods.
		assertEquals("-1", sql(RMSDB, "SELECT SALEAMOUNT FROM NETORDERS WHERE ORD_ID = 'zzt11r1'"));

		sql("egdb", "UPDATE eb_order_info SET user_realname2 = 'Zhao', contents = '改地址' WHERE order_sn = 'zzt11e1'");
		// updateNetorder re-reads the web order and copies the changed consignee and memo onto the
		// existing head.
		assertEquals(0L, service.updateNetorder("zzt11e1").get("PO_ERRNO"));
		assertEquals("Zhao 改地址", sql(RMSDB, "SELECT CONCAT_WS(' ', CONSIGNEE, MEMO) FROM NETORDER WHERE ORD_ID = 'zzt11e1'"));
	}

	@Test
	public void aStorePickupOrderGoesThroughInShopPay() throws Exception {
		// The in-shop path reports under P_ERRNO, so the PO_ERRNO key would be null here.
		assertEquals(0L, new OrderService().orderPay(order("zzt11e2")).get("P_ERRNO"));
		// SHO_ID comes from the order's shop column, and the delivery type is inshop.
		assertEquals("1 WCA MJM inshop", sql(RMSDB, "SELECT CONCAT_WS(' ', STATUSID, SHO_ID, GUIDEUSERID, DELIVERYTYPE) FROM NETORDER "
				+ "WHERE ORD_ID = 'zzt11e2'"));
		// For a pickup order both pay_status and shipping_status become 1, unlike the online
		// order.
		assertEquals("1 1", sql("egdb", "SELECT CONCAT_WS(' ', pay_status, shipping_status) FROM eb_order_info WHERE order_sn = 'zzt11e2'"));
	}
}
