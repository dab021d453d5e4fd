/*
 * Exposes order, order item, refund, shipping, return, logistics, order log and Taobao order
 * operations through IOrderService by handing each call to the single OrderDao held in the dao
 * field. Apart from saveOrderGoods, which stamps the goods row's add time first, each method calls
 * the DAO method of the same name with the same arguments and returns its value unchanged. Reads
 * return an entity, or a Result for lists. Writes return a String, long or int taken straight from
 * the DAO, so the DAO decides what those values mean. No call order is enforced here, so
 * sequencing such as saving an order before its items is left to the caller.
 */
package com.privevel.model.service.impl;

import com.privevel.model.dao.IOrderDao;
import com.privevel.model.dao.impl.OrderDao;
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
import com.privevel.model.service.IOrderService;

import java.util.List;
import java.util.Map;

import professor.common.exception.UUCallCheckedException;
import professor.common.util.DTUtil;
import professor.common.util.Params;
import professor.common.util.Result;

/**
 * Holds no state of its own beyond the DAO reference, so what each method does is what the
 * matching OrderDao method does.
 */
public class OrderService implements IOrderService {

    /**
     * Built in the field initialiser, so each OrderService instance owns a separate OrderDao from
     * construction on. There is no constructor parameter or setter, so using another IOrderDao
     * implementation means changing this line.
     */
    private IOrderDao dao = new OrderDao();

    /**
     * The DAO reads whatever criteria params carries, and the Result it builds comes back as is.
     */
    @Override
    public Result order_list(Params params) {
        return dao.order_list(params);
    }

    @Override
    public Order order_get(Params params) {
        return dao.order_get(params);
    }

    /**
     * The String comes straight from the DAO. Items saved afterwards can go through the
     * two-argument orderItem_add, which takes the Order alongside the item.
     */
    @Override
    public String order_add(Order order) {
        return dao.order_add(order);
    }

    @Override
    public long order_edit(Order order) {
        return dao.order_edit(order);
    }

    @Override
    public OrderItem orderItem_get(Params params) {
        return dao.orderItem_get(params);
    }

    @Override
    public Result orderItem_list(Params params) {
        return dao.orderItem_list(params);
    }

    /**
     * This overload passes the parent Order together with the item, unlike
     * orderItem_add(OrderItem) further down. The overload the caller picks decides which DAO
     * overload runs, and neither fills any field here.
     */
    @Override
    public String orderItem_add(Order order, OrderItem orderItem) {
        return dao.orderItem_add(order, orderItem);
    }

    @Override
    public long orderItem_edit(OrderItem orderItem) {
        return dao.orderItem_edit(orderItem);
    }

    /**
     * Deletes by numeric id only; the int count or status comes back from the DAO without
     * interpretation.
     */
    @Override
    public int orderItem_del(long id) {
        return dao.orderItem_del(id);
    }

    @Override
    public OrderRefund orderRefund_get(Params params) {
        return dao.orderRefund_get(params);
    }

    @Override
    public Result orderRefund_list(Params params) {
        return dao.orderRefund_list(params);
    }

    @Override
    public String orderRefund_add(OrderRefund orderRefund) {
        return dao.orderRefund_add(orderRefund);
    }

    @Override
    public long orderRefund_edit(OrderRefund orderRefund) {
        return dao.orderRefund_edit(orderRefund);
    }

    /**
     * Shipping saves return a String while orderShipping_edit returns a long, mirroring the
     * add/edit split used across this class.
     */
    @Override
    public String orderShipping_save(OrderShipping orderShipping) {
        return dao.orderShipping_save(orderShipping);
    }

    @Override
    public OrderShipping orderShipping_get(Params params) {
        return dao.orderShipping_get(params);
    }

    @Override
    public long orderShipping_edit(OrderShipping orderShipping) {
        return dao.orderShipping_edit(orderShipping);
    }

    @Override
    public Result orderShipping_list(Params params) {
        return dao.orderShipping_list(params);
    }

    /**
     * The int type is forwarded without any range check, so only the DAO limits which values work;
     * getTid below follows the same pattern.
     */
    @Override
    public String getOrderSn(int type) {
        return dao.getOrderSn(type);
    }

    @Override
    public String getTid(int type) {
        return dao.getTid(type);
    }

