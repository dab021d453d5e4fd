/*
 * Saves cart lines through NetSaleCartDao.netSaleCart_save and reads NetSaleCart back for customer
 * zzt40c1, whose rows remove deletes. PO_RESULT is the string "0" on success, and "1" on refusal
 * together with a PO_MESSAGE.
 */
package com.privevel.model.dao.impl;

import static testsupport.Db.RMSDB;
import static testsupport.Db.sql;
import static org.junit.Assert.assertEquals;

import java.sql.SQLException;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

import com.privevel.model.entity.NetSaleCart;

/** NSFDATA.SF_NETSALE_TB.P_ADDCART through NetSaleCartDao.netSaleCart_save (its own prepareCall by names). */
public class NetSaleCartDaoTest {
	private static final String CUS = "zzt40c1";

	@After
	public void remove() throws SQLException {
		sql(RMSDB, "DELETE FROM NetSaleCart WHERE cus_id = '" + CUS + "'");
	}

	@Test
	public void addCartWritesTheRowAndAddsToItsAmount() throws SQLException {
		NetSaleCart cart = new NetSaleCart();
		cart.setCus_id(CUS);
		cart.setSession_id("wczzt40");
		cart.setGoo_id("ZZ4001");
		cart.setGoodsid("ZZ400101");
		cart.setBarcode("ZZ400101");
		cart.setAmount(2);
		cart.setCartStatus(1);
		cart.setClientTypeId(1);
		cart.setPrice(99.5);
		NetSaleCartDao dao = new NetSaleCartDao();
		Map<String, Object> out = dao.netSaleCart_save(cart);
		assertEquals("0", out.get("PO_RESULT"));
		cart.setAmount(3);
		// A second save for the same customer and goods adds 3 to the stored 2, so there is still
		// one row, now with amount 5.
		assertEquals("0", dao.netSaleCart_save(cart).get("PO_RESULT"));
		// COUNT(*) of 1 shows there is a single row, so each MAX simply reads that row's value.
		assertEquals("1 ZZ4001 ZZ400101 5 1 99.5", sql(RMSDB, "SELECT CONCAT_WS(' ', COUNT(*), MAX(goo_id), MAX(barcode), "
				+ "MAX(amount), MAX(cartStatus), MAX(price)) FROM NetSaleCart WHERE cus_id = '" + CUS + "'"));

		// No amount: refused with a message, the row unchanged.
		cart.setAmount(0);
		out = dao.netSaleCart_save(cart);
		assertEquals("1", out.get("PO_RESULT"));
		assertEquals("商品或数量有误", out.get("PO_MESSAGE"));
		// The refused save leaves the amount at 5.
		assertEquals("5", sql(RMSDB, "SELECT amount FROM NetSaleCart WHERE cus_id = '" + CUS + "'"));
	}
}
