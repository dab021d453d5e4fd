/*
 * Drives TaobaoServer's trade, refund, JD after-sale and on-sale item syncs against a local
 * PlatformServer. shop() starts that server on the path for the shop type, inserts a taobao_shop
 * row pointing at its url and reads it back as a TaobaoShop. trade() builds one trade JSON with a
 * single line: oid 1207002, two units of 12345601. Tests vary its memo and refund fields. The
 * checks cover returned messages, the orders, order_item, NETORDER and v_t_goodslist rows, the
 * call log in sfeg_log.job_from_log and the requests received. remove() stops the server and
 * deletes by the fixed ids.
 */
package com.privevel.core.impl.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static testsupport.Db.RMSDB;
import static testsupport.Db.sql;

import java.util.function.Function;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

import com.privevel.model.entity.TaobaoShop;
import com.privevel.spring.ZDirectServiceManager;

import professor.common.util.Params;
import professor.utils.bean.Returned;
import testsupport.Db;
import testsupport.PlatformServer;

/** TaobaoServer syncs a shop's trades into orders and order_item, against a local router that the shop row points at. */
public class TaobaoServerTest {
	private static final String EGDB = "egdb";
	/**
	 * Set by shop(); remove() stops it unconditionally, so each test must call shop().
	 */
	private PlatformServer server;

	@After
	public void remove() throws Exception {
		server.stop();
		sql(EGDB, "DELETE FROM taobao_shop WHERE shop IN ('TT12', 'JJ12')", "DELETE FROM orders WHERE tid IN ('1207001', '1207003')",
				"DELETE FROM order_item WHERE tid IN ('1207001', '1207003')", "DELETE FROM sfeg_log.job_from_log WHERE shop IN ('TT12', 'JJ12')");
		// NETORDERS rows are found through their NETORDER headers, so this statement must run
		// before the next one deletes those headers.
		sql(RMSDB, "DELETE FROM NETORDERS WHERE ORD_ID IN (SELECT ORD_ID FROM NETORDER WHERE TB_ORD_ID IN ('1207001', 'R1207002', '1207003', 'R1207004'))",
				"DELETE FROM NETORDER WHERE TB_ORD_ID IN ('1207001', 'R1207002', '1207003', 'R1207004')", "DELETE FROM v_t_goodslist WHERE tabletype = 'TT12'");
	}

	private TaobaoShop shop(String shop, int shopFrom, Function<Map<String, String>, String> reply) throws Exception {
		// shop_from 2 takes /router/rest, and any other value (3 for JJ12) takes /routerjson.
		server = new PlatformServer(shopFrom == 2 ? "/router/rest" : "/routerjson", reply);
		Db.run(EGDB, "INSERT INTO taobao_shop (shop, name, url, appkey, secret, token, shop_from, in_use) VALUES (?, '店', ?, 'KEY', 'secret', 'session', ?, 1)",
				shop, server.url(), shopFrom);
		Params params = new Params();
		params.add("shop", 1, shop);
		// Reading the row back through the service hands the server the stored shop, including the
		// local url.
		return ZDirectServiceManager.getTaobaoService().taobaoShop_get(params);
	}

	private static String trade(String memo) {
		return trade(memo, "");
	}

	/**
	 * refund is spliced into the only line right after its status, so a non-empty value must begin
	 * with a comma.
	 */
	private static String trade(String memo, String refund) {
		return "{\"tid\":1207001,\"status\":\"WAIT_SELLER_SEND_GOODS\",\"receiver_name\":\"张三\",\"receiver_address\":\"某路1号\","
				+ "\"receiver_mobile\":\"13800000000\",\"payment\":\"88.50\",\"seller_memo\":\"" + memo + "\",\"created\":\"2024-05-01 10:00:00\","
				+ "\"orders\":{\"order\":[{\"oid\":1207002,\"num\":2,\"outer_sku_id\":\"12345601\",\"price\":\"44.25\",\"status\":\"WAIT_SELLER_SEND_GOODS\"" + refund + "}]}}";
	}

