package com.privevel.model.dao;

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

import professor.common.dao.Dao;
import professor.common.util.Params;
import professor.common.util.Result;

/**
 * Only updateCustomer and updateCardInfo declare throws Exception here, so only their callers must
 * catch or rethrow it.
 */
public interface IUserDao extends Dao<User, Long> {
	/**
	 * 查询用户list
	 */
	Result userlist(Params params);

	/**
	 * 注册
	 */
	String register(User newuser);

	/**
	 * 更新新系统中用户信息 以及 其余表
	 * 
	 * @throws Exception
	 */
	int updateCustomer(User user) throws Exception;

	/**
	 * 修改会员卡信息从旧系统超市
	 * 
	 * @throws Exception
	 */
	int updateCardInfo(User user) throws Exception;

	/**
	 * 用户修改密码 更新user表
	 * 
	 * @param newPassword
	 *            新密码
	 * @param user
	 */
	void modifyPassword(String newPassword, User user);

	/**
	 * 查询用户扩展表
	 */
	UserExtra userExtra_get(Params params);

	/**
	 * 保存
	 */
	String userExtra_save(UserExtra userExtra);

	/**
	 * 删除
	 */
	int userExtra_del(long id);

	long modifyUser(User user);

	/**
	 * value is a String, so a value for any column, numeric ones included, is passed as text.
	 */
	long user_edit(long user_id, String colName, String value);

	long delUser(long id);

	/**
	 * 用户注册验证
	 * 
	 * @param user
	 */
	void activate(User user);

	User getUser(Params params);

	/**
	 * 查询用户优惠券 list
	 * 
	 * @param params
	 */
	Result couponlist(Params params);

	long modifyCoupon(Coupon coupon);

	long delCoupon(long id);

	Result userCouponlist(Params params);

	UserCoupon getUserCoupon(Params params);

	String modifyUserCoupon(UserCoupon userCoupon);

	Coupon getUserAccount(Params params);

	/**
	 * 查询礼物兑换记录
	 */
	Result offlineCouponByCusid(Params params, String cusid);

	/**
	 * 查询线下优惠券list
	 * 
	 * @param params
	 */
	Result offlineCoupon(Params params);

	/**
	 * 赠送礼物
	 */

	Map<String, Object> sendOffCoupon(Map<String, Object> map);

	int checkCard(User user, int task);

	/**
	 * 查询优惠券表 get
	 */
	Coupon getCoupon(Params params);

	/**
	 * 保存
	 */
	String saveCoupon(Coupon coupon);

	/**
	 * 编辑优惠券是否启用
	 */
	int editUserCoupon(String account, long order_id, int isuse);

	/**
	 * 删除优惠券
	 */
	long delUserCoupon(long id);

	/**
	 * 查询用户积分list
	 */
	Result userPointlist(Params params);

	/**
	 * 查询线下积分list
	 */
	Result offlinePoint(Params params, String cusid);

	SmsSet getSmsSet(Params params);

	/**
	 * 发送短信
	 */
	void sendCoupon(int coupon_id, String curcusid);

	/**
	 * 查询总销量
	 */
	NetOrderAssignedUnSend getStockItemAmount(String sho_id, String barcode);

	/**
	 * Unlike the other save methods, this returns void, so callers get no result back.
	 */
	void saveUserStatistics(UserStatistics userStatistics);

	Result userStatisticslist(Params params);

	Result planlist(Params params);

	Plan getPlan(Params params);

	long modifyPlan(Plan plan);

	String savePlan(Plan plan);

	/**
	 * Plans are deleted by a String condition, while delUser and delCoupon take a long.
	 */
	long delPlan(String condition);

	String saveCouponItem(CouponItem couponItem);

	CouponItem getCouponItem(Params params);

	Result couponItemlist(Params params);

	long modifyCouponItem(CouponItem couponItem);

	String saveUserCoupon(UserCoupon userCoupon);

	CouponAccount getCouponAccount(Params params);

	/**
	 * Returns a String, unlike the long returned by the other modify methods.
	 */
	String modifyCouponAccount(CouponAccount couponAccount);

	/**
	 * curcusid is a String here, as is the new card number that changeCard in the wechat dao
	 * takes.
	 */
	int ImportSaleGifts(String curcusid, int point, int amount);

	String saveUserMoney(UserMoney userMoney);

	Result userMoney_list(Params params);

	long userExtra_edit(UserExtra userExtra);

	String userPoint_save(UserPoint userPoint);

	VerifyCode verifyCode_get(Params params);

	String verifyCode_save(VerifyCode verifyCode);

	long verifyCode_edit(VerifyCode verifyCode);

	Result userExtra_list(Params params);

	String changeCouponLog_save(ChangeCouponLog changeCouponLog);

}
