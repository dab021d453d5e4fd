/*
 * Runs two NetGoodsDao calls against local rows. update_change_order takes a return number and
 * writes a state onto the order that the return points to. is_inner_employee maps a card to its
 * staff userId. setUp links return zzt44r1 to order zzt44o1 with return_goods 0, and remove
 * deletes them and the staff row.
 */
package com.privevel.model.dao.impl;

import static testsupport.Db.RMSDB;
import static testsupport.Db.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.sql.SQLException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * SFEG.P_ORDER_CHANGE through NetGoodsDao.update_change_order and NSFDATA.SF_WECHAT.GETUSERID through
 * is_inner_employee, on the local databases.
 */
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
		sql(RMSDB, "DELETE FROM V_O2OSHOP_USERS WHERE userId = 'ZZT44U'");
	}

	@Test
	public void updateChangeOrderSetsTheReturnStateOfTheOrderOfAReturn() throws SQLException {
		// The return number is resolved through eb_return_info to order zzt44o1, whose
		// return_goods goes from 0 to 6.
		new NetGoodsDao().update_change_order(RETURN, "6");
		assertEquals("6", sql("egdb", "SELECT return_goods FROM eb_order_info WHERE order_sn = '" + ORDER + "'"));
	}

	@Test
	public void isInnerEmployeeGivesTheStaffAccountOfACard() throws Exception {
		sql(RMSDB, "INSERT INTO V_O2OSHOP_USERS (userId, curcusid, sho_id) VALUES ('ZZT44U', 'zzt44c', 'S1')");
		// A card with a V_O2OSHOP_USERS row gives that row's userId, and a card without one gives
		// null.
		assertEquals("ZZT44U", new NetGoodsDao().is_inner_employee("zzt44c"));
		assertNull(new NetGoodsDao().is_inner_employee("zzt44x"));
	}
}
