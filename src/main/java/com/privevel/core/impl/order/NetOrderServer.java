/*
 * Turns platform orders, refunds and exchanges into one header map and a list of line-item maps,
 * keyed by stored-procedure parameter names, and passes them to an order-service import call that
 * hands back a map holding an error code. Payments use positive quantities. A refund is imported
 * as its own record: the refund id is the order id, the original tid goes into ONLINEQUIT_ID, and
 * quantities are negated. xmO2oPay and xmO2oRefund use PI_ keys with importNetOrder_New and read
 * PO_ERRNO; xmPay, xmRefund and xmPay_wph mostly use P_ keys with importNetOrder and read P_ERRNO.
 * The other methods wrap service queries in Returned, update refund records, or rebuild daily
 * refund totals into OrderStatDay rows, using the service fields set when the object is built.
 */
package com.privevel.core.impl.order;

import com.privevel.consts.SysConsts;
import com.privevel.core.BaseServer;
import com.privevel.core.inf.order.INetOrderServer;
import com.privevel.model.entity.Order;
import com.privevel.model.entity.OrderInfo;
import com.privevel.model.entity.OrderItem;
import com.privevel.model.entity.OrderRefund;
import com.privevel.model.entity.OrderStatDay;
import com.privevel.model.entity.TaobaoExchange;
import com.privevel.model.entity.TaobaoOrderGoods;
import com.privevel.model.entity.TaobaoShop;
import com.privevel.model.entity.alio2o.VALIO2OSHOPUP;
import com.privevel.model.entity.oracle.Netorder;
import com.privevel.model.entity.oracle.Netorders;
import com.privevel.model.service.IChartService;
import com.privevel.model.service.INetGoodsService;
import com.privevel.model.service.IOrderService;
import com.privevel.model.service.IStockService;
import com.privevel.model.service.IStoreService;
import com.privevel.spring.ZDirectServiceManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import professor.common.func.CheckFunc;
import professor.common.util.DTUtil;
import professor.common.util.Params;
import professor.common.util.Result;
import professor.database.orm.call.CallProc;
import professor.utils.bean.Returned;
import professor.utils.lang.StringUtil;

/**
 * 网络订单接口
 */
