/*
 * Tests the O2O store service against a stub platform server (testsupport.PlatformServer). The
 * stub records each request's parameters in received and answers through the reply function, which
 * a test can swap at any point. rows() seeds table type "T" with its keys, one goods (item 5001,
 * barcode 12345601) and the known stores 9002 and 9003, and removeRows() empties the tables
 * involved entirely. A test seeds waiting rows and calls the service, then checks the answer, the
 * requests in the order they were sent, and the tables left behind.
 */
package com.privevel.core.impl.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testsupport.Db.RMSDB;
import static testsupport.Db.sql;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import testsupport.PlatformServer;

import com.privevel.core.inf.order.IAliO2OServer;
import com.privevel.model.entity.TableTypeList;
import com.privevel.model.entity.alio2o.AliGoods;
import com.privevel.model.entity.alio2o.AliInitShopThread;
import com.privevel.model.entity.alio2o.AliShopStatThread;
import com.privevel.spring.ZDirectServiceManager;

import professor.common.util.Params;
import professor.utils.bean.Returned;

/**
 * The Tmall O2O stores and their stock through AliO2OServer as ZDirectServiceManager gives it, its Qimen
 * calls answered at qimen.api.taobao.com (127.0.0.13 by the test hosts file), on the table type "T" of the rows.
 */
public class AliO2OServerTest {
	/**
	 * A success reply carrying storeId 9001, which storeCreate records as the new store's id.
	 */
	static final String OK = "<response><flag>success</flag><message>ok</message><storeId>9001</storeId></response>";
	/**
	 * One store, 9002, holding 4 of outerId 12345601.
	 */
	public static final String STOCK_4 = "<response><flag>success</flag><stores><store><warehouseId>9002</warehouseId>"
			+ "<storeInventories><storeInventory><itemId>5001</itemId><outerId>12345601</outerId><skuId>7001</skuId>"
			+ "<quantityDetails><quantityDetail><quantity>4</quantity></quantityDetail></quantityDetails>"
			+ "</storeInventory></storeInventories></store></stores></response>";

	private final IAliO2OServer server = ZDirectServiceManager.getAliO2OServer();
	private PlatformServer qimen;
	/**
	 * Answers OK to every request until a test assigns another function.
	 */
	private Function<Map<String, String>, String> reply = p -> OK;

	/** The Ali table type "T" and one goods of it (item 5001, sku 7001, barcode 12345601) bound to store 9002. */
	public static void rows() throws Exception {
		sql(RMSDB, "INSERT INTO V_TABLETYPELIST (tabletype, tabletypename, appkey, secret, token, sellerid, mallid, "
				+ "in_use, incStock_lock, percent, safe_num) VALUES ('T', '天猫', 'k1', 'sec', 'tok', '2200', '2', 1, 0, 80, 1)",
				"INSERT INTO v_t_goodslist (goo_id, goodsId, barcode, itemId, sku_id, isvalid, tableType) "
						+ "VALUES ('123456', '12345601', '12345601', '5001', '7001', 1, 'T')",
				"INSERT INTO V_ALI_O2OSHOP_UP (storeId, storeCode, storeName) VALUES ('9002', 'S002', '二店'), "
						+ "('9003', 'S003', '三店')");
	}

	public static void removeRows() throws Exception {
		sql(RMSDB, "DELETE FROM V_TABLETYPELIST WHERE tabletype = 'T'", "DELETE FROM v_t_goodslist",
				"DELETE FROM V_ALI_O2OSHOP_ADD", "DELETE FROM V_ALI_O2OSHOP_DEL", "DELETE FROM V_ALI_O2OSHOP_UP",
				"DELETE FROM V_ALI_O2OGOODS_ADD", "DELETE FROM ALI_O2O_LOG",
				"DELETE FROM V_ALI_SHOP_STOCK", "DELETE FROM V_ALI_CORP_STOCK", "DELETE FROM V_ALI_GOODS");
	}

	@Before
	public void start() throws Exception {
		rows();
		// Passing p -> reply.apply(p) instead of reply itself makes the stub read the field at
		// each request, so a test can swap replies after start.
		qimen = new PlatformServer("127.0.0.13", 80, "/router/qimen/service", p -> reply.apply(p));
	}

	@After
	public void stop() throws Exception {
		qimen.stop();
		removeRows();
	}

	/**
	 * Loads the table type "T" row, with its keys and seller id, through the net-sale-out service.
	 */
	private TableTypeList shop() {
		Params params = new Params();
		params.add("tabletype", 1, "T");
		return ZDirectServiceManager.getNetSaleOutService().tableTypeList_get(params);
	}

