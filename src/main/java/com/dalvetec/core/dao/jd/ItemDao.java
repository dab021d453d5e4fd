/*
 * Reads ware and SKU data from the JD open platform and sets SKU stock by outer id. Every public
 * method builds a new JdClient from the shop's url, token, appkey and secret, runs one request or
 * a loop of paged requests, records each raw response with the serialized request through
 * saveJobFromLog, and only then checks for error_response. Methods without the jd_ prefix take a
 * TaobaoShop and log under its shop; the jd_ ones take a TableTypeList and log under its table
 * type, otherwise doing the same work. Lookups return null on failure; stock updates return an
 * error999-prefixed string.
 */
package com.dalvetec.core.dao.jd;

import com.jd.open.api.sdk.DefaultJdClient;
import com.jd.open.api.sdk.JdClient;
import com.jd.open.api.sdk.JdException;
import com.jd.open.api.sdk.request.ware.WareDelistingGetRequest;
import com.jd.open.api.sdk.request.ware.WareGetRequest;
import com.jd.open.api.sdk.request.ware.WareListRequest;
import com.jd.open.api.sdk.request.ware.WareListingGetRequest;
import com.jd.open.api.sdk.request.ware.WareSkuStockUpdateRequest;
import com.jd.open.api.sdk.response.ware.WareDelistingGetResponse;
import com.jd.open.api.sdk.response.ware.WareGetResponse;
import com.jd.open.api.sdk.response.ware.WareListResponse;
import com.jd.open.api.sdk.response.ware.WareListingGetResponse;
import com.jd.open.api.sdk.response.ware.WareSkuStockUpdateResponse;
import com.privevel.model.entity.JobFromLog;
import com.privevel.spring.ZDirectServiceManager;
import com.privevel.model.entity.TableTypeList;
import com.privevel.model.entity.TaobaoShop;
import com.dalvetec.core.inf.jd.IItemDao;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import professor.common.util.DTUtil;

/**
 * Has no fields, so instances share no state; the only shared collaborator is the log service
 * reached statically in saveJobFromLog.
 */
public class ItemDao implements IItemDao {

	/**
	 * 获取所有可售商品列表
	 */
	@Override
	public JSONArray wareListingGet(TaobaoShop taobaoShop) {

		// Walks every page of on-sale wares and flattens them into one array of outer_id, num_iid
		// and num objects; returns null if any page reports error_response or the client throws
		// JdException, even when earlier pages succeeded.
		JdClient client = new DefaultJdClient(taobaoShop.getUrl(), taobaoShop.getToken(), taobaoShop.getAppkey(),
				taobaoShop.getSecret());

		JSONArray stockArray = new JSONArray();
		int page = 1;
		try {
			while (true) {
				// Taken before each request, so the log row for this page spans from sending the
				// request to the moment the row is saved.
				String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
				WareListingGetRequest request = new WareListingGetRequest();
				request.setPage(page + "");
				request.setPageSize("100");
				// Five fields are requested, but only item_num, ware_id and stock_num are copied
				// into the result.
				request.setFields("ware_id,item_num,market_price,jd_price,stock_num");
				WareListingGetResponse response = client.execute(request);
				JSONObject body = JSONObject.fromObject(response.getMsg());
				// Logged before the error check, so failed pages are recorded as well as
				// successful ones.
				saveJobFromLog(startTime, taobaoShop.getShop(), "360buy.ware.listing.get", body.toString(),
						com.alibaba.fastjson.JSON.toJSONString(request));
				JSONObject error_response = (JSONObject) body.get("error_response");
				if (error_response != null) {
					return null;
				}
				JSONObject ware_listing_get_response = (JSONObject) body.get("ware_listing_get_response");
				// total is turned into text by concatenation and then parsed; a non-numeric value
				// throws NumberFormatException, which escapes because only JdException is caught.
				int total = Integer.valueOf(ware_listing_get_response.get("total") + "");
				JSONArray ware_infos = ware_listing_get_response.getJSONArray("ware_infos");

				// Renames the platform fields item_num, ware_id and stock_num to outer_id, num_iid
				// and num.
				for (Object object : ware_infos) {
					JSONObject jo = (JSONObject) object;
					JSONObject item = new JSONObject();
					item.put("outer_id", jo.get("item_num"));
					item.put("num_iid", jo.get("ware_id"));
					item.put("num", jo.get("stock_num"));
					stockArray.add(item);
				}

				// Stops once page times 50 reaches total: with total 120, pages 1 and 2 give 50
				// and 100 and continue, page 3 gives 150 and ends, so three requests are made;
				// with total 0 the loop ends after page 1.
				if (page * 50 >= total) {
					break;
				}
				page += 1;
			}
		} catch (JdException e) {
			e.printStackTrace();
			return null;
		}

		return stockArray;
	}

