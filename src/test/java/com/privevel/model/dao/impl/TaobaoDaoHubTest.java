/*
 * Runs TaobaoDao.importNetOrder on a list holding one hub order and one stray String, and checks
 * the single logged batch it writes. The head and item rows must carry the same BATCH_ID. The
 * batch row must hold the interface id, status S and a count of 1. The log row must hold the
 * publish fields, and its message must name the ClassCastException raised by the stray element.
 * Cleanup looks the batch id up first and then deletes by it.
 */
package com.privevel.model.dao.impl;

import static testsupport.Db.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.SQLException;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

import com.privevel.consts.SysConsts;
import com.privevel.model.entity.oracle.CMX_NETORDERS_IF_HUB;
import com.privevel.model.entity.oracle.CMX_NETORDER_IF_HUB;

/** HUB.CMX_HUB_INTERFACE_PKG (batch and interface log) through TaobaoDao.importNetOrder, on the local hub database. */
public class TaobaoDaoHubTest {
	private static final String ORDER = "zzt47o1";

	@After
	public void remove() throws SQLException {
		// The batch id is read from the head row before any delete, because the batch and log
		// deletes key on it and the head row is removed in the same call.
		String batch = sql("hub", "SELECT BATCH_ID FROM CMX_NETORDER_IF_HUB WHERE TB_ORD_ID = '" + ORDER + "'");
		sql("hub", "DELETE FROM CMX_HUB_IF_BATCH WHERE BATCH_ID = " + batch,
				"DELETE FROM CMX_HUB_IF_LOG WHERE BATCH_ID = " + batch,
				"DELETE FROM CMX_NETORDER_IF_HUB WHERE TB_ORD_ID = '" + ORDER + "'",
				"DELETE FROM CMX_NETORDERS_IF_HUB WHERE TB_ORD_ID = '" + ORDER + "'");
	}

	@Test
	public void importNetOrderRunsOneLoggedBatch() throws SQLException {
		CMX_NETORDER_IF_HUB order = new CMX_NETORDER_IF_HUB();
		order.setTB_ORD_ID(ORDER);
		CMX_NETORDERS_IF_HUB item = new CMX_NETORDERS_IF_HUB();
		item.setTB_ORD_ID(ORDER);
		order.getItemList().add(item);
		// The e_PAY interface id goes into the import and is also the IF_ID expected in the batch
		// and log rows.
		String ifId = SysConsts.E_IFID_NAME.e_PAY.value();
		// the second element is no order: it is left out of the count and its error goes into the log's message
		assertEquals("S", new TaobaoDao().importNetOrder(Arrays.asList(order, "zz"), ifId));

		String batch = sql("hub", "SELECT BATCH_ID FROM CMX_NETORDER_IF_HUB WHERE TB_ORD_ID = '" + ORDER + "'");
		// The item row carries its head's batch id.
		assertEquals(batch, sql("hub", "SELECT BATCH_ID FROM CMX_NETORDERS_IF_HUB WHERE TB_ORD_ID = '" + ORDER + "'"));
		// Count 1 shows that only the real order was counted, although the list has two elements.
		assertEquals(ifId + " S 1", sql("hub", "SELECT CONCAT_WS(' ', IF_ID, BATCH_STATUS, BATCH_COUNT) FROM CMX_HUB_IF_BATCH "
				+ "WHERE BATCH_ID = " + batch));
		// Expected action PUB from EG to HUB, status S and one finished record.
		assertEquals("PUB EG HUB S 1", sql("hub", "SELECT CONCAT_WS(' ', ACTION_TYPE, ORIGIN_SYSTEM, DESTINATION_SYSTEM, STATUS_FLG, "
				+ "FINISH_COUNT) FROM CMX_HUB_IF_LOG WHERE IF_ID = '" + ifId + "' AND BATCH_ID = " + batch));
		assertTrue(sql("hub", "SELECT MESSAGE FROM CMX_HUB_IF_LOG WHERE BATCH_ID = " + batch).contains("ClassCastException"));
	}
}
