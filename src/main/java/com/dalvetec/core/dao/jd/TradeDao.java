/*
 * Fetches orders from the JD open platform SDK, logs each call, and converts the JSON replies into
 * two kinds of local entities, depending on the caller. The TaobaoShop methods fill Order and
 * OrderItem objects and signal any failure by returning null. The TableTypeList methods fill a
 * NetSaleOut tree and report the outcome through a Returned object with a success flag and a
 * message. Every public method builds its own DefaultJdClient from the shop's url, token, appkey
 * and secret, executes a request, parses response.getMsg() with fastjson and passes the body to
 * saveJobFromLog before looking for an error_response. Searches fetch pages of 50 until page*50
 * reaches order_total and hand each order to parseJdOrders or parseJdNetTempSale; no state is kept
 * between calls.
 */
package com.dalvetec.core.dao.jd;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jd.open.api.sdk.DefaultJdClient;
import com.jd.open.api.sdk.JdClient;
import com.jd.open.api.sdk.JdException;
import com.jd.open.api.sdk.request.order.OrderGetRequest;
import com.jd.open.api.sdk.request.order.OrderSearchRequest;
import com.jd.open.api.sdk.request.order.OrderVenderRemarkUpdateRequest;
import com.jd.open.api.sdk.response.order.OrderGetResponse;
import com.jd.open.api.sdk.response.order.OrderSearchResponse;
import com.jd.open.api.sdk.response.order.OrderVenderRemarkUpdateResponse;
import com.privevel.consts.SysConsts;
import com.privevel.model.entity.NetSaleOut;
import com.privevel.model.entity.NetSalePaysItemOut;
import com.privevel.model.entity.NetSalePaysOut;
import com.privevel.model.entity.NetSalesOut;
import com.privevel.model.entity.Order;
import com.privevel.model.entity.OrderItem;
import com.privevel.model.entity.JobFromLog;
import com.privevel.spring.ZDirectServiceManager;
import com.privevel.model.entity.TableTypeList;
import com.privevel.model.entity.TaobaoShop;
import com.dalvetec.core.inf.jd.ITradeDao;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import professor.common.func.CheckFunc;
import professor.common.util.DTUtil;
import professor.utils.bean.Returned;
import professor.utils.comet.SingtonTrackMsg;
import professor.utils.comet.TrackMsg;
import professor.utils.lang.StringUtil;
import professor.utils.math.MathPrecise;

/**
 * 交易接口
 */
public class TradeDao implements ITradeDao{
	/**
	 * Collects every order in the stime..etime window, limited to five fixed JD states, by
	 * requesting page after page. It returns null both when the body carries an error_response and
	 * when the SDK throws JdException, and only the exception path posts a TrackMsg. Orders
	 * already gathered from earlier pages are discarded on failure, so callers get all pages or
	 * nothing.
	 */
	@Override
	public List<Order> orderSearch(TaobaoShop taobaoShop,String stime, String etime) {
		JdClient client=new DefaultJdClient(taobaoShop.getUrl(), taobaoShop.getToken(), taobaoShop.getAppkey(), taobaoShop.getSecret());
		List<Order> orderses=new ArrayList<Order>();
		int page = 1;
		// parseJdOrders reads most of these keys (consignee_info, coupon_detail_list,
		// item_info_list, invoice_info and so on), so this list must keep every field that parser
		// dereferences.
		StringBuffer sb = new StringBuffer();
		sb.append("order_id,order_source,vender_id,pay_type,balance_used,order_total_price,");
		sb.append("order_seller_price,order_payment,freight_price,seller_discount,order_state,");
		sb.append("invoice_info,order_remark,order_start_time,order_end_time,modified,consignee_info,");
		sb.append("item_info_list,vender_remark,payment_confirm_time,waybill,logistics_id,");
		sb.append("coupon_detail_list,pin");
		try {
			while (true) {
				// The timestamp is taken before execute so the log entry written by saveJobFromLog
				// spans the whole round trip of this page.
				String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
				OrderSearchRequest request = new OrderSearchRequest();
				request.setStartDate(stime);
				request.setEndDate(etime);
				request.setOrderState("WAIT_SELLER_STOCK_OUT,WAIT_GOODS_RECEIVE_CONFIRM,FINISHED_L,TRADE_CANCELED,LOCKED");
				request.setPage("" + page);
				request.setPageSize("50");
				request.setOptionalFields(sb.toString());
				request.setSortType("2");
				request.setDateType("2");
				OrderSearchResponse response = client.execute(request);
				JSONObject body = JSONObject.parseObject(response.getMsg());
				// The call is logged before the error check, so failed pages are recorded too.
				saveJobFromLog(startTime, taobaoShop.getShop(), "360buy.order.search", body.toString(), JSON.toJSONString(request));
				JSONObject error_response = (JSONObject) body.get("error_response");
				if (error_response != null) {
					return null;
				}
				JSONObject order_search_response = (JSONObject) body.get("order_search_response");
				JSONObject order_search = (JSONObject) order_search_response.get("order_search");
				// Concatenating with "" turns order_total into a string before parsing, so this
				// works whether fastjson holds it as a number or as text.
				int order_total = Integer.valueOf(order_search.get("order_total") + "");
				JSONArray order_info_list = (JSONArray) order_search.get("order_info_list");
				for (Object o : order_info_list) {
					JSONObject jo = (JSONObject) o;
					Order orders = new Order();
					parseJdOrders(taobaoShop, jo, orders);
					orderses.add(orders);
				}
				// Paging ends once the pages fetched cover the total. With order_total 120: page 1
				// gives 50 < 120, page 2 gives 100 < 120, page 3 gives 150 >= 120 and the loop
				// stops after three requests. The constant 50 must match setPageSize above.
				if ((page * 50) >= order_total)
					break;
				page++;
			}
		} catch (JdException e) {
			e.printStackTrace();
			SingtonTrackMsg.INSTANCE.setTrackMsg(new TrackMsg(true,true,e.getMessage()));
			return null;
		}
		return orderses;
	}

