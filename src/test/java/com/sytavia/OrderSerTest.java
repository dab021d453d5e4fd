/*
 * Tests OrderSer over a seeded web-shop order (orders and order_item) and a seeded eb order with
 * one goods row, plus GoodsSer's gift line. Refunds must be accepted once and only under the "mob"
 * context config. Exchanges split a line. Returns and addresses are validated. The order list is
 * filtered by status. The affiliate report is checked against a local stand-up server. Before and
 * After delete every row the tests add, so runs can repeat.
 */
package com.sytavia;

import static testsupport.Db.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.servlet.http.Cookie;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.privevel.model.entity.Order;
import com.privevel.model.entity.OrderInfo;
import com.privevel.model.entity.OrderItem;
import com.privevel.model.entity.OrderRefund;
import com.privevel.model.entity.ReturnInfo;
import com.privevel.model.entity.User;
import com.privevel.model.entity.UsersAddress;
import com.privevel.spring.ZDirectServiceManager;

import professor.cfg4u.presistent.Const;
import professor.common.exception.PropertyIllegalException;
import professor.common.util.Params;
import professor.common.util.Result;
import testsupport.PlatformServer;

/** The web-shop orders and returns of OrderSer, and GoodsSer's gift line. */
public class OrderSerTest {
	/**
	 * JUnit creates a new instance per test, so every test gets its own OrderSer.
	 */
	private final OrderSer ser = new OrderSer();

	@Before
	public void rows() throws SQLException {
		remove();
		// zzt11w1 holds one line of 2 at price 100 with payment 170. zzt11w2 belongs to user -11,
		// is paid and shipped, and has one goods row of 3 at 90 with goods_amount 300. The
		// category and spec rows feed the affiliate report and the exchange.
		sql("egdb", "INSERT INTO orders (tid, shop, status, type, total_fee) VALUES ('zzt11w1','Z11','WAIT_BUYER_CONFIRM_GOODS','fixed',200)",
				"INSERT INTO order_item (tid, outer_sku_id, sku_id, outer_iid, num, price, total_fee, payment, pf_price, re_price) "
				+ "VALUES ('zzt11w1','12345601','12345601','123456',2,100,200,170,100,85)",
				"INSERT INTO eb_order_info (order_sn, user_id, pay_status, shipping_status, return_goods, referer, goods_amount, add_time) "
				+ "VALUES ('zzt11w2',-11,1,1,0,0,300,1700000000)",
				"INSERT INTO eb_order_goods (order_id, order_sn, goods_sn, goods_name, barcode, num, re_price) "
				+ "SELECT id,'zzt11w2','zzt11g','T恤','zzt11g01',3,90 FROM eb_order_info WHERE order_sn = 'zzt11w2'",
				"INSERT INTO category_goods (cid, goods_sn) VALUES (-11, 'zzt11g')",
				"INSERT INTO eb_goods_speci (barcode, color_name, size_name) VALUES ('zzt11g02','黑','L')");
	}

	@After
	public void remove() throws SQLException {
		sql("egdb", "DELETE FROM orders WHERE tid = 'zzt11w1'", "DELETE FROM order_item WHERE tid = 'zzt11w1'",
				"DELETE FROM order_refund WHERE tid = 'zzt11w1'", "DELETE FROM eb_order_info WHERE order_sn = 'zzt11w2'",
				"DELETE FROM eb_order_goods WHERE order_sn = 'zzt11w2'", "DELETE FROM category_goods WHERE goods_sn = 'zzt11g'",
				"DELETE FROM eb_goods_speci WHERE barcode = 'zzt11g02'", "DELETE FROM goods_gift WHERE goods_sn = 'zzt11gift'");
	}

	/**
	 * Reads zzt11w1 through the direct locator, as exchangeOrders expects it.
	 */
	private static Order order() {
		Params params = new Params();
		params.add("tid", 1, "zzt11w1");
		return ZDirectServiceManager.getOrderService().order_get(params);
	}

	private static OrderInfo orderInfo() {
		Params params = new Params();
		params.add("order_sn", 1, "zzt11w2");
		return ZDirectServiceManager.getOrderService().getOrder(params);
	}