public class NetOrderServer extends BaseServer implements INetOrderServer {
	/**
	 * 线下o2o付款同步订单
	 * @param order
	 * @return 错误码
	 * @throws Exception 
	 */
	@Override
	public int xmO2oPay(Order order) throws Exception{
		// Every O2O order starts with shop "GZW"; only a STORE_COLLECT order whose store lookup
		// finds a match gets a different shop code.
		String shop = "GZW";
		String guide = "";
		
		Map<String, Object> orderMap = new HashMap<String, Object>();
		List<Map<String, Object>> goodsList = new ArrayList<Map<String,Object>>();
		
		// Builds one goods map per order item, so getOrderItem() must not be null.
		for (OrderItem obj : order.getOrderItem()) {
			Map<String, Object> goodsMap;
			goodsMap = new HashMap<String, Object>();
			
			//订单明细数据			
			goodsMap.put("PI_TABLETYPE", order.getShop());
			goodsMap.put("PI_TB_ORD_ID", obj.getTid());
			// The goods SN is the first six characters of the outer SKU id, e.g. "ABC1234567"
			// gives "ABC123"; an id shorter than six characters throws
			// StringIndexOutOfBoundsException.
			goodsMap.put("PI_GOODS_SN", obj.getOuter_sku_id().substring(0, 6));
			goodsMap.put("PI_BARCODE", obj.getOuter_sku_id());
			goodsMap.put("PI_SALEPRICE", obj.getPf_price());
			goodsMap.put("PI_REALPRICE", obj.getRe_price());
			goodsMap.put("PI_SALEAMOUNT", obj.getNum());
			// Each line is stamped with the time it was built, not the order's pay time, which
			// goes into the header separately.
			goodsMap.put("PI_WHENTIME", DTUtil.fmtLongTime(DTUtil.getNowLongTime(), "yyyy-MM-dd HH:mm:ss"));
			
			goodsList.add(goodsMap);
		}
		
		// PI_CUS_ID is sent as an empty string when getCurcusid() fails the isStr check.
		String cusid = "";
		// params is used only by the store lookup in the STORE_COLLECT branch.
		Params params = new Params();
		if (CheckFunc.isStr(order.getCurcusid())) {
			cusid = order.getCurcusid();
		}
		
		//订单主表数据
		orderMap.put("PI_TABLETYPE", order.getShop());
		orderMap.put("PI_TB_ORD_ID", order.getTid());
		orderMap.put("PI_CUS_ID", cusid);
		orderMap.put("PI_ONLINEQUIT_ID", "");
		orderMap.put("PI_LOGPRICE", order.getPost_fee());
		orderMap.put("PI_CONSIGNEE", order.getReceiver_name());
		orderMap.put("PI_CONSIGNEEPHONE", order.getReceiver_phone());
		// Java string concatenation joins the four address parts with single spaces, so a null
		// part shows up as the text "null".
		orderMap.put("PI_CONSIGNEEADDRESS", order.getReceiver_state()+" "+order.getReceiver_city()+" "+order.getReceiver_district()+" "+order.getReceiver_address());
		orderMap.put("PI_POSTALCODE", order.getReceiver_zip());
		orderMap.put("PI_INVOICE_TITLE", order.getInvoice_name());
		orderMap.put("PI_PAY_ACCOUNT", SysConsts.getAccount(order.getPay_type()));
		orderMap.put("PI_MEMO", order.getSeller_memo());
		orderMap.put("PI_NETQUITTYPE", "");
		orderMap.put("PI_CONSIGNEEEMAIL", "");
		orderMap.put("PI_CONSIGNEEMOBILE", order.getReceiver_mobile());
		orderMap.put("PI_O_SHO_ID",shop);
		orderMap.put("PI_GUIDEUSERID",guide);
		
		//收货人数据 省市区
		orderMap.put("PI_ADDRESSPROVINCES",order.getReceiver_state());//省
		orderMap.put("PI_ADDRESSCITY", order.getReceiver_city());//市
		orderMap.put("PI_ADDRESSCOUNTY", order.getReceiver_district());//区
		// ORDER is the default order type; of the branches below, only STORE_COLLECT sets a
		// different value.
		orderMap.put("PI_ORDER_TYPE", "ORDER");//订单类型

		// isStr is checked first so equals is never called on a null type; "cod" maps to cash on
		// delivery and anything else maps to online.
		if(CheckFunc.isStr(order.getType()) && order.getType().equals("cod")) {
			orderMap.put("PI_DELIVERYTYPE", "CASHONDELIVERY");//配送类型 (“online”-网单；“CASHONDELIVERY”-货到付款)
		} else {
			orderMap.put("PI_DELIVERYTYPE", "online");//配送类型 (“online”-网单；“CASHONDELIVERY”-货到付款)
		}
		
		/**全渠道处理******************************************************************/
		if(!CheckFunc.isStr(order.getOmnichannel_param())) {
			orderMap.put("PI_ORDER_TYPE", "ORDER");
		} else {
			// Of the parsed omnichannel map, only the orderType and targetCode keys are read.
			Map<String, String> omnichannel_paramMap = StringUtil.strToMap(order.getOmnichannel_param());
			if(omnichannel_paramMap.containsKey("orderType")) {
				// STORE_COLLECT must run after the cod/online choice, because it overwrites
				// PI_DELIVERYTYPE with "inshop".
				if(omnichannel_paramMap.get("orderType").equals("STORE_COLLECT")) {
					orderMap.put("PI_ORDER_TYPE", "TGUIDE");
					orderMap.put("PI_DELIVERYTYPE", "inshop");
					
					// Adding "" turns a missing targetCode into the string "null" instead of a
					// null value.
					params.add("storeid", 1, omnichannel_paramMap.get("targetCode")+"");
					VALIO2OSHOPUP valio2oshopup = storeService.valio2oshopup_get(params);
					// If no store matches, PI_O_SHO_ID keeps the "GZW" default set above.
					if(valio2oshopup != null) {
						shop = valio2oshopup.getStorecode();
						orderMap.put("PI_O_SHO_ID", shop);
					}
				} else {
					orderMap.put("PI_ORDER_TYPE", "ORDER");
				}
			} else {
				orderMap.put("PI_ORDER_TYPE", "ORDER");
			}
		}
		orderMap.put("PI_TB_PAY_TIME", order.getPay_time());//付款时间
		
		// The header map is replaced by the map the import returns, and the error code is read
		// from that returned map.
		orderMap = orderService.importNetOrder_New(orderMap, goodsList);
		// The code is read through its string form, so a missing PO_ERRNO becomes "null" and
		// Integer.valueOf throws NumberFormatException.
		return Integer.valueOf(orderMap.get("PO_ERRNO") + "");
	}
	
