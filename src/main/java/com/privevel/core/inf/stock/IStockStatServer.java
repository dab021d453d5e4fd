package com.privevel.core.inf.stock;

import com.privevel.model.entity.TableTypeList;

import professor.utils.bean.Returned;

/**
 * 天猫平台库存统计接口类
 */
public interface IStockStatServer {
	
	/**
	 * recordType is an int here. The four-argument statAliSkuByNumiid takes a String type as well.
	 */
	public Returned statSkuByAll(TableTypeList type,int recordType);

	/**
	 * [统计特定商品的库存]
	 * @param numiid
	 */
	public Returned statSkuByNumiid(TableTypeList type,String numiid,int recordType);
	
	
	public Returned statAliSkuByAll(TableTypeList ms, String state, String goods_sn, int logRecord_pc);

	/**
	 * Overload without type and recordType.
	 */
	public Returned statAliSkuByNumiid(TableTypeList ms, String numiid);
	
	public Returned statAliSkuByNumiid(TableTypeList ms, String numiid, String type,int recordType);
}
