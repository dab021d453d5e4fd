package com.dalvetec.core.dao.taobao;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.privevel.model.entity.Order;
import com.privevel.model.entity.TaobaoShop;
import com.sun.net.httpserver.HttpServer;

/**
 * taobao.trades.sold.get through TradeDao against a local server standing in for the Taobao router:
 * the shop row's url points at it, as a run points a shop at this machine.
 */
public class TradeDaoTest {
	private HttpServer server;
	private final List<Map<String, String>> received = new ArrayList<Map<String, String>>();

	@Before
	public void startServer() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/router/rest", exchange -> {
			ByteArrayOutputStream form = new ByteArrayOutputStream();
			try (InputStream in = exchange.getRequestBody()) {
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) != -1;) {
					form.write(buffer, 0, n);
				}
			}
			Map<String, String> params = new TreeMap<String, String>();
			for (String pair : new String(form.toByteArray(), StandardCharsets.UTF_8).split("&")) {
				String[] kv = pair.split("=", 2);
				params.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
			}
			received.add(params);
			// Page 1 holds one trade and says more follow; page 2 holds the last one.
			boolean first = "1".equals(params.get("page_no"));
			String reply = "{\"trades_sold_get_response\":{\"has_next\":" + first + ",\"trades\":{\"trade\":[" + (first
					? "{\"tid\":3001,\"status\":\"WAIT_SELLER_SEND_GOODS\",\"receiver_name\":\"张三\",\"payment\":\"88.50\","
							+ "\"created\":\"2024-05-01 10:00:00\",\"orders\":{\"order\":[{\"oid\":3002,\"num\":2,\"outer_sku_id\":\"SKU-1\"}]}}"
					: "{\"tid\":3003,\"status\":\"TRADE_FINISHED\",\"receiver_name\":\"李四\",\"payment\":\"10.00\","
							+ "\"created\":\"2024-05-01 11:00:00\",\"orders\":{\"order\":[{\"oid\":3004,\"num\":1,\"outer_sku_id\":\"SKU-2\"}]}}")
					+ "]}}}";
			byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
			exchange.sendResponseHeaders(200, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	@Test
	public void tradesSoldReadsEveryPageFromTheShopUrl() throws Exception {
		TaobaoShop shop = new TaobaoShop();
		shop.setShop("T");
		shop.setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/router/rest");
		shop.setAppkey("12345678");
		shop.setSecret("test-secret");
		shop.setToken("session-token");

		List<Order> orders = new TradeDao().tradesSold(shop, "2024-05-01 00:00:00", "2024-05-02 00:00:00", "fixed");

		assertEquals(2, orders.size());
		assertEquals("3001", orders.get(0).getTid());
		assertEquals("张三", orders.get(0).getReceiver_name());
		assertEquals(88.5, orders.get(0).getPayment(), 0.001);
		assertEquals(2, orders.get(0).getOrderItem().get(0).getNum());
		assertEquals("3003", orders.get(1).getTid());
		assertEquals("TRADE_FINISHED", orders.get(1).getStatus());

		assertEquals(2, received.size());
		for (int page = 1; page <= 2; page++) {
			Map<String, String> params = received.get(page - 1);
			assertEquals("taobao.trades.sold.get", params.get("method"));
			assertEquals("12345678", params.get("app_key"));
			assertEquals("session-token", params.get("session"));
			assertEquals("json", params.get("format"));
			assertEquals(String.valueOf(page), params.get("page_no"));
			assertEquals("true", params.get("use_has_next"));
			assertEquals("2024-05-01 00:00:00", params.get("start_created"));
			assertEquals("2024-05-02 00:00:00", params.get("end_created"));
			assertEquals("fixed", params.get("type"));
			assertEquals(expectedSign(params, "test-secret"), params.get("sign"));
		}
	}

	/** Upper-hex MD5 of secret + sorted name+value pairs (all but sign) + secret. */
	private static String expectedSign(Map<String, String> params, String secret) throws Exception {
		StringBuilder text = new StringBuilder(secret);
		for (Map.Entry<String, String> e : params.entrySet()) {
			if (!"sign".equals(e.getKey())) {
				text.append(e.getKey()).append(e.getValue());
			}
		}
		text.append(secret);
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
			hex.append(String.format("%02X", b));
		}
		return hex.toString();
	}
}