	/**
	 * 线下o2o退货同步订单
	 * @param order
	 * @return 错误码
	 * @throws Exception 
	 */
	@Override
	public int xmO2oRefund(Order order, OrderItem orderItem) throws Exception {
		String shop = "GZW";
		String guide = "";
		
		Map<String, Object> orderMap = new HashMap<String, Object>();
		List<Map<String, Object>> goodsList = new ArrayList<Map<String,Object>>();
		
		String cusid = "";
		Params params = new Params();
		if (CheckFunc.isStr(order.getCurcusid())) {
			cusid = order.getCurcusid();
		}
		
		//订单主表数据
		orderMap.put("PI_TABLETYPE", order.getShop());
		// The refund id is the order id, and the original tid in PI_ONLINEQUIT_ID links the refund
		// back to the sale.
		orderMap.put("PI_TB_ORD_ID", orderItem.getRefund_id());
		orderMap.put("PI_CUS_ID", cusid);
		orderMap.put("PI_ONLINEQUIT_ID", order.getTid());
		orderMap.put("PI_LOGPRICE", order.getPost_fee());
		orderMap.put("PI_CONSIGNEE", order.getReceiver_name());
		orderMap.put("PI_CONSIGNEEPHONE", order.getReceiver_phone());
		orderMap.put("PI_CONSIGNEEADDRESS", order.getReceiver_state()+" "+order.getReceiver_city()+" "+order.getReceiver_district()+" "+order.getReceiver_address());
		orderMap.put("PI_POSTALCODE", order.getReceiver_zip());
		orderMap.put("PI_INVOICE_TITLE", order.getInvoice_name());
		orderMap.put("PI_PAY_ACCOUNT", SysConsts.getAccount(order.getPay_type()));
		orderMap.put("PI_MEMO", order.getSeller_memo());
		// The refund flow sends "30" for PI_NETQUITTYPE, while the pay flow sends an empty string.
		orderMap.put("PI_NETQUITTYPE", "30");
		orderMap.put("PI_CONSIGNEEEMAIL", "");
		orderMap.put("PI_CONSIGNEEMOBILE", order.getReceiver_mobile());
		orderMap.put("PI_O_SHO_ID",shop);
		orderMap.put("PI_GUIDEUSERID",guide);
		
		if(CheckFunc.isStr(order.getType()) && order.getType().equals("cod")) {
			orderMap.put("PI_DELIVERYTYPE", "CASHONDELIVERY");//配送类型 (“online”-网单；“CASHONDELIVERY”-货到付款)
		} else {
			orderMap.put("PI_DELIVERYTYPE", "online");//配送类型 (“online”-网单；“CASHONDELIVERY”-货到付款)
		}
		
		// Today's date is used as the pay time, unlike xmO2oPay, which forwards the order's own
		// pay time.
		orderMap.put("PI_TB_PAY_TIME", DTUtil.getTodayString2());//付款日期
		
		//订单明细数据
		Map<String, Object> goodsMap = new HashMap<String, Object>();
		goodsMap.put("PI_TABLETYPE", order.getShop());
		goodsMap.put("PI_TB_ORD_ID", orderItem.getRefund_id());
		goodsMap.put("PI_GOODS_SN", orderItem.getOuter_sku_id().substring(0, 6));
		goodsMap.put("PI_BARCODE", orderItem.getOuter_sku_id());
		goodsMap.put("PI_SALEPRICE", orderItem.getPf_price());
		goodsMap.put("PI_REALPRICE", orderItem.getRe_price());
		// The refunded quantity is negated, e.g. num 2 is sent as -2.
		goodsMap.put("PI_SALEAMOUNT", orderItem.getNum()*-1);
		goodsMap.put("PI_WHENTIME", DTUtil.getTodayString2());//退货日期
		
		//收货人数据 省市区
		orderMap.put("PI_ADDRESSPROVINCES",order.getReceiver_state());//省
		orderMap.put("PI_ADDRESSCITY", order.getReceiver_city());//市
		orderMap.put("PI_ADDRESSCOUNTY", order.getReceiver_district());//区
		// From here on, the order-type and store logic is the same as in xmO2oPay.
		orderMap.put("PI_ORDER_TYPE", "ORDER");//订单类型
		
		/**全渠道处理******************************************************************/
		if(!CheckFunc.isStr(order.getOmnichannel_param())) {
			orderMap.put("PI_ORDER_TYPE", "ORDER");
		} else {
			Map<String, String> omnichannel_paramMap = StringUtil.strToMap(order.getOmnichannel_param());
			if(omnichannel_paramMap.containsKey("orderType")) {
				if(omnichannel_paramMap.get("orderType").equals("STORE_COLLECT")) {
					orderMap.put("PI_ORDER_TYPE", "TGUIDE");
					orderMap.put("PI_DELIVERYTYPE", "inshop");
					
					params.add("storeid", 1, omnichannel_paramMap.get("targetCode")+"");
					VALIO2OSHOPUP valio2oshopup = storeService.valio2oshopup_get(params);
					if(valio2oshopup != null) {
						shop = valio2oshopup.getStorecode();
						orderMap.put("PI_O_SHO_ID", shop);
					}
				} else {
					orderMap.put("PI_ORDER_TYPE", "ORDER");
				}
			} else {
				orderMap.put("PI_ORDER_TYPE", "ORDER");
			}
		}
		
		// A refund call always imports exactly one line, built from the orderItem argument.
		goodsList.add(goodsMap);
		
		orderMap = orderService.importNetOrder_New(orderMap, goodsList);
		return Integer.valueOf(orderMap.get("PO_ERRNO") + "");
	}
	