	/**
	 * 获取所有不可售商品列表
	 */
	@Override
	public JSONArray wareDelistingGet(TaobaoShop taobaoShop) {

		// Same paging loop, field mapping and stop rule as wareListingGet, but for off-sale wares,
		// reading ware_delisting_get_response.
		JdClient client = new DefaultJdClient(taobaoShop.getUrl(), taobaoShop.getToken(), taobaoShop.getAppkey(),
				taobaoShop.getSecret());

		JSONArray stockArray = new JSONArray();
		int page = 1;
		try {
			while (true) {
				String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
				WareDelistingGetRequest request = new WareDelistingGetRequest();
				request.setPage(page + "");
				request.setPageSize("100");
				request.setFields("ware_id,item_num,market_price,jd_price,stock_num");
				WareDelistingGetResponse response = client.execute(request);
				JSONObject body = JSONObject.fromObject(response.getMsg());
				saveJobFromLog(startTime, taobaoShop.getShop(), "360buy.ware.delisting.get", body.toString(),
						com.alibaba.fastjson.JSON.toJSONString(request));
				JSONObject error_response = (JSONObject) body.get("error_response");
				// An error on any page drops everything gathered so far and returns null.
				if (error_response != null) {
					return null;
				}
				JSONObject ware_delisting_get_response = (JSONObject) body.get("ware_delisting_get_response");
				int total = Integer.valueOf(ware_delisting_get_response.get("total") + "");
				JSONArray ware_infos = ware_delisting_get_response.getJSONArray("ware_infos");

				for (Object object : ware_infos) {
					JSONObject jo = (JSONObject) object;
					JSONObject item = new JSONObject();
					item.put("outer_id", jo.get("item_num"));
					item.put("num_iid", jo.get("ware_id"));
					item.put("num", jo.get("stock_num"));
					stockArray.add(item);
				}

				// Same 50-per-page stop test: total 50 ends after page 1, total 51 needs page 2.
				if (page * 50 >= total) {
					break;
				}
				page += 1;
			}
		} catch (JdException e) {
			e.printStackTrace();
			return null;
		}

		return stockArray;
	}

	/**
	 * 获取多个商品信息
	 */
	@Override
	public JSONArray wareList(TaobaoShop taobaoShop, String ware_ids) {

		// Fetches the wares named in ware_ids in one request and returns all of their SKU objects,
		// as the platform sent them, in a single flat array.
		JdClient client = new DefaultJdClient(taobaoShop.getUrl(), taobaoShop.getToken(), taobaoShop.getAppkey(),
				taobaoShop.getSecret());
		JSONArray stockArray = new JSONArray();
		try {
			String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
			WareListRequest request = new WareListRequest();
			request.setWareIds(ware_ids);
			// Only skus is requested; the loop below reads nothing else from each ware.
			request.setFields("skus");
			WareListResponse response = client.execute(request);
			JSONObject body = JSONObject.fromObject(response.getMsg());
			saveJobFromLog(startTime, taobaoShop.getShop(), "360buy.wares.list.get", body.toString(),
					com.alibaba.fastjson.JSON.toJSONString(request));
			JSONObject error_response = (JSONObject) body.get("error_response");
			if (error_response != null) {
				return null;
			}
			JSONObject ware_list_response = (JSONObject) body.get("ware_list_response");
			JSONArray wares = ware_list_response.getJSONArray("wares");

			// Flattens the nested skus: two wares with 3 and 2 SKUs yield an array of 5 objects,
			// with no wrapper marking which ware each came from.
			for (Object object : wares) {
				JSONObject jo = (JSONObject) object;
				JSONArray skus = jo.getJSONArray("skus");
				for (Object object2 : skus) {
					JSONObject jo2 = (JSONObject) object2;
					stockArray.add(jo2);
				}
			}

		} catch (JdException e) {
			e.printStackTrace();
			return null;
		}
		return stockArray;
	}

