/*
 * Declares coupon operations keyed by a String customer id: sending, listing available and owned
 * coupons, checking one against an order total, and the selected coupon.
 */
package com.privevel.model.service;

import java.util.Map;

import professor.common.util.Params;
import professor.common.util.Result;

public interface ICouponService {

	Map<String, Object> linkSendCoupon(String cus_id, String coupon_type_id)throws Exception;
  
	Result getAvailableCoupon(String cus_id);
    
    Result getCustomerCoupon(Params params);

	/**
	 * The coupon is checked against payMoney, a double order total.
	 */
	Map<String, Object> checkUseCoupon(String cus_id, String couponCode, double payMoney);

	Map<String, Object> refreshSelectedCoupon(String cus_id);
    
    Result getSelectedCoupon(Params params);

	/**
	 * Like linkSendCoupon, throws a checked Exception that callers must catch or declare.
	 */
	Map<String, Object> paySendCoupon(String tb_ord_id)throws Exception;
}