	/**
	 * 淘宝付款接口
	 * @param tid 订单编号
	 * @param refund_id 退货编号
	 * @param post_fee 运费
	 * @param TABLETYPE 渠道
	 * @return 错误码
	 * @throws Exception
	 */
	@Override
	public int xmPay(String tid, String refund_id, String post_fee, String TABLETYPE, String SHO_ID, String PAY_ACCOUNT) throws Exception{
		Params params = new Params();
		// Items are looked up by tid; when refund_id is given, the lookup is narrowed to that
		// refund's items.
		params.add("tid", 1, tid);
		if(CheckFunc.isStr(refund_id))
			params.add("refund_id", 1, refund_id);
		params.setPage(-1);
		
		Result result = orderService.orderItem_list(params);
		
		Map<String, Object> orderMap = new HashMap<String, Object>();
		List<Map<String, Object>> goodsList = new ArrayList<Map<String,Object>>();
		
		// Only null is replaced with "0"; an empty string is passed through as it is.
		if (post_fee == null) post_fee = "0";
		
		// No refund_id means a payment keyed by tid. With one, e.g. tid T and refund R, the header
		// gets P_TB_ORD_ID=R and P_ONLINEQUIT_ID=T, and each line's quantity is negated.
		if (!CheckFunc.isStr(refund_id)) {
			orderMap.put("P_TB_ORD_ID", tid);
			orderMap.put("P_ONLINEQUIT_ID", "");
		}
		else {
			orderMap.put("P_TB_ORD_ID", refund_id);
			orderMap.put("P_ONLINEQUIT_ID", tid);
		}
		
		orderMap.put("P_TABLETYPE", TABLETYPE);
		orderMap.put("P_O_SHO_ID", SHO_ID);
		// Pay account, pay time and order type use PI_ keys, while the rest of this header uses P_
		// keys.
		orderMap.put("PI_PAY_ACCOUNT", PAY_ACCOUNT);
		
		orderMap.put("P_CUS_ID", "");
		orderMap.put("P_LOGPRICE", post_fee);
		orderMap.put("P_GUIDEUSERID", "");
		orderMap.put("P_DELIVERYTYPE", "online");
		orderMap.put("PI_TB_PAY_TIME", "");//付款日期
		
		//订单明细
		for (Object res : result.getList()) {
			OrderItem obj = (OrderItem)res;
			Map<String, Object> goodsMap;
			goodsMap = new HashMap<String, Object>();
			// As in the O2O flow, the goods SN is the first six characters of the outer SKU id.
			goodsMap.put("P_GOODS_SN", obj.getOuter_sku_id().substring(0, 6));
			goodsMap.put("P_BARCODE", obj.getOuter_sku_id());
			goodsMap.put("P_SALEPRICE", obj.getPf_price());
			goodsMap.put("P_REALPRICE", obj.getRe_price());
			if (!CheckFunc.isStr(refund_id)) {
				goodsMap.put("P_TB_ORD_ID", tid);
				goodsMap.put("P_SALEAMOUNT", obj.getNum());
			}
			else {
				goodsMap.put("P_TB_ORD_ID", refund_id);
				goodsMap.put("P_SALEAMOUNT", obj.getNum()*-1);
			}
			goodsMap.put("P_TABLETYPE", TABLETYPE);
			goodsMap.put("P_WHENTIME", DTUtil.getTodayString2());
			
			goodsList.add(goodsMap);
		}
		orderMap.put("PI_ORDER_TYPE", "ORDER");
		// This uses importNetOrder, not importNetOrder_New, so the error code comes back under
		// P_ERRNO.
		orderMap = orderService.importNetOrder(orderMap, goodsList);
		
		return Integer.valueOf(orderMap.get("P_ERRNO") + "");
	}
	
	
	/**
	 * 同步退货
	 * @param orderRefund
	 * @return 错误码
	 * @throws Exception 
	 */
	@Override
	public int xmRefund(OrderRefund orderRefund) throws Exception {
		Params params = new Params();
		params.add("tid", 1, orderRefund.getTid());
		// The original order supplies the shop and pay time; if order_get returns null, the
		// order.getShop() call below throws.
		Order order = orderService.order_get(params);
		
		String shop = "GZW";
		String guide = "";
		
		Map<String, Object> orderMap = new HashMap<String, Object>();
		List<Map<String, Object>> goodsList = new ArrayList<Map<String,Object>>();
		
		orderMap.put("P_TB_ORD_ID", orderRefund.getRefund_id());
		orderMap.put("P_ONLINEQUIT_ID", orderRefund.getTid());
		orderMap.put("P_CUS_ID", "");
		// Refunds imported here carry no freight.
		orderMap.put("P_LOGPRICE", 0);
		orderMap.put("P_TABLETYPE", order.getShop());
		orderMap.put("P_O_SHO_ID",shop);
		orderMap.put("P_GUIDEUSERID",guide);
		// Delivery type is always "inshop", and the pay account comes from
		// SysConsts.getAccount(8), whatever the original order used.
		orderMap.put("P_DELIVERYTYPE", "inshop");
		orderMap.put("PI_PAY_ACCOUNT", SysConsts.getAccount(8));
		orderMap.put("PI_TB_PAY_TIME", order.getPay_time());//付款日期
		
		Map<String, Object> goodsMap = new HashMap<String, Object>();
		goodsMap.put("P_TB_ORD_ID", orderRefund.getRefund_id());
		// The goods SN is taken as is from outer_id, not cut from the SKU id as the other import
		// methods do.
		goodsMap.put("P_GOODS_SN", orderRefund.getOuter_id());
		goodsMap.put("P_BARCODE", orderRefund.getOuter_sku_id());
		goodsMap.put("P_SALEPRICE", orderRefund.getPf_price());
		goodsMap.put("P_REALPRICE", orderRefund.getRe_price());
		// Refunded quantity is negated, as in the other refund flows.
		goodsMap.put("P_SALEAMOUNT", orderRefund.getNum()*-1);
		goodsMap.put("P_TABLETYPE", order.getShop());
		goodsMap.put("P_WHENTIME", DTUtil.fmtLongTime(DTUtil.getNowLongTime(), "yyyy-MM-dd HH:mm:ss"));

		goodsList.add(goodsMap);
		
		orderMap.put("PI_ORDER_TYPE", "ORDER");
		orderMap = orderService.importNetOrder(orderMap, goodsList);
		return Integer.valueOf(orderMap.get("P_ERRNO") + "");
	}
	