	/**
	 * 获取商品详细信息
	 */
	@Override
	public JSONArray wareGet(TaobaoShop taobaoShop, String ware_id) {

		// Fetches one ware and returns one object per SKU holding only its outer_id; an empty skus
		// list gives an empty array.
		JdClient client = new DefaultJdClient(taobaoShop.getUrl(), taobaoShop.getToken(), taobaoShop.getAppkey(),
				taobaoShop.getSecret());

		JSONArray stockArray = new JSONArray();
		try {

			String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
			WareGetRequest request = new WareGetRequest();
			request.setWareId(ware_id);
			request.setFields("skus");
			WareGetResponse response = client.execute(request);
			JSONObject body = JSONObject.fromObject(response.getMsg());
			saveJobFromLog(startTime, taobaoShop.getShop(), "360buy.ware.get", body.toString(),
					com.alibaba.fastjson.JSON.toJSONString(request));
			JSONObject error_response = (JSONObject) body.get("error_response");
			if (error_response != null) {
				return null;
			}
			// If ware_get_response is absent, the next line throws NullPointerException, which is
			// not caught here.
			JSONObject ware_listing_get_response = (JSONObject) body.get("ware_get_response");
			JSONObject ware = ware_listing_get_response.getJSONObject("ware");
			JSONArray skus = ware.getJSONArray("skus");

			for (Object object : skus) {
				JSONObject jo = (JSONObject) object;
				JSONObject item = new JSONObject();
				item.put("outer_id", jo.get("outer_id"));
				stockArray.add(item);
			}

		} catch (JdException e) {
			e.printStackTrace();
			return null;
		}

		return stockArray;

	}

	/**
	 * 更新sku库存
	 */
	@Override
	public String skuStockUpdate(TaobaoShop taobaoShop, String outer_id, int quantity) {
		// Sets the stock of the SKU with this outer_id to quantity and returns the response
		// section as a string, or an error999-prefixed message on failure.
		JdClient client = new DefaultJdClient(taobaoShop.getUrl(), taobaoShop.getToken(), taobaoShop.getAppkey(),
				taobaoShop.getSecret());

		String rs = "";
		WareSkuStockUpdateRequest request = new WareSkuStockUpdateRequest();
		request.setOuterId(outer_id);
		request.setQuantity(quantity + "");
		try {
			String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
			WareSkuStockUpdateResponse response = client.execute(request);
			JSONObject body = JSONObject.fromObject(response.getMsg());
			saveJobFromLog(startTime, taobaoShop.getShop(), "360buy.sku.stock.update", body.toString(),
					com.alibaba.fastjson.JSON.toJSONString(request));
			JSONObject error_response = (JSONObject) body.get("error_response");
			if (error_response != null) {
				// Failures are reported in-band as the text error999 followed by the platform's
				// zh_desc, or by the exception message below, so callers get a string rather than
				// an exception and must check the prefix.
				return "error999" + error_response.getString("zh_desc");
			}

			JSONObject ware_sku_stock_update_response = (JSONObject) body.get("ware_sku_stock_update_response");
			// Concatenation turns the section into its JSON text, or into "null" if
			// ware_sku_stock_update_response is missing, which does not start with error999.
			rs = ware_sku_stock_update_response + "";

		} catch (JdException e) {
			e.printStackTrace();
			return "error999" + e.getMessage();
		}
		return rs;
	}

	// Records every API request in job_from_log.
	void saveJobFromLog(String startTime, String shop, String logtype, String logtxt, String paramStr) {
		// Stores the caller's start time and the current time as the end time, the response body
		// as result_data and the fastjson-serialized request as params, then hands the row to the
		// log service; callers capture startTime just before their request.
		JobFromLog jobFromLog = new JobFromLog();
		jobFromLog.setStart_time(startTime);
		jobFromLog.setEnd_time(DTUtil.getTodayString2());
		jobFromLog.setShop(shop);
		jobFromLog.setMethod_name(logtype);
		jobFromLog.setResult_data(logtxt);
		jobFromLog.setParams(paramStr);
		ZDirectServiceManager.getLogService().jobFromLog_add(jobFromLog);
	}

