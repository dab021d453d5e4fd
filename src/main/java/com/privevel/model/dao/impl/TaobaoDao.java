/*
 * Reads and writes three databases through the inherited AbstractDao helpers and through stored
 * procedures run with CallProc. Each method names its target database with an E_DB_Name value.
 * importNetOrder drives one HUB batch in a fixed order: create the batch id, open the interface
 * log, insert header rows and their line rows through the save methods, then close the batch and
 * the log. Each save method stamps fixed default values before inserting. Each list method writes
 * its SQL and bind values into the caller's Params before handing it to listBySql, and each
 * procedure wrapper puts PI_ parameters into a map and returns the map the call gives back.
 */
package com.privevel.model.dao.impl;

import com.privevel.consts.SysConsts;
import com.privevel.model.dao.ITaobaoDao;
import com.privevel.model.entity.GoodsSpeci;
import com.privevel.model.entity.NetStockOfSku;
import com.privevel.model.entity.Order;
import com.privevel.model.entity.PushStockLog;
import com.privevel.model.entity.TaobaoExchange;
import com.privevel.model.entity.TaobaoShop;
import com.privevel.model.entity.alio2o.AliGoods;
import com.privevel.model.entity.alio2o.AliStockOfSku;
import com.privevel.model.entity.alio2o.TGoodsList;
import com.privevel.model.entity.alio2o.VALIO2OSHOP;
import com.privevel.model.entity.alio2o.VALIO2OSHOPUP;
import com.privevel.model.entity.alio2o.VALISTOCK;
import com.privevel.model.entity.oracle.CMX_ASNOUT_DETAIL_IF_HUB;
import com.privevel.model.entity.oracle.CMX_ASNOUT_HEAD_IF_HUB;
import com.privevel.model.entity.oracle.CMX_CHANGEGOODITEM_IF_HUB;
import com.privevel.model.entity.oracle.CMX_CHANGEGOOD_IF_HUB;
import com.privevel.model.entity.oracle.CMX_MOVED_IF_HUB;
import com.privevel.model.entity.oracle.CMX_MOVESITEM_IF_HUB;
import com.privevel.model.entity.oracle.CMX_MOVES_IF_HUB;
import com.privevel.model.entity.oracle.CMX_NETORDERS_IF_HUB;
import com.privevel.model.entity.oracle.CMX_NETORDER_IF_HUB;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import professor.cfg4u.presistent.Const;
import professor.common.dao.impl.AbstractDao;
import professor.common.func.CheckFunc;
import professor.common.util.DTUtil;
import professor.common.util.Params;
import professor.common.util.Result;
import professor.database.orm.call.CallProc;

/**
 * The Order/Long type arguments are not used to pick tables here: every method passes its own
 * entity class and database name to the inherited helpers.
 */
public class TaobaoDao extends AbstractDao<Order, Long> implements ITaobaoDao {

