/*
 * Serves users, coupons, points, plans, verification codes, statistics and related records by
 * forwarding each call to a UserDao. Every method passes its arguments unchanged to the same-named
 * DAO method and returns that method's result, or nothing for the void ones, so all queries,
 * updates and rules live in the DAO. The DAO field is the only shared state, and the service adds
 * no ordering between calls.
 */
package com.privevel.model.service.impl;

import com.privevel.model.dao.IUserDao;
import com.privevel.model.dao.impl.UserDao;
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
import com.privevel.model.service.IUserService;

import java.util.Map;

import professor.common.util.Params;
import professor.common.util.Result;

public class UserService implements IUserService {
	/**
	 * One UserDao is created per service instance and reused by every method; nothing else is
	 * stored, so the service keeps no per-user data between calls.
	 */
	private IUserDao dao = new UserDao();

	public Result userlist(Params params) {
		return dao.userlist(params);
	}

	public Result userCouponlist(Params params) {
		return dao.userCouponlist(params);
	}

	public Coupon getCoupon(Params params) {
		return dao.getCoupon(params);
	}

	public String saveCoupon(Coupon coupon) {
		return dao.saveCoupon(coupon);
	}

	public String register(User newuser) {
		return dao.register(newuser);
	}

	public User getUser(Params params) {
		return dao.getUser(params);

	}

	public UserExtra userExtra_get(Params params) {
		return dao.userExtra_get(params);

	}

	public String userExtra_save(UserExtra userExtra) {
		return dao.userExtra_save(userExtra);

	}

	public long modifyUser(User user) {
		return dao.modifyUser(user);
	}

	/**
	 * Declares throws Exception so any failure raised by the DAO reaches the caller unchanged;
	 * callers must handle it, unlike for most methods here.
	 */
	public int updateCardInfo(User user) throws Exception {
		return dao.updateCardInfo(user);
	}

	/**
	 * Returns nothing, so the caller gets no sign from the service whether the password change
	 * took effect.
	 */
	public void modifyPassword(String newPassword, User user) {
		dao.modifyPassword(newPassword, user);
	}

	public void activate(User user) {
		dao.activate(user);
	}

	public Result couponlist(Params params) {
		return dao.couponlist(params);
	}

	public long modifyCoupon(Coupon coupon) {
		return dao.modifyCoupon(coupon);
	}

	public UserCoupon getUserCoupon(Params params) {
		return dao.getUserCoupon(params);
	}

	public String modifyUserCoupon(UserCoupon userCoupon) {
		return dao.modifyUserCoupon(userCoupon);
	}

	public Coupon getUserAccount(Params params) {
		return dao.getUserAccount(params);
	}

	public Result offlineCouponByCusid(Params params, String cusid) {
		return dao.offlineCouponByCusid(params, cusid);
	}

	public Result offlineCoupon(Params params) {
		return dao.offlineCoupon(params);
	}

	public Map<String, Object> sendOffCoupon(Map<String, Object> map) {
		return dao.sendOffCoupon(map);
	}

	/**
	 * The account, order id and isuse flag are forwarded as given, and the int returned is
	 * whatever the DAO reports.
	 */
	public int editUserCoupon(String account, long order_id, int isuse) {
		return dao.editUserCoupon(account, order_id, isuse);
	}

	@Override
	public Result userPointlist(Params params) {
		return dao.userPointlist(params);
	}

	@Override
	public Result offlinePoint(Params params, String cusid) {
		return dao.offlinePoint(params, cusid);
	}

	@Override
	public SmsSet getSmsSet(Params params) {
		return dao.getSmsSet(params);
	}

	/**
	 * task is an int passed straight through; the service gives it no meaning and checks nothing
	 * before the DAO call.
	 */
	@Override
	public int checkCard(User user, int task) {
		return dao.checkCard(user, task);
	}

	/**
	 * Like updateCardInfo, declares throws Exception and lets DAO failures propagate to the
	 * caller.
	 */
	@Override
	public int updateCustomer(User user) throws Exception {
		return dao.updateCustomer(user);
	}