	@Test
	public void storeCreateSendsEachWaitingStoreAndKeepsThePlatformsStoreId() throws Exception {
		sql(RMSDB, "INSERT INTO V_ALI_O2OSHOP_ADD (storeCode, storeName, storeType, storeStatus, province, city, area, "
				+ "address) VALUES ('S001', '一店', 'STORE', 'NORMAL', '广东', '广州', '天河', '体育西路1号')");

		Returned returned = server.storeCreate();

		assertEquals("新增成功的门店==>[storeId:9001][ok]", returned.getMsg());
		// The create request carries the method name, the type's app key, its sellerid as
		// customerId, and the store's fields in an XML body.
		Map<String, String> sent = qimen.received.get(0);
		assertEquals("taobao.qimen.store.create", sent.get("method"));
		assertEquals("k1", sent.get("app_key"));
		assertEquals("2200", sent.get("customerId"));
		assertTrue(sent.get("body").contains("<storeCode>S001</storeCode>"));
		assertTrue(sent.get("body").contains("<detailAddress>体育西路1号</detailAddress>"));
		// The store has left the waiting list and is known under the id the platform gave.
		assertEquals("9001", sql(RMSDB, "SELECT storeId FROM V_ALI_O2OSHOP_UP WHERE storeCode = 'S001'"));
		assertEquals("0", sql(RMSDB, "SELECT COUNT(*) FROM V_ALI_O2OSHOP_ADD"));
		// Nothing waiting: false.
		assertFalse(server.storeCreate().isSuccess());
	}

	@Test
	public void aRefusedStoreStaysWaitingWithThePlatformsMessage() throws Exception {
		sql(RMSDB, "INSERT INTO V_ALI_O2OSHOP_ADD (storeCode, storeName) VALUES ('S001', '一店')");
		// A failure reply without a storeId.
		reply = p -> "<response><flag>failure</flag><message>门店已存在</message></response>";

		// The message shows storeId null because the failure reply carries none. The store stays
		// waiting, and a log row records ADD, F and the platform's message.
		assertEquals("新增失败的门店==>[storeId:null][门店已存在]", server.storeCreate().getMsg());
		assertEquals("1", sql(RMSDB, "SELECT COUNT(*) FROM V_ALI_O2OSHOP_ADD"));
		assertEquals("ADD F 门店已存在", sql(RMSDB, "SELECT CONCAT_WS(' ', actiontype, result, err_message) FROM ALI_O2O_LOG"));
	}

	@Test
	public void updateDeleteAndBindSendOneCallAWaitingRow() throws Exception {
		sql(RMSDB, "INSERT INTO V_ALI_O2OSHOP_DEL (storeId, storeCode) VALUES ('9003', 'S003')",
				"INSERT INTO V_ALI_O2OGOODS_ADD (itemId, goo_id, storeIds, sho_ids) VALUES ('5001', '123456', '9002,9003', 'S002,S003')");

		// storeUpdate sends one call per known store, 9002 and 9003, as requests 0 and 1, so the
		// delete is request 2 and the binding request 3.
		assertEquals("更新成功的门店==>[storeId:9002][ok],[storeId:9003][ok]", server.storeUpdate().getMsg());
		assertEquals("删除成功的门店==>[storeId:9003][ok]", server.storeDelete().getMsg());
		assertEquals("商品关联绑定/解绑成功的门店==>[storeIds:9002,9003][ok]", server.itemStoreAdd().getMsg());

		assertEquals("taobao.qimen.store.update", qimen.received.get(0).get("method"));
		assertEquals("taobao.qimen.store.delete", qimen.received.get(2).get("method"));
		assertEquals("taobao.qimen.itemstore.banding", qimen.received.get(3).get("method"));
		// The binding lists each store id from the comma-separated storeIds column.
		assertTrue(qimen.received.get(3).get("body").contains("<storeIds><storeId>9002</storeId><storeId>9003</storeId></storeIds>"));
		// The deleted store is gone from the known stores; the goods is bound at both of its shops.
		assertEquals("S002", sql(RMSDB, "SELECT GROUP_CONCAT(storeCode) FROM V_ALI_O2OSHOP_UP"));
		assertEquals("0", sql(RMSDB, "SELECT COUNT(*) FROM V_ALI_O2OGOODS_ADD"));
		// One log row for each shop code in sho_ids.
		assertEquals("S002,S003", sql(RMSDB, "SELECT GROUP_CONCAT(sho_id ORDER BY sho_id) FROM ALI_O2O_LOG WHERE goo_id = '123456'"));
	}

	@Test
	public void queryInventoryBySkuReadsTheQuantityOfAOneStoreReply() {
		reply = p -> STOCK_4;
		// The arguments are the store, the item id and the barcode, and the reply's quantity of 4
		// becomes msg.
		Returned returned = server.queryInventoryBySku(shop(), "9002", "5001", "12345601");
		assertTrue(returned.isSuccess());
		assertEquals("4", returned.getMsg());
		assertTrue(qimen.received.get(0).get("body").contains("<warehouseType>STORE</warehouseType>"));

		// No stores in the reply: the stock was never initialised there.
		reply = p -> "<response><flag>success</flag><stores></stores></response>";
		returned = server.queryInventoryBySku(shop(), "GZW001", "5001", "12345601");
		assertFalse(returned.isSuccess());
		assertTrue(returned.getMsg().contains("cannot find inventory of outerId"));
		// A refusal passes the platform's message on.
		reply = p -> "<response><flag>failure</flag><message>无权限</message></response>";
		// updateQuantityByIncrement answers with a plain string: error999 followed by the
		// platform's message.
		assertEquals("error999无权限", server.updateQuantityByIncrement(shop(), "GZW001", "5001", "12345601"));
	}

