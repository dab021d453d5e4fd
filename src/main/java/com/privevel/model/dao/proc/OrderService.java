/*
 * Sends paid orders and returns to an ERP import. It builds parameter maps and hands them to the
 * order service or a stored procedure. orderPay(OrderInfo) is the entry point for payment: for
 * order type 1 it takes the in-store path (inShopPay), otherwise the online path
 * (orderPay(String)), and then marks the order paid and saves it. Each builder reloads the record
 * by its serial number through the shared orderSer field, turns each goods line into its own map
 * and fills the header keys. Online and return maps go to importNetOrder_New, and the in-store map
 * goes to importNetOrder.
 */
package com.privevel.model.dao.proc;

import com.privevel.consts.SysConsts;
import com.privevel.model.entity.OrderGoods;
import com.privevel.model.entity.OrderInfo;
import com.privevel.model.entity.ReturnGoods;
import com.privevel.model.entity.ReturnInfo;
import com.privevel.model.entity.Store;
import com.privevel.model.entity.StoreGuide;
import com.privevel.model.service.IOrderService;
import com.privevel.model.service.IStoreService;
import com.privevel.spring.ZCacheServiceManager;
import com.privevel.spring.ZDirectServiceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import professor.common.func.CheckFunc;
import professor.common.util.DTUtil;
import professor.common.util.Params;
import professor.common.util.Result;
import professor.database.orm.call.CallProc;
import professor.utils.lang.StringUtil;

public class OrderService {
	
	/**
	 *订单付款，转入ERP
	 * @param orderInfo
	 * @return
	 * @throws Exception
	 */
	@SuppressWarnings({ "unchecked" })
	public Map<String, Object> orderPay(OrderInfo orderInfo) throws Exception{
		// errMap is only created when something in the try block throws.
		Map<String, Object> errMap =null;
		Map<String, Object> map =null;
		try {
			// For type 1 the shipping status is saved first. The order is then saved a second time
			// below with its paid status.
			if(orderInfo.getOrder_type() == 1){
				map = inShopPay(orderInfo.getOrder_sn());
				System.out.println("门店自提:"+map);
				orderInfo.setShipping_status(1);	
				orderSer.editOrder(orderInfo);
			}
			else{
				map = orderPay(orderInfo.getOrder_sn());
				System.out.println("一般订单:"+map);
			}

			// Paid status and pay time are set only after the ERP import returns, so an import
			// that throws leaves these fields unchanged.
			orderInfo.setPay_status(1);
			orderInfo.setPdtime(DTUtil.getTodayString2());				
			orderSer.editOrder(orderInfo);
			// The coupon item is created only after the paid status has been saved; a coupon
			// failure is only logged and leaves the paid order untouched.
			if(orderInfo.getReferer() == 3){
				try {
					ZDirectServiceManager.getCouponServer().createCouponItem(260, orderInfo.getCurcusid());
				} catch (Exception ce) {
					System.out.println("coupon create failed:"+orderInfo.getOrder_sn()+" "+ce.getMessage());
				}
			}
			return map;
		} catch (Exception e) {
			// Instead of rethrowing, a failure stores the exception message on the order and
			// returns a map whose single entry is PO_ERRNO with a null value. If the save here
			// throws, that exception does propagate.
			errMap = new HashMap<String, Object>();
			
			orderInfo.setPdErrorMsg(e.getMessage());
			orderSer.editOrder(orderInfo);
			errMap.put("PO_ERRNO", null);
			return errMap;
		}
	}
	