	/**
	 * 修改订单信息
	 * @param order
	 * @return 存储过程返回结果
	 * @throws Exception 
	 */
	@Override
	public Map<String, Object> updateNetorder(Order order) throws Exception {
		Map<String, Object> orderMap = new HashMap<String, Object>();
		// Only the order key, memo and receiver fields are sent; the procedure's output map is
		// returned unchanged for the caller to inspect.
		orderMap.put("PI_TB_ORD_ID", order.getTid());
		orderMap.put("PI_TABLETYPE", order.getShop());
		orderMap.put("PI_MEMO", order.getSeller_memo());
		orderMap.put("PI_CONSIGNEE", order.getReceiver_name());
		orderMap.put("PI_CONSIGNEEPHONE", order.getReceiver_phone());
		orderMap.put("PI_CONSIGNEEADDRESS", order.getReceiver_state()+" "+order.getReceiver_city()+" "+order.getReceiver_district()+" "+order.getReceiver_address());
		orderMap.put("PI_POSTALCODE", order.getReceiver_zip());
		orderMap.put("PI_CONSIGNEEMOBILE", order.getReceiver_mobile());
		orderMap.put("PI_CONSIGNEEEMAIL", "");

		// Calls SF_NETGOODS.P_UPDATE_NETORDER with the "NSFDATA" argument on the rmsdb database
		// name from SysConsts.
		orderMap = CallProc.executeProcedure(orderMap, "NSFDATA", "SF_NETGOODS.P_UPDATE_NETORDER", SysConsts.E_DB_Name.e_db_rmsdb.value());
		return orderMap;
	}
	
	/**
	 * 退换货
	 * @param taobaoExchange
	 * @return 导入结果
	 * @throws Exception 
	 */
	@Override
	public Map<String, Object> ordersChange(TaobaoExchange taobaoExchange) throws Exception {
		Map<String, Object> orderMap = new HashMap<String, Object>();
		List<Map<String, Object>> goodsList = new ArrayList<Map<String,Object>>();
		
		orderMap.put("PI_TABLETYPE", taobaoExchange.getShop());
		// The exchange id is the record key, and the platform order number links the exchange back
		// to the original order.
		orderMap.put("PI_TB_ORD_ID", taobaoExchange.getExchange_id());
		orderMap.put("PI_ONLINECHANGE_ID", taobaoExchange.getOrder_sn());
		orderMap.put("PI_MEMO", taobaoExchange.getExchange_info());
		
		// 第一条明细退回旧条码，第二条明细发出新条码
		for (int i=0; i<2; i++) {
			Map<String, Object> goodsMap = new HashMap<String, Object>();
			goodsMap.put("PI_TABLETYPE", taobaoExchange.getShop());
			goodsMap.put("PI_TB_ORD_ID", taobaoExchange.getExchange_id());
			goodsMap.put("PI_GOODS_SN", taobaoExchange.getGoods_sn());
			if (i==0) {
				goodsMap.put("PI_BARCODE", taobaoExchange.getOld_barcode());
				goodsMap.put("PI_SALEAMOUNT", "-"+taobaoExchange.getNum());
			}
			if (i==1) {
				goodsMap.put("PI_BARCODE", taobaoExchange.getNew_barcode());
				goodsMap.put("PI_SALEAMOUNT", taobaoExchange.getNum());
			}
			
			goodsList.add(goodsMap);
		}
		// The import result map is returned as is; its error code is left for the caller to read.
		orderMap = orderService.importNetChange(orderMap, goodsList);
		
		return orderMap;
	}
	
