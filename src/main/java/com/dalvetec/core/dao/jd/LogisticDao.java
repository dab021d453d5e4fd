/*
 * Wraps calls to a remote open API made through the JdClient SDK: marking an order as shipped out,
 * getting a waybill number, submitting a waybill, and reading the province, city, county and town
 * area lists. Every API method builds a new DefaultJdClient from the shop's URL, token, app key
 * and secret, fills one SDK request, executes it, and parses the raw message text with fastjson.
 * It then checks for an "error_response" key before reading that method's own response wrapper.
 * The shipping calls record each exchange through saveJobFromLog, with the request as JSON, the
 * raw response body, and start and end times. Methods taking a TaobaoShop return a plain string or
 * null, while those taking a TableTypeList return a Returned carrying success, message and a list
 * or map.
 */
package com.dalvetec.core.dao.jd;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jd.open.api.sdk.DefaultJdClient;
import com.jd.open.api.sdk.JdClient;
import com.jd.open.api.sdk.JdException;
import com.jd.open.api.sdk.request.address.AreasCityGetRequest;
import com.jd.open.api.sdk.request.address.AreasCountyGetRequest;
import com.jd.open.api.sdk.request.address.AreasProvinceGetRequest;
import com.jd.open.api.sdk.request.address.AreasTownGetRequest;
import com.jd.open.api.sdk.request.etms.EtmsWaybillSendRequest;
import com.jd.open.api.sdk.request.etms.EtmsWaybillcodeGetRequest;
import com.jd.open.api.sdk.request.order.OrderSopOutstorageRequest;
import com.jd.open.api.sdk.response.address.AreasCityGetResponse;
import com.jd.open.api.sdk.response.address.AreasCountyGetResponse;
import com.jd.open.api.sdk.response.address.AreasProvinceGetResponse;
import com.jd.open.api.sdk.response.address.AreasTownGetResponse;
import com.jd.open.api.sdk.response.etms.EtmsWaybillSendResponse;
import com.jd.open.api.sdk.response.etms.EtmsWaybillcodeGetResponse;
import com.jd.open.api.sdk.response.order.OrderSopOutstorageResponse;
import com.privevel.model.entity.JdCity;
import com.privevel.model.entity.JdCounty;
import com.privevel.model.entity.JdProvince;
import com.privevel.model.entity.JdTown;
import com.privevel.model.entity.Order;
import com.privevel.model.entity.JobFromLog;
import com.privevel.model.entity.TableTypeList;
import com.privevel.model.entity.TaobaoShop;
import com.privevel.spring.ZDirectServiceManager;
import com.dalvetec.core.inf.jd.ILogisticDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import professor.common.util.DTUtil;
import professor.utils.bean.Returned;

/**
 * Holds no fields, so each call depends only on the shop object passed in and builds its own
 * client.
 */
public class LogisticDao implements ILogisticDao {
	/**
	 * Returns the whole error_response JSON text when the API reports an error, otherwise the
	 * "code" value of order_sop_outstorage_response as text, and null when execute throws
	 * JdException. Callers therefore cannot tell an error from a code just by checking for null.
	 */
	@Override
	public String orderSopOutstorage(TaobaoShop taobaoShop, String orderId, String waybill,String logisticsId) {

		JdClient client = new DefaultJdClient(taobaoShop.getUrl(), taobaoShop.getToken(), taobaoShop.getAppkey(),
				taobaoShop.getSecret());

		String rs = "";

		OrderSopOutstorageRequest request = new OrderSopOutstorageRequest();

		request.setLogisticsId(logisticsId);
		request.setWaybill(waybill);
		request.setOrderId(orderId);

		try {
			// The start time is taken before execute and the end time inside saveJobFromLog, so
			// the logged span covers the remote call.
			String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");

			OrderSopOutstorageResponse response = client.execute(request);

			JSONObject body = JSONObject.parseObject(response.getMsg());
			
			// Logging happens before the error check so that rejected calls are recorded as well.
			saveJobFromLog(startTime, taobaoShop.getShop(), "360buy.order.sop.outstorage", body.toString(), JSON.toJSONString(request));
			
			JSONObject error_response = (JSONObject) body.get("error_response");

			if (error_response != null) {
				return error_response.toString();
			}

			JSONObject order_sop_outstorage_response = (JSONObject) body.get("order_sop_outstorage_response");
			
			// Concatenating with "" turns the value into text; a missing "code" key yields the
			// string "null".
			rs = order_sop_outstorage_response.get("code") + "";

			return rs;

		} catch (JdException e) {
			e.printStackTrace();
		}

		return null;

	}