	/**
	 * 执行订单转入ERP
	 * @param order_sn
	 * @return
	 * @throws Exception
	 */
	public  Map<String, Object> orderPay(String order_sn) throws Exception{
		// Builds the online-order header and one map per goods line, all with PI_ keys. The order
		// is looked up again by serial number, so changes to an OrderInfo that have not been saved
		// are not seen here.
		Map<String,Object> orderMap = new HashMap<String,Object>();
		List<Map<String,Object>> goodsList = new ArrayList<Map<String,Object>>();
		Params params = new Params();
		params.add("order_sn", 1 , order_sn);
		OrderInfo orderInfo = orderSer.getOrder(params);
		
		String account =SysConsts.getAccount(orderInfo.getPay_id());
		String cusid = "";
		// The customer id falls back to an empty string when CheckFunc.isStr rejects it.
		if(CheckFunc.isStr(orderInfo.getCurcusid()))cusid = orderInfo.getCurcusid();
		
		params.add("order_sn", 1 , orderInfo.getOrder_sn());
		Result result = orderSer.orderGoodslist(params);
		for(Object entity:result.getList()){
			OrderGoods orderGoods = (OrderGoods)entity;
			Map<String,Object> goodsMap = new HashMap<String,Object>();
			goodsMap.put("PI_TABLETYPE", "E");
			goodsMap.put("PI_TB_ORD_ID", orderGoods.getOrder_sn());
			// The goods number is the first six characters of the barcode, so "1234567890" gives
			// "123456". A barcode shorter than six characters throws
			// StringIndexOutOfBoundsException.
			goodsMap.put("PI_GOODS_SN", orderGoods.getBarcode().substring(0, 6));
			goodsMap.put("PI_BARCODE", orderGoods.getBarcode());
			goodsMap.put("PI_SALEPRICE", orderGoods.getPf_price());
			goodsMap.put("PI_REALPRICE", orderGoods.getRe_price());
			goodsMap.put("PI_SALEAMOUNT", orderGoods.getNum());
			// The current time is formatted separately for each line, so lines built across a
			// second boundary can carry different times.
			goodsMap.put("PI_WHENTIME", DTUtil.fmtLongTime(DTUtil.getNowLongTime(),"yyyy-MM-dd HH:mm:ss"));
			goodsList.add(goodsMap);
		}
		
		orderMap.put("PI_TABLETYPE", "E");
		orderMap.put("PI_TB_ORD_ID", orderInfo.getOrder_sn());
		orderMap.put("PI_CUS_ID", cusid);
		// A sale has no original order to reference. The return builder fills this key with the
		// order it reverses.
		orderMap.put("PI_ONLINEQUIT_ID", "");
		orderMap.put("PI_LOGPRICE", orderInfo.getShipping_fee());//快递费
		orderMap.put("PI_CONSIGNEE", orderInfo.getUser_realname2());
		orderMap.put("PI_CONSIGNEEPHONE", orderInfo.getTel2());
		orderMap.put("PI_CONSIGNEEADDRESS", orderInfo.getAddress2());
		orderMap.put("PI_POSTALCODE", orderInfo.getZipcode2());
		orderMap.put("PI_INVOICE_TITLE", orderInfo.getInvoice_title());
		orderMap.put("PI_PAY_ACCOUNT", account);
		//订单备注
		orderMap.put("PI_MEMO", orderInfo.getContents());
		orderMap.put("PI_NETQUITTYPE", "");
		   //收货人邮件
		orderMap.put("PI_CONSIGNEEEMAIL", orderInfo.getEmail());
		//收货人电话
		orderMap.put("PI_CONSIGNEEMOBILE", orderInfo.getMobile2());
		//有代购信息
		if(orderInfo.getAgents_id() != 0){
			IStoreService stockSer = ZDirectServiceManager.getStoreService();
			params.add("id", 1 , orderInfo.getAgents_id()+"");
			//代购人
			StoreGuide storeGuide = stockSer.getStoreGuide(params);
			if(storeGuide != null){
				orderMap.put("PI_GUIDEUSERID", storeGuide.getErp_id());

				params.add("id", 1 , storeGuide.getStore_id()+"");
				//实体店
				Store store = stockSer.getStore(params);
				if(store != null)orderMap.put("PI_O_SHO_ID", store.getSho_id());
			}
			orderMap.put("PI_ORDER_TYPE","EGUIDE");
		}

		else{//无代购
			// Orders without an agent always go to shop GZW with an empty guide id.
			orderMap.put("PI_O_SHO_ID","GZW");
			orderMap.put("PI_GUIDEUSERID","");
			orderMap.put("PI_ORDER_TYPE","ORDER");
		}
        orderMap.put("PI_DELIVERYTYPE","online");
		orderMap.put("PI_TB_PAY_TIME","");   //ERP 付款时间
		// The method returns the service's result map, not the request map built above.
		orderMap = orderSer.importNetOrder_New(orderMap, goodsList);
		return orderMap;
	}
	
