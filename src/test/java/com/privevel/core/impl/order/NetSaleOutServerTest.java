package com.privevel.core.impl.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.Db.RMSDB;
import static testsupport.Db.sql;

import java.util.Map;
import java.util.function.Function;

import org.junit.After;
import org.junit.Test;

import com.privevel.model.entity.TableTypeList;
import com.privevel.spring.ZDirectServiceManager;

import professor.common.util.Params;
import professor.utils.bean.Returned;
import testsupport.Db;
import testsupport.PlatformServer;

/** NetSaleOutServer stages a V_TABLETYPELIST shop's platform orders and refunds in netsale_out through SF_NETSALE_OUT. */
public class NetSaleOutServerTest {
	/**
	 * Holds the staged ids: the trade 1208001, its refund 1208011 and the JD after-sale 12080016.
	 * Both staging tables are queried and cleaned by them.
	 */
	private static final String IDS = "('1208001', '1208011', '12080016')";
	private PlatformServer server;

	/**
	 * Stops the fake platform, then deletes the shop row, the staged rows, the job-log rows and
	 * the area rows the tests leave.
	 */
	@After
	public void remove() throws Exception {
		server.stop();
		sql(RMSDB, "DELETE FROM V_TABLETYPELIST WHERE tabletype = 'TT12'", "DELETE FROM netsale_out WHERE tb_ord_id IN " + IDS,
				"DELETE FROM netsales_out WHERE tb_ord_id IN " + IDS);
		sql("egdb", "DELETE FROM sfeg_log.job_from_log WHERE shop = 'TT12'", "DELETE FROM jd_province WHERE area_id = 9121", "DELETE FROM jd_city WHERE area_id = 9122",
				"DELETE FROM jd_county WHERE area_id = 9123", "DELETE FROM jd_town WHERE area_id = 9124");
	}

	/**
	 * Inserts TT12 with lastpushtime 2024-05-01 09:00:00, the sync time later tests compare
	 * against, and reads it back through tableTypeList_get so the sync receives the entity the
	 * service builds. The appkey, secret and token are fixed values that none of the fake
	 * responders check.
	 */
	private TableTypeList shop(String mallid, String url) throws Exception {
		Db.run(RMSDB, "INSERT INTO V_TABLETYPELIST (tabletype, appkey, secret, token, url, mallid, lastpushtime, in_use, tablecode) "
				+ "VALUES ('TT12', 'KEY', 'secret', 'session', ?, ?, '2024-05-01 09:00:00', 1, 'BU12')", url, mallid);
		Params params = new Params();
		params.add("tabletype", 1, "TT12");
		return ZDirectServiceManager.getNetSaleOutService().tableTypeList_get(params);
	}

	/**
	 * Defines one paid trade, tid 1208001, with a single line of 2 pieces of 12345601 at 62.50.
	 * The increment list and the full-info reply both return it, and it is staged once with
	 * consignee 张三 and payment 110.
	 */
	private static final String TRADE = "{\"tid\":1208001,\"status\":\"WAIT_SELLER_SEND_GOODS\",\"receiver_name\":\"张三\",\"payment\":\"110.00\","
			+ "\"post_fee\":\"10.00\",\"total_fee\":\"125.00\",\"modified\":\"2024-05-01 10:02:00\",\"orders\":{\"order\":[{\"oid\":12080011,"
			+ "\"num\":2,\"outer_iid\":\"123456\",\"outer_sku_id\":\"12345601\",\"price\":\"62.50\"}]}}";

	/**
	 * Builds the Taobao-style responder, where the method parameter picks the reply. Only the
	 * refund list reply varies per test; any other method gets a refund_get_response for refund
	 * 1208011 on oid 12080011.
	 */
	private static Function<Map<String, String>, String> ali(String refunds) {
		return p -> {
			switch (p.get("method")) {
			case "taobao.trades.sold.increment.get":
				return "{\"trades_sold_increment_get_response\":{\"has_next\":false,\"trades\":{\"trade\":[" + TRADE + "]}}}";
			case "taobao.trade.fullinfo.get":
				return "{\"trade_fullinfo_get_response\":{\"trade\":" + TRADE + "}}";
			case "taobao.refunds.receive.get":
				return refunds;
			default:
				return "{\"refund_get_response\":{\"refund\":{\"refund_id\":1208011,\"tid\":1208001,\"oid\":12080011,\"num\":1,\"refund_fee\":\"50.00\",\"outer_id\":\"12345601\"}}}";
			}
		};
	}