	@Test
	public void aSecondSyncOfTheSameTradeUpdatesTheOrderAndPushesItToTheErpOnce() throws Exception {
		// A one-element array lets the lambda see the memo change between runs, since a lambda can
		// only capture effectively final variables.
		String[] memo = { "first" };
		TaobaoShop shop = shop("TT12", 2, p -> "taobao.trades.sold.get".equals(p.get("method"))
				? "{\"trades_sold_get_response\":{\"has_next\":false,\"trades\":{\"trade\":[" + trade(memo[0]) + "]}}}"
				: "{\"trade_fullinfo_get_response\":{\"trade\":" + trade(memo[0]) + "}}");

		Returned first = ZDirectServiceManager.getTaobaoServer().tradesSoldIncrement(shop, 1, "2024-05-01 00:00:00", "2024-05-02 00:00:00");
		// The second run gets the same trade with memo second.
		memo[0] = "second";
		Returned second = ZDirectServiceManager.getTaobaoServer().tradesSoldIncrement(shop, 1, "2024-05-01 00:00:00", "2024-05-02 00:00:00");

		assertTrue(first.getMsg(), first.getMsg().startsWith("订单1207001转入ERP成功"));
		assertTrue(second.getMsg(), second.getMsg().startsWith("订单1207001重复同步"));
		// Still one orders row, now holding the second memo, so the repeat sync updated the order
		// in place.
		assertEquals("1 second 2 TT12", sql(EGDB, "SELECT CONCAT_WS(' ', COUNT(*), MAX(seller_memo), MAX(num), MAX(shop)) FROM orders WHERE tid = '1207001'"));
		assertNotNull(sql(EGDB, "SELECT in_erp_time FROM orders WHERE tid = '1207001'"));
		assertEquals("1 12345601", sql(EGDB, "SELECT CONCAT_WS(' ', COUNT(*), MAX(outer_sku_id)) FROM order_item WHERE tid = '1207001'"));
		// Only the first run wrote to the ERP.
		assertEquals("1", sql(RMSDB, "SELECT COUNT(*) FROM NETORDER WHERE TB_ORD_ID = '1207001'"));
		// Each platform call is recorded: method, reply and request.
		assertEquals("taobao.trades.sold.get,taobao.trade.fullinfo.get,taobao.trades.sold.get,taobao.trade.fullinfo.get",
				sql(EGDB, "SELECT GROUP_CONCAT(method_name ORDER BY id) FROM sfeg_log.job_from_log WHERE shop = 'TT12'"));
		// INSTR returning 1 shows the stored result_data begins with the full-info response. The
		// params contain the tid as the string "1207001".
		assertEquals("1 1", sql(EGDB, "SELECT CONCAT_WS(' ', INSTR(result_data, '{\"trade_fullinfo_get_response\"'), INSTR(params, '\"tid\":\"1207001\"') > 0) "
				+ "FROM sfeg_log.job_from_log WHERE shop = 'TT12' AND method_name = 'taobao.trade.fullinfo.get' ORDER BY id LIMIT 1"));
	}

	@Test
	public void aTradeWithNothingPaidForTheGoodsStillStoresItsItem() throws Exception {
		// The trade's payment becomes 0.00 while the line keeps its price 44.25.
		String free = trade("").replace("88.50", "0.00");
		TaobaoShop shop = shop("TT12", 2, p -> "taobao.trades.sold.get".equals(p.get("method"))
				? "{\"trades_sold_get_response\":{\"has_next\":false,\"trades\":{\"trade\":[" + free + "]}}}"
				: "{\"trade_fullinfo_get_response\":{\"trade\":" + free + "}}");

		ZDirectServiceManager.getTaobaoServer().tradesSoldIncrement(shop, 1, "2024-05-01 00:00:00", "2024-05-02 00:00:00");

		// The line is stored with re_price 0.01, not 0.
		assertEquals("0.01", sql(EGDB, "SELECT re_price FROM order_item WHERE tid = '1207001'"));
	}

	@Test
	public void anErrorReplyStoresNoOrderAndIsLogged() throws Exception {
		// Every method gets error 27, so the first sold-get fails.
		TaobaoShop shop = shop("TT12", 2, p -> "{\"error_response\":{\"code\":27,\"msg\":\"Invalid session\",\"sub_code\":\"invalid-sessionkey\"}}");

		Returned returned = ZDirectServiceManager.getTaobaoServer().tradesSoldIncrement(shop, 1, "2024-05-01 00:00:00", "2024-05-02 00:00:00");

		assertFalse(returned.isSuccess());
		assertEquals("没有同步到店付款订单", returned.getMsg());
		assertEquals("0", sql(EGDB, "SELECT COUNT(*) FROM orders WHERE tid = '1207001'"));
		// The error reply is logged under the method that received it.
		assertEquals("taobao.trades.sold.get", sql(EGDB, "SELECT method_name FROM sfeg_log.job_from_log WHERE shop = 'TT12' AND result_data LIKE '%Invalid session%'"));
	}

	/**
	 * The timeout fails the test instead of hanging it if the sync keeps retrying the unparseable
	 * reply.
	 */
	@Test(timeout = 30000)
	public void aJdAfterSaleReplyThatDoesNotParseEndsTheRefundSync() throws Exception {
		// JJ12 has shop_from 3, so the server listens on /routerjson, and every reply is an HTML
		// body that is not JSON.
		TaobaoShop shop = shop("JJ12", 3, p -> "<html>502 Bad Gateway</html>");

		Returned returned = ZDirectServiceManager.getTaobaoServer().upJdServiceRefund(shop, "", 0, "", "apply", "2024-05-01 00:00:00", "2024-05-02 00:00:00");

		assertEquals("未下载到服务订单\n", returned.getMsg());
		// Exactly one request was sent, and its JSON carries the window start as
		// afsApplyTimeBegin.
		assertEquals(1, server.received.size());
		assertTrue(server.received.get(0).get("360buy_param_json").contains("\"afsApplyTimeBegin\":\"2024-05-01 00:00:00\""));
	}

