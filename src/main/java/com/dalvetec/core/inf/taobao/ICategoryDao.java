package com.dalvetec.core.inf.taobao;

import com.privevel.model.entity.TaobaoShop;

import java.util.Map;

import net.sf.json.JSONArray;

/**
 * Both category lookups take the shop as a TaobaoShop. There is no TableTypeList-based variant
 * here.
 */
public interface ICategoryDao {
	
	/**
	 * 获取类目属性详情
	 * @param taobaoShop
	 * @param cids
	 * @param parent_cid
	 * @return
	 */
	JSONArray getCategoryItemCats(TaobaoShop taobaoShop, String cids, long parent_cid);
	
	/**
	 * 获取类目
	 */
	Map<String, Object> itemcats_authorize_get(TaobaoShop taobaoShop);
}
