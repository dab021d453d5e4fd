/*
 * Wraps the Taobao TOP trade APIs for one shop at a time. Every method builds its own
 * DefaultTaobaoClient from the shop's url, appkey and secret, and sends one request type with the
 * shop token. Most methods parse the raw body with fastjson and write it to the job log through
 * saveJobFromLog before checking error_response. The methods taking a TaobaoShop return Order,
 * OrderRefund or String, and signal failure with null, often also posting a TrackMsg. The ali_
 * methods take a TableTypeList and report through a Returned success flag and message. Their trade
 * JSON goes through parseAliNetTempSale, which builds a NetSaleOut with its item lines and one
 * payment record.
 */
package com.dalvetec.core.dao.taobao;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.privevel.model.entity.NetSaleOut;
import com.privevel.model.entity.NetSalePaysItemOut;
import com.privevel.model.entity.NetSalePaysOut;
import com.privevel.model.entity.NetSalesOut;
import com.privevel.model.entity.Order;
import com.privevel.model.entity.OrderRefund;
import com.privevel.model.entity.JobFromLog;
import com.privevel.spring.ZDirectServiceManager;
import com.privevel.model.entity.TableTypeList;
import com.privevel.model.entity.TaobaoShop;
import com.dalvetec.core.inf.taobao.ITradeDao;
import com.taobao.api.ApiException;
import com.taobao.api.DefaultTaobaoClient;
import com.taobao.api.TaobaoClient;
import com.taobao.api.request.RefundGetRequest;
import com.taobao.api.request.TradeAmountGetRequest;
import com.taobao.api.request.TradeFullinfoGetRequest;
import com.taobao.api.request.TradeMemoUpdateRequest;
import com.taobao.api.request.TradeShippingaddressUpdateRequest;
import com.taobao.api.request.TradesSoldGetRequest;
import com.taobao.api.request.TradesSoldIncrementGetRequest;
import com.taobao.api.response.RefundGetResponse;
import com.taobao.api.response.TradeAmountGetResponse;
import com.taobao.api.response.TradeFullinfoGetResponse;
import com.taobao.api.response.TradeMemoUpdateResponse;
import com.taobao.api.response.TradeShippingaddressUpdateResponse;
import com.taobao.api.response.TradesSoldGetResponse;
import com.taobao.api.response.TradesSoldIncrementGetResponse;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import professor.common.func.CheckFunc;
import professor.common.util.DTUtil;
import professor.utils.bean.Returned;
import professor.utils.comet.SingtonTrackMsg;
import professor.utils.comet.TrackMsg;
import professor.utils.lang.StringUtil;
import professor.utils.math.MathPrecise;

/**
 * Declares no fields, so no state carries over between calls; the client, request and date format
 * objects are all created inside each method.
 */
public class TradeDao implements ITradeDao {

	@Override
	public List<Order> tradesSold(TaobaoShop taobaoShop,String stime,String etime,String type) {
		//得到apiUrl, appKey,appSecret
		TaobaoClient client= new DefaultTaobaoClient(taobaoShop.getUrl(), taobaoShop.getAppkey(), taobaoShop.getSecret());
		List<Order> orders = new ArrayList<Order>();
		// Raw trade JSON from all pages accumulates here, so the conversion below runs once over
		// the whole result.
		JSONArray tradeArray = new JSONArray();;
		// TOP page numbers start at 1; the counter advances after every successful response.
		long page = 1;
			try{			
					do{
					// Taken before the request so the log entry spans the whole call;
					// saveJobFromLog adds the end time itself.
					String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
					TradesSoldGetRequest req=new TradesSoldGetRequest();
					StringBuffer sb = new StringBuffer();
					// The fields string decides which keys come back and so which Order properties
					// JSON.toJavaObject can fill. A property missing from this list stays at its
					// default after conversion. The "orders." prefix selects sub-order fields.
					sb.append("seller_nick,pic_path,payment,seller_rate,post_fee,receiver_name,receiver_state,receiver_address,receiver_zip,receiver_mobile,receiver_phone,consign_time,received_payment,shipping_type,adjust_fee,paid_coupon_fee,tid,num,num_iid,status,title,type,price,alipay_no,seller_flag,buyer_nick,discount_fee,point_fee,total_fee,sid,buyer_obtain_point_fee,commission_fee,created,pay_time,modified,end_time,real_point_fee,receiver_city,receiver_district,trade_from");
					sb.append(",orders.oid,orders.num_iid,orders.pic_path,orders.refund_status,orders.outer_iid,orders.status,orders.title,orders.price,orders.num,orders.outer_sku_id,orders.order_from,orders.total_fee,orders.refund_id,orders.end_time,orders.payment,orders.discount_fee,orders.adjust_fee,orders.invoice_no,orders.consign_time,orders.shipping_type,orders.logistics_company");
					req.setFields(sb.toString());
					// Built per page from the same pattern. sdf.parse throws ParseException when
					// stime or etime does not match yyyy-MM-dd HH:mm:ss, which is caught below and
					// turned into null.
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
					req.setPageNo(page);
					// With has_next enabled the response carries a has_next flag, which the loop
					// below relies on to decide whether to fetch another page.
					req.setUseHasNext(true);					
					req.setStartCreated(sdf.parse(stime));
					req.setEndCreated(sdf.parse(etime));
					if(CheckFunc.isStr(type))req.setType(type);
					TradesSoldGetResponse response = client.execute(req,taobaoShop.getToken());
					JSONObject body = JSONObject.parseObject(response.getBody());
					// Logged before error_response is checked, so rejected calls also leave a log
					// row with their body and request JSON.
					saveJobFromLog(startTime,taobaoShop.getShop(),"taobao.trades.sold.get",body.toString(),JSON.toJSONString(req));
					JSONObject error_response= (JSONObject) body.get("error_response");
					// Any API-level error ends the whole download with null; the reason is kept
					// only in the job log, since no TrackMsg is set on this path.
					if (error_response != null) {
						
						return null;
					}
					JSONObject trades_sold_get_response = (JSONObject) body.get("trades_sold_get_response");
					// The trades object is absent when a page holds no trades, so the null check
					// skips adding and only has_next decides whether to continue.
					JSONObject trades = (JSONObject)trades_sold_get_response.get("trades");
					boolean has_next = (boolean)trades_sold_get_response.get("has_next");
					if (trades != null) {
						JSONArray trade = (JSONArray) trades.get("trade");
						tradeArray.addAll(trade);
					}
					page++;
					// Leaves the loop after the page whose has_next is false; the already
					// incremented page counter is not used afterwards.
					if(has_next==false)	break;
					
				}while(true);
				
			
					for(Object o : tradeArray){
					JSONObject json = (JSONObject)o;
					// fastjson maps the JSON keys onto Order properties by name, so each key in
					// the fields list must match an Order property to be kept.
					Order ord = (Order)JSON.toJavaObject(json, Order.class);
					orders.add(ord);	
				}

			}catch(ParseException e){
				e.printStackTrace();
				SingtonTrackMsg.INSTANCE.setTrackMsg(new TrackMsg(true,true,e.getMessage()));
				return null;
			}
			catch (ApiException e){
				e.printStackTrace();
				SingtonTrackMsg.INSTANCE.setTrackMsg(new TrackMsg(true,true,e.getMessage()));
				return null;
			}
		
		return orders;
	}

