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
	Result userlist(Params p);

	/**
	 * 注册
	 */
	String register(User user);

	/**
	 * 更新新系统中用户信息 以及 其余表
	 * 
	 * @throws Exception
	 */
	int updateCustomer(User u) throws Exception;

	/**
	 * 修改会员卡信息从旧系统超市
	 * 
	 * @throws Exception
	 */
	int updateCardInfo(User user) throws Exception;

	/**
	 * 用户修改密码 更新user表
	 * 
	 * @param password
	 *            新密码
	 * @param user
	 */
	void modifyPassword(String password, User user);

	/**
	 * 查询用户扩展表
	 */
	UserExtra userExtra_get(Params p);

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
	 * fieldVal is a String, so a value for any column, numeric ones included, is passed as text.
	 */
	long user_edit(long id, String fieldName, String fieldVal);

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
	 * @param p
	 */
	Result couponlist(Params p);

	long modifyCoupon(Coupon c);

	long delCoupon(long id);

	Result userCouponlist(Params p);

	UserCoupon getUserCoupon(Params p);

	String modifyUserCoupon(UserCoupon userCoup);

	Coupon getUserAccount(Params p);

	/**
	 * 查询礼物兑换记录
	 */
	Result offlineCouponByCusid(Params p, String cusId);

	/**
	 * 查询线下优惠券list
	 * 
	 * @param p
	 */
	Result offlineCoupon(Params p);

	/**
	 * 赠送礼物
	 */

	Map<String, Object> sendOffCoupon(Map<String, Object> map);

	int checkCard(User u, int i);

	/**
	 * 查询优惠券表 get
	 */
	Coupon getCoupon(Params p);

	/**
	 * 保存
	 */
	String saveCoupon(Coupon c);

	/**
	 * 编辑优惠券是否启用
	 */
	int editUserCoupon(String couponNo, long userId, int count);

	/**
	 * 删除优惠券
	 */
	long delUserCoupon(long id);

	/**
	 * 查询用户积分list
	 */
	Result userPointlist(Params p);

	/**
	 * 查询线下积分list
	 */
	Result offlinePoint(Params p, String cusId);

	SmsSet getSmsSet(Params p);

	/**
	 * 发送短信
	 */
	void sendCoupon(int couCount2, String phone);

	/**
	 * 查询总销量
	 */
	NetOrderAssignedUnSend getStockItemAmount(String joinSkuSn, String shopCode);

	/**
	 * Unlike the other save methods, this returns void, so callers get no result back.
	 */
	void saveUserStatistics(UserStatistics u);

	Result userStatisticslist(Params p);

	Result planlist(Params p);

	Plan getPlan(Params p);

	long modifyPlan(Plan plan);

	String savePlan(Plan plan);

	/**
	 * Plans are deleted by a String id, while delUser and delCoupon take a long.
	 */
	long delPlan(String id);

	String saveCouponItem(CouponItem couponItem);

	CouponItem getCouponItem(Params p);

	Result couponItemlist(Params p);

	long modifyCouponItem(CouponItem coupItem);

	String saveUserCoupon(UserCoupon i);

	CouponAccount getCouponAccount(Params p);

	/**
	 * Returns a String, unlike the long returned by the other modify methods.
	 */
	String modifyCouponAccount(CouponAccount pp);

	/**
	 * cardNo is an int here, while changeCard in the wechat dao takes the new card number as a
	 * String.
	 */
	int ImportSaleGifts(String filePath, int sheetNm, int cardNo);

	String saveUserMoney(UserMoney i);

	Result userMoney_list(Params params);

	long userExtra_edit(UserExtra user);

	String userPoint_save(UserPoint userPoint);

	VerifyCode verifyCode_get(Params p);

	String verifyCode_save(VerifyCode v);

	long verifyCode_edit(VerifyCode c);

	Result userExtra_list(Params p);

	String changeCouponLog_save(ChangeCouponLog log);

}
