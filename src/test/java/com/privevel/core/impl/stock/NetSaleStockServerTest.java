/*
 * Pushes stock for barcode 12345601 to a Taobao-style router through NetSaleStockServer and
 * StockServer, then checks the egdb stock row and the RMSDB PushStock_Log. start() seeds shared
 * rows through AliO2OServerTest.rows() and starts a PlatformServer. It answers the onsale, sku and
 * custom lookups with item 5001, sku 7001 and any other method with updateReply. start() then
 * repoints every V_TABLETYPELIST row at that server and adds salable-stock and goods rows; stop()
 * removes them. The assertions pick requests from top.received by index, so they depend on how
 * many lookups precede each update.
 */
package com.privevel.core.impl.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testsupport.Db.RMSDB;
import static testsupport.Db.run;
import static testsupport.Db.sql;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import testsupport.PlatformServer;

import com.privevel.core.impl.order.AliO2OServerTest;
import com.privevel.model.entity.Stock;
import com.privevel.model.entity.TableTypeList;
import com.privevel.model.entity.TaobaoShop;
import com.privevel.model.entity.alio2o.NetSaleStockTaskThread;
import com.privevel.spring.ZDirectServiceManager;

import professor.common.util.Params;
import professor.common.util.Result;
import professor.utils.bean.Returned;

/**
 * The stock push: NetSaleStockServer for the table types (V_TABLETYPELIST), StockServer for the TaobaoShop
 * shops, each as ZDirectServiceManager gives it, against a local server standing in for the Taobao router (the
 * rows' url). The company's salable stock of barcode 12345601 is 5 (v_netcropsalablestockitem).
 */
public class NetSaleStockServerTest {
	private PlatformServer top;
	/**
	 * The handler reads this field on every request, so reassigning it mid-test changes the
	 * replies that follow.
	 */
	private String updateReply = "{\"skus_quantity_update_response\":{\"item\":{\"num_iid\":5001}}}";

	@Before
	public void start() throws Exception {
		AliO2OServerTest.rows();
		top = new PlatformServer("/router/rest", p -> {
			switch (p.get("method")) {
			case "taobao.items.onsale.get":
				// Only page 1 lists the item; any other page carries total_results 1 and no items.
				return "{\"items_onsale_get_response\":{" + ("1".equals(p.get("page_no"))
						? "\"items\":{\"item\":[{\"num_iid\":5001,\"outer_id\":\"123456\"}]}" : "\"total_results\":1") + "}}";
			case "taobao.item.skus.get":
				return "{\"item_skus_get_response\":{\"skus\":{\"sku\":[{\"num_iid\":5001,\"outer_id\":\"12345601\","
						+ "\"quantity\":3,\"sku_id\":7001}]}}}";
			case "taobao.items.custom.get":
				return "{\"items_custom_get_response\":{\"items\":{\"item\":[{\"num_iid\":5001,\"outer_id\":\"123456\","
						+ "\"skus\":{\"sku\":[{\"outer_id\":\"12345601\",\"sku_id\":7001}]}}]}}}";
			default:
				return updateReply;
			}
		});
		// Every table type row is repointed, not only T.
		run(RMSDB, "UPDATE V_TABLETYPELIST SET url = ?", top.url());
		sql(RMSDB, "INSERT INTO v_netcropsalablestockitem VALUES ('12345601', '123456', 5)",
				"INSERT INTO v_netsalablestockgoodsid_jd VALUES ('12345601', '123456', 2)");
		sql("egdb", "INSERT INTO eb_goods_speci (goods_sn, barcode, isvalid) VALUES (123456, '12345601', 0)");
	}

	@After
	public void stop() throws Exception {
		top.stop();
		AliO2OServerTest.removeRows();
		sql(RMSDB, "DELETE FROM v_netcropsalablestockitem", "DELETE FROM v_netsalablestockgoodsid_jd",
				"DELETE FROM PushStock_Log");
		sql("egdb", "DELETE FROM stock", "DELETE FROM eb_goods_speci WHERE barcode = '12345601'",
				"DELETE FROM taobao_shop WHERE shop = 'TB9'", "DELETE FROM V_UPGOODS_LIST");
	}

	private static TableTypeList tableType(String tabletype) {
		Params params = new Params();
		params.add("tabletype", 1, tabletype);
		return ZDirectServiceManager.getNetSaleOutService().tableTypeList_get(params);
	}

	/**
	 * Summarises the stock table as count, num, num_iid and sku_id. With one row, the MAX values
	 * are that row's values.
	 */
	private String stock() throws Exception {
		return sql("egdb", "SELECT CONCAT_WS(' ', COUNT(*), MAX(num), MAX(num_iid), MAX(sku_id)) FROM stock");
	}

	@Test
	public void updateSkuByAllPushesThePlatformsShareOfTheSalableStock() throws Exception {
		ZDirectServiceManager.getNetSaleStockServer().updateSkuByAll(tableType("T"), 1);

		// The item's sku gets 80 % of 5 less the safe number 1: 3, by its sku id (not an O2O goods: TOP).
		Map<String, String> sent = top.received.get(3);
		// Three lookups precede the update, so the push is request 3.
		assertEquals("taobao.skus.quantity.update", sent.get("method"));
		assertEquals("5001", sent.get("num_iid"));
		assertEquals("7001:3", sent.get("skuid_quantities"));
		// The sign is recomputed from the sent parameters with table type T's secret sec.
		assertEquals(PlatformServer.signOf(sent, "sec"), sent.get("sign"));
		assertEquals("1 3 5001 7001", stock());
		// err_message is null and dropped by CONCAT_WS, so the log row shows only type, barcode
		// and quantity 3.
		assertEquals("T 12345601 3", sql(RMSDB, "SELECT CONCAT_WS(' ', tableType, goodsid, stockAmount, err_message) "
				+ "FROM PushStock_Log"));
	}

