package com.dalvetec.core.dao.taobao;

import com.alibaba.fastjson.JSON;
import com.privevel.model.entity.JobFromLog;
import com.privevel.spring.ZDirectServiceManager;
import com.privevel.model.entity.TableTypeList;
import com.privevel.model.entity.TaobaoShop;
import com.dalvetec.core.inf.taobao.IItemDao;
import com.taobao.api.ApiException;
import com.taobao.api.DefaultTaobaoClient;
import com.taobao.api.TaobaoClient;
import com.taobao.api.request.AftersaleGetRequest;
import com.taobao.api.request.ItemAddRequest;
import com.taobao.api.request.ItemGetRequest;
import com.taobao.api.request.ItemSellerGetRequest;
import com.taobao.api.request.ItemSkuGetRequest;
import com.taobao.api.request.ItemSkusGetRequest;
import com.taobao.api.request.ItemTemplatesGetRequest;
import com.taobao.api.request.ItemsCustomGetRequest;
import com.taobao.api.request.ItemsInventoryGetRequest;
import com.taobao.api.request.ItemsListGetRequest;
import com.taobao.api.request.ItemsOnsaleGetRequest;
import com.taobao.api.request.ProductGetRequest;
import com.taobao.api.request.ProductsSearchRequest;
import com.taobao.api.request.ScitemMapDeleteRequest;
import com.taobao.api.request.ScitemMapQueryRequest;
import com.taobao.api.request.SkusCustomGetRequest;
import com.taobao.api.request.SkusQuantityUpdateRequest;
import com.taobao.api.request.UmpPromotionGetRequest;
import com.taobao.api.response.AftersaleGetResponse;
import com.taobao.api.response.ItemAddResponse;
import com.taobao.api.response.ItemGetResponse;
import com.taobao.api.response.ItemSellerGetResponse;
import com.taobao.api.response.ItemSkuGetResponse;
import com.taobao.api.response.ItemSkusGetResponse;
import com.taobao.api.response.ItemTemplatesGetResponse;
import com.taobao.api.response.ItemsCustomGetResponse;
import com.taobao.api.response.ItemsInventoryGetResponse;
import com.taobao.api.response.ItemsListGetResponse;
import com.taobao.api.response.ItemsOnsaleGetResponse;
import com.taobao.api.response.ProductGetResponse;
import com.taobao.api.response.ProductsSearchResponse;
import com.taobao.api.response.ScitemMapDeleteResponse;
import com.taobao.api.response.ScitemMapQueryResponse;
import com.taobao.api.response.SkusCustomGetResponse;
import com.taobao.api.response.SkusQuantityUpdateResponse;
import com.taobao.api.response.UmpPromotionGetResponse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import professor.common.util.DTUtil;
import professor.utils.lang.StringUtil;

/**
 * Implements IItemDao with no fields at all, so nothing carries over from one call to the next and
 * methods may be called in any order; each method owns the client and request objects it creates.
 */
@SuppressWarnings("unused")
public class ItemDao implements IItemDao {

