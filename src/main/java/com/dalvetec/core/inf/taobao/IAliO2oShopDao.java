package com.dalvetec.core.inf.taobao;

import com.privevel.model.entity.TableTypeList;

import net.sf.json.JSONObject;

/**
 * Store add, update and delete share this one call. The iname string passed in picks which
 * operation runs.
 */
public interface IAliO2oShopDao {

	
	/**
	 * 添加，更新，删除 门店
	 * @param taobaoShop
	 * @param iname  //taobao.alibaba.o2o.store.update
	 * @param body
	 * @return
	 */
	JSONObject storeHandle(TableTypeList taobaoShop, String iname, String body);

}