	/**
	 * 根据TableTypeList 更新sku库存
	 */
	@Override
	public String jd_skuStockUpdate(TableTypeList platformShop, String outer_id, int quantity) {
		// Same stock update as skuStockUpdate, built from a TableTypeList instead of a TaobaoShop.
		String url = platformShop.getUrl();
		String appkey = platformShop.getAppkey();
		String secret = platformShop.getSecret();
		String token = platformShop.getToken();
		String platformShop_shop = platformShop.getTablecode();
		// The shop name written to the log is the table type; the table code read on the line
		// above is replaced before it is used.
		platformShop_shop = platformShop.getTabletype();

		JdClient client = new DefaultJdClient(url, token, appkey, secret);

		String rs = "";
		WareSkuStockUpdateRequest request = new WareSkuStockUpdateRequest();
		request.setOuterId(outer_id);
		request.setQuantity(quantity + "");
		try {
			String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
			WareSkuStockUpdateResponse response = client.execute(request);
			JSONObject body = JSONObject.fromObject(response.getMsg());

			saveJobFromLog(startTime, platformShop_shop, "360buy.sku.stock.update", body.toString(),
					com.alibaba.fastjson.JSON.toJSONString(request));
			JSONObject error_response = (JSONObject) body.get("error_response");
			if (error_response != null) {
				// Same error999 prefix convention as skuStockUpdate.
				return "error999" + error_response.getString("zh_desc");
			}

			JSONObject ware_sku_stock_update_response = (JSONObject) body.get("ware_sku_stock_update_response");
			rs = ware_sku_stock_update_response + "";

		} catch (JdException e) {
			e.printStackTrace();
			return "error999" + e.getMessage();
		}
		return rs;
	}

	/**
	 * 获取所有不可售商品列表
	 */
	@Override
	public JSONArray jd_wareDelistingGet(TableTypeList platformShop) {

		// Off-sale listing for a TableTypeList: same paging, field mapping and null-on-error
		// behaviour as wareDelistingGet, logged under the table type.
		String url = platformShop.getUrl();
		String appkey = platformShop.getAppkey();
		String secret = platformShop.getSecret();
		String token = platformShop.getToken();
		String platformShop_shop = platformShop.getTablecode();
		platformShop_shop = platformShop.getTabletype();
		JdClient client = new DefaultJdClient(url, token, appkey, secret);

		JSONArray stockArray = new JSONArray();
		int page = 1;
		try {
			while (true) {
				String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
				WareDelistingGetRequest request = new WareDelistingGetRequest();
				request.setPage(page + "");
				request.setPageSize("100");
				request.setFields("ware_id,item_num,market_price,jd_price,stock_num");
				WareDelistingGetResponse response = client.execute(request);
				JSONObject body = JSONObject.fromObject(response.getMsg());

				saveJobFromLog(startTime, platformShop_shop, "360buy.ware.delisting.get", body.toString(),
						com.alibaba.fastjson.JSON.toJSONString(request));
				JSONObject error_response = (JSONObject) body.get("error_response");
				if (error_response != null) {
					return null;
				}
				JSONObject ware_delisting_get_response = (JSONObject) body.get("ware_delisting_get_response");
				int total = Integer.valueOf(ware_delisting_get_response.get("total") + "");
				JSONArray ware_infos = ware_delisting_get_response.getJSONArray("ware_infos");

				for (Object object : ware_infos) {
					JSONObject jo = (JSONObject) object;
					JSONObject item = new JSONObject();
					item.put("outer_id", jo.get("item_num"));
					item.put("num_iid", jo.get("ware_id"));
					item.put("num", jo.get("stock_num"));
					stockArray.add(item);
				}

				// Page 1 covers totals up to 50, page 2 up to 100, and so on.
				if (page * 50 >= total) {
					break;
				}
				page += 1;
			}
		} catch (JdException e) {
			e.printStackTrace();
			return null;
		}

		return stockArray;
	}

	/**
	 * Single-ware SKU lookup for a TableTypeList, returning outer_id-only objects like wareGet.
	 */
	@Override
	public JSONArray jd_wareGet(TableTypeList platformShop, String ware_id) {

		String url = platformShop.getUrl();
		String appkey = platformShop.getAppkey();
		String secret = platformShop.getSecret();
		String token = platformShop.getToken();
		String platformShop_shop = platformShop.getTablecode();
		platformShop_shop = platformShop.getTabletype();

		JdClient client = new DefaultJdClient(url, token, appkey, secret);

		JSONArray stockArray = new JSONArray();
		try {

			String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
			WareGetRequest request = new WareGetRequest();
			request.setWareId(ware_id);
			request.setFields("skus");
			WareGetResponse response = client.execute(request);
			JSONObject body = JSONObject.fromObject(response.getMsg());

			saveJobFromLog(startTime, platformShop_shop, "360buy.ware.get", body.toString(),
					com.alibaba.fastjson.JSON.toJSONString(request));
			JSONObject error_response = (JSONObject) body.get("error_response");
			if (error_response != null) {
				return null;
			}
			// A missing ware_get_response makes the following getJSONObject call throw
			// NullPointerException instead of returning null.
			JSONObject ware_listing_get_response = (JSONObject) body.get("ware_get_response");
			JSONObject ware = ware_listing_get_response.getJSONObject("ware");
			JSONArray skus = ware.getJSONArray("skus");
			for (Object object : skus) {
				JSONObject jo = (JSONObject) object;
				JSONObject item = new JSONObject();
				item.put("outer_id", jo.get("outer_id"));
				stockArray.add(item);
			}

		} catch (JdException e) {
			e.printStackTrace();
			return null;
		}

		return stockArray;

	}

