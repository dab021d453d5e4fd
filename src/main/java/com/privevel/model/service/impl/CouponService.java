/*
 * Coupon issuing, lookup and use checks are passed straight to a CouponDao, and its Map or Result
 * replies are returned as is.
 */
package com.privevel.model.service.impl;

import com.privevel.model.dao.ICouponDao;
import com.privevel.model.dao.impl.CouponDao;
import com.privevel.model.service.ICouponService;

import java.util.Map;

import professor.common.util.Params;
import professor.common.util.Result;

public class CouponService implements ICouponService {
	private ICouponDao dao = new CouponDao();

	/**
	 * Throws a checked Exception, as paySendCoupon does, so callers must handle failures from the
	 * DAO.
	 */
	@Override
	public Map<String, Object> linkSendCoupon(final String cus_id, final String coupon_type_id) throws Exception {
		return dao.linkSendCoupon(cus_id,coupon_type_id);
	}

	@Override
	public Result getAvailableCoupon(String cus_id) {
		return dao.getAvailableCoupon(cus_id);
	}

	@Override
	public Result getCustomerCoupon(Params params) {
		return dao.getCustomerCoupon(params);
	}

	/**
	 * The usability check gets the customer, coupon code and payment amount and hands back the
	 * DAO's Map.
	 */
	@Override
	public Map<String, Object> checkUseCoupon(String cus_id, String couponCode,double payMoney) {
		return dao.checkUseCoupon(cus_id,couponCode,payMoney);
	}
	@Override
	public Map<String, Object> refreshSelectedCoupon(String cus_id) {
		
		return dao.refreshSelectedCoupon(cus_id);
	}
	@Override
	public Result getSelectedCoupon(Params params) {
		return dao.getSelectedCoupon(params);
	}

	@Override
	public Map<String, Object> paySendCoupon(final String tb_ord_id) throws Exception {
		return dao.paySendCoupon(tb_ord_id);
	}
}
