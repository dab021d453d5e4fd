/*
 * Reads and updates daily order, user and form statistics in e_db_egdb, plus one joined order
 * summary pulled from the e_db_rmsdb database. Several list methods call listBySql without setting
 * any SQL, so the query must already be in the Params the caller passes. netOrderSumlist instead
 * writes its own query into params first. The two name/value update methods build a single-column
 * UPDATE only after isColumnName accepts the column, and quoteSql escapes the value.
 */
package com.privevel.model.dao.impl;

import com.privevel.consts.SysConsts.E_DB_Name;
import com.privevel.model.dao.IChartDao;
import com.privevel.model.entity.OrderStatDay;
import com.privevel.model.entity.ProductMon;
import com.privevel.model.entity.StatFormDay;
import com.privevel.model.entity.StatOrderAmount;
import com.privevel.model.entity.UserStatDay;
import com.privevel.model.entity.XmStatOrderAmount;

import professor.common.dao.impl.AbstractDao;
import professor.common.func.CheckFunc;
import professor.common.util.Params;
import professor.common.util.Result;


public class ChartDao extends AbstractDao<OrderStatDay, Long> implements IChartDao{




	@Override
	public Result orderStatList(Params params) {
		return this.listBySql(OrderStatDay.class, params,E_DB_Name.e_db_egdb.value());
	}



	@Override
	public Result netOrderSumlist(Params params) {
		StringBuffer sql=new StringBuffer();
		// Each order row carries line totals: the subquery groups NetOrders by ord_id, so lines of
		// price 10 × amount 2 and 5 × 1 give pf_price 25 and num 3, then joins the NetOrder header
		// on ord_id.
		sql.append("select t2.tb_ord_id order_sn, ");
		sql.append("t1.pf_price pf_price, ");
		sql.append("t1.re_price re_price, ");
		sql.append("t1.num num, ");
		sql.append("t2.logprice shipping_fee, ");
		sql.append("to_char(t2.saletime, 'yyyy-mm-dd hh24:mi:ss') time, ");
		sql.append("t2.onlinequit_id return_sn, ");
		sql.append("t2.logbybuyer shipping_status, ");
		sql.append("t2.tabletype order_status ");
		sql.append("from (select ord_id, ");
		sql.append("sum(saleprice*saleamount) pf_price, ");
		sql.append("sum(realprice*saleamount) re_price, ");
		sql.append("sum(saleamount) num ");
		sql.append("From nsfdata.NetOrders ");
		sql.append("group by ord_id) t1, ");
		sql.append("nsfdata.NetOrder t2 ");
		sql.append("where t1.ord_id = t2.ord_id ");
		// Replaces any SQL already held in params; the text ends inside a WHERE clause, leaving
		// room for conditions starting with "and".
		params.setSql(sql.toString());
		return this.listBySql(XmStatOrderAmount.class, params,E_DB_Name.e_db_rmsdb.value());
	}



	@Override
	public int updateOrderStat(long pk, String name, String value) {
		StringBuilder sql=new StringBuilder();
		if(CheckFunc.isStr(name) && CheckFunc.isStr(value) && isColumnName(name)){
			sql.append("update ");
			sql.append(OrderStatDay.TB);
			sql.append(" set ");
			// Example: name "amount", value "12", pk 7 gives update <table> set amount='12' where
			// id=7; the value is always quoted, even when numeric.
			sql.append(name).append("=").append(quoteSql(value)).append(" where id=").append(pk);
		}

		return this.update(sql.toString(), E_DB_Name.e_db_egdb.value());
	}



	@Override
	public long updateOrderStat(OrderStatDay orderStatDay) {
		// Writes the mapped fields of the whole entity, keyed by its own id, rather than one
		// column.
		return this.update(OrderStatDay.class, orderStatDay, orderStatDay.getId(),E_DB_Name.e_db_egdb.value());
	}



	@Override
	public Result netOrderlist(Params params) {
		return list(StatOrderAmount.class, params,E_DB_Name.e_db_egdb.value());
	}



	@Override
	public StatOrderAmount getNetOrder(Params params) {
		return get(StatOrderAmount.class, params,E_DB_Name.e_db_egdb.value());
	}



	@Override
	public String saveNetOrder(StatOrderAmount netOrder) {
		return save(StatOrderAmount.class, netOrder,E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result userStatList(Params params) {
		return this.listBySql(UserStatDay.class, params,E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result formStatList(Params params) {
		return this.listBySql(StatFormDay.class, params,E_DB_Name.e_db_egdb.value());
	}


	@Override
	public int updateStatForm(long pk, String name, String value) {
		StringBuilder sql=new StringBuilder();
		if(CheckFunc.isStr(name) && CheckFunc.isStr(value) && isColumnName(name)){
			sql.append("update ");
			sql.append(StatFormDay.TB);
			sql.append(" set ");
			// Same shape as updateOrderStat, but against the StatFormDay table.
			sql.append(name).append("=").append(quoteSql(value)).append(" where id=").append(pk);
		}

		return this.update(sql.toString(), E_DB_Name.e_db_egdb.value());
	}

	// A column name is a plain SQL identifier
	private static boolean isColumnName(String name) {
		// "order_count" passes, while "1st" or "a b" fail, so the column text can only ever be one
		// bare identifier.
		return name.matches("[A-Za-z_][A-Za-z0-9_]*");
	}

	// Wraps a value in a quoted SQL literal, doubling backslashes and single quotes
	private static String quoteSql(String value) {
		// Example: it's becomes 'it''s'.
		return "'" + value.replace("\\", "\\\\").replace("'", "''") + "'";
	}



	@Override
	public OrderStatDay getOrderStatDay(Params params) {
		return this.get(OrderStatDay.class, params,E_DB_Name.e_db_egdb.value());
	}



	@Override
	public String orderStatDay_save(OrderStatDay orderStatDay) {
		return this.save(OrderStatDay.class, orderStatDay,E_DB_Name.e_db_egdb.value());
	}



	@Override
	public Result productMonList(Params params) {
		// Like the other stat lists, the SQL comes entirely from the Params passed in.
		return this.listBySql(ProductMon.class, params,E_DB_Name.e_db_egdb.value());
	}

}
