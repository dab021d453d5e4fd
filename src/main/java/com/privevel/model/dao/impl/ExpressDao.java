/*
 * Reads and writes express-subscription records in the rmsdb database through the AbstractDao
 * list, save, get and update helpers. The one hand-built statement is in updateOrderStatus, which
 * chooses between two UPDATE forms. Every string value in those statements passes through quote
 * before it is placed inside single quotes.
 */
package com.privevel.model.dao.impl;

import com.privevel.consts.SysConsts;
import com.privevel.model.dao.IExpressDao;
import com.privevel.model.entity.Express;

import professor.common.dao.impl.AbstractDao;
import professor.common.util.Params;
import professor.common.util.Result;

@SuppressWarnings("unchecked")
public class ExpressDao extends AbstractDao<Express,String> implements IExpressDao {

	@Override
	public Result getOrderListEachTwoHour(Params params) {
		return this.list(Express.class, params, SysConsts.E_DB_Name.e_db_rmsdb.value());
	}

	@Override
	public String saveSubsceibeOrder(Express express) {
		return this.save(Express.class, express, SysConsts.E_DB_Name.e_db_rmsdb.value());
	}

	@Override
	public long updateOrderStatus(Express express) {
		// The content value is compared with the literal text "null". When it matches, only
		// subscribeStatus is changed, and that value is inlined without quotes.
		if("null".equals(express.getExpressContent())){
			String sql = "update "+Express.TB+" set subscribeStatus="+express.getSubscribeStatus()+" where sub_ord_id='"+quote(express.getSub_ord_id())+"'";
			return this.update(sql, SysConsts.E_DB_Name.e_db_rmsdb.value());
		}else{
			// Otherwise, update time, content, reason and status are all overwritten for the
			// matching sub_ord_id. subscribeStatus is left unchanged in this branch.
			StringBuffer sql = new StringBuffer("update " + Express.TB +" set updateTime='"+quote(express.getUpdateTime())+"'");
			sql.append(",expressContent='"+quote(express.getExpressContent())+"'");
			sql.append(",reason='"+quote(express.getReason())+"'");
			sql.append(",status='"+quote(express.getStatus())+"'");
			sql.append(" where sub_ord_id='"+quote(express.getSub_ord_id())+"'");
			return this.update(sql.toString(), SysConsts.E_DB_Name.e_db_rmsdb.value());
		}
	}

	/** Escapes backslashes and single quotes so the value can sit inside a SQL string literal. */
	private static String quote(Object value) {
		// String.valueOf turns a null into the text "null", and O'Brien becomes O''Brien.
		return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
	}

	@Override
	public Express searchExpress(Params params) {
		return (Express) this.get(Express.class, params, SysConsts.E_DB_Name.e_db_rmsdb.value());
	}

}
