/*
 * Handles coupons in the e_db_rmsdb database in two ways. Four methods call stored procedures in
 * the NSFDATA schema's SF_COUPON package through CallProc, passing input arguments in a map keyed
 * by PI_ names and returning the procedure's output map unchanged. Three methods run SELECT text
 * through listBySql and map the rows onto NetCustomerCoupon. The class keeps no state between
 * calls.
 */
package com.privevel.model.dao.impl;

import com.privevel.consts.SysConsts.E_DB_Name;
import com.privevel.model.dao.ICouponDao;
import com.privevel.model.entity.NetCoupon;
import com.privevel.model.entity.NetCustomerCoupon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import professor.common.dao.impl.AbstractDao;
import professor.common.util.Params;
import professor.common.util.Result;
import professor.database.orm.call.CallProc;

public class CouponDao  extends AbstractDao<NetCoupon, Long> implements ICouponDao{
	@Override
	public Map<String, Object> linkSendCoupon(String cus_id, String typeId) throws Exception {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("PI_CUS_ID", cus_id);
		map.put("PI_COUPONTYPEID", typeId);
		// The shop id is fixed for every call; only the customer and coupon type vary.
		map.put("PI_SHO_ID", "GZW");
		Map<String, Object> outmap = CallProc.executeProcedure(map,  "NSFDATA", "SF_COUPON.P_LINKSENDCOUPON" , E_DB_Name.e_db_rmsdb.value());
		return outmap;
	}
	
	@Override
	public Result getAvailableCoupon(String cus_id) {
		Params params = new Params();
		params.setPage(-1);
		// The customer id is bound to the ? placeholder through the params values list rather than
		// concatenated into the SQL.
		StringBuilder sql = new StringBuilder("SELECT * FROM table(NSFDATA.SF_COUPON.GETAVAILABLECOUPON(?)) WHERE 1=1 ");
		List<Object> list = new ArrayList<Object>();
		list.add(cus_id);
		params.setValues(list);
		params.setSql(sql.toString());
		Result result = this.listBySql(NetCustomerCoupon.class, params,E_DB_Name.e_db_rmsdb.value());
		return result;
	}

	@Override
	public Result getCustomerCoupon(Params params) {
		// Params supplies the filters; WHERE 1=1 lets them follow as "and" clauses.
		StringBuilder sql = new StringBuilder("SELECT * FROM ").append(NetCustomerCoupon.TB).append(" WHERE 1=1 ");
		params.setSql(sql.toString());
		Result result= this.listBySql(NetCustomerCoupon.class, params,E_DB_Name.e_db_rmsdb.value());
		return result;
	}

	
	@Override
	public Map<String, Object> checkUseCoupon(String cus_id, String couponCode,
			double payMoney) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("PI_CUS_ID", cus_id);
		map.put("PI_COUPONCODE", couponCode);
		// A payMoney of 0 is sent as an empty string and anything else as the number: 0 gives "",
		// 88.5 gives 88.5.
		map.put("PI_PAYMONEY", payMoney==0?"":payMoney);
		Map<String, Object> outmap = CallProc.executeProcedure(map,  "NSFDATA", "SF_COUPON.P_SELECTEDCOUPON" , E_DB_Name.e_db_rmsdb.value());
		return outmap;
	}
	
	@Override
	public Map<String, Object> refreshSelectedCoupon(String cus_id) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("PI_CUS_ID", cus_id);
		Map<String, Object> outmap = CallProc.executeProcedure(map,  "NSFDATA", "SF_COUPON.P_REFRESHCOUPON" , E_DB_Name.e_db_rmsdb.value());
		return outmap;
	}

	@Override
	public Result getSelectedCoupon(Params params) {
		// Column aliases such as sendCustomerId, code and money rename the view's columns to the
		// names the NetCustomerCoupon mapping uses.
		StringBuilder sql = new StringBuilder("select CUS_ID sendCustomerId,couponcode code,selectedtime,couponmoney money,leastmoney from NSFDATA.V_SELECTEDCOUPON  WHERE 1=1 ");
		params.setSql(sql.toString());
		Result result= this.listBySql(NetCustomerCoupon.class, params,E_DB_Name.e_db_rmsdb.value());
		return result;
	}
	
	
	@Override
	public Map<String, Object> paySendCoupon(String tb_ord_id) throws Exception{
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("PI_TB_ORD_ID", tb_ord_id);
		// Keyed by an order's tb_ord_id instead of a customer id.
		Map<String, Object> outmap = CallProc.executeProcedure(map,  "NSFDATA", "SF_COUPON.P_PAYSENDCOUPON" , E_DB_Name.e_db_rmsdb.value());
		return outmap;
	}
}
