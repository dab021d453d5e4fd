package com.privevel.core.inf.stock;

import com.privevel.model.entity.TableTypeList;

import professor.utils.bean.Returned;

/**
 * 天猫平台库存统计接口类
 */
public interface IStockStatServer {
	
	/**
	 * type is an int here. The four-argument statAliSkuByNumiid takes an int type as well.
	 */
	public Returned statSkuByAll(TableTypeList tableTypeList,int type);

	/**
	 * [统计特定商品的库存]
	 * @param num_iid
	 */
	public Returned statSkuByNumiid(TableTypeList tableTypeList,String num_iid,int type);
	
	
	public Returned statAliSkuByAll(TableTypeList tableTypeList, String sho_id, String barcodes, int type);

	/**
	 * Overload without barcodes and type.
	 */
	public Returned statAliSkuByNumiid(TableTypeList tableTypeList, String storeId);
	
	public Returned statAliSkuByNumiid(TableTypeList tableTypeList, String sho_id, String barcodes,int type);
}