	/**
	 * Void, so a caller cannot learn from the service whether the coupon was sent.
	 */
	public void sendCoupon(int coupon_id, String curcusid) {
		dao.sendCoupon(coupon_id, curcusid);
	}

	@Override
	public NetOrderAssignedUnSend getStockItemAmount(String sho_id, String barcode) {
		return dao.getStockItemAmount(sho_id, barcode);
	}

	@Override
	public long delUser(long id) {
		return dao.delUser(id);
	}

	@Override
	public long delCoupon(long id) {
		return dao.delCoupon(id);
	}

	@Override
	public void saveUserStatistics(UserStatistics userStatistics) {
		dao.saveUserStatistics(userStatistics);
	}

	@Override
	public Result userStatisticslist(Params params) {
		return dao.userStatisticslist(params);
	}

	public Result planlist(Params params) {
		return dao.planlist(params);
	}

	public Plan getPlan(Params params) {
		return dao.getPlan(params);
	}

	public long modifyPlan(Plan plan) {
		return dao.modifyPlan(plan);
	}

	public String savePlan(Plan plan) {
		return dao.savePlan(plan);
	}

	/**
	 * Deletes by a condition String rather than an id, and that string goes to the DAO unaltered.
	 */
	public long delPlan(String condition) {
		return dao.delPlan(condition);
	}

	public String saveCouponItem(CouponItem couponItem) {
		return dao.saveCouponItem(couponItem);
	}

	public CouponItem getCouponItem(Params params) {
		return dao.getCouponItem(params);
	}

	public Result couponItemlist(Params params) {
		return dao.couponItemlist(params);
	}

	public long modifyCouponItem(CouponItem couponItem) {
		return dao.modifyCouponItem(couponItem);
	}

	public String saveUserCoupon(UserCoupon userCoupon) {
		return dao.saveUserCoupon(userCoupon);
	}

	public CouponAccount getCouponAccount(Params params) {
		return dao.getCouponAccount(params);
	}

	public String modifyCouponAccount(CouponAccount couponAccount) {
		return dao.modifyCouponAccount(couponAccount);
	}

	/**
	 * curcusid, point and amount are forwarded in that order; the service checks none of their
	 * values.
	 */
	public int ImportSaleGifts(String curcusid, int point, int amount) {
		return dao.ImportSaleGifts(curcusid, point, amount);
	}

	public String saveUserMoney(UserMoney userMoney) {
		return dao.saveUserMoney(userMoney);
	}

	public Result userMoney_list(Params params) {
		return dao.userMoney_list(params);
	}

	public long delUserCoupon(long id) {
		return dao.delUserCoupon(id);
	}

	@Override
	public long userExtra_edit(UserExtra userExtra) {
		return dao.userExtra_edit(userExtra);
	}

	@Override
	public String userPoint_save(UserPoint userPoint) {
		return dao.userPoint_save(userPoint);
	}

	public long verifyCode_edit(VerifyCode verifyCode) {
		return dao.verifyCode_edit(verifyCode);
	}

	@Override
	public VerifyCode verifyCode_get(Params params) {
		return dao.verifyCode_get(params);
	}

	@Override
	public String verifyCode_save(VerifyCode verifyCode) {
		return dao.verifyCode_save(verifyCode);
	}

	/**
	 * Column name and value arrive as free Strings and are handed to the DAO unchanged; the
	 * service restricts neither.
	 */
	@Override
	public long user_edit(long user_id, String colName, String value) {
		return dao.user_edit(user_id, colName, value);
	}

	@Override
	public int userExtra_del(long id) {
		return dao.userExtra_del(id);
	}

	@Override
	public Result userExtra_list(Params params) {
		return dao.userExtra_list(params);
	}

	/**
	 * Returns the DAO's String result directly, as the other save methods here do.
	 */
	@Override
	public String changeCouponLog_save(ChangeCouponLog changeCouponLog) {
		return dao.changeCouponLog_save(changeCouponLog);
	}

}