	@Override
	public Returned netorder_list(Params params) throws Exception {
		// Success only means the service returned a non-null Result, so an empty list still counts
		// as success.
		Result result = netGoodsService.netorder_list(params);
		Returned returned = new Returned();
		if (result != null) {
			returned.setSuccess(true);
			returned.setResult(result);
		}
		else
			returned.setSuccess(false);
		return returned;
	}

	@Override
	public Returned netorder_get(Params params) throws Exception {
		// Success is false only when no net order is returned for the given params.
		Netorder netorder  = netGoodsService.netorder_get(params);
		Returned returned = new Returned();
		if (netorder != null) {
			returned.setSuccess(true);
			returned.setObject(netorder);
		}
		else
			returned.setSuccess(false);
		return returned;
	}

	@Override
	public Returned netorders_list(Params params) throws Exception {
		// Same wrapping as netorder_list, but for the goods-line query.
		Result result = netGoodsService.netorders_list(params);
		Returned returned = new Returned();
		if (result != null) {
			returned.setSuccess(true);
			returned.setResult(result);
		}
		else
			returned.setSuccess(false);
		return returned;
	}

	@Override
	public Returned update_return_order(String start_time, String end_time)
			throws Exception {
		Params params = new Params();
		params.setPage(-1);
		// Selects TABLETYPE "E" rows, applies operator code 11 with an empty value to
		// ONLINEQUIT_ID, and applies code 12 to the refund time with a comma-joined "start,end"
		// pair.
		params.add("TABLETYPE", 1, "E");
		params.add("ONLINEQUIT_ID", 11, "");
		params.add("to_char(REFUNDTIME, 'yyyy-mm-dd hh24:mi:ss')", 12, start_time + "," + end_time);
		// The query runs outside the try, so its exceptions reach the caller; a null result makes
		// getList throw inside the try, where it is caught.
		Result res = netGoodsService.netorder_list(params);
		boolean returnMsg = true;
		String msg = "更新完成";

		Returned returned = new Returned();
		try{
			for(Object ob : res.getList()){
				Netorder netorder = (Netorder)ob;
				System.out.println(netorder.getTB_ORD_ID() + " " + netorder.getONLINEQUIT_ID());
				// Each matching row is marked by passing its TB_ORD_ID with status "6" to
				// update_change_order.
				netGoodsService.update_change_order(netorder.getTB_ORD_ID(), "6");
			}
			returned.setSuccess(returnMsg);
			returned.setMsg(msg);
			return returned;
		}catch(Exception ex){
			ex.printStackTrace();
			returnMsg = false;
			msg = "更新异常:" + ex.getMessage();
			returned.setSuccess(returnMsg);
			returned.setMsg(msg);
			return returned;
		}

	}

