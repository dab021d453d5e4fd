/*
 * Saves online sales orders into the rmsdb database by calling stored procedures in the NSFDATA
 * schema, and wraps the inherited AbstractDao get, list, save and update helpers for region, mail
 * dictionary, logistics and view entities. importNetSaleOut is the main path: on one connection it
 * saves the order header, then each goods line, then, unless the order carries a return id, the
 * payment header and each payment line, and rolls back if any step fails. Every procedure result
 * is judged by its PO_RESULT output, where 0 means success and anything else or a missing value
 * aborts. The other procedure wrappers make a single call and return the procedure's output map.
 * tableTypeList_auth_update locks on the inherited dao field's object so that token updates going
 * through it run one at a time.
 */
package com.privevel.model.dao.impl;

import com.privevel.consts.SysConsts;
import com.privevel.model.dao.INetSaleOutDao;
import com.privevel.model.entity.AliLogisticsCompanies;
import com.privevel.model.entity.JdCity;
import com.privevel.model.entity.JdCounty;
import com.privevel.model.entity.JdProvince;
import com.privevel.model.entity.JdTown;
import com.privevel.model.entity.NetDicMail;
import com.privevel.model.entity.NetSaleOut;
import com.privevel.model.entity.NetSalePaysItemOut;
import com.privevel.model.entity.NetSalePaysOut;
import com.privevel.model.entity.NetSalesOut;
import com.privevel.model.entity.TableTypeList;
import com.privevel.model.entity.VNetSaleLogistic;
import com.privevel.model.entity.VPushStock;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import professor.common.dao.impl.AbstractDao;
import professor.common.exception.UUCallCheckedException;
import professor.common.func.CheckFunc;
import professor.common.util.Params;
import professor.common.util.Result;
import professor.database.orm.call.CallProc;
import professor.database.pool.DBConnect;

/**
 * Typed on NetSaleOut with Long keys; each inherited helper is given an entity class, the caller's
 * Params or entity, and the name of the database to use, either egdb or rmsdb.
 */