	/**
	 * Loads one order by id with a wider field list that includes return_order and order_type. It
	 * returns null on an error_response, on a blank orderInfo, or on JdException, and the last
	 * case also posts a TrackMsg. Its result is one Order built by parseJdOrders.
	 */
	@Override
	public Order orderGet(TaobaoShop taobaoShop, String tid) {
		JdClient client=new DefaultJdClient(taobaoShop.getUrl(), taobaoShop.getToken(), taobaoShop.getAppkey(), taobaoShop.getSecret());
		Order order = new Order();
		try {
			String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
			StringBuffer sb = new StringBuffer();
			sb.append("order_id,order_source,pay_type,balance_used,order_total_price,order_seller_price,");
			sb.append("order_payment,freight_price,seller_discount,order_state,invoice_info,order_remark,");
			sb.append("order_start_time,order_end_time,consignee_info,item_info_list,vender_remark,");
			sb.append("pin,return_order,payment_confirm_time,waybill,logistics_id,modified,coupon_detail_list,order_type");
			OrderGetRequest request = new OrderGetRequest();
			request.setOrderId(tid);
			request.setOptionalFields(sb.toString());
			OrderGetResponse response = client.execute(request);
			JSONObject body = JSONObject.parseObject(response.getMsg());
			saveJobFromLog(startTime, taobaoShop.getShop(), "360buy.order.get", body.toString(), JSON.toJSONString(request));
			JSONObject error_response = (JSONObject) body.get("error_response");
			if (error_response != null) {
				return null;
			}
			JSONObject order_get_response = (JSONObject) body.get("order_get_response");
			JSONObject orderJson = (JSONObject) order_get_response.get("order");
			// The reply nests the order as order_get_response.order.orderInfo. A blank string form
			// of orderInfo is treated as "not found" and yields null.
			if (!CheckFunc.isStr(orderJson.get("orderInfo").toString())) {
				return null;
			}
			JSONObject orderInfo = (JSONObject) orderJson.get("orderInfo");
			parseJdOrders(taobaoShop, orderInfo, order);
			return order;
		} catch (JdException e) {
			e.printStackTrace();
			SingtonTrackMsg.INSTANCE.setTrackMsg(new TrackMsg(true,true,e.getMessage()));
			return null;
		}
	}

