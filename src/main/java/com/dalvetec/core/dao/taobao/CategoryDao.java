/*
 * Reads item categories from the Taobao open API through the Taobao SDK client, built from the
 * shop's URL, app key and secret and called with the shop's session token. One method fetches
 * categories filtered by category ids and/or a parent id and returns the raw category array. The
 * other fetches the seller's authorised categories and brands and returns them in a map. Both
 * parse the response body with net.sf.json.
 */
package com.dalvetec.core.dao.taobao;

import com.privevel.model.entity.TaobaoShop;
import com.privevel.model.service.ILogService;
import com.privevel.spring.ZDirectServiceManager;
import com.dalvetec.core.inf.taobao.ICategoryDao;
import com.taobao.api.ApiException;
import com.taobao.api.DefaultTaobaoClient;
import com.taobao.api.TaobaoClient;
import com.taobao.api.request.ItemcatsAuthorizeGetRequest;
import com.taobao.api.request.ItemcatsGetRequest;
import com.taobao.api.response.ItemcatsAuthorizeGetResponse;
import com.taobao.api.response.ItemcatsGetResponse;

import java.util.HashMap;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import professor.common.util.DTUtil;

public class CategoryDao implements ICategoryDao {
	ILogService logSer = ZDirectServiceManager.getLogService();

	/**
	 * Returns the item_cat array, an empty array when the response has no item_cats, or null when
	 * no filter is given, when the API reports error_response or when any exception occurs.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public JSONArray getCategoryItemCats(TaobaoShop taobaoShop, String cids,
			long parent_cid) {
        DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
        // A parent_cid of -1 means "no parent filter", so a blank cids together with -1 leaves
        // nothing to query and yields null.
        if((cids==null||"".equals(cids.trim()))&&parent_cid == -1){   	
        	return null;
        }else{
        	TaobaoClient client=new DefaultTaobaoClient(taobaoShop.getUrl(), taobaoShop.getAppkey(), taobaoShop.getSecret());
        	JSONArray itemArray=new JSONArray();
        	try {
        	    ItemcatsGetRequest req=new ItemcatsGetRequest();
        	    req.setFields("cid,parent_cid,name,is_parent,status,sort_order");
        	    // Each filter is set only when present, so cids "1512" with parent_cid -1 sends
        	    // only cids, and a blank cids with parent_cid 0 sends only parent_cid.
        	    if(cids!=null&&!"".equals(cids.trim())){
        	    	req.setCids(cids);
        	    }
        	   
        	    if(parent_cid!=-1){
        	    	req.setParentCid(parent_cid);
        	    }
        	    // The session token is passed with the request, and the response body is parsed as
        	    // JSON.
        	    ItemcatsGetResponse response = client.execute(req, taobaoShop.getToken());
				JSONObject b = JSONObject.fromObject(response.getBody());
				System.out.println(b.toString());
				//'{"itemcats_get_response":{"item_cats":{"item_cat":[{"cid":1512,"is_parent":true,"name":"男装","parent_cid":0,"sort_order":0,"status":"normal"}]}}}'
				//'{"error_response":{"code":26,"msg":"Request token parameter is invalid
				JSONObject error_response = (JSONObject)b.get("error_response");
				// Any error_response gives null, and its code and message are not kept.
				if (error_response != null) {//接口异常
					return null;
			}
				// If itemcats_get_response is absent, the next line throws, and the catch below
				// also returns null.
				JSONObject items_onsale_get_response=(JSONObject) b.get("itemcats_get_response");
				JSONObject items = (JSONObject) items_onsale_get_response.get("item_cats");
				// A missing item_cats gives an empty array rather than null, so callers can tell
				// "no categories" apart from a failed call.
				if (items !=null) {
					itemArray.addAll((JSONArray) items.get("item_cat"));
				}
				return itemArray;
        	}
        	catch(Exception e){
        		// Every exception is printed and turned into null, the same result as an API
        		// error.
        		System.out.println(e.toString());
        		return null;
        	}
        	}
	}
	/**
	 * Fills a map with up to three keys: error_response (the raw error object), item_cats (the
	 * authorised category array) and brands (the brand array); a key is added only when its part
	 * is present in the response.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Map<String, Object> itemcats_authorize_get(TaobaoShop taobaoShop) {
		TaobaoClient client = new DefaultTaobaoClient(taobaoShop.getUrl(),
				taobaoShop.getAppkey(), taobaoShop.getSecret());
		JSONArray itemArray1 = new JSONArray();
		JSONArray itemArray2 = new JSONArray();
		//map的key:error_response、item_cats(分类)、brands(品牌)
		Map<String, Object> seller_authorize_info = new HashMap<String, Object>();
		try {
			ItemcatsAuthorizeGetRequest req = new ItemcatsAuthorizeGetRequest();
			req.setFields("brand.vid,brand.name,item_cat.cid,item_cat.name,item_cat.status,item_cat.sort_order,item_cat.parent_cid,item_cat.is_parent");
			ItemcatsAuthorizeGetResponse response = client.execute(req, taobaoShop.getToken());
			JSONObject body = JSONObject.fromObject(response.getBody());
			// The error and success branches are checked independently, so the map may hold only
			// error_response, only one of item_cats and brands, or nothing.
			if (body != null && body.containsKey("error_response")) {
				JSONObject error_response = (JSONObject)body.get("error_response");
				seller_authorize_info.put("error_response", error_response);
			}
			if (body != null && body.containsKey("itemcats_authorize_get_response")) {
				JSONObject itemcats_authorize_get_response = (JSONObject) body.get("itemcats_authorize_get_response");
				// Each nesting level is checked for presence before it is cast, so partial
				// responses leave keys out of the map instead of failing.
				if (itemcats_authorize_get_response != null && itemcats_authorize_get_response.containsKey("seller_authorize")) {
					JSONObject seller_authorize = (JSONObject)itemcats_authorize_get_response.get("seller_authorize");
					if (seller_authorize != null) {
						JSONObject item_cats = (JSONObject)seller_authorize.get("item_cats");
						if (item_cats != null && item_cats.containsKey("item_cat")) {
							itemArray1.addAll((JSONArray) item_cats.get("item_cat"));
							seller_authorize_info.put("item_cats", itemArray1);
						}
						JSONObject brands = (JSONObject)seller_authorize.get("brands");
						if (brands != null && brands.containsKey("brand")) {
							itemArray2.addAll((JSONArray)brands.get("brand"));
							seller_authorize_info.put("brands", itemArray2);
						}
					}
				}
			}
		} catch (ApiException e) {
			// Only ApiException is caught, and the map is then returned empty; other runtime
			// exceptions, such as a failed cast, reach the caller.
			e.printStackTrace();
		}
		return seller_authorize_info;
	}

}