	@Test
	public void aRefundOfAnUnknownItemImportsItsTradeAndPushesTheRefundOnce() throws Exception {
		// The refund names oid 1207002, which order_item does not hold yet. The full-info reply
		// gives the trade with that line refunded, refund_status SUCCESS.
		TaobaoShop shop = shop("TT12", 2, p -> "taobao.refunds.receive.get".equals(p.get("method"))
				? "{\"refunds_receive_get_response\":{\"has_next\":false,\"refunds\":{\"refund\":[{\"refund_id\":\"R1207002\",\"tid\":\"1207001\",\"oid\":\"1207002\"}]}}}"
				: "{\"trade_fullinfo_get_response\":{\"trade\":" + trade("", ",\"refund_id\":\"R1207002\",\"refund_status\":\"SUCCESS\"") + "}}");

		Returned returned = ZDirectServiceManager.getTaobaoServer().refundsReceiveGet(shop, "2024-05-01 00:00:00", "2024-05-02 00:00:00");

		// The message reports the refund as a repeat. Even so, the checks below show the line
		// stored with its refund and in_erp_time, and one NETORDER row for the refund.
		assertEquals("退货R1207002重复同步", returned.getMsg());
		assertEquals("R1207002 SUCCESS 1", sql(EGDB, "SELECT CONCAT_WS(' ', refund_id, refund_status, in_erp_time IS NOT NULL) FROM order_item WHERE oid = '1207002'"));
		// The refund's NETORDER row is keyed by the refund id in TB_ORD_ID, with ONLINEQUIT_ID
		// holding the trade's tid 1207001.
		assertEquals("1 1207001", sql(RMSDB, "SELECT CONCAT_WS(' ', COUNT(*), MAX(ONLINEQUIT_ID)) FROM NETORDER WHERE TB_ORD_ID = 'R1207002'"));
	}

	@Test
	public void twoRefundsOfTwoTradesInOneRunFindTheirOwnItems() throws Exception {
		// The full-info reply is derived from the requested tid: the line's oid becomes tid + 1.
		// For tid 1207003, oid 1207002 and refund id R1207002 become 1207004 and R1207004.
		TaobaoShop shop = shop("TT12", 2, p -> "taobao.refunds.receive.get".equals(p.get("method"))
				? "{\"refunds_receive_get_response\":{\"has_next\":false,\"refunds\":{\"refund\":[{\"refund_id\":\"R1207002\",\"tid\":\"1207001\",\"oid\":\"1207002\"},"
						+ "{\"refund_id\":\"R1207004\",\"tid\":\"1207003\",\"oid\":\"1207004\"}]}}}"
				: "{\"trade_fullinfo_get_response\":{\"trade\":" + trade("", ",\"refund_id\":\"R1207002\",\"refund_status\":\"SUCCESS\"")
						.replace("1207002", "" + (Long.parseLong(p.get("tid")) + 1)).replace("1207001", p.get("tid")) + "}}");

		Returned returned = ZDirectServiceManager.getTaobaoServer().refundsReceiveGet(shop, "2024-05-01 00:00:00", "2024-05-02 00:00:00");

		// Each refund finds its own line, and the two messages are joined in refund order with no
		// separator.
		assertEquals("退货R1207002重复同步退货R1207004重复同步", returned.getMsg());
	}

	@Test
	public void onSaleItemsAreListedPerSkuAndAnItemWithoutSkusUnderItsSixDigitGoodsNumber() throws Exception {
		// Onsale page 1 lists item 51 (outer_id 123456) and item 52 (outer_id 65432101), and later
		// pages list nothing. Only item 51 has a sku: 901, barcode 12345601.
		TaobaoShop shop = shop("TT12", 2, p -> "taobao.items.onsale.get".equals(p.get("method"))
				? "1".equals(p.get("page_no")) ? "{\"items_onsale_get_response\":{\"items\":{\"item\":[{\"num_iid\":51,\"outer_id\":\"123456\"},"
						+ "{\"num_iid\":52,\"outer_id\":\"65432101\"}]}}}" : "{\"items_onsale_get_response\":{}}"
				: "51".equals(p.get("num_iids")) ? "{\"item_skus_get_response\":{\"skus\":{\"sku\":[{\"sku_id\":901,\"outer_id\":\"12345601\"}]}}}"
				: "{\"item_skus_get_response\":{}}");

		assertEquals("执行完成", ZDirectServiceManager.getTaobaoServer().itemsOnsaleSync(shop).getMsg());

		// Item 51 is stored per sku with goo_id 123456. Item 52, having no skus, takes its
		// outer_id as barcode and its first six digits, 654321, as goo_id. Its null sku_id is
		// skipped by CONCAT_WS.
		assertEquals("123456/12345601/51/901,654321/65432101/52", sql(RMSDB, "SELECT GROUP_CONCAT(CONCAT_WS('/', goo_id, barcode, itemid, sku_id) "
				+ "ORDER BY itemid) FROM v_t_goodslist WHERE tabletype = 'TT12'"));
	}
}
