package com.privevel.model.dao;

import com.privevel.model.entity.NetCoupon;

import java.util.Map;

import professor.common.dao.Dao;
import professor.common.util.Params;
import professor.common.util.Result;

public interface ICouponDao extends Dao<NetCoupon,Long>{
	/**
	 * linkSendCoupon and paySendCoupon return a raw Map and declare Exception.
	 */
	public Map<String, Object> linkSendCoupon(String couponId,String account) throws Exception;

	public Result getAvailableCoupon(String account);

	public Result getCustomerCoupon(Params params);

	/**
	 * waccount comes first here, unlike ICouponServer.checkUseCoupon.
	 */
	public Map<String, Object> checkUseCoupon(String waccount, String itemValue, double amount);

	public Map<String, Object> refreshSelectedCoupon(String account);

	public Result getSelectedCoupon(Params params);

	public Map<String, Object> paySendCoupon(String account) throws Exception;
}
