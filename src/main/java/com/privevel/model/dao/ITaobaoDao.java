/*
 * Declares data access keyed on Order through the shared Dao base. Its methods cover Taobao shops
 * and exchanges, the CMX_*_IF_HUB rows, Ali O2O shops, goods and stock, net stock per SKU, and
 * stock push logs. Hub-row saves return a String, list calls take Params and return a Result, and
 * several update and delete calls return a Map<String, Object> instead of a count.
 */
package com.privevel.model.dao;

import com.privevel.model.entity.NetStockOfSku;
import com.privevel.model.entity.Order;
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

import professor.common.dao.Dao;
import professor.common.util.Params;
import professor.common.util.Result;

public interface ITaobaoDao extends Dao<Order, Long> {

	Result taobaoShop_list(Params params);

	TaobaoShop taobaoShop_get(Params params);

	long taobaoShop_edit(TaobaoShop taobaoShop);

	String taobaoExchange_save(TaobaoExchange taobaoExchange);

	/**
	 * list is a raw List, so the compiler does not check its element type; I_IF_ID is passed
	 * alongside it.
	 */
	String importNetOrder(List list, String I_IF_ID);

	String saveCMX_NETORDER_IF_HUB(CMX_NETORDER_IF_HUB netOrderIfHub);

	String saveCMX_NETORDERS_IF_HUB(CMX_NETORDERS_IF_HUB netOrdersIfHub);

	String saveCMX_CHANGEGOOD_IF_HUB(CMX_CHANGEGOOD_IF_HUB changeGoodIfHub);

	String saveCMX_CHANGEGOODITEM_IF_HUB(CMX_CHANGEGOODITEM_IF_HUB changeGoodItemIfHub);

	/**
	 * stime and etime are Strings, so the caller and the implementation must agree on their time
	 * format.
	 */
	Result CMX_ASNOUT_HEAD_IF_HUB_list(Params params, String stime,
			String etime);

	Result CMX_ASNOUT_DETAIL_IF_HUB_list(Params params, String bol_no);

	String saveCMX_MOVED_IF_HUB(CMX_MOVED_IF_HUB movedIfHub);

	String saveCMX_MOVES_IF_HUB(CMX_MOVES_IF_HUB movesIfHub);

	String saveCMX_MOVESITEM_IF_HUB(CMX_MOVESITEM_IF_HUB movesItemIfHub);

	Result v_ali_o2oShop_list(String handle);

	Result ali_o2oShop_list(Params params);

	/**
	 * All five arguments are Strings, success included, so a flag is passed as text.
	 * aliO2oGoods_update has the same shape but takes a goods_sn where this one takes a storeId.
	 */
	Map<String, Object> aliO2oShop_update(String actionType, String success, String shop_id,
			String storeId, String msg);

	Result v_ali_O2oGoods_list(String handle);

	Map<String, Object> aliO2oGoods_update(String actionType, String success,
			String sho_id, String goods_sn, String msg);

	Result tGoods_list(Params params);

	TGoodsList tGoods_get(Params params);

	Map<String, Object> P_T_GOODSLIST(TGoodsList tGoodsList);

	/**
	 * type is a plain int selector, and the interface does not name which values it accepts.
	 */
	Result aliStock_list(Params params, int type);

	/**
	 * Takes no input, so any bill number it returns is produced without caller data.
	 */
	String getBillNum();

	Map<String, Object> updateNetStock(NetStockOfSku netStockOfSku);

	Map<String, Object> updateAliStockOfSku(AliStockOfSku aliStockOfSku);

	Map<String, Object> updateAliListenerOfStock(VALIO2OSHOPUP valio2oShopUp);

	Result aliListenerOfStock_list(Params params);

	VALIO2OSHOPUP aliListenerOfStock_get(Params params);

	Result v_ali_goods(Params params);

	Result v_upGoods_list(Params params, String tableType);

	Result netStockOfSku_list(Params params);

	/**
	 * Takes no arguments, so a caller cannot limit which rows it removes.
	 */
	Map<String, Object> tGoods_del();

	Map<String, Object> pushStockLog_save(PushStockLog pushStockLog);

}
