/*
 * Checks OrderDao.importNetOrder_New. The first import of an order creates its NETORDER head and
 * NETORDERS line with status 1. A second import of the same order throws an exception whose
 * message starts with "203==>", adds no line, and logs code 203 in the egdb error_log under the
 * order id. Cleanup removes the rows from both ERP tables and the error log.
 */
package com.privevel.model.dao.impl;

import static testsupport.Db.RMSDB;
import static testsupport.Db.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.SQLException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

/** NSFDATA.SF_NETGOODS (head, lines, confirmation) through OrderDao.importNetOrder_New, on the local nsfdata database. */
public class OrderDaoTest {
	private static final String ORDER = "zzt42o1";

	@After
	public void remove() throws SQLException {
		sql(RMSDB, "DELETE FROM NETORDERS WHERE ORD_ID = '" + ORDER + "'", "DELETE FROM NETORDER WHERE ORD_ID = '" + ORDER + "'");
		sql("egdb", "DELETE FROM error_log WHERE name = '" + ORDER + "'");
	}

	@Test
	public void importNetOrderNewConfirmsAPaidOrderOnlyOnce() throws Exception {
		Map<String, Object> head = new HashMap<String, Object>();
		head.put("PI_TABLETYPE", "E");
		head.put("PI_TB_ORD_ID", ORDER);
		head.put("PI_CONSIGNEE", "Zhang");
		head.put("PI_O_SHO_ID", "GZW");
		head.put("PI_TB_PAY_TIME", "");
		Map<String, Object> line = new HashMap<String, Object>();
		line.put("PI_TABLETYPE", "E");
		line.put("PI_TB_ORD_ID", ORDER);
		line.put("PI_GOODS_SN", "123456");
		line.put("PI_BARCODE", "12345601");
		line.put("PI_REALPRICE", 80.5);
		line.put("PI_SALEAMOUNT", 2);
		OrderDao dao = new OrderDao();

		// A Long zero in PO_ERRNO is the success result.
		Map<String, Object> out = dao.importNetOrder_New(head, Collections.singletonList(line));
		assertEquals(0L, out.get("PO_ERRNO"));
		assertEquals("1 Zhang GZW", sql(RMSDB, "SELECT CONCAT_WS(' ', STATUSID, CONSIGNEE, SHO_ID) FROM NETORDER WHERE ORD_ID = '" + ORDER + "'"));
		// GOODSID takes PI_BARCODE and GOO_ID1 takes PI_GOODS_SN, followed by the price, the
		// quantity and status 1.
		assertEquals("12345601 123456 80.5 2 1", sql(RMSDB, "SELECT CONCAT_WS(' ', GOODSID, GOO_ID1, REALPRICE, SALEAMOUNT, STATUSID) "
				+ "FROM NETORDERS WHERE ORD_ID = '" + ORDER + "'"));

		// fail throws an AssertionError, which is an Error and not an Exception, so the catch
		// below cannot swallow it. A second import that succeeds still fails the test.
		try {
			dao.importNetOrder_New(head, Collections.singletonList(line));
			fail("imported twice");
		} catch (Exception e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("203==>"));
		}
		// Still one line after the rejected second call, so the duplicate was refused before any
		// line was written.
		assertEquals("1", sql(RMSDB, "SELECT COUNT(*) FROM NETORDERS WHERE ORD_ID = '" + ORDER + "'"));
		// The 203 refusal is logged in egdb, not only thrown.
		assertEquals("203", sql("egdb", "SELECT code FROM error_log WHERE name = '" + ORDER + "'"));
	}
}