    @Override
    public Result orderInfolist(Params params) {
        return dao.orderInfolist(params);
    }

    @Override
    public Result orderGoodslist(Params params) {
        return dao.orderGoodslist(params);
    }

    @Override
    public OrderInfo getOrder(Params params) {
        return dao.getOrder(params);
    }

    @Override
    public Result netOrderAssignedUnSend(Params params) {
        return dao.netOrderAssignedUnSend(params);
    }

    @Override
    public Result returnInfolist(Params params) {
        return dao.returnInfolist(params);
    }

    @Override
    public ReturnInfo getReturnInfo(Params params) {
        return dao.getReturnInfo(params);
    }

    @Override
    public Result returnGoodslist(Params params) {
        return dao.returnGoodslist(params);
    }

    /**
     * editOrder and saveOrder work on OrderInfo, a separate entity from Order; the two sets of
     * methods do not call each other.
     */
    @Override
    public long editOrder(OrderInfo orderInfo) {
        return dao.editOrder(orderInfo);
    }

    @Override
    public String saveOrder(OrderInfo orderInfo) {
        return dao.saveOrder(orderInfo);
    }

    /**
     * The only method that changes its argument before delegating. add_time is overwritten with
     * DTUtil.getTodayString2(), replacing any value the caller set, and the new value stays on the
     * caller's object after return. A null orderGoods throws NullPointerException here, before the
     * DAO is reached.
     */
    @Override
    public String saveOrderGoods(OrderGoods orderGoods) {
        // The stamp is set before the DAO call so the stored row carries it. editOrderGoods and
        // orderGoods_edit do not restamp, so an edit keeps whatever add_time the object already
        // holds.
        orderGoods.setAdd_time(DTUtil.getTodayString2());
        return dao.saveOrderGoods(orderGoods);
    }

    @Override
    public String saveLogistics(Logistics logistics) {
        return dao.saveLogistics(logistics);
    }

    @Override
    public Result netOrderLogistic(Params params) {
        return dao.netOrderLogistic(params);
    }

    @Override
    public Result shippingNameList() {
        return dao.shippingNameList();
    }

    @Override
    public Result logisticslist() {
        return dao.logisticslist();
    }

    @Override
    public Logistics getLogistics(Params params) {
        return dao.getLogistics(params);
    }

    /**
     * Takes an ErrorLog even though it is named for order messages; the object reaches the DAO
     * untouched.
     */
    @Override
    public String saveOrderMsg(ErrorLog orderMsg) {
        return dao.saveOrderMsg(orderMsg);
    }

    /**
     * The order arrives as a key-value map with one map per goods line, forwarded as given. Any
     * exception from the DAO propagates, because nothing here catches it.
     */
    @Override
    public Map<String, Object> importNetOrder_New(Map<String, Object> orderMap,
            List<Map<String, Object>> goodsList) throws Exception {
        return dao.importNetOrder_New(orderMap, goodsList);
    }

    /**
     * Same map-based input shape as the two importNetOrder variants, and exceptions propagate in
     * the same way.
     */
    @Override
    public Map<String, Object> importNetChange(Map<String, Object> orderMap, List<Map<String, Object>> goodsList)
            throws Exception {
        return dao.importNetChange(orderMap, goodsList);
    }

    /**
     * A UUCallCheckedException from the DAO reaches the caller unchanged, and the int result is
     * passed back without interpretation.
     */
    @Override
    public int gzwShipping(String order_sn, String logisticno, int shipping_id, double price)
            throws UUCallCheckedException {
        return dao.gzwShipping(order_sn, logisticno, shipping_id, price);
    }

    @Override
    public Map<String, Object> importNetOrder(Map<String, Object> orderMap,
            List<Map<String, Object>> goodsList) throws Exception {
        return dao.importNetOrder(orderMap, goodsList);
    }

    @Override
    public String saveReturnGoods(ReturnGoods returnGoods) {
        return dao.saveReturnGoods(returnGoods);
    }

    @Override
    public String saveReturnInfo(ReturnInfo returnInfo) {
        return dao.saveReturnInfo(returnInfo);
    }

    @Override
    public OrderGoods getOrderGoods(Params params) {
        return dao.getOrderGoods(params);
    }

    @Override
    public long editOrderGoods(OrderGoods orderGoods) {
        return dao.editOrderGoods(orderGoods);
    }

