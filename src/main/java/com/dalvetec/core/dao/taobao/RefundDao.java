/*
 * Fetches seller-side refund records from the Taobao open API and turns them into either
 * OrderRefund entities or NetSaleOut headers with one NetSalesOut line each. Every call builds a
 * new DefaultTaobaoClient from the shop's url, appkey and secret, runs the request with the shop
 * token, and parses the raw body with fastjson. It then logs the request and body through
 * saveJobFromLog before it checks for error_response. The list methods page through
 * taobao.refunds.receive.get, following has_next and gathering every page's refund array before
 * converting any of it. The TaobaoShop variants signal failure with null, the ali_ variants with a
 * Returned flag and message, and parseAliRefundNetTempSale fills in each ali_ record from the
 * shop's address book and the trade's full info.
 */
package com.dalvetec.core.dao.taobao;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.privevel.model.entity.AliLogisticsAddress;
import com.privevel.model.entity.NetSaleOut;
import com.privevel.model.entity.NetSalesOut;
import com.privevel.model.entity.OrderRefund;
import com.privevel.model.entity.JobFromLog;
import com.privevel.spring.ZDirectServiceManager;
import com.privevel.model.entity.TableTypeList;
import com.privevel.model.entity.TaobaoShop;
import com.dalvetec.core.inf.taobao.ILogisticDao;
import com.dalvetec.core.inf.taobao.IRefundDao;
import com.dalvetec.core.inf.taobao.ITradeDao;
import com.dalvetec.spring.ZCacheSyncManager;
import com.taobao.api.ApiException;
import com.taobao.api.DefaultTaobaoClient;
import com.taobao.api.TaobaoClient;
import com.taobao.api.request.RefundGetRequest;
import com.taobao.api.request.RefundsReceiveGetRequest;
import com.taobao.api.response.RefundGetResponse;
import com.taobao.api.response.RefundsReceiveGetResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import professor.common.func.CheckFunc;
import professor.common.util.DTUtil;
import professor.utils.bean.Returned;
import professor.utils.comet.SingtonTrackMsg;
import professor.utils.comet.TrackMsg;
import professor.utils.math.MathPrecise;

/**
 * Holds no fields; each method creates its own client, request and date format objects, so calls
 * share nothing but the log service and the cached DAOs.
 */
public class RefundDao implements IRefundDao {

	/**
	 * Returns every refund modified between stime and etime, both in "yyyy-MM-dd HH:mm:ss" form.
	 * It returns null if a date fails to parse, the API throws, or any page carries
	 * error_response, and pages already fetched are then dropped. No matches gives an empty list.
	 */
	@Override
	public List<OrderRefund> refundsReceiveGet(TaobaoShop taobaoShop,String stime,String etime){
		TaobaoClient client=new DefaultTaobaoClient(taobaoShop.getUrl(), taobaoShop.getAppkey(), taobaoShop.getSecret());	
		List<OrderRefund> ordersRefunds = new ArrayList<OrderRefund>();
		RefundsReceiveGetRequest req;
		JSONArray refundArray = new JSONArray();
		// Pages are numbered from 1; the loop moves on one page at a time while has_next is true.
		long page = 1;
		try 
		{
	    	while(true)
	    	{
	    	    // Taken before the call so the log row spans the request; the end time is stamped
	    	    // inside saveJobFromLog.
	    	    String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
		        req = new RefundsReceiveGetRequest();
		        req.setFields("refund_id,tid,oid,total_fee,buyer_nick,seller_nick,created,modified,order_status,status,good_status,has_good_return,refund_fee,payment,reason,title,num,company_name,sid,refund_phase,refund_version,sku,attribute,outer_id");
		        // Built on every pass; a malformed stime or etime throws ParseException, which is
		        // handled below as a null result.
		        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
				req.setStartModified(sdf.parse(stime));
				req.setEndModified(sdf.parse(etime));
				req.setPageNo(page);
				// The loop has no other exit than has_next, so the response must report that flag.
				req.setUseHasNext(true);
				RefundsReceiveGetResponse response = client.execute(req, taobaoShop.getToken());
				JSONObject body = JSONObject.parseObject(response.getBody());
				// Logged before the error check so failed responses are recorded as well.
				this.saveJobFromLog(startTime, taobaoShop.getShop(), "taobao.refunds.receive.get", body.toString(), JSON.toJSONString(req));
		    	JSONObject error_response = (JSONObject)body.get("error_response");
		    	if(error_response!=null)	
		    	{
		    		return(null);
		    	}	
				JSONObject refunds_receive_get_response = (JSONObject) body.get("refunds_receive_get_response");
				JSONObject refunds= (JSONObject) refunds_receive_get_response.get("refunds");
				// The cast unboxes the value directly, so the response must contain has_next.
				boolean has_next=(boolean) refunds_receive_get_response.get("has_next");
                // A page with no refunds object adds nothing, but paging still follows has_next.
                if(refunds!=null)
                    refundArray.addAll((JSONArray)refunds.get("refund"));
				if(!has_next)
					break;
				else
					page = page + 1;
	    	}
		}
		catch (ParseException e)
		{
			e.printStackTrace();
			SingtonTrackMsg.INSTANCE.setTrackMsg(new TrackMsg(true, true,e.getMessage()));
			return (null);
		} 
		catch (ApiException e) 
		{
			e.printStackTrace();
			SingtonTrackMsg.INSTANCE.setTrackMsg(new TrackMsg(true, true,e.getMessage()));
			return (null);
		}    
    	// Conversion waits until every page is in, so an error on a later page returns null rather
    	// than a partial list.
    	for(Object obj:refundArray)
    	{
			OrderRefund orderRefund = JSON.toJavaObject((JSON) obj, OrderRefund.class);
			ordersRefunds.add(orderRefund);
		}
		return(ordersRefunds);
	}
	   
