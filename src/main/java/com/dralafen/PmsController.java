/*
 * Keeps login sessions and menu permissions in memcached, under keys made of a configured prefix,
 * an underscore and the session id sid. The set/get/remove methods store and drop the session
 * object. putPowers and putCPowers fill three permission entries per session from the role's menu
 * tables, which the leftTree methods load through ISystemService, and removePowers/removeCPowers
 * drop the same three keys. User and customer variants use identical keys, so for one sid they
 * overwrite each other. flushAll wipes the whole cache behind the client.
 */
package com.dralafen;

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

public class PmsController
{
    /**
     * One client is shared by every static method; all state lives in the cache, none in this
     * class.
     */
    private static MemCachedClient client = MemCache.getCache();

    public static void setUser(String sid, Object user)
    {
        // A blank sid writes nothing, so no entry ends up under the bare prefix with a trailing
        // underscore.
        if (CheckFunc.isStr(sid))
        {
            client.set(Const.getConfig("pms4u", "sessionUser") + "_" + sid, user);
        }
    }
    
    public static Object getUser(String sid)
    {
        if (CheckFunc.isStr(sid))
        {
            return client.get(Const.getConfig("pms4u", "sessionUser") + "_" + sid);
        }
        
        // Null comes back both for a blank sid and for a key the cache does not hold.
        return null;
    }
    
    public static void removeUser(String sid)
    {
        if (CheckFunc.isStr(sid))
        {
            client.delete(Const.getConfig("pms4u", "sessionUser") + "_" + sid);
        }
    }
    
    public static void putPowers(String sid, User user)
    {
    	// Each of the three entries is built only when absent, so a role change does not show
    	// until removePowers clears them and this runs again. Unlike setUser, sid is not checked
    	// for blank here.
    	if (client.get(Const.getConfig("pms4u", "sessionRoles") + "_" + sid) == null) {
    		client.set(Const.getConfig("pms4u", "sessionRoles") + "_" + sid, leftTreelist(user));
    	}
    	
    	if (client.get(Const.getConfig("pms4u", "sessionPowers") + "_" + sid) == null) {
    		client.set(Const.getConfig("pms4u", "sessionPowers") + "_" + sid, leftTreeMap(user));
    	}
    	
    	// The "_all_" entry holds every table by URL, whatever the user's role.
    	if (client.get(Const.getConfig("pms4u", "sessionPowers") + "_all_" + sid) == null) {
    		client.set(Const.getConfig("pms4u", "sessionPowers") + "_all_" + sid, leftTreeMapAll());
    	}
    }
    
    public static void removePowers(String sid)
    {
    	// Deletes exactly the three keys putPowers writes.
    	client.delete(Const.getConfig("pms4u", "sessionRoles") + "_" + sid);
    	client.delete(Const.getConfig("pms4u", "sessionPowers") + "_" + sid);
    	client.delete(Const.getConfig("pms4u", "sessionPowers") + "_all_" + sid);
    }
    
    /**
     * A missing role, or one with no powers set, gives no menus. '|' separators become
     * commas, so "3|5|9" becomes "3,5,9".
     */
    public static List leftTreelist(User user) {
    	// 1.动态菜单
    	// 通过管理员角色得到具体菜单ID
    	ISystemService systemSer = ZDirectServiceManager.getSystemService();
        Params params = new Params();
        params.setPage(-1);
    	// The role lookup fills params; the same params object, with this id entry still in it, is
    	// then reused for the table query below.
    	params.add("id", 1, user.getRole_id()+"");
    	SystemRole systemRole = systemSer.systemRole_get(params);
    	if (systemRole == null || systemRole.getPowers() == null)
    		return new ArrayList();
    	String ids = systemRole.getPowers().replace("|", ",");

    	Result result = null;
    	// 通过ID查询具体菜单栏目
    	if (ids.length() > 0) {
	    	// An empty powers string adds no id list, so the table query then runs with only the
	    	// other filters.
	    	params.add("id", 8, ids);
	    }
    	params.setPage(-1);
    	// The list keeps only tables whose is_show is "0", sorted by seq ascending; leftTreeMap
    	// adds no is_show filter.
    	params.add("is_show", 1, "0");
    	params.add("seq", 0, "ASC");
    	result = systemSer.systemTable_list(params);

    	// 列举每一个表格的所属查询栏目
    	for (Object o : result.getList()) {
    		SystemTable systemTable = (SystemTable)o;
    		// Fresh params for each table, so the field query does not inherit the menu filters.
    		params = new Params();
    		params.setPage(-1);
    		params.add("table_id", 1, systemTable.getQuery_id()+"");
        	params.add("for_query", 1, "1");
    		params.add("seq", 0, "ASC");
    		Result result2 = systemSer.systemTableFields_list(params);
    		Map<String, Object> fields = new HashMap<String, Object>();
	    	// Each pass puts the same full field list under the table's query_id, so the map ends
	    	// with one entry; if the field list is empty, setFields is never called and the table
	    	// keeps its previous fields.
	    	for (Object o2 : result2.getList()) {
	    		fields.put(systemTable.getQuery_id()+"", result2.getList());
	    		
	    		// 将所属栏目设置进每一个表格中
	    		systemTable.setFields(fields);
	    	}
    	}
    	
    	// Returns the list the service gave, with fields set on its tables in place.
    	return result.getList();
	}
    
