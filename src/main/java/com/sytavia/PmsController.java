/*
 * Keeps login sessions and menu permissions in memcached. Each key is a prefix read from the pms4u
 * config, then an underscore, then the session id. The user and customer methods write the same
 * sessionUser, sessionRoles and sessionPowers keys, so for one sid a session holds either a user
 * or a customer, not both. putPowers and putCPowers cache three views of the role's menu tables (a
 * list with query fields, a map by seq and url, and a map of every table by url), each built only
 * when its key is absent. Because of this, removePowers or removeCPowers has to run before these
 * views are rebuilt after a role change.
 */
package com.sytavia;

import com.alisoft.xplatform.asf.cache.memcached.client.MemCachedClient;
import com.privevel.model.entity.Customer;
import com.privevel.model.entity.SystemRole;
import com.privevel.model.entity.SystemTable;
import com.privevel.model.entity.User;
import com.privevel.model.service.ISystemService;
import com.privevel.spring.ZDirectServiceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import professor.cfg4u.presistent.Const;
import professor.common.func.CheckFunc;
import professor.common.util.Params;
import professor.common.util.Result;
import professor.utils.cache.MemCache;

/**
 * Title: PmsController<br>
 * Description:管理缓存的登录用户和权限<br>
 * 
 */
public class PmsController {

	/**
	 * One static memcached client, obtained from MemCache.getCache() when the class loads, is
	 * shared by every method in the class.
	 */
	private static MemCachedClient client = MemCache.getCache();

	/**
	 * <p>
	 * Title: setUser
	 * </p>
	 * <p>
	 * Description: 设置登录用户
	 * </p>
	 * 
	 * @param sid
	 * @param user
	 */
	public static void setUser(String sid, Object user) {
		// A blank or missing sid writes nothing, so this method never stores under a bare prefix
		// key.
		if (CheckFunc.isStr(sid)) {
			client.set(
					Const.getConfig("pms4u", "sessionUser") + "_" + sid, user);
		}
	}

	/**
	 * <p>
	 * Title: getUser
	 * </p>
	 * <p>
	 * Description: 获取登录用户
	 * </p>
	 * 
	 * @param sid
	 * @return
	 */
	public static Object getUser(String sid) {
		// Returns null both for an invalid sid and for a session with no cached entry, so callers
		// cannot tell the two cases apart.
		if (CheckFunc.isStr(sid)) {
			return client.get(Const.getConfig("pms4u", "sessionUser") + "_"
					+ sid);
		} else {
			return null;
		}
	}

	/**
	 * <p>
	 * Title: removeUser
	 * </p>
	 * <p>
	 * Description: 移除登录用户
	 * </p>
	 * 
	 * @param sid
	 */
	public static void removeUser(String sid) {
		if (CheckFunc.isStr(sid)) {
			client.delete(Const.getConfig("pms4u", "sessionUser") + "_" + sid);
		}
	}

	/**
	 * <p>
	 * Title: putPowers
	 * </p>
	 * <p>
	 * Description:设置权限
	 * </p>
	 * 
	 * @param sid
	 * @param user
	 */
	public static void putPowers(String sid, User user) {

		// Each view is computed only when its key is missing, so a later role change is not seen
		// until removePowers clears the keys. Unlike setUser, this method does not check sid.
		if (client.get(Const.getConfig("pms4u", "sessionRoles") + "_" + sid) == null) {
			client.set(Const.getConfig("pms4u", "sessionRoles") + "_" + sid,
					leftTreelist(user));// left tree css
		}
		if (client.get(Const.getConfig("pms4u", "sessionPowers") + "_" + sid) == null) {
			client.set(Const.getConfig("pms4u", "sessionPowers") + "_" + sid,
					leftTreeMap(user));// left tree map
		}
		// The _all_ key holds every menu table regardless of role, yet it is still stored once per
		// session.
		if (client.get(Const.getConfig("pms4u", "sessionPowers") + "_all_"
				+ sid) == null) {
			client.set(Const.getConfig("pms4u", "sessionPowers") + "_all_"
					+ sid, leftTreeMapAll());// left tree map all
		}
	}

	/**
	 * <p>
	 * Title: removePowers
	 * </p>
	 * <p>
	 * Description:移除权限
	 * </p>
	 * 
	 * @param sid
	 */
	public static void removePowers(String sid) {
		// Deletes all three permission keys so that the next putPowers or putCPowers rebuilds
		// them. The session user entry stays until removeUser is called.
		client.delete(Const.getConfig("pms4u", "sessionRoles") + "_" + sid);
		client.delete(Const.getConfig("pms4u", "sessionPowers") + "_" + sid);
		client.delete(Const.getConfig("pms4u", "sessionPowers") + "_all_" + sid);
	}