	/*
	 *下载增量交易
	 */
	@Override
	public List<Order> tradesSoldIncrement(TaobaoShop taobaoShop,String stime,String etime,String type){
		//得到apiUrl, appKey,appSecret
		TaobaoClient client= new DefaultTaobaoClient(taobaoShop.getUrl(), taobaoShop.getAppkey(), taobaoShop.getSecret());
		// Same paging and conversion as tradesSold, but through taobao.trades.sold.increment.get.
		// It filters on modification time rather than creation time, so it picks up trades changed
		// inside the window. The try sits inside the loop, but every catch returns. The loop
		// therefore ends with a list when has_next is false, or with null on an error_response or
		// an exception.
		List<Order> orders = new ArrayList<Order>();
		JSONArray tradeArray = new JSONArray();;
		long page = 1;
		do{
			try{
				String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
				TradesSoldIncrementGetRequest req=new TradesSoldIncrementGetRequest();
				StringBuffer sb = new StringBuffer();
				sb.append("seller_nick,pic_path,payment,seller_rate,post_fee,receiver_name,receiver_state,receiver_address,receiver_zip,receiver_mobile,receiver_phone,consign_time,received_payment,shipping_type,adjust_fee,paid_coupon_fee,tid,num,num_iid,status,title,type,price,alipay_no,seller_flag,buyer_nick,discount_fee,point_fee,total_fee,sid,buyer_obtain_point_fee,commission_fee,created,pay_time,modified,end_time,real_point_fee,receiver_city,receiver_district,trade_from");
				sb.append(",orders.oid,orders.pic_path,orders.num_iid,orders.refund_status,orders.outer_iid,orders.status,orders.title,orders.price,orders.num,orders.outer_sku_id,orders.order_from,orders.total_fee,orders.refund_id,orders.end_time,orders.payment,orders.discount_fee,orders.adjust_fee,orders.invoice_no,orders.consign_time,orders.shipping_type,orders.logistics_company");
				req.setFields(sb.toString());
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
				req.setPageNo(page);
				req.setUseHasNext(true);	
				// The window bounds the modified time of trades, which suits periodic syncing of
				// changes; creation time is not filtered here.
				req.setStartModified(sdf.parse(stime));
				req.setEndModified(sdf.parse(etime));
				if(CheckFunc.isStr(type))req.setType(type);
				TradesSoldIncrementGetResponse response = client.execute(req,taobaoShop.getToken());
				JSONObject body = JSONObject.parseObject(response.getBody());
				saveJobFromLog(startTime,taobaoShop.getShop(),"taobao.trades.sold.increment.get",body.toString(),JSON.toJSONString(req));
				JSONObject error_response= (JSONObject) body.get("error_response");
				if (error_response != null) {
					return null;
				}
				// The increment API wraps its payload under its own root key; reading the
				// tradesSold key here would find nothing.
				JSONObject trades_sold_get_response = (JSONObject) body.get("trades_sold_increment_get_response");
				JSONObject trades = (JSONObject)trades_sold_get_response.get("trades");
				boolean has_next = (boolean)trades_sold_get_response.get("has_next");
				if (trades != null) {
					tradeArray.addAll((JSONArray) trades.get("trade"));
				}
				page++;
				if(has_next==false)	break;
			}
			catch(ParseException e){
				e.printStackTrace();
				SingtonTrackMsg.INSTANCE.setTrackMsg(new TrackMsg(true,true,e.getMessage()));
				return null;
			}
			catch (ApiException e){
				e.printStackTrace();
				SingtonTrackMsg.INSTANCE.setTrackMsg(new TrackMsg(true,true,e.getMessage()));
				return null;
			}
		}while(true);
		// Runs only after the loop breaks on has_next false, so a failing page never yields a
		// partial list.
		for(Object o : tradeArray){
			JSONObject json = (JSONObject)o;
			Order ord = (Order)JSON.toJavaObject(json, Order.class);
			orders.add(ord);	
		}
		return orders;
	}

    /**
     * 获取单笔交易的详细信息。</br>
     * 即调用该接口可获取完整的交易信息 ，包含交易中的商品（主订单）详细信息，也包含对应的子商品（子订单）的详细信息。
     * @param taobaoShop
     * @param tid 交易ID
     * @return
     */
    @Override
    public Order tradeFullinfo(TaobaoShop taobaoShop,String tid){

        //得到apiUrl, appKey,appSecret
        TaobaoClient client= new DefaultTaobaoClient(taobaoShop.getUrl(), taobaoShop.getAppkey(), taobaoShop.getSecret());
        // Starts as null and is replaced only when the response carries no error_response.
        Order orders = null ;
        // The loop body runs once: it either returns null or converts the trade and breaks, so the
        // do/while never repeats.
        do{
            try{
                String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
                TradeFullinfoGetRequest req=new TradeFullinfoGetRequest();
                StringBuffer sb = new StringBuffer();
                // Asks for more trade-level fields than the list downloads, including memos, buyer
                // message, invoice data and omnichannel_param. Only keys that match Order
                // properties survive conversion.
                sb.append("omnichannel_param,seller_nick,pic_path,payment,post_fee,buyer_alipay_no,receiver_name,receiver_state,receiver_address,receiver_zip,receiver_mobile,receiver_phone,consign_time,seller_alipay_no,received_payment,promotion,invoice_kind,tid,num,status,title,type,price,discount_fee,paid_coupon_fee,point_fee,total_fee,sid,created,pay_time,modified,end_time,buyer_message,alipay_no,buyer_memo,seller_memo,seller_flag,invoice_name,invoice_type,buyer_nick,shipping_type,adjust_fee,num_iid,buyer_obtain_point_fee,trade_from,commission_fee,real_point_fee,receiver_city,receiver_district");
                sb.append(",orders.oid,orders.num_iid,orders.pic_path,orders.refund_status,orders.outer_iid,orders.status,orders.title,orders.price,orders.num,orders.outer_sku_id,orders.order_from,orders.total_fee,orders.refund_id,orders.end_time,orders.payment,orders.discount_fee,orders.adjust_fee,orders.invoice_no,orders.consign_time,orders.shipping_type,orders.logistics_company,o2o,o2o_guide_name,o2o_shop_id");
                req.setFields(sb.toString());

                // Long.valueOf throws NumberFormatException for a non-numeric tid. Only
                // ApiException is caught here, so that exception reaches the caller.
                req.setTid(Long.valueOf(tid));
                TradeFullinfoGetResponse response = client.execute(req,taobaoShop.getToken());
                JSONObject body = JSONObject.parseObject(response.getBody());
                saveJobFromLog(startTime,taobaoShop.getShop(),"taobao.trade.fullinfo.get",body.toString(),JSON.toJSONString(req));

                JSONObject error_response= (JSONObject) body.get("error_response");
                if (error_response != null) {
                    return null;
                }
                JSONObject trades_sold_get_response = (JSONObject) body.get("trade_fullinfo_get_response");
                JSONObject trade = (JSONObject)trades_sold_get_response.get("trade");

                // The trade object under trade_fullinfo_get_response becomes the returned Order;
                // its sub-orders map only if Order has a matching property.
                orders = (Order)JSON.toJavaObject(trade, Order.class);
                break;
            }
            catch (ApiException e){
                e.printStackTrace();
                SingtonTrackMsg.INSTANCE.setTrackMsg(new TrackMsg(true,true,e.getMessage()));
                return null;
            }
        }while(true);
        return  orders;
    }