	/**
	 * Collects every on-sale item by requesting pages of 200 from page 1 upward and appending each
	 * page's item array in order, stopping at the first page whose response has no items node. An
	 * error node or an exception on any page discards all pages gathered so far and returns null,
	 * so a non-null result holds every page that was fetched. Example: with 450 items, pages 1 to
	 * 3 return 200, 200 and 50, page 4 comes back without items, and the call makes four requests
	 * and writes four log rows.
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public JSONArray itemsOnsale(TaobaoShop taobaoShop) {
		String url = taobaoShop.getUrl();
		String appkey = taobaoShop.getAppkey();
		String secret = taobaoShop.getSecret();
		String token = taobaoShop.getToken();
		String shopName = taobaoShop.getShop();
		// The client is built once and reused for every page; the token is supplied on each
		// execute rather than to the constructor.
		TaobaoClient client = new DefaultTaobaoClient(url, appkey, secret);
		JSONArray itemArray = new JSONArray();
		long page = 1;
		try {
			while (true) {
				// Taken again on every pass, so each log row's start time covers only its own page
				// request.
				String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
				ItemsOnsaleGetRequest req = new ItemsOnsaleGetRequest();
				req.setFields("num_iid,outer_id,price,num,sold_quantity");// 商品列表里显示的字段
				req.setPageNo(page);// 查询结果分页返回，每页返回的个数最大200个，默认第1页
				req.setPageSize((long) 200);// 查询结果分页返回，每页返回的个数最大200个，默认每页5个
				// An ApiException thrown here lands in the outer catch, which returns null for the
				// whole listing.
				ItemsOnsaleGetResponse response = client.execute(req, token);// 执行命令
				JSONObject body = JSONObject.fromObject(response.getBody());
				// Logging runs before the error check, so pages that fail with an error node are
				// recorded too; a page whose execute throws writes no row.
				saveJobFromLog(startTime, shopName, "taobao.items.onsale.get", body.toString(), JSON.toJSONString(req));
				JSONObject error_response = (JSONObject) body.get("error_response");// 这个其实是错误节点
				if (error_response != null) {
					// Returning from inside the loop drops itemArray, so earlier successful pages
					// are not returned to the caller.
					return null;
				}
				JSONObject items_onsale_get_response = (JSONObject) body.get("items_onsale_get_response");
				JSONObject items = (JSONObject) items_onsale_get_response.get("items");
				// This is the only exit from the loop besides errors; the loop keeps requesting
				// pages while each response still has an items node.
				if (items == null) {
					break;
				} else {
					// The item node is cast to JSONArray and its elements are appended, not the
					// array itself, so the result is one flat list across pages.
					itemArray.addAll((JSONArray) items.get("item"));
				}
				// Incremented only after a page's items were appended, so the next request asks
				// for the following page.
				page++;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return itemArray;
	}

	/**
	 * @param type
	 *            1为全部 2为仓库再发布 3表示已经售罄状态
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public JSONArray itemsInventoryGet(TaobaoShop taobaoShop, int type) {
		// Pages through the inventory listing exactly as itemsOnsale does, 200 per page from page
		// 1 until a page lacks an items node, and returns null if any page fails. The type
		// argument only picks the banner filter: 2 and 3 each set one banner, while 1 or any other
		// value sends none.
		String url = taobaoShop.getUrl();
		String appkey = taobaoShop.getAppkey();
		String secret = taobaoShop.getSecret();
		String token = taobaoShop.getToken();
		String shopName = taobaoShop.getShop();
		TaobaoClient client = new DefaultTaobaoClient(url, appkey, secret);
		JSONArray itemArray = new JSONArray();
		long page = 1;
		try {
			while (true) {
				String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
				ItemsInventoryGetRequest req = new ItemsInventoryGetRequest();
				req.setFields("num_iid,outer_id,price,num");
				req.setPageNo(page);// 查询结果分页返回，每页返回的个数最大200个，默认第1页
				req.setPageSize((long) 200);// 查询结果分页返回，每页返回的个数最大200个，默认每页5个
				// for_shelved ----"仓库中"
				// sold_out -----"已售罄"
				if (type == 2) {
					req.setBanner("for_shelved");
				} else if (type == 3) {
					req.setBanner("sold_out");
				}
				ItemsInventoryGetResponse response = client.execute(req, token);// 执行命令
				JSONObject body = JSONObject.fromObject(response.getBody());
				saveJobFromLog(startTime, shopName, "taobao.items.inventory.get", body.toString(), JSON.toJSONString(req));
				JSONObject error_response = (JSONObject) body.get("error_response");// 这个其实是错误节点
				// Any page error drops items already collected from earlier pages and returns
				// null.
				if (error_response != null) {
					return null;
				}
				JSONObject items_inventory_get_response = (JSONObject) body.get("items_inventory_get_response");
				JSONObject items = (JSONObject) items_inventory_get_response.get("items");
				if (items == null) {
					break;
				} else {
					// Each page's item array is flattened into the single result list in page
					// order.
					itemArray.addAll((JSONArray) items.get("item"));
				}
				page++;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return itemArray;
	}

	/**
	 * sku更细方法
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public String skusQuantityUpdate(TaobaoShop taobaoShop, long num_iid, String outerId, int type) {
		// Sends one stock update for an item and reports the outcome as text: the raw response
		// node on success, or "error999" plus a message on failure. The outerId argument carries
		// the quantities string itself and is passed unparsed to the SDK; type 1 routes it through
		// setSkuidQuantities, any other value through setOuteridQuantities. Example: type 1 and
		// type 2 with the same string differ only in which setter receives it.
		String url = taobaoShop.getUrl();
		String appkey = taobaoShop.getAppkey();
		String secret = taobaoShop.getSecret();
		String token = taobaoShop.getToken();
		String shopName = taobaoShop.getShop();
		TaobaoClient client = new DefaultTaobaoClient(url, appkey, secret);
		SkusQuantityUpdateRequest req = new SkusQuantityUpdateRequest();
		req.setNumIid(num_iid);
		// The request type is fixed at 1 on every call, whatever the caller passes; the caller's
		// type only picks the quantities setter below.
		req.setType((long) 1);
		if (type == 1) {
			req.setSkuidQuantities(outerId);
		} else {
			req.setOuteridQuantities(outerId);
		}
		try {
			String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
			SkusQuantityUpdateResponse response = client.execute(req, token);
			JSONObject body = JSONObject.fromObject(response.getBody());
			// Logged before any error check, so failed updates leave a row with the error body.
			saveJobFromLog(startTime, shopName, "taobao.skus.quantity.update", body.toString(), JSON.toJSONString(req));
			JSONObject error_response = (JSONObject) body.get("error_response");
			if (error_response != null) {// 失败不返回code的
				// The error node's zh_desc text follows the prefix, so a caller can spot failure
				// by the leading "error999".
				return "error999" + error_response.getString("zh_desc");
			}
			JSONObject skus_quantity_update_response = (JSONObject) body.get("skus_quantity_update_response");
			// A success node can still report failure through a code node; its presence, not its
			// value, decides the branch.
			JSONObject code = (JSONObject) skus_quantity_update_response.get("code");// 这个其实是错误节点
			if (code != null) {// 失败返回错误代码【和上面那个错误节点一样】
				JSONObject sub_msg = (JSONObject) skus_quantity_update_response.get("sub_msg");
				return "error999" + sub_msg;
			}
			// Concatenating with "" yields the whole response node's JSON text as the success
			// result.
			return skus_quantity_update_response + "";// 成功
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception also becomes a prefixed string; a null exception message appears as
			// "error999null" through string concatenation.
			return "error999" + e.getMessage();
		}
	}

	/**
	 * 获取sku信息
	 */
	@Override
	public JSONArray itemSkusGet(TaobaoShop taobaoShop, String num_iids) {
		// Fetches SKUs for the given num_iids string in one call, passing it through unchanged
		// with no blank check. Result rule: null on an error node or an exception; otherwise the
		// sku array, or an empty array when any of item_skus_get_response, skus or sku is missing,
		// so an empty result means no SKUs and null means the call failed.
		String url = taobaoShop.getUrl();
		String appkey = taobaoShop.getAppkey();
		String secret = taobaoShop.getSecret();
		String token = taobaoShop.getToken();
		TaobaoClient client = new DefaultTaobaoClient(url, appkey, secret);
		ItemSkusGetRequest req = new ItemSkusGetRequest();
		req.setNumIids(num_iids);
		req.setFields("num_iid,outer_id,quantity,price,sku_id");
		try {
			String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
			ItemSkusGetResponse response = client.execute(req, token);
			JSONObject body = JSONObject.fromObject(response.getBody());
			saveJobFromLog(startTime, taobaoShop.getShop(), "taobao.item.skus.get", body.toString(),
					JSON.toJSONString(req));
			JSONObject error_response = (JSONObject) body.get("error_response");
			if (error_response != null) {// 失败不返回code的
				return null;
			}
			JSONArray sku = new JSONArray();
			// Each guard below checks one nesting level, so a missing node at any level leaves sku
			// as the empty array created above instead of throwing.
			if (body != null && body.containsKey("item_skus_get_response")) {
				JSONObject item_skus_get_response = (JSONObject) body.get("item_skus_get_response");
				if (item_skus_get_response != null && item_skus_get_response.containsKey("skus")) {
					JSONObject skus = (JSONObject) item_skus_get_response.get("skus");
					if (skus != null && skus.containsKey("sku")) {
						// Replaces the empty array with the response's own array, so the caller
						// receives the parsed array object directly.
						sku = (JSONArray) skus.get("sku");
					}
				}
			}
			return sku;
		} catch (Exception e) {
			// The exception is only printed; control falls through to the null return below.
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 商家编码获取item
	 */
	@Override
	public JSONObject itemsCustomGet(TaobaoShop taobaoShop, String outerId) {
		// Looks up items by merchant code, asking only for num_iid, outer_id and sku, and returns
		// the items node itself rather than an array. A response without an items node also yields
		// null, the same as an error node or an exception, so null alone does not separate
		// not-found from failure.
		String url = taobaoShop.getUrl();
		String appkey = taobaoShop.getAppkey();
		String secret = taobaoShop.getSecret();
		String token = taobaoShop.getToken();
		TaobaoClient client = new DefaultTaobaoClient(url, appkey, secret);
		ItemsCustomGetRequest req = new ItemsCustomGetRequest();
		req.setOuterId(outerId);
		req.setFields("num_iid,outer_id,sku");
		try {
			String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
			ItemsCustomGetResponse response = client.execute(req, token);
			JSONObject body = JSONObject.fromObject(response.getBody());
			saveJobFromLog(startTime, taobaoShop.getShop(), "taobao.items.custom.get", body.toString(),
					JSON.toJSONString(req));
			JSONObject error_response = (JSONObject) body.get("error_response");
			if (error_response != null) {// 失败不返回code的
				return null;
			}
			JSONObject items_custom_get_response = (JSONObject) body.get("items_custom_get_response");
			// A missing items_custom_get_response node throws here, which the catch turns into
			// null.
			JSONObject items = (JSONObject) items_custom_get_response.get("items");
			return items;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取售后信息
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public JSONArray itemGetAftersale(TaobaoShop taobaoShop) {
		// Sends an after-sale request with no parameters and wraps the after_sales node as the
		// single element of an array. The result has one element when that node exists, is empty
		// when it is absent, and is null on an error node or on an exception, including the one
		// raised when aftersale_get_response itself is missing.
		String url = taobaoShop.getUrl();
		String appkey = taobaoShop.getAppkey();
		String secret = taobaoShop.getSecret();
		String token = taobaoShop.getToken();
		String shopName = taobaoShop.getShop();
		TaobaoClient client = new DefaultTaobaoClient(url, appkey, secret);
		JSONArray itemArray = new JSONArray();
		try {
			String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
			AftersaleGetRequest req = new AftersaleGetRequest();
			AftersaleGetResponse response = client.execute(req, token);// 执行命令
			JSONObject body = JSONObject.fromObject(response.getBody());
			saveJobFromLog(startTime, shopName, "taobao.aftersale.get", body.toString(), JSON.toJSONString(req));
			JSONObject error_response = (JSONObject) body.get("error_response");// 这个其实是错误节点
			if (error_response != null) {
				return null;
			}
			JSONObject items_inventory_get_response = (JSONObject) body.get("aftersale_get_response");
			JSONObject items = (JSONObject) items_inventory_get_response.get("after_sales");
			if (items != null) {
				// add, not addAll: the whole after_sales object becomes one element instead of
				// being flattened.
				itemArray.add(items);
			}
			return itemArray;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 通过outer_id获取item，主要用于得到num_iid
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public JSONArray itemGetCustom(TaobaoShop taobaoShop, String outerId) {
		// A null or whitespace-only outerId returns null before any client is built, so such calls
		// send no request and leave no log row.
		if (outerId == null || "".equals(outerId.trim())) {
			return null;
		}
		String url = taobaoShop.getUrl();
		String appkey = taobaoShop.getAppkey();
		String secret = taobaoShop.getSecret();
		String token = taobaoShop.getToken();
		String shopName = taobaoShop.getShop();
		TaobaoClient client = new DefaultTaobaoClient(url, appkey, secret);
		JSONArray itemArray = new JSONArray();
		try {
			String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
			ItemsCustomGetRequest req = new ItemsCustomGetRequest();
			req.setOuterId(outerId);
			// The field list asks for images as well as num_iid and sku, so each returned item
			// carries its SKU and image nodes too.
			req.setFields("num_iid,sku,item_img,prop_img");
			ItemsCustomGetResponse response = client.execute(req, token);// 执行命令
			JSONObject body = JSONObject.fromObject(response.getBody());
			saveJobFromLog(startTime, shopName, "taobao.items.custom.get", body.toString(), JSON.toJSONString(req));
			JSONObject error_response = (JSONObject) body.get("error_response");// 这个其实是错误节点
			if (error_response != null) {
				return null;
			}
			JSONObject items_inventory_get_response = (JSONObject) body.get("items_custom_get_response");
			JSONObject items = (JSONObject) items_inventory_get_response.get("items");
			if (items != null) {
				// The item array is flattened into the result, so one merchant code shared by
				// several items yields several elements.
				itemArray.addAll((JSONArray) items.get("item"));
			}
			return itemArray;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 通过outer_id获取skus，主要用于得到num_iid / sku_id
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public JSONArray itemGetCustomSkus(TaobaoShop taobaoShop, String outerId) {
		// Same guard and flow as itemGetCustom but calls the SKU-by-merchant-code API; the result
		// is the flattened sku array, holding num_iid, sku_id and properties per element, empty
		// when the response has no skus node.
		if (outerId == null || "".equals(outerId.trim())) {
			return null;
		}
		String url = taobaoShop.getUrl();
		String appkey = taobaoShop.getAppkey();
		String secret = taobaoShop.getSecret();
		String token = taobaoShop.getToken();
		String shopName = taobaoShop.getShop();
		TaobaoClient client = new DefaultTaobaoClient(url, appkey, secret);
		JSONArray itemArray = new JSONArray();
		try {
			String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
			SkusCustomGetRequest req = new SkusCustomGetRequest();
			req.setOuterId(outerId);
			req.setFields("sku_id,properties,num_iid");
			SkusCustomGetResponse response = client.execute(req, token);// 执行命令
			JSONObject body = JSONObject.fromObject(response.getBody());
			saveJobFromLog(startTime, shopName, "taobao.skus.custom.get", body.toString(), JSON.toJSONString(req));
			JSONObject error_response = (JSONObject) body.get("error_response");// 这个其实是错误节点
			if (error_response != null) {
				return null;
			}
			JSONObject items_inventory_get_response = (JSONObject) body.get("skus_custom_get_response");
			JSONObject items = (JSONObject) items_inventory_get_response.get("skus");
			if (items != null) {
				// Elements are appended one by one, so two SKUs sharing the merchant code give a
				// two-element result.
				itemArray.addAll((JSONArray) items.get("sku"));
			}
			return itemArray;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 批量获取item
	 * 
	 * @param numIids
	 *            多个以逗号隔开
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public JSONArray itemGetListShop(TaobaoShop taobaoShop, String numIids) {
		// Fetches several items in one request from a comma-separated id list that is passed
		// through unchanged; a null or blank list returns null without a request. Example:
		// "123,456" asks for two items and returns one flattened element per item the response
		// includes, with no paging.
		if (numIids == null || "".equals(numIids.trim())) {
			return null;
		}
		String url = taobaoShop.getUrl();
		String appkey = taobaoShop.getAppkey();
		String secret = taobaoShop.getSecret();
		String token = taobaoShop.getToken();
		String shopName = taobaoShop.getShop();
		TaobaoClient client = new DefaultTaobaoClient(url, appkey, secret);
		JSONArray itemArray = new JSONArray();
		try {
			String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
			ItemsListGetRequest req = new ItemsListGetRequest();
			// Only num_iid, title, nick and price are requested, so each returned element carries
			// just those fields.
			req.setFields("num_iid,title,nick,price");
			req.setNumIids(numIids);
			ItemsListGetResponse response = client.execute(req, token);// 执行命令
			JSONObject body = JSONObject.fromObject(response.getBody());
			saveJobFromLog(startTime, shopName, "taobao.items.list.get", body.toString(), JSON.toJSONString(req));
			JSONObject error_response = (JSONObject) body.get("error_response");// 这个其实是错误节点
			if (error_response != null) {
				return null;
			}
			JSONObject items_inventory_get_response = (JSONObject) body.get("items_list_get_response");
			JSONObject items = (JSONObject) items_inventory_get_response.get("items");
			if (items != null) {
				itemArray.addAll((JSONArray) items.get("item"));
			}
			return itemArray;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 获取宝贝的促销信息
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public JSONArray itemGetPromotionUmp(TaobaoShop taobaoShop, long itemId) {
		// An itemId of 0 is treated as absent and returns null with no request. The promotions
		// node is wrapped whole as one array element, as in itemGetAftersale; the array is empty
		// when that node is missing and null on an error node or exception.
		if (itemId == 0L) {
			return null;
		}
		String url = taobaoShop.getUrl();
		String appkey = taobaoShop.getAppkey();
		String secret = taobaoShop.getSecret();
		String token = taobaoShop.getToken();
		String shopName = taobaoShop.getShop();
		TaobaoClient client = new DefaultTaobaoClient(url, appkey, secret);
		JSONArray itemArray = new JSONArray();
		try {
			String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
			UmpPromotionGetRequest req = new UmpPromotionGetRequest();
			req.setItemId(itemId);// 商品链接后面num_iid值
			UmpPromotionGetResponse response = client.execute(req, token);// 执行命令
			JSONObject body = JSONObject.fromObject(response.getBody());
			saveJobFromLog(startTime, shopName, "taobao.ump.promotion.get", body.toString(), JSON.toJSONString(req));
			JSONObject error_response = (JSONObject) body.get("error_response");// 这个其实是错误节点
			if (error_response != null) {
				return null;
			}
			JSONObject items_inventory_get_response = (JSONObject) body.get("ump_promotion_get_response");
			JSONObject items = (JSONObject) items_inventory_get_response.get("promotions");
			if (items != null) {
				itemArray.add(items);
			}
			return itemArray;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 获取宝贝详情
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public JSONArray itemGetShop(TaobaoShop taobaoShop, long numIid) {
		// Fetches full detail for one item; a numIid of 0 returns null without a request. When
		// item_get_response exists its item node becomes the single element, otherwise the array
		// stays empty; an error node or exception gives null.
		if (numIid == 0L) {
			return null;
		}
		String url = taobaoShop.getUrl();
		String appkey = taobaoShop.getAppkey();
		String secret = taobaoShop.getSecret();
		String token = taobaoShop.getToken();
		String shopName = taobaoShop.getShop();
		TaobaoClient client = new DefaultTaobaoClient(url, appkey, secret);
		JSONArray itemArray = new JSONArray();
		try {
			String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
			ItemGetRequest req = new ItemGetRequest();
			// This fixed field list controls both what comes back and the request text written to
			// the log; adding a field changes both.
			req.setFields("detail_url,num_iid,title,nick,type,cid,seller_cids,props,input_pids,"
					+ "input_str,desc,pic_url,num,valid_thru,list_time,delist_time,stuff_status,"
					+ "location,price,post_fee,express_fee,ems_fee,has_discount,freight_payer,"
					+ "has_invoice,has_warranty,has_showcase,modified,increment,approve_status,"
					+ "postage_id,product_id,auction_point,property_alias,item_img,prop_img,sku,"
					+ "video,outer_id,is_virtual");
			req.setNumIid(numIid);// 商品链接后面num_iid值
			ItemGetResponse response = client.execute(req, token);// 执行命令
			JSONObject body = JSONObject.fromObject(response.getBody());
			saveJobFromLog(startTime, shopName, "taobao.item.get", body.toString(), JSON.toJSONString(req));
			JSONObject error_response = (JSONObject) body.get("error_response");// 这个其实是错误节点
			if (error_response != null) {
				return null;
			}
			JSONObject items_onsale_get_response = (JSONObject) body.get("item_get_response");
			if (items_onsale_get_response != null) {
				// The item node is added as one element, so callers read index 0 for the item
				// detail.
				itemArray.add(items_onsale_get_response.get("item"));
			}
			return itemArray;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 获取宝贝SKU详情
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public JSONArray itemGetSku(TaobaoShop taobaoShop, long skuId, long numIid, String nick) {
		// Preconditions: skuId must be non-zero, and at least one of a non-blank nick or a
		// non-zero numIid must be given, otherwise null is returned with no request. Example:
		// skuId 7, numIid 0, nick "x" passes and only the nick is set; skuId 7, numIid 0, nick "
		// " returns null.
		if (skuId == 0L) {
			return null;
		}
		if ((nick == null || "".equals(nick.trim())) && numIid == 0L) {
			return null;
		}
		String url = taobaoShop.getUrl();
		String appkey = taobaoShop.getAppkey();
		String secret = taobaoShop.getSecret();
		String token = taobaoShop.getToken();
		TaobaoClient client = new DefaultTaobaoClient(url, appkey, secret);
		JSONArray itemArray = new JSONArray();
		try {
			String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
			ItemSkuGetRequest req = new ItemSkuGetRequest();
			req.setFields("sku_id,num_iid,properties,quantity,price,outer_id,created,modified,status");
			req.setSkuId(skuId);
			// Each identifier is set only when supplied, so an absent numIid or nick is left unset
			// on the request rather than filled with 0 or blank.
			if (numIid != 0) {
				req.setNumIid(numIid);
			}
			if (nick != null && !"".equals(nick.trim())) {
				req.setNick(nick);
			}
			ItemSkuGetResponse response = client.execute(req, token);// 执行命令
			JSONObject body = JSONObject.fromObject(response.getBody());
			saveJobFromLog(startTime, taobaoShop.getShop(), "taobao.item.sku.get", body.toString(), JSON.toJSONString(req));
			JSONObject error_response = (JSONObject) body.get("error_response");// 这个其实是错误节点
			if (error_response != null) {
				return null;
			}
			JSONObject items_onsale_get_response = (JSONObject) body.get("item_sku_get_response");
			if (items_onsale_get_response != null) {
				// The single sku node becomes the only element; an error node or exception gives
				// null instead.
				itemArray.add(items_onsale_get_response.get("sku"));
			}
			return itemArray;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 宝贝模板
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public JSONArray itemGetTemplatesItem(TaobaoShop taobaoShop) {
		// Requests the shop's item templates with no parameters and flattens the item_template
		// array into the result; empty when item_template_list is absent, null on an error node or
		// exception.
		String url = taobaoShop.getUrl();
		String appkey = taobaoShop.getAppkey();
		String secret = taobaoShop.getSecret();
		String token = taobaoShop.getToken();
		String shopName = taobaoShop.getShop();
		TaobaoClient client = new DefaultTaobaoClient(url, appkey, secret);
		JSONArray itemArray = new JSONArray();
		try {
			String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
			ItemTemplatesGetRequest req = new ItemTemplatesGetRequest();
			ItemTemplatesGetResponse response = client.execute(req, token);// 执行命令
			JSONObject body = JSONObject.fromObject(response.getBody());
			saveJobFromLog(startTime, shopName, "taobao.item.templates.get", body.toString(), JSON.toJSONString(req));
			JSONObject error_response = (JSONObject) body.get("error_response");// 这个其实是错误节点
			if (error_response != null) {
				return null;
			}
			JSONObject items_inventory_get_response = (JSONObject) body.get("item_templates_get_response");
			JSONObject items = (JSONObject) items_inventory_get_response.get("item_template_list");
			if (items != null) {
				itemArray.addAll((JSONArray) items.get("item_template"));
			}
			return itemArray;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 获取产品详细信息，包括产品图片和属性图片
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public JSONArray itemsGetProduct(TaobaoShop taobaoShop, long productId) {
		// Fetches one product's detail; a productId of 0 returns null with no request. The product
		// node is wrapped as the single element, the array stays empty when product_get_response
		// is missing, and an error node or exception yields null.
		if (productId == 0L) {
			return null;
		}
		String url = taobaoShop.getUrl();
		String appkey = taobaoShop.getAppkey();
		String secret = taobaoShop.getSecret();
		String token = taobaoShop.getToken();
		String shopName = taobaoShop.getShop();
		TaobaoClient client = new DefaultTaobaoClient(url, appkey, secret);
		JSONArray itemArray = new JSONArray();
		try {
			String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
			ProductGetRequest req = new ProductGetRequest();
			// Dotted names such as product_img.url request nested parts of the image lists, which
			// is how product images and property images arrive in the same response.
			req.setFields("product_id,cid,cat_name,props,props_str,name,binds,binds_str,"
					+ "sale_props,sale_props_str,price,desc,pic_url,created,modified,product_img.id,"
					+ "product_img.url,product_img.position,product_prop_img.id,product_prop_img.props,"
					+ "product_prop_img.url,product_prop_img.position");
			req.setProductId(productId);
			ProductGetResponse response = client.execute(req, token);// 执行命令
			JSONObject body = JSONObject.fromObject(response.getBody());
			saveJobFromLog(startTime, shopName, "taobao.product.get", body.toString(), JSON.toJSONString(req));
			JSONObject error_response = (JSONObject) body.get("error_response");// 这个其实是错误节点
			if (error_response != null) {
				return null;
			}
			JSONObject items_onsale_get_response = (JSONObject) body.get("product_get_response");
			if (items_onsale_get_response != null) {
				itemArray.add(items_onsale_get_response.get("product"));
			}
			return itemArray;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 根据关键字或者类目搜索产品信息，得到productId后可用taobao.product.get查询详细信息
	 * 
	 * @param q
	 *            [商品关键字]和[商品类目]2个参数必须有1个
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public JSONArray itemsSearchProduct(TaobaoShop taobaoShop, String q, long cid) {
		// Searches products by keyword, category or both; if q is null or blank and cid is 0 the
		// call returns null without a request. Results are paged 200 at a time from page 1 and
		// flattened until a page has no products node, and any page failure returns null. Example:
		// cid 5 with q null sends only the category on every page.
		if ((q == null || "".equals(q.trim())) && cid == 0L) {
			return null;
		}
		String url = taobaoShop.getUrl();
		String appkey = taobaoShop.getAppkey();
		String secret = taobaoShop.getSecret();
		String token = taobaoShop.getToken();
		String shopName = taobaoShop.getShop();
		TaobaoClient client = new DefaultTaobaoClient(url, appkey, secret);
		JSONArray itemArray = new JSONArray();
		long page = 1;
		try {
			while (true) {
				String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
				ProductsSearchRequest req = new ProductsSearchRequest();
				req.setFields("product_id,name,pic_url,cid,props,price,tsc");
				req.setPageNo(page);
				req.setPageSize((long) 200);// 最多是200

				// A cid of 0 means no category filter and is left off the request.
				if (cid != 0L) {
					req.setCid(cid);
				}
				// This check does not trim, unlike the guard above: with q "  " and cid 5 the
				// guard passes on cid and "  " is still set as the keyword.
				if (q != null && !"".equals(q)) {
					req.setQ(q);// 关键字
				}
				ProductsSearchResponse response = client.execute(req, token);// 执行命令
				JSONObject body = JSONObject.fromObject(response.getBody());
				saveJobFromLog(startTime, shopName, "taobao.products.search", body.toString(), JSON.toJSONString(req));
				JSONObject error_response = (JSONObject) body.get("error_response");// 这个其实是错误节点
				if (error_response != null) {
					// An error on a later page discards the products gathered from earlier pages.
					return null;
				}
				JSONObject items_onsale_get_response = (JSONObject) body.get("products_search_response");
				JSONObject items = (JSONObject) items_onsale_get_response.get("products");
				if (items == null) {
					break;
				} else {
					itemArray.addAll((JSONArray) items.get("product"));
				}
				page++;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return itemArray;
	}

	/**
	 * 通过传入的num_iid，获得商家编码。对sku没用
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public JSONObject itemsSellerGet(TaobaoShop taobaoShop, long num_iid) {
		// Reads one item by num_iid, asking for num_iid, title and outer_id, and returns the item
		// node directly. There is no zero check, so 0 is sent as given; null comes back on an
		// error node, a missing item node or an exception.
		String url = taobaoShop.getUrl();
		String appkey = taobaoShop.getAppkey();
		String secret = taobaoShop.getSecret();
		String token = taobaoShop.getToken();
		TaobaoClient client = new DefaultTaobaoClient(url, appkey, secret);
		ItemSellerGetRequest req = new ItemSellerGetRequest();
		req.setFields("num_iid,title,outer_id");
		req.setNumIid(num_iid);
		try {
			String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
			ItemSellerGetResponse response = client.execute(req, token);
			JSONObject body = JSONObject.fromObject(response.getBody());
			saveJobFromLog(startTime, taobaoShop.getShop(), "taobao.item.seller.get", body.toString(),
					JSON.toJSONString(req));
			JSONObject error_response = (JSONObject) body.get("error_response");
			if (error_response != null) {// 失败不返回code的
				return null;
			}
			JSONObject item_seller_get_response = (JSONObject) body.get("item_seller_get_response");
			// A missing item_seller_get_response node throws here, and the catch below converts it
			// into null.
			JSONObject item = (JSONObject) item_seller_get_response.get("item");
			return item;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 添加商品
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public JSONObject itemsAdd(TaobaoShop taobaoShop, ItemAddRequest itemAddRequest) {
		// Submits a caller-built ItemAddRequest as given and returns the created item node. A null
		// request returns null before any client is built. Only ApiException is caught, so runtime
		// exceptions, such as from parsing the body or from a missing item_add_response node,
		// reach the caller instead of becoming null.
		if (itemAddRequest == null) {
			return null;
		}
		try {
			String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
			TaobaoClient client = new DefaultTaobaoClient(taobaoShop.getUrl(), taobaoShop.getAppkey(),
					taobaoShop.getSecret());
			ItemAddResponse response = client.execute(itemAddRequest, taobaoShop.getToken());
			JSONObject body = JSONObject.fromObject(response.getBody());
			saveJobFromLog(startTime, taobaoShop.getShop(), "taobao.item.add", body.toString(),
					JSON.toJSONString(itemAddRequest));
			JSONObject error_response = (JSONObject) body.get("error_response");
			if (error_response != null) {
				// Besides the log row, the error node is printed to standard output before null is
				// returned.
				System.out.println(error_response.toString());
				return null;
			}
			JSONObject items_add_response = (JSONObject) body.get("item_add_response");
			JSONObject items = (JSONObject) items_add_response.get("item");
			// A success response without an item node also gives null, the same as an error.
			if (items == null) {
				return null;
			}
			return items;
		} catch (ApiException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 方法日志
	 */
	@SuppressWarnings("unused")
	void saveJobFromLog(String startTime, String shopName, String api_name, String responseMsg, String requestParam) {
		// Builds and stores one JobFromLog row per API call: start_time is the caller's
		// pre-request timestamp and end_time is read here through DTUtil.getTodayString2, after
		// the body has been parsed, so the pair spans the request and its parsing. In methods that
		// catch Exception, a failure while storing the row becomes their failure result; in
		// itemsAdd and ali_itemsAdd it reaches the caller. It has package access, so only this
		// class and its package can call it.
		JobFromLog jobFromLog = new JobFromLog();
		jobFromLog.setStart_time(startTime);
		// The end time comes from a different DTUtil formatter than the start time, so the two
		// columns are filled by separate helpers.
		jobFromLog.setEnd_time(DTUtil.getTodayString2());
		jobFromLog.setShop(shopName);
		jobFromLog.setMethod_name(api_name);
		jobFromLog.setResult_data(responseMsg);
		jobFromLog.setParams(requestParam);
		// The row goes to whatever service ZDirectServiceManager.getLogService returns; this class
		// keeps no reference to it between calls.
		ZDirectServiceManager.getLogService().jobFromLog_add(jobFromLog);
	}

	// ---------------------------------------ali---------------------------------------

	@Override
	@SuppressWarnings({ "rawtypes" })
	public JSONArray ali_itemGetAftersale(TableTypeList platformShop) {
		// Same request and result rules as itemGetAftersale, but credentials come from a
		// TableTypeList and its tabletype is written to the log as the shop name.
		String url = platformShop.getUrl();
		String appkey = platformShop.getAppkey();
		String secret = platformShop.getSecret();
		String token = platformShop.getToken();
		// tabletype fills the shop-name slot of every log row in the ali_ methods, so their rows
		// are grouped under that value.
		String shopName = platformShop.getTabletype();

		TaobaoClient client = new DefaultTaobaoClient(url, appkey, secret);
		JSONArray itemArray = new JSONArray();
		try {
			String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
			AftersaleGetRequest req = new AftersaleGetRequest();
			AftersaleGetResponse response = client.execute(req, token);// 执行命令
			JSONObject body = JSONObject.fromObject(response.getBody());
			saveJobFromLog(startTime, shopName, "taobao.aftersale.get", body.toString(), JSON.toJSONString(req));
			JSONObject error_response = (JSONObject) body.get("error_response");// 这个其实是错误节点
			if (error_response != null) {
				return null;
			}
			JSONObject items_inventory_get_response = (JSONObject) body.get("aftersale_get_response");
			JSONObject items = (JSONObject) items_inventory_get_response.get("after_sales");
			if (items != null) {
				// The after_sales node is wrapped whole as one element; absent gives an empty
				// array, failure gives null.
				itemArray.add(items);
			}
			return itemArray;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Mirrors itemGetCustom: a blank or null outerId returns null with no request, and the result
	 * flattens the items found for that merchant code, with credentials taken from the
	 * TableTypeList.
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public JSONArray ali_itemGetCustom(TableTypeList platformShop, String outerId) {
		if (outerId == null || "".equals(outerId.trim())) {
			return null;
		}
		String url = platformShop.getUrl();
		String appkey = platformShop.getAppkey();
		String secret = platformShop.getSecret();
		String token = platformShop.getToken();
		String shopName = platformShop.getTabletype();
		TaobaoClient client = new DefaultTaobaoClient(url, appkey, secret);
		JSONArray itemArray = new JSONArray();
		try {
			String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
			ItemsCustomGetRequest req = new ItemsCustomGetRequest();
			req.setOuterId(outerId);
			req.setFields("num_iid,sku,item_img,prop_img");
			ItemsCustomGetResponse response = client.execute(req, token);// 执行命令
			JSONObject body = JSONObject.fromObject(response.getBody());
			saveJobFromLog(startTime, shopName, "taobao.items.custom.get", body.toString(), JSON.toJSONString(req));
			JSONObject error_response = (JSONObject) body.get("error_response");// 这个其实是错误节点
			if (error_response != null) {
				return null;
			}
			JSONObject items_inventory_get_response = (JSONObject) body.get("items_custom_get_response");
			JSONObject items = (JSONObject) items_inventory_get_response.get("items");
			if (items != null) {
				itemArray.addAll((JSONArray) items.get("item"));
			}
			return itemArray;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Mirrors itemGetCustomSkus for a TableTypeList: blank merchant code gives null without a
	 * request, otherwise the flattened sku array, empty when the response has no skus node.
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public JSONArray ali_itemGetCustomSkus(TableTypeList platformShop, String outerId) {
		if (outerId == null || "".equals(outerId.trim())) {
			return null;
		}
		String url = platformShop.getUrl();
		String appkey = platformShop.getAppkey();
		String secret = platformShop.getSecret();
		String token = platformShop.getToken();
		String shopName = platformShop.getTabletype();
		TaobaoClient client = new DefaultTaobaoClient(url, appkey, secret);
		JSONArray itemArray = new JSONArray();
		try {
			String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
			SkusCustomGetRequest req = new SkusCustomGetRequest();
			req.setOuterId(outerId);
			req.setFields("sku_id,properties,num_iid");
			SkusCustomGetResponse response = client.execute(req, token);// 执行命令
			JSONObject body = JSONObject.fromObject(response.getBody());
			saveJobFromLog(startTime, shopName, "taobao.skus.custom.get", body.toString(), JSON.toJSONString(req));
			JSONObject error_response = (JSONObject) body.get("error_response");// 这个其实是错误节点
			if (error_response != null) {
				return null;
			}
			JSONObject items_inventory_get_response = (JSONObject) body.get("skus_custom_get_response");
			JSONObject items = (JSONObject) items_inventory_get_response.get("skus");
			if (items != null) {
				itemArray.addAll((JSONArray) items.get("sku"));
			}
			return itemArray;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Mirrors itemGetListShop: numIids is a comma-separated list sent in one request, blank gives
	 * null, and the item array is flattened into the result.
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public JSONArray ali_itemGetListShop(TableTypeList platformShop, String numIids) {
		if (numIids == null || "".equals(numIids.trim())) {
			return null;
		}
		String url = platformShop.getUrl();
		String appkey = platformShop.getAppkey();
		String secret = platformShop.getSecret();
		String token = platformShop.getToken();
		String shopName = platformShop.getTabletype();
		TaobaoClient client = new DefaultTaobaoClient(url, appkey, secret);
		JSONArray itemArray = new JSONArray();
		try {
			String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
			ItemsListGetRequest req = new ItemsListGetRequest();
			req.setFields("num_iid,title,nick,price");
			req.setNumIids(numIids);
			ItemsListGetResponse response = client.execute(req, token);// 执行命令
			JSONObject body = JSONObject.fromObject(response.getBody());
			saveJobFromLog(startTime, shopName, "taobao.items.list.get", body.toString(), JSON.toJSONString(req));
			JSONObject error_response = (JSONObject) body.get("error_response");// 这个其实是错误节点
			if (error_response != null) {
				return null;
			}
			JSONObject items_inventory_get_response = (JSONObject) body.get("items_list_get_response");
			JSONObject items = (JSONObject) items_inventory_get_response.get("items");
			if (items != null) {
				itemArray.addAll((JSONArray) items.get("item"));
			}
			return itemArray;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Mirrors itemGetPromotionUmp: itemId 0 returns null without a request, and the promotions
	 * node is wrapped as a single element when present.
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public JSONArray ali_itemGetPromotionUmp(TableTypeList platformShop, long itemId) {
		if (itemId == 0L) {
			return null;
		}
		String url = platformShop.getUrl();
		String appkey = platformShop.getAppkey();
		String secret = platformShop.getSecret();
		String token = platformShop.getToken();
		String shopName = platformShop.getTabletype();
		TaobaoClient client = new DefaultTaobaoClient(url, appkey, secret);
		JSONArray itemArray = new JSONArray();
		try {
			String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
			UmpPromotionGetRequest req = new UmpPromotionGetRequest();
			req.setItemId(itemId);// 商品链接后面num_iid值
			UmpPromotionGetResponse response = client.execute(req, token);// 执行命令
			JSONObject body = JSONObject.fromObject(response.getBody());
			saveJobFromLog(startTime, shopName, "taobao.ump.promotion.get", body.toString(), JSON.toJSONString(req));
			JSONObject error_response = (JSONObject) body.get("error_response");// 这个其实是错误节点
			if (error_response != null) {
				return null;
			}
			JSONObject items_inventory_get_response = (JSONObject) body.get("ump_promotion_get_response");
			JSONObject items = (JSONObject) items_inventory_get_response.get("promotions");
			if (items != null) {
				itemArray.add(items);
			}
			return itemArray;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Mirrors itemGetShop with the same fixed field list; numIid 0 returns null, and the item node
	 * becomes the single element when item_get_response exists.
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public JSONArray ali_itemGetShop(TableTypeList platformShop, long numIid) {
		if (numIid == 0L) {
			return null;
		}
		String url = platformShop.getUrl();
		String appkey = platformShop.getAppkey();
		String secret = platformShop.getSecret();
		String token = platformShop.getToken();
		String shopName = platformShop.getTabletype();
		TaobaoClient client = new DefaultTaobaoClient(url, appkey, secret);
		JSONArray itemArray = new JSONArray();
		try {
			String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
			ItemGetRequest req = new ItemGetRequest();
			req.setFields("detail_url,num_iid,title,nick,type,cid,seller_cids,props,input_pids,"
					+ "input_str,desc,pic_url,num,valid_thru,list_time,delist_time,stuff_status,"
					+ "location,price,post_fee,express_fee,ems_fee,has_discount,freight_payer,"
					+ "has_invoice,has_warranty,has_showcase,modified,increment,approve_status,"
					+ "postage_id,product_id,auction_point,property_alias,item_img,prop_img,sku,"
					+ "video,outer_id,is_virtual");
			req.setNumIid(numIid);// 商品链接后面num_iid值
			ItemGetResponse response = client.execute(req, token);// 执行命令
			JSONObject body = JSONObject.fromObject(response.getBody());
			saveJobFromLog(startTime, shopName, "taobao.item.get", body.toString(), JSON.toJSONString(req));
			JSONObject error_response = (JSONObject) body.get("error_response");// 这个其实是错误节点
			if (error_response != null) {
				return null;
			}
			JSONObject items_onsale_get_response = (JSONObject) body.get("item_get_response");
			if (items_onsale_get_response != null) {
				itemArray.add(items_onsale_get_response.get("item"));
			}
			return itemArray;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Mirrors itemGetSku, including the rule that skuId must be non-zero and that a non-blank nick
	 * or a non-zero numIid must be present, each set only when supplied.
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public JSONArray ali_itemGetSku(TableTypeList platformShop, long skuId, long numIid, String nick) {
		if (skuId == 0L) {
			return null;
		}
		if ((nick == null || "".equals(nick.trim())) && numIid == 0L) {
			return null;
		}
		String url = platformShop.getUrl();
		String appkey = platformShop.getAppkey();
		String secret = platformShop.getSecret();
		String token = platformShop.getToken();
		String shopName = platformShop.getTabletype();
		TaobaoClient client = new DefaultTaobaoClient(url, appkey, secret);
		JSONArray itemArray = new JSONArray();
		try {
			String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
			ItemSkuGetRequest req = new ItemSkuGetRequest();
			req.setFields("sku_id,num_iid,properties,quantity,price,outer_id,created,modified,status");
			req.setSkuId(skuId);
			if (numIid != 0) {
				req.setNumIid(numIid);
			}
			if (nick != null && !"".equals(nick.trim())) {
				req.setNick(nick);
			}
			ItemSkuGetResponse response = client.execute(req, token);// 执行命令
			JSONObject body = JSONObject.fromObject(response.getBody());
			saveJobFromLog(startTime, shopName, "taobao.item.sku.get", body.toString(), JSON.toJSONString(req));
			JSONObject error_response = (JSONObject) body.get("error_response");// 这个其实是错误节点
			if (error_response != null) {
				return null;
			}
			JSONObject items_onsale_get_response = (JSONObject) body.get("item_sku_get_response");
			if (items_onsale_get_response != null) {
				itemArray.add(items_onsale_get_response.get("sku"));
			}
			return itemArray;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Mirrors itemGetTemplatesItem for a TableTypeList: no request parameters, and the
	 * item_template array is flattened, empty when item_template_list is missing.
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public JSONArray ali_itemGetTemplatesItem(TableTypeList platformShop) {
		String url = platformShop.getUrl();
		String appkey = platformShop.getAppkey();
		String secret = platformShop.getSecret();
		String token = platformShop.getToken();
		String shopName = platformShop.getTabletype();
		TaobaoClient client = new DefaultTaobaoClient(url, appkey, secret);
		JSONArray itemArray = new JSONArray();
		try {
			String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
			ItemTemplatesGetRequest req = new ItemTemplatesGetRequest();
			ItemTemplatesGetResponse response = client.execute(req, token);// 执行命令
			JSONObject body = JSONObject.fromObject(response.getBody());
			saveJobFromLog(startTime, shopName, "taobao.item.templates.get", body.toString(), JSON.toJSONString(req));
			JSONObject error_response = (JSONObject) body.get("error_response");// 这个其实是错误节点
			if (error_response != null) {
				return null;
			}
			JSONObject items_inventory_get_response = (JSONObject) body.get("item_templates_get_response");
			JSONObject items = (JSONObject) items_inventory_get_response.get("item_template_list");
			if (items != null) {
				itemArray.addAll((JSONArray) items.get("item_template"));
			}
			return itemArray;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Mirrors itemSkusGet: null on an error node or exception, otherwise the sku array, or an
	 * empty array when any nesting level is missing.
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public JSONArray ali_itemSkusGet(TableTypeList platformShop, String num_iids) {
		String url = platformShop.getUrl();
		String appkey = platformShop.getAppkey();
		String secret = platformShop.getSecret();
		String token = platformShop.getToken();
		String shopName = platformShop.getTabletype();
		TaobaoClient client = new DefaultTaobaoClient(url, appkey, secret);
		ItemSkusGetRequest req = new ItemSkusGetRequest();
		req.setNumIids(num_iids);
		req.setFields("num_iid,outer_id,quantity,price,sku_id");
		try {
			String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
			ItemSkusGetResponse response = client.execute(req, token);
			JSONObject body = JSONObject.fromObject(response.getBody());
			saveJobFromLog(startTime, shopName, "taobao.item.skus.get", body.toString(), JSON.toJSONString(req));
			JSONObject error_response = (JSONObject) body.get("error_response");// 这个其实是错误节点
			if (error_response != null) {
				return null;
			}
			JSONArray sku = new JSONArray();
			if (body != null && body.containsKey("item_skus_get_response")) {
				JSONObject item_skus_get_response = (JSONObject) body.get("item_skus_get_response");
				if (item_skus_get_response != null && item_skus_get_response.containsKey("skus")) {
					JSONObject skus = (JSONObject) item_skus_get_response.get("skus");
					if (skus != null && skus.containsKey("sku")) {
						sku = (JSONArray) skus.get("sku");
					}
				}
			}
			return sku;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Mirrors itemsAdd: a null request returns null without a client, the error node is printed
	 * and null returned, and only ApiException is caught, so other exceptions reach the caller.
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public JSONObject ali_itemsAdd(TableTypeList platformShop, ItemAddRequest itemAddRequest) {
		if (itemAddRequest == null) {
			return null;
		}
		try {
			String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
			String url = platformShop.getUrl();
			String appkey = platformShop.getAppkey();
			String secret = platformShop.getSecret();
			String token = platformShop.getToken();
			String shopName = platformShop.getTabletype();
			TaobaoClient client = new DefaultTaobaoClient(url, appkey, secret);
			ItemAddResponse response = client.execute(itemAddRequest, token);
			JSONObject body = JSONObject.fromObject(response.getBody());
			saveJobFromLog(startTime, shopName, "taobao.item.add", body.toString(),
					JSON.toJSONString(itemAddRequest));
			JSONObject error_response = (JSONObject) body.get("error_response");
			if (error_response != null) {
				System.out.println(error_response.toString());
				return null;
			}
			JSONObject items_add_response = (JSONObject) body.get("item_add_response");
			JSONObject items = (JSONObject) items_add_response.get("item");
			if (items == null) {
				return null;
			}
			return items;
		} catch (ApiException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Mirrors itemsCustomGet: returns the items node itself, with no blank check on outerId, so
	 * null means either not found or failure.
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public JSONObject ali_itemsCustomGet(TableTypeList platformShop, String outerId) {
		String url = platformShop.getUrl();
		String appkey = platformShop.getAppkey();
		String secret = platformShop.getSecret();
		String token = platformShop.getToken();
		String shopName = platformShop.getTabletype();
		TaobaoClient client = new DefaultTaobaoClient(url, appkey, secret);
		ItemsCustomGetRequest req = new ItemsCustomGetRequest();
		req.setOuterId(outerId);
		req.setFields("num_iid,outer_id,sku");
		try {
			String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
			ItemsCustomGetResponse response = client.execute(req, token);
			JSONObject body = JSONObject.fromObject(response.getBody());
			saveJobFromLog(startTime, shopName, "taobao.items.custom.get", body.toString(), JSON.toJSONString(req));
			JSONObject error_response = (JSONObject) body.get("error_response");
			if (error_response != null) {// 失败不返回code的
				return null;
			}
			JSONObject items_custom_get_response = (JSONObject) body.get("items_custom_get_response");
			JSONObject items = (JSONObject) items_custom_get_response.get("items");
			return items;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Mirrors itemsGetProduct: productId 0 returns null, and the product node, including its image
	 * sub-lists, is wrapped as the single element.
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public JSONArray ali_itemsGetProduct(TableTypeList platformShop, long productId) {
		if (productId == 0L) {
			return null;
		}
		String url = platformShop.getUrl();
		String appkey = platformShop.getAppkey();
		String secret = platformShop.getSecret();
		String token = platformShop.getToken();
		String shopName = platformShop.getTabletype();
		TaobaoClient client = new DefaultTaobaoClient(url, appkey, secret);
		JSONArray itemArray = new JSONArray();
		try {
			String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
			ProductGetRequest req = new ProductGetRequest();
			req.setFields("product_id,cid,cat_name,props,props_str,name,binds,binds_str,"
					+ "sale_props,sale_props_str,price,desc,pic_url,created,modified,product_img.id,"
					+ "product_img.url,product_img.position,product_prop_img.id,product_prop_img.props,"
					+ "product_prop_img.url,product_prop_img.position");
			req.setProductId(productId);
			ProductGetResponse response = client.execute(req, token);// 执行命令
			JSONObject body = JSONObject.fromObject(response.getBody());
			saveJobFromLog(startTime, shopName, "taobao.product.get", body.toString(), JSON.toJSONString(req));
			JSONObject error_response = (JSONObject) body.get("error_response");// 这个其实是错误节点
			if (error_response != null) {
				return null;
			}
			JSONObject items_onsale_get_response = (JSONObject) body.get("product_get_response");
			if (items_onsale_get_response != null) {
				itemArray.add(items_onsale_get_response.get("product"));
			}
			return itemArray;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Mirrors itemsInventoryGet: paged 200 at a time until a page lacks items, type 2 or 3 setting
	 * the banner filter, any page failure discarding all and returning null.
	 */
	@Override
	@SuppressWarnings({ "rawtypes" })
	public JSONArray ali_itemsInventoryGet(TableTypeList platformShop, int type) {
		String url = platformShop.getUrl();
		String appkey = platformShop.getAppkey();
		String secret = platformShop.getSecret();
		String token = platformShop.getToken();
		String shopName = platformShop.getTabletype();
		TaobaoClient client = new DefaultTaobaoClient(url, appkey, secret);
		JSONArray itemArray = new JSONArray();
		long page = 1;
		try {
			while (true) {
				String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
				ItemsInventoryGetRequest req = new ItemsInventoryGetRequest();
				req.setFields("num_iid,outer_id,price,num");
				req.setPageNo(page);// 查询结果分页返回，每页返回的个数最大200个，默认第1页
				req.setPageSize((long) 200);// 查询结果分页返回，每页返回的个数最大200个，默认每页5个
				// for_shelved ----"仓库中"
				// sold_out -----"已售罄"
				if (type == 2) {
					req.setBanner("for_shelved");
				} else if (type == 3) {
					req.setBanner("sold_out");
				}
				ItemsInventoryGetResponse response = client.execute(req, token);// 执行命令
				JSONObject body = JSONObject.fromObject(response.getBody());
				saveJobFromLog(startTime, shopName, "taobao.items.inventory.get", body.toString(), JSON.toJSONString(req));
				JSONObject error_response = (JSONObject) body.get("error_response");// 这个其实是错误节点
				if (error_response != null) {
					return null;
				}
				JSONObject items_inventory_get_response = (JSONObject) body.get("items_inventory_get_response");
				JSONObject items = (JSONObject) items_inventory_get_response.get("items");
				if (items == null) {
					break;
				} else {
					itemArray.addAll((JSONArray) items.get("item"));
				}
				page++;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return itemArray;
	}

	/**
	 * Mirrors itemsOnsale: pages of 200 from page 1, flattened until a page lacks an items node,
	 * with one log row per page under the tabletype.
	 */
	@Override
	@SuppressWarnings({ "rawtypes" })
	public JSONArray ali_itemsOnsale(TableTypeList platformShop) {
		String url = platformShop.getUrl();
		String appkey = platformShop.getAppkey();
		String secret = platformShop.getSecret();
		String token = platformShop.getToken();
		String shopName = platformShop.getTabletype();
		TaobaoClient client = new DefaultTaobaoClient(url, appkey, secret);
		JSONArray itemArray = new JSONArray();
		long page = 1;
		try {
			while (true) {
				String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
				ItemsOnsaleGetRequest req = new ItemsOnsaleGetRequest();
				req.setFields("num_iid,outer_id,price,num,sold_quantity");// 商品列表里显示的字段
				req.setPageNo(page);// 查询结果分页返回，每页返回的个数最大200个，默认第1页
				req.setPageSize((long) 200);// 查询结果分页返回，每页返回的个数最大200个，默认每页5个
				ItemsOnsaleGetResponse response = client.execute(req, token);// 执行命令
				JSONObject body = JSONObject.fromObject(response.getBody());
				saveJobFromLog(startTime, shopName, "taobao.items.onsale.get", body.toString(), JSON.toJSONString(req));
				JSONObject error_response = (JSONObject) body.get("error_response");// 这个其实是错误节点
				if (error_response != null) {
					return null;
				}
				JSONObject items_onsale_get_response = (JSONObject) body.get("items_onsale_get_response");
				JSONObject items = (JSONObject) items_onsale_get_response.get("items");
				if (items == null) {
					break;
				} else {
					itemArray.addAll((JSONArray) items.get("item"));
				}
				page++;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return itemArray;
	}

	/**
	 * Mirrors itemsSearchProduct, including the keyword-or-category guard and the paging until a
	 * page has no products node; a failure on any page returns null.
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public JSONArray ali_itemsSearchProduct(TableTypeList platformShop, String q, long cid) {
		if ((q == null || "".equals(q.trim())) && cid == 0L) {
			return null;
		}
		String url = platformShop.getUrl();
		String appkey = platformShop.getAppkey();
		String secret = platformShop.getSecret();
		String token = platformShop.getToken();
		String shopName = platformShop.getTabletype();
		TaobaoClient client = new DefaultTaobaoClient(url, appkey, secret);
		JSONArray itemArray = new JSONArray();
		long page = 1;
		try {
			while (true) {
				String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
				ProductsSearchRequest req = new ProductsSearchRequest();
				req.setFields("product_id,name,pic_url,cid,props,price,tsc");
				req.setPageNo(page);
				req.setPageSize((long) 200);// 最多是200
				if (cid != 0L) {
					req.setCid(cid);
				}
				if (q != null && !"".equals(q)) {
					req.setQ(q);
				}
				ProductsSearchResponse response = client.execute(req, token);
				JSONObject body = JSONObject.fromObject(response.getBody());
				saveJobFromLog(startTime, shopName, "taobao.products.search", body.toString(), JSON.toJSONString(req));
				JSONObject error_response = (JSONObject) body.get("error_response");// 这个其实是错误节点
				if (error_response != null) {
					return null;
				}
				JSONObject items_onsale_get_response = (JSONObject) body.get("products_search_response");
				JSONObject items = (JSONObject) items_onsale_get_response.get("products");
				if (items == null) {
					break;
				} else {
					itemArray.addAll((JSONArray) items.get("product"));
				}
				page++;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return itemArray;
	}

	/**
	 * Mirrors itemsSellerGet: no zero check on num_iid, and the item node is returned directly, or
	 * null on an error node, missing node or exception.
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public JSONObject ali_itemsSellerGet(TableTypeList platformShop, long num_iid) {
		String url = platformShop.getUrl();
		String appkey = platformShop.getAppkey();
		String secret = platformShop.getSecret();
		String token = platformShop.getToken();
		String shopName = platformShop.getTabletype();
		TaobaoClient client = new DefaultTaobaoClient(url, appkey, secret);
		ItemSellerGetRequest req = new ItemSellerGetRequest();
		req.setFields("num_iid,title,outer_id");
		req.setNumIid(num_iid);
		try {
			String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
			ItemSellerGetResponse response = client.execute(req, token);
			JSONObject body = JSONObject.fromObject(response.getBody());
			saveJobFromLog(startTime, shopName, "taobao.item.seller.get", body.toString(), JSON.toJSONString(req));
			JSONObject error_response = (JSONObject) body.get("error_response");
			if (error_response != null) {// 失败不返回code的
				return null;
			}
			JSONObject item_seller_get_response = (JSONObject) body.get("item_seller_get_response");
			JSONObject item = (JSONObject) item_seller_get_response.get("item");
			return item;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Same request building as skusQuantityUpdate, with the request type fixed at 1 and the
	 * caller's type choosing the sku-id or outer-id setter. The failure text differs in two
	 * places: when the tabletype check for "TS" holds, the whole error node follows the prefix
	 * instead of its zh_desc, and a code node inside the success response returns only the sub_msg
	 * text.
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public String ali_skusQuantityUpdate(TableTypeList platformShop, long num_iid, String outerId, int type) {
		String url = platformShop.getUrl();
		String appkey = platformShop.getAppkey();
		String secret = platformShop.getSecret();
		String token = platformShop.getToken();
		String shopName = platformShop.getTabletype();
		TaobaoClient client = new DefaultTaobaoClient(url, appkey, secret);
		SkusQuantityUpdateRequest req = new SkusQuantityUpdateRequest();
		req.setNumIid(num_iid);
		req.setType((long) 1);
		if (type == 1) {
			req.setSkuidQuantities(outerId);
		} else {
			req.setOuteridQuantities(outerId);
		}
		try {
			String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
			SkusQuantityUpdateResponse response = client.execute(req, token);
			JSONObject body = JSONObject.fromObject(response.getBody());
			saveJobFromLog(startTime, shopName, "taobao.skus.quantity.update", body.toString(), JSON.toJSONString(req));
			JSONObject error_response = (JSONObject) body.get("error_response");
			if (error_response != null) {// 失败不返回code的
				// Decided by StringUtil.isThisStr on the tabletype and "TS"; when it holds, the
				// full error node's JSON text follows "error999".
				if (StringUtil.isThisStr(platformShop.getTabletype(), "TS")) {
					return "error999" + error_response;
				}
				// For every other tabletype only the zh_desc field of the error node follows the
				// prefix, as in skusQuantityUpdate.
				return "error999" + error_response.getString("zh_desc");
			}
			JSONObject skus_quantity_update_response = (JSONObject) body.get("skus_quantity_update_response");
			JSONObject code = (JSONObject) skus_quantity_update_response.get("code");// 这个其实是错误节点
			if (code != null) {// 失败返回错误代码【和上面那个错误节点一样】
				JSONObject sub_msg = (JSONObject) skus_quantity_update_response.get("sub_msg");
				// This branch returns sub_msg's text with no "error999" prefix, so a caller
				// testing the prefix treats it the same as the success text.
				return sub_msg + "";
			}
			// Success returns the response node as JSON text, the same form as skusQuantityUpdate.
			return skus_quantity_update_response + "";// 成功
		} catch (Exception e) {
			e.printStackTrace();
			// Exceptions still produce the prefixed form with the exception message appended.
			return "error999" + e.getMessage();
		}
	}

	// 根据 num_iid 与 skuId 返回商品与分销商商品关系数据列表
	@Override
	@SuppressWarnings("rawtypes")
	public JSONArray ali_scitemMapQuery(TableTypeList platformShop, long num_iid, long skuId) {
		// Queries the mapping between an item, optionally one of its SKUs, and supply-chain items,
		// returning the sc_item_map array. No log row is written, and no error_response check is
		// made; every failure, including a missing node or an exception, ends in an empty array,
		// never null.
		String url = platformShop.getUrl();
		String appkey = platformShop.getAppkey();
		String secret = platformShop.getSecret();
		String token = platformShop.getToken();
		TaobaoClient client = new DefaultTaobaoClient(url, appkey, secret);
		ScitemMapQueryRequest req = new ScitemMapQueryRequest();
		req.setItemId(num_iid);
		// A skuId of 0 leaves the SKU filter unset, so the query covers the item without naming a
		// SKU.
		if (skuId != 0) {
			req.setSkuId(skuId);
		}
		try {
			ScitemMapQueryResponse response = client.execute(req, token);
			JSONObject body = JSONObject.fromObject(response.getBody());
			JSONObject scitem_map_query_response = (JSONObject) body.get("scitem_map_query_response");
			// A missing scitem_map_query_response or sc_item_maps node throws on the next
			// dereference, and the catch below returns an empty array.
			JSONObject sc_item_maps = (JSONObject) scitem_map_query_response.get("sc_item_maps");
			// When StringUtil.isThisStr matches the node's text against "{}", the node has no
			// content and a fresh empty array is returned before the sc_item_map lookup.
			if (StringUtil.isThisStr(sc_item_maps.toString(), "{}")) {
				return new JSONArray();
			}
			JSONArray sc_item_map = (JSONArray) sc_item_maps.get("sc_item_map");
			// The parsed array is returned as is, so its elements are the mapping objects straight
			// from the response.
			return sc_item_map;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only after an exception, giving the same empty result as the no-mapping case
		// above.
		return new JSONArray();
	}

	/**
	 * Deletes the mapping for one supply-chain item id and reports success as a boolean; no log
	 * row is written. Success is judged by plain substring search on the raw body, not by parsing
	 * it, and any exception yields false.
	 */
	@Override
	public boolean ali_scitemMapDelete(TableTypeList platformShop,long sc_item_id) {
		String url = platformShop.getUrl();
		String appkey = platformShop.getAppkey();
		String secret = platformShop.getSecret();
		String token = platformShop.getToken();
		TaobaoClient client = new DefaultTaobaoClient(url, appkey, secret);
		ScitemMapDeleteRequest req = new ScitemMapDeleteRequest();
		req.setScItemId(sc_item_id);
		try {
			ScitemMapDeleteResponse rsp = client.execute(req, token);
			// True when the body text contains either "module":0 or "module":1; any other body,
			// including one with spaces around the colon, gives false.
			if (rsp.getBody().indexOf("\"module\":0") != -1
					|| rsp.getBody().indexOf("\"module\":1") != -1) {// 删除一条记录成功
				return true;
			} else {// 删除一条记录失败
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

	}

}
