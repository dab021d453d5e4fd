/*
 * Reads and updates goods, orders and internal-employee coupon data in the rmsdb database, using
 * SQL with ? placeholders over table functions, and stored procedures run through CallProc. The
 * coupon flow runs in steps. is_inner_employee maps a customer id to an account, and
 * inner_employee_coupons_list lists that account's entries ordered by year and quarter. The detail
 * method expands one entry into its coupons. inner_employee_get_coupons then calls the issuing
 * procedure with the customer id, year, quarter, entry id and coupon type. update_change_order
 * alone targets the egdb database.
 */
package com.privevel.model.dao.impl;

import com.privevel.consts.ErrConsts;
import com.privevel.consts.SysConsts;
import com.privevel.model.dao.INetGoodsDao;
import com.privevel.model.entity.oracle.NetGoods;
import com.privevel.model.entity.oracle.Netorder;
import com.privevel.model.entity.oracle.Netorders;
import com.privevel.model.entity.oracle.P_SENDDISCOUPONS;
import com.privevel.model.entity.oracle.T_GETDISCOUPONS;
import com.privevel.model.entity.oracle.T_GETDISUSERS;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import professor.common.dao.impl.AbstractDao;
import professor.common.exception.UUCallCheckedException;
import professor.common.util.Params;
import professor.common.util.Result;
import professor.database.orm.call.CallProc;

public class NetGoodsDao extends AbstractDao<NetGoods, Long> implements INetGoodsDao {

	@Override
	public String is_inner_employee(String curcusid) throws Exception {
		Params params = new Params();
		List<Object> values = new ArrayList<Object>();
		values.add(curcusid);
		// The function result is aliased user_account so it maps into the NetGoods user_account
		// field; curcusid is bound to the single placeholder.
		String sql = "select sf_wechat.GETUSERID(?) user_account from dual";
		params.setSql(sql);
		params.setValues(values);
		NetGoods netGoods = getBySql(sql, params,SysConsts.E_DB_Name.e_db_rmsdb.value());
		return netGoods.getUser_account();
	}

	@Override
	public Result inner_employee_coupons_list(String employee_account) throws Exception{
		Params params = new  Params();
		String sql = "select * from TABLE(sf_wechat.GETDISUSERS(?)) order by AYEAR,AQUARTER";
		params.setSql(sql);
		List<Object> list = new ArrayList<Object>();
		list.add(employee_account);
		params.setValues(list);
		return listBySql(T_GETDISUSERS.class, params,SysConsts.E_DB_Name.e_db_rmsdb.value());
	}

	@Override
	public Result inner_employee_coupons_list_detail(T_GETDISUSERS t_getdisusers) throws Exception {
		Params params = new  Params();
		String sql = "select * from TABLE(sf_wechat.GETDISCOUPONS(?,?,?))";
		params.setSql(sql);
		List<Object> list = new ArrayList<Object>();
		// Year and quarter are parsed to Integer, so non-numeric text throws
		// NumberFormatException. The order of adds must match the three placeholders: year,
		// quarter, DIS_ID.
		list.add(Integer.valueOf(t_getdisusers.getAYEAR()));
		list.add(Integer.valueOf(t_getdisusers.getAQUARTER()));
		list.add(t_getdisusers.getDIS_ID());
		params.setValues(list);
		Result rs =  listBySql(T_GETDISCOUPONS.class, params,SysConsts.E_DB_Name.e_db_rmsdb.value());
		// Every returned coupon row is stamped with the DIS_ID of the entry it was queried for.
		for (Object object : rs.getList()) {
			T_GETDISCOUPONS t_getdiscoupons = (T_GETDISCOUPONS)object;
			t_getdiscoupons.setDIS_ID(t_getdisusers.getDIS_ID());
		}
		return rs;
	}

	@Override
	public P_SENDDISCOUPONS inner_employee_get_coupons(P_SENDDISCOUPONS p_senddiscoupons) throws Exception{
		// The map carries the PI_ inputs in and is then replaced by the map returned from the
		// procedure, which is read for the PO_ outputs.
		Map<String, Object> outMap = new HashMap<String, Object>();
		outMap.put("PI_CURCUSID", p_senddiscoupons.getPi_curcusid());
		outMap.put("PI_AYEAR", p_senddiscoupons.getPi_ayear());
		outMap.put("PI_AQUARTER", p_senddiscoupons.getPi_aquarter());
		outMap.put("PI_DIS_ID", p_senddiscoupons.getPi_dis_id());
		outMap.put("PI_COUPONTYPEID", p_senddiscoupons.getPi_coupontypeid());
		// The procedure call and its result check run while holding this instance's lock, so
		// concurrent issue calls on the same DAO run one at a time.
		synchronized (this) {
			outMap = CallProc.executeProcedure(outMap, "NSFDATA", "sf_wechat.P_SENDDISCOUPONS",SysConsts.E_DB_Name.e_db_rmsdb.value());
			// A PO_RESULT below 0 or above 612 throws UUCallCheckedException with the message
			// ErrConsts finds for that code. For example, -1 and 613 throw, while 0 and 612 pass
			// through.
			if(Integer.valueOf(outMap.get("PO_RESULT")+"")>612||Integer.valueOf(outMap.get("PO_RESULT")+"")<0){
				throw new UUCallCheckedException(ErrConsts.getMsg(outMap.get("PO_RESULT")+""));
			}
		}
		p_senddiscoupons.setPo_result(Integer.valueOf(outMap.get("PO_RESULT")+""));
		// If no coupon code is returned, string concatenation stores the text null.
		p_senddiscoupons.setPo_couponcode(outMap.get("PO_COUPONCODE")+"");
		return p_senddiscoupons;
	}

	@Override
	public Result netorder_list(Params params) {
		return list(Netorder.class,params,SysConsts.E_DB_Name.e_db_rmsdb.value());
	}

	@Override
	public Netorder netorder_get(Params param) {
		return get(Netorder.class, param,SysConsts.E_DB_Name.e_db_rmsdb.value());
	}

	@Override
	public String updateNetgoods(String goods_sn) {
		Map<String, Object> outMap = new HashMap<String, Object>();
		outMap.put("PI_GOODS_SN", goods_sn);
		outMap = CallProc.executeProcedure(outMap, "NSFDATA", "sf_netgoods.P_UpdateNetgoods",SysConsts.E_DB_Name.e_db_rmsdb.value());
		// PO_ERROR is returned as text, or null as text when the procedure gives none.
		return outMap.get("PO_ERROR")+"";
	}

	@Override
	public Result netorders_list(Params params) throws Exception{
		return list(Netorders.class,params,SysConsts.E_DB_Name.e_db_rmsdb.value());
	}


	@Override
	public void update_change_order(String order_sn,String status) {
		Map<String, Object> outMap = new HashMap<String, Object>();
		outMap.put("P_ORDER_SN", order_sn);
		outMap.put("P_NEW_STATUS", status);
		// The procedure runs under SFEG against egdb, and its output map is not read.
		outMap = CallProc.executeProcedure(outMap, "SFEG", "P_ORDER_CHANGE",SysConsts.E_DB_Name.e_db_egdb.value());
	}

}