    public static Map<String, Object> leftTreeMap(User user) {
    	// 1.动态菜单
    	// 通过管理员角色得到具体菜单ID
    	ISystemService systemSer = ZDirectServiceManager.getSystemService();
        Params params = new Params();
        params.setPage(-1);
    	params.add("id", 1, user.getRole_id()+"");
    	SystemRole systemRole = systemSer.systemRole_get(params);
    	if (systemRole == null || systemRole.getPowers() == null)
    		return new HashMap<String, Object>();
    	String ids = systemRole.getPowers().replace("|", ",");

    	Result result = null;
    	// 通过ID查询具体菜单栏目
    	if (ids.length() > 0) {
	    	params.add("id", 8, ids);
	    	// setPage(-1) here only runs when there is an id list, but it was already set above,
	    	// so paging stays -1 either way.
	    	params.setPage(-1);
	    }
    	
    	params.add("seq", 0, "ASC");
    	result = systemSer.systemTable_list(params);

    	// 以Map形式下发
    	Map<String, Object> map = new HashMap<String, Object>();
	    	for (Object obj : result.getList()) {
	    		SystemTable st =  ((SystemTable) obj);
	    		// Each table goes in twice, under its seq and under its URL, so lookups work by
	    		// either; a seq equal to another table's URL, or a repeated URL, lets the later
	    		// table in seq order replace the earlier one.
	    		map.put(st.getSeq(), st);
	    		map.put(st.getUrl(), st);
	    	}
    	
    	return map;
	}
    
    public static Map<String, Object> leftTreeMapAll(){
    	// 1.动态菜单
    	ISystemService systemSer = ZDirectServiceManager.getSystemService();
        Params params = new Params();
        params.setPage(-1);
    	params.add("seq", 0, "ASC");
    	Result result = systemSer.systemTable_list(params);

    	// 以Map形式下发
    	Map<String, Object> map = new HashMap<String, Object>();
	    	for (Object obj : result.getList()) {
	    		SystemTable st =  ((SystemTable) obj);
	    		// Keyed by URL only; with duplicate URLs the table last in seq order wins.
	    		map.put(st.getUrl(), st);
	    	}
    	
    	return map;
	}
    
    
    /**
     * 用户级
     */
    
    public static void setCustomer(String sid, Object customer)
    {
        if (CheckFunc.isStr(sid))
        {
            // Uses the sessionUser prefix, the same key as setUser, so a customer and a user
            // cannot both be stored for one sid.
            client.set(Const.getConfig("pms4u", "sessionUser") + "_" + sid, customer);
        }
    }
    
    public static Object getCustomer(String sid)
    {
        if (CheckFunc.isStr(sid))
        {
            return client.get(Const.getConfig("pms4u", "sessionUser") + "_" + sid);
        }
        
        return null;
    }
    
    public static void removeCustomer(String sid)
    {
        if (CheckFunc.isStr(sid))
        {
            client.delete(Const.getConfig("pms4u", "sessionUser") + "_" + sid);
        }
    }
    
