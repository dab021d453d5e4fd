/*
 * Tests the delivery addresses kept per session customer on rmsdb, and the user addresses on egdb
 * that carry region names. rows registers SID for CUS and inserts one province, city and county on
 * rmsdb, the same three levels in eb_region on egdb, and one default address for CUS in
 * eb_users_address. remove deletes all of these by their fixed ids, and rows calls it first so
 * leftovers never clash.
 */
package com.privevel.core.impl.user;

import static testsupport.Db.RMSDB;
import static testsupport.Db.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.SQLException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.dralafen.PmsController;
import com.privevel.core.inf.user.ICustomerAddServer;
import com.privevel.core.inf.user.IUserAddServer;
import com.privevel.model.entity.Customer;
import com.privevel.model.entity.CustomerAddress;
import com.privevel.model.entity.UsersAddress;
import com.privevel.spring.ZDirectServiceManager;

import professor.utils.bean.Returned;

/** Delivery addresses (CustomerAddServer, SF_NETSALE_TB address procedures) and regions (UserAddServer). */
public class CustomerAddServerTest {
	private static final String CUS = "zzt10a1";
	private static final String SID = "wczzt10a";
	private final ICustomerAddServer server = ZDirectServiceManager.getCustomerAddServer();

	@Before
	public void rows() throws SQLException {
		remove();
		Customer customer = new Customer();
		customer.setCurcusid(CUS);
		PmsController.setCustomer(SID, customer);
		sql(RMSDB, "INSERT INTO v_dic_province VALUES (9901, 'zz省', 0)",
				"INSERT INTO dic_city (cityNo, city, provinceId, pause) VALUES (990101, 'zz市', 9901, 0)",
				"INSERT INTO dic_county (countyId, county, cityNo, pause) VALUES (99010101, 'zz区', 990101, 0)");
		// eb_region rows are inserted by position; the first value is myself_id, the second
		// repeats the rmsdb region id and the third the parent's id, so levels 1, 2 and 3 chain
		// province to city to county.
		sql("egdb", "INSERT INTO eb_region VALUES (99001, 9901, 0, 1, 0, 'zz省'), (99002, 990101, 9901, 2, 0, 'zz市'), "
				+ "(99003, 99010101, 990101, 3, 0, 'zz区')",
				"INSERT INTO eb_users_address (curcusid, consignee, mobile, province_id, city_id, area_id, address, isdefault) "
				+ "VALUES ('" + CUS + "', 'Li', '13800000000', 9901, 990101, 99010101, 'No.1', 1)");
	}

	@After
	public void remove() throws SQLException {
		sql(RMSDB, "DELETE FROM v_customer_address WHERE cus_id = '" + CUS + "'", "DELETE FROM v_dic_province WHERE provinceId = 9901",
				"DELETE FROM dic_city WHERE cityNo = 990101", "DELETE FROM dic_county WHERE countyId = 99010101");
		sql("egdb", "DELETE FROM eb_region WHERE myself_id IN (99001, 99002, 99003)",
				"DELETE FROM eb_users_address WHERE curcusid = '" + CUS + "'");
	}

	/**
	 * Fills every required field with fixed values except consignee and address, so passing a null
	 * address triggers the missing-field refusal.
	 */
	private Returned save(String consignee, String address) {
		CustomerAddress a = new CustomerAddress();
		a.setConsignee(consignee);
		a.setMobile("13900000000");
		a.setProvinceId(9901);
		a.setCityNo(990101);
		a.setCountyId(99010101);
		a.setAddress(address);
		return server.saveCustomerAdd(SID, a);
	}

	@Test
	public void addressesAreSavedListedMadeDefaultAndDeleted() {
		CustomerAddress first = (CustomerAddress) save("Li", "No.2").getObject();
		// The first saved address gets seqNo 1 and becomes the default; the second is saved with
		// isdefault 0.
		assertEquals(CUS + " 1 1 No.2", first.getCus_id() + " " + first.getSeqNo() + " " + first.getIsdefault() + " " + first.getAddress());
		assertEquals(0, ((CustomerAddress) save("Wang", "No.3").getObject()).getIsdefault());

		Returned shown = server.showCustomerAdd(SID, 1);
		assertEquals("Li", ((CustomerAddress) shown.getObject2()).getConsignee());
		assertEquals(1, shown.getResult3().getListSize());
		// Asking with 2 and province 9901 returns one entry, matching the single city inserted
		// under that province.
		assertEquals(1, server.loadAddress(2, 9901).getResult().getListSize());

		assertTrue(server.defaultCustomerAdd(SID, 2).isSuccess());
		// After seqNo 2 is made the default, Wang heads the list, so the default address is listed
		// first.
		assertEquals("Wang", ((CustomerAddress) server.customerAddList(SID).getResult().getList().get(0)).getConsignee());
		assertEquals("删除成功", server.delCustomerAdd(SID, 1).getMsg());
		assertEquals(1, server.customerAddList(SID).getResult().getListSize());
		// Deleting seqNo 1 a second time reports that the address does not exist.
		assertEquals("地址不存在", server.delCustomerAdd(SID, 1).getMsg());
	}

	@Test
	public void anAddressWithAMissingFieldIsRefusedWithTheMessage() throws SQLException {
		Returned r = save("Li", null);
		assertFalse(r.isSuccess());
		assertEquals("收货人、手机、省市区和详细地址不能为空", r.getMsg());
		// A refused save writes no row.
		assertEquals("0", sql(RMSDB, "SELECT COUNT(*) FROM v_customer_address WHERE cus_id = '" + CUS + "'"));
	}

	@Test
	public void userAddressesCarryTheirRegionNames() {
		IUserAddServer userAdd = ZDirectServiceManager.getUserAddServer();
		// userAdd returns the address inserted in rows; userAddlist fills the province, city and
		// area names from eb_region, and a session without a customer gets the no-address message.
		assertEquals("Li", ((UsersAddress) userAdd.userAdd(SID).getObject()).getConsignee());
		UsersAddress a = (UsersAddress) userAdd.userAddlist(SID).getResult().getList().get(0);
		assertEquals("zz省 zz市 zz区", a.getProvinceStr() + " " + a.getCityStr() + " " + a.getAreaStr());
		assertEquals("用户没有收货地址", userAdd.userAddlist("wczzt10none").getMsg());
	}
}
