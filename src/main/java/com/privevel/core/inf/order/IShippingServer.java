/*
 * Declares shipping updates for orders by time window, by single tid or by an OrderShipping with
 * Logistics, plus shipping info lookup and waybill sending for a TaobaoShop.
 */
package com.privevel.core.inf.order;

import com.privevel.model.entity.Logistics;
import com.privevel.model.entity.Order;
import com.privevel.model.entity.OrderShipping;
import com.privevel.model.entity.TaobaoShop;

import professor.utils.bean.Returned;

public interface IShippingServer {
	public Returned upOrderShippingByAll(String stime, String etime);
	public Returned upOrderShippingByAll2(String stime, String etime);
	public Returned upOrderShippingByTid(String tid);
	public Returned upOrderShipping(OrderShipping orderShipping, Logistics logistics);
	public Returned shippingInfo(Order order);
	public Returned etmsWaybillSend(TaobaoShop taobaoShop, String tid);
}