	@Test
	@SuppressWarnings("unchecked")
	public void saveReturnRecordsARefundOnceFromAShopFront() throws Exception {
		OrderRefund refund = new OrderRefund();
		refund.setTid("zzt11w1");
		refund.setOuter_sku_id("12345601");
		refund.setReason("尺码");
		refund.setRefund_desc("偏小");
		// Asks for 5 although the line holds 2; the stored refund shows 2.
		refund.setNum(5);
		List<OrderRefund> refunds = new ArrayList<OrderRefund>(Collections.singletonList(refund));
		// Under the configured context, saveReturn refuses with this message and writes nothing.
		assertEquals("来源平台出错  请稍后再试", ser.saveReturn(refunds));

		// Loads pms4u first, so FILES holds its Properties before they are fetched below.
		Const.getConfig("pms4u", "context");
		// Const keeps its loaded files in a private static FILES map, which reflection opens to
		// change a setting in place.
		Field files = Const.class.getDeclaredField("FILES");
		files.setAccessible(true);
		Properties pms4u = ((Map<String, Properties>) files.get(null)).get("pms4u");
		String context = pms4u.getProperty("context");
		// Context "mob" is the one under which the refund is accepted. The old value is put back
		// in finally, so later tests see the original config.
		pms4u.setProperty("context", "mob");
		try {
			assertEquals("success", ser.saveReturn(refunds));
			// Trace: num is capped at the line's 2, refund_fee 170 is the line's payment, status
			// is WAIT_SELLER_AGREE, and the warehouse is GZW_STORE.
			assertEquals("2 170 WAIT_SELLER_AGREE GZW_STORE", sql("egdb", "SELECT CONCAT_WS(' ', num, refund_fee, status, whcode) "
					+ "FROM order_refund WHERE tid = 'zzt11w1'"));
			assertEquals("WAIT_SELLER_AGREE", sql("egdb", "SELECT refund_status FROM order_item WHERE tid = 'zzt11w1'"));
			// A second request for the same line is refused once a refund exists.
			assertEquals("不能重复申请退款", ser.saveReturn(refunds));
		} finally {
			pms4u.setProperty("context", context);
		}
	}

	@Test
	public void exchangeOrdersSplitsAPartlyExchangedLine() throws SQLException {
		OrderItem newItem = new OrderItem();
		newItem.setTid("zzt11w1");
		newItem.setOuter_sku_id("zzt11g02");
		newItem.setNum(1);
		OrderItem oldItem = new OrderItem();
		oldItem.setTid("zzt11w1");
		oldItem.setOuter_sku_id("12345601");
		// Each key is the new item and its value the old item it replaces.
		Map<OrderItem, OrderItem> exchange = new HashMap<OrderItem, OrderItem>();
		exchange.put(newItem, oldItem);
		assertEquals("success", ser.exchangeOrders(order(), exchange));
		// The line of 2 becomes three rows: the original keeps 1, the new barcode gets 1 as
		// BUYER_AGREE_EXCHANGE, and a split-off 1 is SUCCESS. Each row shows payment 100, not the
		// 170 paid.
		assertEquals("12345601 1 100 | zzt11g02 1 100 BUYER_AGREE_EXCHANGE | 12345601 1 100 SUCCESS", sql("egdb", "SELECT GROUP_CONCAT("
				+ "CONCAT_WS(' ', outer_sku_id, num, payment, status, refund_status) ORDER BY id SEPARATOR ' | ') FROM order_item "
				+ "WHERE tid = 'zzt11w1'"));
		// The refund row records the single exchanged piece.
		assertEquals("1 SUCCESS", sql("egdb", "SELECT CONCAT_WS(' ', num, status) FROM order_refund WHERE tid = 'zzt11w1'"));

		// Once the order is unpaid, the same exchange is refused.
		sql("egdb", "UPDATE orders SET status = 'WAIT_BUYER_PAY' WHERE tid = 'zzt11w1'");
		assertEquals("订单未付款不能选择换货", ser.exchangeOrders(order(), exchange));
	}

