/*
 * Points a shop at a local PlatformServer that serves two trade pages and records each request.
 * The test then checks the Orders that TradeDao builds, along with the parameters and sign of
 * every page request. The server lives for one test.
 */
package com.dalvetec.core.dao.taobao;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import testsupport.PlatformServer;

import com.privevel.model.entity.Order;
import com.privevel.model.entity.TaobaoShop;

/**
 * taobao.trades.sold.get through TradeDao against a local server standing in for the Taobao router:
 * the shop row's url points at it, as a run points a shop at this machine.
 */
public class TradeDaoTest {
	private PlatformServer server;

	@Before
	public void startServer() throws Exception {
		server = new PlatformServer("/router/rest", params -> {
			// Page 1 holds one trade and says more follow; page 2 holds the last one.
			boolean first = "1".equals(params.get("page_no"));
			String reply = "{\"trades_sold_get_response\":{\"has_next\":" + first + ",\"trades\":{\"trade\":[" + (first
					? "{\"tid\":3001,\"status\":\"WAIT_SELLER_SEND_GOODS\",\"receiver_name\":\"张三\",\"payment\":\"88.50\","
							+ "\"created\":\"2024-05-01 10:00:00\",\"orders\":{\"order\":[{\"oid\":3002,\"num\":2,\"outer_sku_id\":\"SKU-1\"}]}}"
					: "{\"tid\":3003,\"status\":\"TRADE_FINISHED\",\"receiver_name\":\"李四\",\"payment\":\"10.00\","
							+ "\"created\":\"2024-05-01 11:00:00\",\"orders\":{\"order\":[{\"oid\":3004,\"num\":1,\"outer_sku_id\":\"SKU-2\"}]}}")
					+ "]}}}";
			return reply;
		});
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void tradesSoldReadsEveryPageFromTheShopUrl() throws Exception {
		TaobaoShop shop = new TaobaoShop();
		shop.setShop("T");
		// The router address comes from the shop's url, so no request leaves this machine.
		shop.setUrl(server.url());
		shop.setAppkey("12345678");
		shop.setSecret("test-secret");
		shop.setToken("session-token");

		// The last argument is passed through as the type parameter of every page request.
		List<Order> orders = new TradeDao().tradesSold(shop, "2024-05-01 00:00:00", "2024-05-02 00:00:00", "fixed");

		assertEquals(2, orders.size());
		assertEquals("3001", orders.get(0).getTid());
		assertEquals("张三", orders.get(0).getReceiver_name());
		assertEquals(88.5, orders.get(0).getPayment(), 0.001);
		// num is read from the trade's first order line.
		assertEquals(2, orders.get(0).getOrderItem().get(0).getNum());
		assertEquals("3003", orders.get(1).getTid());
		assertEquals("TRADE_FINISHED", orders.get(1).getStatus());

		// Exactly two requests are expected: paging stops on the page whose has_next is false.
		assertEquals(2, server.received.size());
		for (int page = 1; page <= 2; page++) {
			Map<String, String> params = server.received.get(page - 1);
			assertEquals("taobao.trades.sold.get", params.get("method"));
			assertEquals("12345678", params.get("app_key"));
			assertEquals("session-token", params.get("session"));
			assertEquals("json", params.get("format"));
			assertEquals(String.valueOf(page), params.get("page_no"));
			assertEquals("true", params.get("use_has_next"));
			assertEquals("2024-05-01 00:00:00", params.get("start_created"));
			assertEquals("2024-05-02 00:00:00", params.get("end_created"));
			assertEquals("fixed", params.get("type"));
			// The sign is recomputed over the received parameters with the shop secret.
			assertEquals(PlatformServer.signOf(params, "test-secret"), params.get("sign"));
		}
	}
}
