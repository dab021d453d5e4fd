/*
 * Checks that staging the same platform order twice through NetSaleOutDao.importNetSaleOut leaves
 * one set of rows, not two. The test builds an order with one sale line and one payment item,
 * imports it twice, and checks the rows in the four staging tables for that order id. Every query
 * keys on ORDER. After each test, the rows for ORDER are deleted from all four tables so the next
 * run starts empty.
 */
package com.privevel.model.dao.impl;

import static testsupport.Db.RMSDB;
import static testsupport.Db.sql;
import static org.junit.Assert.assertEquals;

import java.sql.SQLException;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

import com.privevel.model.entity.NetSaleOut;
import com.privevel.model.entity.NetSalePaysItemOut;
import com.privevel.model.entity.NetSalePaysOut;
import com.privevel.model.entity.NetSalesOut;

/** NSFDATA.SF_NETSALE_OUT (staging of a platform order) through NetSaleOutDao.importNetSaleOut, on the local nsfdata database. */
public class NetSaleOutDaoTest {
	/**
	 * Order id shared by the test and the cleanup, so the deletes remove exactly the rows the
	 * import wrote.
	 */
	private static final String ORDER = "zzt43o1";

	@After
	public void remove() throws SQLException {
		for (String table : new String[] { "netsale_out", "netsales_out", "netsalepays_out", "netsalepaysitem_out" }) {
			sql(RMSDB, "DELETE FROM " + table + " WHERE tb_ord_id = '" + ORDER + "'");
		}
	}

	@Test
	public void importNetSaleOutStagesTheOrderAgainWithoutDoublingIt() throws Exception {
		NetSaleOut order = new NetSaleOut();
		order.setTb_ord_id(ORDER);
		order.setMallid("2");
		order.setTabletype("T");
		order.setConsignee("Wang");
		NetSalesOut line = new NetSalesOut();
		line.setTb_ord_id(ORDER);
		line.setMallid("2");
		line.setGoodsid("12345601");
		line.setSaleamount(2);
		order.getNetTempSales_list().add(line);
		NetSalePaysOut pays = new NetSalePaysOut();
		pays.setTb_ord_id(ORDER);
		pays.setMallid("2");
		NetSalePaysItemOut pay = new NetSalePaysItemOut();
		pay.setTb_ord_id(ORDER);
		pay.setMallid("2");
		pay.setPaymoney(99.5);
		pays.getNetSalePaysItemOut_list().add(pay);
		order.setNetSalePaysOut(pays);

		// Both passes must report "true" and a Long zero PO_RESULT, so a repeat import is not
		// reported as a failure. The counts below show whether it added rows.
		for (int i = 0; i < 2; i++) {
			Map<String, Object> out = new NetSaleOutDao().importNetSaleOut(order, "2");
			assertEquals("true", out.get("isSuccess"));
			assertEquals(0L, out.get("PO_RESULT"));
		}
		assertEquals("Wang T", sql(RMSDB, "SELECT CONCAT_WS(' ', consignee, tabletype) FROM netsale_out WHERE tb_ord_id = '" + ORDER + "'"));
		// "1 2" is one line row whose saleamount sums to the 2 set above; a doubled import would
		// read "2 4".
		assertEquals("1 2", sql(RMSDB, "SELECT CONCAT_WS(' ', COUNT(*), SUM(saleamount)) FROM netsales_out WHERE tb_ord_id = '" + ORDER + "'"));
		assertEquals("1", sql(RMSDB, "SELECT COUNT(*) FROM netsalepays_out WHERE tb_ord_id = '" + ORDER + "'"));
		// One payment item whose paymoney sums to the 99.5 set above; a second copy would make it
		// "2 199.0".
		assertEquals("1 99.5", sql(RMSDB, "SELECT CONCAT_WS(' ', COUNT(*), SUM(paymoney)) FROM netsalepaysitem_out WHERE tb_ord_id = '" + ORDER + "'"));
	}
}
