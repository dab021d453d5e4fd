/*
 * Data access for users and their related records (extra profile rows, points, money, coupons,
 * coupon items, plans, verify codes, statistics and coupon-change logs), split across two
 * databases. Plain entity reads and writes go through the inherited
 * list/get/save/add/update/delete helpers against e_db_egdb. Member-card, offline coupon, gift and
 * stock lookups go to e_db_rmsdb, through stored procedures run by CallProc or through SQL table
 * functions with bound parameters. A few updates build their SQL text by hand and pass string
 * values through escapeSql. Registration and deletion each touch two tables in a fixed order.
 */
package com.privevel.model.dao.impl;

import com.privevel.consts.SysConsts;
import com.privevel.consts.SysConsts.E_DB_Name;
import com.privevel.model.dao.IUserDao;
import com.privevel.model.entity.ChangeCouponLog;
import com.privevel.model.entity.Coupon;
import com.privevel.model.entity.CouponAccount;
import com.privevel.model.entity.CouponItem;
import com.privevel.model.entity.Plan;
import com.privevel.model.entity.SmsSet;
import com.privevel.model.entity.User;
import com.privevel.model.entity.UserCoupon;
import com.privevel.model.entity.UserExtra;
import com.privevel.model.entity.UserMoney;
import com.privevel.model.entity.UserPoint;
import com.privevel.model.entity.UserStatistics;
import com.privevel.model.entity.VerifyCode;
import com.privevel.model.entity.oracle.NetOrderAssignedUnSend;
import com.privevel.model.entity.oracle.OffLineCoupon;
import com.privevel.model.entity.oracle.OffLinePoint;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import professor.common.dao.impl.AbstractDao;
import professor.common.util.DTUtil;
import professor.common.util.Params;
import professor.common.util.Result;
import professor.database.orm.call.CallProc;
import professor.database.pool.DBConnect;
import professor.utils.encrypt.Security;

/**
 * Each public method implements IUserDao, and each picks its database by passing an E_DB_Name
 * value to the inherited helper.
 */
public class UserDao extends AbstractDao<User, Long> implements IUserDao {
	public static Logger logger = LoggerFactory.getLogger(UserDao.class);