	/**
	 * 解析JsonObject
	 * @param taobaoShop 商店信息
	 * @param jo JSONObject对象
	 * @param orders
	 */
	private void parseJdOrders(TaobaoShop taobaoShop, JSONObject jo, Order orders) {
		// Translates JD order_state codes into internal ORDER_STAT names. WAIT_SELLER_STOCK_OUT
		// and WAIT_SELLER_SEND_GOODS both map to WAIT_SELLER_SEND_GOODS. A state not in the map,
		// such as TRADE_CANCELED (which orderSearch requests), is stored unchanged by the branch
		// further down.
		Map<String, String> statMap = new HashMap<String, String>();
		statMap.put("FINISHED_L", SysConsts.ORDER_STAT.TRADE_FINISHED.name());
		statMap.put("TRADE_CLOSED", SysConsts.ORDER_STAT.TRADE_CLOSED_BY_TAOBAO.name());
		statMap.put("WAIT_GOODS_RECEIVE_CONFIRM", SysConsts.ORDER_STAT.WAIT_BUYER_CONFIRM_GOODS.name());
		statMap.put("WAIT_SELLER_SEND_GOODS", SysConsts.ORDER_STAT.WAIT_SELLER_SEND_GOODS.name());
		statMap.put("WAIT_SELLER_STOCK_OUT", SysConsts.ORDER_STAT.WAIT_SELLER_SEND_GOODS.name());
		statMap.put("LOCKED", SysConsts.ORDER_STAT.LOCKED.name());
		orders.setShop(taobaoShop.getShop());
		orders.setSeller_nick(taobaoShop.getName());
		orders.setTid(jo.getString("order_id"));
		// JD returns this epoch string for a time that is not set. created, modified and end_time
		// store "" instead, so downstream code sees an empty value rather than 1970.
		String zeroTime = "1970-01-01 00:00:00";
		// For cash on delivery ("1-货到付款") there is no payment confirmation, so the order start
		// time stands in as pay_time and type becomes "cod". Every other pay_type is "fixed" and
		// uses payment_confirm_time.
		if (CheckFunc.isStr(jo.getString("pay_type")) && jo.getString("pay_type").equals("1-货到付款")) {
			orders.setPay_time(jo.getString("order_start_time"));
			orders.setType("cod");
		} else {
			orders.setPay_time(jo.getString("payment_confirm_time"));
			orders.setType("fixed");
		}
		if (jo.getString("order_start_time").equals(zeroTime)) {
			orders.setCreated("");
		} else {
			orders.setCreated(jo.getString("order_start_time"));
		}
		if (jo.getString("modified").equals(zeroTime)) {
			orders.setModified("");
		} else {
			orders.setModified(jo.getString("modified"));
		}
		if (jo.getString("order_end_time").equals(zeroTime)) {
			orders.setEnd_time("");
		} else {
			orders.setEnd_time(jo.getString("order_end_time"));
		}
		orders.setBuyer_nick(jo.getString("pin"));
		orders.setBuyer_memo(jo.getString("order_remark"));
		JSONObject consignee_info = (JSONObject) jo.get("consignee_info");
		orders.setReceiver_name(consignee_info.getString("fullname"));
		orders.setReceiver_phone(consignee_info.getString("telephone"));
		orders.setReceiver_mobile(consignee_info.getString("mobile"));
		orders.setReceiver_state(consignee_info.getString("province"));
		orders.setReceiver_city(consignee_info.getString("city"));
		orders.setReceiver_district(consignee_info.getString("county"));
		orders.setReceiver_address(consignee_info.getString("full_address"));
		orders.setBuyer_nick(consignee_info.getString("fullname"));
		// A mapped JD state is stored by its internal name, and anything else falls through as the
		// raw JD string.
		if (CheckFunc.isStr(statMap.get(jo.getString("order_state")))) {
			orders.setStatus(statMap.get(jo.getString("order_state")));
		} else {
			orders.setStatus(jo.getString("order_state"));
		}
		// Builds a readable log of coupons as "type-price" entries, each followed by three spaces.
		// Price fields come from entries whose type starts with certain prefixes.
		String couponDetailStr = "";
		JSONArray couponDetail = (JSONArray) jo.get("coupon_detail_list");
		for (Object object : couponDetail) {
			JSONObject coupon = (JSONObject) object;
			couponDetailStr += coupon.getString("coupon_type") + "-" + coupon.getString("coupon_price") + "   ";
			// A coupon type starting with "39" sets point_fee in hundredths, rounded: a
			// coupon_price of "12.34" gives 1234. Each such entry replaces the previous value.
			// Types starting with "41" or "52" add their price to c_price, and other types only
			// appear in the text.
			if (coupon.getString("coupon_type").startsWith("39")) {
				double coupon_price = Double.parseDouble(coupon.getString("coupon_price"));
				orders.setPoint_fee((int) Math.round(coupon_price * 100));
			} else if (coupon.getString("coupon_type").startsWith("41")) {
				orders.setC_price(orders.getC_price() + Double.parseDouble(coupon.getString("coupon_price")));
			} else if (coupon.getString("coupon_type").startsWith("52")) {
				orders.setC_price(orders.getC_price() + Double.parseDouble(coupon.getString("coupon_price")));
			}
		}
		// coupon_detail is left untouched when the list is empty, so it keeps whatever default
		// Order has.
		if (CheckFunc.isStr(couponDetailStr)) {
			orders.setCoupon_detail(couponDetailStr);
		}
		orders.setBalance_used(Double.parseDouble(jo.getString("balance_used")));
		orders.setDiscount_fee(Double.parseDouble(jo.getString("seller_discount")));
		orders.setPost_fee(Double.valueOf(Double.valueOf(jo.getString("freight_price")) * 100) / 100);
		// Payment is the seller's receivable plus freight. For order_seller_price "90.00" and
		// freight_price "10.00", payment becomes 100.0, while received_payment keeps JD's own
		// order_payment.
		orders.setPayment(Double.parseDouble(jo.getString("order_seller_price")) + orders.getPost_fee());
		orders.setReceived_payment(Double.parseDouble(jo.getString("order_payment")));
		orders.setSeller_memo(jo.getString("vender_remark"));
		orders.setSeller_nick(taobaoShop.getName());
		orders.setTrade_from(jo.getString("order_source"));
		orders.setTotal_fee(Double.parseDouble(jo.getString("order_total_price")));
		// Anything other than the "no invoice needed" text is parsed as "key:value" pairs joined
		// by ';'. The type key gives invoice_kind 2 for an ordinary invoice and 1 otherwise, and
		// the title key fills invoice_title. Without an invoice all four fields take fixed
		// defaults.
		if (!jo.getString("invoice_info").equals("不需要开具发票")) {
			orders.setInvoice_open(1);
			String[] invoMsg = jo.getString("invoice_info").split(";");
			for (String str : invoMsg) {
				String[] invodetail = str.split(":");
				if (invodetail[0].equals("发票类型")) {
					if (invodetail[1].equals("普通发票")) {
						orders.setInvoice_kind(2);
					} else {
						orders.setInvoice_kind(1);
					}

				} else if (invodetail[0].equals("发票抬头")) {
					orders.setInvoice_title(invodetail[1]);
				} else if (invodetail[0].equals("发票内容")) {
					orders.setInvoice_name(invodetail[1]);
				}
			}
			orders.setInvoice_name("无");
		} else {
			orders.setInvoice_open(0);
			orders.setInvoice_name("无");
			orders.setInvoice_title("无");
			orders.setInvoice_kind(0);
		}
		JSONArray item_info_list = (JSONArray) jo.get("item_info_list");
		List<OrderItem> ordersGoodses = new ArrayList<OrderItem>();
		// num totals item quantities across all lines and becomes the order's num. Two lines of 2
		// and 3 units give 5.
		int num = 0;
		for (Object object : item_info_list) {
			JSONObject item_info = (JSONObject) object;
			OrderItem ordersGoods = new OrderItem();
			ordersGoods.setTid(jo.getString("order_id"));
			// Each line repeats the order-level pay time rule, and the zero-time sentinel becomes
			// "" here as well.
			if (CheckFunc.isStr(jo.getString("pay_type")) && jo.getString("pay_type").equals("1-货到付款")) {
				if (jo.getString("order_start_time").equals(zeroTime)) {
					ordersGoods.setPay_time("");
				} else {
					ordersGoods.setPay_time(jo.getString("order_start_time"));
				}
			} else {
				if (jo.getString("payment_confirm_time").equals(zeroTime)) {
					ordersGoods.setPay_time("");
				} else {
					ordersGoods.setPay_time(jo.getString("payment_confirm_time"));
				}
			}
			ordersGoods.setEnd_time(jo.getString("order_end_time"));
			if (jo.getString("order_end_time").equals(zeroTime)) {
				ordersGoods.setEnd_time("");
			} else {
				ordersGoods.setEnd_time(jo.getString("order_end_time"));
			}
			// outer_iid is the first six characters of outer_sku_id, or all of it when shorter:
			// "ABC12345" gives "ABC123" and "AB" stays "AB". A blank SKU leaves both fields "".
			if (CheckFunc.isStr(item_info.getString("outer_sku_id"))) {
				ordersGoods.setOuter_iid(item_info.getString("outer_sku_id").substring(0, Math.min(6, item_info.getString("outer_sku_id").length())));
				ordersGoods.setOuter_sku_id(item_info.getString("outer_sku_id"));
			} else {
				ordersGoods.setOuter_iid("");
				ordersGoods.setOuter_sku_id("");
			}
			ordersGoods.setNum(Integer.parseInt(item_info.getString("item_total")));
			ordersGoods.setTitle(item_info.getString("sku_name"));
			ordersGoods.setPrice(Double.parseDouble(item_info.getString("jd_price")));
			if (CheckFunc.isStr(item_info.getString("sku_id"))) {
				ordersGoods.setNum_iid(item_info.getString("sku_id"));
			}
			// The line id is the order id followed by sku_id, which keeps it unique per SKU within
			// an order.
			ordersGoods.setOid(ordersGoods.getTid() + ordersGoods.getNum_iid());
			// total_fee and payment are the unit jd_price times quantity, with no share of
			// discounts. A price of 19.9 and 3 units give about 59.7 in double arithmetic.
			ordersGoods.setTotal_fee(Double.parseDouble(item_info.getString("jd_price")) * ordersGoods.getNum());
			ordersGoods.setPayment(Double.parseDouble(item_info.getString("jd_price")) * ordersGoods.getNum());
			ordersGoods.setStatus(orders.getStatus());
			// Only TRADE_CLOSED and LOCKED orders mark their lines as awaiting a buyer return.
			// Every other state gets NO_REFUND.
			if (jo.getString("order_state").equals("TRADE_CLOSED") || jo.getString("order_state").equals("LOCKED")) {
				ordersGoods.setRefund_status(SysConsts.ORDER_STAT.WAIT_BUYER_RETURN_GOODS.name());
			} else {
				ordersGoods.setRefund_status(SysConsts.ORDER_STAT.NO_REFUND.name());
			}
			ordersGoodses.add(ordersGoods);
			num += ordersGoods.getNum();
		}
		orders.setNum(num);
		orders.setOrderItem(ordersGoodses);
	}