	@Test
	public void allOrderSyncStagesTheOrderAndItsRefundAndMovesTheShopSyncTime() throws Exception {
		server = new PlatformServer("/router/rest", ali("{\"refunds_receive_get_response\":{\"has_next\":false,\"refunds\":{\"refund\":[{\"refund_id\":1208011,"
				+ "\"tid\":1208001,\"oid\":12080011,\"status\":\"SUCCESS\",\"refund_fee\":\"50.00\",\"num\":1,\"outer_id\":\"12345601\"}]}}}"));
		TableTypeList shop = shop("2", server.url());

		// The window is all of 2024-05-01, which contains the trade's modified time of 10:02.
		Returned returned = ZDirectServiceManager.getNetSaleOutServer().platformShopAllOrderSyncToPanda(shop, "2024-05-01 00:00:00", "2024-05-01 23:59:59");

		assertTrue(returned.getMsg(), returned.getMsg().contains("退货单号1208011插入临时表成功"));
		// CONCAT_WS skips NULLs, so each row shows only its own fields. Order row 1208001 has no
		// return_id and gives consignee 张三 and payedmoney 110. Refund row 1208011 has return_id
		// 1208001 and no consignee, so its returntype TM shows instead.
		assertEquals("1208001/张三/110,1208011/1208001/TM", sql(RMSDB, "SELECT GROUP_CONCAT(CONCAT_WS('/', tb_ord_id, return_id, IFNULL(consignee, returntype), "
				+ "IF(returntype IS NULL, payedmoney, NULL)) ORDER BY tb_ord_id) FROM netsale_out WHERE tb_ord_id IN " + IDS));
		// Covers the order's 2 pieces and the refund's 1 piece, both at realprice 50.
		assertEquals("1208001/2/50,1208011/1/50", sql(RMSDB, "SELECT GROUP_CONCAT(CONCAT_WS('/', tb_ord_id, saleamount, realprice) ORDER BY tb_ord_id) "
				+ "FROM netsales_out WHERE tb_ord_id IN " + IDS));
		// After a successful sync, lastpushtime moves to the end of the window.
		assertEquals("2024-05-01 23:59:59", sql(RMSDB, "SELECT lastpushtime FROM V_TABLETYPELIST WHERE tabletype = 'TT12'"));
	}

	@Test
	public void anErrorReplyStagesNoRefundAndKeepsTheSyncTime() throws Exception {
		// Only the refund list call returns an error reply; the trade replies still succeed.
		server = new PlatformServer("/router/rest", ali("{\"error_response\":{\"code\":27,\"msg\":\"Invalid session\",\"sub_code\":\"isv.session\",\"sub_msg\":\"过期\"}}"));
		TableTypeList shop = shop("2", server.url());

		Returned returned = ZDirectServiceManager.getNetSaleOutServer().platformShopAllOrderSyncToPanda(shop, "2024-05-01 00:00:00", "2024-05-01 23:59:59");

		// The message must report the platform call exception and must not carry the
		// refund-completion text.
		assertTrue(returned.getMsg(), returned.getMsg().contains("-调用平台接口发生异常：") && !returned.getMsg().contains("退货单同步完成"));
		assertEquals("0", sql(RMSDB, "SELECT COUNT(*) FROM netsale_out WHERE tb_ord_id = '1208011'"));
		// The failed call is logged in sfeg_log.job_from_log with its method name and the raw
		// reply containing Invalid session.
		assertEquals("taobao.refunds.receive.get", sql("egdb", "SELECT method_name FROM sfeg_log.job_from_log WHERE shop = 'TT12' AND result_data LIKE '%Invalid session%'"));
		// The sync time keeps the seeded 09:00:00 instead of moving to the window end.
		assertEquals("2024-05-01 09:00:00", sql(RMSDB, "SELECT lastpushtime FROM V_TABLETYPELIST WHERE tabletype = 'TT12'"));
	}

