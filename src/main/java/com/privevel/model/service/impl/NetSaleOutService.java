/*
 * Outbound-order import, region records, mail and table-type settings, logistics companies and
 * logistic pushes are all served by forwarding to one INetSaleOutDao created with the service.
 * Each method passes its arguments on unchanged and returns the DAO's value. Edits return a long,
 * saves a String, gets one entity, lists a Result from the Params, and imports or updates a Map.
 * The service adds no validation, caching or transaction handling, so behaviour on missing rows or
 * bad input is whatever the DAO does.
 */
package com.privevel.model.service.impl;

import com.privevel.model.dao.INetSaleOutDao;
import com.privevel.model.dao.impl.NetSaleOutDao;
import com.privevel.model.entity.AliLogisticsCompanies;
import com.privevel.model.entity.JdCity;
import com.privevel.model.entity.JdCounty;
import com.privevel.model.entity.JdProvince;
import com.privevel.model.entity.JdTown;
import com.privevel.model.entity.NetDicMail;
import com.privevel.model.entity.NetSaleOut;
import com.privevel.model.entity.TableTypeList;
import com.privevel.model.entity.VNetSaleLogistic;
import com.privevel.model.service.INetSaleOutService;

import java.util.Map;

import professor.common.util.Params;
import professor.common.util.Result;

public class NetSaleOutService implements INetSaleOutService {

	/**
	 * Created eagerly and held per instance; it is the only state of this service.
	 */
	private INetSaleOutDao dao = new NetSaleOutDao();


	@Override
	public Map<String, Object> importNetSaleOut(NetSaleOut netSaleOut,String platform) throws Exception {
		// platform is passed alongside the order unchanged. How it steers the import is up to the
		// DAO.
		return dao.importNetSaleOut(netSaleOut,platform);
	}

	/**
	 * The long result is produced by the DAO and relayed as is; the same holds for the other _edit
	 * methods below.
	 */
	@Override
	public long jdCity_edit(JdCity jdCity) {
		return dao.jdCity_edit(jdCity);
	}

	@Override
	public JdCity jdCity_get(Params params) {
		return dao.jdCity_get(params);
	}

	@Override
	public String jdCity_save(JdCity jdCity) {
		return dao.jdCity_save(jdCity);
	}

	@Override
	public long jdCounty_edit(JdCounty jdCounty) {
		return dao.jdCounty_edit(jdCounty);
	}

	@Override
	public JdCounty jdCounty_get(Params params) {
		return dao.jdCounty_get(params);
	}

	@Override
	public String jdCounty_save(JdCounty jdCounty) {
		return dao.jdCounty_save(jdCounty);
	}

	@Override
	public long jdProvince_edit(JdProvince jdProvince) {
		return dao.jdProvince_edit(jdProvince);
	}

	@Override
	public JdProvince jdProvince_get(Params params) {
		return dao.jdProvince_get(params);
	}

	@Override
	public String jdProvince_save(JdProvince jdProvince) {
		return dao.jdProvince_save(jdProvince);
	}

	@Override
	public long jdTown_edit(JdTown jdTown) {
		return dao.jdTown_edit(jdTown);
	}

	@Override
	public JdTown jdTown_get(Params params) {
		return dao.jdTown_get(params);
	}

	@Override
	public String jdTown_save(JdTown jdTown) {
		return dao.jdTown_save(jdTown);
	}

	@Override
	public Result jdTown_list(Params params) {
		return dao.jdTown_list(params);
	}

	@Override
	public Result jdCity_list(Params params) {
		return dao.jdCity_list(params);
	}

	@Override
	public Result jdCounty_list(Params params) {
		return dao.jdCounty_list(params);
	}

	@Override
	public Result jdProvince_list(Params params) {
		return dao.jdProvince_list(params);
	}

	@Override
	public NetDicMail netDicMail_get(Params params) {
		return dao.netDicMail_get(params);
	}

	@Override
	public Result netDicMail_list(Params params) {
		return dao.netDicMail_list(params);
	}

	@Override
	public TableTypeList tableTypeList_get(Params params) {
		return dao.tableTypeList_get(params);
	}

	@Override
	public Result tableTypeList_list(Params params) {
		return dao.tableTypeList_list(params);
	}

	@Override
	public Map<String, Object> tableTypeList_lastpushtime_update(
			String tableType, String date) {
		// The date is a String here, not a date type, so its format is whatever the DAO expects to
		// store or parse.
		return dao.tableTypeList_lastpushtime_update(tableType, date);
	}

	@Override
	public long aliLogisticsCompanies_edit(
			AliLogisticsCompanies aliLogisticsCompanies) {
		return dao.aliLogisticsCompanies_edit(aliLogisticsCompanies);
	}

	@Override
	public AliLogisticsCompanies aliLogisticsCompanies_get(Params params) {
		return dao.aliLogisticsCompanies_get(params);
	}

	@Override
	public String aliLogisticsCompanies_save(
			AliLogisticsCompanies aliLogisticsCompanies) {
		return dao.aliLogisticsCompanies_save(aliLogisticsCompanies);
	}

	@Override
	public VNetSaleLogistic vNetSaleLogistic_get(Params params) {
		return dao.vNetSaleLogistic_get(params);
	}

	@Override
	public Result vNetSaleLogistic_list(Params params) {
		return dao.vNetSaleLogistic_list(params);
	}

	@Override
	public Map<String, Object> pushLogisticLog(String mallid, String tbOrdId,
			String logisticcorpno, String logisticno, String errMessage)
			throws Exception {
		// The five strings keep this exact positional order into the DAO. Swapping two of them,
		// such as tbOrdId and logisticno, would compile but push the wrong values.
		return dao.pushLogisticLog(mallid, tbOrdId, logisticcorpno, logisticno, errMessage);
	}

	@Override
	public Map<String, Object> tableTypeList_auth_update(String tabletype,
			String token, String refreshToken) throws Exception {
		// Token and refresh token are forwarded verbatim for the given table type, and no check on
		// them is made at this layer.
		return dao.tableTypeList_auth_update(tabletype, token, refreshToken);
	}

	@Override
	public Map<String, Object> netSaleOutImportNetSale() {
		// This takes no arguments, so which outbound records it works on is chosen entirely inside
		// the DAO.
		return dao.netSaleOutImportNetSale();
	}

	@Override
	public Result vPushStock_list(Params params) {
		return dao.vPushStock_list(params);
	}

	@Override
	public Map<String, Object> updateLogRegexp(String tbLogisticcorpno,
			String regexpString) {
		// The regular expression travels as plain text. It is not compiled or checked here, so a
		// malformed pattern surfaces only wherever the DAO uses it.
		return dao.updateLogRegexp(tbLogisticcorpno, regexpString);
	}
}
