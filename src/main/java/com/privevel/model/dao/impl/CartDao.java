/*
 * Stores and changes shopping-cart rows in the e_db_egdb database through the generic AbstractDao
 * calls, passing the Cart class as the mapping token. Most methods hand their Params straight
 * through. modifyCart is the exception: a task string picks between hand-built UPDATE statements,
 * a per-row loop and a whole-entity update, and the loop reads its rows back through cartlist.
 */
package com.privevel.model.dao.impl;

import com.privevel.consts.SysConsts.E_DB_Name;
import com.privevel.model.dao.ICartDao;
import com.privevel.model.entity.Cart;

import professor.common.dao.impl.AbstractDao;
import professor.common.util.Params;
import professor.common.util.Result;

public class CartDao  extends AbstractDao<Cart, Long> implements ICartDao {

	@Override
	public Result cartlist(Params params) {
		return this.list(Cart.class, params, E_DB_Name.e_db_egdb.value());
	}
	@Override
	public String addCart(Cart cart) {
		
		return this.add(Cart.class, cart, E_DB_Name.e_db_egdb.value());
	}
	@Override
	public int delCart(Params params) {
		return this.delete(Cart.class, params,E_DB_Name.e_db_egdb.value());
	}
	/**
	 * The task names the column that picks the rows. "curcusid" copies the cart's session_id onto
	 * every row with that curcusid, and "session_id" does the reverse. "number" sets num for one
	 * id, "user_id" rewrites each row of a session, and null or any other value updates the whole
	 * entity by its id.
	 */
	@Override
	public int modifyCart(String task,Cart cart) {
		int result=0;
		if(task!=null&&task.equals("curcusid")){
			StringBuilder sql=new StringBuilder("UPDATE ");
			sql.append(Cart.TB).append(" SET session_id='").append(escapeSql(cart.getSession_id())).append("'");
			sql.append(" WHERE curcusid='").append(escapeSql(cart.getCurcusid())).append("'");
			result=this.update(sql.toString(), E_DB_Name.e_db_egdb.value());
		}else if(task!=null&&task.equals("session_id")){
			StringBuilder sql=new StringBuilder("UPDATE ");
			sql.append(Cart.TB).append(" SET curcusid='").append(escapeSql(cart.getCurcusid())).append("'");
			sql.append(" WHERE session_id='").append(escapeSql(cart.getSession_id())).append("'");
			result=this.update(sql.toString(), E_DB_Name.e_db_egdb.value());
		}else if(task!=null&&task.equals("number")){
			StringBuilder sql=new StringBuilder("UPDATE ");
			// num and id are numbers, so they go in unquoted and need no escaping.
			sql.append(Cart.TB).append(" SET num=").append(cart.getNum()).append("");
			sql.append(" WHERE id=").append(cart.getId()).append("");
			result=this.update(sql.toString(), E_DB_Name.e_db_egdb.value());
		}else if(task!=null&&task.equals("user_id")){
			Params params=new Params();
			// Paging is off so every row of the session is fetched, not just the first page.
			params.setNeedpage(false);
			params.add("session_id", 1, cart.getSession_id());
			for(Object obj:cartlist(params).getList()){
				Cart c=(Cart)obj;
				c.setUser_id(cart.getUser_id());
				// Counts add up per row: with three rows in the session and each update reporting
				// 1, result ends at 3; an empty session leaves it at 0.
				result+=this.update(Cart.class, c, c.getId(), E_DB_Name.e_db_egdb.value());
			}
		}else{
			result=this.update(Cart.class, cart, cart.getId(),E_DB_Name.e_db_egdb.value());
		}
		
		return result;
	}

	// Doubles backslashes and single quotes so a value can sit inside a quoted SQL literal
	private static String escapeSql(String value) {
		// Example: O'Neil becomes O''Neil and a\b becomes a\\b, so a quote inside the value cannot
		// close the literal early.
		return value == null ? null : value.replace("\\", "\\\\").replace("'", "''");
	}

	@Override
	public Cart getCart(Params params) {

		return this.get(Cart.class, params,E_DB_Name.e_db_egdb.value());
	}
	@Override
	public Result mergeCart(Params params) {
		StringBuilder sql=new StringBuilder();
		// The trailing WHERE 1=1 lets further conditions beginning with "and" follow without a
		// special first case.
		sql.append("SELECT barcode,curcusid,SUM(num) sumnum From ").append(Cart.TB).append(" WHERE 1=1");
		params.setSql(sql.toString());
		return this.listBySql(Cart.class, params, E_DB_Name.e_db_egdb.value());
	}

}