	/**
	 * Sets the seller remark on one order. The return value encodes the outcome: "" on success,
	 * null when JD answers with an error_response, and the exception message on JdException.
	 * Callers must tell null apart from "".
	 */
	@Override
	public String orderRemarkUpdate(TaobaoShop taobaoShop, String tid, String seller_memo) {
		JdClient client=new DefaultJdClient(taobaoShop.getUrl(), taobaoShop.getToken(), taobaoShop.getAppkey(), taobaoShop.getSecret());
		OrderVenderRemarkUpdateRequest request = new OrderVenderRemarkUpdateRequest();
		request.setOrderId(tid);
		request.setRemark(seller_memo);
		try {
			String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
			OrderVenderRemarkUpdateResponse response = client.execute(request);
			JSONObject body = JSONObject.parseObject(response.getMsg());
			saveJobFromLog(startTime, taobaoShop.getShop(), "360buy.order.vender.remark.update", body.toString(), JSON.toJSONString(request));
			JSONObject error_response = (JSONObject) body.get("error_response");
			if (error_response != null) {
				return null;
			}
			return "";
		} catch (JdException e) {
			e.printStackTrace();
			return e.getMessage();
		}
	}

	/**
	 * Stores one API call record through the log service: the start time passed in, the current
	 * time as end time, the shop, the JD method name, the raw response body and the request
	 * serialized with fastjson. Every public method calls it right after parsing the reply, before
	 * any error check.
	 */
	void saveJobFromLog(String startTime, String shop, String name, String response, String req) {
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
	 * Search variant for TableTypeList shops. It walks the stime..etime range one window at a time
	 * and pages within each window. The outcome goes into a Returned: on success it carries every
	 * parsed NetSaleOut in its list; on an error_response it stops at once with success false and
	 * a "code:…;zh_desc:…;en_desc:…" message when all three keys exist. orderStates, when not
	 * blank, replaces the default state filter.
	 */
	@Override
	public Returned jd_orderSearch(TableTypeList platformShop, String stime,
			String etime,String orderStates) {
		String url = platformShop.getUrl();
		String appkey = platformShop.getAppkey();
		String secret = platformShop.getSecret();
		String token = platformShop.getToken();
		String platformShop_shop = platformShop.getTabletype();
		JdClient client = new DefaultJdClient(url, token, appkey,secret);
		List<NetSaleOut> netTempSale_list = new ArrayList<NetSaleOut>();
		Returned result = new Returned();
		boolean isSuccess = false;
		
		StringBuffer sb = new StringBuffer();
		sb.append("order_id,order_source,vender_id,pay_type,balance_used,order_total_price,");
		sb.append("order_seller_price,order_payment,freight_price,seller_discount,order_state,");
		sb.append("invoice_info,order_remark,order_start_time,order_end_time,modified,consignee_info,");
		sb.append("item_info_list,vender_remark,payment_confirm_time,waybill,logistics_id,");
		sb.append("coupon_detail_list,pin");

		try {
			// The fully qualified name picks a different DTUtil from the imported one. Each
			// returned map is expected to hold a window under the keys "stemp" and "etemp".
			List<Map<String,String>> list =  professor.utils.datetime.DTUtil.dateSplitByDay(stime,etime);
			for(Map<String,String> m:list){
				String s_time = ""; 
				String e_time = ""; 
				// A window that fails the check ends the whole walk through the range, not just
				// that window, and the orders gathered so far are still returned as a success.
				if(m==null || !CheckFunc.isStr(""+m.get("stemp")) || !CheckFunc.isStr(""+m.get("etemp"))){
					break;
				}
				s_time = ""+m.get("stemp"); 
				e_time = ""+m.get("etemp"); 
				
				// page restarts at 1 for every window, because order_total is counted per window.
				int page = 1;
				while (true) {
					String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
					OrderSearchRequest request = new OrderSearchRequest();
					request.setStartDate(s_time);
					request.setEndDate(e_time);
					if(CheckFunc.isStr(orderStates)){
						request.setOrderState(orderStates);
					}else{
						//默认查询的订单状态
						request.setOrderState("WAIT_SELLER_STOCK_OUT,WAIT_GOODS_RECEIVE_CONFIRM,FINISHED_L,TRADE_CANCELED,LOCKED");
					}
					request.setPage("" + page);
					request.setPageSize("50");
					request.setOptionalFields(sb.toString());
					request.setSortType("2");
					request.setDateType("2");
					OrderSearchResponse response = client.execute(request);
					
					JSONObject body = JSONObject.parseObject(response.getMsg());
					saveJobFromLog(startTime, platformShop_shop, "360buy.order.search", body.toString(),JSON.toJSONString(request));
					JSONObject error_response = (JSONObject) body.get("error_response");
					// The early return leaves the result's list unset, so orders parsed from
					// earlier pages or windows are not handed back.
					if (error_response != null) {
						isSuccess = false;
						result.setSuccess(isSuccess);
						if(error_response.containsKey("code") && error_response.containsKey("zh_desc") && error_response.containsKey("en_desc")){
							result.setMsg("code:"+error_response.get("code")+";zh_desc:"+error_response.get("zh_desc")+";en_desc:"+error_response.get("en_desc"));
						}
						return result;
					}
					
					JSONObject order_search_response = (JSONObject) body.get("order_search_response");
					JSONObject order_search = (JSONObject) order_search_response.get("order_search");
					int order_total = Integer.valueOf(order_search.get("order_total") + "");
					JSONArray order_info_list = (JSONArray) order_search.get("order_info_list");
					for (Object o : order_info_list) {
						JSONObject jo = (JSONObject) o;
						NetSaleOut netTempSale = new NetSaleOut();
						parseJdNetTempSale(platformShop, jo, netTempSale);
						netTempSale_list.add(netTempSale);
					}
					// Same stop rule as orderSearch: the window ends once 50 times the page count
					// reaches its order_total.
					if ((page * 50) >= order_total)
						break;
					page++;
				}
			}
			// success is only set after every window has been walked without an error reply or
			// exception.
			isSuccess = true;
			result.setSuccess(isSuccess);
			result.setList(netTempSale_list);
		}catch (JdException e) {
			e.printStackTrace();
			isSuccess = false;
			result.setMsg(e.getMessage());
			result.setSuccess(isSuccess);
		}catch (Exception e) {
			e.printStackTrace();
			SingtonTrackMsg.INSTANCE.setTrackMsg(new TrackMsg(true, true,e.getMessage()));
			isSuccess = false;
			result.setMsg(e.getMessage());
			result.setSuccess(isSuccess);
		}
		return result;
	}

	/**
	 * 根据订单id获取指定订单信息
	 * 
	 * @param platformShop
	 * @param orderId
	 * @return
	 */
	@Override
	public Returned jd_orderGet(TableTypeList platformShop, String orderId) {
		// msg is only filled by the catch blocks. The final steps copy it into the result when not
		// blank and reapply isSuccess, which overrides nothing on the normal paths because each
		// one has already set the same flag.
		Returned result = new Returned();
		boolean isSuccess = false;
		String msg = "";
		try {
			String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(),"yyyy-MM-dd HH:mm:ss");
			String url = platformShop.getUrl();
			String appkey = platformShop.getAppkey();
			String secret = platformShop.getSecret();
			String token = platformShop.getToken();
			String platformShop_shop = platformShop.getTabletype();

			JdClient client = new DefaultJdClient(url, token, appkey, secret);

			StringBuffer sb = new StringBuffer();
			sb.append("order_id,order_source,pay_type,balance_used,order_total_price,order_seller_price,");
			sb.append("order_payment,freight_price,seller_discount,order_state,invoice_info,order_remark,");
			sb.append("order_start_time,order_end_time,consignee_info,item_info_list,vender_remark,");
			sb.append("pin,return_order,payment_confirm_time,waybill,logistics_id,modified,coupon_detail_list,order_type");
			OrderGetRequest request = new OrderGetRequest();
			request.setOrderId(orderId);
			request.setOptionalFields(sb.toString());
			OrderGetResponse response = client.execute(request);
			JSONObject body = JSONObject.parseObject(response.getMsg());
			saveJobFromLog(startTime, platformShop_shop, "360buy.order.get",body.toString(), JSON.toJSONString(request));
			// An error_response returns early with the combined code and description message,
			// built only when all three keys are present.
			JSONObject error_response = (JSONObject) body.get("error_response");
			if (error_response != null) {
				isSuccess = false;
				result.setSuccess(isSuccess);
				if(error_response.containsKey("code") && error_response.containsKey("zh_desc") && error_response.containsKey("en_desc")){
					result.setMsg("code:"+error_response.get("code")+";zh_desc:"+error_response.get("zh_desc")+";en_desc:"+error_response.get("en_desc"));
				}
				return result;
			}
			JSONObject order_get_response = (JSONObject) body.get("order_get_response");
			// Each level of order_get_response.order.orderInfo is checked, and a missing level
			// gives a distinct failure message instead of an exception. Only a fully present,
			// non-blank orderInfo yields success with a NetSaleOut in result.object.
			if(order_get_response.containsKey("order")){
				JSONObject orderJson = (JSONObject) order_get_response.get("order");
				if(orderJson.containsKey("orderInfo")){
					if (CheckFunc.isStr(orderJson.get("orderInfo").toString())) {
						JSONObject orderInfo = (JSONObject) orderJson.get("orderInfo");
						NetSaleOut netTempSale = new NetSaleOut();
						parseJdNetTempSale(platformShop, orderInfo, netTempSale);
						isSuccess = true;
						result.setSuccess(isSuccess);
						result.setObject(netTempSale);
					}else{
						isSuccess = false;
						result.setSuccess(isSuccess);
						result.setMsg("获取的数据不正确,订单数据为空");
					}
				}else{
					isSuccess = false;
					result.setSuccess(isSuccess);
					result.setMsg("获取的数据不正确");
				}
			}else{
				isSuccess = false;
				result.setSuccess(isSuccess);
				result.setMsg("获取的数据不正确");
			}
			

		} catch (JdException e) {
			e.printStackTrace();
			isSuccess = false;
			msg = e.getMessage();
		}catch (Exception e) {
			e.printStackTrace();
			SingtonTrackMsg.INSTANCE.setTrackMsg(new TrackMsg(true, true,e.getMessage()));
			isSuccess = false;
			msg = e.getMessage();
		}
		// A blank exception message leaves any message set earlier in place.
		if (CheckFunc.isStr(msg)) {
			result.setMsg(msg);
		}
		result.setSuccess(isSuccess);
		return result;
	}
	
