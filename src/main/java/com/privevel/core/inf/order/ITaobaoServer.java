/*
 * Declares Taobao trade calls: order merge, incremental trade and refund pulls over a time window,
 * imports, JD service refunds, order repair and item syncs. Shop-specific calls take a TaobaoShop.
 */
package com.privevel.core.inf.order;

import com.privevel.model.entity.Order;
import com.privevel.model.entity.OrderItem;
import com.privevel.model.entity.TaobaoShop;

import professor.utils.bean.Returned;

public interface ITaobaoServer {
	/**
	 * The existing order comes first, then the new order merged into it.
	 */
	public Returned editOrdersInfo(Order oldOrder,Order newOrder);
	public Returned tradesSoldIncrement(TaobaoShop taobaoShop, int type,String stime,String etime);
	public Returned importTrade(TaobaoShop taobaoShop, Order order);
	public Returned refundsReceiveGet(TaobaoShop taobaoShop, String stime, String etime);
	public Returned importRefund(Order order, OrderItem orderItem);
	/**
	 * Takes an int serviceId, a customerPin string, a type string and a time window beside the
	 * shop and tid.
	 */
	Returned upJdServiceRefund(TaobaoShop taobaoShop, String tid, int serviceId, String customerPin, String type, String stime, String etime);
	public Returned orderRepair(String stime, String etime);
	public Returned itemsOnsaleSync(TaobaoShop taobaoShop);
	/**
	 * Neither this nor itemcatsSyncToPanda takes a shop argument.
	 */
	public Returned itemAddSyncToTaobao();
	public Returned itemcatsSyncToPanda();
}