    public static void putCPowers(String sid, Customer customer)
    {
    	// Same rule as putPowers and the same three keys, so whichever of putPowers or putCPowers
    	// runs first for a sid fills them.
    	if (client.get(Const.getConfig("pms4u", "sessionRoles") + "_" + sid) == null) {
    		client.set(Const.getConfig("pms4u", "sessionRoles") + "_" + sid, leftTreelist(customer));
    	}
    	
    	if (client.get(Const.getConfig("pms4u", "sessionPowers") + "_" + sid) == null) {
    		client.set(Const.getConfig("pms4u", "sessionPowers") + "_" + sid, leftTreeMap(customer));
    	}
    	
    	if (client.get(Const.getConfig("pms4u", "sessionPowers") + "_all_" + sid) == null) {
    		client.set(Const.getConfig("pms4u", "sessionPowers") + "_all_" + sid, leftTreeMapAll());
    	}
    }
    
    public static void removeCPowers(String sid)
    {
    	client.delete(Const.getConfig("pms4u", "sessionRoles") + "_" + sid);
    	client.delete(Const.getConfig("pms4u", "sessionPowers") + "_" + sid);
    	client.delete(Const.getConfig("pms4u", "sessionPowers") + "_all_" + sid);
    }
    
    /**
     * Same steps as the user version, driven by the customer's role id.
     */
    public static List leftTreelist(Customer customer) {
    	// 1.动态菜单
    	// 通过管理员角色得到具体菜单ID
    	ISystemService systemSer = ZDirectServiceManager.getSystemService();
        Params params = new Params();
        params.setPage(-1);
    	// The role id comes from the customer; the rest matches the user version, including the
    	// is_show "0" filter and the per-table field lists.
    	params.add("id", 1, customer.getRole_id()+"");
    	SystemRole systemRole = systemSer.systemRole_get(params);
    	if (systemRole == null || systemRole.getPowers() == null)
    		return new ArrayList();
    	String ids = systemRole.getPowers().replace("|", ",");

    	Result result = null;
    	// 通过ID查询具体菜单栏目
    	if (ids.length() > 0) {
	    	params.add("id", 8, ids);
	    }
    	params.setPage(-1);
    	params.add("is_show", 1, "0");
    	params.add("seq", 0, "ASC");
    	result = systemSer.systemTable_list(params);

    	// 列举每一个表格的所属查询栏目
    	for (Object o : result.getList()) {
    		SystemTable systemTable = (SystemTable)o;
    		params = new Params();
    		params.setPage(-1);
    		params.add("table_id", 1, systemTable.getQuery_id()+"");
        	params.add("for_query", 1, "1");
    		params.add("seq", 0, "ASC");
    		Result result2 = systemSer.systemTableFields_list(params);
    		Map<String, Object> fields = new HashMap<String, Object>();
	    	for (Object o2 : result2.getList()) {
	    		fields.put(systemTable.getQuery_id()+"", result2.getList());
	    		
	    		// 将所属栏目设置进每一个表格中
	    		systemTable.setFields(fields);
	    	}
    	}
    	
    	return result.getList();
	}
    
    public static Map<String, Object> leftTreeMap(Customer customer) {
    	// 1.动态菜单
    	// 通过管理员角色得到具体菜单ID
    	ISystemService systemSer = ZDirectServiceManager.getSystemService();
        Params params = new Params();
        params.setPage(-1);
    	// Built as in leftTreeMap(User): each table of the role under both its seq and its URL.
    	params.add("id", 1, customer.getRole_id()+"");
    	SystemRole systemRole = systemSer.systemRole_get(params);
    	if (systemRole == null || systemRole.getPowers() == null)
    		return new HashMap<String, Object>();
    	String ids = systemRole.getPowers().replace("|", ",");

    	Result result = null;
    	// 通过ID查询具体菜单栏目
    	if (ids.length() > 0) {
	    	params.add("id", 8, ids);
	    	params.setPage(-1);
	    }
    	
    	params.add("seq", 0, "ASC");
    	result = systemSer.systemTable_list(params);

    	// 以Map形式下发
    	Map<String, Object> map = new HashMap<String, Object>();
	    	for (Object obj : result.getList()) {
	    		SystemTable st =  ((SystemTable) obj);
	    		map.put(st.getSeq(), st);
	    		map.put(st.getUrl(), st);
	    	}
    	
    	return map;
	}
    
    public static void flushAll(){
    	// Empties every entry reachable through this client, including other sessions and any keys
    	// not written by this class.
    	client.flushAll();
    }
}
