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

/**
 * The Dao base is keyed on Order with Long ids. Shops, exchanges, stock pushes and the CMX hub
 * tables are reached only through the methods below.
 */
public interface ITaobaoDao extends Dao<Order, Long> {

	Result taobaoShop_list(Params params);

	TaobaoShop taobaoShop_get(Params p);

	long taobaoShop_edit(TaobaoShop e);

	String taobaoExchange_save(TaobaoExchange i);

	String importNetOrder(List list, String orderPath);

	String saveCMX_NETORDER_IF_HUB(CMX_NETORDER_IF_HUB head);

	String saveCMX_NETORDERS_IF_HUB(CMX_NETORDERS_IF_HUB detail);

	String saveCMX_CHANGEGOOD_IF_HUB(CMX_CHANGEGOOD_IF_HUB c);

	String saveCMX_CHANGEGOODITEM_IF_HUB(CMX_CHANGEGOODITEM_IF_HUB c);

	/**
	 * Both dates are plain Strings, so the compiler does not check their format.
	 */
	Result CMX_ASNOUT_HEAD_IF_HUB_list(Params params, String beginDate,
			String endDate);

	Result CMX_ASNOUT_DETAIL_IF_HUB_list(Params params, String billNum);

	String saveCMX_MOVED_IF_HUB(CMX_MOVED_IF_HUB d);

	String saveCMX_MOVES_IF_HUB(CMX_MOVES_IF_HUB s);

	String saveCMX_MOVESITEM_IF_HUB(CMX_MOVESITEM_IF_HUB i);

	Result v_ali_o2oShop_list(String type);

	Result ali_o2oShop_list(Params p);

	/**
	 * Returns a map, not an entity, and this signature does not fix which keys callers read from
	 * it. The other Map-returning methods here work the same way.
	 */
	Map<String, Object> aliO2oShop_update(String id, String name, String add,
			String phone, String shopCode);

	Result v_ali_O2oGoods_list(String shopCode);

	Map<String, Object> aliO2oGoods_update(String goodsSn, String goodsDes,
			String units, String skuSns, String skuSnDay);

	Result tGoods_list(Params p);

	TGoodsList tGoods_get(Params p);

	Map<String, Object> P_T_GOODSLIST(TGoodsList tG);

	Result aliStock_list(Params p, int onlineQty);

	String getBillNum();

	Map<String, Object> updateNetStock(NetStockOfSku s);

	Map<String, Object> updateAliStockOfSku(AliStockOfSku a);

	Map<String, Object> updateAliListenerOfStock(VALIO2OSHOPUP v);

	Result aliListenerOfStock_list(Params p);

	VALIO2OSHOPUP aliListenerOfStock_get(Params p);

	Result v_ali_goods(Params p);

	Result v_upGoods_list(Params p, String shopCode);

	Result netStockOfSku_list(Params p);

	/**
	 * Takes no arguments, so nothing in the signature limits which rows are removed.
	 */
	Map<String, Object> tGoods_del();

	Map<String, Object> pushStockLog_save(PushStockLog l);

}
