/*
 * Checks that waybills recorded in the ERP's logistic views are sent on to the sales platforms and
 * recorded in egdb. servers() starts two local PlatformServers, one on /router/rest and one on
 * /routerjson, and each answers by the request's method parameter. Each test then points shop or
 * table-type rows at their urls. After the call under test, the assertions read the requests each
 * server received, in order, and the rows left in order_shipping, eb_order_info and
 * PUSHLOGISTIC_LOG. remove() stops both servers, so every test must call servers() before it ends.
 */
package com.privevel.core.impl.order;

import static org.junit.Assert.assertEquals;
import static testsupport.Db.RMSDB;
import static testsupport.Db.sql;

import java.util.Map;

import org.junit.After;
import org.junit.Test;

import com.privevel.spring.ZDirectServiceManager;

import professor.utils.bean.Returned;
import testsupport.Db;
import testsupport.PlatformServer;

/** The ERP's waybills are sent to the platforms (offline send / SOP out-storage) and the seller memo is appended. */
public class ShippingServerTest {
	/**
	 * Set only by servers(); remove() calls stop() on both without a null check.
	 */
	private PlatformServer taobao, jd;

	@After
	public void remove() throws Exception {
		taobao.stop();
		jd.stop();
		// Rows are deleted by the fixed shop codes, tids and logistics id 1291 that the tests
		// insert.
		sql("egdb", "DELETE FROM taobao_shop WHERE shop IN ('TT12', 'WW12')", "DELETE FROM order_shipping WHERE tid IN ('1209001', '1209003')",
				"DELETE FROM logistics WHERE id = 1291", "DELETE FROM eb_order_info WHERE order_sn = '1209003'");
		sql(RMSDB, "DELETE FROM V_NETORDERLOGISTIC WHERE TB_ORD_ID IN ('1209001', '1209003')", "DELETE FROM V_TABLETYPELIST WHERE tabletype IN ('TT12', 'JJ12')",
				"DELETE FROM V_NETSALELOGISTIC WHERE tabletype IN ('TT12', 'JJ12')", "DELETE FROM PUSHLOGISTIC_LOG WHERE tb_ord_id IN ('1209001', '1209002')");
	}

	/**
	 * offlineSend lets each test choose the offline-send reply: success, an error or an empty
	 * body. The full-info reply gives the existing seller memo 老备注, and any other method gets a
	 * memo-update reply.
	 */
	private void servers(String offlineSend) throws Exception {
		taobao = new PlatformServer("/router/rest", p -> "taobao.logistics.offline.send".equals(p.get("method")) ? offlineSend
				: "taobao.trade.fullinfo.get".equals(p.get("method")) ? "{\"trade_fullinfo_get_response\":{\"trade\":{\"tid\":1209001,\"seller_memo\":\"老备注\"}}}"
				: "{\"trade_memo_update_response\":{\"trade\":{\"tid\":1209001}}}");
		// The JD server refuses sop outstorage with code 10400, returns order 1209002 with
		// vender_remark 京东备注 for the order query, and answers any other method with a
		// remark-update reply.
		jd = new PlatformServer("/routerjson", p -> "360buy.order.sop.outstorage".equals(p.get("method"))
				? "{\"error_response\":{\"code\":\"10400\",\"zh_desc\":\"订单已出库\",\"en_desc\":\"out of storage\"}}"
				: "360buy.order.get".equals(p.get("method")) ? "{\"order_get_response\":{\"order\":{\"orderInfo\":{\"order_id\":\"1209002\",\"vender_remark\":\"京东备注\","
						+ "\"pay_type\":\"4-在线支付\",\"order_state\":\"WAIT_SELLER_STOCK_OUT\",\"consignee_info\":{},\"coupon_detail_list\":[],\"item_info_list\":[]}}}}"
				: "{\"order_vender_remark_update_response\":{}}");
	}

	@Test
	public void upOrderShippingByAllSendsTheWaybillAndAppendsTheSellerMemo() throws Exception {
		servers("{\"logistics_offline_send_response\":{\"shipping\":{\"is_success\":true}}}");
		// The shop row's url is bound as a parameter, so the shipping server's Taobao calls reach
		// the local server.
		Db.run("egdb", "INSERT INTO taobao_shop (shop, url, appkey, secret, token, shop_from) VALUES ('TT12', ?, 'KEY', 'secret', 'session', 2)", taobao.url());
		sql("egdb", "INSERT INTO logistics (id, name, tb_code) VALUES (1291, '顺丰速运', 'SF')");
		// The waybill SF1001-1-1-2 reaches the platform as SF1001, the part before the first
		// hyphen. Both the send and the memo below show this.
		sql(RMSDB, "INSERT INTO V_NETORDERLOGISTIC (TB_ORD_ID, LOGISTICCORPNO, LOGISTICNO, UPDATETIME, SHO_ID, TABLETYPE) "
				+ "VALUES ('1209001', 1291, 'SF1001-1-1-2', '2024-06-12 09:00:00', 'S01', 'TT12')");

		// The window brackets the view row's UPDATETIME, so that waybill is picked up.
		Returned returned = ZDirectServiceManager.getShippingServer().upOrderShippingByAll("2024-06-12 00:00:00", "2024-06-12 23:59:59");

		assertEquals("1209001成功", returned.getMsg());
		Map<String, String> send = taobao.received.get(0);
		// Request 0 is the offline send. company_code SF is the tb_code of logistics 1291, the
		// view row's LOGISTICCORPNO.
		assertEquals("1209001 SF1001 SF", send.get("tid") + " " + send.get("out_sid") + " " + send.get("company_code"));
		// Request 2 is the memo update: the old memo, a bar, then SHO_ID S01, 发, the logistics
		// name and the trimmed number SF1001.
		assertEquals("老备注|S01发顺丰速运SF1001", taobao.received.get(2).get("memo"));
		assertEquals("SF1001 顺丰速运 TT12 成功 1", sql("egdb", "SELECT CONCAT_WS(' ', logisticno, shipping_name, shop, msg, ftime IS NOT NULL) FROM order_shipping WHERE tid = '1209001'"));

		// a second sync finds the sent record: nothing is sent again, no second record
		assertEquals("1209001重复同步物流", ZDirectServiceManager.getShippingServer().upOrderShippingByAll("2024-06-12 00:00:00", "2024-06-12 23:59:59").getMsg());
		// Still three requests (send, full-info, memo), so the repeat sync contacted the platform
		// no further.
		assertEquals(3, taobao.received.size());
		assertEquals("1", sql("egdb", "SELECT COUNT(*) FROM order_shipping WHERE tid = '1209001'"));
	}

