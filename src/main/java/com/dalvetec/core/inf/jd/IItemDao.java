package com.dalvetec.core.inf.jd;

import com.privevel.model.entity.TableTypeList;
import com.privevel.model.entity.TaobaoShop;

import net.sf.json.JSONArray;

/**
 * 京东商品管理
 *
 */
public interface IItemDao {
    /**
     * 获取商品最近在架项
     *
     * @param shop
     * @return
     */
    JSONArray wareListingGet(TaobaoShop shop);

    /**
     * 获取商品最近下架项
     *
     * @param shop
     * @return
     */
    JSONArray wareDelistingGet(TaobaoShop shop);

    /**
     * 批量获取上下架状态
     *
     * @param shop
     * @param wareIds
     * @return
     */
    JSONArray wareList(TaobaoShop shop, String wareIds);

    /**
     * 根据商品Id获取商品详情
     *
     * @param shop
     * @param wareId
     * @return
     */
    JSONArray wareGet(TaobaoShop shop, String wareId);

    /**
     * 按照sku更新库存
     *
     * @param shop
     * @param skuId
     * @param stockNum
     * @return
     */
    String skuStockUpdate(TaobaoShop shop, String skuId, int stockNum);

    /**
     * 获取京东商品最近在架项
     *
     * @param shop
     * @return
     */
    JSONArray jd_wareListingGet(TableTypeList shop);

    /**
     * 获取京东商品最近下架项
     *
     * @param shop
     * @return
     */
    JSONArray jd_wareDelistingGet(TableTypeList shop);

    /**
     * 批量获取京东上下架状态
     *
     * @param shop
     * @param wareIds
     * @return
     */
    JSONArray jd_wareList(TableTypeList shop, String wareIds);

    /**
     * 根据商品Id获取京东商品详情
     *
     * @param shop
     * @param wareId
     * @return
     */
    JSONArray jd_wareGet(TableTypeList shop, String wareId);

    /**
     * 按照京东sku更新库存
     *
     * @param shop
     * @param skuId
     * @param stockNum
     * @return
     */
    String jd_skuStockUpdate(TableTypeList shop, String skuId, int stockNum);
}
