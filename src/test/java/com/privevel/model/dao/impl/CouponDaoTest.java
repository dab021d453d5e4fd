/*
 * Calls CouponDao.linkSendCoupon for customer zzt41c1 with the coupon type zzt41t, which is
 * inserted before each test, and reads the coupon back from V_COUPON. remove deletes the type and
 * that customer's coupons.
 */
package com.privevel.model.dao.impl;

import static testsupport.Db.RMSDB;
import static testsupport.Db.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.sql.SQLException;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** NSFDATA.SF_COUPON.P_LINKSENDCOUPON through CouponDao.linkSendCoupon, on the local nsfdata database. */
public class CouponDaoTest {
	private static final String CUS = "zzt41c1";

	@Before
	public void couponType() throws SQLException {
		sql(RMSDB, "INSERT INTO coupontype (typeId, name, money, leastMoney, validDays) VALUES ('zzt41t', 'zz', 10, 100, 30)");
	}

	@After
	public void remove() throws SQLException {
		sql(RMSDB, "DELETE FROM coupontype WHERE typeId = 'zzt41t'", "DELETE FROM V_COUPON WHERE sendCustomerId = '" + CUS + "'");
	}

	@Test
	public void linkSendCouponGivesTheCustomerACouponOfTheType() throws Exception {
		CouponDao dao = new CouponDao();
		Map<String, Object> out = dao.linkSendCoupon(CUS, "zzt41t");
		// PO_RESULT comes back as a Long, 0 here, and PO_COUPONCODE holds the new coupon's code,
		// which the query below looks up.
		assertEquals(0L, out.get("PO_RESULT"));
		String code = (String) out.get("PO_COUPONCODE");
		// The coupon copies the type's name, money and leastMoney, gets receipt shop GZW, and runs
		// for validDays (30) days from validBegin to validEnd.
		assertEquals("zz 10 100 GZW 30", sql(RMSDB, "SELECT CONCAT_WS(' ', name, money, leastMoney, receiptShopId, "
				+ "DATEDIFF(validEnd, validBegin)) FROM V_COUPON WHERE sendCustomerId = '" + CUS + "' AND code = '" + code + "'"));

		// An unknown type sends nothing.
		out = dao.linkSendCoupon(CUS, "zzt41none");
		// Result 1 with no code, and the customer still has only the coupon from the first call.
		assertEquals(1L, out.get("PO_RESULT"));
		assertNull(out.get("PO_COUPONCODE"));
		assertEquals("1", sql(RMSDB, "SELECT COUNT(*) FROM V_COUPON WHERE sendCustomerId = '" + CUS + "'"));
	}
}