	@Test
	public void aWebShopOrderIsFoundByItsNumberAndMarkedShipped() throws Exception {
		// An empty offline-send reply is enough here, because shop WW12 has shop_from 1 and no
		// url.
		servers("");
		// shipping_status starts at 0, so the change to 1 asserted below comes from this sync.
		sql("egdb", "INSERT INTO taobao_shop (shop, shop_from) VALUES ('WW12', 1)", "INSERT INTO logistics (id, name) VALUES (1291, '顺丰速运')",
				"INSERT INTO eb_order_info (order_sn, shop, shipping_status) VALUES ('1209003', 'S01', 0)");
		sql(RMSDB, "INSERT INTO V_NETORDERLOGISTIC (TB_ORD_ID, LOGISTICCORPNO, LOGISTICNO, UPDATETIME, SHO_ID, TABLETYPE) "
				+ "VALUES ('1209003', 1291, 'SF1003', '2024-06-13 09:00:00', 'S01', 'WW12')");

		assertEquals("1209003成功", ZDirectServiceManager.getShippingServer().upOrderShippingByAll("2024-06-13 00:00:00", "2024-06-13 23:59:59").getMsg());
		// The web-shop order is found by its order_sn 1209003 and marked shipped.
		assertEquals("1", sql("egdb", "SELECT shipping_status FROM eb_order_info WHERE order_sn = '1209003'"));
		assertEquals("成功 1", sql("egdb", "SELECT CONCAT_WS(' ', msg, ftime IS NOT NULL) FROM order_shipping WHERE tid = '1209003'"));
	}

	@Test
	public void logisticsSendUpdateTakesAnOutOfStorageJdOrderAsSentAndLogsAnAliError() throws Exception {
		// Here the Taobao offline send answers an error carrying code, msg, sub_code and sub_msg.
		servers("{\"error_response\":{\"code\":15,\"msg\":\"Remote service error\",\"sub_code\":\"isv.logistics-offline-service-error:B01\",\"sub_msg\":\"订单不存在\"}}");
		// This path takes credentials and urls from V_TABLETYPELIST in RMSDB: mallid 2 (TT12)
		// points at the Taobao server and mallid 3 (JJ12) at the JD server.
		Db.run(RMSDB, "INSERT INTO V_TABLETYPELIST (tabletype, appkey, secret, token, url, mallid) VALUES ('TT12', 'KEY', 'secret', 'session', ?, '2'), "
				+ "('JJ12', 'KEY', 'secret', 'token', ?, '3')", taobao.url(), jd.url());
		sql(RMSDB, "INSERT INTO V_NETSALELOGISTIC (mallid, tabletype, tb_ord_id, sho_id, logisticcorpno, logisticcorpname, logisticno, isseparate, oids) "
				+ "VALUES ('2', 'TT12', '1209001', 'S01', 'SF', '顺丰速运', 'SF1001', 0, ''), ('3', 'JJ12', '1209002', 'S02', '2087', '京东快递', 'JD2002', 0, '')");

		Returned returned = ZDirectServiceManager.getNetSaleOutServer().platformShopLogisticsSendUpdate("", "");

		// The overall message is success even though the Taobao send failed.
		assertEquals("操作成功", returned.getMsg());
		// JD request 2 is the remark update, after the refused outstorage and the order query, so
		// an order already out of storage is still treated as sent and gets the appended remark.
		assertEquals("{\"orderId\":\"1209002\",\"remark\":\"京东备注|S02发京东快递JD2002\"}", jd.received.get(2).get("360buy_param_json"));
		// With the send failing, Taobao receives no full-info or memo call.
		assertEquals(1, taobao.received.size());
		// The Taobao log row joins the error's four fields as code:…;msg:…;sub_code:…;sub_msg:….
		// The JD row's err_message is null, shown as '-'.
		assertEquals("1209001 code:15;msg:Remote service error;sub_code:isv.logistics-offline-service-error:B01;sub_msg:订单不存在,1209002 -",
				sql(RMSDB, "SELECT GROUP_CONCAT(CONCAT_WS(' ', tb_ord_id, IFNULL(err_message, '-')) ORDER BY tb_ord_id) FROM PUSHLOGISTIC_LOG WHERE tb_ord_id IN ('1209001', '1209002')"));
	}
}
