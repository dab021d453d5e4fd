package com.privevel.model.dao;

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

import professor.common.dao.Dao;
import professor.common.exception.UUCallCheckedException;
import professor.common.util.Params;
import professor.common.util.Result;

/**
 *
 * 订单数据层接口
 */
public interface IOrderDao extends Dao<OrderInfo, Long> {
    /**
     *
     * 订单列表
     * @param params 查询参数
     * @return
     */
    public Result order_list(Params params);

    /**
     *
     * 订单查询
     * */
    public Order order_get(Params params);
    /**
     * 保存订单
     * @param order
     * @return
     */
    public String order_add(Order order);

    /**
     *
     * 编辑订单
     * @param order
     * @return
     */
    public long order_edit(Order order);
    /**
     *
     * 订单商品列表
     * */
    public Result orderItem_list(Params params);
    /**
     *
     * 查询订单商品
     * */
    public OrderItem orderItem_get(Params params);

    /**
     *
     * 保存订单商品
     * */
    public String orderItem_add(OrderItem orderItem);
    /**
     *
     * 完结订单
     * */
    public String orderItem_add(Order order, OrderItem orderItem);
    /**
     *
     * 编辑商品
     * */
    public long orderItem_edit(OrderItem orderItem);
    /**
     *
     * 删除商品
     * */
    public int orderItem_del(long id);

    /**
     *
     * 退款列表
     * */
    public Result orderRefund_list(Params params);
    /**
     *
     * 查询退款订单
     * */
    public OrderRefund orderRefund_get(Params params);
    /**
     *
     * 保存退款订单
     * **/
    public String orderRefund_add(OrderRefund orderRefund);
    /**
     *
     * 编辑退款订单
     * **/
    public long orderRefund_edit(OrderRefund orderRefund);
    /**
     *
     * 保存订单物流
     * */
    public String orderShipping_save(OrderShipping orderShipping);
    /**
     *
     * 查询订单物流
     * */
    public OrderShipping orderShipping_get(Params params);
    /**
     *
     * 编辑订单物流
     * **/
    public long orderShipping_edit(OrderShipping orderShipping);
    /*
     *
     * 订单物流列表
     * */
    Result orderShipping_list(Params params);

    public String getOrderSn(int type);

    /**
     * Same int type parameter as getOrderSn.
     */
    public String getTid(int type);
    /**
     *
     * 订单列表
     * **/
    public Result orderInfolist(Params params);
    /**
     *
     * 查询订单
     * */
    public OrderInfo getOrder(Params params);

    /**
     *
     * 订单商品列表
     * */
    public Result orderGoodslist(Params params);

    /**
     * 查询指派未发货的网络订单、内购券订单
     * @param params
     * @return
     */
    public Result netOrderAssignedUnSend(Params params);
    /**
     *
     * 退货
     * */
    public Result returnInfolist(Params params);

    public ReturnInfo getReturnInfo(Params params);

    Result returnGoodslist(Params params);

    long returnInfo_edit(ReturnInfo returnInfo);

    long editOrder(OrderInfo orderInfo);
    /**
     * 保存订单
     * */
    public String saveOrder(OrderInfo orderInfo);

    /**
     *
     * 保存订单商品
     * */
    public String saveOrderGoods(OrderGoods orderGoods);
    /**
     *
     * 保存物流
     * */
    public String saveLogistics(Logistics logistics);
    /**
     *
     * 快递公司列表
     * */
    public Result shippingNameList();

    /**
     *
     * 获取物流列表
     * **/
    public Result logisticslist();
    /**
     *
     * 获取物流信息
     * **/
    public Result netOrderLogistic(Params params);
    /***
     * 获取物流
     * **/
    public Logistics getLogistics(Params params);
	/**
     * 保存消息
     * */
    public String saveOrderMsg(ErrorLog errorLog);

    /**
     * Same parameters, Map result and checked Exception as importNetOrder_New below. The two are
     * separate methods, so callers pick one explicitly.
     */
    Map<String,Object> importNetOrder(Map<String,Object> map, List<Map<String, Object>> list) throws Exception;
    /**
     * 导入网络订单
     * @param map 订单信息
     * @param list 订单商品信息
     * @return
     * @throws Exception key:success 是否导入成功; msg 返回信息; id 网络订单id
     */
    Map<String,Object> importNetOrder_New(Map<String,Object> map, List<Map<String, Object>> list) throws Exception;

	/**
     * 更新网络订单门店状态信息
     * @param map 订单信息
     * @param list 订单商品信息
     * @return 导入网络订单状态信息
     * @throws Exception
     * 
     * */
    Map<String,Object> importNetChange(Map<String,Object> map, List<Map<String, Object>> list) throws Exception;

    /**
     * 更新贡针网提货信息
     * @param orderSn
     * @param shippingSn
     * @param logistics
     * @param price
     * @return
     */
    public int gzwShipping(String orderSn, String shippingSn, int logistics, double price) throws UUCallCheckedException;
    
    /**
     * Returns String like the other saves. editReturnInfo has the same signature as
     * returnInfo_edit above but is a distinct method.
     */
    String saveReturnInfo(ReturnInfo returnInfo);
    long editReturnInfo(ReturnInfo returnInfo);
    long editReturnGoods(ReturnGoods returnGoods);
    String saveReturnGoods(ReturnGoods returnGoods);

    /**
     * Single-row lookup; editOrderGoods and orderGoods_edit below both take an OrderGoods and
     * return long.
     */
    OrderGoods getOrderGoods(Params params);

    long editOrderGoods(OrderGoods orderGoods);

    /**
     * Count methods return a long rather than a Result.
     */
    long orderInfoCount(Params params);

    long orderGoodsCount(Params params);

    long returnGoodsCount(Params params);

    /**
     * Returns void, unlike the other save methods, so no id comes back to the caller.
     */
    void orderLog_save(OrderLog orderLog);

    Result orderLog_list(Params params);

    /**
     * Takes a share_id in addition to the Params that orderGoodsCount takes.
     */
    long countOrderGoods(Params params, long share_id);

    Result orderGoodslist_byOrdersn(Params params);

    /**
     * Same signature as editOrderGoods; a change to one does not alter the other.
     */
    long orderGoods_edit(OrderGoods orderGoods);

    int orderGoods_del(long id);

    /**
     * Pair this with orderInfo_list_export_count and pass the same stime and etime to both, so the
     * count describes the same range as the rows.
     */
    Result orderInfo_list_export(Params params, long stime, long etime);

    /**
     * Takes no Params, only the stime and etime range.
     */
    long orderInfo_list_export_count(long stime, long etime);

    /**
     * taobaoOrderInfo_add and taobaoOrderGoods_add use the _add naming but return String like the
     * other save methods.
     */
    String taobaoOrderInfo_add(TaobaoOrderInfo topn);

    TaobaoOrderInfo taobaoOrderInfo_get(Params params);

    String taobaoOrderGoods_add(TaobaoOrderGoods togn);

    Result taobaoOrderGoods_list(Params params);

    TaobaoOrderGoods taobaoOrderGoods_get(Params params);

    /**
     * 推送确认、领取、扫码信息至淘宝官网
     * @param order
     * @return
     */
    String taobaoStoresComfirmOrder(Order order);

    /**
     * Takes the same Order as taobaoStoresComfirmOrder and also returns a String.
     */
    String taobaoStoresScanCode(Order order);

    /**
     * Same Order-in, String-out shape as the confirm and scan-code methods.
     */
    String taobaoStoresDenyOrder(Order order);
}
