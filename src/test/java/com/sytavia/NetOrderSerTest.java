/*
 * Drives NetOrderSer. An order from the egdb orders tables and its refund are written to the HUB
 * interface tables, each under a batch and log row. An exchange goes to the change tables, and
 * skuList reads the shipments within a time window. Sent rows are marked with in_erp_time, and a
 * marked refund is not sent again. Cleanup finds the hub batches through the interface rows before
 * deleting those rows.
 */
package com.sytavia;

import static testsupport.Db.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.sql.SQLException;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.privevel.model.entity.oracle.CMX_ASNOUT_HEAD_IF_HUB;

/** NetOrderSer hands orders, refunds and exchanges to the HUB interface tables in logged batches, and reads shipments. */
public class NetOrderSerTest {
	/**
	 * Parameterised lookup run with the order id to get the batch the import created.
	 */
	private static final String BATCH = "SELECT BATCH_ID FROM CMX_NETORDER_IF_HUB WHERE TB_ORD_ID = ?";

	@Before
	public void rows() throws SQLException {
		// Clears leftovers first, so the inserts do not collide with an aborted run.
		remove();
		sql("egdb", "INSERT INTO orders (tid, shop, post_fee, receiver_state, receiver_city, receiver_district, receiver_address) "
				+ "VALUES ('zzt11h1','Z11',8,'广东','深圳','南山','科技园')",
				"INSERT INTO order_item (tid, outer_sku_id, num, pf_price, re_price) VALUES ('zzt11h1','12345601',2,100,88)",
				"INSERT INTO order_refund (refund_id, tid, shopcode, orderno, outer_id, outer_sku_id, num, price, zhifuje) "
				+ "VALUES ('zzt11hf','zzt11h1','E','zzt11h1','123456','12345601',1,100,88)");
	}

	@After
	public void remove() throws SQLException {
		// Batches are found by subquery on interface rows that still exist, so these deletes must
		// come first. The log delete then removes every log row whose batch is gone, not only this
		// test's.
		sql("hub", "DELETE FROM CMX_HUB_IF_BATCH WHERE BATCH_ID IN (SELECT BATCH_ID FROM CMX_NETORDER_IF_HUB WHERE TB_ORD_ID LIKE 'zzt11%' "
				+ "UNION SELECT BATCH_ID FROM CMX_CHANGEGOOD_IF_HUB WHERE ONLINECHANGE_ID = 'zzt11h1')",
				"DELETE FROM CMX_HUB_IF_LOG WHERE BATCH_ID NOT IN (SELECT BATCH_ID FROM CMX_HUB_IF_BATCH)",
				"DELETE FROM CMX_NETORDER_IF_HUB WHERE TB_ORD_ID LIKE 'zzt11%'", "DELETE FROM CMX_NETORDERS_IF_HUB WHERE TB_ORD_ID LIKE 'zzt11%'",
				"DELETE FROM CMX_CHANGEGOODITEM_IF_HUB WHERE BATCH_ID IN (SELECT BATCH_ID FROM CMX_CHANGEGOOD_IF_HUB WHERE ONLINECHANGE_ID = 'zzt11h1')",
				"DELETE FROM CMX_CHANGEGOOD_IF_HUB WHERE ONLINECHANGE_ID = 'zzt11h1'",
				"DELETE FROM CMX_ASNOUT_HEAD_IF_HUB WHERE BOL_NO = 'zzt11b'", "DELETE FROM CMX_ASNOUT_DETAIL_IF_HUB WHERE BOL_NO = 'zzt11b'");
		sql("egdb", "DELETE FROM orders WHERE tid = 'zzt11h1'", "DELETE FROM order_item WHERE tid = 'zzt11h1'",
				"DELETE FROM order_refund WHERE tid = 'zzt11h1'");
	}