    /**
     * 获取退款信息
     * @param taobaoShop
     * @param refund_id    退款id（refund_id）
     * @return
     */
    @Override
    public OrderRefund tradeGetRefund(TaobaoShop taobaoShop,String refund_id){

        //得到apiUrl, appKey,appSecret
        TaobaoClient client= new DefaultTaobaoClient(taobaoShop.getUrl(), taobaoShop.getAppkey(), taobaoShop.getSecret());
        // A single request with no loop; null is returned on an error_response or an ApiException.
        OrderRefund ordersRefund = null ;
            try{
                String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
                RefundGetRequest req=new RefundGetRequest();
                StringBuffer sb = new StringBuffer();
                sb.append("shipping_type,split_taobao_fee,split_seller_fee,refund_id,tid,oid,alipay_no,total_fee,buyer_nick,seller_nick,created,modified,order_status,status,good_status,has_good_return,refund_fee,payment,reason,desc,title,price,num,good_return_time,company_name,sid,address,num_iid,refund_phase,refund_version,sku,attribute,outer_id,operation_contraint");
                req.setFields(sb.toString());
                // Long.parseLong rejects a non-numeric refund_id with NumberFormatException, which
                // is not caught here and propagates.
                req.setRefundId(Long.parseLong(refund_id));
                RefundGetResponse response = client.execute(req,taobaoShop.getToken());
                JSONObject body = JSONObject.parseObject(response.getBody());
                saveJobFromLog(startTime,taobaoShop.getShop(),"taobao.refunds.receive.get",body.toString(),JSON.toJSONString(req));
                JSONObject error_response= (JSONObject) body.get("error_response");
                if (error_response != null) {
                    return null;
                }

                JSONObject refRsp = (JSONObject) body.get("refund_get_response");
                JSONObject refund = (JSONObject)refRsp.get("refund");
                // toJavaObject is a static method of JSON inherited by JSONArray, so this is the
                // same conversion as JSON.toJavaObject into OrderRefund.
                ordersRefund = (OrderRefund)JSONArray.toJavaObject(refund, OrderRefund.class);
            }
            catch (ApiException e){
                e.printStackTrace();
                SingtonTrackMsg.INSTANCE.setTrackMsg(new TrackMsg(true,true,e.getMessage()));
                return null;
            }
        return  ordersRefund;
    }

    /**
     * 修改交易备注
     * @param taobaoShop
     * @param tid       需要修改的交易编号
     * @param memo      需要修改的交易备注内容
     * @return
     */
    @Override
    public Order tradeMemoUpdate(TaobaoShop taobaoShop,long tid,String memo){
        //得到apiUrl, appKey,appSecret
        TaobaoClient client = new DefaultTaobaoClient(taobaoShop.getUrl(), taobaoShop.getAppkey(), taobaoShop.getSecret());
        // Sends the memo through taobao.trade.memo.update and logs the raw body, but never
        // inspects it. Both the normal path and the ApiException path return null, so callers
        // learn the outcome only from the job log or the TrackMsg. The loop body runs once.
        do {
            try {
                String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
                TradeMemoUpdateRequest req = new TradeMemoUpdateRequest();
                req.setTid(tid);
                req.setMemo(memo);
                TradeMemoUpdateResponse  response = client.execute(req, taobaoShop.getToken());
                JSONObject body = JSONObject.parseObject(response.getBody());
                saveJobFromLog(startTime,taobaoShop.getShop(),"taobao.trade.memo.update",body.toString(),JSON.toJSONString(req));
                return null;
            } catch (ApiException e) {
                e.printStackTrace();
                SingtonTrackMsg.INSTANCE.setTrackMsg(new TrackMsg(true, true, e.getMessage()));
                return null;
            }
        } while (true);
    }
    /**
     * 修改淘宝订单的详细地址
     * @param taobaoShop
     * @param order
     * @return
     */
    @Override
    public String tradeUpdateAddress(TaobaoShop taobaoShop,Order order){

        //得到apiUrl, appKey,appSecret
        TaobaoClient client= new DefaultTaobaoClient(taobaoShop.getUrl(), taobaoShop.getAppkey(), taobaoShop.getSecret());
        // Every receiver field of the request is copied from the matching Order getter, so the
        // Order must carry the full new address, not just the changed parts.
        TradeShippingaddressUpdateRequest req=new TradeShippingaddressUpdateRequest();
        // The tid is parsed outside the try, so a non-numeric value throws NumberFormatException
        // to the caller instead of returning null.
        req.setTid(Long.parseLong(order.getTid()));    //交易编号
        req.setReceiverName(order.getReceiver_name());// 新的收货人姓名
        req.setReceiverPhone(order.getReceiver_phone());//新的收货人电话号码
        req.setReceiverMobile(order.getReceiver_mobile());//新的收货人手机号码
        req.setReceiverState(order.getReceiver_state());//新的收货人省份
        req.setReceiverCity(order.getReceiver_city());//新的收货人城市
        // A null district or zip code is left unset.
        req.setReceiverDistrict(order.getReceiver_district());       //新的收货人地区
        req.setReceiverAddress(order.getReceiver_address());  //新的收货人地址
        req.setReceiverZip(order.getReceiver_zip());     //新的收货人邮编
        TradeShippingaddressUpdateResponse rsp= null;
        try {
            rsp =
                    (TradeShippingaddressUpdateResponse)
                            client.execute(req, taobaoShop.getToken());
            JSONObject body = JSONObject.parseObject(rsp.getBody());
            // An empty start time is logged because this method captures none before the call.
            saveJobFromLog("",taobaoShop.getShop(),"taobao.trade.shippingaddress.update",body.toString(),JSON.toJSONString(req));
            //判断返回结果是错误还是成功
            if(!CheckFunc.isStr(rsp.getErrorCode())){
                return "success";
            }
        } catch (ApiException e) {
            // The ApiException is printed and posted as a TrackMsg, then control reaches the
            // shared null return.
            e.printStackTrace();
            SingtonTrackMsg.INSTANCE.setTrackMsg(new TrackMsg(true,true,e.getMessage()));
        }
        return null;
    }

