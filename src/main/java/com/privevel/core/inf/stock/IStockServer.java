package com.privevel.core.inf.stock;

import com.privevel.model.entity.Stock;
import com.privevel.model.entity.TaobaoShop;

import professor.utils.bean.Returned;

/**
 * 天猫平台库存接口类
 */
public interface IStockServer {
	
	/**
	 * The only method here taking neither a TaobaoShop nor a barcode.
	 */
	public Returned updateXmSku(String storeName);

	/**
	 * [更新所有商品的库存]
	 */
	public Returned updateSkuByAll(TaobaoShop taobaoShop,int type);

	/**
	 * [更新特定商品的库存]
	 * @param num_iid
	 */
	public Returned updateSkuByNumiid(TaobaoShop taobaoShop,String num_iid);

	/**
	 * [依据商品外部编号,更新商品库存]
	 */
	public Returned updateSkuByGoodsSn(TaobaoShop taobaoShop,String goods_sn);

	/**
	 * [更新SKU库存]
	 * @param taobaoShop
	 * @param stock
	 */
	public Returned updateStockBySku(TaobaoShop taobaoShop, Stock stock);

	/**
	 * [应对于同步订单接口,触发的库存更新]
	 * @param num
	 */
	public Returned updateStockBySyncOrder(String barcode, int num);
}
