package com.privevel.model.service;

import java.util.Map;

import professor.common.util.Params;
import professor.common.util.Result;

public interface ICouponService {

	/**
	 * Declares a checked Exception, and the outcome comes back as a loose key-value map.
	 */
	Map<String, Object> linkSendCoupon(String linkUrlId, String customerId)throws Exception;
  
	Result getAvailableCoupon(String customerId);
    
    Result getCustomerCoupon(Params params);

	/**
	 * The coupon is checked against totalAmount, a double order total.
	 */
	Map<String, Object> checkUseCoupon(String customerId, String couponId, double totalAmount);

	Map<String, Object> refreshSelectedCoupon(String customerId);
    
    Result getSelectedCoupon(Params params);

	Map<String, Object> paySendCoupon(String customerId)throws Exception;
}