	/**
	 * 执行退货单转入ERP
	 * @param return_sn
	 * @return
	 * @throws Exception
	 */
	public  Map<String, Object> orderRefund(String return_sn) throws Exception{
		// Builds a return in the same layout as an online order. PI_TB_ORD_ID carries the return
		// serial number, and PI_ONLINEQUIT_ID links back to the original order.
		Map<String,Object> orderMap = new HashMap<String,Object>();
		List<Map<String,Object>> goodsList = new ArrayList<Map<String,Object>>();
		Params params = new Params();
		params.add("return_sn", 1 , return_sn);
		ReturnInfo returnInfo = orderSer.getReturnInfo(params);
		
		String account =SysConsts.getAccount(returnInfo.getPay_id());
		String cusid = "";
		if(CheckFunc.isStr(returnInfo.getCurcusid()))cusid = returnInfo.getCurcusid();
		
		orderMap.put("PI_TABLETYPE", "E");
		orderMap.put("PI_TB_ORD_ID", returnInfo.getReturn_sn());
		orderMap.put("PI_CUS_ID", cusid);
		orderMap.put("PI_ONLINEQUIT_ID", returnInfo.getOrder_sn());
		orderMap.put("PI_LOGPRICE", returnInfo.getShipping_fee());//快递费
		orderMap.put("PI_CONSIGNEE", returnInfo.getUser_realname2());
		orderMap.put("PI_CONSIGNEEPHONE", returnInfo.getTel2());
		orderMap.put("PI_CONSIGNEEADDRESS", returnInfo.getAddress2());
		orderMap.put("PI_POSTALCODE", returnInfo.getZipcode2());
		orderMap.put("PI_INVOICE_TITLE", "");
		orderMap.put("PI_PAY_ACCOUNT", account);
		//订单备注
		orderMap.put("PI_MEMO", returnInfo.getExchange_info());
		// The return cause is translated through ReturnInfo.Cause_Types before being sent as the
		// return type.
		orderMap.put("PI_NETQUITTYPE", ReturnInfo.Cause_Types.map().get(returnInfo.getReturn_cause()));
		   //收货人邮件
		orderMap.put("PI_CONSIGNEEEMAIL", returnInfo.getUser_email());
		//收货人电话
		orderMap.put("PI_CONSIGNEEMOBILE", returnInfo.getMobile2());
		orderMap.put("PI_O_SHO_ID","GZW");
		orderMap.put("PI_GUIDEUSERID","");
        orderMap.put("PI_DELIVERYTYPE","online");
		orderMap.put("PI_TB_PAY_TIME","");   //ERP 付款时间
		
		//判断退货单是什么类型
		params.add("order_sn", 1 , returnInfo.getOrder_sn());
		OrderInfo orderInfo = orderSer.getOrder(params);
		// The original order decides the type: sys equal to "gu" gives EGUIDE, anything else gives
		// ORDER. If the order is not found, PI_ORDER_TYPE is never put.
		if(orderInfo != null){
			if(StringUtil.isThisStr(orderInfo.getSys(), "gu"))orderMap.put("PI_ORDER_TYPE","EGUIDE");
			else orderMap.put("PI_ORDER_TYPE","ORDER");
		}
		
		params.add("return_sn", 1 , returnInfo.getReturn_sn());
		Result result = orderSer.returnGoodslist(params);
		for(Object entity:result.getList()){
			ReturnGoods returnGoods = (ReturnGoods)entity;
			Map<String,Object> goodsMap = new HashMap<String,Object>();
			goodsMap.put("PI_TABLETYPE", "E");
			// Each goods line is keyed by the return serial number rather than an order number, so
			// it matches the header.
			goodsMap.put("PI_TB_ORD_ID", returnInfo.getReturn_sn());
			goodsMap.put("PI_GOODS_SN", returnGoods.getBarcode().substring(0, 6));
			goodsMap.put("PI_BARCODE", returnGoods.getBarcode());
			goodsMap.put("PI_SALEPRICE", returnGoods.getPf_price());
			goodsMap.put("PI_REALPRICE", returnGoods.getRe_price());
			goodsMap.put("PI_SALEAMOUNT", returnGoods.getNum());
			goodsMap.put("PI_WHENTIME", DTUtil.fmtLongTime(DTUtil.getNowLongTime(),"yyyy-MM-dd HH:mm:ss"));
			goodsList.add(goodsMap);
		}
		
		orderMap = orderSer.importNetOrder_New(orderMap, goodsList);
		return orderMap;
	}

