/*
 * Wraps Taobao logistics API calls for shipping orders, re-sending consignments, listing logistics
 * companies and reading the seller's address book. Each call builds a Taobao SDK client from the
 * shop's URL, app key and secret and parses the response body with fastjson. Most calls record a
 * job log entry through saveJobFromLog: it takes the start time captured before the request, the
 * raw response and the serialized request, and it runs before the error check, so failed calls are
 * logged too. The TaobaoShop methods return the is_success text or null. The ali_ methods take a
 * TableTypeList and return a Returned holding a success flag, a message and, where relevant, a
 * list of entities.
 */
package com.dalvetec.core.dao.taobao;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.privevel.model.entity.AliLogisticsAddress;
import com.privevel.model.entity.AliLogisticsCompanies;
import com.privevel.model.entity.JobFromLog;
import com.privevel.spring.ZDirectServiceManager;
import com.privevel.model.entity.TableTypeList;
import com.privevel.model.entity.TaobaoShop;
import com.dalvetec.core.inf.taobao.ILogisticDao;
import com.taobao.api.ApiException;
import com.taobao.api.DefaultTaobaoClient;
import com.taobao.api.TaobaoClient;
import com.taobao.api.request.LogisticsAddressSearchRequest;
import com.taobao.api.request.LogisticsCompaniesGetRequest;
import com.taobao.api.request.LogisticsConsignResendRequest;
import com.taobao.api.request.LogisticsOfflineSendRequest;
import com.taobao.api.response.LogisticsAddressSearchResponse;
import com.taobao.api.response.LogisticsCompaniesGetResponse;
import com.taobao.api.response.LogisticsConsignResendResponse;
import com.taobao.api.response.LogisticsOfflineSendResponse;

import java.util.ArrayList;
import java.util.List;

import professor.common.func.CheckFunc;
import professor.common.util.DTUtil;
import professor.utils.bean.Returned;

/**
 * 物流相关处理
 */
public class LogisticDao implements ILogisticDao {	
	/**
	 * Ships an order without logistics tracking and returns is_success as text, for example
	 * "true"; returns null on error_response or ApiException.
	 */
	@Override
	public String logisticsOfflineSend(TaobaoShop taobaoShop, String tid, String out_sid,
			String company_code) {
		TaobaoClient client=new DefaultTaobaoClient(taobaoShop.getUrl(), taobaoShop.getAppkey(), taobaoShop.getSecret());
		String rs="";
		try {
			// Taken before the request, so the logged start and end times span the whole API call.
			String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");					
			LogisticsOfflineSendRequest req=new LogisticsOfflineSendRequest();
			// Long.valueOf throws NumberFormatException for a non-numeric tid, and only
			// ApiException is caught here, so that exception reaches the caller.
			req.setTid(Long.valueOf(tid));  
			req.setOutSid(out_sid);
		    req.setCompanyCode(company_code);
		    LogisticsOfflineSendResponse response = client.execute(req, taobaoShop.getToken());
		    // The body is logged before error_response is inspected, so failed calls are recorded
		    // as well.
		    JSONObject body = JSONObject.parseObject(response.getBody()); 
		    //响应示例:{"logistics_offline_send_response":
		    // {"shipping":{"is_success":true}}}
		    //错误示例：{“error_response”: {“code”: “27”, “msg”: “Invalid session”}}
		    this.saveJobFromLog(startTime,taobaoShop.getShop(),"taobao.logistics.offline.send",body.toString(),JSON.toJSONString(req));
		    JSONObject error_response = (JSONObject)body.get("error_response"); 
			if (error_response != null) {//接口异常
				return null;
			}else{
				JSONObject logistics_offline_send_response = (JSONObject)body.get("logistics_offline_send_response");
				// A success response without shipping or is_success throws here, and the exception
				// is not caught by this method.
				JSONObject shipping=(JSONObject)logistics_offline_send_response.get("shipping");
		    	rs=shipping.get("is_success").toString();
			}
		} catch (ApiException e) {
			// An SDK-level failure gives null, the same as an API error, so callers cannot tell
			// the two apart.
			e.printStackTrace();
			return null;
		}
		return rs;
	}
	
