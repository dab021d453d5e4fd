/*
 * Reads and writes customer shipping addresses and region rows, and passes product scan records to
 * a stored procedure. The address and region methods hand entity classes, condition strings or
 * hand-built SQL to the inherited list, get, save, delete and update helpers on the e_db_egdb
 * database. scanCodeUpdate instead calls a procedure on the e_db_rmsdb database. Quoted text
 * values in the built SQL go through escapeSql first.
 */
package com.privevel.model.dao.impl;

import com.privevel.consts.SysConsts;
import com.privevel.model.dao.IUserAddDao;
import com.privevel.model.entity.Region;
import com.privevel.model.entity.ScanCode;
import com.privevel.model.entity.UsersAddress;
import com.privevel.spring.ZDirectServiceManager;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import professor.common.dao.impl.AbstractDao;
import professor.common.func.CheckFunc;
import professor.common.util.Params;
import professor.common.util.Result;
import professor.database.orm.call.CallProc;

/**
 * 收货维护/表相关
 */
public class UserAddDao extends AbstractDao<UsersAddress,Long> implements IUserAddDao{
	public static Logger logger = LoggerFactory.getLogger(UserAddDao.class);
	
	/**
	 * 收货维护列表
	 */
	@Override
	public Result userAddlist(Params params) {
		return this.list(UsersAddress.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
	}
	
	/**
	 * 收货维护详情
	 */
	@Override
	public UsersAddress getUserAddress(Params params) {
		return this.get(UsersAddress.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
	}

	/**
	 * 收货维护保存/修改
	 */
	@Override
	public String saveUserAdd(UsersAddress usersAddress) {
		return this.save(UsersAddress.class, usersAddress, SysConsts.E_DB_Name.e_db_egdb.value());
	}
	
	/**
	 * 收货维护删除
	 */
	@Override
	public int deleteUserAdd(UsersAddress usersAddress) {
		// The condition begins with "and", the same form region_del passes to the inherited
		// delete; id 5 yields "and id=5".
		String sql = new StringBuilder("and id=").append(usersAddress.getId()).toString(); 
		return this.delete(UsersAddress.class, sql, SysConsts.E_DB_Name.e_db_egdb.value());
	}

	/**
	 * 设置为默认收货地址
	 */
	@Override
	public String editUserAdd(UsersAddress usersAddress) {
		// This customer's addresses are all cleared first and the chosen id is set afterwards; in
		// the reverse order the first update would also clear the new default, leaving the
		// customer with none.
		String sql = new StringBuilder("update ").append(UsersAddress.TB).append(" set isdefault=0 where curcusid='").append(escapeSql(usersAddress.getCurcusid())).append("'").toString();
		this.update(sql, SysConsts.E_DB_Name.e_db_egdb.value());
		sql = new StringBuilder("update ").append(UsersAddress.TB).append(" set isdefault=1 where id=").append(usersAddress.getId()).toString();
		this.update(sql, SysConsts.E_DB_Name.e_db_egdb.value());
		// Returns null whatever the two updates report, so callers get no result from it.
		return null;
	}

	/**
	 * 一级地址列表
	 */
	@Override
	public Result regionlist(Params params) {
		// Unlike regionAllPagelist, this sets the page to -1 on the caller's own Params object
		// before listing, so the caller sees that change afterwards.
		params.setPage(-1);
		return this.list(Region.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
	}
	
	/**
	 * 所有分页
	 */
	@Override
	public Result regionAllPagelist(Params params) {
		return this.list(Region.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
	}
	
	@Override
	public Region getRegion(Params params) {
		return this.get(Region.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
	}
	
	/**
	 * 地址新增
	 */
	@Override
	public int region_save(Region region) {
		String tb = Region.TB;
		Params params = new Params();
		String fieldsName = "myself_id";
		// The new key is the current largest myself_id in the region table plus one, read through
		// the goods service with empty Params; a largest value of 7 gives the new row 8.
		int myself_id = ZDirectServiceManager.getGoodsService().countMaxField(params, tb, fieldsName);
		myself_id += 1;
		region.setMyself_id(myself_id);
		StringBuilder sql = new StringBuilder();
		// Every value except the numeric myself_id is escaped and single-quoted; a null field is
		// stored as the text 'null'.
		sql.append(new StringBuilder("INSERT INTO ").append(tb)
				.append(" (myself_id, region_id, parent_id,region_type,agency_id,region_name) VALUES ")
				.append("(").append(region.getMyself_id()).append(", '").append(escapeSql(region.getRegion_id()))
				.append("', '").append(escapeSql(region.getParent_id()))
				.append("','").append(escapeSql(region.getRegion_type()))
				.append("','").append(escapeSql(region.getAgency_id()))
				.append("','").append(escapeSql(region.getRegion_name()))
				.append("')")
				.toString());
		return this.update(sql.toString(), SysConsts.E_DB_Name.e_db_egdb.value());
	}

	/**
	 * 地址删除
	 */
	@Override
	public int region_del(int id) {
		// Rows are removed by region_id, while region_edit picks rows by myself_id; id 12 gives
		// "AND region_id=12".
		String condition = new StringBuilder("AND region_id=").append(id).toString();
		return this.delete(Region.class, condition, SysConsts.E_DB_Name.e_db_egdb.value());
	}

	/**
	 * 地址编辑
	 */
	@Override
	public long region_edit(Region region) {
		String tb = Region.TB;
		StringBuilder sql = new StringBuilder();
		// Only region_name and region_id change, and the row is chosen by myself_id, so the passed
		// Region must carry that key.
		sql.append(new StringBuilder("UPDATE ").append(tb).append(" SET region_name='").append(escapeSql(region.getRegion_name())).append("',")
				.append("region_id='").append(escapeSql(region.getRegion_id())).append("' where ").append("myself_id=").append(region.getMyself_id()).toString());
		return this.update(sql.toString(), SysConsts.E_DB_Name.e_db_egdb.value());
	}

	/**
	 * Builds the PI_ parameter map for SF_NETSALE_TB.P_ScanCode and returns the map that CallProc
	 * gives back.
	 */
	@Override
	public Map<String, Object> scanCodeUpdate(ScanCode scanCode) {
		Map<String, Object> map= new HashMap<>();
	   	// Text ids that CheckFunc.isStr rejects are sent as empty strings, not null.
	   	map.put("PI_CUS_ID",CheckFunc.isStr(scanCode.getCus_id())?scanCode.getCus_id():"");		//客户id
	   	map.put("PI_SCANTIME",  scanCode.getScantime());			//扫描时间  						
	   	map.put("PI_GOO_ID",CheckFunc.isStr(scanCode.getGoo_id())?scanCode.getGoo_id():"");			//商品id
	   	//barcode
	   	map.put("PI_BARCODE",CheckFunc.isStr(scanCode.getBarcode()) && scanCode.getBarcode().length()==8 ?scanCode.getBarcode():"");		
	   	// An action type of 0 is sent as "", any other value as the number itself, so this entry's
	   	// type depends on the input.
	   	map.put("PI_ACTIONTYPE",scanCode.getActiontype() != 0?scanCode.getActiontype():"");		//行为
	   	map.put("PI_TB_ORD_ID",CheckFunc.isStr(scanCode.getTb_ord_id())? scanCode.getTb_ord_id(): "");		//淘宝订单
	   	map.put("PI_SHO_ID",CheckFunc.isStr(scanCode.getSho_id())? scanCode.getSho_id(): "");					//店铺ID
	   	System.out.println(map.toString());
		return CallProc.executeProcedure(map, "NSFDATA", "SF_NETSALE_TB.P_ScanCode", SysConsts.E_DB_Name.e_db_rmsdb.value());
	}

	/**
	 * 转义SQL字符串字面量中的单引号
	 */
	private static String escapeSql(Object value) {
		// String.valueOf turns null into the text "null". Doubling each backslash and single quote keeps the
		// value inside its quoted literal, so a'b becomes a''b.
		return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
	}

}
