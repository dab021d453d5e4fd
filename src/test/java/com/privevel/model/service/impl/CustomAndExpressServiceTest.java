/*
 * Runs two services from the locators against rmsdb. A custom design goes through save, get, edit
 * and delete. An express subscription is saved, marked, and then filled with its track. Only the
 * express row needs the After cleanup, because the design test deletes its own row.
 */
package com.privevel.model.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static testsupport.Db.RMSDB;
import static testsupport.Db.sql;

import org.junit.After;
import org.junit.Test;

import com.privevel.model.entity.Cuspic;
import com.privevel.model.entity.Express;
import com.privevel.model.service.ICustomService;
import com.privevel.model.service.IExpressService;
import com.privevel.spring.ZCacheServiceManager;
import com.privevel.spring.ZDirectServiceManager;

import professor.common.util.Params;

/** Custom designs (ICustomService) and express tracking (IExpressService) as the locators hand them out, on rmsdb. */
public class CustomAndExpressServiceTest {

	@After
	public void remove() throws Exception {
		sql(RMSDB, "DELETE FROM express WHERE sub_ord_id = 'zzt15s'");
	}

	@Test
	public void aCustomDesignIsSavedEditedAndDeletedOnRmsdb() throws Exception {
		ICustomService service = ZCacheServiceManager.getCustomService();
		// An empty Cuspic is enough to save, and its new id comes back as a String.
		String id = service.cuspic_save(new Cuspic());
		Params params = new Params();
		params.add("id", 1, id);
		Cuspic cuspic = service.cuspic_get(params);
		// Editing the row as read back reports one row.
		assertEquals(1, service.cuspic_edit(cuspic));
		assertEquals(1, service.cuspic_del(cuspic.getId()));
		// After the delete, no row with that id is left.
		assertNull(sql(RMSDB, "SELECT id FROM cuspic WHERE id = " + id));
	}

	@Test
	public void anExpressSubscriptionIsMarkedThenFilledWithItsTrack() throws Exception {
		IExpressService service = ZDirectServiceManager.getExpressService();
		Express express = new Express();
		express.setSub_ord_id("zzt15s");
		// The save returns the sub_ord_id it was given.
		assertEquals("zzt15s", service.subsceibeOrder_save(express));
		// The text "null" as content marks the subscription only.
		express.setExpressContent("null");
		express.setSubscribeStatus(1);
		assertEquals(1, service.orderStatus_update(express));
		express.setExpressContent("[{\"context\":\"签收\"}]");
		// A reason containing an apostrophe must come back unchanged in the final check.
		express.setReason("O'K");
		express.setStatus("3");
		assertEquals(1, service.orderStatus_update(express));
		Params params = new Params();
		params.add("sub_ord_id", 1, "zzt15s");
		Express stored = service.subOrderExpress_get(params);
		// The second update keeps subscribeStatus 1 and stores status 3, the reason and the track
		// content as given.
		assertEquals("1 3 O'K [{\"context\":\"签收\"}]", stored.getSubscribeStatus() + " " + stored.getStatus() + " " + stored.getReason() + " " + stored.getExpressContent());
	}
}