	/**
	 * 更新订单备注信息
	 * 
	 * @param platformShop
	 * @param orderid
	 * @param sellerMemo
	 * @return
	 */
	@Override
	public Returned jd_orderRemarkUpdate(TableTypeList platformShop,String orderid, String sellerMemo) {
		// resultMap collects whatever code, modified, vender_id and order_id the reply echoes, and
		// it is attached to the result at the end, even after an exception. The error_response
		// path returns before that step, so its result carries no map.
		Map<String, String> resultMap = new HashMap<String, String>();
		Returned result = new Returned();
		boolean isSuccess = false;

		try {
			String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(),"yyyy-MM-dd HH:mm:ss");
			String url = platformShop.getUrl();
			String appkey = platformShop.getAppkey();
			String secret = platformShop.getSecret();
			String token = platformShop.getToken();
			String platformShop_shop = platformShop.getTabletype();
			JdClient client = new DefaultJdClient(url, token, appkey, secret);
			OrderVenderRemarkUpdateRequest request = new OrderVenderRemarkUpdateRequest();
			request.setOrderId(orderid);
			request.setRemark(sellerMemo);

			OrderVenderRemarkUpdateResponse response = client.execute(request);
			JSONObject body = JSONObject.parseObject(response.getMsg());
			saveJobFromLog(startTime, platformShop_shop,"360buy.order.vender.remark.update", body.toString(),JSON.toJSONString(request));
			JSONObject error_response = (JSONObject) body.get("error_response");
			if (error_response != null) {
				isSuccess = false;
				result.setSuccess(isSuccess);
				if(error_response.containsKey("code") && error_response.containsKey("zh_desc") && error_response.containsKey("en_desc")){
					result.setMsg("code:"+error_response.get("code")+";zh_desc:"+error_response.get("zh_desc")+";en_desc:"+error_response.get("en_desc"));
				}
				return result;
			}
			// Success needs the nested path
			// 360buy_order_vender_remark_update_response.orderVenderRemarkUpdateResponse. A
			// missing level yields a failure message naming that level.
			if (body.containsKey("360buy_order_vender_remark_update_response")) {
				JSONObject order_vender_remark_update_response = (JSONObject) body.get("360buy_order_vender_remark_update_response");
				if (order_vender_remark_update_response.containsKey("orderVenderRemarkUpdateResponse")) {
					JSONObject orderVenderRemarkUpdateResponse = (JSONObject) order_vender_remark_update_response
							.get("orderVenderRemarkUpdateResponse");
					
					// Only a code of exactly "0" counts as success. Any other code, or no code at
					// all, leaves isSuccess false with no message while still recording the code
					// in the map.
					if (orderVenderRemarkUpdateResponse.containsKey("code")) {
						resultMap.put("code",
								orderVenderRemarkUpdateResponse.getString("code"));
						if (orderVenderRemarkUpdateResponse.getString("code")
								.equals("0")) {
							isSuccess = true;
							result.setMsg("操作成功");
						}
					}
					if (orderVenderRemarkUpdateResponse.containsKey("modified")) {
						resultMap.put("modified", orderVenderRemarkUpdateResponse.getString("modified"));
					}
					if (orderVenderRemarkUpdateResponse.containsKey("vender_id")) {
						resultMap.put("vender_id", orderVenderRemarkUpdateResponse.getString("vender_id"));
					}
					if (orderVenderRemarkUpdateResponse.containsKey("order_id")) {
						resultMap.put("order_id", orderVenderRemarkUpdateResponse.getString("order_id"));
					}
				} else {
					isSuccess = false;
					result.setMsg("orderVenderRemarkUpdateResponse返回数据异常");
				}
			} else {
				isSuccess = false;
				result.setMsg("360buy_order_vender_remark_update_response返回数据异常");
			}
			result.setSuccess(isSuccess);
		} catch (Exception e) {
			e.printStackTrace();
			SingtonTrackMsg.INSTANCE.setTrackMsg(new TrackMsg(true, true,e.getMessage()));
			isSuccess = false;
			result.setMsg(e.getMessage());
			result.setSuccess(isSuccess);
		}
		result.setMap(resultMap);
		return result;
	}
	
	
	/**
	 * 解析订单结果信息
	 * 
	 * @param platformShop
	 * @param jo
	 * @param netTempSale
	 */
	private void parseJdNetTempSale(TableTypeList platformShop,JSONObject jo, NetSaleOut netTempSale) {
		// Fills a NetSaleOut from one JD order object and copies each field only when its key is
		// present, so absent keys leave the entity's defaults. When item_info_list exists it also
		// builds the sale lines, spreads the seller's receivable across them, and attaches one
		// payment record. A null jo leaves netTempSale untouched.
		if(jo!=null){
			if(platformShop!=null){
				if(CheckFunc.isStr(platformShop.getMallid())){
					netTempSale.setMallid(platformShop.getMallid());
				}
				if(CheckFunc.isStr(platformShop.getTabletype())){
					netTempSale.setTabletype(platformShop.getTabletype());
				}
			}
			if(jo.containsKey("order_id")){
				//订单编号
				netTempSale.setTb_ord_id(jo.getString("order_id"));
			}
			if(jo.containsKey("order_start_time")){
				//下单时间
				netTempSale.setCreatetime(jo.getString("order_start_time"));
			}
			if(jo.containsKey("modified")){
				//最后修改日期
				netTempSale.setModifiedtime(jo.getString("modified"));
			}
			if(jo.containsKey("order_end_time")){
				//订单完成时间
				netTempSale.setEndtime(jo.getString("order_end_time"));
			}
			if(jo.containsKey("pin")){
				//顾客昵称
				netTempSale.setNickname(jo.getString("pin"));
			}
			if(jo.containsKey("order_remark")){
				//顾客说明
				netTempSale.setCus_memo(jo.getString("order_remark"));
			}
			if(jo.containsKey("vender_remark")){
				//客服备注
				netTempSale.setCusservicememo(jo.getString("vender_remark"));
			}
			//收货人信息
			JSONObject consignee_info = (JSONObject) jo.get("consignee_info");
			if(consignee_info!=null){
				if(consignee_info.containsKey("fullname")){
					//顾客收货人
					netTempSale.setConsignee(consignee_info.getString("fullname"));
				}
				if(consignee_info.containsKey("mobile")){
					//手机号
					netTempSale.setMobile(consignee_info.getString("mobile"));
				}
				if(consignee_info.containsKey("telephone")){
					//固定电话
					netTempSale.setTelephone(consignee_info.getString("telephone") );
				}
				if(consignee_info.containsKey("province")){
					//省
					netTempSale.setProvince(consignee_info.getString("province") );
				}
				if(consignee_info.containsKey("city")){
					//市
					netTempSale.setCity(consignee_info.getString("city") );
				}
				if(consignee_info.containsKey("county")){
					//县/区
					netTempSale.setCounty(consignee_info.getString("county") );
				}
				//街道
				netTempSale.setStreet("");
				if(consignee_info.containsKey("full_address")){
					//联系地址 
					netTempSale.setAddress(consignee_info.getString("full_address") );
				}
				//邮政编码
				netTempSale.setPostcode("");
			}
			if(jo.containsKey("order_state")){
				//订单状态 
				netTempSale.setOrderstatusid(jo.getString("order_state") );
			}
			
			if(jo.containsKey("seller_discount")){
				//商家优惠金额
				netTempSale.setDiscount_fee(jo.getDouble("seller_discount"));
			}
			if(jo.containsKey("freight_price")){
				//物流费用
				netTempSale.setLogprice(jo.getDouble("freight_price"));
			}
			// Although the guard checks order_payment, payedmoney is computed as
			// order_seller_price plus freight_price through MathPrecise.sum. For 90 and 10 it
			// becomes 100.
			if(jo.containsKey("order_payment")){
				//实际付款
				netTempSale.setPayedmoney(MathPrecise.sum(jo.getDouble("order_seller_price"),jo.getDouble("freight_price")) );
			}
			//付款方式 : 1-货到付款 2-邮局汇款 3-自提 4-在线支付 5-公司转账 6-银行卡转账
			if(jo.containsKey("pay_type")){
				netTempSale.setType(jo.getString("pay_type") );
			}
			if(jo.containsKey("order_source")){
				//交易来源
				netTempSale.setTrade_from(jo.getString("order_source") );
			}
			if(jo.containsKey("order_total_price")){
				//订单总额 
				netTempSale.setTotal_fee(jo.getDouble("order_total_price") );
			}
			if(jo.containsKey("order_seller_price")){
				//订单卖家应收金额 
				netTempSale.setOrder_seller_price(jo.getDouble("order_seller_price") );
			}
			// The invoice text is split into a map on ';' and ':'. invoice_kind and the title are
			// only set when the type key is present, so a title without a type is ignored.
			if(jo.containsKey("invoice_info") && CheckFunc.isStr(jo.getString("invoice_info")) && !jo.getString("invoice_info").equals("不需要开具发票")){
				Map<String, String> invoice_info = StringUtil.strToMap(jo.getString("invoice_info"), ";", ":");
				String invoice_kind_name = invoice_info.get("发票类型");
				String invoice_title = invoice_info.get("发票抬头");
				if(CheckFunc.isStr(invoice_kind_name)){
					// 0-不需要发票 1-专用发票 2-普通发票
					if(invoice_kind_name.equals("普通发票")){
						netTempSale.setInvoice_kind(2);
					}else{
						netTempSale.setInvoice_kind(1);
					}
					if(CheckFunc.isStr(invoice_title)){
						//发票抬头,发票信息（暂用来保存发票抬头）
						netTempSale.setInvoice_name(invoice_title);
					}
				}
			}
			
			//发货方式
			netTempSale.setSendtype(2);
			
			// Lines and the payment record are only built when item_info_list is present. Without
			// it netTempSale gets neither.
			if(jo.containsKey("item_info_list")){
				JSONArray orders = (JSONArray) jo.get("item_info_list");
				List<NetSalesOut> netTempSales_list = new ArrayList<NetSalesOut>();
				double payment_temp = 0.00d;
				for (Object object : orders) {
					JSONObject order= (JSONObject) object;
					NetSalesOut netTempSales = new NetSalesOut();
					
					if(order!=null){
						if(CheckFunc.isStr(platformShop.getMallid())){
							netTempSales.setMallid(platformShop.getMallid());
						}
						if(order.containsKey("sku_id")){
							netTempSales.setOid(jo.getString("order_id") + order.getString("sku_id"));
						}
						if(jo.containsKey("order_id")){
							netTempSales.setTb_ord_id(jo.getString("order_id") );
						}
						// goo_id is the first six characters of outer_sku_id, or the whole SKU
						// when shorter. An empty SKU sets both goo_id and goodsid to the literal
						// text "null".
						if(order.containsKey("outer_sku_id")){
							netTempSales.setGoodsid(order.getString("outer_sku_id") );
							//货号
							if(order.getString("outer_sku_id").length() >= 6){
								netTempSales.setGoo_id(order.getString("outer_sku_id").substring(0, 6));
							}else if(order.getString("outer_sku_id").length() == 0){
								netTempSales.setGoo_id("null");
								netTempSales.setGoodsid("null");
							}else{
								netTempSales.setGoo_id(order.getString("outer_sku_id"));
							}
						}
						if(order.containsKey("item_total")){
							//数量
							netTempSales.setSaleamount(order.getLong("item_total"));
						}
						if(order.containsKey("sku_name")){
							//商品名称
							netTempSales.setTitle(order.getString("sku_name"));
						}
						if(order.containsKey("jd_price")){
							//商品销售价格
							netTempSales.setSaleprice(order.getDouble("jd_price"));
						}
						if(order.containsKey("sku_id")){
							netTempSales.setNum_iid(order.getString("sku_id"));
						}
						//物流公司名称
						if(jo.containsKey("logistics_id")){
							netTempSales.setLogistics_name(jo.getString("logistics_id"));
						}
						//运单号
						if(jo.containsKey("waybill")){
							netTempSales.setLogistics_code(jo.getString("waybill"));
						}
						//商品价格按卖家应收金额占订单总额的比例折算
						double re_price = netTempSales.getSaleprice()*netTempSale.getOrder_seller_price()/netTempSale.getTotal_fee();
						// A total_fee of 0 yields NaN or Infinity, which become 0 so the
						// BigDecimal constructor below does not throw.
						if (Double.isNaN(re_price) || Double.isInfinite(re_price)) {
							re_price = 0.00d;
						}
						//保留2位小数，四舍五入 
						BigDecimal b  = new BigDecimal(re_price);
						re_price  = b.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
						// Negative scaled prices are clamped to 0.
						re_price = re_price<=0?0.00d:re_price;
						netTempSales.setRealprice(re_price);
						// payment_temp adds realprice times quantity for every line, giving the
						// goods amount the lines claim before reconciliation.
						payment_temp+=netTempSales.getRealprice()*netTempSales.getSaleamount();
						netTempSales_list.add(netTempSales);
					}
				}
				
				BigDecimal c  = new BigDecimal(payment_temp);
				payment_temp  = c.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
				double payedmoney = netTempSale.getPayedmoney();
				//保留2位小数，四舍五入 
				BigDecimal d  = new BigDecimal(payedmoney);
				payedmoney  = d.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();

				double logprice = netTempSale.getLogprice();
				//保留2位小数，四舍五入   
				BigDecimal e  = new BigDecimal(logprice);
				logprice = e.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();

				//差额分摊到第一条明细上
				if(payment_temp!=MathPrecise.sub(payedmoney, logprice)){
					double s = MathPrecise.sub(MathPrecise.sub(payedmoney, logprice), payment_temp);
					if(netTempSales_list.size()>0){
						NetSalesOut netSalesOut = netTempSales_list.get(0);
						// The gap is divided by the first line's quantity to 2 decimals because
						// realprice is a unit price. With a quantity above 1 the corrected total
						// can still differ by the rounding of that division.
						s = MathPrecise.div(s,netSalesOut.getSaleamount(),2);
						netSalesOut.setRealprice(MathPrecise.sum(netSalesOut.getRealprice(), s));
					}
				}
				netTempSale.setNetTempSales_list(netTempSales_list);
				// One payment header and one payment item are built per order, sharing the order
				// id, the mall id and the amount logic used for payedmoney.
				NetSalePaysOut netTempPays = new NetSalePaysOut();
				if(jo.containsKey("order_id")){
					netTempPays.setTb_ord_id(jo.getString("order_id") );
				}
				if(CheckFunc.isStr(platformShop.getMallid())){
					netTempPays.setMallid(platformShop.getMallid());
				}
				//下单时间
				if(jo.containsKey("order_start_time")){
					netTempPays.setCreatetime(jo.getString("order_start_time"));
				}
				NetSalePaysItemOut netTempPaysItem = new NetSalePaysItemOut();
				if(jo.containsKey("order_id")){
					netTempPaysItem.setTb_ord_id(jo.getString("order_id") );
				}
				if(CheckFunc.isStr(platformShop.getMallid())){
					netTempPaysItem.setMallid(platformShop.getMallid());
				}
				//支付流水号
				netTempPaysItem.setPayserialno("");
				//支付方式Id
				if(jo.containsKey("pay_type")){
					if(jo.getString("pay_type").equals("1-货到付款")){
						netTempPaysItem.setPaymodeid(9);
					}else if(jo.getString("pay_type").equals("2-邮局汇款")){
						netTempPaysItem.setPaymodeid(5);
					}else if(jo.getString("pay_type").equals("3-自提")){
						netTempPaysItem.setPaymodeid(5);
					}else if(jo.getString("pay_type").equals("4-在线支付")){
						netTempPaysItem.setPaymodeid(4);
					}else if(jo.getString("pay_type").equals("5-公司转账")){
						netTempPaysItem.setPaymodeid(5);
					}else if(jo.getString("pay_type").equals("6-银行卡转账")){
						netTempPaysItem.setPaymodeid(5);
					}
				}
				//支付账户
				netTempPaysItem.setPayaccount("");
				//公司支付账户
				netTempPaysItem.setCorpaccount("");
				//实际付款
				if(jo.containsKey("order_payment")){
					// The paid amount repeats the payedmoney formula, seller price plus freight,
					// so header and item stay equal.
					netTempPaysItem.setPaymoney(MathPrecise.sum(jo.getDouble("order_seller_price"),jo.getDouble("freight_price")));
				}
				//付款时间
				if(jo.containsKey("payment_confirm_time")){
					netTempPaysItem.setPaytime(jo.getString("payment_confirm_time"));
				}
				List<NetSalePaysItemOut> netTempPaysItem_list = new ArrayList<NetSalePaysItemOut>();
				// The list always holds exactly this one item, since JD reports a single payment
				// per order here.
				netTempPaysItem_list.add(netTempPaysItem);
				netTempPays.setNetSalePaysItemOut_list(netTempPaysItem_list);
				netTempSale.setNetSalePaysOut(netTempPays);
			}
		}
	}
}
