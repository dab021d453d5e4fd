/*
 * Declares the service contract for Taobao shops and the Ali O2O link. It covers shop and exchange
 * records, writing order, change and move records into the CMX_*_IF_HUB types, CMX_ASNOUT head and
 * detail lists, updating O2O shop and goods status, TGoodsList records, and stock updates with
 * their push log. Each hub save takes one entity and returns a String, and each update method
 * returns a Map<String, Object>.
 */
package com.privevel.model.service;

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

import java.util.List;
import java.util.Map;

import professor.common.util.Params;
import professor.common.util.Result;

public interface ITaobaoService {

	public Result taobaoShop_list(Params params);

	public TaobaoShop taobaoShop_get(Params params);

	public long taobaoShop_edit(TaobaoShop taobaoShop);
	
	public String taobaoExchange_save(TaobaoExchange taobaoExchange);
	
	/**
	 * list is a raw List, so its elements are not type-checked and must be cast where they
	 * are read.
	 */
	public String importNetOrder(List list,String I_IF_ID);
	
	/**
	 * Each hub save takes a parameter named exactly like its type, so inside an implementation
	 * that name refers to the variable and shadows the class name.
	 */
	public String saveCMX_NETORDER_IF_HUB(CMX_NETORDER_IF_HUB CMX_NETORDER_IF_HUB);
	
	public String saveCMX_NETORDERS_IF_HUB(CMX_NETORDERS_IF_HUB CMX_NETORDERS_IF_HUB);
	
	public String saveCMX_CHANGEGOOD_IF_HUB(CMX_CHANGEGOOD_IF_HUB CMX_CHANGEGOOD_IF_HUB);
	
	public String saveCMX_CHANGEGOODITEM_IF_HUB(CMX_CHANGEGOODITEM_IF_HUB CMX_CHANGEGOODITEM_IF_HUB);
	
	/**
	 * stime and etime are Strings, so their format is not enforced by the signature.
	 */
	public Result CMX_ASNOUT_HEAD_IF_HUB_list(Params params,String stime,String etime);
	
	/**
	 * Takes a bol_no String in place of the stime/etime pair that the head list takes.
	 */
	public Result CMX_ASNOUT_DETAIL_IF_HUB_list(Params params,String bol_no);
	
	public String saveCMX_MOVED_IF_HUB(CMX_MOVED_IF_HUB CMX_MOVED_IF_HUB);
	
	public String saveCMX_MOVES_IF_HUB(CMX_MOVES_IF_HUB CMX_MOVES_IF_HUB);
	
	public String saveCMX_MOVESITEM_IF_HUB(CMX_MOVESITEM_IF_HUB CMX_MOVESITEM_IF_HUB);

    /**
     * v_ali_o2oShop_list and v_ali_O2oGoods_list take only a handle String with no Params, so
     * neither can be paged or filtered through Params.
     */
    public Result v_ali_o2oShop_list(String handle);

    public Result ali_o2oShop_list(Params params);

    /**
     * All five fields, including success, are Strings.
     */
    public Map<String, Object> aliO2oShop_update(String actionType, String success,String shop_id,String storeId,String msg);

    public Result v_ali_O2oGoods_list(String handle);
    
    /**
     * success is a String, not a boolean, so parsing and formatting it are left to the
     * implementation and caller.
     */
    public Map<String, Object> aliO2oGoods_update(String actionType,String success,
			String sho_id, String goods_sn, String msg);
    
    public Result tGoods_list(Params params);
    
    public TGoodsList tGoods_get(Params params);
    
    /**
     * P_T_GOODSLIST takes one TGoodsList and returns a Map<String, Object>, unlike tGoods_get,
     * which returns a TGoodsList from Params.
     */
    public Map<String, Object> P_T_GOODSLIST(TGoodsList tGoodsList);
    
    /**
     * type is a separate int next to Params.
     */
    public Result aliStock_list(Params params, int type);
    
    public String getBillNum();
    
    public Map<String, Object> updateNetStock(NetStockOfSku netStockOfSku);

    public Map<String, Object> updateAliStockOfSku(AliStockOfSku aliStockOfSku);

    public Map<String, Object> updateAliListenerOfStock(VALIO2OSHOPUP VALIO2OSHOPUP);
    
    public Result aliListenerOfStock_list(Params params);
    
    public VALIO2OSHOPUP aliListenerOfStock_get(Params params);

    public Result v_ali_goods(Params params);

    /**
     * tableType is a String next to Params, as in IStockService.getStockDiff.
     */
    public Result v_upGoods_list(Params params, String tableType);

    public Result netStockOfSku_list(Params params);

    /**
     * Takes no arguments, so no id or Params can narrow what it deletes.
     */
    public Map<String, Object> tGoods_del();

    public Map<String, Object> pushStockLog_save(PushStockLog pushStockLog);
}