	@Override
	public TaobaoShop taobaoShop_get(Params params) {
		return (TaobaoShop) get(TaobaoShop.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result taobaoShop_list(Params params) {
		return list(TaobaoShop.class,params, SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public long taobaoShop_edit(TaobaoShop taobaoShop) {
		// The row to update is chosen by the entity's own id, so the entity must already carry it.
		return update(TaobaoShop.class,taobaoShop, taobaoShop.getId(), SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String taobaoExchange_save(TaobaoExchange taobaoExchange) {
		return save(TaobaoExchange.class, taobaoExchange, SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@SuppressWarnings("unchecked")
	@Override
	public String importNetOrder(List list, String I_IF_ID) {
		// Counts only the elements whose header and all line rows were saved without an exception;
		// it is passed to both closing procedures as the finished count.
		int count=0;
		Map<String, Object> outMap = new HashMap<>();
		outMap.put("I_IF_ID", I_IF_ID);
		//调用存储过程，获取批次ID
		outMap = CallProc.executeProcedure(outMap, "HUB", "CMX_HUB_INTERFACE_PKG.CREATE_BATCH_SEQ", SysConsts.E_DB_Name.e_db_hub.value());
		System.out.println(outMap);
		// The id is turned into a string by concatenation, so a missing O_BATCH_ID gives the text
		// "null". In the transfer branch Integer.parseInt would then throw for every element, and
		// each element would be skipped by the catch below.
		String batchId = outMap.get("O_BATCH_ID")+"";
		
		outMap = new HashMap<>();
		outMap.put("I_IF_ID", I_IF_ID);
		outMap.put("I_BATCH_ID", batchId);
		// Times are sent as text in yyyy-MM-dd HH:mm:ss form; the procedures receive strings, not
		// date objects.
		outMap.put("I_SYSDATE", DTUtil.fmtLongTime(DTUtil.getNowLongTime(), "yyyy-MM-dd HH:mm:ss"));
		outMap.put("I_ORIGIN_SYSTEM", "EG");
		outMap.put("I_DESTINATION_SYSTEM", "HUB");
		outMap.put("I_ACTION_TYPE", "PUB");
		// The log is opened before any row is inserted so that UPD_IF_LOG at the end can find it
		// by the same I_IF_ID and batch id.
		outMap = CallProc.executeProcedure(outMap, "HUB", "CMX_HUB_INTERFACE_PKG.ADD_IF_LOG", SysConsts.E_DB_Name.e_db_hub.value());
		System.out.println(outMap);
		
		// Each element is cast to the header type chosen by I_IF_ID; an element of another type
		// throws ClassCastException, which is caught below, so that element is skipped and not
		// counted, and its error goes into the log's message.
		String message = "";
		// With an empty list nothing is inserted, but the batch and log are still closed with
		// count 0. A null I_IF_ID only fails at the equals call inside the try, so every element
		// lands in the catch. An id matching none of the three branches inserts nothing yet still
		// counts each element; for example, 3 elements give a count of 3.
		for(Object item : list){
			try {
				if(I_IF_ID.equals(SysConsts.E_IFID_NAME.e_PAY.value())){//销售
					// The header is saved before its lines. An exception on any line stops the
					// remaining lines of that element, and the element is not counted.
					CMX_NETORDER_IF_HUB netOrderIfHub = (CMX_NETORDER_IF_HUB)item;
					netOrderIfHub.setBATCH_ID(batchId);//批次ID
					saveCMX_NETORDER_IF_HUB(netOrderIfHub);
					for(CMX_NETORDERS_IF_HUB netOrdersIfHub : netOrderIfHub.getItemList()){
						netOrdersIfHub.setBATCH_ID(batchId);//批次ID
						saveCMX_NETORDERS_IF_HUB(netOrdersIfHub);
					}
				}
				else if(I_IF_ID.equals(SysConsts.E_IFID_NAME.e_CHANGE.value())){//退货
					CMX_CHANGEGOOD_IF_HUB changeGoodIfHub = (CMX_CHANGEGOOD_IF_HUB) item;
					changeGoodIfHub.setBATCH_ID(batchId);//批次ID
					saveCMX_CHANGEGOOD_IF_HUB(changeGoodIfHub);
					for(CMX_CHANGEGOODITEM_IF_HUB changeGoodItemIfHub : changeGoodIfHub.getItemList()){
						changeGoodItemIfHub.setBATCH_ID(batchId);//批次ID
						saveCMX_CHANGEGOODITEM_IF_HUB(changeGoodItemIfHub);
					}
				}
				else if(I_IF_ID.equals(SysConsts.E_IFID_NAME.e_MOVED.value())){//门店调货
					CMX_MOVED_IF_HUB cmih = (CMX_MOVED_IF_HUB) item;
					// The transfer entities take the batch id as an int, so the string from
					// CREATE_BATCH_SEQ is parsed again for the header and for every line, for
					// example "1024" becomes 1024.
					cmih.setBATCH_ID(Integer.parseInt(batchId));//批次ID
					saveCMX_MOVED_IF_HUB(cmih);
					for(CMX_MOVES_IF_HUB cmsih : cmih.getCmx_moves_if_hubList()){
						cmsih.setBATCH_ID(Integer.parseInt(batchId));//批次ID
						saveCMX_MOVES_IF_HUB(cmsih);
					}
					for(CMX_MOVESITEM_IF_HUB cmmih : cmih.getCmx_movesitem_if_hubs()){
						cmmih.setBATCH_ID(Integer.parseInt(batchId));//批次ID
						saveCMX_MOVESITEM_IF_HUB(cmmih);
					}
				}
				// Reached only when the cast and every insert for this element succeeded.
				count = count+1;//订单 成功计数
			} catch (Exception e) {
				e.printStackTrace();
				// Failures pile up as exception texts joined by ";". For example, two bad elements
				// give "java.lang.ClassCastException: …;java.lang.NullPointerException;".
				message = message + e + ";";
			}
		}
		
		//调用存储过程，完成后关闭批次
		outMap = new HashMap<>();
		outMap.put("I_IF_ID", I_IF_ID);
		outMap.put("I_BATCH_ID", batchId);
		outMap.put("I_FINISH_TIME", DTUtil.fmtLongTime(DTUtil.getNowLongTime(), "yyyy-MM-dd HH:mm:ss"));
		// The batch is always closed with status "S", whatever failed. Failures show only as a
		// count below the list size and in the log message.
		outMap.put("I_FINISH_STATUS", "S");
		outMap.put("I_BATCH_COUNT", count);
		outMap = CallProc.executeProcedure(outMap, "HUB", "CMX_HUB_INTERFACE_PKG.UPD_BATCH_STATUS", SysConsts.E_DB_Name.e_db_hub.value());
		System.out.println(outMap);
		
		//调用存储过程，结束log
		outMap = new HashMap<>();
		outMap.put("I_IF_ID", I_IF_ID);
		outMap.put("I_BATCH_ID", batchId);
		outMap.put("I_FINISH_COUNT", count);
		outMap.put("I_ACTION_TYPE", "PUB");
		outMap.put("I_STATUS_FLG", "S");
		outMap.put("I_FINISH_TIME", DTUtil.fmtLongTime(DTUtil.getNowLongTime(), "yyyy-MM-dd HH:mm:ss"));
		outMap.put("I_LOG_DATE", DTUtil.fmtLongTime(DTUtil.getNowLongTime(), "yyyy-MM-dd HH:mm:ss"));
		outMap.put("I_MESSAGE", message);
		outMap = CallProc.executeProcedure(outMap, "HUB", "CMX_HUB_INTERFACE_PKG.UPD_IF_LOG", SysConsts.E_DB_Name.e_db_hub.value());
		System.out.println(outMap);
		
		// Returns PI_STATUS from the output map of UPD_IF_LOG as text, which is "null" when that
		// key is absent.
		return outMap.get("PI_STATUS")+"";
	}
	
	@Override
	public String saveCMX_NETORDER_IF_HUB(CMX_NETORDER_IF_HUB netOrderIfHub){
		// Whatever the caller set in these fields is overwritten. Shop, guide, delivery type and
		// pay time get fixed values or the current time, and MOD_TYPE "I" with BATCH_STATUS
		// "Ready" is stamped just as every other HUB save method does.
		netOrderIfHub.setORIGIN_SHO_ID("GZW");//源店铺
		netOrderIfHub.setGUIDEUSERID("");//导购员
		netOrderIfHub.setDELIVERYTYPE("online");//配送方式
		netOrderIfHub.setTB_PAY_TIME(new Date());//下单时间
		netOrderIfHub.setSHO_ID("GZW");//店铺id
		netOrderIfHub.setMOD_TYPE("I");
		netOrderIfHub.setBATCH_STATUS("Ready");
		return add(CMX_NETORDER_IF_HUB.class, netOrderIfHub, SysConsts.E_DB_Name.e_db_hub.value());
	}
	@Override
	public String saveCMX_NETORDERS_IF_HUB(CMX_NETORDERS_IF_HUB netOrdersIfHub){
		// Line rows get the current time as their creation time; the batch id must already be set
		// by the caller, as importNetOrder does.
		netOrdersIfHub.setWHENTIME(new Date());//创建时间
		netOrdersIfHub.setMOD_TYPE("I");
		netOrdersIfHub.setBATCH_STATUS("Ready");
		return add(CMX_NETORDERS_IF_HUB.class, netOrdersIfHub, SysConsts.E_DB_Name.e_db_hub.value());
	}
	
	@Override
	public String saveCMX_CHANGEGOOD_IF_HUB(CMX_CHANGEGOOD_IF_HUB changeGoodIfHub){
		// Return headers get the same fixed defaults as sales headers in saveCMX_NETORDER_IF_HUB.
		changeGoodIfHub.setORIGIN_SHO_ID("GZW");//源店铺
		changeGoodIfHub.setGUIDEUSERID("");//导购员
		changeGoodIfHub.setDELIVERYTYPE("online");//配送方式
		changeGoodIfHub.setTB_PAY_TIME(new Date());//下单时间
		changeGoodIfHub.setSHO_ID("GZW");//店铺id
		changeGoodIfHub.setMOD_TYPE("I");
		changeGoodIfHub.setBATCH_STATUS("Ready");
		return add(CMX_CHANGEGOOD_IF_HUB.class, changeGoodIfHub, SysConsts.E_DB_Name.e_db_hub.value());
	}
	@Override
	public String saveCMX_CHANGEGOODITEM_IF_HUB(CMX_CHANGEGOODITEM_IF_HUB changeGoodItemIfHub){
		changeGoodItemIfHub.setWHENTIME(new Date());//创建时间
        changeGoodItemIfHub.setMOD_TYPE("I");
        changeGoodItemIfHub.setBATCH_STATUS("Ready");
		return add(CMX_CHANGEGOODITEM_IF_HUB.class, changeGoodItemIfHub, SysConsts.E_DB_Name.e_db_hub.value());
	}
	
	@Override
	public Result CMX_ASNOUT_HEAD_IF_HUB_list(Params params, String stime, String etime) {
		List<Object> values = new ArrayList<Object>();
		String sql = "SELECT BOL_NO,TO_LOC,CREATION_DATE "+
					 " from CMX_ASNOUT_HEAD_IF_HUB where 1=1";
		// The time filter applies only when both bounds are non-empty per CheckFunc.isStr;
		// otherwise every row is returned. Both strings must match Oracle's 'yyyy-mm-dd
		// hh24:mi:ss' form for to_date.
		if(CheckFunc.isStr(stime)&&CheckFunc.isStr(etime)){
			sql+=" AND LAST_UPDATE_DATE BETWEEN to_date(?,'yyyy-mm-dd hh24:mi:ss') AND to_date(?,'yyyy-mm-dd hh24:mi:ss')";
			values.add(stime);
			values.add(etime);
		}
		
		// The caller's Params is changed in place: its SQL and values are replaced by this
		// query's, and only its other settings such as paging carry through.
		params.setSql(sql);
		params.setValues(values);
		return listBySql(CMX_ASNOUT_HEAD_IF_HUB.class, params, SysConsts.E_DB_Name.e_db_hub.value());
	}

	@Override
	public Result CMX_ASNOUT_DETAIL_IF_HUB_list(Params params, String bol_no) {
		List<Object> values = new ArrayList<Object>();
		String sql = "SELECT BOL_NO,ITEM,ITEM_PARENT,SHIP_QTY from CMX_ASNOUT_DETAIL_IF_HUB where 1=1";
		// An empty or null bol_no drops the filter, so details of all shipments are returned.
		if(CheckFunc.isStr(bol_no)){
			sql+=" and BOL_NO=?";
			values.add(bol_no);
		}
		params.setSql(sql);
		params.setValues(values);
		return listBySql(CMX_ASNOUT_DETAIL_IF_HUB.class, params, SysConsts.E_DB_Name.e_db_hub.value());
	}
	
	@Override
	public String saveCMX_MOVED_IF_HUB(CMX_MOVED_IF_HUB movedIfHub){
		// Transfer headers get the current time and fixed operator, accepter and source shop ids,
		// replacing any the caller set.
		movedIfHub.setCREATETIME(new Date());//创建时间
		movedIfHub.setMOD_TYPE("I");
		movedIfHub.setBATCH_STATUS("Ready");
		movedIfHub.setOPERATORID("HY126");
		movedIfHub.setACCEPTERID("HY126");
		movedIfHub.setFROMSHOPID("GZW");
		return add(CMX_MOVED_IF_HUB.class,movedIfHub, SysConsts.E_DB_Name.e_db_hub.value());
	}
	
	@Override
	public String saveCMX_MOVES_IF_HUB(CMX_MOVES_IF_HUB movesIfHub){
		movesIfHub.setCREATETIME(new Date());
		movesIfHub.setMOD_TYPE("I");
		movesIfHub.setBATCH_STATUS("Ready");
		return add(CMX_MOVES_IF_HUB.class,movesIfHub, SysConsts.E_DB_Name.e_db_hub.value());
	}
	
	@Override
	public String saveCMX_MOVESITEM_IF_HUB(CMX_MOVESITEM_IF_HUB movesItemIfHub){
		// Unlike the other HUB rows, transfer item rows get no timestamp here, only the mod type
		// and batch status.
		movesItemIfHub.setMOD_TYPE("I");
		movesItemIfHub.setBATCH_STATUS("Ready");
		return add(CMX_MOVESITEM_IF_HUB.class,movesItemIfHub, SysConsts.E_DB_Name.e_db_hub.value());
	}

	
	@Override
	public Result v_ali_o2oShop_list(String handle) {
		//外部链接参数制定
		Params params = new Params();
		params.setPage(-1);//查询所有
		List<Object> values = new ArrayList<>();
		//拼接sql
		String sql = "SELECT * FROM "+VALIO2OSHOP.TB_V_ALI_O2OSHOP+handle;
		params.setSql(sql);
		params.setValues(values);
		return listBySql(VALIO2OSHOP.class,params,SysConsts.E_DB_Name.e_db_rmsdb.value());
	}

	@Override
	public Result ali_o2oShop_list(Params params) {
		//外部链接参数制定
		List<Object> values = new ArrayList<>();
		// Reads the view whose name is the shop view name plus "_UP"; paging comes from the
		// caller's Params.
		String sql = "SELECT * FROM "+VALIO2OSHOP.TB_V_ALI_O2OSHOP+"_UP WHERE 1=1 ";
		
		params.setSql(sql);
		params.setValues(values);
		return listBySql(VALIO2OSHOP.class,params,SysConsts.E_DB_Name.e_db_rmsdb.value());
	}
	
	@Override
	public Map<String, Object> aliO2oShop_update(
			String actionType,
			String success,
			String shop_id,
			String storeId,
			String msg) {
		Map<String, Object> outMap = new HashMap<>();
		outMap.put("PI_ACTIONTYPE",actionType);
		outMap.put("PI_RESULT", success);
		outMap.put("PI_SHO_ID", shop_id);
		outMap.put("PI_STOREID", storeId);
		outMap.put("PI_ERR_MESSAGE", msg);
		// The map keys must match the procedure's parameter names. The map returned by
		// executeProcedure, not the one built here, is handed back to the caller.
		outMap = CallProc.executeProcedure(outMap, "NSFDATA", "SF_NETSALE_OUT.P_ALI_O2OSHOP", SysConsts.E_DB_Name.e_db_rmsdb.value());
		return outMap;
	}

	@Override
	public Result v_ali_O2oGoods_list(String handle) {
		//外部链接参数制定
		Params params = new Params();
		params.setPage(-1);//查询所有
		List<Object> values = new ArrayList<>();
		//拼接sql
		String sql = "SELECT * FROM "+VALIO2OSHOP.TB_V_ALI_O2OGOODS+handle;
		
		params.setSql(sql);
		params.setValues(values);
		return listBySql(VALIO2OSHOP.class,params,SysConsts.E_DB_Name.e_db_rmsdb.value());
	}

	@Override
	public Map<String, Object> aliO2oGoods_update(
			String actionType,
			String success,
			String sho_id,
			String goods_sn,
			String msg) {
		Map<String, Object> outMap = new HashMap<>();
		outMap.put("PI_ACTIONTYPE",actionType);
		outMap.put("PI_RESULT", success);
		outMap.put("PI_SHO_ID", sho_id);
		// The goods_sn argument is passed under the PI_GOO_ID parameter.
		outMap.put("PI_GOO_ID", goods_sn);
		outMap.put("PI_ERR_MESSAGE", msg);
		outMap = CallProc.executeProcedure(outMap, "NSFDATA", "SF_NETSALE_OUT.P_ALI_O2OGOODS", SysConsts.E_DB_Name.e_db_rmsdb.value());
		return outMap;
	}

	@Override
	public Map<String, Object> P_T_GOODSLIST(TGoodsList tGoodsList) {
		Map<String, Object> outMap = new HashMap<>();
		outMap.put("PI_GOO_ID",tGoodsList.getGoo_id());
		outMap.put("PI_BARCODE", tGoodsList.getBarcode());
		outMap.put("PI_ITEMID", tGoodsList.getItemId());
		outMap.put("PI_SKU_ID", tGoodsList.getSku_id());
		outMap.put("PI_ISVALID", tGoodsList.getIsvalid());
		outMap.put("PI_TABLETYPE", tGoodsList.getTableType());
		// Every field of tGoodsList is passed as is, with no null handling.
		outMap = CallProc.executeProcedure(outMap, "NSFDATA", "SF_NETSALE_OUT.P_T_GOODSLIST", SysConsts.E_DB_Name.e_db_rmsdb.value());
		return outMap;
	}

	@Override
	public Result tGoods_list(Params params) {
		List<Object> values = new ArrayList<>();
		String sql = "SELECT * FROM "+TGoodsList.TB+" WHERE 1=1 ";
		
		params.setSql(sql);
		params.setValues(values);
		return listBySql(TGoodsList.class,params,SysConsts.E_DB_Name.e_db_rmsdb.value());
	}

	@Override
	public TGoodsList tGoods_get(Params params) {
		List<Object> values = new ArrayList<>();
		String sql = "SELECT * FROM "+TGoodsList.TB+" WHERE 1=1 ";
		
		params.setSql(sql);
		params.setValues(values);
		// Uses the same unfiltered statement as tGoods_list; the single row comes from getBySql.
		return (TGoodsList)getBySql(TGoodsList.class, params, SysConsts.E_DB_Name.e_db_rmsdb.value());
	}

	@Override
	public Result aliStock_list(Params params,int type) {
		String sql = "";
		// Type 1 reads the company-wide stock view, and any other value reads the per-shop view.
		// The values list is not reset, so bind values already in the caller's Params stay with
		// this SQL.
		if(type==1){//total
			sql = "SELECT * FROM "+VALISTOCK.TB_V_ALI_CORP_STOCK+" WHERE 1=1 ";
		}
		else{//sho
			sql = "SELECT * FROM "+VALISTOCK.TB_V_ALI_SHOP_STOCK+" WHERE 1=1 ";
		}
		
		params.setSql(sql);
		return listBySql(VALISTOCK.class,params,SysConsts.E_DB_Name.e_db_rmsdb.value());
	}

	@Override
	public String getBillNum() {
		Params params = new Params();
		// Reads the bill number from a table function in NSFDATA and returns the first column of
		// the single row as a String.
		params.setSql("SELECT * FROM TABLE(NSFDATA.SF_NETSALE_OUT.GETBILLNUM())");
		return (String)oneRowColBySql(String.class, params, SysConsts.E_DB_Name.e_db_rmsdb.value());
	}

	@Override
	public Map<String, Object> updateNetStock(NetStockOfSku netStockOfSku) {
		Map<String, Object> outMap = new HashMap<>();
		outMap.put("PI_TABLETYPE",netStockOfSku.getTabletype());
		outMap.put("PI_GOO_ID", netStockOfSku.getGoo_id());
		outMap.put("PI_GOODSID", netStockOfSku.getGoodsid());
		outMap.put("PI_BARCODE", netStockOfSku.getBarcode());
		outMap.put("PI_GOO_ID_OUT", netStockOfSku.getGoo_id_out());
		// An empty or null outer goods id is replaced by "" before the call; the other fields are
		// passed unchanged.
		outMap.put("PI_GOODSID_OUT", CheckFunc.isStr(netStockOfSku.getGoodsid_out())?netStockOfSku.getGoodsid_out():"");
		outMap.put("PI_ISVALID", netStockOfSku.getIsvalid());
		outMap.put("PI_STOCKAMOUNT", netStockOfSku.getStockAmount());
		outMap = CallProc.executeProcedure(outMap, "NSFDATA", "SF_NETSALE_OUT.P_UPDATENETSTOCK", SysConsts.E_DB_Name.e_db_rmsdb.value());
		return outMap;
	}

	@Override
	public Map<String, Object> updateAliStockOfSku(AliStockOfSku aliStockOfSku) {
		Map<String, Object> outMap = new HashMap<>();
		outMap.put("PI_STOREID",aliStockOfSku.getStoreId());
		outMap.put("PI_GOO_ID", aliStockOfSku.getGoo_id());
		outMap.put("PI_GOODSID", aliStockOfSku.getGoodsid());
		outMap.put("PI_BARCODE", aliStockOfSku.getBarcode());
		outMap.put("PI_ITEMID", aliStockOfSku.getItemId());
		// PI_OUTERID takes the same goodsid value as PI_GOODSID.
		outMap.put("PI_OUTERID", aliStockOfSku.getGoodsid());
		// An empty or null SKU id is sent as "".
		outMap.put("PI_SKUID", CheckFunc.isStr(aliStockOfSku.getSkuId())?aliStockOfSku.getSkuId():"");
		outMap.put("PI_QUANTITY", aliStockOfSku.getQuantity());
		outMap = CallProc.executeProcedure(outMap, "NSFDATA", "SF_NETSALE_OUT.P_UPDATEALISHOPSTOCK", SysConsts.E_DB_Name.e_db_rmsdb.value());
		return outMap;
	}

	@Override
	public Map<String, Object> updateAliListenerOfStock(VALIO2OSHOPUP valio2oShopUp) {
		Map<String, Object> outMap = new HashMap<>();
		outMap.put("PI_STOREID",valio2oShopUp.getStoreid());
		outMap.put("PI_ISGET", valio2oShopUp.getIsGet());
		// An empty or null sync message is sent as "".
		outMap.put("PI_SYNCMSG", CheckFunc.isStr(valio2oShopUp.getSyncMsg())?valio2oShopUp.getSyncMsg():"");
		outMap = CallProc.executeProcedure(outMap, "NSFDATA", "SF_NETSALE_OUT.P_ALI_O2OSHOP_STORESYNC", SysConsts.E_DB_Name.e_db_rmsdb.value());
		return outMap;
	}

	@Override
	public Result aliListenerOfStock_list(Params params) {
		List<Object> values = new ArrayList<>();
		String sql = "SELECT * FROM "+VALIO2OSHOPUP.TB+" WHERE 1=1 ";
		
		params.setSql(sql);
		params.setValues(values);
		return listBySql(VALIO2OSHOPUP.class,params,SysConsts.E_DB_Name.e_db_rmsdb.value());
	}

	@Override
	public VALIO2OSHOPUP aliListenerOfStock_get(Params params) {
		Result result = aliListenerOfStock_list(params);
		// Returns the first row of the unfiltered listing under the caller's Params, or null when
		// it is empty.
		if(result.getListSize()>0){
			return (VALIO2OSHOPUP)result.getList().get(0);
		}
		return null;
	}

	@Override
	public Result v_ali_goods(Params params) {
		List<Object> values = new ArrayList<>();
		String sql = "SELECT * FROM "+AliGoods.TB+" WHERE 1=1 ";
		
		params.setSql(sql);
		params.setValues(values);
		return listBySql(AliGoods.class, params, SysConsts.E_DB_Name.e_db_rmsdb.value());
	}

	@Override
	public Result v_upGoods_list(Params params, String tableType) {
		List<Object> values = new ArrayList<>();
		// When the config key dblink is set, "@" plus its value is appended to the goods list
		// table name so the subquery reaches that table through an Oracle database link. For
		// example, a value RMS yields TB + "@RMS". When it is unset, the table is referenced
		// directly.
		String dblink = CheckFunc.isStr(Const.getConfig("config", "dblink"))?"@"+Const.getConfig("config", "dblink"):"";
		String sql = "SELECT t.goods_sn,t.barcode,t.isvalid FROM "
				+"sfeg.V_UPGOODS_LIST t "
				+"WHERE exists(select 1 from "+TGoodsList.TB+dblink+" a where a.goodsid = t.barcode and tabletype =?)";
		
		params.setSql(sql);
		// tableType is the only bound value and matches the tabletype column in the subquery.
		values.add(tableType);
		params.setValues(values);
		return listBySql(GoodsSpeci.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result netStockOfSku_list(Params params) {
		List<Object> values = new ArrayList<>();
		String sql = "SELECT * FROM "+NetStockOfSku.TB+" WHERE 1=1 ";
		
		params.setSql(sql);
		params.setValues(values);
		return listBySql(NetStockOfSku.class, params, SysConsts.E_DB_Name.e_db_rmsdb.value());
	}

	@Override
	public Map<String, Object> tGoods_del() {
		Map<String, Object> outMap = new HashMap<>();
		// Called with an empty input map, so the procedure takes no parameters from here.
		outMap = CallProc.executeProcedure(outMap, "NSFDATA", "SF_NETSALE_OUT.P_DEL_GOODSLIST", SysConsts.E_DB_Name.e_db_rmsdb.value());
		return outMap;
	}

	@Override
	public Map<String, Object> pushStockLog_save(PushStockLog pushStockLog) {
		Map<String, Object> outMap = new HashMap<>();
		// The push log is written through a procedure call rather than an entity insert, so the
		// returned map carries its result.
		outMap.put("PI_TABLETYPE",pushStockLog.getTableType());
		outMap.put("PI_GOODSID", pushStockLog.getGoodsid());
		outMap.put("PI_STOCKAMOUNT", pushStockLog.getStockAmount());
		outMap.put("PI_ERR_MESSAGE", pushStockLog.getErr_message());
		outMap = CallProc.executeProcedure(outMap, "NSFDATA", "SF_NETSALE_OUT.P_PUSHSTOCK_LOG", SysConsts.E_DB_Name.e_db_rmsdb.value());
		return outMap;
	}
}
