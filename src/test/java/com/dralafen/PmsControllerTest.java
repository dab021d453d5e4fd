/*
 * Checks how PmsController builds and caches per-session menu and power entries in memcached from
 * the role, page and field rows the test inserts, and how a user and a customer share one session
 * entry. Rows are written before each test after leftovers are cleared. After each test the
 * session entries are removed first, then the rows.
 */
package com.dralafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testsupport.Db.run;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.privevel.model.entity.Customer;
import com.privevel.model.entity.SystemTable;
import com.privevel.model.entity.SystemTableFields;
import com.privevel.model.entity.User;

import professor.utils.cache.MemCache;
import professor.utils.lang.StringUtil;

/** The session entries in memcached and the menu trees built from a role's powers. */
public class PmsControllerTest {
	private static final long ROLE = 908100, ORDERS = 908101, HIDDEN = 908102, OTHER = 908103, QUERY = 908104;
	/**
	 * A fresh sid for each instance keys the pms_roles_, pms_powers_ and pms_powers_all_ entries,
	 * so separate runs do not read each other's cache.
	 */
	private final String sid = "pc" + StringUtil.getRandomString(30);

	@Before
	public void setUp() throws Exception {
		// Clears rows and cache entries left by an interrupted run, so the inserts below do not
		// hit existing ids.
		tearDown();
		// powers is a pipe-separated list of ids, here ORDERS|HIDDEN; OTHER and QUERY are not
		// granted.
		run("egdb", "INSERT INTO sfeg.system_role (id, powers) VALUES (?, ?)", ROLE, ORDERS + "|" + HIDDEN);
		// the query page of a menu is the page whose seq is the menu's seq and "01"; its fields for_query 1 are the menu's
		run("egdb", "INSERT INTO sfeg.system_table (id, name, url, is_show, seq, is_table) VALUES (?, 'orders', '/i8/orders.htm', 0, "
				+ "'i8m1', 1), (?, 'hidden', '/i8/hidden.htm', 1, 'i8m2', 0), (?, 'other', '/i8/other.htm', 0, 'i8m3', 0), "
				+ "(?, 'query', '/i8/query.htm', 1, 'i8m101', 0)", ORDERS, HIDDEN, OTHER, QUERY);
		// QUERY's query fields are order_sn at seq 1 and status at seq 2; memo has for_query 0.
		run("egdb", "INSERT INTO sfeg.system_table_fields (table_id, q_key, for_query, seq) VALUES (?, 'status', 1, 2), "
				+ "(?, 'order_sn', 1, 1), (?, 'memo', 0, 3)", QUERY, QUERY, QUERY);
	}

	@After
	public void tearDown() throws Exception {
		PmsController.removeUser(sid);
		PmsController.removePowers(sid);
		run("egdb", "DELETE FROM sfeg.system_table_fields WHERE table_id = ?", QUERY);
		run("egdb", "DELETE FROM sfeg.system_table WHERE id IN (?, ?, ?, ?)", ORDERS, HIDDEN, OTHER, QUERY);
		run("egdb", "DELETE FROM sfeg.system_role WHERE id = ?", ROLE);
	}