    /**
     * 获取单笔交易的部分信息  付款金额、交易创建时间等
     * @param taobaoShop
     * @param tid 交易ID
     * @return
     */
    @Override
    public Order tradeAmount(TaobaoShop taobaoShop,long tid){

        // Filled field by field from trade_amount instead of through JSON.toJavaObject, so only
        // the fields set below carry values.
        Order trade = new Order();
        //得到apiUrl, appKey,appSecret
        TaobaoClient client= new DefaultTaobaoClient(taobaoShop.getUrl(), taobaoShop.getAppkey(), taobaoShop.getSecret());
        // Runs once: every path inside the body returns.
        do{
            try{
                String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
                TradeAmountGetRequest req=new TradeAmountGetRequest();
                req.setTid(tid);
                // Only these fields are requested; each one read below must appear in this list,
                // or its lookup returns null and the parse fails.
                req.setFields("tid,alipay_no,created,pay_time,end_time,total_fee,payment,post_fee,cod_fee,commission_fee,buyer_obtain_point_fee");
                TradeAmountGetResponse response = client.execute(req,taobaoShop.getToken());
                JSONObject body = JSONObject.parseObject(response.getBody());
                saveJobFromLog(startTime,taobaoShop.getShop(),"taobao.trade.amount.get",body.toString(),JSON.toJSONString(req));
                JSONObject error_response= (JSONObject) body.get("error_response");
                if (error_response != null) {
                    return null;
                }
                JSONObject trade_amount_get_response = (JSONObject) body.get("trade_amount_get_response");
                JSONObject trade_amount = (JSONObject)trade_amount_get_response.get("trade_amount");
                // A response without trade_amount is treated like an error and yields null.
                if(trade_amount == null){
                    return null;
                }
                trade.setAlipay_no(trade_amount.getString("alipay_no"));
                // Numeric fields arrive as strings and are parsed here. A missing value makes
                // Integer.parseInt throw NumberFormatException or Double.parseDouble throw
                // NullPointerException, and the catch below turns either into null.
                trade.setBuyer_obtain_point_fee(Integer.parseInt(trade_amount.getString("buyer_obtain_point_fee")));
                trade.setCommission_fee(Double.parseDouble(trade_amount.getString("commission_fee")));
                trade.setCreated(trade_amount.getString("created"));
                trade.setEnd_time(trade_amount.getString("end_time"));
                trade.setPay_time(trade_amount.getString("pay_time"));
                trade.setPayment(Double.parseDouble(trade_amount.getString("payment")));
                // post_fee is read as a double and then cast to int, which drops the fraction:
                // "12.80" becomes 12.
                double d = Double.valueOf(trade_amount.getString("post_fee"));
                trade.setPost_fee((int)d);
                trade.setTid(trade_amount.getString("tid"));
                trade.setTotal_fee(Double.parseDouble(trade_amount.getString("total_fee")));
                return trade;
            }
            catch (Exception e){
                e.printStackTrace();
                SingtonTrackMsg.INSTANCE.setTrackMsg(new TrackMsg(true,true,e.getMessage()));
                return null;
            }
        }while(true);
    }

