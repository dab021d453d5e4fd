package com.dalvetec.core.inf.taobao;

import com.privevel.model.entity.TableTypeList;
import com.privevel.model.entity.TaobaoShop;
import com.taobao.api.request.ItemAddRequest;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * Most item operations exist twice: one taking a TaobaoShop, and an ali_ variant taking a
 * TableTypeList with the same other parameters. A signature change on one usually needs the same
 * change on the other.
 */
public interface IItemDao {
	
	// itempromotionump.get
	JSONArray itemGetPromotionUmp(TaobaoShop taobaoShop, long itemId);
	
	// /item/get-template/list
	JSONArray itemGetTemplatesItem(TaobaoShop taobaoShop);

	/**
	 *  获取当前卖家管理的所有售后服务编号信息
	 * @param taobaoShop
	 * @return
	 */
	JSONArray itemGetAftersale(TaobaoShop taobaoShop);
	
	//taobao.itemcats.get
	JSONArray itemGetListShop(TaobaoShop taobaoShop, String numIids);
	
	/**
	 * 根据商品商家外部编码获取SKU编码
	 * @param taobaoShop
	 * @param outerId
	 * @return
	 */
	JSONArray itemGetCustomSkus(TaobaoShop taobaoShop, String outerId);

	/**
	 * 获取商品商家编码,前提是淘宝sku是分销商生成的，区分这样的SKU使用isExternal字段，SKU商家编码使用 outerid表示
	 * @param taobaoShop
	 * @param outerId
	 * @return
	 */
	JSONArray itemGetCustom(TaobaoShop taobaoShop, String outerId);
	
	/**
	 * 获取SKU基础信息
	 * @param taobaoShop
	 * @param skuId
	 * @param numIid
	 * @param nick
	 * @return
	 */
	JSONArray itemGetSku(TaobaoShop taobaoShop, long skuId, long numIid, String nick);
  
	/**
	 * 获取商品基础信息
	 * @param taobaoShop
	 * @param numIid
	 * @return
	 */
	JSONArray itemGetShop(TaobaoShop taobaoShop, long numIid);
	
	/**
	 * 获得商品数据包
	 * @param taobaoShop
	 * @param productId
	 * @return
	 */
	JSONArray itemsGetProduct(TaobaoShop taobaoShop, long productId);
	
	/**
	 * 查询上传的商品列表
	 * @param taobaoShop
	 * @param q
	 * @param cid
	 * @return
	 */
	JSONArray itemsSearchProduct(TaobaoShop taobaoShop, String q, long cid);
	
	/**
	 * 获取当前用户出售中的商品列表
	 * @param taobaoShop
	 * @return
	 */
	JSONArray itemsOnsale(TaobaoShop taobaoShop);
	
	/**
	 * Takes the same int argument as ali_itemsInventoryGet below.
	 */
	JSONArray itemsInventoryGet(TaobaoShop taobaoShop, int type);

	/**
	 * Returns a plain String, not JSON, as its ali_ counterpart does. outerId holds the stock values
	 * written back under item num_iid, keyed by SKU id when type is 1 and by outer id otherwise.
	 */
	String skusQuantityUpdate(TaobaoShop taobaoShop, long num_iid, String outerId,int type);
	
	/**
	 * num_iids selects which items' SKUs come back, as in the ali_ variant.
	 */
	JSONArray itemSkusGet(TaobaoShop taobaoShop,String num_iids);

	/**
	 * Returns a single JSONObject rather than an array, unlike most getters here.
	 */
	JSONObject itemsCustomGet(TaobaoShop taobaoShop,String outerId);
	
	/**
	 * The caller passes a fully built ItemAddRequest from the Taobao SDK. No item fields are
	 * filled in by this signature.
	 */
	JSONObject itemsAdd(TaobaoShop taobaoShop, ItemAddRequest itemAddRequest);
	
	/**
	 * 获得淘宝商品编码数据
	 * @param taobaoShop
	 * @param num_iid
	 * @return
	 */
	JSONObject itemsSellerGet(TaobaoShop taobaoShop, long num_iid);
 
	
	/*===============================================阿里接口===============================================*/
	/**
	 * 已审
	 * 获取商品的活动信息。(商品维度的）
	 * @param platformShop
	 * @param itemId
	 * @return
	 */
	JSONArray ali_itemGetPromotionUmp(TableTypeList platformShop,long itemId);

