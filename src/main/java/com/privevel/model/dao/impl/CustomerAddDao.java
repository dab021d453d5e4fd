/*
 * Maps customer delivery addresses to the NSFDATA schema of the rmsdb database. Deletes, saves and
 * default-address changes go through SF_NETSALE_TB stored procedures, which take input map keys
 * and return their outputs as a map. Reads run "SELECT *" over address, province, city and county
 * views through listBySql, with the caller's Params carrying the rest of the query. All four
 * procedure-calling methods hold this instance's lock while the procedure runs.
 */
package com.privevel.model.dao.impl;

import com.privevel.consts.SysConsts;
import com.privevel.model.dao.ICustomerAddDao;
import com.privevel.model.entity.City;
import com.privevel.model.entity.County;
import com.privevel.model.entity.CustomerAddress;
import com.privevel.model.entity.Province;

import java.util.HashMap;
import java.util.Map;

import professor.common.dao.impl.AbstractDao;
import professor.common.func.CheckFunc;
import professor.common.util.Params;
import professor.common.util.Result;
import professor.database.orm.call.CallProc;

public class CustomerAddDao extends AbstractDao<CustomerAddress,Long> implements ICustomerAddDao{
	
	@Override
	public Map<String, Object> customerAddress_del(CustomerAddress customerAddress){
		Map<String,Object> outMap = new HashMap<String,Object>();
		outMap.put("PI_CUS_ID", customerAddress.getCus_id());
		outMap.put("PI_SEQNO", customerAddress.getSeqNo());
		synchronized(this){
			// The map built above is replaced by the procedure's returned map, so callers read
			// output values such as error codes from the returned map, not from the one they
			// passed in.
			outMap = CallProc.executeProcedure(outMap, "NSFDATA",  "SF_NETSALE_TB.P_DELETEADDRESS", SysConsts.E_DB_Name.e_db_rmsdb.value());
		}
		return outMap;
	};
	
	@Override
	public Map<String,Object> defaultAddress_update(CustomerAddress customerAddress){
		Map<String,Object> outMap = new HashMap<String,Object>();
		outMap.put("PI_CUS_ID", customerAddress.getCus_id());
		outMap.put("PI_SEQNO", customerAddress.getSeqNo());
		synchronized(this){
			outMap = CallProc.executeProcedure(outMap, "NSFDATA", "SF_NETSALE_TB.P_UPDATEDEFAULTADDRESS", SysConsts.E_DB_Name.e_db_rmsdb.value());
		}
		return outMap;
	};
	
	@Override
	public CustomerAddress customerAddress_get(Params params){
		Result result =  customerAddress_list(params);
		// Takes the first row of the list query, or null when nothing matches, so a filter that
		// matches several addresses silently returns only one of them.
		return   result.getListSize()== 0? null :(CustomerAddress)result.getList().get(0);
	};
	
	
	@Override
	public Result customerAddress_list(Params params){
		// "WHERE 1=1" gives a valid base clause, so any conditions added from Params can all start
		// with AND.
		StringBuilder sql = new StringBuilder("SELECT * FROM NSFDATA.v_customer_address WHERE 1=1 ");
		params.setSql(sql.toString());
		return listBySql(CustomerAddress.class, params, SysConsts.E_DB_Name.e_db_rmsdb.value());
	};

	@Override
	public Map<String,Object> customerAddress_save(CustomerAddress customerAddress){
		Map<String,Object> outMap = new HashMap<String,Object>();
		outMap.put("PI_CUS_ID", customerAddress.getCus_id());
		// A sequence number of 0 is sent as an empty string, not 0; any other value is boxed as an
		// Integer.
		outMap.put("PI_SEQNO", customerAddress.getSeqNo()==0?"":Integer.valueOf(customerAddress.getSeqNo()));
		outMap.put("PI_CONSIGNEE", customerAddress.getConsignee());
		outMap.put("PI_MOBILE", customerAddress.getMobile());
		// A phone or email that fails CheckFunc.isStr is sent as an empty string, so the procedure
		// never gets the raw value for a blank field.
		outMap.put("PI_PHONE", CheckFunc.isStr(customerAddress.getPhone())?customerAddress.getPhone():"");
		outMap.put("PI_EMAIL", CheckFunc.isStr(customerAddress.getEmail())?customerAddress.getEmail():"");
		outMap.put("PI_POSTCODE", customerAddress.getCountyId());
		outMap.put("PI_PROVINCEID", customerAddress.getProvinceId());
		outMap.put("PI_CITYNO", customerAddress.getCityNo());
		outMap.put("PI_COUNTYID", customerAddress.getCountyId());
		outMap.put("PI_ADDRESS", customerAddress.getAddress());
		synchronized(this){
			outMap = CallProc.executeProcedure(outMap, "NSFDATA", "SF_NETSALE_TB.P_INSERTADDRESS", SysConsts.E_DB_Name.e_db_rmsdb.value());
		}
		
		return outMap;
	};
	
	@Override
	public Result province_list(Params params){
		StringBuilder sql = new StringBuilder("SELECT * FROM NSFDATA.v_dic_province WHERE 1=1 ");
		params.setSql(sql.toString());
		return listBySql(Province.class, params, SysConsts.E_DB_Name.e_db_rmsdb.value());
	}
	
	@Override
	public Result city_list(Params params) {
		StringBuilder sql = new StringBuilder("SELECT * FROM NSFDATA.v_dic_city WHERE 1=1 ");
		params.setSql(sql.toString());
		return listBySql(City.class, params, SysConsts.E_DB_Name.e_db_rmsdb.value());
	}

	@Override
	public Result county_list(Params params) {
		StringBuilder sql = new StringBuilder("SELECT * FROM NSFDATA.v_dic_county WHERE 1=1 ");
		params.setSql(sql.toString());
		return listBySql(County.class, params, SysConsts.E_DB_Name.e_db_rmsdb.value());
	}
}
