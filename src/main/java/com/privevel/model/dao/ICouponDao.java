/*
 * Data access for NetCoupon records keyed by Long. Most customer coupon calls take cus_id, and
 * four of the seven methods return a Map rather than an entity or a Result.
 */
package com.privevel.model.dao;

import com.privevel.model.entity.NetCoupon;

import java.util.Map;

import professor.common.dao.Dao;
import professor.common.util.Params;
import professor.common.util.Result;

public interface ICouponDao extends Dao<NetCoupon,Long>{
	public Map<String, Object> linkSendCoupon(String cus_id,String typeId) throws Exception;

	public Result getAvailableCoupon(String cus_id);

	public Result getCustomerCoupon(Params params);

	/**
	 * cus_id comes first here, unlike ICouponServer.checkUseCoupon, which takes sid.
	 */
	public Map<String, Object> checkUseCoupon(String cus_id, String couponCode, double payMoney);

	public Map<String, Object> refreshSelectedCoupon(String cus_id);

	public Result getSelectedCoupon(Params params);

	/**
	 * Keyed by the order id tb_ord_id rather than a customer id, and declares Exception like
	 * linkSendCoupon.
	 */
	public Map<String, Object> paySendCoupon(String tb_ord_id) throws Exception;
}
