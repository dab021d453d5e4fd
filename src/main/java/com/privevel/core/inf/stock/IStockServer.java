package com.privevel.core.inf.stock;

import com.privevel.model.entity.Stock;
import com.privevel.model.entity.TaobaoShop;

import professor.utils.bean.Returned;

/**
 * 天猫平台库存接口类
 */
public interface IStockServer {
	
	/**
	 * The only method here taking neither a TaobaoShop nor a qid.
	 */
	public Returned updateXmSku(String xmSku);

	/**
	 * [更新所有商品的库存]
	 */
	public Returned updateSkuByAll(TaobaoShop iTaobaoShop,int forsale);

	/**
	 * [更新特定商品的库存]
	 * @param numiid
	 */
	public Returned updateSkuByNumiid(TaobaoShop iTaobaoShop,String numiid);

	/**
	 * [依据商品外部编号,更新商品库存]
	 */
	public Returned updateSkuByGoodsSn(TaobaoShop iTaobaoShop,String eSku);

	/**
	 * [更新SKU库存]
	 * @param iTaoBaoShop
	 * @param stock
	 */
	public Returned updateStockBySku(TaobaoShop iTaoBaoShop, Stock stock);

	/**
	 * [应对于同步订单接口,触发的库存更新]
	 * @param size
	 */
	public Returned updateStockBySyncOrder(String qid, int size);
}