	@Test
	public void storeitemQueryReadsEveryPageUntilThePlatformSaysNoMore() throws Exception {
		// Page 1 yields item 5001, and any later page gets a failure, which ends the paging.
		reply = p -> p.get("body").contains("<page>1</page>")
				? "<response><flag>success</flag><itemIds><itemId>5001</itemId></itemIds></response>"
				: "<response><flag>failure</flag><message>no more</message></response>";

		Returned returned = server.storeitemQuery(shop(), "9002");

		assertTrue(returned.isSuccess());
		assertEquals(1, returned.getList().size());
		// The reply holds only item 5001; goodsId 12345601 comes from the seeded v_t_goodslist
		// row.
		assertEquals("12345601", ((AliGoods) returned.getList().get(0)).getGoodsId());
		// Two requests: page 1, then page 2, whose failure ends the loop.
		assertEquals(2, qimen.received.size());
	}

	@Test
	public void theStoreRunnablesTakeOneStoreARunFromTheLast() throws Exception {
		// No goods bound to either store: AliInitShopThread asks for each store's goods and has nothing to reset.
		reply = p -> "<response><flag>failure</flag><message>no more</message></response>";
		AliInitShopThread init = new AliInitShopThread(ZDirectServiceManager.getTaobaoService().v_ali_o2oShop_list("_UP"));
		init.run();
		init.run();
		init.run();
		// Three runs over the two known stores make two requests, 9003 first and then 9002, and
		// the third run sends nothing.
		assertEquals(2, qimen.received.size());
		assertTrue(qimen.received.get(0).get("body").contains("<storeId>9003</storeId>"));
		assertTrue(qimen.received.get(1).get("body").contains("<storeId>9002</storeId>"));

		// AliShopStatThread (type 2, update) asks the platform for the stock of each store that has stock rows.
		qimen.received.clear();
		reply = p -> STOCK_4;
		sql(RMSDB, "INSERT INTO V_ALI_SHOP_STOCK (warehouseType, warehouseId, itemId, outerId, skuId, inventoryType, "
				+ "quantity) VALUES ('STORE', '9002', '5001', '12345601', '7001', 'UNCERTAINTY', 3), "
				+ "('STORE', '9003', '5001', '12345601', '7001', 'UNCERTAINTY', 2)");
		// Built over the same store list, its two runs query 9003 and then 9002, the stores with
		// stock rows.
		AliShopStatThread stat = new AliShopStatThread(ZDirectServiceManager.getTaobaoService().v_ali_o2oShop_list("_UP"), 2);
		stat.run();
		stat.run();
		// The filter keeps inventory queries alone, so any other calls the runs make do not shift
		// the indices.
		List<Map<String, String>> queries = qimen.received.stream()
				.filter(p -> "taobao.qimen.storeinventory.itemquery".equals(p.get("method"))).collect(Collectors.toList());
		assertEquals(2, queries.size());
		assertTrue(queries.get(0).get("body").contains("<warehouseId>9003</warehouseId>"));
		assertTrue(queries.get(1).get("body").contains("<warehouseId>9002</warehouseId>"));
	}

	@Test
	public void initStockNumbersEachLineWithANewBill() throws Exception {
		// Two stock lines of store 9002 go out in one initStock request.
		sql(RMSDB, "INSERT INTO V_ALI_SHOP_STOCK (warehouseType, warehouseId, itemId, outerId, skuId, inventoryType, "
				+ "quantity) VALUES ('STORE', '9002', '5001', '12345601', '7001', 'UNCERTAINTY', 3), "
				+ "('STORE', '9002', '5001', '12345602', '7002', 'UNCERTAINTY', 2)");

		Returned returned = server.initStock(shop(), "9002", 2, null);

		assertEquals("初始化库存成功的门店==>[storeId:9002,message:ok]", returned.getMsg());
		// Each line carries its own billNum, and the first two found must differ.
		Matcher bills = Pattern.compile("<billNum>(\\d+)</billNum>").matcher(qimen.received.get(0).get("body"));
		assertTrue(bills.find());
		String first = bills.group(1);
		assertTrue(bills.find());
		assertFalse(first.equals(bills.group(1)));
	}

	@Test
	public void queryItemStockQueriesTheWarehouseStockOfOneGoods() {
		AliGoods goods = new AliGoods();
		goods.setItemId("5001");
		goods.setGoodsId("12345601");
		// The query asks warehouse GZW001 for item 5001 as a WAREHOUSE, without a skuId.
		com.Test.queryItemStock(shop(), "GZW001", goods);
		Map<String, String> sent = qimen.received.get(0);
		assertEquals("taobao.qimen.storeinventory.itemquery", sent.get("method"));
		assertTrue(sent.get("body").contains("<warehouseType>WAREHOUSE</warehouseType><warehouseId>GZW001</warehouseId>"));
		assertFalse(sent.get("body").contains("<skuId>"));
	}
}