	/**
	 * <p>
	 * Title: leftTreelist
	 * </p>
	 * <p>
	 * Description:左侧功能树按钮组
	 * </p>
	 * 
	 * @param user
	 * @return
	 */
	public static List leftTreelist(User user) {
		ISystemService systemSer = ZDirectServiceManager.getSystemService();

		Params params = new Params();
		params.setPage(-1);
		// Looks up the role by role id. The same Params object is then extended below for the
		// table query.
		params.add("id", 1, user.getRole_id() + "");
		// A missing role, or one with no powers set, gives no menus.
		SystemRole systemRole = systemSer.systemRole_get(params);
		if (systemRole == null || systemRole.getPowers() == null)
			return new ArrayList();

		// Powers are stored as ids joined by '|'. For example, "3|7|12" becomes "3,7,12" for the
		// operator-8 id filter.
		String ids = systemRole.getPowers().replace("|", ",");

		Result result = null;
		// An empty powers string adds no id filter, so the table query is then not restricted by
		// id.
		if (ids.length() > 0) {
			params.add("id", 8, ids);
		}

		params.setPage(-1);
		// Only tables with is_show "0" are listed, in ascending seq order.
		params.add("is_show", 1, "0");
		params.add("seq", 0, "ASC");

		result = systemSer.systemTable_list(params);

		for (Object o : result.getList()) {
			SystemTable systemTable = (SystemTable) o;

			// A fresh params instance is used for every field query.
			params = new Params();
			params.setPage(-1);
			params.add("table_id", 1, systemTable.getQuery_id() + "");
			params.add("for_query", 1, "1");
			params.add("seq", 0, "ASC");
			// Fields are fetched with one query per table, filtered on table_id equal to the
			// table's query_id and on for_query "1".
			Result fieldResult = systemSer.systemTableFields_list(params);

			Map<String, Object> fields = new HashMap<String, Object>();
			// The loop puts the same full field list under the query_id key once per field. As a
			// result, setFields is called only when at least one field exists, and a table with
			// none keeps its previous fields.
			for (Object o2 : fieldResult.getList()) {
				fields.put(systemTable.getQuery_id() + "", fieldResult.getList());
				systemTable.setFields(fields);
			}
		}

		// Returns the table list itself, with fields attached to its entries.
		return result.getList();
	}

	/**
	 * <p>
	 * Title: leftTreeMap
	 * </p>
	 * <p>
	 * Description:左侧功能树
	 * </p>
	 * 
	 * @param user
	 * @return
	 */
	public static Map<String, Object> leftTreeMap(User user) {
		ISystemService systemSer = ZDirectServiceManager.getSystemService();

		Params params = new Params();
		params.setPage(-1);
		params.add("id", 1, user.getRole_id() + "");
		SystemRole systemRole = systemSer.systemRole_get(params);
		if (systemRole == null || systemRole.getPowers() == null)
			return new HashMap<String, Object>();

		// Uses the same '|' to ',' conversion as leftTreelist, but there is no is_show filter
		// here, so hidden tables are included.
		String ids = systemRole.getPowers().replace("|", ",");

		Result result = null;
		if (ids.length() > 0) {
			params.add("id", 8, ids);
			params.setPage(-1);
		}

		params.add("seq", 0, "ASC");

		result = systemSer.systemTable_list(params);

		Map<String, Object> map = new HashMap<String, Object>();

		for (Object obj : result.getList()) {
			SystemTable st = (SystemTable) obj;
			// Each table is stored twice, under its seq and under its url. If one table's seq
			// equals another table's url, the later put wins.
			map.put(st.getSeq(), st);
			map.put(st.getUrl(), st);
		}

		return map;
	}

	/**
	 * <p>
	 * Title: leftTreeMapAll
	 * </p>
	 * <p>
	 * Description:左侧功能树所有的菜单树，用来当菜单点击时，直接通过这么树当地址
	 * </p>
	 * 
	 * @return
	 */
	public static Map<String, Object> leftTreeMapAll() {
		// Lists every table with no role filter. The result fills the per-session _all_ key.
		ISystemService systemSer = ZDirectServiceManager.getSystemService();

		Params params = new Params();
		params.setPage(-1);
		params.add("seq", 0, "ASC");

		Result result = systemSer.systemTable_list(params);

		Map<String, Object> map = new HashMap<String, Object>();

		for (Object obj : result.getList()) {
			SystemTable st = (SystemTable) obj;
			// Keyed by url only, so when urls repeat, the table put last replaces the earlier
			// ones.
			map.put(st.getUrl(), st);
		}

		return map;
	}
	
	/*CUSTOMER*/
	/**
	 * <p>Title: setCustomer</p>
	 * <p>Description: 设置登录用户</p>
	 * @param sid
	 * @param customer
	 */
	public static void setCustomer(String sid,Object customer){
		// Writes to the same sessionUser key as setUser, so for one sid a customer replaces a
		// cached user, and a user replaces a cached customer.
		if(CheckFunc.isStr(sid)){
			client.set(Const.getConfig("pms4u", "sessionUser")+"_"+sid, customer);
		}
	}
	
	/**
	 * <p>Title: getCustomer</p>
	 * <p>Description: 获取登录用户</p>
	 * @param sid
	 * @return
	 */
	public static Object getCustomer(String sid){
		// Reads the same key as getUser, so the object returned may be one stored by setUser.
		if(CheckFunc.isStr(sid)){
			return client.get(Const.getConfig("pms4u", "sessionUser")+"_"+sid);
		}else{
			return null;
		}
	}
	