	/**
	 * 调用ERP存储过程，更新网单的备注和收货人信息
	 * @param order_sn
	 * @return
	 * @throws Exception
	 */
	public Map<String, Object> updateNetorder(String order_sn)throws Exception{
		// Resends only the remark, consignee and contact fields of an existing order. It calls the
		// stored procedure directly instead of going through the order service.
		Params params = new Params();
		params.add("order_sn", 1 , order_sn);

		OrderInfo orderInfo = orderSer.getOrder(params);
		Map<String, Object> orderMap = new HashMap<String, Object>();

		orderMap.put("PI_TB_ORD_ID",orderInfo.getOrder_sn());
		orderMap.put("PI_TABLETYPE","E");
		//订单备注
		orderMap.put("PI_MEMO",orderInfo.getContents());
		orderMap.put("PI_CONSIGNEE",orderInfo.getUser_realname2());
		orderMap.put("PI_CONSIGNEEPHONE",orderInfo.getTel2());
		orderMap.put("PI_CONSIGNEEADDRESS",orderInfo.getAddress2());
		orderMap.put("PI_POSTALCODE",orderInfo.getZipcode2());
		orderMap.put("PI_CONSIGNEEMOBILE",orderInfo.getMobile2());
		orderMap.put("PI_CONSIGNEEEMAIL",orderInfo.getEmail());
		// The procedure name and target database are fixed here, and the procedure's output map
		// replaces the request map.
		orderMap = CallProc.executeProcedure(orderMap,"NSFDATA","SF_NETGOODS.P_UPDATE_NETORDER",SysConsts.E_DB_Name.e_db_rmsdb.value());
		return orderMap;
	}
	


