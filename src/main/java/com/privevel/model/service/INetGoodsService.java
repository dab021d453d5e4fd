/*
 * Declares operations backed by entity.oracle types: inner employee checks and coupons, net order
 * lookups, and net goods and order status updates. Most of them throw a checked Exception.
 */
package com.privevel.model.service;

import com.privevel.model.entity.oracle.Netorder;
import com.privevel.model.entity.oracle.P_SENDDISCOUPONS;
import com.privevel.model.entity.oracle.T_GETDISUSERS;

import professor.common.util.Params;
import professor.common.util.Result;

public interface INetGoodsService {
	String is_inner_employee(String curcusid) throws Exception;

	Result inner_employee_coupons_list(String employee_account) throws Exception;

	Result inner_employee_coupons_list_detail(T_GETDISUSERS t_getdisusers) throws Exception;

	P_SENDDISCOUPONS inner_employee_get_coupons(P_SENDDISCOUPONS p_senddiscoupons) throws Exception;
	Result netorder_list(Params params) throws Exception;
	Netorder netorder_get(Params params) throws Exception;
	Result netorders_list(Params params) throws Exception;
	/**
	 * The goods_sn is passed as a String.
	 */
	String updateNetgoods(String goods_sn);
	/**
	 * Returns void and declares no exception, so callers learn nothing of the outcome from the
	 * call.
	 */
	void update_change_order(String order_sn,String status);
}
