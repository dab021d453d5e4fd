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
     * @param taobaoShop
     * @return
     */
    JSONArray wareListingGet(TaobaoShop taobaoShop);

    /**
     * 获取商品最近下架项
     *
     * @param taobaoShop
     * @return
     */
    JSONArray wareDelistingGet(TaobaoShop taobaoShop);

    /**
     * 批量获取上下架状态
     *
     * @param taobaoShop
     * @param ware_ids
     * @return
     */
    JSONArray wareList(TaobaoShop taobaoShop, String ware_ids);

    /**
     * 根据商品Id获取商品详情
     *
     * @param taobaoShop
     * @param ware_id
     * @return
     */
    JSONArray wareGet(TaobaoShop taobaoShop, String ware_id);

    /**
     * 按照sku更新库存
     *
     * @param taobaoShop
     * @param outer_id
     * @param quantity
     * @return
     */
    String skuStockUpdate(TaobaoShop taobaoShop, String outer_id, int quantity);

    /**
     * 获取京东商品最近在架项
     *
     * @param platformShop
     * @return
     */
    JSONArray jd_wareListingGet(TableTypeList platformShop);

    /**
     * 获取京东商品最近下架项
     *
     * @param platformShop
     * @return
     */
    JSONArray jd_wareDelistingGet(TableTypeList platformShop);

    /**
     * 批量获取京东上下架状态
     *
     * @param platformShop
     * @param ware_ids
     * @return
     */
    JSONArray jd_wareList(TableTypeList platformShop, String ware_ids);

    /**
     * 根据商品Id获取京东商品详情
     *
     * @param platformShop
     * @param ware_id
     * @return
     */
    JSONArray jd_wareGet(TableTypeList platformShop, String ware_id);

    /**
     * 按照京东sku更新库存
     *
     * @param platformShop
     * @param outer_id
     * @param quantity
     * @return
     */
    String jd_skuStockUpdate(TableTypeList platformShop, String outer_id, int quantity);
}