public class NetSaleOutDao extends AbstractDao<NetSaleOut, Long> implements
		INetSaleOutDao {

	
	/**
	 * 导入线上订单（主表、商品明细、支付信息）
	 */
	@Override
	public Map<String, Object> importNetSaleOut(NetSaleOut netSaleOut,String platform) throws Exception{
		// Each procedure call replaces this map with its output, so on return it holds the last
		// executed procedure's PO_RESULT and PO_MESSAGE plus the isSuccess flag. If
		// executeProcedure itself throws, the map keeps the previous step's output.
		Map<String, Object> outMap = new HashMap<String, Object>();
		// A single connection is passed to every procedure call below, so the catch blocks can
		// roll back the header, goods lines and payments together.
		DBConnect conn = new DBConnect();
		try {
			
			conn.init(null,
					SysConsts.E_DB_Name.e_db_rmsdb.value(), false);
			
			
			
			
			
			/*************************************************************************
			 * 导入网销单下单明细表SF_NETSALE_OUT.P_SAVENETSALE_OUT
			 *************************************************************************/
			Map<String, Object> netSaleOutMap = new HashMap<String, Object>();
			netSaleOutMap.put("PI_TB_ORD_ID", netSaleOut.getTb_ord_id());
			// Optional text fields are sent as "" whenever CheckFunc.isStr rejects them, so the
			// procedure never gets the raw value in that case; amount and code fields further down
			// are passed unchanged.
			netSaleOutMap.put("PI_RETURN_ID", CheckFunc.isStr(netSaleOut.getReturn_id()) ? netSaleOut.getReturn_id() : "");
			netSaleOutMap.put("PI_ORDER_STATUS", CheckFunc.isStr(netSaleOut.getOrder_status()) ? netSaleOut.getOrder_status() : "");
			netSaleOutMap.put("PI_REASONTYPE", CheckFunc.isStr(netSaleOut.getReasontype()) ? netSaleOut.getReasontype() : "");
			netSaleOutMap.put("PI_RETURNTYPE", CheckFunc.isStr(netSaleOut.getReturntype()) ? netSaleOut.getReturntype() : "");
			netSaleOutMap.put("PI_RETURNDES", CheckFunc.isStr(netSaleOut.getReturndes()) ? netSaleOut.getReturndes() : "");
			// Integer.parseInt throws NumberFormatException for a null or non-numeric mall id,
			// which lands in the generic Exception catch, rolls back and returns isSuccess "false"
			// before any procedure runs.
			netSaleOutMap.put("PI_MALLID", Integer.parseInt(netSaleOut.getMallid()));
			netSaleOutMap.put("PI_TABLETYPE", CheckFunc.isStr(netSaleOut.getTabletype()) ? netSaleOut.getTabletype() : "");
			netSaleOutMap.put("PI_CREATETIME", CheckFunc.isStr(netSaleOut.getCreatetime()) ? netSaleOut.getCreatetime() : "");
			netSaleOutMap.put("PI_MODIFIEDTIME", CheckFunc.isStr(netSaleOut.getModifiedtime()) ? netSaleOut.getModifiedtime() : "");
			netSaleOutMap.put("PI_ENDTIME", CheckFunc.isStr(netSaleOut.getEndtime()) ? netSaleOut.getEndtime() : "");
			netSaleOutMap.put("PI_NICKNAME", CheckFunc.isStr(netSaleOut.getNickname()) ? netSaleOut.getNickname() : "");
			netSaleOutMap.put("PI_CUS_MEMO", CheckFunc.isStr(netSaleOut.getCus_memo()) ? netSaleOut.getCus_memo() : "");
			netSaleOutMap.put("PI_CUSSERVICEMEMO", CheckFunc.isStr(netSaleOut.getCusservicememo()) ? netSaleOut.getCusservicememo() : "");
			netSaleOutMap.put("PI_CONSIGNEE", CheckFunc.isStr(netSaleOut.getConsignee()) ? netSaleOut.getConsignee() : "");
			netSaleOutMap.put("PI_MOBILE", CheckFunc.isStr(netSaleOut.getMobile()) ? netSaleOut.getMobile() : "");
			netSaleOutMap.put("PI_TELEPHONE", CheckFunc.isStr(netSaleOut.getTelephone()) ? netSaleOut.getTelephone() : "");
			netSaleOutMap.put("PI_PROVINCE", CheckFunc.isStr(netSaleOut.getProvince()) ? netSaleOut.getProvince() : "");
			netSaleOutMap.put("PI_CITY", CheckFunc.isStr(netSaleOut.getCity()) ? netSaleOut.getCity() : "");
			netSaleOutMap.put("PI_COUNTY", CheckFunc.isStr(netSaleOut.getCounty()) ? netSaleOut.getCounty() : "");
			netSaleOutMap.put("PI_STREET", CheckFunc.isStr(netSaleOut.getStreet()) ? netSaleOut.getStreet() : "");
			netSaleOutMap.put("PI_ADDRESS", CheckFunc.isStr(netSaleOut.getAddress()) ? netSaleOut.getAddress() : "");
			netSaleOutMap.put("PI_POSTCODE", CheckFunc.isStr(netSaleOut.getPostcode()) ? netSaleOut.getPostcode() : "");
			netSaleOutMap.put("PI_ORDERSTATUSID", CheckFunc.isStr(netSaleOut.getOrderstatusid()) ? netSaleOut.getOrderstatusid() : "");
			netSaleOutMap.put("PI_DISCOUNT_FEE", netSaleOut.getDiscount_fee());
			netSaleOutMap.put("PI_LOGPRICE", netSaleOut.getLogprice());
			netSaleOutMap.put("PI_PAYEDMONEY", netSaleOut.getPayedmoney());
			netSaleOutMap.put("PI_TOTAL_FEE", netSaleOut.getTotal_fee());
			netSaleOutMap.put("PI_TYPE", CheckFunc.isStr(netSaleOut.getType()) ? netSaleOut.getType() : "");
			netSaleOutMap.put("PI_URGENCY", netSaleOut.getUrgency());
			netSaleOutMap.put("PI_TRADE_FROM", CheckFunc.isStr(netSaleOut.getTrade_from()) ? netSaleOut.getTrade_from() : "");
			netSaleOutMap.put("PI_INVOICE_KIND", netSaleOut.getInvoice_kind());
			netSaleOutMap.put("PI_INVOICE_NAME", CheckFunc.isStr(netSaleOut.getInvoice_name()) ? netSaleOut.getInvoice_name() : "");
			netSaleOutMap.put("PI_SENDTYPE", netSaleOut.getSendtype());
			netSaleOutMap.put("PI_SENDSHO_ID", CheckFunc.isStr(netSaleOut.getSendsho_id()) ? netSaleOut.getSendsho_id() : "");
			netSaleOutMap.put("PI_STORE_ORDER_STATE", CheckFunc.isStr(netSaleOut.getStore_order_state()) ? netSaleOut.getStore_order_state() : "");
			netSaleOutMap.put("PI_O2O", CheckFunc.isStr(netSaleOut.getO2o()) ? netSaleOut.getO2o() : "");
			netSaleOutMap.put("PI_GUIDERID", CheckFunc.isStr(netSaleOut.getGuiderid()) ? netSaleOut.getGuiderid() : "");
			netSaleOutMap.put("PI_ORIGIN_STOREID", CheckFunc.isStr(netSaleOut.getOrigin_storeid()) ? netSaleOut.getOrigin_storeid() : "");
			// The header must be saved first; the goods lines below run only after this call
			// reports PO_RESULT 0.
			outMap = CallProc.executeProcedure(netSaleOutMap, "NSFDATA", "SF_NETSALE_OUT.P_SAVENETSALE_OUT", conn);
			// PO_RESULT is turned into text before parsing, so an Integer 0 and a String "0" both
			// count as success; a non-numeric result throws NumberFormatException and is handled
			// by the generic catch.
			if(outMap.get("PO_RESULT") != null && Integer.valueOf(outMap.get("PO_RESULT") + "") == 0){
				/*************************************************************************
				 * 导入网销单下单商品明细表SF_NETSALE_OUT.P_SAVENETSALES_OUT
				 *************************************************************************/
				for (Object obj : netSaleOut.getNetTempSales_list()) {
					NetSalesOut netSalesOut = (NetSalesOut) obj;
					Map<String, Object> netSalesOutMap = new HashMap<String, Object>();
					netSalesOutMap.put("PI_OID", netSalesOut.getOid());
					netSalesOutMap.put("PI_MALLID", Integer.parseInt(netSalesOut.getMallid()));
					netSalesOutMap.put("PI_TB_ORD_ID", netSalesOut.getTb_ord_id());
					netSalesOutMap.put("PI_RETURNTYPE", CheckFunc.isStr(netSalesOut.getReturntype()) ? netSalesOut.getReturntype() : "");
					netSalesOutMap.put("PI_GOO_ID", netSalesOut.getGoo_id());
					netSalesOutMap.put("PI_GOODSID", netSalesOut.getGoodsid());
					netSalesOutMap.put("PI_SALEAMOUNT", netSalesOut.getSaleamount());
					netSalesOutMap.put("PI_TITLE", netSalesOut.getTitle());
					netSalesOutMap.put("PI_NUM_IID", netSalesOut.getNum_iid());
					netSalesOutMap.put("PI_PAYMENT", netSalesOut.getPayment());
					netSalesOutMap.put("PI_DISCOUNT_FEE", netSalesOut.getDiscount_fee());
					netSalesOutMap.put("PI_ADJUST_FEE", netSalesOut.getAdjust_fee());
					netSalesOutMap.put("PI_SALEPRICE", netSalesOut.getSaleprice());
					netSalesOutMap.put("PI_REALPRICE", netSalesOut.getRealprice());
					netSalesOutMap.put("PI_REFUND_FEE", netSalesOut.getRefund_fee());
					netSalesOutMap.put("PI_TOTAL_FEE", netSalesOut.getTotal_fee());
					netSalesOutMap.put("PI_LOGISTICS_NAME", CheckFunc.isStr(netSalesOut.getLogistics_name()) ? netSalesOut.getLogistics_name() : "");
					netSalesOutMap.put("PI_LOGISTICS_CODE", CheckFunc.isStr(netSalesOut.getLogistics_code()) ? netSalesOut.getLogistics_code() : "");
					outMap = CallProc.executeProcedure(netSalesOutMap, "NSFDATA", "SF_NETSALE_OUT.P_SAVENETSALES_OUT", conn);
					// The first goods line that returns a missing or non-zero result stops the
					// loop, and the rollback also discards the header and any earlier lines.
					if(null == outMap.get("PO_RESULT") || Integer.valueOf(outMap.get("PO_RESULT") + "") != 0){
						throw new UUCallCheckedException(outMap.get("PO_RESULT") + "==>" + outMap.get("PO_MESSAGE"));
					}
				}
			}else{
				// The message joins result and text, for example PO_RESULT -1 and PO_MESSAGE "x"
				// give "-1==>x". Missing values are concatenated as "null==>null".
				throw new UUCallCheckedException(outMap.get("PO_RESULT") + "==>" + outMap.get("PO_MESSAGE"));
			}
			// When the return id passes CheckFunc.isStr, the whole payment branch is skipped and
			// success follows directly after the goods lines.
			if(!CheckFunc.isStr(netSaleOut.getReturn_id())){//售后单无订单支付信息表
				
				/*************************************************************************
				 * 导入网销线上所有支付主表SF_NETSALE_OUT.P_SAVENETSALEPAYS_OUT
				 *************************************************************************/
				NetSalePaysOut netSalePaysOut = netSaleOut.getNetSalePaysOut();
				// For an order without a return id, payment data is required; a null payments
				// object is treated as a failure and rolls back the header and goods lines already
				// saved.
				if(null != netSalePaysOut){
					Map<String, Object> netSalePaysOutMap = new HashMap<String, Object>();
					netSalePaysOutMap.put("PI_TB_ORD_ID", netSalePaysOut.getTb_ord_id());
					netSalePaysOutMap.put("PI_MALLID", Integer.parseInt(netSalePaysOut.getMallid()));
					// Only order id, mall id and create time go to the payment header; the amounts
					// travel with the payment lines below.
					netSalePaysOutMap.put("PI_CREATETIME", CheckFunc.isStr(netSalePaysOut.getCreatetime()) ? netSalePaysOut.getCreatetime() : "");			
					outMap = CallProc.executeProcedure(netSalePaysOutMap, "NSFDATA", "SF_NETSALE_OUT.P_SAVENETSALEPAYS_OUT", conn);
					if(outMap.get("PO_RESULT") != null && Integer.valueOf(outMap.get("PO_RESULT") + "") == 0){
						/*************************************************************************
						 * 导入网销线上支付明细SF_NETSALE_OUT.P_SAVENETSALEPAYSITEM_OUT
						 *************************************************************************/
						for (Object obj : netSalePaysOut.getNetSalePaysItemOut_list()) {
							NetSalePaysItemOut netSalePaysItemOut = (NetSalePaysItemOut) obj;
							Map<String, Object> netSalePaysItemOutMap = new HashMap<String, Object>();
							netSalePaysItemOutMap.put("PI_TB_ORD_ID", netSalePaysItemOut.getTb_ord_id());
							netSalePaysItemOutMap.put("PI_MALLID", Integer.parseInt(netSalePaysItemOut.getMallid()));
							netSalePaysItemOutMap.put("PI_PAYMODEID", netSalePaysItemOut.getPaymodeid());
							netSalePaysItemOutMap.put("PI_PAYPAYSERIALNO", CheckFunc.isStr(netSalePaysItemOut.getPayserialno()) ? netSalePaysItemOut.getPayserialno() : "");
							netSalePaysItemOutMap.put("PI_PAYTIME", CheckFunc.isStr(netSalePaysItemOut.getPaytime()) ? netSalePaysItemOut.getPaytime() : "");
							netSalePaysItemOutMap.put("PI_PAYMONEY", netSalePaysItemOut.getPaymoney());
							netSalePaysItemOutMap.put("PI_CORPACCOUNT", CheckFunc.isStr(netSalePaysItemOut.getCorpaccount()) ? netSalePaysItemOut.getCorpaccount() : "");
							netSalePaysItemOutMap.put("PI_PAYACCOUNT", CheckFunc.isStr(netSalePaysItemOut.getPayaccount()) ? netSalePaysItemOut.getPayaccount() : "");
							outMap = CallProc.executeProcedure(netSalePaysItemOutMap, "NSFDATA", "SF_NETSALE_OUT.P_SAVENETSALEPAYSITEM_OUT", conn);
							if(null == outMap.get("PO_RESULT") || Integer.valueOf(outMap.get("PO_RESULT") + "") != 0){
								throw new UUCallCheckedException(outMap.get("PO_RESULT") + "==>" + outMap.get("PO_MESSAGE"));
							}
						}
					}else{
						throw new UUCallCheckedException(outMap.get("PO_RESULT") + "==>" + outMap.get("PO_MESSAGE"));
					}
				}else{
					throw new UUCallCheckedException("netSalePaysOut==>null");
				}
			}
			
			// The flag is the String "true", not a Boolean, and is added to the output map of the
			// last procedure that ran.
			outMap.put("isSuccess", "true");
		} catch (UUCallCheckedException e) {
			// All three catch blocks behave the same way: roll back, print the trace and set
			// isSuccess to "false". None rethrows, so callers must read isSuccess, and the throws
			// clause matters only if rollback or close throw.
			conn.rollback();
			e.printStackTrace();
			outMap.put("isSuccess", "false");
		} catch (SQLException e) {
			conn.rollback();
			e.printStackTrace();
			outMap.put("isSuccess", "false");
		} catch (Exception e) {
			conn.rollback();
			e.printStackTrace();
			outMap.put("isSuccess", "false");
		} finally {
			// Closing in finally releases the connection on success, failure and when rollback
			// throws.
			conn.close();
		}
		return outMap;
	}

	/**
	 * The region entity wrappers all work on egdb, and edits are keyed by the entity's own id; the
	 * mail dictionary, table type and view wrappers use rmsdb instead.
	 */
	@Override
	public long jdProvince_edit(JdProvince jdProvince) {
		return update(JdProvince.class, jdProvince,jdProvince.getId(),
				SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public JdProvince jdProvince_get(Params params) {
		
		// Returns a single entity matched by the framework from params; the cast relies on get
		// returning a JdProvince for this class argument.
		return (JdProvince) get(JdProvince.class, params,
				SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String jdProvince_save(JdProvince jdProvince) {
		return save(JdProvince.class, jdProvince,
				SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public long jdCity_edit(JdCity jdCity) {
		return update(JdCity.class, jdCity,jdCity.getId(),
				SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public JdCity jdCity_get(Params params) {
		return (JdCity) get(JdCity.class, params,
				SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String jdCity_save(JdCity jdCity) {
		return save(JdCity.class, jdCity,
				SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public long jdCounty_edit(JdCounty jdCounty) {
		return update(JdCounty.class, jdCounty,jdCounty.getId(),
				SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public JdCounty jdCounty_get(Params params) {
		return (JdCounty) get(JdCounty.class, params,
				SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String jdCounty_save(JdCounty jdCounty) {
		return save(JdCounty.class, jdCounty,
				SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public long jdTown_edit(JdTown jdTown) {
		return update(JdTown.class, jdTown,jdTown.getId(),
				SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public JdTown jdTown_get(Params params) {
		return (JdTown) get(JdTown.class, params,
				SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String jdTown_save(JdTown jdTown) {
		return save(JdTown.class, jdTown,
				SysConsts.E_DB_Name.e_db_egdb.value());
	}

	/**
	 * List wrappers return the framework's Result container rather than a typed list.
	 */
	@Override
	public Result jdTown_list(Params params) {
		return list(JdTown.class, params,
				SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result jdCity_list(Params params) {
		return list(JdCity.class, params,
				SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result jdCounty_list(Params params) {
		return list(JdCounty.class, params,
				SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result jdProvince_list(Params params) {
		return list(JdProvince.class, params,
				SysConsts.E_DB_Name.e_db_egdb.value());
	}

	
	@Override
	public NetDicMail netDicMail_get(Params params) {
		return (NetDicMail) get(NetDicMail.class, params,
				SysConsts.E_DB_Name.e_db_rmsdb.value());
	}

	@Override
	public Result netDicMail_list(Params params) {
		return list(NetDicMail.class, params,
				SysConsts.E_DB_Name.e_db_rmsdb.value());
	}

	
	@Override
	public TableTypeList tableTypeList_get(Params params) {
		// The query ends in WHERE 1=1 so that any AND clauses appended after it stay valid SQL.
		StringBuilder sql = new StringBuilder("SELECT * FROM NSFDATA.v_tabletypelist WHERE 1=1 ");
		// This writes the SQL into the caller's Params object, so the same Params carries this
		// query after the call.
		params.setSql(sql.toString());
		// getBySql runs the SQL set on params instead of building it from the entity class, as get
		// does for the other entities.
		return (TableTypeList) getBySql(TableTypeList.class, params,
				SysConsts.E_DB_Name.e_db_rmsdb.value());
	}

	@Override
	public Result tableTypeList_list(Params params) {
		StringBuilder sql = new StringBuilder("SELECT * FROM NSFDATA.v_tabletypelist WHERE 1=1 ");
		params.setSql(sql.toString());
		return listBySql(TableTypeList.class, params,
				SysConsts.E_DB_Name.e_db_rmsdb.value());
	}
	
	@Override
	public Map<String, Object> tableTypeList_lastpushtime_update(
			String tableType, String date) {
		Map<String, Object> outMap = new HashMap<String, Object>();
		// Both the table type and the date must pass CheckFunc.isStr; otherwise no procedure runs
		// and an empty map with no PO_RESULT is returned.
		if(CheckFunc.isStr(tableType) && CheckFunc.isStr(date)){
			Map<String, Object> tableTypeListMap = new HashMap<String, Object>();
			tableTypeListMap.put("PI_TABLETYPE", tableType);
			tableTypeListMap.put("PI_LASTPUSHTIME", date);
			// This executeProcedure overload takes a database name instead of a shared connection,
			// so each such call stands on its own, unlike the calls in importNetSaleOut.
			outMap = CallProc.executeProcedure(tableTypeListMap, "NSFDATA", "SF_NETSALE_OUT.P_UPLASTPUSHTIME", SysConsts.E_DB_Name.e_db_rmsdb.value());
		}
		return outMap;
	}

	
	@Override
	public long aliLogisticsCompanies_edit(AliLogisticsCompanies aliLogisticsCompanies) {
		return update(AliLogisticsCompanies.class, aliLogisticsCompanies,aliLogisticsCompanies.getId(),
				SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public AliLogisticsCompanies aliLogisticsCompanies_get(Params params) {
		
		return (AliLogisticsCompanies) get(AliLogisticsCompanies.class, params,
				SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String aliLogisticsCompanies_save(AliLogisticsCompanies aliLogisticsCompanies) {
		return save(AliLogisticsCompanies.class, aliLogisticsCompanies,
				SysConsts.E_DB_Name.e_db_egdb.value());
	}
	
	@Override
	public VNetSaleLogistic vNetSaleLogistic_get(Params params) {
		return (VNetSaleLogistic) get(VNetSaleLogistic.class, params,
				SysConsts.E_DB_Name.e_db_rmsdb.value());
	}

	@Override
	public Result vNetSaleLogistic_list(Params params) {
		return list(VNetSaleLogistic.class, params,
				SysConsts.E_DB_Name.e_db_rmsdb.value());
	}
	
	@Override
	public Map<String, Object> pushLogisticLog(String mallid,
			String tb_ord_id, String logisticcorpno, String logisticno,
			String err_message) throws Exception{
		Map<String, Object> outMap = new HashMap<String, Object>();
		// Uses the same connection, rollback and close handling as importNetSaleOut, but for a
		// single procedure call.
		DBConnect conn = new DBConnect();
		try {
			
			conn.init(null,
					SysConsts.E_DB_Name.e_db_rmsdb.value(), false);
			Map<String, Object> req = new HashMap<String, Object>();
			// The mall id is passed as a String here, unlike importNetSaleOut, which parses it to
			// an int.
			req.put("PI_MALLID", mallid);
			req.put("PI_TB_ORD_ID", tb_ord_id);
			req.put("PI_LOGISTICCORPNO", logisticcorpno);
			req.put("PI_LOGISTICNO", logisticno);
			req.put("PI_ERR_MESSAGE", err_message);
			// PO_RESULT is not checked, so isSuccess becomes "true" whenever executeProcedure
			// returns without throwing, even if the procedure reports a non-zero result.
			outMap = CallProc.executeProcedure(req, "NSFDATA", "SF_NETSALE_OUT.P_PUSHLOGISTICLOG",conn);
			// Writes the full output map to standard output on every call.
			System.out.println("SF_NETSALE_OUT.P_PUSHLOGISTICLOG----->"+outMap);
			outMap.put("isSuccess", "true");
		} catch (UUCallCheckedException e) {
			conn.rollback();
			e.printStackTrace();
			outMap.put("isSuccess", "false");
		} catch (SQLException e) {
			conn.rollback();
			e.printStackTrace();
			outMap.put("isSuccess", "false");
		} catch (Exception e) {
			conn.rollback();
			e.printStackTrace();
			outMap.put("isSuccess", "false");
		} finally {
			conn.close();
		}
		return outMap;
	}
	
	
	@Override
	public Map<String, Object> tableTypeList_auth_update(String tabletype,
			String token, String refreshToken) throws Exception{
		Map<String, Object> outMap = new HashMap<String, Object>();
		// Locks on the inherited dao field's object, so concurrent token updates that lock that
		// same object run one after another within this process.
		synchronized(this.dao){
			// All three values must pass CheckFunc.isStr; if any is rejected, nothing is written
			// and an empty map is returned.
			if(CheckFunc.isStr(tabletype) && CheckFunc.isStr(token) && CheckFunc.isStr(refreshToken)){
				Map<String, Object> tableTypeListMap = new HashMap<String, Object>();
				tableTypeListMap.put("PI_TABLETYPE", tabletype);
				tableTypeListMap.put("PI_TOKEN", token);
				tableTypeListMap.put("PI_REFRESH_TOKEN", refreshToken);
				outMap = CallProc.executeProcedure(tableTypeListMap, "NSFDATA", "SF_NETSALE_OUT.P_UPDATETOKEN", SysConsts.E_DB_Name.e_db_rmsdb.value());
			}
		}
		return outMap;
	}


	@Override
	public Map<String, Object> netSaleOutImportNetSale() {
		Map<String, Object> outMap = new HashMap<String, Object>();
		// The empty map is sent as the procedure's input, since the procedure takes no parameters,
		// and is then replaced by the procedure's output.
		outMap = CallProc.executeProcedure(outMap, "NSFDATA", "SF_NETSALE_OUT.P_IMPORTNETSALE", SysConsts.E_DB_Name.e_db_rmsdb.value());
		return outMap;
	}
	
	
	@Override
	public Result vPushStock_list(Params params) {
		// Lists the VPushStock view from rmsdb using the caller's Params.
		return list(VPushStock.class, params,
				SysConsts.E_DB_Name.e_db_rmsdb.value());
	}


	@Override
	public Map<String, Object> updateLogRegexp(String tbLogisticcorpno,
			String regexpString) {
		Map<String, Object> outMap = new HashMap<String, Object>();
		// The input parameters go into the same variable that later holds the output, so the
		// returned map is whatever executeProcedure returns, not these inputs.
		outMap.put("PI_TB_LOGISTICCORPNO", tbLogisticcorpno);
		outMap.put("PI_REGEXP_STRING", regexpString);
		// This call targets the SF_NETSALE_TB package, unlike the other procedure calls here,
		// which use SF_NETSALE_OUT.
		outMap = CallProc.executeProcedure(outMap, "NSFDATA", "SF_NETSALE_TB.P_UPDATELOGREGEXP", SysConsts.E_DB_Name.e_db_rmsdb.value());
		return outMap;
	}



	
}