	@Test
	public void anOrderAndARefundGoToTheHubEachInALoggedBatchAndAreMarked() throws SQLException {
		NetOrderSer ser = new NetOrderSer();
		ser.importNetOrder("zzt11h1");
		Object batch = testsupport.Db.run("hub", BATCH, "zzt11h1");
		// TABLETYPE is the shop Z11 and IMPORT_TYPE is O2O. The address joins state, city,
		// district and street with no separator. The line carries the barcode, 123456, quantity 2
		// and the same batch.
		assertEquals("Z11 O2O 广东深圳南山科技园 12345601 123456 2 " + batch, sql("hub", "SELECT CONCAT_WS(' ', o.TABLETYPE, o.IMPORT_TYPE, "
				+ "o.CONSIGNEEADDRESS, s.GOODSID, s.GOO_ID1, s.SALEAMOUNT, s.BATCH_ID) FROM CMX_NETORDER_IF_HUB o "
				+ "JOIN CMX_NETORDERS_IF_HUB s ON s.TB_ORD_ID = o.TB_ORD_ID WHERE o.TB_ORD_ID = 'zzt11h1'"));
		// One batch with status S and count 1, and its log row with flag S.
		assertEquals("S 1 S", sql("hub", "SELECT CONCAT_WS(' ', b.BATCH_STATUS, b.BATCH_COUNT, l.STATUS_FLG) FROM CMX_HUB_IF_BATCH b "
				+ "JOIN CMX_HUB_IF_LOG l ON l.BATCH_ID = b.BATCH_ID WHERE b.BATCH_ID = " + batch));
		// in_erp_time is set on the source order, recording that it was sent.
		assertNotNull(sql("egdb", "SELECT in_erp_time FROM orders WHERE tid = 'zzt11h1'"));

		// No id is passed; the refund is picked up from order_refund.
		ser.refundNetOrder();
		// The refund row's shopcode E becomes TABLETYPE and the original tid becomes
		// ONLINEQUIT_ID, with type 30 and quantity -1 from num 1.
		assertEquals("E zzt11h1 30 -1", sql("hub", "SELECT CONCAT_WS(' ', o.TABLETYPE, o.ONLINEQUIT_ID, o.NETQUITTYPE, s.SALEAMOUNT) "
				+ "FROM CMX_NETORDER_IF_HUB o JOIN CMX_NETORDERS_IF_HUB s ON s.TB_ORD_ID = o.TB_ORD_ID WHERE o.TB_ORD_ID = 'zzt11hf'"));
		assertNotNull(sql("egdb", "SELECT in_erp_time FROM order_refund WHERE refund_id = 'zzt11hf'"));
		ser.refundNetOrder(); // a marked refund is not sent again
		// Still one head row for the refund.
		assertEquals("1", sql("hub", "SELECT COUNT(*) FROM CMX_NETORDER_IF_HUB WHERE TB_ORD_ID = 'zzt11hf'"));
	}

	@Test
	public void anExchangeGoesToTheChangeTables() throws SQLException {
		new NetOrderSer().changeNetOrder("zzt11h1");
		// Head and item are joined by batch, and the exchange line keeps the order's barcode and
		// quantity 2.
		assertEquals("zzt11h1 12345601 2", sql("hub", "SELECT CONCAT_WS(' ', o.TB_ORD_ID, s.GOODSID, s.SALEAMOUNT) FROM CMX_CHANGEGOOD_IF_HUB o "
				+ "JOIN CMX_CHANGEGOODITEM_IF_HUB s ON s.BATCH_ID = o.BATCH_ID WHERE o.ONLINECHANGE_ID = 'zzt11h1'"));
	}

	@Test
	public void skuListReadsTheShipmentsOfTheWindowWithTheirLines() throws SQLException {
		// One shipment head dated inside the window and one detail line.
		sql("hub", "INSERT INTO CMX_ASNOUT_HEAD_IF_HUB (BOL_NO, TO_LOC, LAST_UPDATE_DATE) VALUES ('zzt11b','GZW','2030-01-01 10:00:00')",
				"INSERT INTO CMX_ASNOUT_DETAIL_IF_HUB (BOL_NO, ITEM, SHIP_QTY) VALUES ('zzt11b','12345601',5)");
		List<?> heads = new NetOrderSer().skuList("2030-01-01 00:00:00", "2030-01-01 23:59:59");
		assertEquals(1, heads.size());
		// Each head comes back with its own detail list filled.
		assertEquals(1, ((CMX_ASNOUT_HEAD_IF_HUB) heads.get(0)).getCmx_asnout_detail_if_hubList().size());
	}
}
