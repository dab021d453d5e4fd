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
     * @param shop
     * @return
     */
    List<Order> orderSearch(TaobaoShop shop, String waitSend, String startTime);

    /**
     * 获取京东订单详情
     * @param shop
     * @param orderid
     * @return
     */
    Order orderGet(TaobaoShop shop, String orderid);

    /**
     * 更新京东订单备注
     * @param shop
     * @param orderid
     * @param remark
     * @return
     */
    String orderRemarkUpdate(TaobaoShop shop, String orderid, String remark);

    /**
     * 从京东获取所有待发货订单
     *
     * @param shop  店铺
     * @param state
     * @param waitPayOrder
     * @param aplyOne
     */
    Returned jd_orderSearch(TableTypeList shop, String state, String waitPayOrder, String aplyOne);

    /**
     * 获取京东订单详情
     * @param shop
     * @param orderid
     * @return
     */
    Returned jd_orderGet(TableTypeList shop, String orderid);

    /**
     * 更新京东订单备注
     * @param shop
     * @param orderid
     * @param remark
     * @return
     */
    Returned jd_orderRemarkUpdate(TableTypeList shop, String orderid, String remark);

}