    /**
     * 执行门店订单转入ERP
     * @param order_sn
     * @return
     * @throws Exception
     */
	@SuppressWarnings({ "unchecked" })
	public  Map<String, Object> inShopPay(String order_sn) throws Exception{
		// Builds the in-store order with P_ keys for the header and goods lines. The order type,
		// pay account and pay time keep the PI_ prefix, and the map is sent to importNetOrder.
		Map<String,Object> orderMap = new HashMap<String,Object>();
		List<Map<String,Object>> goodsList = new ArrayList<Map<String,Object>>();
		Params params = new Params();
		params.add("order_sn", 1 , order_sn);
		OrderInfo orderInfo = orderSer.getOrder(params);
		
		String account =SysConsts.getAccount(orderInfo.getPay_id());
		String cusid = "";
		if(CheckFunc.isStr(orderInfo.getCurcusid()))cusid = orderInfo.getCurcusid();
		
		params.add("order_sn", 1 , orderInfo.getOrder_sn());
		Result result = orderSer.orderGoodslist(params);
		for(Object entity:result.getList()){
			OrderGoods orderGoods = (OrderGoods)entity;
			Map<String,Object> goodsMap = new HashMap<String,Object>();
			goodsMap.put("P_TB_ORD_ID", orderGoods.getOrder_sn());
			goodsMap.put("P_GOODS_SN", orderGoods.getBarcode().substring(0, 6));
			goodsMap.put("P_BARCODE", orderGoods.getBarcode());
			goodsMap.put("P_SALEPRICE", orderGoods.getPf_price());
			goodsMap.put("P_REALPRICE", orderGoods.getRe_price());
			goodsMap.put("P_SALEAMOUNT", orderGoods.getNum());
			goodsMap.put("P_WHENTIME", DTUtil.fmtLongTime(DTUtil.getNowLongTime(),"yyyy-MM-dd HH:mm:ss"));
			goodsMap.put("P_TABLETYPE", "E");
			goodsList.add(goodsMap);
		}
		
		orderMap.put("P_TB_ORD_ID", orderInfo.getOrder_sn());
		orderMap.put("P_CUS_ID", cusid);
		orderMap.put("P_ONLINEQUIT_ID", "");
		orderMap.put("P_LOGPRICE", orderInfo.getShipping_fee());//快递费
		// P_ERRNO starts empty in the request map.
		orderMap.put("P_ERRNO","");
		orderMap.put("P_TABLETYPE", "E");
        // Defaults to an empty guide id, which the agent or shop rules below may overwrite.
        orderMap.put("P_GUIDEUSERID", "");

        if(orderInfo.getAgents_id() != 0){  // 有代购信息
            IStoreService stockSer = ZDirectServiceManager.getStoreService();
            params.add("id", 1 , orderInfo.getAgents_id()+"");
            // 代购人
            StoreGuide storeGuide = stockSer.getStoreGuide(params);

            if(storeGuide != null){
                orderMap.put("P_GUIDEUSERID", storeGuide.getErp_id());

                params.add("id", 1 , storeGuide.getStore_id()+"");
                //实体店
                Store store = stockSer.getStore(params);
                if(store != null)orderMap.put("P_O_SHO_ID", store.getSho_id());
            }
            orderMap.put("PI_ORDER_TYPE","EGUIDE");
        }
        else{  // 无代购
            // The shop is compared in upper case but stored as given. Shop "wca" gives P_O_SHO_ID
            // "wca" and guide "MJM", and "208" gives guide "YM6". Any other shop keeps the empty
            // guide. An empty shop, or "gzw" in any case, falls back to GZW.
            if(CheckFunc.isStr(orderInfo.getShop()) && !StringUtil.isThisStr(orderInfo.getShop().toUpperCase(), "GZW")){
                orderMap.put("P_O_SHO_ID", orderInfo.getShop());

                if(StringUtil.isThisStr(orderInfo.getShop().toUpperCase(), "WCA"))
                    orderMap.put("P_GUIDEUSERID","MJM");
                else if(StringUtil.isThisStr(orderInfo.getShop().toUpperCase(), "208"))
                    orderMap.put("P_GUIDEUSERID","YM6");
            }
            else  orderMap.put("P_O_SHO_ID","GZW");
            orderMap.put("PI_ORDER_TYPE","ORDER");
        }
		// Marks the order as picked up in store, where the online builder sends "online".
		orderMap.put("P_DELIVERYTYPE","inshop");
		orderMap.put("PI_PAY_ACCOUNT",account);
		// Unlike the online path, which sends an empty pay time, this path sends the order's own
		// pay time.
		orderMap.put("PI_TB_PAY_TIME",orderInfo.getPay_time());
		orderMap = orderSer.importNetOrder(orderMap, goodsList);
		return orderMap;
	}
	
	/**
	 * Set when the instance is created, so it is ready before any method runs, and shared by every
	 * method in the class.
	 */
	private IOrderService orderSer = ZCacheServiceManager.getOrderService();
	
}