	@Test
	public void putPowersCachesTheRoleMenusUntilRemovePowers() throws Exception {
		User user = new User();
		user.setRole_id((int) ROLE);
		PmsController.putPowers(sid, user);

		List<?> menus = (List<?>) MemCache.getCache().get("pms_roles_" + sid);
		// HIDDEN is granted but has is_show 1, so the menu holds only ORDERS.
		assertEquals(1, menus.size());
		SystemTable orders = (SystemTable) menus.get(0);
		assertEquals(ORDERS, orders.getId());
		// Fields are keyed by the query page id as text; QUERY's seq i8m101 is ORDERS's seq i8m1
		// with 01 appended.
		List<?> fields = (List<?>) orders.getFields().get("" + QUERY);
		// Sorted by seq, order_sn comes first; memo is left out, which leaves two fields.
		assertEquals("order_sn", ((SystemTableFields) fields.get(0)).getQ_key());
		assertEquals(2, fields.size());

		Map<?, ?> powers = (Map<?, ?>) MemCache.getCache().get("pms_powers_" + sid);
		// pms_powers holds both the url and the seq of granted pages, hidden ones included.
		assertTrue(powers.containsKey("/i8/hidden.htm") && powers.containsKey("i8m1") && !powers.containsKey("/i8/other.htm"));
		// pms_powers_all holds pages outside the role as well.
		assertTrue(((Map<?, ?>) MemCache.getCache().get("pms_powers_all_" + sid)).containsKey("/i8/other.htm"));

		// cached: a change of the role shows only after removePowers
		run("egdb", "UPDATE sfeg.system_role SET powers = ? WHERE id = ?", "" + OTHER, ROLE);
		PmsController.putPowers(sid, user);
		assertEquals(ORDERS, ((SystemTable) ((List<?>) MemCache.getCache().get("pms_roles_" + sid)).get(0)).getId());
		PmsController.removePowers(sid);
		// removePowers also drops the pms_powers_all_ entry.
		assertNull(MemCache.getCache().get("pms_powers_all_" + sid));
		PmsController.putPowers(sid, user);
		assertEquals(OTHER, ((SystemTable) ((List<?>) MemCache.getCache().get("pms_roles_" + sid)).get(0)).getId());
	}

	@Test
	public void aRoleOfOneSingleDigitPowerGetsThatMenu() throws Exception {
		// Page 9 is a single-digit id; the finally removes it even when the assertion fails, and
		// tearDown removes the role.
		run("egdb", "INSERT INTO sfeg.system_table (id, name, url, is_show, seq, is_table) VALUES (9, 'one', '/i8/one.htm', 0, 'i8m9', 0)");
		try {
			// Here powers is one id with no separator.
			run("egdb", "UPDATE sfeg.system_role SET powers = '9' WHERE id = ?", ROLE);
			User user = new User();
			user.setRole_id((int) ROLE);
			PmsController.putPowers(sid, user);
			assertEquals(9L, ((SystemTable) ((List<?>) MemCache.getCache().get("pms_roles_" + sid)).get(0)).getId());
		} finally {
			run("egdb", "DELETE FROM sfeg.system_table WHERE id = 9");
		}
	}

	@Test
	public void aRoleWithNoPowersSetGetsNoMenus() throws Exception {
		// NULL powers yields an empty list and an empty map rather than no entry.
		run("egdb", "UPDATE sfeg.system_role SET powers = NULL WHERE id = ?", ROLE);
		User user = new User();
		user.setRole_id((int) ROLE);
		PmsController.putPowers(sid, user);
		assertEquals(0, ((List<?>) MemCache.getCache().get("pms_roles_" + sid)).size());
		assertEquals(0, ((Map<?, ?>) MemCache.getCache().get("pms_powers_" + sid)).size());
	}

	@Test
	public void userAndCustomerShareTheSessionEntry() {
		User user = new User();
		user.setUser_email("i8.pms@test.example");
		PmsController.setUser(sid, user);
		assertEquals("i8.pms@test.example", ((User) PmsController.getUser(sid)).getUser_email());
		Customer customer = new Customer();
		customer.setCurcusid("I8PMS");
		customer.setRole_id((int) ROLE);
		// setCustomer writes the same entry as setUser, so getUser now returns the Customer.
		PmsController.setCustomer(sid, customer);
		assertEquals("I8PMS", ((Customer) PmsController.getUser(sid)).getCurcusid());
		PmsController.putCPowers(sid, customer);
		// The two granted pages, ORDERS and HIDDEN, each add a url key and a seq key, so the map
		// holds four entries.
		assertEquals(2, ((Map<?, ?>) MemCache.getCache().get("pms_powers_" + sid)).size() / 2);

		PmsController.removeCustomer(sid);
		PmsController.removeCPowers(sid);
		assertNull(PmsController.getCustomer(sid));
		// removeCPowers clears the pms_roles_ entry as well.
		assertNull(MemCache.getCache().get("pms_roles_" + sid));
		// an sid that is no value is neither written nor read
		PmsController.setUser("", user);
		assertNull(PmsController.getUser(""));
	}
}
