/*
 * Exposes the shop, exchange, interface-hub, stock and goods operations of ITaobaoService by
 * passing each call straight to a TaobaoDao. Every method hands its arguments to the same-named
 * DAO method unchanged and returns whatever that method returns, so queries, writes, paging and
 * error handling all happen in the DAO. The only state is the DAO field set when the service is
 * constructed, and the service imposes no call order of its own.
 */
package com.privevel.model.service.impl;

import com.privevel.model.dao.ITaobaoDao;
import com.privevel.model.dao.impl.TaobaoDao;
import com.privevel.model.entity.NetStockOfSku;
import com.privevel.model.entity.PushStockLog;
import com.privevel.model.entity.TaobaoExchange;
import com.privevel.model.entity.TaobaoShop;
import com.privevel.model.entity.alio2o.AliStockOfSku;
import com.privevel.model.entity.alio2o.TGoodsList;
import com.privevel.model.entity.alio2o.VALIO2OSHOPUP;
import com.privevel.model.entity.oracle.CMX_CHANGEGOODITEM_IF_HUB;
import com.privevel.model.entity.oracle.CMX_CHANGEGOOD_IF_HUB;
import com.privevel.model.entity.oracle.CMX_MOVED_IF_HUB;
import com.privevel.model.entity.oracle.CMX_MOVESITEM_IF_HUB;
import com.privevel.model.entity.oracle.CMX_MOVES_IF_HUB;
import com.privevel.model.entity.oracle.CMX_NETORDERS_IF_HUB;
import com.privevel.model.entity.oracle.CMX_NETORDER_IF_HUB;
import com.privevel.model.service.ITaobaoService;

import java.util.List;
import java.util.Map;

import professor.common.util.Params;
import professor.common.util.Result;

public class TaobaoService implements ITaobaoService {
	/**
	 * Each service instance builds its own TaobaoDao at construction and keeps it for its
	 * lifetime; no method takes a DAO from outside, so this initializer is the one place that
	 * fixes the data layer.
	 */
	private ITaobaoDao dao=new TaobaoDao();
	
	public Result taobaoShop_list(Params params){
		return dao.taobaoShop_list(params);
	}

	public TaobaoShop taobaoShop_get(Params params){
		return dao.taobaoShop_get(params);
	}
	
	public long taobaoShop_edit(TaobaoShop taobaoShop){
		return dao.taobaoShop_edit(taobaoShop);
	}
	
	public String taobaoExchange_save(TaobaoExchange taobaoExchange){
		return dao.taobaoExchange_save(taobaoExchange);
	}
	
	
	/**
	 * The list is a raw List passed on untyped together with the interface id, so what its
	 * elements must be is decided by the DAO, not checked here.
	 */
	public String importNetOrder(List list,String I_IF_ID){
		return dao.importNetOrder(list, I_IF_ID);
	}
	
	
	public String saveCMX_NETORDER_IF_HUB(CMX_NETORDER_IF_HUB CMX_NETORDER_IF_HUB) {
		return dao.saveCMX_NETORDER_IF_HUB(CMX_NETORDER_IF_HUB);
	}
	
	public String saveCMX_NETORDERS_IF_HUB(CMX_NETORDERS_IF_HUB CMX_NETORDERS_IF_HUB) {
		return dao.saveCMX_NETORDERS_IF_HUB(CMX_NETORDERS_IF_HUB);
	}
	
	public String saveCMX_CHANGEGOOD_IF_HUB(CMX_CHANGEGOOD_IF_HUB CMX_CHANGEGOOD_IF_HUB) {
		return dao.saveCMX_CHANGEGOOD_IF_HUB(CMX_CHANGEGOOD_IF_HUB);
	}
	
	public String saveCMX_CHANGEGOODITEM_IF_HUB(CMX_CHANGEGOODITEM_IF_HUB CMX_CHANGEGOODITEM_IF_HUB) {
		return dao.saveCMX_CHANGEGOODITEM_IF_HUB(CMX_CHANGEGOODITEM_IF_HUB);
	}
	

	/**
	 * The start and end time strings go to the DAO exactly as given; the service does no parsing,
	 * range check or null check on them.
	 */
	@Override
	public Result CMX_ASNOUT_HEAD_IF_HUB_list(Params params, String stime,
			String etime) {
		return dao.CMX_ASNOUT_HEAD_IF_HUB_list(params, stime, etime);
	}

	@Override
	public Result CMX_ASNOUT_DETAIL_IF_HUB_list(Params params, String bol_no) {
		return dao.CMX_ASNOUT_DETAIL_IF_HUB_list(params, bol_no);
	}
	
