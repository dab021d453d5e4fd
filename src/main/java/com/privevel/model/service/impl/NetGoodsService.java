/*
 * Coupon and online-order operations are served here by forwarding every call to one INetGoodsDao
 * created with the service. Arguments go to the DAO unchanged, and its results and exceptions come
 * back unaltered. There is no shared state beyond that DAO reference and no required call order.
 */
package com.privevel.model.service.impl;

import com.privevel.model.dao.INetGoodsDao;
import com.privevel.model.dao.impl.NetGoodsDao;
import com.privevel.model.entity.oracle.Netorder;
import com.privevel.model.entity.oracle.P_SENDDISCOUPONS;
import com.privevel.model.entity.oracle.T_GETDISUSERS;
import com.privevel.model.service.INetGoodsService;

import professor.common.util.Params;
import professor.common.util.Result;

public class NetGoodsService implements INetGoodsService {

	/**
	 * One NetGoodsDao per service instance, created eagerly; every method below goes through this
	 * same field.
	 */
	private INetGoodsDao dao = new NetGoodsDao();

	@Override
	public String is_inner_employee(String curcusid) throws Exception {
		return dao.is_inner_employee(curcusid);
	}

	@Override
	public Result inner_employee_coupons_list(String employee_account) throws Exception {
		return dao.inner_employee_coupons_list(employee_account);
	}

	@Override
	public Result inner_employee_coupons_list_detail(
			T_GETDISUSERS t_getdisusers) throws Exception {
		return dao.inner_employee_coupons_list_detail(t_getdisusers);
	}

	@Override
	public P_SENDDISCOUPONS inner_employee_get_coupons(
			P_SENDDISCOUPONS p_senddiscoupons) throws Exception {
		return dao.inner_employee_get_coupons(p_senddiscoupons);
	}
	
	@Override
	public Result netorder_list(Params params) throws Exception {
		return dao.netorder_list(params);
	}
	
	@Override
	public Netorder netorder_get(Params params) throws Exception {
		return dao.netorder_get(params);
	}
	
	/**
	 * This reaches the same DAO through this.dao. Unlike most methods in this class it declares no
	 * checked exception, so only unchecked failures from the DAO can escape.
	 */
	@Override
	public String updateNetgoods(String goods_sn){
		return this.dao.updateNetgoods(goods_sn);
	}

	@Override
	public Result netorders_list(Params params) throws Exception {
		return dao.netorders_list(params);
	}

	/**
	 * This is void, so any outcome of the status change inside the DAO is not reported back to the
	 * caller.
	 */
	@Override
	public void update_change_order(String order_sn, String status) {
		dao.update_change_order(order_sn, status);
	}
}