	@Test
	public void jdAfterSaleByIdStagesTheServiceAndItsOrderFromApiJdCom() throws Exception {
		String service = "{\"afsServiceId\":6,\"orderId\":\"1208001\",\"wareId\":\"98001\",\"afsServiceStatusName\":\"审核通过\"}";
		// The JD responder answers 360buy.order.get with order 1208001 for 王五, and every other
		// method with after-sale service 6 on that order.
		server = new PlatformServer("127.0.0.12", 443, "/routerjson", p -> "360buy.order.get".equals(p.get("method"))
				? "{\"order_get_response\":{\"order\":{\"orderInfo\":{\"order_id\":\"1208001\",\"pay_type\":\"4-在线支付\",\"order_state\":\"WAIT_SELLER_STOCK_OUT\",\"order_total_price\":\"85.80\","
						+ "\"order_payment\":\"85.80\",\"freight_price\":\"6.00\",\"order_seller_price\":\"79.80\",\"seller_discount\":\"0.00\",\"balance_used\":\"0.00\",\"consignee_info\":{\"fullname\":\"王五\"},"
						+ "\"coupon_detail_list\":[],\"item_info_list\":[{\"outer_sku_id\":\"88800101\",\"item_total\":\"2\",\"jd_price\":\"39.90\",\"sku_id\":\"98001\"}]}}}}"
				: "{\"jingdong_ServiceDetailProvider_findServiceDetail_responce\":{\"resultExport\":{\"data\":" + service + "}}}");
		TableTypeList shop = shop("3", "https://api.jd.com/routerjson");

		// Only service id 6 is requested; its order is fetched through the order call.
		Returned returned = ZDirectServiceManager.getNetSaleOutServer().jd_Afsservice_SyncToPandaByIds(shop, new int[] { 6 });

		assertTrue(returned.getMsg(), returned.getMsg().contains("京东退货单号12080016插入临时表成功"));
		// NULLIF turns empty strings into NULL so that CONCAT_WS drops them too. The order row
		// reads 1208001/王五 and the service row reads 12080016/1208001/S.
		assertEquals("1208001/王五,12080016/1208001/S", sql(RMSDB, "SELECT GROUP_CONCAT(CONCAT_WS('/', tb_ord_id, NULLIF(return_id, ''), IFNULL(NULLIF(consignee, ''), returntype)) "
				+ "ORDER BY tb_ord_id) FROM netsale_out WHERE tb_ord_id IN " + IDS));
		// The first request the fake received is the service lookup, whose parameter JSON gives
		// the service id as a quoted string.
		assertEquals("{'afsServiceId':'6'}", server.received.get(0).get("360buy_param_json"));
	}

	@Test
	public void areaInfoSaveWritesEachLevelOnceOverTwoRuns() throws Exception {
		server = new PlatformServer("127.0.0.12", 443, "/routerjson", p -> {
			// Takes the third dot-separated part of the method name as the level. Its position in
			// province, city, county, town gives ids 9121 to 9124, and each parent is the
			// preceding id, so county gets 9123 with parent 9122.
			String level = p.get("method").split("\\.")[2];
			int id = 9121 + java.util.Arrays.asList("province", "city", "county", "town").indexOf(level);
			return "{\"jingdong_areas_" + level + "_get_responce\":{\"code\":\"0\",\"baseAreaServiceResponse\":{\"data\":[{\"areaId\":" + id
					+ ",\"areaName\":\"" + level + "\",\"parentId\":" + (id - 1) + "}]}}}";
		});
		TableTypeList shop = shop("3", "https://api.jd.com/routerjson");

		// Runs twice with the same replies; one row per level afterwards shows the second run adds
		// no duplicates.
		for (int run = 0; run < 2; run++) {
			assertEquals("操作成功", ZDirectServiceManager.getNetSaleOutServer().platformAreaInfoSave(shop, new Params()).getMsg());
		}
		// Expects a count of 1 in each area table and the county parent 9122 taken from the reply.
		assertEquals("1 1 1 1 9122", sql("egdb", "SELECT CONCAT_WS(' ', (SELECT COUNT(*) FROM jd_province WHERE area_id = 9121), (SELECT COUNT(*) FROM jd_city WHERE area_id = 9122), "
				+ "(SELECT COUNT(*) FROM jd_county WHERE area_id = 9123), (SELECT COUNT(*) FROM jd_town WHERE area_id = 9124), (SELECT MAX(parent_id) FROM jd_county WHERE area_id = 9123))"));
	}

	@Test
	public void authInfoUpdateStoresTheTokensOfTheJdAuthorisation() throws Exception {
		// Every request to /oauth/token gets the same token pair.
		server = new PlatformServer("127.0.0.12", 443, "/oauth/token", p -> "{\"access_token\":\"jd-access\",\"refresh_token\":\"jd-refresh\"}");
		// Only the TT12 row is needed, because the update below finds the shop by its tabletype.
		shop("3", "https://api.jd.com/routerjson");

		assertEquals("操作成功", ZDirectServiceManager.getNetSaleOutServer().platformShopAuthInfoUpdate("TT12", "CODE12", "http://localhost/cb").getMsg());

		// The authorization code is sent as code with grant_type authorization_code, and the
		// returned tokens overwrite token and refresh_token on the shop row.
		assertEquals("CODE12 authorization_code", server.received.get(0).get("code") + " " + server.received.get(0).get("grant_type"));
		assertEquals("jd-access jd-refresh", sql(RMSDB, "SELECT CONCAT_WS(' ', token, refresh_token) FROM V_TABLETYPELIST WHERE tabletype = 'TT12'"));
	}
}
