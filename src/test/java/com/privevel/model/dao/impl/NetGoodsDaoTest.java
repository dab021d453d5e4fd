package com.privevel.model.dao.impl;

import static testsupport.Db.sql;
import static org.junit.Assert.assertEquals;

import java.sql.SQLException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** SFEG.P_ORDER_CHANGE through NetGoodsDao.update_change_order, on the local sfeg database. */
public class NetGoodsDaoTest {
	private static final String ORDER = "zzt44o1";
	private static final String RETURN = "zzt44r1";

	@Before
	public void orders() throws SQLException {
		sql("egdb", "INSERT INTO eb_order_info (order_sn, return_goods) VALUES ('" + ORDER + "', 0)",
				"INSERT INTO eb_return_info (return_sn, order_sn) VALUES ('" + RETURN + "', '" + ORDER + "')");
	}

	@After
	public void remove() throws SQLException {
		sql("egdb", "DELETE FROM eb_order_info WHERE order_sn = '" + ORDER + "'",
				"DELETE FROM eb_return_info WHERE return_sn = '" + RETURN + "'");
	}

	@Test
	public void updateChangeOrderSetsTheReturnStateOfTheOrderOfAReturn() throws SQLException {
		new NetGoodsDao().update_change_order(RETURN, "6");
		assertEquals("6", sql("egdb", "SELECT return_goods FROM eb_order_info WHERE order_sn = '" + ORDER + "'"));
	}
}
