package com.privevel.core.impl.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.Db.RMSDB;
import static testsupport.Db.run;
import static testsupport.Db.sql;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import testsupport.PlatformServer;

import com.privevel.core.impl.order.AliO2OServerTest;
import com.privevel.model.entity.TableTypeList;
import com.privevel.model.entity.alio2o.ShopStockStatThread;
import com.privevel.model.entity.alio2o.StockStatThread;
import com.privevel.model.entity.alio2o.TGoodsListThread;
import com.privevel.spring.ZDirectServiceManager;

import professor.common.util.Params;
import professor.common.util.Result;

/**
 * The stock statistics: StockStatServer and its Runnables pull the platforms' stock into NetStockOfSku and
 * AliStockOfSku, the Taobao router at a local server (the row's url), Qimen at qimen.api.taobao.com.
 */
public class StockStatServerTest {
	private PlatformServer top;
	private PlatformServer qimen;

	@Before
	public void start() throws Exception {
		AliO2OServerTest.rows();
		// Only page 1 lists item 5001. Any method other than the onsale lookup gets sku 7001 with
		// quantity 3.
		top = new PlatformServer("/router/rest", p -> "taobao.items.onsale.get".equals(p.get("method"))
				? "{\"items_onsale_get_response\":{" + ("1".equals(p.get("page_no"))
						? "\"items\":{\"item\":[{\"num_iid\":5001,\"outer_id\":\"123456\"}]}" : "\"total_results\":1") + "}}"
				: "{\"item_skus_get_response\":{\"skus\":{\"sku\":[{\"num_iid\":5001,\"outer_id\":\"12345601\","
						+ "\"quantity\":3,\"sku_id\":7001}]}}}");
		qimen = new PlatformServer("127.0.0.13", 80, "/router/qimen/service", p -> AliO2OServerTest.STOCK_4);
		run(RMSDB, "UPDATE V_TABLETYPELIST SET url = ?", top.url());
	}

	@After
	public void stop() throws Exception {
		top.stop();
		qimen.stop();
		AliO2OServerTest.removeRows();
		sql(RMSDB, "DELETE FROM NetStockOfSku", "DELETE FROM AliStockOfSku");
	}

	private static TableTypeList tableType() {
		Params params = new Params();
		params.add("tabletype", 1, "T");
		return ZDirectServiceManager.getNetSaleOutService().tableTypeList_get(params);
	}

	/**
	 * Columns in order: table type, goods and barcode, then the platform item and sku ids, isvalid
	 * and stockAmount.
	 */
	private static String netStock() throws Exception {
		return sql(RMSDB, "SELECT CONCAT_WS(' ', tabletype, goo_id, goodsid, goo_id_out, goodsid_out, isvalid, stockAmount) "
				+ "FROM NetStockOfSku");
	}

	@Test
	public void statSkuByAllKeepsTheStockOfEachSkuOnSale() throws Exception {
		new StockStatServer().statSkuByAll(tableType(), 1);
		assertEquals("T 123456 12345601 5001 7001 1 3", netStock());
		// isvalid 1 and stock 3 come from the sku lookup, and Qimen is never asked.
		assertTrue(qimen.received.isEmpty());

		// An O2O goods (V_ALI_GOODS) takes its warehouse stock from Qimen instead: 4.
		sql(RMSDB, "INSERT INTO V_ALI_GOODS VALUES ('12345601', '12345601', '5001', '7001')");
		new StockStatServer().statSkuByNumiid(tableType(), "5001", 1);
		// Restating item 5001 replaces the row: isvalid 0 and stock 4 from Qimen.
		assertEquals("T 123456 12345601 5001 7001 0 4", netStock());
		assertTrue(qimen.received.get(0).get("body").contains("<warehouseId>GZW001</warehouseId>"));
	}

	@Test
	public void statAliSkuByNumiidKeepsTheStoreStockOfAShopCode() throws Exception {
		sql(RMSDB, "INSERT INTO V_ALI_SHOP_STOCK VALUES ('STORE', '9002', '5001', '12345601', '7001', 'UNCERTAINTY', 3, 'S002')");

		// The lowercase shop code s002 still finds store S002 and is reported in capitals.
		String msg = new StockStatServer().statAliSkuByNumiid(tableType(), "s002", "12345601", 2).getMsg();

		assertTrue(msg, msg.contains("店号S002[12345601]库存拉取成功"));
		// The stored quantity 4 is Qimen's, replacing the 3 in V_ALI_SHOP_STOCK.
		assertEquals("9002 123456 12345601 5001 7001 4", sql(RMSDB, "SELECT CONCAT_WS(' ', storeId, goo_id, barcode, "
				+ "itemId, skuId, quantity) FROM AliStockOfSku"));
		// Not an O2O store: nothing asked.
		assertEquals("[S999]该店号不是阿里自提门店", new StockStatServer().statAliSkuByNumiid(tableType(), "S999", "", 2).getMsg());
		// Still one Qimen request, so the S999 call asked nothing.
		assertEquals(1, qimen.received.size());
	}

	@Test
	public void theRunnablesTakeOneEntryARunFromTheLast() throws Exception {
		sql(RMSDB, "INSERT INTO V_ALI_SHOP_STOCK VALUES ('STORE', '9002', '5001', '12345601', '7001', 'UNCERTAINTY', 3, 'S002'), "
				+ "('STORE', '9003', '5001', '12345601', '7001', 'UNCERTAINTY', 2, 'S003')");
		ShopStockStatThread shops = new ShopStockStatThread(ZDirectServiceManager.getTaobaoService().v_ali_o2oShop_list("_UP"));
		shops.run();
		shops.run();
		// Each run takes one store from the end of the list: 9003 first, then 9002.
		assertTrue(qimen.received.get(0).get("body").contains("<warehouseId>9003</warehouseId>"));
		assertTrue(qimen.received.get(1).get("body").contains("<warehouseId>9002</warehouseId>"));

		Result types = new Result(Arrays.asList((Object) tableType(), tableType()));
		StockStatThread stat = new StockStatThread(types, 1);
		stat.run();
		stat.run();
		assertEquals("T 123456 12345601 5001 7001 1 3", netStock());
		// Two runs over the same type leave one NetStockOfSku row and send six requests, three per
		// run.
		assertEquals(6, top.received.size());

		// Emptied so the goods runnable must rebuild the list.
		sql(RMSDB, "DELETE FROM v_t_goodslist");
		TGoodsListThread goods = new TGoodsListThread(types, 1);
		goods.run();
		goods.run();
		assertEquals("1 123456 12345601 5001 7001 1", sql(RMSDB, "SELECT CONCAT_WS(' ', COUNT(*), MAX(goo_id), MAX(barcode), "
				+ "MAX(itemId), MAX(sku_id), MAX(isvalid)) FROM v_t_goodslist WHERE tableType = 'T'"));
		// Two more runs rebuild a single row for T and add six requests, twelve in all.
		assertEquals(12, top.received.size());
	}
}
