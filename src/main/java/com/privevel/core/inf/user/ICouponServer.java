package com.privevel.core.inf.user;

import com.privevel.model.entity.NetSale;
import com.privevel.model.entity.Order;

import net.sf.json.JSONObject;

import professor.common.util.Params;
import professor.utils.bean.Returned;

public interface ICouponServer {
	/**
	 * coupon_id is an int id and curcusid a String key.
	 */
	public Returned createCouponItem(int coupon_id, String curcusid);

	/** 查询某顾客下所有优惠券 */
	public Returned couponByAccount(String account);

	/** 对传入优惠券进行核查 */
	public Returned verificationCoupon(String account, String sid);

	/** 使用优惠券code时需要服务层事务控制 */
	public Returned useCouponItem(String curcusid, String order_sn, String account);

	/** 退款时将该code的优惠券使用失败，使该优惠券一致处于未使用中 电商订单退款 */
	public Returned refundCouponItem(Order order);

	/** 退款时将该code的优惠券使用失败，使该优惠券一致处于未使用中 APP订单退款 */
	public Returned refundCouponItem(String orderNo);

	/** 查询某用户是否存在某个优惠券 */
	public Returned bindingCouponItem(String account, String curcusid);

	/** 提供给用消费有礼的接口 */
	public JSONObject sendCoupon(String openid, String id);

	/**
	 * 可控性很高的优惠券发送功能
	 * 
	 * @param sid 区分参数
	 * @param typeId 发券类型
	 * 
	 *            返回参数：
	 *            <p>
	 *            success_key：是否发送成功 true为成功 false为失败，如返回-3表示已领过此优惠券
	 *            </p>
	 *            <p>
	 *            fail_key：优惠券项目不存在
	 *            </p>
	 */
	public Returned linkSendCoupon(String sid, String typeId) throws Exception;

	/**
	 * 可用优惠券
	 * 
	 * @param sid
	 */
	public Returned getAvailableCoupon(String sid);

	/**
	 *
	 * @param params
	 * @param sid
	 * @param code 优惠券码
	 */
	public Returned getCustomerCoupon(Params params, String sid, String code);

	/**
	 * Argument order matches ICouponDao.checkUseCoupon, which takes cus_id where this takes sid.
	 * payMoney is a double.
	 */
	public Returned checkUseCoupon(String sid, String couponCode, double payMoney);

	public Returned addCouponCode(Params params, String sid, String code);

	/**
	 * Returns Returned while the dao's refreshSelectedCoupon gives a raw Map.
	 */
	public Returned refreshSelectedCoupon(String sid);

	/**
	 * Like linkSendCoupon, declared to throw Exception, so callers must catch or propagate it.
	 */
	public Returned paySendCoupon(NetSale netSale) throws Exception;

	/** 我的优惠券（把以分页） */
	public Returned myCoupon(Params params, String sid);
}