	/**
	 * Pages exactly like refundsReceiveGet but asks for a different field set: it adds desc and
	 * leaves out num, refund_version, sku, attribute and outer_id, so those stay unset on the
	 * returned OrderRefund objects.
	 */
	@Override
	public List<OrderRefund> refundsReceiveGetByTaobaoRefund(TaobaoShop taobaoShop,String stime,String etime){
		TaobaoClient client=new DefaultTaobaoClient(taobaoShop.getUrl(), taobaoShop.getAppkey(), taobaoShop.getSecret());	
		List<OrderRefund> taobaoRefundList = new ArrayList<OrderRefund>();
        JSONArray refundArray = new JSONArray();
		RefundsReceiveGetRequest req;
		long page = 1;
		try 
		{
	    	while(true)
	    	{
	    	    String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
		        req = new RefundsReceiveGetRequest();
		        req.setFields("refund_id, tid, title, buyer_nick, seller_nick, total_fee, status, created, refund_fee, oid, good_status, company_name, sid, payment, reason, desc, has_good_return, modified, order_status,refund_phase");
		        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
				req.setStartModified(sdf.parse(stime));
				req.setEndModified(sdf.parse(etime));
				req.setPageNo(page);
				req.setUseHasNext(true);
				RefundsReceiveGetResponse response = client.execute(req, taobaoShop.getToken());
				JSONObject body = JSONObject.parseObject(response.getBody());
				this.saveJobFromLog(startTime, taobaoShop.getShop(), "taobao.refunds.receive.get", body.toString(), JSON.toJSONString(req));
		    	JSONObject error_response = (JSONObject)body.get("error_response");
		    	if(error_response!=null)	
		    	{
		    		return(null);
		    	}	
				JSONObject refunds_receive_get_response = (JSONObject) body.get("refunds_receive_get_response");
				JSONObject refunds= (JSONObject) refunds_receive_get_response.get("refunds");
				boolean has_next=(boolean) refunds_receive_get_response.get("has_next");
                if(refunds!=null)
                    refundArray.addAll((JSONArray)refunds.get("refund"));
				if(!has_next)
					break;
				else
					page = page + 1;
	    	}
		}
		catch (ParseException e)
		{
			e.printStackTrace();
			SingtonTrackMsg.INSTANCE.setTrackMsg(new TrackMsg(true, true,e.getMessage()));
			return (null);
		} 
		catch (ApiException e) 
		{
			e.printStackTrace();
			SingtonTrackMsg.INSTANCE.setTrackMsg(new TrackMsg(true, true,e.getMessage()));
			return (null);
		}    
    	for(Object obj:refundArray)
    	{
			OrderRefund taobaoRefund = JSON.toJavaObject((JSON) obj, OrderRefund.class);
			taobaoRefundList.add(taobaoRefund);
		}
		return(taobaoRefundList);
	}
	 	
	
	/**
	 * Loads one refund by id, returning null when the API answers with error_response or throws
	 * ApiException. A refund_id that is not a number makes Long.valueOf throw
	 * NumberFormatException, which is not caught here and reaches the caller.
	 */
	@Override
	public OrderRefund refundsGet(TaobaoShop taobaoShop, String refund_id) {
		TaobaoClient client=new DefaultTaobaoClient(taobaoShop.getUrl(), taobaoShop.getAppkey(), taobaoShop.getSecret());
		RefundGetRequest req;
		OrderRefund orderRefund = null;
		try 
		{
		    String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
			req = new RefundGetRequest();
			req.setFields("refund_id, alipay_no, tid, oid, buyer_nick, seller_nick, total_fee, status, created, refund_fee, good_status, has_good_return, payment, reason, desc, num_iid, title, price, num, good_return_time, company_name, sid, address, shipping_type, refund_remind_timeout, refund_phase, refund_version, operation_contraint, attribute, outer_id, sku");
			req.setRefundId(Long.valueOf(refund_id));
			RefundGetResponse response = client.execute(req, taobaoShop.getToken());
			JSONObject body = JSONObject.parseObject(response.getBody());
			this.saveJobFromLog(startTime, taobaoShop.getShop(), "taobao.refund.get", body.toString(), JSON.toJSONString(req));
	    	JSONObject error_response = (JSONObject)body.get("error_response");
	    	if(error_response!=null)	
	    	{
                return null;
	    	}	
	    	JSONObject RefundGetResponse = (JSONObject) body.get("refund_get_response");
    		JSONObject refund= (JSONObject) RefundGetResponse.get("refund");	   	
	    	orderRefund = JSON.toJavaObject(refund, OrderRefund.class);
		} 
		catch (ApiException e) 
		{
			e.printStackTrace();
			SingtonTrackMsg.INSTANCE.setTrackMsg(new TrackMsg(true, true,e.getMessage()));
			return null;
		}    
		return(orderRefund);
	}
	/**
	 * Writes one JobFromLog row per API call: the caller's start time, an end time taken now, the
	 * shop, the API method name, the raw response body and the request serialized to JSON.
	 */
	void saveJobFromLog(String startTime, String shop, String name, String response, String req)
	{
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
	 * Loads one refund and maps it to a NetSaleOut through parseAliRefundNetTempSale. Success is
	 * reported only when the refund object is present. API errors, a missing refund and any
	 * exception each come back as an unsuccessful Returned.
	 */
	@Override
	public Returned ali_RefundGet(TableTypeList platformShop,String refundId) {
		Returned result = new Returned();
		RefundGetRequest req;
		boolean isSuccess = false;
		try {
			String url = platformShop.getUrl();		      // 接口地址 
			String appkey = platformShop.getAppkey();	  // app key
			String secret = platformShop.getSecret(); 	  // secret
			String token =  platformShop.getToken(); 			  // session key
			// The tabletype value serves as the shop name in the log, and the mapper also copies
			// it onto the record.
			String platformShop_shop = platformShop.getTabletype();
			TaobaoClient client=new DefaultTaobaoClient(url, appkey, secret);
			String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
			req = new RefundGetRequest();
			req.setFields("refund_id, alipay_no, tid, oid, buyer_nick, seller_nick, total_fee, status, created,"
					+ "modified, refund_fee, good_status,order_status, has_good_return, payment, reason, desc, num_iid, title,"
                    + " price, num, good_return_time, company_name, sid, address, shipping_type, "
                    + "refund_remind_timeout, refund_phase, refund_version, operation_contraint, attribute, outer_id, sku");
		    req.setRefundId(Long.valueOf(refundId));
			RefundGetResponse response = client.execute(req, token);
			JSONObject body = JSONObject.parseObject(response.getBody());
			this.saveJobFromLog(startTime, platformShop_shop, "taobao.refund.get", body.toString(), JSON.toJSONString(req));
	    	JSONObject error_response = (JSONObject)body.get("error_response");
	    	if(error_response!=null)	
	    	{
	    		isSuccess = false;
	    		result.setSuccess(isSuccess);
	    		// The message is set only when all four error keys are present; otherwise the
	    		// result carries the failure flag with no message from this method.
	    		if(error_response.containsKey("code") && error_response.containsKey("msg") 
	    				&& error_response.containsKey("sub_code") && error_response.containsKey("sub_msg"))
	    		    result.setMsg("code:"+error_response.get("code")+";msg:"+error_response.get("msg")
	    		    +";sub_code:"+error_response.get("sub_code")+";sub_msg:"+error_response.get("sub_msg"));
	    		return(result);
	    	}	
	    	JSONObject RefundGetResponse = (JSONObject) body.get("refund_get_response");
    		JSONObject json= (JSONObject) RefundGetResponse.get("refund");	 
			// A response without a refund object counts as a failure, with a message saying the
			// returned object is empty.
			if(json!=null)
			{
				NetSaleOut netTempSale = new NetSaleOut();
				parseAliRefundNetTempSale(platformShop, json, netTempSale);
				isSuccess = true;
	    		result.setSuccess(isSuccess);
	    		result.setObject(netTempSale);
			}
	    	else
	    	{
	    		isSuccess = false;
	    		result.setSuccess(isSuccess);
	    		result.setMsg("退货对象为空");
	    	}

		} 
		catch (Exception e) 
		{
			// Catches every Exception, including parse, number-format and cast failures, so the
			// caller always receives a Returned.
			e.printStackTrace();
    		isSuccess = false;
    		result.setSuccess(isSuccess);
    		result.setMsg("Exception:"+e.getMessage());
		}  
		return(result);
	}

	/**
	 * Paged refund search like refundsReceiveGet, but each refund becomes a NetSaleOut and the
	 * outcome is wrapped in Returned. An error on any page discards earlier pages and returns the
	 * error message instead.
	 */
	@Override
	public Returned ali_RefundsReceiveGet(TableTypeList platformShop,String stime,String etime) {
		List<NetSaleOut> net_temp_sales = new ArrayList<NetSaleOut>();
        JSONArray refundsArray = new JSONArray();
		Returned result = new Returned();
		RefundsReceiveGetRequest req;
		long page = 1;
		boolean isSuccess = false;
		try {
			String url = platformShop.getUrl();		      // 接口地址 
			String appkey = platformShop.getAppkey();	  // app key
			String secret = platformShop.getSecret(); 	  // secret
			String token =  platformShop.getToken(); 			  // session key
			String platformShop_shop = platformShop.getTabletype();
			TaobaoClient client=new DefaultTaobaoClient(url, appkey, secret);	
			while(true)
	    	{
	    	    String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
		        req = new RefundsReceiveGetRequest();
		        // This field list has no address, price, num or outer_id, so the mapper's branches
		        // for those keys run only if the response holds them anyway.
		        req.setFields("refund_id, tid, title, buyer_nick, seller_nick, total_fee, status, created, refund_fee, oid, good_status, company_name, sid, payment, reason, desc, has_good_return, modified, order_status,refund_phase");
		        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
				req.setStartModified(sdf.parse(stime));
				req.setEndModified(sdf.parse(etime));
				req.setPageNo(page);
				req.setUseHasNext(true);
				RefundsReceiveGetResponse response = client.execute(req, token);
				JSONObject body = JSONObject.parseObject(response.getBody());
				this.saveJobFromLog(startTime, platformShop_shop, "taobao.refunds.receive.get", body.toString(), JSON.toJSONString(req));
		    	JSONObject error_response = (JSONObject)body.get("error_response");
		    	if(error_response!=null)	
		    	{
		    		isSuccess = false;
		    		result.setSuccess(isSuccess);
		    		if(error_response.containsKey("code") && error_response.containsKey("msg") 
		    				&& error_response.containsKey("sub_code") && error_response.containsKey("sub_msg"))
		    		    result.setMsg("code:"+error_response.get("code")+";msg:"+error_response.get("msg")
		    		    +";sub_code:"+error_response.get("sub_code")+";sub_msg:"+error_response.get("sub_msg"));
		    		return(result);
		    	}	
				JSONObject refunds_receive_get_response = (JSONObject) body.get("refunds_receive_get_response");
				JSONObject refunds= (JSONObject) refunds_receive_get_response.get("refunds");
				boolean has_next=(boolean) refunds_receive_get_response.get("has_next");
                if(refunds!=null)
                	refundsArray.addAll((JSONArray)refunds.get("refund"));
				if(!has_next)
					break;
				else
					page = page + 1;
	    	}
		    // Mapping runs after paging ends. Each refund can trigger further API calls: an
		    // address-book search when it has an address and a full trade lookup when it has a
		    // tid.
		    for(Object obj:refundsArray)
		    {
			    JSONObject jo = (JSONObject) obj;
			    NetSaleOut netTempSale = new NetSaleOut();
			    parseAliRefundNetTempSale(platformShop, jo, netTempSale);
		        net_temp_sales.add(netTempSale);				    
		    }
		    isSuccess = true;
    		result.setSuccess(isSuccess);
    		result.setList(net_temp_sales);

		}
		catch (Exception e) 
		{
			e.printStackTrace();
    		isSuccess = false;
    		result.setSuccess(isSuccess);
    		result.setMsg("Exception:"+e.getMessage());
		}  
		return(result);
	}

	/**
	 * Fills netTempSale from the refund JSON and the shop, then appends exactly one NetSalesOut
	 * line to it. It relies on getNetTempSales_list returning a list it can add to. A null jo
	 * leaves the record untouched.
	 */
	private void parseAliRefundNetTempSale(TableTypeList platformShop, JSONObject jo, NetSaleOut netTempSale) {
		if(jo != null)
		{
			if(platformShop != null) {
				if(CheckFunc.isStr(platformShop.getMallid()))
					netTempSale.setMallid(platformShop.getMallid());
				if(CheckFunc.isStr(platformShop.getTabletype()))
					netTempSale.setTabletype(platformShop.getTabletype());
			}
			if(jo.containsKey("refund_id"))
				netTempSale.setTb_ord_id(jo.getString("refund_id"));
			if(jo.containsKey("refund_id"))
				netTempSale.setReturn_id(jo.getString("tid"));
			if(jo.containsKey("order_status"))
   				netTempSale.setOrder_status(jo.getString("order_status"));
			// Both the header and its line are tagged with the fixed return type "TM".
			netTempSale.setReturntype("TM");
			if(jo.containsKey("reason"))
				netTempSale.setReasontype(jo.getString("reason"));
			if(jo.containsKey("desc"))
				netTempSale.setReturndes(jo.getString("desc"));
			if(jo.containsKey("created"))
				netTempSale.setCreatetime(jo.getString("created"));
			if(jo.containsKey("modified"))
				netTempSale.setModifiedtime(jo.getString("modified"));
			if(jo.containsKey("buyer_nick"))
				netTempSale.setNickname(jo.getString("buyer_nick"));
			// Matches the refund address against the shop's address book by joining province,
			// city, country and addr with no separators and comparing for exact equality. When
			// several entries match, the last one wins. No match leaves the contact fields unset.
			if(jo.containsKey("address"))
			{
				String address = jo.getString("address");
				ILogisticDao tLogisticDao = ZCacheSyncManager.getTLogisticDao();
				Returned returned = tLogisticDao.ali_logisticsAddressSearch(platformShop);
				if(returned.isSuccess()) {
					List<AliLogisticsAddress> list = returned.getList();
					for (AliLogisticsAddress  aliLogisticsAddress: list) {
						String fulladdress = aliLogisticsAddress.getProvince()+aliLogisticsAddress.getCity()+aliLogisticsAddress.getCountry()+aliLogisticsAddress.getAddr();
						if(address.equals(fulladdress)){
							netTempSale.setConsignee(aliLogisticsAddress.getContact_name());
							netTempSale.setMobile(aliLogisticsAddress.getMobile_phone());
							netTempSale.setTelephone(aliLogisticsAddress.getPhone());
							netTempSale.setProvince(aliLogisticsAddress.getProvince());
							netTempSale.setCity(aliLogisticsAddress.getCity());
							netTempSale.setCounty(aliLogisticsAddress.getCountry());
							// The address-book entry is split only into province, city, country
							// and addr, so street is left blank.
							netTempSale.setStreet("");
							netTempSale.setAddress(aliLogisticsAddress.getAddr());
							netTempSale.setPostcode(aliLogisticsAddress.getZip_code());
						}
					}
				}
			}
			if(jo.containsKey("status"))
				netTempSale.setOrderstatusid(jo.getString("status"));
			// The list is captured here because netTempSale is reassigned to the trade record
			// further down. The new line must go to the caller's header, not the trade's.
			List<NetSalesOut> netTempSales_list = netTempSale.getNetTempSales_list();
			NetSalesOut netTempSales = new NetSalesOut();
			// The line's oid and tb_ord_id both take the refund id, not the order line id.
			if(jo.containsKey("refund_id"))
				netTempSales.setOid(jo.getString("refund_id"));
			if(CheckFunc.isStr(platformShop.getMallid()))
				netTempSales.setMallid(platformShop.getMallid());
			if(jo.containsKey("refund_id"))
				netTempSales.setTb_ord_id(jo.getString("refund_id"));
            if(jo.containsKey("outer_id"))
   				netTempSales.setGoo_id(jo.getString("outer_id"));
   			// Without a price, saleprice keeps its default. The trade match below copies the trade
   			// line's price and amount only when saleprice reads zero.
   			if(jo.containsKey("price"))
 				netTempSales.setSaleprice(jo.getDouble("price"));
            else
                System.out.println(jo.getString("refund_id")+"无法获取price字段");
			if(jo.containsKey("tid"))
			{
				ITradeDao tradeDao = ZCacheSyncManager.getTTradeDao();
				// The trade's full info supplies goods ids and real price. If the lookup yields no
				// object, netTempSale becomes null and the matching loop is skipped.
				Returned platform_returned =tradeDao.ali_tradeFullinfoGet(platformShop, jo.getString("tid"));
				netTempSale = (NetSaleOut)platform_returned.getObject();
				if(netTempSale != null)
				for(NetSalesOut netSalesOut:netTempSale.getNetTempSales_list())
	       		{
	            	// Lines are matched on the refund's oid. A match overrides any goo_id taken
	            	// from outer_id with the trade line's value.
	            	if(netSalesOut.getOid().equals(jo.getString("oid")))
	                {
	            	    netTempSales.setGoo_id(netSalesOut.getGoo_id());
	            		netTempSales.setGoodsid(netSalesOut.getGoodsid());
	 					netTempSales.setRealprice(netSalesOut.getRealprice());
	 					netTempSales.setNum_iid(netSalesOut.getNum_iid());
	 					if(netTempSales.getSaleprice() == 0)
	 					{
	 					    netTempSales.setSaleprice(netSalesOut.getSaleprice());
	 					    netTempSales.setSaleamount(netSalesOut.getSaleamount());
	 					}
	                }
	        	}
			}
			netTempSales.setReturntype("TM");
		    if(jo.containsKey("title"))
	            netTempSales.setTitle(jo.getString("title"));
		    if(jo.containsKey("refund_fee"))
  				netTempSales.setRefund_fee(jo.getDouble("refund_fee"));
   			if(jo.containsKey("total_fee"))
 				netTempSales.setTotal_fee(jo.getDouble("total_fee"));
            if(jo.containsKey("company_name"))
 				netTempSales.setLogistics_name(jo.getString("company_name"));
            if(jo.containsKey("sid"))
 				netTempSales.setLogistics_code(jo.getString("sid"));
            if(jo.containsKey("num"))
			{
            	// A quantity of one is used as is, with no estimate.
            	if(jo.getLong("num")==1)
            		netTempSales.setSaleamount(jo.getLong("num"));
			    else
			    {
			    	// 按退款金额占比估算退货数量
    			    double refund_fee = jo.getDouble("refund_fee");
    			    // Example: num 3, refund_fee 20, total_fee 60 gives 20 × 3 / 60 = 1, divided
    			    // to zero decimal places, so one unit is counted as returned.
    			    double total_fee = jo.getDouble("total_fee");
    			    double d = MathPrecise.div(MathPrecise.mul(refund_fee, jo.getLong("num")), total_fee, 0);
    			    long num = (long)d;
    			    // Keeps the estimate between 1 and num. A refund larger than the total is
    			    // capped at num (refund 90 of 60 with num 3 gives 4.5, capped to 3), and a
    			    // zero result becomes 1.
    			    if(num <= jo.getLong("num"))
    			    {
    			    	if(num >0)
    			            netTempSales.setSaleamount(num);
    			    	else
    			    		netTempSales.setSaleamount(1L);
    			    }
    			    else
    			        netTempSales.setSaleamount(jo.getLong("num"));
			    }
			}
			// Added to the list captured earlier, so the line belongs to the caller's header even
			// though netTempSale now points at the trade record.
			netTempSales_list.add(netTempSales);
		}
	}
   
}