	/**
	 * Same flow as logisticsOfflineSend, for taobao.logistics.consign.resend: it logs the call and
	 * returns is_success as text, or null on error_response or ApiException.
	 */
	@Override
	public String logisticsConsignResend(TaobaoShop taobaoShop, String tid,
			String out_sid, String company_code) {
		TaobaoClient client=new DefaultTaobaoClient(taobaoShop.getUrl(), taobaoShop.getAppkey(), taobaoShop.getSecret());
		String rs="";
		try {
			String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");					
			LogisticsConsignResendRequest req=new LogisticsConsignResendRequest();
		    req.setTid(Long.valueOf(tid));  
		    req.setOutSid(out_sid);
		    req.setCompanyCode(company_code);
		    LogisticsConsignResendResponse response = client.execute(req, taobaoShop.getToken());
		    JSONObject body = JSONObject.parseObject(response.getBody());  
		    //{"logistics_consign_resend_response":
		    //{"shipping":{"is_success":true}}}
		    //'{“error_response”: {“code”: “27”, “msg”: “Invalid session”}}'
		    this.saveJobFromLog(startTime, taobaoShop.getShop(), "taobao.logistics.consign.resend",body.toString(),JSON.toJSONString(req));
		    JSONObject error_response = (JSONObject)body.get("error_response"); 
			if (error_response != null) {//接口异常
				return null;
			}else{
				JSONObject logistics_consign_resend_response = (JSONObject)body.get("logistics_consign_resend_response");
				JSONObject shipping=(JSONObject)logistics_consign_resend_response.get("shipping");
				rs=shipping.get("is_success").toString();
			}
		} catch (ApiException e) {
			e.printStackTrace();
			return null;
		}
		return rs;
	}
	/**
	 * 接口调用日志
	 */
	void saveJobFromLog(String startTime, String shop, String name,
			String response, String req) {
		// The end time is stamped at logging time, so it marks when the response was parsed, not
		// when the request was sent.
		JobFromLog jobFromLog = new JobFromLog();
		jobFromLog.setStart_time(startTime);
		jobFromLog.setEnd_time(DTUtil.getTodayString2());
		jobFromLog.setShop(shop);
		jobFromLog.setMethod_name(name);
		jobFromLog.setResult_data(response);
		jobFromLog.setParams(req);
		// The log service is looked up on each call rather than held in a field.
		ZDirectServiceManager.getLogService().jobFromLog_add(jobFromLog);
	}
	/**
	 * 物流公司查询（阿里）
	 * @param platformShop
	 * @return Returned
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Returned ali_logisticsCompaniesGet(TableTypeList platformShop) {
		Returned result = new Returned();
		boolean isSuccess = false;
		JSONArray itemArray=new JSONArray();
		List<AliLogisticsCompanies> aliLogisticsCompanies_list=new ArrayList<AliLogisticsCompanies>();
		try {
			//记录接口查询日志到job表
			String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(),"yyyy-MM-dd HH:mm:ss");
				String url = platformShop.getUrl();
				String appkey = platformShop.getAppkey();
				String secret = platformShop.getSecret();
				String token = platformShop.getToken();
				String platformShop_shop = platformShop.getTabletype();
				// All five shop fields, including the token, must pass CheckFunc.isStr, or nothing
				// is sent.
				if (CheckFunc.isStr(url) && CheckFunc.isStr(appkey) && CheckFunc.isStr(secret) && CheckFunc.isStr(token) && CheckFunc.isStr(platformShop_shop)) {
					TaobaoClient client = new DefaultTaobaoClient(url, appkey, secret);
					LogisticsCompaniesGetRequest req=new LogisticsCompaniesGetRequest();
					req.setFields("id,code,name,reg_mail_no");
				    // The request is sent without the session token; the token only takes part in
				    // the completeness check above.
				    LogisticsCompaniesGetResponse response = client.execute(req);
				    JSONObject body = JSONObject.parseObject(response.getBody());  
				    // The shop's tabletype is logged as the shop name.
				    this.saveJobFromLog(startTime, platformShop_shop, "taobao.logistics.companies.get",body.toString(),JSON.toJSONString(req));
				    JSONObject error_response = (JSONObject)body.get("error_response"); 
				    if (error_response != null) {//接口异常
				    	isSuccess = false;
				    	result.setSuccess(isSuccess);	
				    	// The message is set only when code, msg, sub_code and sub_msg are all
				    	// present, for example "code:27;msg:Invalid
				    	// session;sub_code:...;sub_msg:..."; otherwise success is false and no
				    	// message is set.
				    	if(error_response.containsKey("code")&&error_response.containsKey("msg")&&error_response.containsKey("sub_code")&&error_response.containsKey("sub_msg")){
				    		result.setMsg("code:"+error_response.get("code")+";msg:"+error_response.get("msg")+";sub_code:"+error_response.get("sub_code")+";sub_msg:"+error_response.get("sub_msg"));
				    	}
				    	return result;
				    }else{
				    	JSONObject logistics_companies_get_response = (JSONObject)body.get("logistics_companies_get_response");
				    	JSONObject logistics_companies=(JSONObject)logistics_companies_get_response.get("logistics_companies");
				    	// When logistics_companies is absent, the list stays empty but the result
				    	// still reports success.
				    	if (logistics_companies !=null) {
							itemArray.addAll((JSONArray) logistics_companies.get("logistics_company"));
						}
					// Each company object becomes one entity, and a field is copied only when its
					// key is present.
					for (Object object : itemArray) {
						JSONObject json=(JSONObject)object;
						AliLogisticsCompanies aliLogisticsCompanies=null;
						// Null entries in the array are skipped and add nothing to the list.
						if(json!=null){
							aliLogisticsCompanies=new AliLogisticsCompanies();
							if(json.containsKey("id")){
								aliLogisticsCompanies.setLogistics_id(json.getLong("id"));
							}
							if(json.containsKey("code")){
								aliLogisticsCompanies.setCode(json.getString("code"));
							}
							if(json.containsKey("name")){
								aliLogisticsCompanies.setName(json.getString("name"));
							}
							if(json.containsKey("reg_mail_no")){
								aliLogisticsCompanies.setReg_mail_no(json.getString("reg_mail_no"));
							}
							aliLogisticsCompanies_list.add(aliLogisticsCompanies);
						}
					}
				    isSuccess = true;
				    result.setSuccess(isSuccess);	
				    result.setList(aliLogisticsCompanies_list);
				    result.setMsg("操作成功");
				    return result;
				   }
				}
				else{
					// Missing shop data is reported as a failure without calling the API.
					isSuccess = false;	
					result.setSuccess(isSuccess);	
					result.setMsg("商店信息不全");
					return result;
				}
		} catch (Exception e) {
			// Any exception, including an unexpected response shape, becomes success false with
			// "Exception:" plus the exception message.
			e.printStackTrace();
			isSuccess = false;	
			result.setSuccess(isSuccess);	
			result.setMsg("Exception:"+e.getMessage());
		}
		return result;
	}
	/**
	 * 获取卖家地址库信息（阿里）
	 * @param platformShop
	 * @return Returned
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Returned ali_logisticsAddressSearch(TableTypeList platformShop) {
		Returned result = new Returned();
		boolean isSuccess = false;
		List<AliLogisticsAddress> list=new ArrayList<AliLogisticsAddress>();
		try {
			String url = platformShop.getUrl();
			String appkey = platformShop.getAppkey();
			String secret = platformShop.getSecret();
			String token = platformShop.getToken();
			platformShop.getTabletype();
			TaobaoClient client = new DefaultTaobaoClient(url, appkey, secret);
			LogisticsAddressSearchRequest req=new LogisticsAddressSearchRequest();
			// Sent with the session token; the request carries no filters.
			LogisticsAddressSearchResponse response = client.execute(req, token);
			JSONObject body = JSONObject.parseObject(response.getBody());  
		    //{"logistics_address_search_response":{"addresses":
		    //{"address_result":[{...}],"total_item":1},"request_id":"..."}}
		    JSONObject error_response = (JSONObject)body.get("error_response");
		    if (error_response != null) {//接口异常
		    	isSuccess = false;
		    	result.setSuccess(isSuccess);	
		    	// Same error formatting as the company query: a message only when all four error
		    	// keys are present.
		    	if(error_response.containsKey("code")&&error_response.containsKey("msg")&&error_response.containsKey("sub_code")&&error_response.containsKey("sub_msg")){
		    		result.setMsg("code:"+error_response.get("code")+";msg:"+error_response.get("msg")+";sub_code:"+error_response.get("sub_code")+";sub_msg:"+error_response.get("sub_msg"));
		    	}
		    	return result;
		    }else{
		    	JSONObject logistics_address_search_response = (JSONObject)body.get("logistics_address_search_response");
		    	// A success response without addresses or address_result fails in the lines below,
		    	// and the catch turns that into an "Exception:" result.
		    	JSONObject address_result = (JSONObject)logistics_address_search_response.get("addresses");
		    	JSONArray itemArray=(JSONArray)address_result.get("address_result");
		    	// Each address object becomes one entity; keys that are absent leave the entity's
		    	// fields at their defaults.
		    	for (Object object : itemArray) {
		    		JSONObject jo=(JSONObject)object;
		    		AliLogisticsAddress ala=new AliLogisticsAddress();
					if(jo.containsKey("area_id")){
						ala.setArea_id(jo.getLong("area_id"));
					}
					if(jo.containsKey("phone")){
						ala.setPhone(jo.getString("phone"));
					}
					if(jo.containsKey("zip_code")){
						ala.setZip_code(jo.getString("zip_code"));
					}
					if(jo.containsKey("memo")){
						ala.setMemo(jo.getString("memo"));
					}
					if(jo.containsKey("contact_id")){
						ala.setContact_id(jo.getLong("contact_id"));
					}
					if(jo.containsKey("cancel_def")){
						ala.setCancel_def(jo.getBoolean("cancel_def"));
					}
					if(jo.containsKey("get_def")){
						ala.setGet_def(jo.getBoolean("get_def"));
					}
					if(jo.containsKey("addr")){
						ala.setAddr(jo.getString("addr"));
					}
					if(jo.containsKey("city")){
						ala.setCity(jo.getString("city"));
					}
					if(jo.containsKey("country")){
						ala.setCountry(jo.getString("country"));
					}
					if(jo.containsKey("seller_company")){
						ala.setSeller_company(jo.getString("seller_company"));
					}
					if(jo.containsKey("mobile_phone")){
						ala.setMobile_phone(jo.getString("mobile_phone"));
					}
					if(jo.containsKey("contact_name")){
						ala.setContact_name(jo.getString("contact_name"));
					}
					if(jo.containsKey("province")){
						ala.setProvince(jo.getString("province"));
					}
					if(jo.containsKey("send_def")){
						ala.setSend_def(jo.getBoolean("send_def"));
					}
					list.add(ala);
				}
		    	// No message is set on success, only the flag and the list.
		    	isSuccess = true;
		    	result.setSuccess(isSuccess);	
		    	result.setList(list);
		    	return result;
		    }
		} catch (Exception e) {
			e.printStackTrace();
			isSuccess = false;	
			result.setSuccess(isSuccess);	
			result.setMsg("Exception:"+e.getMessage());
		}
		return result;
	}
	
	/**
	 * 无物流订单发货(阿里)
	 * @param platformShop
	 * @return Returned
	 */
	@Override
	public Returned ali_logisticsOfflineSend(TableTypeList platformShop,String tid, String outSid,String companyCode,long is_split,String sub_tid) {
		Returned result = new Returned();
		boolean isSuccess = false;
		String msg="";
		try {
				// tid, outSid and companyCode must all pass CheckFunc.isStr; otherwise success is
				// false with "发货信息不全!" and no request is sent.
				if (CheckFunc.isStr(companyCode)&&CheckFunc.isStr(outSid)&&CheckFunc.isStr(tid)) {
					
				String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
				String url = platformShop.getUrl();
				String appkey = platformShop.getAppkey();
				String secret = platformShop.getSecret();
				String token = platformShop.getToken();
				String platformShop_shop = platformShop.getTabletype();
				TaobaoClient client=new DefaultTaobaoClient(url, appkey, secret);
				LogisticsOfflineSendRequest req=new LogisticsOfflineSendRequest();
				// Whatever non-zero is_split is passed in, for example 2, the request carries
				// is_split 1.
				if(is_split!=0){
					req.setSubTid(sub_tid);//子订单id
					req.setIsSplit(1L);
				}
				req.setTid(Long.valueOf(tid));  //淘宝订单id
				req.setOutSid(outSid);//快递单号
				req.setCompanyCode(companyCode);//物流公司code
				LogisticsOfflineSendResponse response = client.execute(req, token);
				JSONObject body = JSONObject.parseObject(response.getBody()); 
				// A null body gives success false with an empty message.
				if(body!=null){
					//响应示例:{"logistics_offline_send_response":
					// {"shipping":{"is_success":true}}}
					//错误示例：{“error_response”: {“code”: “27”, “msg”: “Invalid session”}}
		System.out.println(" ali_logisticsOfflineSend:platformShop_shop="+platformShop_shop+",body="+body.toString());
				// Logged before the error check, with the shop's tabletype as the shop name.
				this.saveJobFromLog(startTime,platformShop_shop,"taobao.logistics.offline.send",body.toString(),JSON.toJSONString(req));
					   JSONObject error_response = (JSONObject)body.get("error_response"); 
					    if (error_response != null) {//接口异常
					    	isSuccess = false;
					    	result.setSuccess(isSuccess);	
					    	if(error_response.containsKey("code")&&error_response.containsKey("msg")&&error_response.containsKey("sub_code")&&error_response.containsKey("sub_msg")){
					    		result.setMsg("code:"+error_response.get("code")+";msg:"+error_response.get("msg")+";sub_code:"+error_response.get("sub_code")+";sub_msg:"+error_response.get("sub_msg"));
					            // msg2 holds sub_code alone, so callers can branch on the sub-code
					            // without parsing msg.
					            result.setMsg2(String.valueOf(error_response.get("sub_code")));
					    	}
					    	return result;
					    }else{
					    	// Each missing level of the success response gives success false with
					    	// its own message; a present is_success of false gives success false
					    	// with an empty message.
					    	if(body.containsKey("logistics_offline_send_response")){
					    		JSONObject logistics_offline_send_response = (JSONObject)body.get("logistics_offline_send_response");
					    		if(logistics_offline_send_response.containsKey("shipping")){
					    			JSONObject shipping=(JSONObject)logistics_offline_send_response.get("shipping");
					    			// getBoolean reads the flag directly, so "true" or true both
					    			// count as success.
					    			if(shipping.containsKey("is_success")){
					    				isSuccess = shipping.getBoolean("is_success");
					    			}else{
					    				isSuccess = false;
					    				msg = "接口查询异常：不存在is_success";
					    			}
					    		}else{
					    			isSuccess = false;
				    				msg = "接口查询异常：不存在shipping";
					    		}
					    	}else{
					    		isSuccess = false;
	    				msg = "接口查询异常：不存在logistics_offline_send_response";
					    	}
					    }
				}else{
					System.out.println(" ali_logisticsOfflineSend:body为空");
					isSuccess = false;
				}
				
				}
				else{
					isSuccess = false;
					msg = "发货信息不全!";
					System.out.println("发货信息不全!"+"订单id"+tid+",outSid:"+outSid+",companyCode:"+companyCode);
				}
			
			// The error_response branch has already returned, so these two lines set the flag and
			// message for every other path, success or not.
			result.setSuccess(isSuccess);
			result.setMsg(msg);
		} catch (Exception e) {
			// Any exception, including NumberFormatException from a non-numeric tid, becomes
			// success false with "Exception:" plus the exception message.
			e.printStackTrace();
			isSuccess = false;	
			result.setSuccess(isSuccess);	
			result.setMsg("Exception:"+e.getMessage());
		}
		return result;
	}
}
