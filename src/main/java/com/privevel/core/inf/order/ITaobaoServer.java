package com.privevel.core.inf.order;

import com.privevel.model.entity.Order;
import com.privevel.model.entity.OrderItem;
import com.privevel.model.entity.TaobaoShop;

import professor.utils.bean.Returned;

public interface ITaobaoServer {
	/**
	 * The order read from a spreadsheet comes first, then the existing orders.
	 */
	public Returned editOrdersInfo(Order netOrdersXls,Order orders);
	public Returned tradesSoldIncrement(TaobaoShop shop, int type,String dateBegin,String dataEnd);
	public Returned importTrade(TaobaoShop shop, Order order);
	public Returned refundsReceiveGet(TaobaoShop shop, String tid, String oid);
	public Returned importRefund(Order order, OrderItem item);
	/**
	 * This has no public modifier, yet it is still public, as every interface method is.
	 */
	Returned upJdServiceRefund(TaobaoShop shop, String os, int rushId, String tid, String oid, String skuId, String goodsSn);
	public Returned orderRepair(String oId, String skuId);
	public Returned itemsOnsaleSync(TaobaoShop shop);
	public Returned itemAddSyncToTaobao();
	public Returned itemcatsSyncToPanda();
}