	/**
	 * <p>Title: removeCustomer</p>
	 * <p>Description: 移除登录用户</p>
	 * @param sid
	 */
	public static void removeCustomer(String sid){
		// Deletes the shared sessionUser key exactly as removeUser does.
		if(CheckFunc.isStr(sid)){
			client.delete(Const.getConfig("pms4u", "sessionUser")+"_"+sid);
		}
	}

	/**
	 * <p>Title: putCPowers</p>
	 * <p>Description:设置权限</p>
	 * @param sid
	 * @param customer
	 */
	public static void putCPowers(String sid, Customer customer) {

		// Follows the same three keys and the same build-only-when-absent rule as putPowers, so
		// user and customer permissions for one sid share cache entries.
		if (client.get(Const.getConfig("pms4u", "sessionRoles")+"_"+sid) == null) {
			client.set(Const.getConfig("pms4u", "sessionRoles")+"_"+sid, leftTreelist(customer));// left
		}																// tree
																		// css
		if (client.get(Const.getConfig("pms4u", "sessionPowers")+"_"+sid) == null) {
			client.set(Const.getConfig("pms4u", "sessionPowers")+"_"+sid, leftTreeMap(customer));// left
		}																// tree
																		// map
		if (client.get(Const.getConfig("pms4u", "sessionPowers")+"_all_"+sid) == null) {
			client.set(Const.getConfig("pms4u", "sessionPowers")+"_all_"+sid, leftTreeMapAll());// left
		}																// tree
																		// map
																		// all
	}

	/**
	 * <p>Title: removeCPowers</p>
	 * <p>Description:移除权限</p>
	 * @param sid
	 */
	public static void removeCPowers(String sid){
		// Performs the same deletions as removePowers.
		client.delete(Const.getConfig("pms4u", "sessionRoles")+"_"+sid);
		client.delete(Const.getConfig("pms4u", "sessionPowers")+"_"+sid);
		client.delete(Const.getConfig("pms4u", "sessionPowers")+"_all_"+sid);
	}
	
	
	/**
	 * <p>Title: leftTreelist</p>
	 * <p>Description:左侧功能树按钮组</p>
	 * @param customer
	 * @return
	 */
	public static List leftTreelist(Customer customer){
		// Same logic as leftTreelist(User), driven by the customer's role id.
		ISystemService systemSer = ZDirectServiceManager.getSystemService();

		Params params=new Params();
		params.setPage(-1);
		params.add("id", 1, customer.getRole_id()+"");
		SystemRole systemRole = systemSer.systemRole_get(params);
		if (systemRole == null || systemRole.getPowers() == null)
			return new ArrayList();
		
		String ids = systemRole.getPowers().replace("|", ",");
		
		Result result=null;
		if(ids.length()>0){
			params.add("id", 8, ids);
		}
		
		params.setPage(-1);
		params.add("is_show", 1, "0");
		params.add("seq", 0, "ASC");
		
		result=systemSer.systemTable_list(params);
		
		for(Object o:result.getList()){
			SystemTable systemTable =(SystemTable) o;
			params=new Params();
			
			params.setPage(-1);
			params.add("table_id", 1, systemTable.getQuery_id()+"");
			params.add("for_query", 1, "1");
			params.add("seq", 0, "ASC");
			Result fieldResult = systemSer.systemTableFields_list(params);
			
			Map<String,Object> fields = new HashMap<String,Object>();
			// Same repeated put as in the user version, so fields are set only when the table has
			// at least one query field.
			for(Object o2:fieldResult.getList()){
				fields.put(systemTable.getQuery_id()+"", fieldResult.getList());
				systemTable.setFields(fields);
			}
		}
		
		
		return result.getList();
	}
	
	/**
	 * <p>Title: leftTreeMap</p>
	 * <p>Description:左侧功能树</p>
	 * @param customer
	 * @return
	 */
	public static Map<String,Object> leftTreeMap(Customer customer) {
		// Mirrors leftTreeMap(User) using the customer's role id. There is no is_show filter, and
		// entries are keyed by both seq and url.
		ISystemService systemSer = ZDirectServiceManager.getSystemService();

		Params params=new Params();
		params.setPage(-1);
		params.add("id", 1, customer.getRole_id()+"");
		SystemRole systemRole = systemSer.systemRole_get(params);
		if (systemRole == null || systemRole.getPowers() == null)
			return new HashMap<String,Object>();
		
		String ids = systemRole.getPowers().replace("|", ",");
		
		Result result=null;
		if(ids.length()>0){
			params.add("id", 8, ids);
			params.setPage(-1);
		}
		
		params.add("seq", 0, "ASC");
		
		result=systemSer.systemTable_list(params);
		
		Map<String,Object> map =new HashMap<String,Object>();
		
		for(Object obj:result.getList()){
			SystemTable st = (SystemTable) obj;
			map.put(st.getSeq(),st);
			map.put(st.getUrl(),st);
		}
		
		return map;
	}
	
}
