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
	JSONArray itemGetPromotionUmp(TaobaoShop taobaoShop, long numIids);
	
	// /item/get-template/list
	JSONArray itemGetTemplatesItem(TaobaoShop taobaoShop);

	/**
	 *  获取当前卖家管理的所有售后服务编号信息
	 * @param taobaoShop
	 * @return
	 */
	JSONArray itemGetAftersale(TaobaoShop taobaoShop);
	
	//taobao.itemcats.get
	JSONArray itemGetListShop(TaobaoShop taobaoShop, String fields);
	
	/**
	 * 根据商品商家外部编码获取SKU编码
	 * @param taobaoShop
	 * @param outId
	 * @return
	 */
	JSONArray itemGetCustomSkus(TaobaoShop taobaoShop, String outId);

	/**
	 * 获取商品商家编码,前提是淘宝sku是分销商生成的，区分这样的SKU使用isExternal字段，SKU商家编码使用 outerid表示
	 * @param taobaoShop
	 * @param outId
	 * @return
	 */
	JSONArray itemGetCustom(TaobaoShop taobaoShop, String outId);
	
	/**
	 * 获取SKU基础信息
	 * @param taobaoShop
	 * @param numIids
	 * @param skuIds
	 * @param fields
	 * @return
	 */
	JSONArray itemGetSku(TaobaoShop taobaoShop, long numIids, long skuIds, String fields);
  
	/**
	 * 获取商品基础信息
	 * @param taobaoShop
	 * @param numIids
	 * @return
	 */
	JSONArray itemGetShop(TaobaoShop taobaoShop, long numIids);
	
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
	 * @param query
	 * @param categoryId
	 * @return
	 */
	JSONArray itemsSearchProduct(TaobaoShop taobaoShop, String query, long categoryId);
	
	/**
	 * 获取当前用户出售中的商品列表
	 * @param taobaoShop
	 * @return
	 */
	JSONArray itemsOnsale(TaobaoShop taobaoShop);
	
	/**
	 * Takes the same int argument as ali_itemsInventoryGet below, whatever name that one gives it.
	 */
	JSONArray itemsInventoryGet(TaobaoShop taobaoShop, int type);

	/**
	 * Returns a plain String, not JSON, as its ali_ counterpart does. quantity is the stock value
	 * written back for the SKU with outer id outId under item numId.
	 */
	String skusQuantityUpdate(TaobaoShop taobaoShop, long numId, String outId,int quantity);
	
	/**
	 * fields selects which SKU attributes come back, as in the ali_ variant.
	 */
	JSONArray itemSkusGet(TaobaoShop taobaoShop,String fields);

	/**
	 * Returns a single JSONObject rather than an array, unlike most getters here.
	 */
	JSONObject itemsCustomGet(TaobaoShop taobaoShop,String fileds);
	
	/**
	 * The caller passes a fully built ItemAddRequest from the Taobao SDK. No item fields are
	 * filled in by this signature.
	 */
	JSONObject itemsAdd(TaobaoShop taobaoShop, ItemAddRequest itemAddRequest);
	
	/**
	 * 获得淘宝商品编码数据
	 * @param taobaoShop
	 * @param numIid
	 * @return
	 */
	JSONObject itemsSellerGet(TaobaoShop taobaoShop, long numIid);
 
	
	/*===============================================阿里接口===============================================*/
	/**
	 * 已审
	 * 获取商品的活动信息。(商品维度的）
	 * @param tableTypeList
	 * @param numIids
	 * @return
	 */
	JSONArray ali_itemGetPromotionUmp(TableTypeList tableTypeList,long numIids);

	/**
	 * 已审
	 * 获取当前用户指定分类下ERP模版定义的所有淘宝模版
	 * @param tableTypeList
	 * @return
	 */
	JSONArray ali_itemGetTemplatesItem(TableTypeList tableTypeList);

	/**
	 * 已审
	 *  获取当前卖家管理的所有售后服务编号信息
	 * @param tableTypeList
	 * @return
	 */
	JSONArray ali_itemGetAftersale(TableTypeList tableTypeList);

	/**
	 * 已审
	 * 根据提供的title搜索出可用的商品的详细信息
	 * @param tableTypeList
	 * @param fields
	 * @return
	 */
	JSONArray ali_itemGetListShop(TableTypeList tableTypeList, String fields);

	
	/**
	 * 已审
	 * 根据商品商家编码获取SKU编码
	 * @param tableTypeList
	 * @param outId
	 * @return
	 */
	JSONArray ali_itemGetCustomSkus(TableTypeList tableTypeList, String outId);

	/**
	 * 已审
	 * 获取商品商家编码 ,前提是淘宝sku是分销商生成的，区分这样的SKU使用isExternal字段，SKU商家编码使用 outerid表示
	 * @param tableTypeList
	 * @param outId
	 * @return
	 */
	JSONArray ali_itemGetCustom(TableTypeList tableTypeList, String outId);

	/**
	 * 已审
	 * 	获取SKU基础信息
	 * @param tableTypeList
	 * @param numIids
	 * @param skuIds
	 * @param fields
	 * @return
	 */
	JSONArray ali_itemGetSku(TableTypeList tableTypeList, long numIids, long skuIds, String fields);

	
	/**
	 * 已审
	 * 获取商品基础信息
	 * @param tableTypeList
	 * @param numIids
	 * @return
	 */
	JSONArray ali_itemGetShop(TableTypeList tableTypeList, long numIids);

	/**
	 *已审
	 * 	获得商品数据包
	 * @param tableTypeList
	 * @param productId
	 * @return
	 */
	JSONArray ali_itemsGetProduct(TableTypeList tableTypeList, long productId);

	/**
	 * 已审
	 * 	查询上传的商品列表
	 * @param tableTypeList
	 * @param query
	 * @param categoryId
	 * @return
	 */
	JSONArray ali_itemsSearchProduct(TableTypeList tableTypeList, String query, long categoryId);

	/**
	 * 已审
	 * 	获取当前用户出售中的商品列表
	 * @param tableTypeList
	 * @return
	 */
	JSONArray ali_itemsOnsale(TableTypeList tableTypeList);

	/**
	 * 已审
	 *  根据商品-外部商品编码获取SKU编码
	 * @param tableTypeList
	 * @param outId
	 * @return
	 */
	JSONArray ali_itemsInventoryGet(TableTypeList tableTypeList, int outId);

	/**
	 * 已审
	 *  	更新商品或SKU的库存信息(库存回写接口)
	 * @param tableTypeList
	 * @param numId
	 * @param outId
	 * @param quantity
	 * @return
	 */
	String ali_skusQuantityUpdate(TableTypeList tableTypeList, long numId, String outId, int quantity);

	
	/**
	 * 已审
	 * 	 获取用户指定商品的SKU列表信息
	 * @param tableTypeList
	 * @param fields
	 * @return
	 */
	JSONArray ali_itemSkusGet(TableTypeList tableTypeList, String fields);


	/**
	 * Counterpart of itemsCustomGet. It returns one JSONObject.
	 */
	JSONObject ali_itemsCustomGet(TableTypeList tableTypeList, String fields);

	/**
	 * 已审 
	 * @param tableTypeList
	 * @param itemAddRequest
	 * @return
	 */
	JSONObject ali_itemsAdd(TableTypeList tableTypeList, ItemAddRequest itemAddRequest);
	
	/**
	 *淘宝商品编码获取
	 * @param tableTypeList
	 * @param numIid
	 * @return
	 */
	JSONObject ali_itemsSellerGet(TableTypeList tableTypeList,long numIid);
	
	
	/**
	 * 获取商品关系映射信息
	 * @param tableTypeList
	 * @param numIid
	 * @param sctype
	 * @return
	 */
	JSONArray ali_scitemMapQuery(TableTypeList tableTypeList,long numIid,long sctype);
	
	
	/**
	 * 删除商品与仓储商品之间的映射关系
	 * @param tableTypeList
	 * @param numIid
	 * @return
	 */
	boolean ali_scitemMapDelete(TableTypeList tableTypeList, long numIid);


}