    /**
     * orderInfoCount, orderGoodsCount and returnGoodsCount each return the DAO's long for the
     * given params.
     */
    @Override
    public long orderInfoCount(Params params) {
        return dao.orderInfoCount(params);
    }

    @Override
    public long orderGoodsCount(Params params) {
        return dao.orderGoodsCount(params);
    }

    @Override
    public long returnGoodsCount(Params params) {
        return dao.returnGoodsCount(params);
    }

    /**
     * Both returnInfo_edit and editReturnInfo exist and forward to distinct DAO methods, so a
     * change to one does not affect callers of the other.
     */
    @Override
    public long returnInfo_edit(ReturnInfo returnInfo) {
        return dao.returnInfo_edit(returnInfo);
    }

    /**
     * Returns nothing, unlike the other save methods, so the caller gets no identifier or count
     * back.
     */
    @Override
    public void orderLog_save(OrderLog orderLog) {
        dao.orderLog_save(orderLog);
    }

    @Override
    public Result orderLog_list(Params params) {
        return dao.orderLog_list(params);
    }

    /**
     * share_id travels beside params instead of inside it and is forwarded as a separate argument.
     */
    @Override
    public long countOrderGoods(Params params, long share_id) {
        return dao.countOrderGoods(params, share_id);
    }

    @Override
    public Result orderGoodslist_byOrdersn(Params params) {
        return dao.orderGoodslist_byOrdersn(params);
    }

    /**
     * Both orderGoods_edit and editOrderGoods exist and reach different DAO methods.
     */
    @Override
    public long orderGoods_edit(OrderGoods orderGoods) {
        return dao.orderGoods_edit(orderGoods);
    }

	@Override
	public int orderGoods_del(long id) {
		return dao.orderGoods_del(id);
	}

	@Override
	public long editReturnInfo(ReturnInfo returnInfo) {
		return dao.editReturnInfo(returnInfo);
	}

	@Override
	public long editReturnGoods(ReturnGoods returnGoods) {
		return dao.editReturnGoods(returnGoods);
	}

    /**
     * stime and etime travel as separate longs beside params. orderInfo_list_export_count below
     * takes only the two bounds, so filters in params never reach the count call.
     */
    @Override
    public Result orderInfo_list_export(Params params, long stime, long etime) {
        return dao.orderInfo_list_export(params, stime, etime);
    }

    @Override
    public long orderInfo_list_export_count(long stime, long etime) {
        return dao.orderInfo_list_export_count(stime, etime);
    }

    /**
     * The item-only overload, with no parent Order passed.
     */
    @Override
    public String orderItem_add(OrderItem orderItem) {
        return dao.orderItem_add(orderItem);
    }

    /**
     * The Taobao order info and goods methods mirror the add/get/list shape of the ordinary order
     * methods.
     */
    @Override
    public String taobaoOrderInfo_add(TaobaoOrderInfo taobaoOrderInfo) {
        return dao.taobaoOrderInfo_add(taobaoOrderInfo);
    }

    @Override
    public TaobaoOrderInfo taobaoOrderInfo_get(Params params) {
        return dao.taobaoOrderInfo_get(params);
    }

    @Override
    public String taobaoOrderGoods_add(TaobaoOrderGoods taobaoOrderGoods) {
        return dao.taobaoOrderGoods_add(taobaoOrderGoods);
    }

    @Override
    public Result taobaoOrderGoods_list(Params params) {
        return dao.taobaoOrderGoods_list(params);
    }

    @Override
    public TaobaoOrderGoods taobaoOrderGoods_get(Params params) {
        return dao.taobaoOrderGoods_get(params);
    }

	/**
	 * taobaoStoresComfirmOrder, taobaoStoresScanCode and taobaoStoresDenyOrder each take a whole
	 * Order and return the DAO's String without looking at it.
	 */
	@Override
	public String taobaoStoresComfirmOrder(Order order) {
		return dao.taobaoStoresComfirmOrder(order);
	}

	@Override
	public String taobaoStoresScanCode(Order order) {
		return dao.taobaoStoresScanCode(order);
	}

	@Override
	public String taobaoStoresDenyOrder(Order order) {
		return dao.taobaoStoresDenyOrder(order);
	}

}
