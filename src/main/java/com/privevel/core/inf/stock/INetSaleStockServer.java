package com.privevel.core.inf.stock;

import com.privevel.model.entity.Stock;
import com.privevel.model.entity.TableTypeList;

import professor.utils.bean.Returned;

/**
 * 天猫平台库存接口类
 */
public interface INetSaleStockServer {
	
	/**
	 * Takes only the tableType string, with no TableTypeList, unlike the other methods here.
	 */
	public Returned updateXmSku(String tableType);

	/**
	 * [更新所有商品的库存]
	 */
	public Returned updateSkuByAll(TableTypeList tableTypeList,int status);
	
	/**
	 * Overload without status. Which status value it uses is left to the implementation.
	 */
	public Returned updateSkuByAll(TableTypeList tableTypeList);

	/**
	 * [更新特定商品的库存]
	 * @param num_iid
	 */
	public Returned updateSkuByNumiid(TableTypeList tableTypeList,String num_iid);

	/**
	 * [依据商品外部编号,更新商品库存]
	 */
	public Returned updateSkuByGoodsSn(TableTypeList tableTypeList,String goodsSn);

	/**
	 * [更新SKU库存]
	 * @param stock
	 */
	public Returned updateStockBySku(TableTypeList tableTypeList, Stock stock);

	/**
	 * [应对于同步订单接口,触发的库存更新]
	 * @param num
	 */
	public Returned updateStockBySyncOrder(TableTypeList tableTypeListSelf, String barcode, int num);
}
