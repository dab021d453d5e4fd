/*
 * Calls several back-office services obtained from ZCacheServiceManager, and one from
 * ZDirectServiceManager, each in a short test on its own rows. The rows are keyed by id 15171, the
 * zzt15 prefix or the zzt15c card. Covered are a store guide's sales totals overall and by month,
 * saving and editing chart stats, config rows, price adjust logs, plans and a customer role. The
 * single After method deletes every such row in egdb, its sfeg_log schema and rmsdb, whichever
 * test made it.
 */
package com.privevel.model.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static testsupport.Db.RMSDB;
import static testsupport.Db.sql;

import java.util.Map;

import org.junit.After;
import org.junit.Test;

import com.privevel.model.entity.CfgParamConfig;
import com.privevel.model.entity.OrderStatDay;
import com.privevel.model.entity.Plan;
import com.privevel.model.entity.PriceAdjustLog;
import com.privevel.model.entity.StoreGuide;
import com.privevel.model.service.IChartService;
import com.privevel.model.service.ICustomerService;
import com.privevel.model.service.ILogService;
import com.privevel.model.service.IStoreService;
import com.privevel.model.service.ISystemService;
import com.privevel.model.service.IUserService;
import com.privevel.spring.ZCacheServiceManager;
import com.privevel.spring.ZDirectServiceManager;

import professor.common.util.Params;
import professor.common.util.Result;

/** The back-office services as the locators hand them out, one short run each, on rows of their own. */
public class BackOfficeServicesTest {

	@After
	public void remove() throws Exception {
		sql("egdb", "DELETE FROM store WHERE id = 15171", "DELETE FROM store_guide WHERE id = 15171",
				"DELETE FROM eb_order_info WHERE order_sn LIKE 'zzt15%'", "DELETE FROM eb_return_info WHERE order_sn LIKE 'zzt15%'",
				"DELETE FROM stat_order_day WHERE shop = 'zzt15'", "DELETE FROM cfg_param_config WHERE keyd = 'zzt15'",
				"DELETE FROM sfeg_log.price_adjust_log WHERE goods_sn = 'zzt15'", "DELETE FROM plan WHERE name = 'zzt15'");
		sql(RMSDB, "DELETE FROM customer WHERE curcusid = 'zzt15c'");
	}

	@Test
	public void storeGuideSalesRankTheGuidesPaidOrdersLessTheirReturns() throws Exception {
		// Four orders for guide 15171: three paid (300, 200, 50) and one unpaid 900; o1 has a
		// return of 100 and o2 a return of 0.
		sql("egdb", "INSERT INTO store (id, name, sho_id) VALUES (15171, '滨江店', 'S1517')",
				"INSERT INTO store_guide (id, name, erp_id, store_id) VALUES (15171, '导购乙', 'E1517', 15171)",
				"INSERT INTO eb_order_info (id, order_sn, agents_id, pay_status, sys, goods_amount) VALUES "
						+ "(15171, 'zzt15o1', 15171, 1, 'gu', 300), (15172, 'zzt15o2', 15171, 1, 'gu', 200), (15173, 'zzt15o3', 15171, 0, 'gu', 900), "
						+ "(15174, 'zzt15o4', 15171, 1, 'gu', 50)",
				"INSERT INTO eb_return_info (id, order_sn, goods_amount) VALUES (15171, 'zzt15o1', 100), (15172, 'zzt15o2', 0)");
		IStoreService service = ZCacheServiceManager.getStoreService();
		// The guide is found by "e1517" although its erp_id is stored as "E1517".
		Result result = service.guideSales_list(new Params(), "e1517");
		assertEquals(1, result.getListSize());
		StoreGuide guide = (StoreGuide) result.getList().get(0);
		// zzt15o4 has no return row and counts in full
		assertEquals("E1517 滨江店 3 450.0", guide.getErp_id() + " " + guide.getStore_name() + " " + guide.getTotal_num() + " " + guide.getTotal_sales());

		// By month: the three paid orders of three days of March are one row.
		sql("egdb", "UPDATE eb_order_info SET add_time = 1772409600 + (id - 15171) * 86400 WHERE order_sn LIKE 'zzt15%'");
		result = service.guideSalesByMonth_list(new Params(), "e1517");
		assertEquals(1, result.getListSize());
		guide = (StoreGuide) result.getList().get(0);
		// The monthly row repeats the 3 orders and 450 of the overall rank, now under the month
		// key.
		assertEquals("2026-03 3 450.0", guide.getAdd_time() + " " + guide.getMonthly_num() + " " + guide.getMonthly_sales());
	}

