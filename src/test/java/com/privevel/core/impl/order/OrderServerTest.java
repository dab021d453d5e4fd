/*
 * Tests the ERP push, the gift line and the order-goods list on the order server from
 * ZDirectServiceManager. rows() seeds egdb with a paid and an unpaid order, one order line and one
 * gift rule. remove() clears everything keyed by the zzt11 prefix from both egdb and the ERP
 * tables, before and after each test. Each test calls one server method, then checks the returned
 * message and reads its effects back with SQL.
 */
package com.privevel.core.impl.order;

import static testsupport.Db.RMSDB;
import static testsupport.Db.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.sql.SQLException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.privevel.core.inf.order.IOrderServer;
import com.privevel.model.entity.Order;
import com.privevel.model.entity.OrderGoods;
import com.privevel.spring.ZDirectServiceManager;

import professor.common.util.Params;
import professor.utils.bean.Returned;

/** OrderServer's members that TaobaoServer and ShippingServer call (ERP push, gift line, order goods). */
public class OrderServerTest {
	/**
	 * JUnit builds a new instance for each test method, so this field carries nothing from one
	 * test to the next.
	 */
	private final IOrderServer server = ZDirectServiceManager.getOrderServer();

	@Before
	public void rows() throws SQLException {
		// Clearing first means rows left by an aborted earlier run cannot collide with the tids or
		// the gift row inserted below.
		remove();
		// Order zzt11t1 waits for shipment with payment 180, and zzt11t2 still awaits payment.
		// Only t1 gets a line: two units of 12345601. The gift's min_amount 100 and max_amount 500
		// bracket that 180, and limit_num 1 with sell_num 0 leaves room for exactly one gift.
		sql("egdb", "INSERT INTO orders (tid, shop, shop_from, status, payment, post_fee, receiver_name, pay_type) VALUES "
				+ "('zzt11t1','Z11',3,'WAIT_SELLER_SEND_GOODS',180,10,'Li',8), ('zzt11t2','Z11',3,'WAIT_BUYER_PAY',180,10,'Li',8)",
				"INSERT INTO order_item (tid, outer_sku_id, num, pf_price, re_price) VALUES ('zzt11t1','12345601',2,100,85)",
				"INSERT INTO goods_gift (goods_sn, min_amount, max_amount, stime, etime, in_use, shop, sale_num, limit_num, sell_num) "
				+ "VALUES ('zzt11gift',100,500,'2000-01-01','2100-01-01',1,'Z11',1,1,0)");
	}

	@After
	public void remove() throws SQLException {
		sql(RMSDB, "DELETE FROM NETORDERS WHERE ORD_ID LIKE 'zzt11%'", "DELETE FROM NETORDER WHERE ORD_ID LIKE 'zzt11%'");
		// eb_order_goods and error_log rows are matched by their own keys, not by tid.
		sql("egdb", "DELETE FROM orders WHERE tid LIKE 'zzt11%'", "DELETE FROM order_item WHERE tid LIKE 'zzt11%'",
				"DELETE FROM goods_gift WHERE goods_sn = 'zzt11gift'", "DELETE FROM eb_order_goods WHERE order_sn = 'zzt11e1'",
				"DELETE FROM error_log WHERE name LIKE 'zzt11%'");
	}

	/**
	 * Reads the stored order through the order service by tid, so the server receives the row as
	 * the database holds it.
	 */
	private static Order order(String tid) {
		Params params = new Params();
		params.add("tid", 1, tid);
		return ZDirectServiceManager.getOrderService().order_get(params);
	}

	@Test
	public void importNetOrderPushesAPaidOrderOnceAndMarksIt() throws SQLException {
		assertTrue(server.importNetOrder(order("zzt11t1")).isSuccess());
		// The expected string is STATUSID 1, TABLETYPE Z11 (the order's shop), GOODSID 12345601
		// and SALEAMOUNT 2 (the line's num).
		assertEquals("1 Z11 12345601 2", sql(RMSDB, "SELECT CONCAT_WS(' ', o.STATUSID, o.TABLETYPE, s.GOODSID, s.SALEAMOUNT) "
				+ "FROM NETORDER o JOIN NETORDERS s ON s.ORD_ID = o.ORD_ID WHERE o.ORD_ID = 'zzt11t1'"));
		assertNotNull(sql("egdb", "SELECT in_erp_time FROM orders WHERE tid = 'zzt11t1'"));
		// Once in_erp_time is set, a second push is refused with the repeat-sync message.
		assertEquals("订单zzt11t1重复同步", server.importNetOrder(order("zzt11t1")).getMsg());

		// not marked but already in the ERP (203): the error is answered and the order is marked
		sql("egdb", "UPDATE orders SET in_erp_time = NULL WHERE tid = 'zzt11t1'");
		Returned again = server.importNetOrder(order("zzt11t1"));
		assertFalse(again.isSuccess());
		assertTrue(again.getMsg(), again.getMsg().contains("203==>"));
		assertNotNull(sql("egdb", "SELECT in_erp_time FROM orders WHERE tid = 'zzt11t1'"));

		// The unpaid order is refused, and no NETORDER header is written for it.
		assertFalse(server.importNetOrder(order("zzt11t2")).isSuccess());
		assertEquals("0", sql(RMSDB, "SELECT COUNT(*) FROM NETORDER WHERE ORD_ID = 'zzt11t2'"));
	}

	@Test
	public void sendGoodsGiftAddsTheGiftLineUpToItsLimit() throws SQLException {
		assertTrue(server.sendGoodsGift(order("zzt11t1")).isSuccess());
		// outer_iid zzt11g matches the first six characters of the goods_sn zzt11gift.
		assertEquals("赠品 1 zzt11g", sql("egdb", "SELECT CONCAT_WS(' ', title, num, outer_iid) FROM order_item "
				+ "WHERE tid = 'zzt11t1' AND outer_sku_id = 'zzt11gift'"));
		// sell_num goes from 0 to 1, reaching limit_num 1, so the next call below finds the gift
		// used up.
		assertEquals("1", sql("egdb", "SELECT sell_num FROM goods_gift WHERE goods_sn = 'zzt11gift'"));
		assertEquals("不满足获得赠品的条件或赠品已送完", server.sendGoodsGift(order("zzt11t1")).getMsg());
	}

	@Test
	public void orderGoodsListAnswersTheOrderLines() throws SQLException {
		// Order id -11 and order_sn zzt11e1 are the keys that remove() deletes.
		sql("egdb", "INSERT INTO eb_order_goods (order_id, order_sn, goods_name) VALUES (-11, 'zzt11e1', 'T恤')");
		Params params = new Params();
		params.add("order_id", 1, "-11");
		// The list comes back inside the Returned's Result, as OrderGoods entities.
		Returned returned = server.OrderGoods_list(params);
		assertTrue(returned.isSuccess());
		assertEquals("T恤", ((OrderGoods) returned.getResult().getList().get(0)).getGoods_name());
	}
}