	/**
	 * 已审
	 * 获取当前用户指定分类下ERP模版定义的所有淘宝模版
	 * @param platformShop
	 * @return
	 */
	JSONArray ali_itemGetTemplatesItem(TableTypeList platformShop);

	/**
	 * 已审
	 *  获取当前卖家管理的所有售后服务编号信息
	 * @param platformShop
	 * @return
	 */
	JSONArray ali_itemGetAftersale(TableTypeList platformShop);

	/**
	 * 已审
	 * 根据提供的title搜索出可用的商品的详细信息
	 * @param platformShop
	 * @param numIids
	 * @return
	 */
	JSONArray ali_itemGetListShop(TableTypeList platformShop, String numIids);

	
	/**
	 * 已审
	 * 根据商品商家编码获取SKU编码
	 * @param platformShop
	 * @param outerId
	 * @return
	 */
	JSONArray ali_itemGetCustomSkus(TableTypeList platformShop, String outerId);

	/**
	 * 已审
	 * 获取商品商家编码 ,前提是淘宝sku是分销商生成的，区分这样的SKU使用isExternal字段，SKU商家编码使用 outerid表示
	 * @param platformShop
	 * @param outerId
	 * @return
	 */
	JSONArray ali_itemGetCustom(TableTypeList platformShop, String outerId);

	/**
	 * 已审
	 * 	获取SKU基础信息
	 * @param platformShop
	 * @param skuId
	 * @param numIid
	 * @param nick
	 * @return
	 */
	JSONArray ali_itemGetSku(TableTypeList platformShop, long skuId, long numIid, String nick);

	
	/**
	 * 已审
	 * 获取商品基础信息
	 * @param platformShop
	 * @param numIid
	 * @return
	 */
	JSONArray ali_itemGetShop(TableTypeList platformShop, long numIid);

	/**
	 *已审
	 * 	获得商品数据包
	 * @param platformShop
	 * @param productId
	 * @return
	 */
	JSONArray ali_itemsGetProduct(TableTypeList platformShop, long productId);

	/**
	 * 已审
	 * 	查询上传的商品列表
	 * @param platformShop
	 * @param q
	 * @param cid
	 * @return
	 */
	JSONArray ali_itemsSearchProduct(TableTypeList platformShop, String q, long cid);

	/**
	 * 已审
	 * 	获取当前用户出售中的商品列表
	 * @param platformShop
	 * @return
	 */
	JSONArray ali_itemsOnsale(TableTypeList platformShop);

	/**
	 * 已审
	 *  根据商品-外部商品编码获取SKU编码
	 * @param platformShop
	 * @param type
	 * @return
	 */
	JSONArray ali_itemsInventoryGet(TableTypeList platformShop, int type);

	/**
	 * 已审
	 *  	更新商品或SKU的库存信息(库存回写接口)
	 * @param platformShop
	 * @param num_iid
	 * @param outerId
	 * @param type
	 * @return
	 */
	String ali_skusQuantityUpdate(TableTypeList platformShop, long num_iid, String outerId, int type);

	
	/**
	 * 已审
	 * 	 获取用户指定商品的SKU列表信息
	 * @param platformShop
	 * @param num_iids
	 * @return
	 */
	JSONArray ali_itemSkusGet(TableTypeList platformShop, String num_iids);


	/**
	 * Counterpart of itemsCustomGet. It returns one JSONObject.
	 */
	JSONObject ali_itemsCustomGet(TableTypeList platformShop, String outerId);

	/**
	 * 已审 
	 * @param platformShop
	 * @param itemAddRequest
	 * @return
	 */
	JSONObject ali_itemsAdd(TableTypeList platformShop, ItemAddRequest itemAddRequest);
	
	/**
	 *淘宝商品编码获取
	 * @param platformShop
	 * @param num_iid
	 * @return
	 */
	JSONObject ali_itemsSellerGet(TableTypeList platformShop,long num_iid);
	
	
	/**
	 * 获取商品关系映射信息
	 * @param platformShop
	 * @param num_iid
	 * @param skuId
	 * @return
	 */
	JSONArray ali_scitemMapQuery(TableTypeList platformShop,long num_iid,long skuId);
	
	
	/**
	 * 删除商品与仓储商品之间的映射关系
	 * @param platformShop
	 * @param sc_item_id
	 * @return
	 */
	boolean ali_scitemMapDelete(TableTypeList platformShop, long sc_item_id);


}