	public String saveCMX_MOVED_IF_HUB(CMX_MOVED_IF_HUB CMX_MOVED_IF_HUB) {
		return dao.saveCMX_MOVED_IF_HUB(CMX_MOVED_IF_HUB);
	}
	
	public String saveCMX_MOVES_IF_HUB(CMX_MOVES_IF_HUB CMX_MOVES_IF_HUB){
		return dao.saveCMX_MOVES_IF_HUB(CMX_MOVES_IF_HUB);
	}
	
	public String saveCMX_MOVESITEM_IF_HUB(CMX_MOVESITEM_IF_HUB CMX_MOVESITEM_IF_HUB){
		return dao.saveCMX_MOVESITEM_IF_HUB(CMX_MOVESITEM_IF_HUB);
	}
	
	
	@Override
	public Result v_ali_o2oShop_list(String handle) {
		return dao.v_ali_o2oShop_list(handle);
	}

	/**
	 * All five status strings are forwarded positionally in the DAO's order; because every one is
	 * a String, swapping two arguments would still compile.
	 */
	@Override
	public Map<String, Object> aliO2oShop_update(String actionType,
			String success, String shop_id, String storeId, String msg) {
		 
		return dao.aliO2oShop_update(actionType, success, shop_id, storeId, msg);
	}

	@Override
	public Result v_ali_O2oGoods_list(String handle) {
		 
		return dao.v_ali_O2oGoods_list(handle);
	}

	/**
	 * Forwards sho_id where the shop update above uses shop_id; both are plain Strings handed over
	 * by position.
	 */
	@Override
	public Map<String, Object> aliO2oGoods_update(String actionType,
			String success, String sho_id, String goods_sn, String msg) {
		return dao.aliO2oGoods_update(actionType, success, sho_id, goods_sn, msg);
	}

	@Override
	public Map<String, Object> P_T_GOODSLIST(TGoodsList tGoodsList) {
		return dao.P_T_GOODSLIST(tGoodsList);
	}

	/**
	 * The int type chooses nothing in the service; it is handed to the DAO, which alone decides
	 * how it shapes the stock list.
	 */
	@Override
	public Result aliStock_list(Params params, int type) {
		 
		return dao.aliStock_list(params, type);
	}

	/**
	 * Takes no input and returns the DAO's string with no caching, so every call reaches the data
	 * layer again.
	 */
	@Override
	public String getBillNum() {
		return dao.getBillNum();
	}

	@Override
	public Result tGoods_list(Params params) {
		return dao.tGoods_list(params);
	}

	@Override
	public TGoodsList tGoods_get(Params params) {
		return dao.tGoods_get(params);
	}

	@Override
	public Map<String, Object> updateNetStock(NetStockOfSku netStockOfSku) {
		return dao.updateNetStock(netStockOfSku);
	}

	@Override
	public Map<String, Object> updateAliStockOfSku(AliStockOfSku aliStockOfSku) {
		return dao.updateAliStockOfSku(aliStockOfSku);
	}

	@Override
	public Result aliListenerOfStock_list(Params params) {
		 
		return dao.aliListenerOfStock_list(params);
	}

	@Override
	public VALIO2OSHOPUP aliListenerOfStock_get(Params params) {
		 
		return dao.aliListenerOfStock_get(params);
	}

	@Override
	public Map<String, Object> updateAliListenerOfStock(
			VALIO2OSHOPUP VALIO2OSHOPUP) {
		return dao.updateAliListenerOfStock(VALIO2OSHOPUP);
	}

	@Override
	public Result ali_o2oShop_list(Params params) {
		return dao.ali_o2oShop_list(params);
	}

	@Override
	public Result v_ali_goods(Params params) {
		return dao.v_ali_goods(params);
	}

	/**
	 * tableType is a free String passed through with no validation.
	 */
	@Override
	public Result v_upGoods_list(Params params, String tableType) {
		 
		return dao.v_upGoods_list(params, tableType);
	}

	@Override
	public Result netStockOfSku_list(Params params) {
		return dao.netStockOfSku_list(params);
	}

	/**
	 * Takes no arguments, so the service adds no filter; which goods rows are affected is fixed
	 * entirely by the DAO method.
	 */
	@Override
	public Map<String, Object> tGoods_del() {
		return dao.tGoods_del();
	}

	@Override
	public Map<String, Object> pushStockLog_save(PushStockLog pushStockLog) {
		return dao.pushStockLog_save(pushStockLog);
	}
}
