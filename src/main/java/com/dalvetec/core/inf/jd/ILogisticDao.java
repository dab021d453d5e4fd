package com.dalvetec.core.inf.jd;

import com.privevel.model.entity.Order;
import com.privevel.model.entity.TableTypeList;
import com.privevel.model.entity.TaobaoShop;

import professor.utils.bean.Returned;

/**
 * 京东物流管理
 *
 */
public interface ILogisticDao {
    /**
     * 京东物流出库
     *
     * @param taobaoShop
     * @param orderId
     * @param waybill
     * @param logisticsId
     * @return
     */
    String orderSopOutstorage(TaobaoShop taobaoShop, String orderId, String waybill, String logisticsId);

    /**
     * 获取京东物流订单号
     *
     * @param taobaoShop
     * @return
     */
    String etmsWaybillcode(TaobaoShop taobaoShop);

    /**
     * 京东订单发货到ETMS系统
     *
     * @param taobaoShop
     * @param order
     * @return
     */
    String etmsWaybillSend(TaobaoShop taobaoShop, Order order);

    /**
     * 获取京东省级地址
     * @param platformShop
     * @return
     */
    Returned jd_areasProvinceGet(TableTypeList platformShop);

    /**
     * 获取京东市级地址
     * @param platformShop
     * @param id
     * @return
     */
    Returned jd_areasCityGet(TableTypeList platformShop ,int id);

    /**
     * 获取京东区县级地址
     *
     * @param platformShop
     * @param id
     * @return
     */
    Returned jd_areasCountyGet(TableTypeList platformShop, int id);

    /**
     * 获取京东乡镇级地址
     *
     * @param platformShop
     * @param id
     * @return
     */
    Returned jd_areasTownGet(TableTypeList platformShop, int id);

    /**
     * 京东物流出库
     *
     * @param platformShop
     * @param orderId
     * @param waybill
     * @param logisticsId
     * @return
     */
    Returned jd_orderSopOutstorage(TableTypeList platformShop, String orderId, String waybill, String logisticsId);

}
