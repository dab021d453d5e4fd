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
     * @param shop
     * @param orderid
     * @param expressCode
     * @param expressCompany
     * @return
     */
    String orderSopOutstorage(TaobaoShop shop, String orderid, String expressCode, String expressCompany);

    /**
     * 获取京东物流订单号
     *
     * @param shop
     * @return
     */
    String etmsWaybillcode(TaobaoShop shop);

    /**
     * 京东订单发货到ETMS系统
     *
     * @param shop
     * @param order
     * @return
     */
    String etmsWaybillSend(TaobaoShop shop, Order order);

    /**
     * 获取京东省级地址
     * @param table
     * @return
     */
    Returned jd_areasProvinceGet(TableTypeList table);

    /**
     * 获取京东市级地址
     * @param table
     * @param provinceId
     * @return
     */
    Returned jd_areasCityGet(TableTypeList table ,int provinceId);

    /**
     * 获取京东区县级地址
     *
     * @param table
     * @param cityId
     * @return
     */
    Returned jd_areasCountyGet(TableTypeList table, int cityId);

    /**
     * 获取京东乡镇级地址
     *
     * @param table
     * @param countyId
     * @return
     */
    Returned jd_areasTownGet(TableTypeList table, int countyId);

    /**
     * 京东物流出库
     *
     * @param table
     * @param orderid
     * @param expressCode
     * @param expressCompany
     * @return
     */
    Returned jd_orderSopOutstorage(TableTypeList table, String orderid, String expressCode, String expressCompany);

}
