/*
 * Checks CustomerDao.changeCard, which moves a WeChat member from a virtual card onto an entity
 * card. setUp inserts the virtual card zzt45v1 with its WeChat ids, nickname and password, and the
 * unbound entity card zzt45e1. remove deletes both cards and the entity card's Consumes rows.
 * changeCard returns an empty string on success and an ErrConsts message otherwise.
 */
package com.privevel.model.dao.impl;

import static org.junit.Assert.assertEquals;
import static testsupport.Db.RMSDB;
import static testsupport.Db.sql;

import java.sql.SQLException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.privevel.consts.ErrConsts;
import com.privevel.model.entity.Customer;

/** NSFDATA.SF_WECHAT.PbindEntityCard through CustomerDao.changeCard, on the local nsfdata database. */
public class CustomerDaoTest {
	private static final String VIRTUAL = "zzt45v1";
	private static final String ENTITY = "zzt45e1";

	@Before
	public void cards() throws SQLException {
		sql(RMSDB, "INSERT INTO customer (curcusid, wx_id, unionid, nickname, user_password, invalid) "
				+ "VALUES ('" + VIRTUAL + "', 'wx-zzt45', 'u-zzt45', 'nick', 'pw', 0)",
				"INSERT INTO customer (curcusid, AddMoney) VALUES ('" + ENTITY + "', 10)");
	}

	@After
	public void remove() throws SQLException {
		sql(RMSDB, "DELETE FROM customer WHERE curcusid IN ('" + VIRTUAL + "', '" + ENTITY + "')",
				"DELETE FROM Consumes WHERE CurCusID = '" + ENTITY + "'");
	}

	@Test
	public void changeCardMovesTheMemberOntoAnEntityCardThatHasBought() throws SQLException {
		Customer customer = new Customer();
		customer.setCurcusid(VIRTUAL);
		CustomerDao dao = new CustomerDao();
		// An entity card without purchases is refused (506) and stays unbound.
		assertEquals(ErrConsts.getMsg("506"), dao.changeCard(customer, ENTITY));
		assertEquals("0", sql(RMSDB, "SELECT COUNT(*) FROM customer WHERE curcusid = '" + ENTITY + "' AND wx_id IS NOT NULL"));

		// A Consumes row of 50 gives the entity card a purchase, which is what lets the bind
		// succeed.
		sql(RMSDB, "INSERT INTO Consumes (CurCusID, ConsumeMoney, ExchangeMoney) VALUES ('" + ENTITY + "', 50, 0)");
		assertEquals("", dao.changeCard(customer, ENTITY));
		// The bind copies wx_id, unionid, nickname and password onto the entity card.
		assertEquals("wx-zzt45 u-zzt45 nick pw", sql(RMSDB, "SELECT CONCAT_WS(' ', wx_id, unionid, nickname, user_password) "
				+ "FROM customer WHERE curcusid = '" + ENTITY + "'"));
		// The virtual card becomes invalid 1, and the non-null count of 0 shows it has lost both
		// wx_id and unionid.
		assertEquals("1 0", sql(RMSDB, "SELECT CONCAT_WS(' ', invalid, COUNT(wx_id) + COUNT(unionid)) FROM customer "
				+ "WHERE curcusid = '" + VIRTUAL + "'"));
		// The entity card is now bound (109).
		assertEquals(ErrConsts.getMsg("109"), dao.changeCard(customer, ENTITY));
	}
}