    /**
     * Writes one JobFromLog per API call: the caller's start time, an end time taken now from
     * DTUtil.getTodayString2, the shop, the TOP method name, the raw response body and the request
     * as JSON. Callers invoke it only after execute returns and the body is parsed, so calls that
     * end in ApiException leave no row.
     */
    void saveJobFromLog(String startTime,String shop,String name,String response ,String req){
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
     * 获取单笔交易的详细信息。</br>
     * 即调用该接口可获取完整的交易信息 ，包含交易中的商品（主订单）详细信息，也包含对应的子商品（子订单）的详细信息。
     * @param platformShop
     * @param tid 交易ID
     * @return
     */
    @Override
    public Returned ali_tradeFullinfoGet(TableTypeList platformShop,String tid){

        // Returned reports success, a message and the parsed NetSaleOut; the catch at the end
        // turns any exception into a failed result.
        Returned result = new Returned();
        boolean isSuccess = false;
        try{

            String url = platformShop.getUrl();
            String appkey = platformShop.getAppkey();
            String secret = platformShop.getSecret();
            String token = platformShop.getToken();
            // The tabletype value serves as the shop key in the job log, and parseAliNetTempSale
            // copies it onto the sale.
            String platformShop_shop = platformShop.getTabletype();

            //得到apiUrl, appKey,appSecret
            TaobaoClient client= new DefaultTaobaoClient(url, appkey, secret);


            // Captured once before the retry loop, so every attempt is logged with the same start
            // time.
            String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
            TradeFullinfoGetRequest req=new TradeFullinfoGetRequest();
            StringBuffer sb = new StringBuffer();
            // Unlike tradeFullinfo, receiver_town is requested; parseAliNetTempSale stores it as
            // the street.
            sb.append("omnichannel_param,seller_nick,pic_path,payment,post_fee,buyer_alipay_no,receiver_name,receiver_state,receiver_address,receiver_town,receiver_zip,receiver_mobile,receiver_phone,consign_time,seller_alipay_no,received_payment,promotion,invoice_kind,tid,num,status,title,type,price,discount_fee,paid_coupon_fee,point_fee,total_fee,sid,created,pay_time,modified,end_time,buyer_message,alipay_no,buyer_memo,seller_memo,seller_flag,invoice_name,invoice_type,buyer_nick,shipping_type,adjust_fee,num_iid,buyer_obtain_point_fee,trade_from,commission_fee,real_point_fee,receiver_city,receiver_district");
            // o2o, o2o_guide_name and o2o_shop_id carry no "orders." prefix, so they come back on
            // the trade itself, where parseAliNetTempSale reads them.
            sb.append(",orders.oid,orders.num_iid,orders.pic_path,orders.refund_status,orders.outer_iid,orders.status,orders.title,orders.price,orders.num,orders.outer_sku_id,orders.order_from,orders.total_fee,orders.refund_id,orders.end_time,orders.payment,orders.discount_fee,orders.adjust_fee,orders.invoice_no,orders.consign_time,orders.shipping_type,orders.logistics_company,o2o,o2o_guide_name,o2o_shop_id");
            req.setFields(sb.toString());

            req.setTid(Long.valueOf(tid));
            // Counts retries after an error_response. Trace: attempts one, two and three raise it
            // to 1, 2 and 3; on the fourth error it is 3, so the method gives up after four calls
            // in all. The retries follow each other with no pause.
            int retry=0;
            JSONObject body=null;
            do{
                TradeFullinfoGetResponse response = client.execute(req,token);
                body = JSONObject.parseObject(response.getBody());
                saveJobFromLog(startTime,platformShop_shop,"taobao.trade.fullinfo.get",body.toString(),JSON.toJSONString(req));

                JSONObject error_response= (JSONObject) body.get("error_response");
                if (error_response != null) {
                    if(retry<=2){
                        retry++;
                    }else{
                        isSuccess = false;result.setSuccess(isSuccess);
                        // The message is built only when all four error keys are present;
                        // otherwise the failed Returned carries no message.
                        if(error_response.containsKey("code")&&error_response.containsKey("msg")&&error_response.containsKey("sub_code")&&error_response.containsKey("sub_msg")){
                            result.setMsg("code:"+error_response.get("code")+";msg:"+error_response.get("msg")+";sub_code:"+error_response.get("sub_code")+";sub_msg:"+error_response.get("sub_msg"));
                        }
                        return result;
                    }
                }else{break;}
            }while(true);
            if(body!=null){
                JSONObject trades_sold_get_response = (JSONObject) body.get("trade_fullinfo_get_response");
                JSONObject trade = (JSONObject)trades_sold_get_response.get("trade");
                NetSaleOut net_temp_sale = new NetSaleOut();
                // The "one" mode makes parseAliNetTempSale throw on a NaN or infinite allocated
                // price. That exception lands in the catch below as a failed result.
                parseAliNetTempSale(platformShop,trade,net_temp_sale,"one");
                isSuccess = true;result.setSuccess(isSuccess);result.setObject(net_temp_sale);
                return result;
            }else{
                isSuccess = false;result.setSuccess(isSuccess);result.setMsg("body为空");
                return result;
            }
        }
        catch (Exception e){
            // Any exception, including NumberFormatException from the tid, becomes success false
            // with "Exception:" plus its message; no TrackMsg is posted here.
            isSuccess = false;result.setSuccess(isSuccess);result.setMsg("Exception:"+e.getMessage());
        }
        return result;
    }
    /**
     * 修改交易备注
     * @param platformShop
     * @param tid       需要修改的交易编号
     * @param memo      需要修改的交易备注内容
     * @return
     */
    @Override
    public Returned ali_tradeMemoUpdate(TableTypeList platformShop,String tid,String memo){
        Returned result = new Returned();
        boolean isSuccess = false;
        // Collects tid and modified from the update response and is attached to the result on
        // every path.
        Map<String,String> resultMap = new HashMap<String,String>();
        try{
            String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");

            String url = platformShop.getUrl();
            String appkey = platformShop.getAppkey();
            String secret = platformShop.getSecret();
            String token = platformShop.getToken();
            String platformShop_shop = platformShop.getTabletype();

            //得到apiUrl, appKey,appSecret
            TaobaoClient client= new DefaultTaobaoClient(url, appkey, secret);

            TradeMemoUpdateRequest req = new TradeMemoUpdateRequest();
            req.setTid(Long.valueOf(tid));
            req.setMemo(memo);
            TradeMemoUpdateResponse  response = client.execute(req, token);
            JSONObject body = JSONObject.parseObject(response.getBody());
            saveJobFromLog(startTime,platformShop_shop,"taobao.trade.memo.update",body.toString(),JSON.toJSONString(req));
            // Each level is checked with containsKey, so an error_response or an unexpected shape
            // leaves the map empty rather than failing.
            if(body.containsKey("trade_memo_update_response")){
                JSONObject trade_memo_update_response = (JSONObject)body.get("trade_memo_update_response");
                if(trade_memo_update_response.containsKey("trade")){
                    JSONObject trade = (JSONObject)trade_memo_update_response.get("trade");
                    if(trade.containsKey("tid")){resultMap.put("tid",trade.getString("tid"));}
                    if(trade.containsKey("modified")){resultMap.put("modified",trade.getString("modified"));}
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
            isSuccess = false;result.setSuccess(isSuccess);result.setMsg("Exception:"+e.getMessage());
        }
        // Set after the try, so callers also get the map, possibly empty, when an exception was
        // recorded.
        result.setMap(resultMap);
        return result;
    }
    /**
     * 下载增量交易
     * @param platformShop
     * @param stime
     * @param etime
     * @return
     */
    @Override
    public Returned ali_tradesSoldIncrement(TableTypeList platformShop,String stime,String etime){

        // Collects parsed sales from every day window; it is returned only when all windows finish
        // without error.
        List<NetSaleOut> net_temp_sales = new ArrayList<NetSaleOut>();
        JSONArray tradeArray = new JSONArray();
        Returned result = new Returned();
        boolean isSuccess = false;
        try{
            String url = platformShop.getUrl();
            String appkey = platformShop.getAppkey();
            String secret = platformShop.getSecret();
            String token = platformShop.getToken();
            String platformShop_shop = platformShop.getTabletype();
            //得到apiUrl, appKey,appSecret
            TaobaoClient client= new DefaultTaobaoClient(url, appkey, secret);

            String s_time = "";String e_time = "";
            // Splits the requested range into windows; each map gives a window start under "stemp"
            // and an end under "etemp". This DTUtil comes from a different package than the
            // imported one.
            List<Map<String, String>> list = professor.utils.datetime.DTUtil.dateSplitByDay(stime ,etime);
            for (Map<String, String> m : list) {
                // A window missing either bound, or with a null map, triggers the break below, so
                // later windows are not fetched either.
                if (m != null && CheckFunc.isStr(m.get("stemp") + "") && CheckFunc.isStr(m.get("etemp") + "")) {
                    s_time = m.get("stemp") + "";
                    e_time = m.get("etemp") + "";
                    // Paging restarts at 1 for every window.
                    long page = 1;
                    do{
                        String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
                        TradesSoldIncrementGetRequest req=new TradesSoldIncrementGetRequest();
                        StringBuffer sb = new StringBuffer();
                        sb.append("seller_nick,pic_path,payment,seller_rate,post_fee,receiver_name,receiver_state,receiver_town,receiver_address,receiver_zip,receiver_mobile,receiver_phone,consign_time,received_payment,shipping_type,adjust_fee,paid_coupon_fee,tid,num,num_iid,status,title,type,price,alipay_no,seller_flag,buyer_nick,discount_fee,point_fee,total_fee,sid,buyer_obtain_point_fee,commission_fee,created,pay_time,modified,end_time,real_point_fee,receiver_city,receiver_district,trade_from");
                        sb.append(",orders.oid,orders.pic_path,orders.num_iid,orders.refund_status,orders.outer_iid,orders.status,orders.title,orders.price,orders.num,orders.outer_sku_id,orders.order_from,orders.total_fee,orders.refund_id,orders.end_time,orders.payment,orders.discount_fee,orders.adjust_fee,orders.invoice_no,orders.consign_time,orders.shipping_type,orders.logistics_company");
                        req.setFields(sb.toString());
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                        req.setPageNo(page);
                        req.setUseHasNext(true);
                        req.setStartModified(sdf.parse(s_time));
                        req.setEndModified(sdf.parse(e_time));
                        // The type filter is fixed to "fixed" here, unlike tradesSoldIncrement,
                        // which takes it from the caller.
                        req.setType("fixed");
                        TradesSoldIncrementGetResponse response = client.execute(req,token);
                        JSONObject body = JSONObject.parseObject(response.getBody());
                        saveJobFromLog(startTime,platformShop_shop,"taobao.trades.sold.increment.get",body.toString(),JSON.toJSONString(req));
                        JSONObject error_response= (JSONObject) body.get("error_response");
                        // An error on any page of any window returns failure at once and discards
                        // all sales parsed so far.
                        if (error_response != null) {
                            isSuccess = false;result.setSuccess(isSuccess);
                            if(error_response.containsKey("code")&&error_response.containsKey("msg")&&error_response.containsKey("sub_code")&&error_response.containsKey("sub_msg")){
                                result.setMsg("code:"+error_response.get("code")+";msg:"+error_response.get("msg")+";sub_code:"+error_response.get("sub_code")+";sub_msg:"+error_response.get("sub_msg"));
                            }
                                return result;
                        }
                        JSONObject trades_sold_get_response = (JSONObject) body.get("trades_sold_increment_get_response");
                        JSONObject trades = (JSONObject)trades_sold_get_response.get("trades");
                        boolean has_next = (boolean)trades_sold_get_response.get("has_next");
                        if (trades != null ){
                            tradeArray.addAll((JSONArray) trades.get("trade"));
                        }
                        // Once the window's last page is in, its raw trades are parsed and
                        // filtered, then the buffer is cleared so the next window starts empty.
                        if(has_next==false){
                            for(Object o : tradeArray){
                                JSONObject json = (JSONObject)o;
                                NetSaleOut net_temp_sale = new NetSaleOut();
                                // The "list" mode makes parseAliNetTempSale set a NaN or infinite
                                // allocated price to zero rather than throwing, so one bad trade
                                // does not abort the download.
                                parseAliNetTempSale(platformShop,json,net_temp_sale,"list");
                                // Trades in status WAIT_BUYER_PAY, TRADE_CLOSED_BY_TAOBAO or
                                // TRADE_NO_CREATE_PAY are parsed but left out of the result.
                                if(!net_temp_sale.getOrderstatusid().equals("WAIT_BUYER_PAY") && !net_temp_sale.getOrderstatusid().equals("TRADE_CLOSED_BY_TAOBAO") && !net_temp_sale.getOrderstatusid().equals("TRADE_NO_CREATE_PAY") )
                                    net_temp_sales.add(net_temp_sale);
                            }
                            //清空已解析的交易
                            tradeArray.clear();
                            break;
                        }
                        page++;
                    }while(true);
                }else{
                    break;
                }
            }
            // Success may carry an empty list when no window yielded trades or all of them were
            // filtered.
            isSuccess = true;result.setSuccess(isSuccess);result.setList(net_temp_sales);
            return result;
        }catch (Exception e){
            // Any exception, including ParseException from a window bound, is printed, posted as a
            // TrackMsg and reported as failure with its message.
            e.printStackTrace();
            SingtonTrackMsg.INSTANCE.setTrackMsg(new TrackMsg(true,true,e.getMessage()));
            isSuccess = false;result.setSuccess(isSuccess);result.setMsg("Exception:"+e.getMessage());
        }
        return result;
    }

    /**
     * 修改淘宝订单的详细地址
     * @param platformShop
     * @param netTempSale
     * @return
     */
    @Override
    public Returned ali_tradeUpdateAddress(TableTypeList platformShop,NetSaleOut netTempSale){

        Returned result = new Returned();
        boolean isSuccess = false;
        try {
            String url = platformShop.getUrl();
            String appkey = platformShop.getAppkey();
            String secret = platformShop.getSecret();
            String token = platformShop.getToken();
            platformShop.getTabletype();

            //得到apiUrl, appKey,appSecret
            TaobaoClient client= new DefaultTaobaoClient(url, appkey, secret);

            TradeShippingaddressUpdateRequest req=new TradeShippingaddressUpdateRequest();
            // Parsed inside the try, so a non-numeric tb_ord_id becomes a failed Returned instead
            // of an exception.
            req.setTid(Long.parseLong(netTempSale.getTb_ord_id()));    //交易编号
            // Each receiver field is taken from the NetSaleOut field that parseAliNetTempSale
            // fills from the same TOP key, so a parsed sale can be sent back after editing.
            req.setReceiverName(netTempSale.getConsignee());// 新的收货人姓名
            req.setReceiverPhone(netTempSale.getTelephone());//新的收货人电话号码
            req.setReceiverMobile(netTempSale.getMobile());//新的收货人手机号码
            req.setReceiverState(netTempSale.getProvince());//新的收货人省份
            req.setReceiverCity(netTempSale.getCity());//新的收货人城市
            req.setReceiverDistrict(netTempSale.getCounty());       //新的收货人地区
            req.setReceiverAddress(netTempSale.getAddress());  //新的收货人地址
            req.setReceiverZip(netTempSale.getPostcode());     //新的收货人邮编
            // Unlike tradeUpdateAddress, this call writes no job log row.
            TradeShippingaddressUpdateResponse response = client.execute(req, token);
            JSONObject body = JSONObject.parseObject(response.getBody());
            JSONObject error_response= (JSONObject) body.get("error_response");
            if (error_response != null) {
                isSuccess = false;result.setSuccess(isSuccess);
                // The message is set only when all four error keys are present, matching the other
                // ali_ methods.
                if(error_response.containsKey("code")&&error_response.containsKey("msg")&&error_response.containsKey("sub_code")&&error_response.containsKey("sub_msg")){
                    result.setMsg("code:"+error_response.get("code")+";msg:"+error_response.get("msg")+";sub_code:"+error_response.get("sub_code")+";sub_msg:"+error_response.get("sub_msg"));
                }
                return result;
            }
            // Success here means only that the response had no error_response.
            isSuccess = true;result.setSuccess(isSuccess);result.setMsg("操作成功");
        } catch (Exception e) {
            isSuccess = false;result.setSuccess(isSuccess);result.setMsg("Exception:"+e.getMessage());
        }
        return result;
    }




    /**
     * 将淘宝交易JSON解析到NetSaleOut，包括商品明细和支付信息
     * @param platformShop
     * @param jo
     * @param netTempSale
     * @param searchtype
     * @throws Exception
     */
    private void parseAliNetTempSale(TableTypeList platformShop, JSONObject jo, NetSaleOut netTempSale,String searchtype) throws Exception{

        // Maps one trade JSON onto netTempSale. A null jo leaves it untouched. Scalar fields are
        // copied only when their key is present, so absent keys keep NetSaleOut's defaults. The
        // item lines and the payment record are built only when the trade has an "orders" object.
        // searchtype "one" throws on an unusable allocated price, while "list" sets it to zero.
        if(jo != null){
            if(platformShop != null){
                if(CheckFunc.isStr(platformShop.getMallid())){
                    netTempSale.setMallid(platformShop.getMallid());
                }
                if(CheckFunc.isStr(platformShop.getTabletype())){
                    netTempSale.setTabletype(platformShop.getTabletype());
                }
            }
            if(jo.containsKey("tid")){netTempSale.setTb_ord_id(jo.getString( "tid"));}
            if(jo.containsKey("created")){netTempSale.setCreatetime(jo.getString( "created"));}
            if(jo.containsKey("modified")){netTempSale.setModifiedtime(jo.getString("modified"));}
            if(jo.containsKey("end_time")){netTempSale.setEndtime(jo.getString( "end_time"));}
            if(jo.containsKey("buyer_nick")){netTempSale.setNickname(jo.getString( "buyer_nick"));}
            if(jo.containsKey("buyer_memo")){netTempSale.setCus_memo(jo.getString( "buyer_memo"));}
            if(jo.containsKey("seller_memo")){netTempSale.setCusservicememo(jo.getString( "seller_memo"));}
            if(jo.containsKey("receiver_name")){netTempSale.setConsignee(jo.getString( "receiver_name"));}
            if(jo.containsKey("receiver_mobile")){netTempSale.setMobile(jo.getString( "receiver_mobile"));}
            if(jo.containsKey("receiver_phone")){netTempSale.setTelephone(jo.getString( "receiver_phone"));}
            if(jo.containsKey("receiver_state")){netTempSale.setProvince(jo.getString( "receiver_state"));}
            if(jo.containsKey("receiver_city")){netTempSale.setCity(jo.getString( "receiver_city"));}
            if(jo.containsKey("receiver_district")){netTempSale.setCounty(jo.getString( "receiver_district"));}
            if(jo.containsKey("receiver_town")){netTempSale.setStreet(jo.getString( "receiver_town"));}
            if(jo.containsKey("receiver_address")){netTempSale.setAddress(jo.getString( "receiver_address"));}
            if(jo.containsKey("receiver_zip")){
                // Postcodes longer than six characters are cut to their first six: "1234567"
                // becomes "123456".
                int len = jo.getString( "receiver_zip").length();
                if(len<=6){
                    netTempSale.setPostcode(jo.getString( "receiver_zip"));
                }else {
                    netTempSale.setPostcode(jo.getString( "receiver_zip").substring(0,6));
                }
            }
            if(jo.containsKey("status")){netTempSale.setOrderstatusid(jo.getString("status"));}
            if(jo.containsKey("discount_fee")){netTempSale.setDiscount_fee(jo.getDouble("discount_fee"));}
            if(jo.containsKey("post_fee")){netTempSale.setLogprice(jo.getDouble( "post_fee"));}
            if(jo.containsKey("payment")){netTempSale.setPayedmoney(jo.getDouble("payment"));}
            if(jo.containsKey("type")){netTempSale.setType(jo.getString("type"));}
            if(jo.containsKey("seller_flag")){netTempSale.setUrgency(jo.getInteger( "seller_flag"));}
            if(jo.containsKey("trade_from")){netTempSale.setTrade_from(jo.getString("trade_from"));}
            if(jo.containsKey("total_fee")){netTempSale.setTotal_fee(jo.getDouble("total_fee"));}
            if(jo.containsKey("invoice_kind")){netTempSale.setInvoice_kind(jo.getInteger("invoice_kind"));}
            if(jo.containsKey("invoice_name")){netTempSale.setInvoice_name(jo.getString("invoice_name"));}
            if(jo.containsKey("o2o")){netTempSale.setO2o(jo.getString("o2o"));}//是否是O2O订单
            if(jo.containsKey("o2o_guide_name")){
                String o2o_guide_name = jo.getString("o2o_guide_name");
                // When the guide value contains a colon, only the second colon-separated piece is
                // kept: "a:b" gives "b", and "a:b:c" also gives "b".
                if(o2o_guide_name.contains(":")){
                    String[] o2o_guide_name_str = o2o_guide_name.split(":");
                    netTempSale.setGuiderid(o2o_guide_name_str[1]);}
                else{netTempSale.setGuiderid(jo.getString("o2o_guide_name"));}}//导购员名称
            if(jo.containsKey("o2o_shop_id")){netTempSale.setOrigin_storeid(jo.getString("o2o_shop_id"));}//导购员所属店铺ID
            // Defaults the send type to 2; only a STORE_COLLECT omnichannel order below switches
            // it to 1.
            netTempSale.setSendtype(2);
            if(jo.containsKey("omnichannel_param")){
                netTempSale.setOmnichannel_param(jo.getString("omnichannel_param"));
                if(CheckFunc.isStr(netTempSale.getOmnichannel_param())){
                    // The omnichannel string is turned into a key/value map by
                    // StringUtil.strToMap. The store fields are concatenated with "", so a missing
                    // key is stored as the text "null".
                    Map<String,String> omnichannel_paramMap = StringUtil.strToMap(netTempSale.getOmnichannel_param());
                    if(omnichannel_paramMap.get("orderType").equals("STORE_COLLECT")){
                        netTempSale.setSendtype(1);
                        netTempSale.setStore_id(omnichannel_paramMap.get("targetCode")+"");
                        netTempSale.setStore_name(omnichannel_paramMap.get("targetName")+"");
                        netTempSale.setStore_order_state(omnichannel_paramMap.get("orderState")+"");
                }}
            }
            if(jo.containsKey("orders")){
                // Sub-orders sit under orders.order as an array; each one becomes an NetSalesOut
                // line stamped with the trade's tid and mall id.
                JSONObject orders = (JSONObject)jo.get("orders");
                JSONArray orders1 = (JSONArray)orders.get("order");
                List<NetSalesOut> netTempSales_list = new ArrayList<NetSalesOut>();
                // Running total of allocated line amounts, later compared with what the buyer paid
                // net of postage.
                double payment_temp=0.00d;
                for(Object object:orders1){
                    JSONObject order = (JSONObject)object;

                    NetSalesOut netTempSales = new NetSalesOut();
                    if(order!=null){
                        if(order.containsKey("oid")){netTempSales.setOid(order.getString( "oid"));}
                        if(CheckFunc.isStr(platformShop.getMallid())){
                            netTempSales.setMallid(platformShop.getMallid());
                        }
                        if(jo.containsKey("tid"))	{netTempSales.setTb_ord_id(jo.getString( "tid"));}
                        if(order.containsKey("outer_iid")){netTempSales.setGoo_id(order.getString( "outer_iid"));}
                        if(order.containsKey("outer_sku_id")){netTempSales.setGoodsid(order.getString( "outer_sku_id"));}
                        if(order.containsKey("num")){netTempSales.setSaleamount(order.getLong("num"));}
                        if(order.containsKey("title")){netTempSales.setTitle(order.getString( "title"));}
                        if(order.containsKey("price")){netTempSales.setSaleprice(order.getDouble("price"));}
                        if(order.containsKey("num_iid")){netTempSales.setNum_iid(order.getString( "num_iid"));}
                        if(order.containsKey("discount_fee")){netTempSales.setDiscount_fee(order.getDouble("discount_fee"));}
                        if(order.containsKey("adjust_fee")){netTempSales.setAdjust_fee(order.getDouble("adjust_fee"));}
                        if(order.containsKey("payment")){netTempSales.setPayment(order.getDouble("payment"));}
                        if(order.containsKey("total_fee")){netTempSales.setTotal_fee(order.getDouble("total_fee"));}
                        if(order.containsKey("logistics_company")){netTempSales.setLogistics_name(order.getString("logistics_company"));}
                        if(order.containsKey("invoice_no")){netTempSales.setLogistics_code(order.getString("invoice_no"));}
                        if(order.containsKey("refund_id")){netTempSales.setRefund_id(order.getString("refund_id"));}

                        // Spreads the payment, net of postage, over the lines in proportion to
                        // list price: realprice = price × (payment − post_fee) / total_fee.
                        // Example: price 100, payment 90, post_fee 10, total_fee 100 gives 100 ×
                        // 80 / 100 = 80.
                        double re_price = netTempSales.getSaleprice()*(netTempSale.getPayedmoney()-netTempSale.getLogprice())/netTempSale.getTotal_fee();
                        Double re_price1 = new Double(re_price);
                        // A total_fee of zero gives NaN when the numerator is also zero, and
                        // Infinity otherwise; neither can be rounded below, so they are handled
                        // first.
                        boolean dou = re_price1.isNaN() || re_price1.isInfinite();
                        if(dou){
                            System.out.println(jo.getString( "tid")+" re_price出现NAN异常："+netTempSales.getSaleprice()+","+netTempSale.getPayedmoney()+","+netTempSale.getLogprice()+","+netTempSale.getTotal_fee());
                            if(searchtype.equals("one")){
                                throw new Exception(jo.getString( "tid")+" re_price出现NAN异常："+netTempSales.getSaleprice()+","+netTempSale.getPayedmoney()+","+netTempSale.getLogprice()+","+netTempSale.getTotal_fee());
                            }else if(searchtype.equals("list")){
                                System.out.println("淘宝订单列表接口不稳定");
                                re_price=0d;
                            }
                        }
                        // new BigDecimal(double) keeps the exact binary value, so a price like
                        // 6.665 may sit slightly below the halfway point and round down under
                        // HALF_UP.
                        BigDecimal b = new BigDecimal(re_price);
                        re_price=b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        // Negative results, for example when postage exceeds the payment, are
                        // clamped to zero.
                        re_price = re_price<=0 ? 0.00d : re_price;
                        netTempSales.setRealprice(re_price);

                        // Adds realprice times quantity, so quantity must already be set on the
                        // line for the check below to hold.
                        payment_temp+=netTempSales.getRealprice()*netTempSales.getSaleamount();
                        netTempSales_list.add(netTempSales);
                    }
                }
                BigDecimal c = new BigDecimal(payment_temp);payment_temp=c.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                double payedmoney = netTempSale.getPayedmoney();BigDecimal d = new BigDecimal(payedmoney);payedmoney=d.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                double logprice = netTempSale.getLogprice();BigDecimal e = new BigDecimal(logprice);logprice=e.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                // Compares two doubles rounded to two decimals; any difference, even one cent,
                // triggers the adjustment.
                if(payment_temp!=(MathPrecise.sub(payedmoney,logprice))){
                    //差额摊到第一条明细的单价上
                    double s = MathPrecise.sub(payedmoney,logprice);s = MathPrecise.sub(s,payment_temp);
                    if(netTempSales_list.size()>0){
                        NetSalesOut netSalesOut = netTempSales_list.get(0);
                        netSalesOut.getRealprice();
                        s = MathPrecise.div(s, netSalesOut.getSaleamount(),2);
                        netSalesOut.setRealprice(MathPrecise.sum(netSalesOut.getRealprice(),s));
                    }
                }
                netTempSale.setNetTempSales_list(netTempSales_list);

                // One payment record per trade, holding a single item for the whole payment with
                // the trade's Alipay data.
                NetSalePaysOut netTempPays = new NetSalePaysOut();
                if(jo.containsKey("tid")){netTempPays.setTb_ord_id(jo.getString( "tid"));}
                if(CheckFunc.isStr(platformShop.getMallid())){
                    netTempPays.setMallid(platformShop.getMallid());
                }
                if(jo.containsKey("created")){netTempPays.setCreatetime(jo.getString( "created"));}
                NetSalePaysItemOut netTempPaysItem = new NetSalePaysItemOut();
                if(jo.containsKey("tid")){netTempPaysItem.setTb_ord_id(jo.getString( "tid"));}
                if(CheckFunc.isStr(platformShop.getMallid())){
                    netTempPaysItem.setMallid(platformShop.getMallid());
                }
                // Pay mode 1 is set whether or not alipay_no is present; only the serial number
                // depends on the key.
                if(jo.containsKey("alipay_no")){netTempPaysItem.setPayserialno(jo.getString( "alipay_no"));netTempPaysItem.setPaymodeid(1);}else{netTempPaysItem.setPaymodeid(1);}
                if(jo.containsKey("buyer_alipay_no")){netTempPaysItem.setPayaccount(jo.getString( "buyer_alipay_no"));}
                if(jo.containsKey("seller_alipay_no")){netTempPaysItem.setCorpaccount(jo.getString( "seller_alipay_no"));}
                if(jo.containsKey("payment")){netTempPaysItem.setPaymoney(jo.getDouble("payment"));}
                if(jo.containsKey("pay_time")){netTempPaysItem.setPaytime(jo.getString( "pay_time"));}
                List<NetSalePaysItemOut> netTempPaysItem_list = new ArrayList<NetSalePaysItemOut>();
                netTempPaysItem_list.add(netTempPaysItem);
                netTempPays.setNetSalePaysItemOut_list(netTempPaysItem_list);
                netTempSale.setNetSalePaysOut(netTempPays);
            }
        }
    }
}
