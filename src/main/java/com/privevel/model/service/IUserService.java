package com.privevel.model.service;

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

import java.util.Map;

import professor.common.util.Params;
import professor.common.util.Result;

/**
 * Ids are int in some methods and long in others, and several writes declare throws Exception.
 */
public interface IUserService {

	public Result userlist(Params params);
	
	public Result userCouponlist(Params params);

	public Coupon getCoupon(Params params);

	public String saveCoupon(Coupon coupon);
	
	public UserExtra userExtra_get(Params params);

	public String userExtra_save(UserExtra userExtra);

	public int userExtra_del(long id);

	public String register(User newuser);

	/**
	 * Returns void, so callers get no confirmation value back.
	 */
	public void modifyPassword(String newPassword, User user);

	/**
	 * Declares throws Exception, as updateCardInfo does. Callers must handle a checked failure.
	 */
	public int updateCustomer(User user) throws Exception;

	public long modifyUser(User user);

	/**
	 * Takes a long id and returns a long.
	 */
	public long delUser(long id);

	public int updateCardInfo(User user) throws Exception;

	public void activate(User user);

	public User getUser(Params params);

	public Result couponlist(Params params);

	public long modifyCoupon(Coupon coupon);
	
	public long delCoupon(long id);

	public UserCoupon getUserCoupon(Params params);

	public String modifyUserCoupon(UserCoupon userCoupon);
	
	public Coupon getUserAccount(Params params);

	public Result offlineCouponByCusid(Params params,String cusid);

	public Result offlineCoupon(Params params);

	public Map<String, Object> sendOffCoupon(Map<String, Object> map);

	/**
	 * account is a String, order_id a long and isuse a plain int, so the allowed isuse values
	 * are not expressed by a type.
	 */
	public int editUserCoupon(String account, long order_id, int isuse);

	/**
	 * task is a plain int, so its allowed values are not enforced by the signature.
	 */
	public int checkCard(User user, int task);

	public Result userPointlist(Params params);

	public Result offlinePoint(Params params, String cusid);
	 
	public SmsSet getSmsSet(Params params);

	/**
	 * coupon_id is an int here while delUserCoupon takes a long id. Values above 2147483647 cannot be
	 * passed here.
	 */
	public void sendCoupon(int coupon_id, String curcusid);

     /**
      * Returns NetOrderAssignedUnSend, a type from the oracle entity package.
      */
     public NetOrderAssignedUnSend getStockItemAmount(String sho_id, String barcode);

    public void saveUserStatistics(UserStatistics userStatistics);

    public Result userStatisticslist(Params params);

	public Result planlist(Params params);
	public Plan getPlan(Params params);
	public long modifyPlan(Plan plan);

	public String savePlan(Plan plan);

	/**
	 * Deletes by a String condition rather than a numeric id.
	 */
	public long delPlan(String condition);

	public String saveCouponItem(CouponItem couponItem);

	public CouponItem getCouponItem(Params params);

	public Result couponItemlist(Params params);

	public long modifyCouponItem(CouponItem couponItem);

	public String saveUserCoupon(UserCoupon userCoupon);

	public CouponAccount getCouponAccount(Params params);

	public String modifyCouponAccount(CouponAccount couponAccount);

	/**
	 * Takes a curcusid String and int point and amount, and returns an int.
	 */
	public int ImportSaleGifts(String curcusid, int point, int amount);

	public String saveUserMoney(UserMoney userMoney);

	public Result userMoney_list(Params params);

	public long delUserCoupon(long id);

	public long userExtra_edit(UserExtra userExtra);
	
	public String userPoint_save(UserPoint userPoint);
	
	public VerifyCode verifyCode_get(Params params);
	public String verifyCode_save(VerifyCode verifyCode);
	public long verifyCode_edit(VerifyCode verifyCode);

	/**
	 * colName and value are Strings, so any field can be set through this call without type checks.
	 */
	public long user_edit(long user_id,String colName,String value);

	public Result userExtra_list(Params params);

	public String changeCouponLog_save(ChangeCouponLog changeCouponLog);
	
}