	/**
	 * Asks for one pre-assigned waybill number under the shop's customer code. Returns the first
	 * deliveryIdList entry when resultInfo code is 100, otherwise the resultInfo message. Returns
	 * null on an error_response or a JdException.
	 */
	@Override
	public String etmsWaybillcode(TaobaoShop taobaoShop) {
		JdClient client = new DefaultJdClient(taobaoShop.getUrl(), taobaoShop.getToken(), taobaoShop.getAppkey(),
				taobaoShop.getSecret());

		String rs = "";

		EtmsWaybillcodeGetRequest request = new EtmsWaybillcodeGetRequest();

		request.setPreNum("1");
		request.setCustomerCode(taobaoShop.getCode());

		try {
			String startTime = DTUtil.fmtLongTime(
					DTUtil.getNowIntTime(),
					"yyyy-MM-dd HH:mm:ss");
			EtmsWaybillcodeGetResponse response = client.execute(request);

			JSONObject body = JSONObject.parseObject(response.getMsg());
			
			saveJobFromLog(startTime, taobaoShop.getShop(), "jingdong.etms.waybillcode.get", body.toString(), JSON.toJSONString(request));

			JSONObject error_response = (JSONObject) body.get("error_response");

			if (error_response != null) {
				return null;
			}

			// The response key must match the spelling the API returns exactly, or the lookup
			// gives null.
			JSONObject jingdong_etms_waybillcode_get_responce = (JSONObject) body
					.get("jingdong_etms_waybillcode_get_responce");

			JSONObject resultInfo = (JSONObject) jingdong_etms_waybillcode_get_responce.get("resultInfo");

			// equals(100) compares against an Integer, so it matches only when fastjson parsed the
			// code as a number. A code sent as the text "100" would take the message branch.
			if(!resultInfo.get("code").equals(100)){
				rs = resultInfo.get("message") + "";
			}else{
			

			JSONArray deliveryIdList = (JSONArray) resultInfo.get("deliveryIdList");

			// Since preNum is "1", only the first id is read.
			rs = deliveryIdList.get(0) + "";
			}
			
			return rs;

		} catch (JdException e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Submits a waybill for an order, using the order's invoice_name as the delivery id. Returns
	 * resultInfo's deliveryId when the code is 100, otherwise its message. Returns null on an
	 * error_response or on any exception, because the catch here is for Exception rather than
	 * JdException.
	 */
	@Override
	public String etmsWaybillSend(TaobaoShop taobaoShop, Order order) {

		JdClient client = new DefaultJdClient(taobaoShop.getUrl(), taobaoShop.getToken(), taobaoShop.getAppkey(),
				taobaoShop.getSecret());

		String rs = "";

		EtmsWaybillSendRequest request = new EtmsWaybillSendRequest();

		request.setDeliveryId(order.getInvoice_name());
		// shop_from 1, 2 and every other value map to three fixed sale-platform codes.
		if(order.getShop_from()==1){
			request.setSalePlat("0030001");
		}else if(order.getShop_from()==2){
			request.setSalePlat("0010002");
		}else{
			request.setSalePlat("0010001");
		}
		request.setCustomerCode(taobaoShop.getCode());
		request.setOrderId(order.getTid());
		// Sender details come from config entries matched by the "erefund%" pattern. A key absent
		// from the map gives null for that sender field.
		Map<String, String> map = ZDirectServiceManager.getGoodsServer()
				.configlist("erefund%");

		String sender_name = map.get("erefund1_receiver");
		String sender_address = map.get("erefund2_adress");
		String sender_mobile = map.get("erefund4_mobile");
		String sender_tel = map.get("erefund3_tel");
		String sender_postcode = map.get("erefund5_postcode");
		request.setSenderName(sender_name);
		request.setSenderAddress(sender_address);
		request.setSenderTel(sender_tel);
		request.setSenderMobile(sender_mobile);
		request.setSenderPostcode(sender_postcode);
		request.setReceiveName(order.getReceiver_name());
		// Joins state, city, district and street address with no separators, so "A", "B", "C", "D"
		// become "ABCD". The parts are also sent separately below, with the street address going
		// into the town field.
		request.setReceiveAddress(order.getReceiver_state() + ""
				+ order.getReceiver_city() + ""
				+ order.getReceiver_district() + order.getReceiver_address());
		request.setProvince(order.getReceiver_state());
		request.setCity(order.getReceiver_city());
		request.setCounty(order.getReceiver_district());
		request.setTown(order.getReceiver_address());
		request.setReceiveTel(order.getReceiver_phone());
		request.setReceiveMobile(order.getReceiver_mobile());
		// A null zip becomes the text "null" through concatenation.
		request.setPostcode(order.getReceiver_zip() + "");
		// Package count, weight and volume are fixed for every call, whatever the order contains.
		request.setPackageCount(1);
		request.setWeight(1.0);
		request.setVloumn(10.0);

		try {
			String startTime = DTUtil.fmtLongTime(
					DTUtil.getNowIntTime(),
					"yyyy-MM-dd HH:mm:ss");
			EtmsWaybillSendResponse response = client.execute(request);

			JSONObject body = JSONObject.parseObject(response.getMsg());
			
			saveJobFromLog(startTime, taobaoShop.getShop(), "jingdong.etms.waybill.send", body.toString(), JSON.toJSONString(request));

			JSONObject error_response = (JSONObject) body.get("error_response");

			if (error_response != null) {
				return null;
			}

			JSONObject jingdong_etms_waybill_send_responce = (JSONObject) body
					.get("jingdong_etms_waybill_send_responce");
			
			JSONObject resultInfo = (JSONObject) jingdong_etms_waybill_send_responce.get("resultInfo");

			if(!resultInfo.get("code").equals(100)){
				rs = resultInfo.get("message") + "";
			}else{
			
			rs = resultInfo.get("deliveryId") + "";
			}

			return rs;

		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * End time is read here, after the response has been parsed, while the caller supplies the
	 * start time. The entry is stored through the log service.
	 */
	void saveJobFromLog(String startTime, String shop, String name,
			String response, String req) {
		JobFromLog jobFromLog = new JobFromLog();
		jobFromLog.setStart_time(startTime);
		jobFromLog.setEnd_time(DTUtil.getTodayString2());
		jobFromLog.setShop(shop);
		jobFromLog.setMethod_name(name);
		jobFromLog.setResult_data(response);
		jobFromLog.setParams(req);
		ZDirectServiceManager.getLogService().jobFromLog_add(jobFromLog);
	}

	/**
	 * Fetches the top-level area list; the request has no parameters. On success the Returned
	 * holds a JdProvince list. On an error_response success is false, and msg is set only when
	 * code, zh_desc and en_desc are all present; otherwise msg stays unset.
	 */
	@Override
	public Returned jd_areasProvinceGet(TableTypeList platformShop) {

		JdClient client = new DefaultJdClient(platformShop.getUrl(),
				platformShop.getToken(), platformShop.getAppkey(),
				platformShop.getSecret());

		Returned result = new Returned();

		boolean isSuccess = false;

		List<JdProvince> jdProvince_list = new ArrayList<JdProvince>();

		AreasProvinceGetRequest request = new AreasProvinceGetRequest();

		try {

			AreasProvinceGetResponse response = client.execute(request);

			JSONObject body = JSONObject.parseObject(response.getMsg());
			JSONObject error_response = (JSONObject) body.get("error_response");

			if (error_response != null) {
				isSuccess = false;
				result.setSuccess(isSuccess);
				if (error_response.containsKey("code")
						&& error_response.containsKey("zh_desc")
						&& error_response.containsKey("en_desc")) {
					// Message format example: code 10 gives
					// "code:10;zh_desc:<text>;en_desc:<text>".
					result.setMsg("code:" + error_response.get("code")
							+ ";zh_desc:" + error_response.get("zh_desc")
							+ ";en_desc:" + error_response.get("en_desc"));
				}
				return result;
			}

			JSONObject jingdong_areas_province_get_responce = (JSONObject) body
					.get("jingdong_areas_province_get_responce");
			
			String code = jingdong_areas_province_get_responce.get("code")
					+ "";

			JSONObject baseAreaServiceResponse = (JSONObject) jingdong_areas_province_get_responce
					.get("baseAreaServiceResponse");
			JSONArray jarray = (JSONArray) baseAreaServiceResponse.get("data");

			// Null elements are skipped. Each field is set only when its key exists, so an absent
			// key leaves the entity's default. An empty data array still yields success with an
			// empty list.
			for (Object object : jarray) {
				JSONObject jo = (JSONObject) object;
				if (jo != null) {
					System.out.println(jo.toString());
					JdProvince jdProvince = new JdProvince();
					if (jo.containsKey("areaId")) {
						jdProvince.setArea_id(jo.getInteger("areaId"));

					}
					if (jo.containsKey("areaName")) {
						jdProvince.setProvince_name(jo.getString("areaName"));
					}
					jdProvince_list.add(jdProvince);
				}

			}

			isSuccess = true;
			result.setSuccess(isSuccess);
			result.setList(jdProvince_list);

			return result;
		} catch (Exception e) {
			e.printStackTrace();
			isSuccess = false;
			result.setSuccess(isSuccess);
			result.setMsg(e.getMessage());
		}

		return result;
	}

	/**
	 * Sends id as parentId, so the result lists the child areas of that area. Each JdCity also
	 * records the parentId the API returns. Error and exception handling match
	 * jd_areasProvinceGet.
	 */
	@Override
	public Returned jd_areasCityGet(TableTypeList platformShop, int id) {
		JdClient client = new DefaultJdClient(platformShop.getUrl(),
				platformShop.getToken(), platformShop.getAppkey(),
				platformShop.getSecret());

		Returned result = new Returned();

		boolean isSuccess = false;

		List<JdCity> jdCity_list = new ArrayList<JdCity>();

		AreasCityGetRequest request = new AreasCityGetRequest();
		request.setParentId(id);

		try {

			AreasCityGetResponse response = client.execute(request);

			JSONObject body = JSONObject.parseObject(response.getMsg());

			JSONObject error_response = (JSONObject) body.get("error_response");

			if (error_response != null) {
				isSuccess = false;
				result.setSuccess(isSuccess);
				if (error_response.containsKey("code")
						&& error_response.containsKey("zh_desc")
						&& error_response.containsKey("en_desc")) {
					result.setMsg("code:" + error_response.get("code")
							+ ";zh_desc:" + error_response.get("zh_desc")
							+ ";en_desc:" + error_response.get("en_desc"));
				}
				return result;
			}

			JSONObject jingdong_areas_city_get_responce = (JSONObject) body
					.get("jingdong_areas_city_get_responce");

			String code = jingdong_areas_city_get_responce.get("code") + "";

			JSONObject baseAreaServiceResponse = (JSONObject) jingdong_areas_city_get_responce
					.get("baseAreaServiceResponse");

			JSONArray jarray = (JSONArray) baseAreaServiceResponse.get("data");

			// Same mapping as the province loop, with parentId copied when present.
			for (Object object : jarray) {
				JSONObject jo = (JSONObject) object;
				if (jo != null) {
					System.out.println(jo.toString());
					JdCity jdCity = new JdCity();
					if (jo.containsKey("areaId")) {
						jdCity.setArea_id(jo.getInteger("areaId"));

					}
					if (jo.containsKey("areaName")) {
						jdCity.setCity_name(jo.getString("areaName"));
					}
					if (jo.containsKey("parentId")) {
						jdCity.setParent_id(jo.getInteger("parentId"));
					}
					jdCity_list.add(jdCity);
				}

			}

			isSuccess = true;
			result.setSuccess(isSuccess);
			result.setList(jdCity_list);

			return result;
		} catch (Exception e) {
			e.printStackTrace();
			isSuccess = false;
			result.setSuccess(isSuccess);
			result.setMsg(e.getMessage());
		}

		return result;
	}

	/**
	 * Same flow as jd_areasCityGet, producing JdCounty entries for the children of the area given
	 * by id.
	 */
	@Override
	public Returned jd_areasCountyGet(TableTypeList platformShop, int id) {
		JdClient client = new DefaultJdClient(platformShop.getUrl(),
				platformShop.getToken(), platformShop.getAppkey(),
				platformShop.getSecret());

		Returned result = new Returned();

		boolean isSuccess = false;

		List<JdCounty> jdCounty_list = new ArrayList<JdCounty>();

		AreasCountyGetRequest request = new AreasCountyGetRequest();
		request.setParentId(id);

		try {

			AreasCountyGetResponse response = client.execute(request);

			JSONObject body = JSONObject.parseObject(response.getMsg());

			JSONObject error_response = (JSONObject) body.get("error_response");

			if (error_response != null) {
				isSuccess = false;
				result.setSuccess(isSuccess);
				if (error_response.containsKey("code")
						&& error_response.containsKey("zh_desc")
						&& error_response.containsKey("en_desc")) {
					result.setMsg("code:" + error_response.get("code")
							+ ";zh_desc:" + error_response.get("zh_desc")
							+ ";en_desc:" + error_response.get("en_desc"));
				}
				return result;
			}

			JSONObject jingdong_areas_county_get_responce = (JSONObject) body
					.get("jingdong_areas_county_get_responce");

			String code = jingdong_areas_county_get_responce.get("code") + "";

			JSONObject baseAreaServiceResponse = (JSONObject) jingdong_areas_county_get_responce
					.get("baseAreaServiceResponse");

			JSONArray jarray = (JSONArray) baseAreaServiceResponse.get("data");

			for (Object object : jarray) {
				JSONObject jo = (JSONObject) object;
				if (jo != null) {
					System.out.println(jo.toString());
					JdCounty jdCounty = new JdCounty();
					if (jo.containsKey("areaId")) {
						jdCounty.setArea_id(jo.getInteger("areaId"));

					}
					if (jo.containsKey("areaName")) {
						jdCounty.setCounty_name(jo.getString("areaName"));
					}
					if (jo.containsKey("parentId")) {
						jdCounty.setParent_id(jo.getInteger("parentId"));
					}
					jdCounty_list.add(jdCounty);
				}

			}

			isSuccess = true;
			result.setSuccess(isSuccess);
			result.setList(jdCounty_list);

			return result;
		} catch (Exception e) {
			e.printStackTrace();
			isSuccess = false;
			result.setSuccess(isSuccess);
			result.setMsg(e.getMessage());
		}

		return result;
	}

	/**
	 * Same flow as jd_areasCityGet, producing JdTown entries for the children of the area given by
	 * id.
	 */
	@Override
	public Returned jd_areasTownGet(TableTypeList platformShop, int id) {
		JdClient client = new DefaultJdClient(platformShop.getUrl(),
				platformShop.getToken(), platformShop.getAppkey(),
				platformShop.getSecret());

		Returned result = new Returned();

		boolean isSuccess = false;

		List<JdTown> jdTown_list = new ArrayList<JdTown>();

		AreasTownGetRequest request = new AreasTownGetRequest();
		request.setParentId(id);

		try {

			AreasTownGetResponse response = client.execute(request);

			JSONObject body = JSONObject.parseObject(response.getMsg());

			JSONObject error_response = (JSONObject) body.get("error_response");

			if (error_response != null) {
				isSuccess = false;
				result.setSuccess(isSuccess);
				if (error_response.containsKey("code")
						&& error_response.containsKey("zh_desc")
						&& error_response.containsKey("en_desc")) {
					result.setMsg("code:" + error_response.get("code")
							+ ";zh_desc:" + error_response.get("zh_desc")
							+ ";en_desc:" + error_response.get("en_desc"));
				}
				return result;
			}

			JSONObject jingdong_areas_town_get_responce = (JSONObject) body
					.get("jingdong_areas_town_get_responce");

			String code = jingdong_areas_town_get_responce.get("code") + "";

			JSONObject baseAreaServiceResponse = (JSONObject) jingdong_areas_town_get_responce
					.get("baseAreaServiceResponse");

			JSONArray jarray = (JSONArray) baseAreaServiceResponse.get("data");

			for (Object object : jarray) {
				JSONObject jo = (JSONObject) object;
				if (jo != null) {
					System.out.println(jo.toString());
					JdTown jdTown = new JdTown();
					if (jo.containsKey("areaId")) {
						jdTown.setArea_id(jo.getInteger("areaId"));

					}
					if (jo.containsKey("areaName")) {
						jdTown.setTown_name(jo.getString("areaName"));
					}
					if (jo.containsKey("parentId")) {
						jdTown.setParent_id(jo.getInteger("parentId"));
					}
					jdTown_list.add(jdTown);
				}

			}

			isSuccess = true;
			result.setSuccess(isSuccess);
			result.setList(jdTown_list);

			return result;
		} catch (Exception e) {
			e.printStackTrace();
			isSuccess = false;
			result.setSuccess(isSuccess);
			result.setMsg(e.getMessage());
		}

		return result;
	}

	/**
	 * Returned-based form of the outstorage call, logged under the shop's tabletype. Success
	 * requires the nested orderSopOutstorageResponse code to be "0". The map collects code,
	 * modified, vender_id and order_id when present.
	 */
	@Override
	public Returned jd_orderSopOutstorage(TableTypeList platformShop,
			String orderId, String waybill, String logisticsId) {
		Returned result = new Returned();
		Map<String, String> resultMap = new HashMap<String, String>();
		boolean isSuccess = false;

		try {
			String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
			String url = platformShop.getUrl();
			String appkey = platformShop.getAppkey();
			String secret = platformShop.getSecret();
			String token = platformShop.getToken();
			// This tabletype value is what appears as the shop in the job log.
			String shop = platformShop.getTabletype();

			

			JdClient client = new DefaultJdClient(url,
					token, appkey,
					secret);

			OrderSopOutstorageRequest request = new OrderSopOutstorageRequest();

			request.setLogisticsId(logisticsId);
			request.setWaybill(waybill);
			request.setOrderId(orderId);

			OrderSopOutstorageResponse response = client.execute(request);

			JSONObject body = JSONObject.parseObject(response.getMsg());
			
			saveJobFromLog(startTime, shop, "360buy.order.sop.outstorage",
					body.toString(), JSON.toJSONString(request));
			

			JSONObject error_response = (JSONObject) body.get("error_response");

			// Unlike the other methods, this branch does not return. Parsing continues, so a body
			// carrying both an error and a response wrapper is still read.
			if (error_response != null) {
				isSuccess = false;
				result.setSuccess(isSuccess);

				if (error_response.containsKey("code")
						&& error_response.containsKey("zh_desc")
						&& error_response.containsKey("en_desc")) {
					result.setMsg("code:" + error_response.get("code")
							+ ";zh_desc:" + error_response.get("zh_desc")
							+ ";en_desc:" + error_response.get("en_desc"));

					// msg2 keeps only the zh_desc text, separate from the combined msg.
					result.setMsg2(error_response.get("zh_desc") + "");
				}
			}

			// Three outcomes: if the wrapper is present it is parsed; if it is absent and there is
			// no error, a data-error message is set; if it is absent with an error, the error
			// message set above stays.
			if (body.containsKey("order_sop_outstorage_response")) {
				JSONObject order_sop_outstorage_response = (JSONObject) body
						.get("order_sop_outstorage_response");

				if (order_sop_outstorage_response
						.containsKey("orderSopOutstorageResponse")) {
					JSONObject orderSopOutstorageResponse = (JSONObject) order_sop_outstorage_response
							.get("orderSopOutstorageResponse");

					if (orderSopOutstorageResponse.containsKey("code")) {
						resultMap.put("code", orderSopOutstorageResponse
								.getString("code"));

						// getString turns a numeric 0 into "0", so either a number or text matches
						// here. Any other code leaves isSuccess false, and msg stays as whatever
						// was set earlier or unset.
						if (orderSopOutstorageResponse.getString("code")
								.equals("0")) {
							isSuccess = true;
							result.setMsg("操作成功");
						}
					}

					if (orderSopOutstorageResponse.containsKey("modified")) {
						resultMap.put("modified",
								orderSopOutstorageResponse
										.getString("modified"));
					}

					if (orderSopOutstorageResponse.containsKey("vender_id")) {
						resultMap.put("vender_id",
								orderSopOutstorageResponse
										.getString("vender_id"));
					}

					if (orderSopOutstorageResponse.containsKey("order_id")) {
						resultMap.put("order_id",
								orderSopOutstorageResponse
										.getString("order_id"));
					}
				} else {
					isSuccess = false;
					result.setMsg("orderSopOutstorageResponse返回数据异常");
				}

			} else if (error_response == null) {
				isSuccess = false;
				result.setMsg("order_sop_outstorage_response返回数据异常");
			}

			// Success is set once here for every path that does not throw.
			result.setSuccess(isSuccess);

		} catch (Exception e) {
			e.printStackTrace();
			isSuccess = false;
			result.setSuccess(isSuccess);

			// The exception message is prefixed with "Exception:" so it can be told apart from API
			// error messages.
			result.setMsg("Exception:" + e.getMessage());
		}

		// The map is attached after the try/catch so it is always present, though it may be empty
		// or only partly filled when an exception occurs.
		result.setMap(resultMap);

		return result;
	}
}