	@Test
	public void returnsAndAddressesAreCheckedAndTheOrderListFiltersByStatus() throws SQLException {
		ReturnInfo returnInfo = new ReturnInfo();
		returnInfo.setReturn_cause(1);
		String line = sql("egdb", "SELECT id FROM eb_order_goods WHERE order_sn = 'zzt11w2'");
		try {
			// The line id plus "_4" asks to return 4 of a line of 3, so validation throws and
			// names the barcode.
			ser.retJSONV(orderInfo(), returnInfo, line + "_4", "web");
			fail("more returned than bought");
		} catch (PropertyIllegalException e) {
			assertEquals("[\"zzt11g01超量退货，请修改退货数量\"]", e.getMessage());
		}
		UsersAddress address = new UsersAddress();
		address.setConsignee("Li");
		try {
			// An address with a consignee but no mobile fails validation.
			ser.userAddJSONV(address);
			fail("an address without a mobile");
		} catch (PropertyIllegalException e) {
			assertEquals("[\"请补全您的收货手机\"]", e.getMessage());
		}
		User user = new User();
		user.setUser_id(-11);
		// Status 3 finds the paid and shipped order of user -11, and status 2 finds none.
		assertEquals(1, ((Result) ser.orderList(new Params(), user, 3, 0).getMap().get("result")).getListSize());
		assertEquals(0, ((Result) ser.orderList(new Params(), user, 2, 0).getMap().get("result")).getListSize());
	}

	@Test
	public void orderAdReportsTheOrderToTheAffiliate() throws Exception {
		// A local endpoint records every request made to the affiliate servlet path and answers
		// "ok"; it is stopped in finally.
		PlatformServer affiliate = new PlatformServer("127.0.0.11", 80, "/servlet/handleCpsInterIn", q -> "ok");
		try {
			ser.orderAd(orderInfo(), new Cookie("cid", "C1"), new Cookie("wi", "W1"), new Cookie("qq_openid", "Q1"));
		} finally {
			affiliate.stop();
		}
		// Two reports: the first for the qq_openid cookie and the second a JSON body carrying the
		// campaign cookie.
		assertEquals(2, affiliate.received.size());
		Map<String, String> qq = affiliate.received.get(0);
		// on is the order_sn and pp the 300 goods_amount.
		assertEquals("Q1 zzt11w2 300.0 utf-8", qq.get("qqoid") + " " + qq.get("on") + " " + qq.get("pp") + " " + qq.get("encoding"));
		// sd is formatted from add_time, and the pattern accepts either of two adjacent days so
		// the check holds in any time zone.
		assertTrue(qq.get("sd"), qq.get("sd").matches("2023-11-1[45] \\d\\d:\\d\\d:\\d\\d"));
		String json = affiliate.received.get(1).get("json");
		// The product is the goods_sn and the category is the -11 from category_goods.
		assertTrue(json, json.contains("\"productNo\":\"zzt11g\"") && json.contains("\"category\":-11") && json.contains("\"campaignId\":\"C1\""));
	}

	@Test
	public void giftAddsTheGiftLineOfTheAmount() throws SQLException {
		// The amount window 299.5 to 300.5 holds the order's 300. sale_num 2 is the gift quantity,
		// and sell_num 9 is within limit 10.
		sql("egdb", "INSERT INTO goods_gift (goods_sn, min_amount, max_amount, stime, etime, in_use, shop, sale_num, limit_num, sell_num) "
				+ "VALUES ('zzt11gift',299.5,300.5,'2000-01-01','2100-01-01',1,'E',2,10,9)");
		assertEquals("success", new GoodsSer().gift(orderInfo()));
		// The gift line uses the gift's goods_sn as barcode, quantity 2 and price 0.
		assertEquals("zzt11gift 2 0", sql("egdb", "SELECT CONCAT_WS(' ', barcode, num, re_price) FROM eb_order_goods "
				+ "WHERE order_sn = 'zzt11w2' AND color = '赠品'"));
		// sell_num goes from 9 to 9 + 2 = 11, past the limit of 10, so the next call is refused.
		assertEquals("11", sql("egdb", "SELECT sell_num FROM goods_gift WHERE goods_sn = 'zzt11gift'"));
		assertEquals("不满足获得赠品的条件或赠品已送完", new GoodsSer().gift(orderInfo()));
	}
}