	@Test
	public void theOtherEntriesPushTheSameSkuAndKeepOneStockRow() throws Exception {
		ZDirectServiceManager.getNetSaleStockServer().updateSkuByGoodsSn(tableType("T"), "123456");
		// By goods sn, a single lookup precedes the update, at index 1.
		assertEquals("7001:3", top.received.get(1).get("skuid_quantities"));
		ZDirectServiceManager.getNetSaleStockServer().updateStockBySyncOrder(null, "12345601", 1);
		// The sync-order entry, given a null first argument and only the barcode, pushes the same
		// 7001:3 as request 3.
		assertEquals("7001:3", top.received.get(3).get("skuid_quantities"));
		assertEquals("1 3 5001 7001", stock());
		// The ERP stock lists fill the same row (o2o then gzw) rather than adding rows.
		assertTrue(ZDirectServiceManager.getNetSaleStockServer().updateXmSku("o2o").getMsg().endsWith("新增0条，修改1条;"));
		ZDirectServiceManager.getNetSaleStockServer().updateXmSku("gzw");
		// After both lists, the one row holds o2o_num 5 and gzw_num 2.
		assertEquals("1 5 2", sql("egdb", "SELECT CONCAT_WS(' ', COUNT(*), MAX(o2o_num), MAX(gzw_num)) FROM stock"));
	}

	@Test
	public void stockServerPushesForTheTaobaoShopsWithTheirKeys() throws Exception {
		// safe_num 0 and percent 100 on this shop, where table type T pushed 3 of the same 5.
		sql("egdb", "INSERT INTO taobao_shop (shop, name, appkey, secret, token, shop_from, safe_num, percent, isvalid, "
				+ "in_use) VALUES ('TB9', '淘宝九店', 'k9', 'sec9', 'tok9', 2, 0, 100, 1, 1)");
		// The url is set in a separate parameterised update because the insert takes no
		// parameters.
		run("egdb", "UPDATE taobao_shop SET url = ? WHERE shop = 'TB9'", top.url());
		Params params = new Params();
		params.add("shop", 1, "TB9");
		TaobaoShop shop = ZDirectServiceManager.getTaobaoService().taobaoShop_get(params);

		ZDirectServiceManager.getStockServer().updateSkuByAll(shop, 1);

		Map<String, String> sent = top.received.get(3);
		assertEquals("k9", sent.get("app_key"));
		assertEquals("tok9", sent.get("session"));
		assertEquals("7001:5", sent.get("skuid_quantities"));
		// The shop's own app_key, session and secret sec9 are used, not those of the table types.
		assertEquals(PlatformServer.signOf(sent, "sec9"), sent.get("sign"));
		// Its ERP stock list adds the stock row once, then fills it.
		assertTrue(ZDirectServiceManager.getStockServer().updateXmSku("o2o").getMsg().endsWith("新增1条，修改0条;"));
		assertTrue(ZDirectServiceManager.getStockServer().updateXmSku("o2o").getMsg().endsWith("新增0条，修改1条;"));
		assertEquals("1 5", sql("egdb", "SELECT CONCAT_WS(' ', COUNT(*), MAX(o2o_num)) FROM stock"));

		// a refusal by the shop is answered as a failure
		updateReply = "{\"error_response\":{\"code\":15,\"zh_desc\":\"库存不足\"}}";
		Stock stock = new Stock();
		stock.setBarcode("12345601");
		stock.setNum_iid("5001");
		stock.setSku_id("7001");
		Returned refused = ZDirectServiceManager.getStockServer().updateStockBySku(shop, stock);
		assertFalse(refused.isSuccess());
		// The failure message ends in error999 followed by the zh_desc, not the reply's code 15.
		assertTrue(refused.getMsg(), refused.getMsg().endsWith("error999库存不足"));
	}

	@Test
	public void netSaleStockTaskThreadPushesOneTableTypeARunFromTheLast() throws Exception {
		// Table type TM gets key k2 and a goods-list row mapping 12345601 to item 5001 and sku
		// 7001.
		sql(RMSDB, "INSERT INTO V_TABLETYPELIST (tabletype, appkey, secret, token, mallid) "
				+ "SELECT 'TM', 'k2', 'sec', 'tok', '2' FROM dual",
				"INSERT INTO v_t_goodslist (goodsId, itemId, sku_id, tableType) VALUES ('12345601', '5001', '7001', 'TM')");
		// Repointed again so the new TM row also uses the local server.
		run(RMSDB, "UPDATE V_TABLETYPELIST SET url = ?", top.url());
		sql("egdb", "INSERT INTO V_UPGOODS_LIST VALUES ('123456', '12345601', 0)");
		List<Object> types = Arrays.asList((Object) tableType("T"), tableType("TM"));
		// The task is given the list [T, TM].
		NetSaleStockTaskThread task = new NetSaleStockTaskThread(new Result(types));

		task.run();
		// Two runs send two requests in total, one table type per run, from the end: TM (k2)
		// first, then T (k1).
		task.run();

		assertEquals(2, top.received.size());
		assertEquals("k2", top.received.get(0).get("app_key"));
		assertEquals("k1", top.received.get(1).get("app_key"));
		// TM's single push carries the whole salable 5.
		assertEquals("7001:5", top.received.get(0).get("skuid_quantities"));
		// stop() does not remove this row, so the test deletes it itself.
		sql(RMSDB, "DELETE FROM V_TABLETYPELIST WHERE tabletype = 'TM'");
	}
}
