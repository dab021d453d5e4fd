package com.privevel.model.service;

import com.privevel.model.entity.AliLogisticsCompanies;
import com.privevel.model.entity.JdCity;
import com.privevel.model.entity.JdCounty;
import com.privevel.model.entity.JdProvince;
import com.privevel.model.entity.JdTown;
import com.privevel.model.entity.NetDicMail;
import com.privevel.model.entity.NetSaleOut;
import com.privevel.model.entity.TableTypeList;
import com.privevel.model.entity.VNetSaleLogistic;

import java.util.Map;

import professor.common.util.Params;
import professor.common.util.Result;

/**
 * Methods here return one of three shapes: a typed entity, a Result, or a String-keyed map. Check
 * each signature instead of assuming one style.
 */
public interface INetSaleOutService {
	
	/**
	 * Declared to throw Exception, so every caller has to catch or rethrow a checked exception.
	 */
	public Map<String, Object> importNetSaleOut(NetSaleOut netSaleOut, String platform) throws Exception;
	
	
	/**
	 * Province, city, county and town each use the same get/save/edit trio. Save returns a String
	 * and edit returns a long, so the two outcomes cannot be checked the same way.
	 */
	public JdProvince jdProvince_get(Params params );
	public String jdProvince_save(JdProvince  jdProvince );
	public long jdProvince_edit(JdProvince  jdProvince);
	
	
	
	public JdCity jdCity_get(Params params );
	public String jdCity_save(JdCity  jdCity );
	public long jdCity_edit(JdCity  jdCity );
	
	public JdCounty jdCounty_get(Params params );
	public String jdCounty_save(JdCounty  jdCounty );
	public long jdCounty_edit(JdCounty  jdCounty );
	 
	public JdTown jdTown_get(Params params );
	public String jdTown_save(JdTown  jdTown );
	public long jdTown_edit(JdTown  jdTown );
	public Result jdTown_list(Params params );
	public Result jdProvince_list(Params params );
	public Result jdCity_list(Params params );
	public Result jdCounty_list(Params params );
	
	
	public Result netDicMail_list(Params params );
	public NetDicMail netDicMail_get(Params params );
	
	
	public Result tableTypeList_list(Params params );
	public TableTypeList tableTypeList_get(Params params );
	/**
	 * Both arguments are Strings, so the format of date must be agreed between caller and
	 * implementation.
	 */
	public Map<String, Object> tableTypeList_lastpushtime_update(String tableType,String date);
	/**
	 * Unlike the lastpushtime update, this one declares throws Exception, so callers of the two
	 * updates need different error handling.
	 */
	public Map<String, Object> tableTypeList_auth_update(String tabletype,String token,String refreshToken) throws Exception;

	public AliLogisticsCompanies aliLogisticsCompanies_get(Params params);
	public String aliLogisticsCompanies_save(AliLogisticsCompanies aliLogisticsCompanies);
	public long aliLogisticsCompanies_edit(AliLogisticsCompanies aliLogisticsCompanies);
	
	public Result vNetSaleLogistic_list(Params params);
	public VNetSaleLogistic vNetSaleLogistic_get(Params params);
	
	
	/**
	 * All five log fields are Strings, so their formats are not enforced by
	 * the signature.
	 */
	public Map<String, Object> pushLogisticLog(String mallid,String tbOrdId,String logisticcorpno,String logisticno,String errMessage) throws Exception ;
	
	/**
	 * Takes no arguments, so anything it imports has to be selected inside the implementation.
	 */
	public Map<String, Object> netSaleOutImportNetSale();
	
	
	public Result vPushStock_list(Params params );
	
	
	/**
	 * Takes two plain Strings with no type that tells a pattern from a literal, so callers must
	 * keep tbLogisticcorpno and regexpString in the expected form.
	 */
	public Map<String, Object> updateLogRegexp(String tbLogisticcorpno,String regexpString);

}
