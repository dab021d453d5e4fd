/*
 * Declares the order service contract: orders, items, refunds, shipping, logistics, the order info
 * and goods tables, return requests with their goods, order logs and Taobao order records, plus
 * imports that turn a header map and a list of goods maps into orders. Reads take Params and
 * return a Result list or a single entity. Every add and save method returns a String except
 * orderLog_save, which returns void. Every edit returns a long, the two deletes return an int, and
 * the count methods return long totals.
 */
package com.privevel.model.service;

import com.privevel.model.entity.ErrorLog;
import com.privevel.model.entity.Logistics;
import com.privevel.model.entity.Order;
import com.privevel.model.entity.OrderGoods;
import com.privevel.model.entity.OrderInfo;
import com.privevel.model.entity.OrderItem;
import com.privevel.model.entity.OrderLog;
import com.privevel.model.entity.OrderRefund;
import com.privevel.model.entity.OrderShipping;
import com.privevel.model.entity.ReturnGoods;
import com.privevel.model.entity.ReturnInfo;
import com.privevel.model.entity.TaobaoOrderGoods;
import com.privevel.model.entity.TaobaoOrderInfo;

import java.util.List;
import java.util.Map;

import professor.common.exception.UUCallCheckedException;
import professor.common.util.Params;
import professor.common.util.Result;

public interface IOrderService {

    public Result order_list(Params params);

    public Order order_get(Params params);

    public String order_add(Order order);

    public long order_edit(Order order);

    public Result orderItem_list(Params params);

    public OrderItem orderItem_get(Params params);

    public String orderItem_add(OrderItem orderItem);
    
    /**
     * Overload of orderItem_add that also takes the parent Order; calls with only an OrderItem use
     * the single-argument version.
     */
    public String orderItem_add(Order order,OrderItem orderItem);
    
    public long orderItem_edit(OrderItem orderItem);
    
    /**
     * Deletes by a primitive long id and returns an int, as orderGoods_del does.
     */
    public int orderItem_del(long id);

    public Result orderRefund_list(Params params);

    public OrderRefund orderRefund_get(Params params);

    public String orderRefund_add(OrderRefund orderRefund);

    public long orderRefund_edit(OrderRefund orderRefund);

    public String orderShipping_save(OrderShipping orderShipping);

    public OrderShipping orderShipping_get(Params params);

    public long orderShipping_edit(OrderShipping orderShipping);

    public Result orderShipping_list(Params params);

    /**
     * type is an int flag, not an id: 1 reads the order info table, any other value the return info
     * table.
     */
    public String getOrderSn(int type);

	/**
	 * type is an int flag that picks the table, as in getOrderSn.
	 */
	public String getTid(int type);
	
	public Result orderInfolist(Params params);

	public Result orderGoodslist(Params params);
	
	public OrderInfo getOrder(Params params);
	
    public Result netOrderAssignedUnSend(Params params);

    public Result returnInfolist(Params params);

    public ReturnInfo getReturnInfo(Params params);

    public Result returnGoodslist(Params params);
    
    /**
     * returnInfo_edit and editReturnInfo have the same shape, each taking a ReturnInfo and
     * returning a long.
     */
    public long returnInfo_edit(ReturnInfo returnInfo);
    
    public long editOrder(OrderInfo orderInfo);

	public String saveOrder(OrderInfo orderInfo);

	public String saveOrderGoods(OrderGoods orderGoods);
	
	public String saveLogistics(Logistics logistics);
	
	public Result netOrderLogistic(Params params);

	/**
	 * shippingNameList and logisticslist take no arguments, so no filter or paging can be passed
	 * to them through Params.
	 */
	public Result shippingNameList();
	
	public Result logisticslist();
	
	public Logistics getLogistics(Params params);
	
	public String saveOrderMsg(ErrorLog orderMsg);
	
	/**
	 * importNetOrder_New, importNetOrder and importNetChange all take an order header map plus a
	 * list of goods maps and return a result map, and each declares Exception, so callers must
	 * handle any checked failure.
	 */
	public Map<String, Object>  importNetOrder_New(Map<String, Object> orderMap, List<Map<String,Object>> goodsList) throws Exception ;
	
	public Map<String, Object> importNetChange(Map<String, Object> orderMap,
			List<Map<String, Object>> goodsList) throws Exception;
	
	/**
	 * Declares only UUCallCheckedException, unlike the imports that throw Exception. price is a
	 * double, which cannot hold every decimal exactly, for example 0.1.
	 */
	public int gzwShipping(String order_sn,String logisticno,int shipping_id,double price) throws UUCallCheckedException;
	
	public Map<String,Object> importNetOrder(Map<String, Object> orderMap, List<Map<String,Object>> goodsList) throws Exception;
	
	//退货申请单Info
	public String saveReturnInfo(ReturnInfo returnInfo);
	
	public long editReturnInfo(ReturnInfo returnInfo);
	
	//退货申请单商品表
	public String saveReturnGoods(ReturnGoods returnGoods);
	
	public OrderGoods getOrderGoods(Params params);
	
	public long editOrderGoods(OrderGoods orderGoods);
	
	//订单查询count
	public long orderInfoCount(Params params);
	//商品count
	public long orderGoodsCount(Params params);
	//retrun_gooods count
	public long returnGoodsCount(Params params);

    /**
     * Returns void, unlike the other saves here, so the caller gets no String back from it.
     */
    public void orderLog_save(OrderLog orderLog);

    public Result orderLog_list(Params params);

    /**
     * share_id is passed as a separate long next to Params.
     */
    public long countOrderGoods(Params params, long share_id);

    public Result orderGoodslist_byOrdersn(Params params);
    
    public long orderGoods_edit(OrderGoods orderGoods);
    
    public int orderGoods_del(long id);
    
    public long editReturnGoods(ReturnGoods returnGoods);

    /**
     * stime and etime are longs. Pass the same pair to orderInfo_list_export_count so the
     * count matches the export.
     */
    public Result orderInfo_list_export(Params params,long stime,long etime);

    /**
     * Takes no Params, so filters carried in Params to orderInfo_list_export cannot be passed
     * here; only stime and etime are shared.
     */
    public long orderInfo_list_export_count(long stime,long etime);

    public String taobaoOrderInfo_add(TaobaoOrderInfo taobaoOrderInfo);

    public TaobaoOrderInfo taobaoOrderInfo_get(Params params);

    public String taobaoOrderGoods_add(TaobaoOrderGoods taobaoOrderGoods);

    public Result taobaoOrderGoods_list(Params params);

    public TaobaoOrderGoods taobaoOrderGoods_get(Params params);

	/**
	 * taobaoStoresComfirmOrder, taobaoStoresScanCode and taobaoStoresDenyOrder each take an Order
	 * and return a String, and none of them declares a checked exception.
	 */
	public String taobaoStoresComfirmOrder(Order order);
	public String taobaoStoresScanCode(Order order);
	public String taobaoStoresDenyOrder(Order order);
	
	
	


}
