package com.dalvetec.core.inf.jd;

import com.privevel.model.entity.Order;
import com.privevel.model.entity.TableTypeList;
import com.privevel.model.entity.TaobaoShop;

import java.util.List;

import professor.utils.bean.Returned;

/**
 * 京东交易管理
 */
public interface ITradeDao {
    /**
     * 获取所有待发货订单
     *
     * @param taobaoShop
     * @return
     */
    List<Order> orderSearch(TaobaoShop taobaoShop, String stime, String etime);

    /**
     * 获取京东订单详情
     * @param taobaoShop
     * @param tid
     * @return
     */
    Order orderGet(TaobaoShop taobaoShop, String tid);

    /**
     * 更新京东订单备注
     * @param taobaoShop
     * @param tid
     * @param seller_memo
     * @return
     */
    String orderRemarkUpdate(TaobaoShop taobaoShop, String tid, String seller_memo);

    /**
     * 从京东获取所有待发货订单
     *
     * @param platformShop  店铺
     * @param stime
     * @param etime
     * @param orderStates
     */
    Returned jd_orderSearch(TableTypeList platformShop, String stime, String etime, String orderStates);

    /**
     * 获取京东订单详情
     * @param platformShop
     * @param orderId
     * @return
     */
    Returned jd_orderGet(TableTypeList platformShop, String orderId);

    /**
     * 更新京东订单备注
     * @param platformShop
     * @param orderid
     * @param sellerMemo
     * @return
     */
    Returned jd_orderRemarkUpdate(TableTypeList platformShop, String orderid, String sellerMemo);

}
