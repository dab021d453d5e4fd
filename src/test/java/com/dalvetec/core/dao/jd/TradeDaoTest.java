/*
 * Points a shop at a local PlatformServer that answers the order search with two canned pages and
 * records each request's parameters in received. The test then checks how TradeDao maps the
 * replies to Order and OrderItem values. It also checks that each page request carries the
 * expected method, keys, paging fields and a sign that the server recomputes from the shop secret.
 * A server is made before every test and stopped after it.
 */
package com.dalvetec.core.dao.jd;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import testsupport.PlatformServer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.privevel.model.entity.Order;
import com.privevel.model.entity.OrderItem;
import com.privevel.model.entity.TaobaoShop;

/**
 * 360buy.order.search through TradeDao against a local server standing in for the JD router: the
 * shop row's url points at it, as a run points a shop at this machine.
 */
public class TradeDaoTest {
	private PlatformServer server;

	@Before
	public void startServer() throws Exception {
		// The handler receives the parsed request parameters and returns the reply body; any page
		// other than "1" gets the second reply.
		server = new PlatformServer("/routerjson", params -> {
			// order_total 51 takes two pages of 50: page 1 holds a paid order, page 2 a cash on
			// delivery one with a coupon and an invoice.
			boolean first = "1".equals(JSON.parseObject(params.get("360buy_param_json")).getString("page"));
			// order_total is the only paging hint in the reply: 51 orders at 50 a page makes two
			// requests, even though each page lists a single order.
			String reply = "{\"order_search_response\":{\"order_search\":{\"order_total\":51,\"order_info_list\":[" + (first
					? order("5001", "4-在线支付", "WAIT_SELLER_STOCK_OUT", "[]", "不需要开具发票", "888001001", "39.90", "2")
					: order("5002", "1-货到付款", "FINISHED_L", "[{\"coupon_type\":\"41-京券\",\"coupon_price\":\"5.00\"}]",
							"发票类型:普通发票;发票抬头:个人", "777002", "10.00", "1"))
					+ "]}}}";
			return reply;
		});
	}

	/**
	 * Every order shares the same times and amounts; sku_id is "9" followed by the order id, and
	 * the oid check depends on that.
	 */
	private static String order(String id, String payType, String state, String coupons, String invoice, String outerSku,
			String price, String count) {
		return "{\"order_id\":\"" + id + "\",\"pay_type\":\"" + payType + "\",\"order_start_time\":\"2024-05-01 10:00:00\","
				+ "\"payment_confirm_time\":\"2024-05-01 10:05:00\",\"modified\":\"2024-05-01 12:00:00\","
				+ "\"order_end_time\":\"1970-01-01 00:00:00\",\"pin\":\"jd_buyer\",\"order_remark\":\"\",\"vender_remark\":\"\","
				+ "\"order_state\":\"" + state + "\",\"order_source\":\"移动端订单\",\"balance_used\":\"0.00\","
				+ "\"seller_discount\":\"0.00\",\"freight_price\":\"6.00\",\"order_seller_price\":\"79.80\","
				+ "\"order_payment\":\"85.80\",\"order_total_price\":\"85.80\",\"invoice_info\":\"" + invoice + "\","
				+ "\"consignee_info\":{\"fullname\":\"王五\",\"telephone\":\"\",\"mobile\":\"13800000000\",\"province\":\"上海\","
				+ "\"city\":\"上海市\",\"county\":\"浦东新区\",\"full_address\":\"上海浦东新区某路1号\"},"
				+ "\"coupon_detail_list\":" + coupons + ",\"item_info_list\":[{\"outer_sku_id\":\"" + outerSku + "\","
				+ "\"item_total\":\"" + count + "\",\"sku_name\":\"测试商品\",\"jd_price\":\"" + price + "\",\"sku_id\":\"9" + id + "\"}]}";
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void orderSearchReadsEveryPageFromTheShopUrl() throws Exception {
		TaobaoShop shop = new TaobaoShop();
		shop.setShop("J");
		shop.setName("jd-shop");
		shop.setUrl(server.url());
		shop.setAppkey("JDAPPKEY1");
		shop.setSecret("jd-secret");
		shop.setToken("jd-access-token");

		List<Order> orders = new TradeDao().orderSearch(shop, "2024-05-01 00:00:00", "2024-05-02 00:00:00");

		assertEquals(2, orders.size());
		Order paid = orders.get(0);
		assertEquals("5001", paid.getTid());
		assertEquals("J", paid.getShop());
		// pay_type 4-在线支付 maps to fixed and WAIT_SELLER_STOCK_OUT maps to WAIT_SELLER_SEND_GOODS;
		// the epoch-start order_end_time comes back as an empty string.
		assertEquals("fixed", paid.getType());
		assertEquals("2024-05-01 10:05:00", paid.getPay_time());
		assertEquals("WAIT_SELLER_SEND_GOODS", paid.getStatus());
		assertEquals("王五", paid.getReceiver_name());
		assertEquals("", paid.getEnd_time());
		assertEquals(85.8, paid.getPayment(), 0.001);
		assertEquals(0, paid.getInvoice_open());
		OrderItem line = paid.getOrderItem().get(0);
		// outer_sku_id 888001001 gives outer_iid 888001; oid is order id 5001 joined to sku_id
		// 95001; total_fee is jd_price 39.90 times 2 items, which is 79.80.
		assertEquals("888001", line.getOuter_iid());
		assertEquals("500195001", line.getOid());
		assertEquals(79.8, line.getTotal_fee(), 0.001);
		assertEquals(2, paid.getNum());
		Order cod = orders.get(1);
		// Cash on delivery maps to cod and FINISHED_L to TRADE_FINISHED; coupon_price 5.00 becomes
		// c_price, and the invoice text gives kind 2 with the title after 发票抬头:.
		assertEquals("cod", cod.getType());
		assertEquals("TRADE_FINISHED", cod.getStatus());
		assertEquals(5.0, cod.getC_price(), 0.001);
		assertEquals(2, cod.getInvoice_kind());
		assertEquals("个人", cod.getInvoice_title());

		assertEquals(2, server.received.size());
		for (int page = 1; page <= 2; page++) {
			Map<String, String> params = server.received.get(page - 1);
			assertEquals("360buy.order.search", params.get("method"));
			assertEquals("JDAPPKEY1", params.get("app_key"));
			assertEquals("jd-access-token", params.get("access_token"));
			assertEquals("2.0", params.get("v"));
			JSONObject business = JSON.parseObject(params.get("360buy_param_json"));
			assertEquals(String.valueOf(page), business.getString("page"));
			assertEquals("50", business.getString("pageSize"));
			assertEquals("2024-05-01 00:00:00", business.getString("startDate"));
			assertEquals("2024-05-02 00:00:00", business.getString("endDate"));
			// signOf recomputes the sign from the received parameters, so any added, dropped or
			// renamed parameter, or any change in signing, fails here.
			assertEquals(PlatformServer.signOf(params, "jd-secret"), params.get("sign"));
		}
	}
}