	@Test
	public void chartOrderStatsAreSavedAndEditedByColumnNameOnly() {
		IChartService service = ZCacheServiceManager.getChartService();
		OrderStatDay day = new OrderStatDay();
		day.setShop("zzt15");
		day.setOrder_num(5);
		// The new row's id comes back as a String.
		String id = service.orderStatDay_save(day);
		// A bare column name updates one row.
		assertEquals(1, service.updateOrderStat(Long.parseLong(id), "order_num", "7"));
		// A column argument that is more than a name changes no row, and the read below still
		// shows 7, not 0.
		assertEquals(0, service.updateOrderStat(Long.parseLong(id), "order_num=0,shop", "x"));
		Params params = new Params();
		params.add("id", 1, id);
		assertEquals(7, service.getOrderStatDay(params).getOrder_num());
	}

	@Test
	public void systemConfigRowsAreEditedByColumnValueAndKey() {
		ISystemService service = ZCacheServiceManager.getSystemService();
		CfgParamConfig config = new CfgParamConfig();
		config.setKeyd("zzt15");
		config.setValued("{\"a\":\"1\"}");
		service.cfgParamConfig_save(config);
		// Arguments are column, value and key; the result is the number of rows changed.
		assertEquals(1, service.cfgParamConfig_edit("name", "试用", "zzt15"));
		Params params = new Params();
		params.add("keyd", 1, "zzt15");
		assertEquals("试用", service.cfgParamConfig_get(params).getName());
		assertEquals(1, service.cfgParamConfig_del("zzt15"));
		// After the delete, the get returns null rather than an empty object.
		assertNull(service.cfgParamConfig_get(params));
	}

	@Test
	public void priceAdjustLogsAreWrittenToTheLogDatabase() throws Exception {
		ILogService service = ZCacheServiceManager.getLogService();
		PriceAdjustLog log = new PriceAdjustLog();
		log.setGoods_sn("zzt15");
		log.setNew_pf_price(80);
		service.priceAdjustLog_save(log);
		Params params = new Params();
		params.add("goods_sn", 1, "zzt15");
		assertEquals(1, service.priceAdjustLog_list(params).getListSize());
		// The row is read from the sfeg_log schema directly, so the list above went to the same
		// place as the save.
		assertEquals("80", sql("egdb", "SELECT ROUND(new_pf_price) FROM sfeg_log.price_adjust_log WHERE goods_sn = 'zzt15'"));
	}

	@Test
	public void userPlansAreSavedFoundAndDeletedByACondition() {
		IUserService service = ZCacheServiceManager.getUserService();
		Plan plan = new Plan();
		plan.setName("zzt15");
		plan.setModes(3);
		service.savePlan(plan);
		Params params = new Params();
		params.add("name", 1, "zzt15");
		assertEquals(3, service.getPlan(params).getModes());
		// delPlan takes a raw condition fragment that starts with AND and returns the rows
		// removed.
		assertEquals(1, service.delPlan("AND name = 'zzt15'"));
		assertNull(service.getPlan(params));
	}

	@Test
	public void customerRoleIsSetOnTheCard() throws Exception {
		sql(RMSDB, "INSERT INTO customer (curcusid, cus_name) VALUES ('zzt15c', 'zz')");
		// Taken from ZDirectServiceManager, unlike the other services here.
		ICustomerService service = ZDirectServiceManager.getCustomerService();
		Map<String, Object> out = service.role_update("zzt15c", 90);
		assertEquals(0L, out.get("PO_RESULT"));
		assertEquals("90", sql(RMSDB, "SELECT role_id FROM customer WHERE curcusid = 'zzt15c'"));
		// An unknown card gives PO_RESULT 101 instead of 0.
		assertEquals(101L, service.role_update("zzt15none", 90).get("PO_RESULT"));
	}
}