	@Override
	public Returned netorder_return_pay(String daytime) {
		Returned returned = new Returned();
		try{
			Params params = new Params();
			params.setPage(-1);
			params.add("TABLETYPE", 1, "E");
			params.add("ONLINEQUIT_ID", 11, "");
			// The refund-time window covers the whole of daytime, from 00:00:00 to 23:59:59, so
			// daytime must match the yyyy-mm-dd part of the to_char mask.
			params.add("to_char(REFUNDTIME, 'yyyy-mm-dd hh24:mi:ss')", 12, daytime + " 00:00:00" + "," + daytime + " 23:59:59");
			System.out.println("调用的sql = " + params.getCondition());
			Result netorders = null;
			netorders = netGoodsService.netorder_list(params);
			// A null result is only logged; the loop below then throws NullPointerException, which
			// the outer catch turns into success false.
			if(netorders == null){
				System.out.println("netorders暂无数据");
			}else {
				System.out.println("netorders" + netorders.getList().size());
			}
			// Keyed by the local order's sys value, each entry holding that channel's refund total
			// for the day.
			Map<String, Double> tradeFroms = new HashMap<String, Double>();
			for(Object ob : netorders.getList()){
				System.out.println("进来");
				Netorder netorder = (Netorder)ob;
				System.out.println("ORD_ID = " + netorder.getORD_ID());
				System.out.println("TB_ORD_ID = " + netorder.getTB_ORD_ID());
				Params orderParams = new Params();
				orderParams.add("order_sn", 1, netorder.getORD_ID());
				OrderInfo orderInfo = orderService.getOrder(orderParams);
				// A net order counts only if a local OrderInfo exists for its ORD_ID and has a
				// non-empty sys value.
				if(orderInfo != null && CheckFunc.isStr(orderInfo.getSys())){
					System.out.println("本地有数据");
				}else{
					continue;
				}
				params.add("ORD_ID", 1, orderInfo.getOrder_sn());
				Result netGoodses = netGoodsService.netorders_list(params);
				if(netGoodses == null){
					continue;
				}
				double orprice = 0;
				for(Object obj : netGoodses.getList()){
					System.out.println("统计明细价格");
					Netorders netgoods = (Netorders)obj;
					// An order's refund amount is the sum of REALPRICE over its goods lines.
					orprice += netgoods.getREALPRICE();
				}
				// The running total is rounded to two places HALF_UP at each step, e.g. 10.00 plus
				// 5.126 is stored as 15.13.
				BigDecimal bd = new BigDecimal(orprice);
				if(tradeFroms.get(orderInfo.getSys()) == null){
					System.out.println("新增价格");
					tradeFroms.put(orderInfo.getSys(), bd.setScale(2, RoundingMode.HALF_UP).doubleValue());
				}else{
					System.out.println("更新价格");
					BigDecimal zbd = new BigDecimal(tradeFroms.get(orderInfo.getSys()));
					tradeFroms.put(orderInfo.getSys(), bd.add(zbd).setScale(2, RoundingMode.HALF_UP).doubleValue());
					}
			}
			// Writes one OrderStatDay per channel under shop "E" and order_form set to the
			// channel; an existing row's refund_amount is overwritten, not added to.
			for (Map.Entry<String, Double> entry : tradeFroms.entrySet()) {
				System.out.println("日期：" + daytime + " 渠道：" + entry.getKey() + " 退款金额" + entry.getValue());
				//保存渠道退款统计
				params = new Params();
				params.add("stat_date", 1, daytime);
				params.add("shop", 1, "E");
				params.add("order_form", 1, entry.getKey()+"");
				OrderStatDay orderStatDay = chartService.getOrderStatDay(params);
				if (orderStatDay == null) {
					OrderStatDay osd = new OrderStatDay();
					osd.setStat_date(daytime);
					osd.setOrder_form(entry.getKey()+"");
					osd.setShop("E");
					osd.setRefund_amount(entry.getValue());
					chartService.orderStatDay_save(osd);
				}else{
					orderStatDay.setRefund_amount(entry.getValue());
					chartService.orderStatDay_save(orderStatDay);
				}
			}
			// The second pass totals refunds per shop that has in_use = 1.
			params = new Params();
			params.add("in_use", 1, "1");
			params.setPage(-1);
			Result taobaoShops = stockService.taobaoShopList(params);
			Map<String, Double> refundData = new HashMap<String, Double>();
			for(Object ob : taobaoShops.getList()){
				TaobaoShop taobaoShop = (TaobaoShop)ob;
				params = new Params();
				params.setPage(-1);
				params.add("shop", 1, taobaoShop.getShop());
				// Orders are picked by pay time on daytime, so here refunds are counted against
				// the day the order was paid.
				params.add("pay_time", 12, daytime + " 00:00:00" + "," + daytime + " 23:59:59");
				Result orders = orderService.order_list(params);
				for(Object obj : orders.getList()){
					Order order = (Order)obj;
					params = new Params();
					params.setPage(-1);
					params.add("tid", 1, order.getTid());
					Result orderItems = orderService.orderItem_list(params);
					if(orderItems == null){
						continue;
					}
					double price = 0;
					for(Object object : orderItems.getList()){
						OrderItem orderItem = (OrderItem)object;
						// Only items whose refund status equals the SUCCESS constant name are
						// counted; a null status throws NullPointerException.
						if(orderItem.getRefund_status().equals(SysConsts.ORDER_STAT.SUCCESS.name())){
							price += orderItem.getRe_price();
						}
					}
					BigDecimal bd = new BigDecimal(price);
					// Totals are rounded and added per shop the same way as the per-channel totals
					// above.
					if(refundData.get(taobaoShop.getShop()) == null){
						refundData.put(taobaoShop.getShop(), bd.setScale(2, RoundingMode.HALF_UP).doubleValue());
					}else{
						BigDecimal cbd = new BigDecimal(refundData.get(taobaoShop.getShop()));
						refundData.put(taobaoShop.getShop(), bd.add(cbd).setScale(2, RoundingMode.HALF_UP).doubleValue());
					}
				}
			}
			// Shop rows are matched on stat_date and shop only, with no order_form, and an
			// existing row's refund_amount is overwritten.
			for (Map.Entry<String, Double> entry : refundData.entrySet()) {
				System.out.println("日期：" + daytime + " 店：" + entry.getKey() + " 退款金额" + entry.getValue());
				//保存店铺退款统计
				params = new Params();
				params.add("stat_date", 1, daytime);
				params.add("shop", 1, entry.getKey()+"");
				OrderStatDay orderStatDay = chartService.getOrderStatDay(params);
				if (orderStatDay == null) {
					OrderStatDay osd = new OrderStatDay();
					osd.setStat_date(daytime);
					osd.setShop(entry.getKey()+"");
					osd.setRefund_amount(entry.getValue());

					chartService.orderStatDay_save(osd);
				}else{
					orderStatDay.setRefund_amount(entry.getValue());
					chartService.orderStatDay_save(orderStatDay);
				}
			}
			returned.setSuccess(true);
			return returned;
		}catch(Exception ex){
			ex.printStackTrace();
			returned.setSuccess(false);
		}
		return returned;
	}
	