	/**
	 * Multi-ware SKU lookup for a TableTypeList; like wareList, it returns the raw SKU objects of
	 * all requested wares in one flat array.
	 */
	@Override
	public JSONArray jd_wareList(TableTypeList platformShop, String ware_ids) {
		String url = platformShop.getUrl();
		String appkey = platformShop.getAppkey();
		String secret = platformShop.getSecret();
		String token = platformShop.getToken();
		String platformShop_shop = platformShop.getTablecode();
		platformShop_shop = platformShop.getTabletype();

		JdClient client = new DefaultJdClient(url, token, appkey, secret);
		JSONArray stockArray = new JSONArray();
		try {
			String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
			WareListRequest request = new WareListRequest();
			// ware_ids is passed through unchanged as one string; how several ids are joined is up
			// to the caller.
			request.setWareIds(ware_ids);
			request.setFields("skus");
			WareListResponse response = client.execute(request);
			JSONObject body = JSONObject.fromObject(response.getMsg());

			saveJobFromLog(startTime, platformShop_shop, "360buy.wares.list.get", body.toString(),
					com.alibaba.fastjson.JSON.toJSONString(request));
			JSONObject error_response = (JSONObject) body.get("error_response");
			if (error_response != null) {
				return null;
			}
			JSONObject ware_list_response = (JSONObject) body.get("ware_list_response");
			JSONArray wares = ware_list_response.getJSONArray("wares");

			for (Object object : wares) {
				JSONObject jo = (JSONObject) object;
				JSONArray skus = jo.getJSONArray("skus");
				for (Object object2 : skus) {
					JSONObject jo2 = (JSONObject) object2;
					stockArray.add(jo2);
				}
			}

		} catch (JdException e) {
			e.printStackTrace();
			return null;
		}
		return stockArray;

	}

	/**
	 * 获取所有可售商品列表
	 */
	@Override
	public JSONArray jd_wareListingGet(TableTypeList platformShop) {

		// On-sale listing for a TableTypeList, mirroring wareListingGet page for page and logged
		// under the table type.
		String url = platformShop.getUrl();
		String appkey = platformShop.getAppkey();
		String secret = platformShop.getSecret();
		String token = platformShop.getToken();
		String platformShop_shop = platformShop.getTablecode();
		platformShop_shop = platformShop.getTabletype();

		JdClient client = new DefaultJdClient(url, token, appkey, secret);

		JSONArray stockArray = new JSONArray();
		int page = 1;
		try {
			while (true) {
				String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
				WareListingGetRequest request = new WareListingGetRequest();
				request.setPage(page + "");
				request.setPageSize("100");
				request.setFields("ware_id,item_num,market_price,jd_price,stock_num");
				WareListingGetResponse response = client.execute(request);
				JSONObject body = JSONObject.fromObject(response.getMsg());

				// A log row is written for every page, so listing 120 wares writes three rows.
				saveJobFromLog(startTime, platformShop_shop, "360buy.ware.listing.get", body.toString(),
						com.alibaba.fastjson.JSON.toJSONString(request));
				JSONObject error_response = (JSONObject) body.get("error_response");
				if (error_response != null) {
					return null;
				}
				JSONObject ware_listing_get_response = (JSONObject) body.get("ware_listing_get_response");
				int total = Integer.valueOf(ware_listing_get_response.get("total") + "");
				JSONArray ware_infos = ware_listing_get_response.getJSONArray("ware_infos");

				for (Object object : ware_infos) {
					JSONObject jo = (JSONObject) object;
					JSONObject item = new JSONObject();
					item.put("outer_id", jo.get("item_num"));
					item.put("num_iid", jo.get("ware_id"));
					item.put("num", jo.get("stock_num"));
					stockArray.add(item);
				}

				// As in the other paging loops, a total of 0 still costs one request before the
				// loop ends.
				if (page * 50 >= total) {
					break;
				}
				page += 1;
			}
		} catch (JdException e) {
			// A JdException on any page discards the pages already collected.
			e.printStackTrace();
			return null;
		}

		return stockArray;
	}

}
