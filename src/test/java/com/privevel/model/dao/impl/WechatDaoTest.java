/*
 * Calls three WechatDao operations against rows the tests insert, and checks the results in the
 * databases. The first operation marks a member's maturity notice. The second reports whether an
 * offline coupon is used. The third deletes grouping tasks that have run, together with their
 * members. Test rows use a mat_id, coupon codes and negative group ids that the cleanup deletes in
 * rmsdb and egdb.
 */
package com.privevel.model.dao.impl;

import static testsupport.Db.RMSDB;
import static testsupport.Db.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.sql.SQLException;

import org.junit.After;
import org.junit.Test;

/**
 * NSFDATA.SF_WX.P_UpdateMaturity, NSFDATA.SF_WECHAT.GETCOUPONUSE and SFEG.SF_WECHAT_LABEL.delUserAndGroupTask
 * through WechatDao, on the local databases.
 */
public class WechatDaoTest {
	/**
	 * JUnit 4 builds a new test instance for each test method, so each test gets a new dao.
	 */
	private final WechatDao dao = new WechatDao();

	@After
	public void remove() throws SQLException {
		sql(RMSDB, "DELETE FROM coupon_maturity_detail WHERE mat_id = 'zzt46m'",
				"DELETE FROM COUPON WHERE code IN ('zzt46u', 'zzt46n')");
		sql("egdb", "DELETE FROM wechat_user_grouping_task WHERE group_id IN (-4601, -4602)",
				"DELETE FROM wechat_user_grouping WHERE group_id IN (-4601, -4602)");
	}

	@Test
	public void maturityDetailSetissendMarksTheMembersNotice() throws SQLException {
		sql(RMSDB, "INSERT INTO coupon_maturity_detail (mat_id, seqno, curcusid, openid, code) "
				+ "VALUES ('zzt46m', 1, 'zzt46c', 'o', 'X1')");
		// "0" is success, and start_issend of the row matching both mat_id and card then holds the
		// -2 passed in.
		assertEquals("0", dao.maturityDetail_setissend("zzt46m", "zzt46c", -2));
		assertEquals("-2", sql(RMSDB, "SELECT start_issend FROM coupon_maturity_detail WHERE mat_id = 'zzt46m'"));
		// No notice for that card: a reason instead of "0", and nothing marked.
		assertNotEquals("0", dao.maturityDetail_setissend("zzt46m", "zzt46x", 1));
		// Still -2, so the call for an unknown card changed nothing.
		assertEquals("-2", sql(RMSDB, "SELECT start_issend FROM coupon_maturity_detail WHERE mat_id = 'zzt46m'"));
	}

	@Test
	public void offlineCouponIsUsedByCodeTellsAUsedCoupon() throws SQLException {
		// One coupon with a usedTime and one with NULL, to cover both answers.
		sql(RMSDB, "INSERT INTO COUPON (code, usedTime) VALUES ('zzt46u', '2026-01-02 10:00:00'), ('zzt46n', NULL)");
		// A set usedTime gives isused 1 and a NULL usedTime gives 0.
		assertEquals(1, dao.offlineCouponIsUsedByCode("zzt46u").getIsused());
		assertEquals(0, dao.offlineCouponIsUsedByCode("zzt46n").getIsused());
	}

	@Test
	public void userAndGroupTaskDelRemovesTheTasksThatHaveRun() throws SQLException {
		// Task_status 2 for -4601 and 0 for -4602, one member each; the delete must remove the
		// first and keep the second.
		sql("egdb", "INSERT INTO wechat_user_grouping_task (task_status, group_id) VALUES (2, -4601), (0, -4602)",
				"INSERT INTO wechat_user_grouping (group_id, open_id, seq) VALUES (-4601, 'o1', 1), (-4602, 'o2', 1)");
		assertEquals(0, dao.wechatUserAndGroupTask_del());
		// Group -4601 has run and is gone; group -4602 still waits and keeps its task and members.
		assertEquals("0 1", sql("egdb", "SELECT CONCAT_WS(' ', SUM(group_id = -4601), SUM(group_id = -4602)) "
				+ "FROM wechat_user_grouping_task WHERE group_id IN (-4601, -4602)"));
		assertEquals("0 1", sql("egdb", "SELECT CONCAT_WS(' ', SUM(group_id = -4601), SUM(group_id = -4602)) "
				+ "FROM wechat_user_grouping WHERE group_id IN (-4601, -4602)"));
	}
}