	/**
	 * 唯品会付款接口
	 * @param tid 订单编号
	 * @param refund_id 退货编号
	 * @param post_fee 运费
	 * @param TABLETYPE 渠道
	 * @return 错误码
	 * @throws Exception
	 */
	@Override
	public int xmPay_wph(String tid, String refund_id, String post_fee, String TABLETYPE, String SHO_ID, String PAY_ACCOUNT) throws Exception{
		Params params = new Params();
		params.add("tid", 1, tid);
		if(CheckFunc.isStr(refund_id))
			params.add("refund_id", 1, refund_id);
		params.setPage(-1);
		
		// Lines come from taobaoOrderGoods_list instead of orderItem_list; otherwise the header
		// and line building follows xmPay.
		Result result = orderService.taobaoOrderGoods_list(params);
		
		Map<String, Object> orderMap = new HashMap<String, Object>();
		List<Map<String, Object>> goodsList = new ArrayList<Map<String,Object>>();
		
		if (post_fee == null) post_fee = "0";
		
		if (!CheckFunc.isStr(refund_id)) {
			orderMap.put("P_TB_ORD_ID", tid);
			orderMap.put("P_ONLINEQUIT_ID", "");
		}
		else {
			orderMap.put("P_TB_ORD_ID", refund_id);
			orderMap.put("P_ONLINEQUIT_ID", tid);
		}
		orderMap.put("P_TABLETYPE", TABLETYPE);
		orderMap.put("P_O_SHO_ID", SHO_ID);
		// A null PAY_ACCOUNT is sent as an empty string; xmPay passes it through unchanged.
		if (PAY_ACCOUNT!=null) {
			orderMap.put("PI_PAY_ACCOUNT", PAY_ACCOUNT);
		} else {
			orderMap.put("PI_PAY_ACCOUNT", "");
		}
		orderMap.put("P_CUS_ID", "");
		orderMap.put("P_LOGPRICE", post_fee);
		orderMap.put("P_GUIDEUSERID", "");
		orderMap.put("P_DELIVERYTYPE", "online");
		orderMap.put("PI_TB_PAY_TIME", "");//付款日期
		
		//订单明细
		for (Object res : result.getList()) {
			TaobaoOrderGoods obj = (TaobaoOrderGoods)res;
			Map<String, Object> goodsMap;
			goodsMap = new HashMap<String, Object>();
			// The goods SN is the first six characters of the barcode, so barcodes shorter than
			// six characters throw.
			goodsMap.put("P_GOODS_SN", obj.getBarcode().substring(0, 6));
			goodsMap.put("P_BARCODE", obj.getBarcode());
			goodsMap.put("P_SALEPRICE", obj.getPf_price());
			goodsMap.put("P_REALPRICE", obj.getRe_price());
			if (!CheckFunc.isStr(refund_id)) {
				goodsMap.put("P_TB_ORD_ID", tid);
				goodsMap.put("P_SALEAMOUNT", obj.getNum());
			}
			else {
				goodsMap.put("P_TB_ORD_ID", refund_id);
				goodsMap.put("P_SALEAMOUNT", obj.getNum()*-1);
			}
			goodsMap.put("P_TABLETYPE", TABLETYPE);
			goodsMap.put("P_WHENTIME", DTUtil.getTodayString2());
			
			goodsList.add(goodsMap);
		}
		orderMap.put("PI_ORDER_TYPE", "ORDER");
		
		orderMap = orderService.importNetOrder(orderMap, goodsList);
		return Integer.valueOf(orderMap.get("P_ERRNO") + "");
	}
	
	/**
	 * Each service reference is fetched once when the object is built, before any method can run.
	 */
	private IOrderService orderService = ZDirectServiceManager.getOrderService();
	private INetGoodsService netGoodsService = ZDirectServiceManager.getNetGoodsService();
	private IChartService chartService = ZDirectServiceManager.getChartService();
	private IStockService stockService = ZDirectServiceManager.getStockService();
	private IStoreService storeService = ZDirectServiceManager.getStoreService();
}