	@Override
	public Result userlist(Params params) {
		return list(User.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public long modifyUser(User user) {
		return update(User.class, user, user.getUser_id(), SysConsts.E_DB_Name.e_db_egdb.value());
	}

	/**
	 * Updates one named column of one user row; colName must be one or more word characters
	 * (letters, digits, underscore), otherwise nothing runs and 0 is returned. For example,
	 * ("user_email", "a'b") produces SET user_email='a''b' WHERE user_id=<id>.
	 */
	@Override
	public long user_edit(long user_id, String colName, String value) {
		if (colName == null || !colName.matches("\\w+")) {
			return 0;
		}
		StringBuilder sql = new StringBuilder(new StringBuilder("UPDATE ").append(User.TB).append(" SET ").append(colName).append("='").append(escapeSql(value)).append("'").toString());
		sql.append(new StringBuilder(" WHERE user_id=").append(user_id).toString());
		return update(sql.toString(), SysConsts.E_DB_Name.e_db_egdb.value());
	}

	/**
	 * Doubles each backslash, then doubles each single quote, so a value can sit inside '...' in
	 * the hand-built SQL; null stays null. For example, it\'s becomes it\\''s.
	 */
	private static String escapeSql(String s) {
		return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
	}

	@Override
	public User getUser(Params params) {
		return (User) get(User.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public void modifyPassword(String newPassword, User user) {

		user.setUser_password(Security.MD5(newPassword));

		save(User.class, user, SysConsts.E_DB_Name.e_db_egdb.value());
	}

	/**
	 * Stores the password unchanged when it is 32 characters long, which is the length of an MD5
	 * hex digest, and hashes it otherwise. It then stamps the visit and registration times, marks
	 * the user alive with role "ucp", and saves the user. Last, it creates the matching UserExtra
	 * row.
	 */
	@Override
	public String register(User newuser) {
		String user_password = (newuser.getUser_password().length() == 32) ? newuser.getUser_password() : Security.MD5(newuser.getUser_password());
		newuser.setUser_password(user_password);// MD5加密
		newuser.setUser_lastvisit(DTUtil.getNowIntTime());
		newuser.setUser_regdate(DTUtil.getNowIntTime());
		newuser.setUser_alive(SysConsts.ALIVE_USE);
		newuser.setRole_type("ucp");

		// The id comes back as a String and is parsed with Long.valueOf, so a non-numeric id
		// throws NumberFormatException after the user row has already been saved.
		String user_id = save(User.class, newuser, SysConsts.E_DB_Name.e_db_egdb.value());
		UserExtra userExtra = new UserExtra();
		userExtra.setUser_id(Long.valueOf(user_id));
		userExtra.setAdd_time(DTUtil.getNowIntTime());
		userExtra_save(userExtra);

		return user_id;
	}

	/**
	 * Sets user_rank to 3 and stores the card customer id (curcusid), escaped, on the row for this
	 * user_id.
	 */
	@Override
	public void activate(User user) {
		String sql = new StringBuilder("update ").append(User.TB).append(" set user_rank=3,curcusid='").append(escapeSql(user.getCurcusid())).append("' where user_id=").append(user.getUser_id()).toString();
		update(sql, E_DB_Name.e_db_egdb.value());
	}

	/**
	 * Removes the UserExtra row first, then the User row, both matched by user_id. The User row's
	 * delete count is the return value; the extra row's count is ignored.
	 */
	@Override
	public long delUser(long id) {
		userExtra_del(id);
		StringBuffer condition = new StringBuffer();
		condition.append(new StringBuilder("AND user_id=").append(id).toString());
		return delete(User.class, condition.toString(), E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result userPointlist(Params params) {
		return list(UserPoint.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public UserCoupon getUserCoupon(Params params) {
		return (UserCoupon) get(UserCoupon.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result userCouponlist(Params params) {
		return list(UserCoupon.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String saveUserCoupon(UserCoupon userCoupon) {
		return save(UserCoupon.class, userCoupon, SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String modifyUserCoupon(UserCoupon userCoupon) {
		return save(UserCoupon.class, userCoupon, SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public long delUserCoupon(long id) {
		StringBuffer condition = new StringBuffer();
		condition.append(new StringBuilder("AND id=").append(id).toString());
		return delete(UserCoupon.class, condition.toString(), SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String saveUserMoney(UserMoney userMoney) {
		return save(UserMoney.class, userMoney, SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result userMoney_list(Params params) {
		return list(UserMoney.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public long userExtra_edit(UserExtra userExtra) {
		return update(UserExtra.class, userExtra, userExtra.getUser_id(), SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public UserExtra userExtra_get(Params params) {
		return (UserExtra) get(UserExtra.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String userExtra_save(UserExtra userExtra) {
		return add(UserExtra.class, userExtra, SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public int userExtra_del(long id) {
		String condition = new StringBuilder("and user_id=").append(id).toString();
		return delete(UserExtra.class, condition, SysConsts.E_DB_Name.e_db_egdb.value());
	}

	/**
	 * Stamps addtime with the current long time before saving, so any caller-supplied addtime is
	 * replaced.
	 */
	@Override
	public String userPoint_save(UserPoint userPoint) {
		userPoint.setAddtime(DTUtil.getNowLongTime());
		return save(UserPoint.class, userPoint, SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result planlist(Params params) {
		return list(Plan.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Plan getPlan(Params params) {
		return (Plan) get(Plan.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public long modifyPlan(Plan plan) {
		return update(Plan.class, plan, plan.getId(), SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String savePlan(Plan plan) {
		return save(Plan.class, plan, SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public long delPlan(String condition) {
		return delete(Plan.class, condition, SysConsts.E_DB_Name.e_db_egdb.value());
	}

	/**
	 * Only edit_time is refreshed here; add_time keeps its stored value.
	 */
	@Override
	public long verifyCode_edit(VerifyCode verifyCode) {
		verifyCode.setEdit_time(DTUtil.getTodayString2());
		return update(VerifyCode.class, verifyCode, verifyCode.getId(), SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public VerifyCode verifyCode_get(Params params) {
		return (VerifyCode) get(VerifyCode.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
	}

	/**
	 * add_time and edit_time get the same value because edit_time is copied from add_time rather
	 * than read from the clock again.
	 */
	@Override
	public String verifyCode_save(VerifyCode verifyCode) {
		verifyCode.setAdd_time(DTUtil.getTodayString2());
		verifyCode.setEdit_time(verifyCode.getAdd_time());
		return save(VerifyCode.class, verifyCode, SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public CouponAccount getCouponAccount(Params params) {
		return (CouponAccount) get(CouponAccount.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String modifyCouponAccount(CouponAccount couponAccount) {
		return save(CouponAccount.class, couponAccount, SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public SmsSet getSmsSet(Params params) {
		return (SmsSet) get(SmsSet.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public void saveUserStatistics(UserStatistics userStatistics) {
		save(UserStatistics.class, userStatistics, SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result userStatisticslist(Params params) {
		return list(UserStatistics.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
	}

	/**
	 * With isuse == 1, it marks the coupon account invalid and stamps its use time, then marks the
	 * user coupon used with this order, both matched by account. With any other value, it
	 * revalidates the account by account, but clears the user coupon rows matched by order_id, not
	 * by account. Only the second update's row count is returned in either branch.
	 */
	@Override
	public int editUserCoupon(String account, long order_id, int isuse) {
		if (isuse == 1) {
			update(new StringBuilder("update ").append(CouponAccount.TABLENAME).append(" set isvalid=0,use_time=UNIX_TIMESTAMP(sysdate) where account='").append(escapeSql(account)).append("'").toString(), E_DB_Name.e_db_egdb.value());
			return update(new StringBuilder("update ").append(UserCoupon.TABLENAME).append(" set isuse=1,usetime=sysdate,order_id=").append(order_id).append(" where account='").append(escapeSql(account)).append("'").toString(), E_DB_Name.e_db_egdb.value());
		} else {
			update(new StringBuilder("update ").append(CouponAccount.TABLENAME).append(" set isvalid=1,use_time=0 where account='").append(escapeSql(account)).append("'").toString(), E_DB_Name.e_db_egdb.value());
			return update(new StringBuilder("update ").append(UserCoupon.TABLENAME).append(" set isuse=0,usetime='',order_id=0 where order_id=").append(order_id).toString(), E_DB_Name.e_db_egdb.value());
		}
	}

	/**
	 * Replaces any SQL already on params with a join of coupon accounts to their coupons, aliasing
	 * columns to Coupon field names so one row maps onto a Coupon.
	 */
	@Override
	public Coupon getUserAccount(Params params) {

		String sql = "select ca.account account,c.id id,c.coupon_name coupon_name,c.amount amount,c.conc_price conc_price from eb_coupon_account ca,eb_coupon c where c.id=ca.coupon_id ";
		params.setSql(sql);
		return (Coupon) getBySql(Coupon.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
	}

	/**
	 * Fills a map keyed by the parameter names of SF_WECHAT.PUpdateCustomer. Gender and job codes
	 * are translated through User's type maps, P_EDU_NO is sent empty and the channel is fixed at
	 * "02". The procedure's output map replaces outMap.
	 */
	@Override
	public int updateCustomer(User user) throws Exception {
		Map<String, Object> outMap = new HashMap<String, Object>();
		outMap.put("P_CUS_ID", user.getCurcusid());
		outMap.put("P_CUS_NAME", user.getUser_realname());
		outMap.put("P_SEX", User.Gender_Types.map().get(user.getUser_gender()));
		outMap.put("P_BIRTH", user.getUser_birthdayStr());
		outMap.put("P_MOBILE", user.getUser_mobile());
		outMap.put("P_EDU_NO", "");
		outMap.put("P_OCCUPATION", User.Job_Types.map().get(user.getUser_job()));
		outMap.put("P_EMAIL", user.getUser_email());
		outMap.put("P_WX_ID", user.getOpenid());
		outMap.put("P_CHANNELID", "02");
		// Calls to this method on the same DAO instance run the procedure one at a time;
		// updateCardInfo calls its procedure without this lock.
		synchronized (this) {
			outMap = CallProc.executeProcedure(outMap, "NSFDATA", "SF_WECHAT.PUpdateCustomer", E_DB_Name.e_db_rmsdb.value());
		}
		// Turns P_ERRNO into an int by way of its string form. A missing key gives "null", which
		// makes Integer.valueOf throw.
		return Integer.valueOf(new StringBuilder().append(outMap.get("P_ERRNO")).toString());
	}

	/**
	 * Sends the same customer fields as updateCustomer except the WeChat id and channel, and reads
	 * the error number from PO_ERRNO rather than P_ERRNO.
	 */
	@Override
	public int updateCardInfo(User user) throws Exception {
		Map<String, Object> outMap = new HashMap<String, Object>();
		outMap.put("P_CUS_ID", user.getCurcusid());
		outMap.put("P_CUS_NAME", user.getUser_realname());
		outMap.put("P_SEX", User.Gender_Types.map().get(user.getUser_gender()));
		outMap.put("P_BIRTH", user.getUser_birthdayStr());
		outMap.put("P_MOBILE", user.getUser_mobile());
		outMap.put("P_EDU_NO", "");
		outMap.put("P_OCCUPATION", User.Job_Types.map().get(user.getUser_job()));
		outMap.put("P_EMAIL", user.getUser_email());
		outMap = CallProc.executeProcedure(outMap, "NSFDATA", "SF_WECHAT.P_UpdateCardInfo", E_DB_Name.e_db_rmsdb.value());
		return Integer.valueOf(new StringBuilder().append(outMap.get("PO_ERRNO")).toString());
	}

	@Override
	public Result couponlist(Params params) {
		return list(Coupon.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Coupon getCoupon(Params params) {
		return (Coupon) get(Coupon.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String saveCoupon(Coupon coupon) {
		return save(Coupon.class, coupon, SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public long modifyCoupon(Coupon coupon) {
		return update(Coupon.class, coupon, coupon.getId(), SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public long delCoupon(long id) {
		StringBuffer condition = new StringBuffer();
		condition.append(new StringBuilder("AND id=").append(id).toString());
		return delete(Coupon.class, condition.toString(), SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String saveCouponItem(CouponItem couponItem) {
		return save(CouponItem.class, couponItem, SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public CouponItem getCouponItem(Params params) {
		return (CouponItem) get(CouponItem.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result couponItemlist(Params params) {
		return list(CouponItem.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public long modifyCouponItem(CouponItem couponItem) {
		return update(CouponItem.class, couponItem, couponItem.getId(), SysConsts.E_DB_Name.e_db_egdb.value());
	}

	/**
	 * Overwrites the SQL and bound values on the given params, so cusid becomes the only parameter
	 * of the GetSendCoupon table function.
	 */
	@Override
	public Result offlineCouponByCusid(Params params, String cusid) {
		String sql = "SELECT * FROM TABLE(NSFDATA.SF_COUPON.GetSendCoupon(?))";
		params.setSql(sql);
		List<Object> list = new ArrayList<Object>();
		list.add(cusid);
		params.setValues(list);
		return listBySql(OffLineCoupon.class, params, SysConsts.E_DB_Name.e_db_rmsdb.value());
	}

	/**
	 * Binds the shop id and barcode, in that order, to the stock table function, and returns the
	 * first row, or null when no row comes back.
	 */
	@Override
	public NetOrderAssignedUnSend getStockItemAmount(String sho_id, String barcode) {
		String sql = "select SHO_ID,BARCODE,STOCKAMOUNT from TABLE(sf_netgoods.GetSTOCKITEMAMOUNT(?,?))";
		Params params = new Params();
		params.setSql(sql);
		List<Object> values = new ArrayList<Object>();
		values.add(sho_id);
		values.add(barcode);
		params.setValues(values);
		List<?> rows = listBySql(NetOrderAssignedUnSend.class, params, E_DB_Name.e_db_rmsdb.value()).getList();
		return rows.isEmpty() ? null : (NetOrderAssignedUnSend) rows.get(0);
	}

	@Override
	public Result offlineCoupon(Params params) {
		return list(OffLineCoupon.class, params, SysConsts.E_DB_Name.e_db_rmsdb.value());
	}

	/**
	 * The caller's map must already hold the procedure's input parameters; the map returned by
	 * CallProc holds its outputs.
	 */
	@Override
	public Map<String, Object> sendOffCoupon(Map<String, Object> map) {
		return CallProc.executeProcedure(map, "NSFDATA", "SF_COUPON.P_LINKSENDCOUPON", E_DB_Name.e_db_rmsdb.value());
	}

	/**
	 * Only cusid is bound. The window's start and end are written into the SQL as DATE literals:
	 * the start is now minus 7,776,000 (3600 × 24 × 90), the end is now, both formatted by
	 * fmtLongTime2.
	 */
	@Override
	public Result offlinePoint(Params params, String cusid) {
		List<Object> values = new ArrayList<Object>();
		values.add(cusid);
		// gifts from the last 90 days
		String sql = new StringBuilder("SELECT t.CUS_ID CUS_ID,t.WHENDATE WHENDATE,t.SHO_ID,(select s.SHO_NAME from nsfdata.shop S WHERE S.SHO_ID=t.SHO_ID) SHO_NAME,t.SALEMONEY GIFTMONEY FROM TABLE(SF_WECHAT.isGetGifts(?,DATE'").append(DTUtil.fmtLongTime2(DTUtil.getNowLongTime() - 3600L * 24 * 90)).append("',DATE'").append(DTUtil.fmtLongTime2(DTUtil.getNowLongTime())).append("')) t").toString();

		params.setSql(sql);
		params.setValues(values);
		return listBySql(OffLinePoint.class, params, SysConsts.E_DB_Name.e_db_rmsdb.value());
	}

	/**
	 * With task 1, it binds curcusid and the verify code. With any other task, it binds curcusid,
	 * real name, birthday and mobile, and the birthday string must be yyyy-mm-dd for to_date. The
	 * function's result is aliased user_rank so it lands in a User's rank, which is returned.
	 */
	@Override
	public int checkCard(User user, int task) {
		Params params = new Params();
		List<Object> values = new ArrayList<Object>();
		String sql = "";
		values.add(user.getCurcusid());
		if (task == 1) {
			values.add(user.getVerify());
			sql = "select SF_WECHAT.GetCheckCardVerifyCode(?,?) user_rank from dual";
		} else {
			values.add(user.getUser_realname());
			values.add(user.getUser_birthdayStr());
			values.add(user.getUser_mobile());
			sql = "select SF_WECHAT.getcheckvalidcard(?,?,to_date(?,'yyyy-mm-dd'),?) user_rank from dual";
		}
		params.setSql(sql);
		params.setValues(values);
		user = (User) getBySql(sql, params, E_DB_Name.e_db_rmsdb.value());
		return user.getUser_rank();

	}

	/**
	 * Calls PAddCoupon with the coupon id and customer id as inputs, registering an integer and a
	 * varchar output that are printed after execution. The work is committed on success. An
	 * SQLException triggers a rollback and is rethrown as a RuntimeException. The connection is
	 * closed in every case.
	 */
	@Override
	public void sendCoupon(int coupon_id, String curcusid) {
		DBConnect conn = new DBConnect();

		String sql = "call PAddCoupon(?,?,?,?)";
		try {
			conn.init(null, E_DB_Name.e_db_egdb.value(), false);

			CallableStatement cstmt = conn.prepareCall(sql);
			cstmt.setInt(1, coupon_id);
			cstmt.setString(2, curcusid);
			cstmt.registerOutParameter(3, Types.INTEGER);
			cstmt.registerOutParameter(4, Types.VARCHAR);
			cstmt.execute();
			System.out.println(cstmt.getInt(3));
			System.out.println(cstmt.getString(4));

			conn.commit();
		} catch (SQLException e) {
			try {
				conn.rollback();
			} catch (SQLException e1) {
				e1.printStackTrace();
			}
			e.printStackTrace();
			throw new RuntimeException(e);
		} finally {
			conn.close();
		}
	}

	/**
	 * Passes point as P_GIFTPRICE together with amount and the current time string to
	 * ImportSaleGifts, and returns P_ERRNO as an int, which throws the same way as updateCustomer
	 * when the key is absent.
	 */
	@Override
	public int ImportSaleGifts(String curcusid, int point, int amount) {
		Map<String, Object> outMap = new HashMap<String, Object>();
		outMap.put("P_CUS_ID", curcusid);
		outMap.put("P_GIFTPRICE", point);
		outMap.put("P_AMOUNT", amount);
		outMap.put("P_WHENTIME", DTUtil.getTodayString2());
		outMap = CallProc.executeProcedure(outMap, "NSFDATA", "sf_wechat.ImportSaleGifts", E_DB_Name.e_db_rmsdb.value());
		return Integer.valueOf(new StringBuilder().append(outMap.get("P_ERRNO")).toString());
	}

	@Override
	public Result userExtra_list(Params params) {
		return list(UserExtra.class, params, E_DB_Name.e_db_egdb.value());
	}

	/**
	 * Stamps atime with the current time string, replacing any value already on the log entry,
	 * before saving.
	 */
	@Override
	public String changeCouponLog_save(ChangeCouponLog changeCouponLog) {
		changeCouponLog.setAtime(DTUtil.getTodayString2());
		return save(ChangeCouponLog.class, changeCouponLog, E_DB_Name.e_db_egdb.value());
	}

}
