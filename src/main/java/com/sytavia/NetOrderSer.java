/*
 * Turns stored orders and refunds into CMX interface header records, each carrying a list of item
 * records, and passes the whole batch to taobaoSer.importNetOrder in one call with an interface
 * id: e_PAY for sales and refunds, e_CHANGE for exchanges. After that call returns, sales and
 * refunds are stamped with an in_erp_time and saved back through orderSer, one record at a time;
 * exchanges are not stamped. skuList reads in the other direction: it loads ASN out headers for a
 * time range and attaches each header's detail rows.
 */
package com.sytavia;

import com.privevel.consts.SysConsts;
import com.privevel.model.entity.Order;
import com.privevel.model.entity.OrderItem;
import com.privevel.model.entity.OrderRefund;
import com.privevel.model.entity.oracle.CMX_ASNOUT_HEAD_IF_HUB;
import com.privevel.model.entity.oracle.CMX_CHANGEGOODITEM_IF_HUB;
import com.privevel.model.entity.oracle.CMX_CHANGEGOOD_IF_HUB;
import com.privevel.model.entity.oracle.CMX_NETORDERS_IF_HUB;
import com.privevel.model.entity.oracle.CMX_NETORDER_IF_HUB;
import com.privevel.model.service.IOrderService;
import com.privevel.model.service.ITaobaoService;
import com.privevel.spring.ZDirectServiceManager;

import java.util.ArrayList;
import java.util.List;

import professor.common.func.CheckFunc;
import professor.common.util.DTUtil;
import professor.common.util.Params;
import professor.common.util.Result;

public class NetOrderSer {

	/**
	 * 导入订单信息
	 * @param tid 
	 */
	public void importNetOrder(String tid) {
		Params params=new Params();
		
		List netorderList =new ArrayList();
		
		// Filters the order query on the given tid using operator code 1. Every order returned,
		// with all its items, goes into the one batch.
		params.add("tid", 1, tid);

		Result result = orderSer.order_list(params);
		

		for(Object o:result.getList()){
			Order order =(Order) o;
			
			// One header is built per order. Fields with no order counterpart get fixed values:
			// empty customer and quit ids, postal code "0", import type "O2O", and the account
			// from SysConsts.getAccount(8).
			CMX_NETORDER_IF_HUB netorder = new CMX_NETORDER_IF_HUB();
			netorder.setTABLETYPE(order.getShop());
			netorder.setTB_ORD_ID(order.getTid());
			netorder.setCUS_ID("");
			netorder.setONLINEQUIT_ID("");
			netorder.setLOGPRICE(order.getPost_fee());
			netorder.setCONSIGNEE(order.getReceiver_name());
			netorder.setCONSIGNEEPHONE(order.getReceiver_phone());
			// The address is a plain concatenation of state, city, district and street with no
			// separator. By Java string rules, a null part appears as the text "null".
			netorder.setCONSIGNEEADDRESS(order.getReceiver_state()+order.getReceiver_city()+order.getReceiver_district()+order.getReceiver_address());
			netorder.setPOSTALCODE("0");
			netorder.setINVOICE_TITLE(order.getInvoice_name());
			netorder.setPAY_ACCOUNT(SysConsts.getAccount(8));
			netorder.setMEMO(order.getSeller_memo());
			netorder.setNETQUITTYPE("");
			netorder.setCONSIGNEEEMAIL("");
			netorder.setIMPORT_TYPE("O2O");
			netorder.setCONSIGNEEMOBILE(order.getReceiver_mobile());
			
			for(OrderItem orderItem:order.getOrderItem()){
				CMX_NETORDERS_IF_HUB netorders =new CMX_NETORDERS_IF_HUB();
				
				netorders.setTB_ORD_ID(orderItem.getTid());
				// GOO_ID1 is the first six characters of the outer SKU id, so "ABC123XL" gives
				// "ABC123". An id shorter than six characters makes substring throw, which aborts
				// the whole import before anything is sent.
				netorders.setGOO_ID1(orderItem.getOuter_sku_id().substring(0, 6));
				netorders.setGOODSID(orderItem.getOuter_sku_id());
				// Prices and quantity are turned into strings by concatenating them with an empty
				// string.
				netorders.setREALPRICE(orderItem.getRe_price()+"");
				netorders.setSALEPRICE(orderItem.getPf_price()+"");
				netorders.setSALEAMOUNT(orderItem.getNum()+"");
				
				netorder.getItemList().add(netorders);
			}
			netorderList.add(netorder);
		}
		
		
		// The import is a single batch call. If it throws, the marking loop below never runs and
		// no order gets an in_erp_time.
		taobaoSer.importNetOrder(netorderList,SysConsts.E_IFID_NAME.e_PAY.value());
		
		//打标记
		for(Object o:result.getList()){
			Order order =(Order) o;
			
			// The stamp is the current time formatted as yyyy-MM-dd HH:mm:ss. Each order is saved
			// on its own, so a failure partway through leaves the earlier orders stamped.
			order.setIn_erp_time(DTUtil.fmtLongTime(DTUtil.getNowIntTime(),"yyyy-MM-dd HH:mm:ss"));
			orderSer.order_edit(order);
		}
		
		
	}
	/**
	 * 导入退款订单
	 */
	public void refundNetOrder() {
		Params params=new Params();
		

		// Selects refunds by in_erp with operator code 8 and value "0", and requests a page size
		// of 50.
		params.add("in_erp", 8, "0");
		
		params.setPageSize(50);
		
		List netorderList =new ArrayList();
		
		Result result = orderSer.orderRefund_list(params);
		

		for(Object o:result.getList()){
			OrderRefund orderRefund =(OrderRefund) o;
			
			// The refund header puts refund_id into TB_ORD_ID and the original order number into
			// ONLINEQUIT_ID. It uses the buyer nick as both consignee and invoice title and sets
			// NETQUITTYPE to "30".
			CMX_NETORDER_IF_HUB netorder = new CMX_NETORDER_IF_HUB();
			netorder.setTABLETYPE(orderRefund.getShopcode());
			netorder.setTB_ORD_ID(orderRefund.getRefund_id());
			
			netorder.setCUS_ID("");
			netorder.setONLINEQUIT_ID(orderRefund.getOrderno());
			netorder.setLOGPRICE(orderRefund.getPrice());
			netorder.setCONSIGNEE(orderRefund.getBuyer_nick());
			netorder.setCONSIGNEEADDRESS(orderRefund.getAddress());
			netorder.setPOSTALCODE("");
			netorder.setINVOICE_TITLE(orderRefund.getBuyer_nick());
			netorder.setPAY_ACCOUNT(SysConsts.getAccount(8));
			netorder.setMEMO(orderRefund.getReason());
			netorder.setNETQUITTYPE("30");
			netorder.setCONSIGNEEEMAIL("");
			
				// Each refund yields exactly one item record, built from the refund's own SKU,
				// price and amount paid.
				CMX_NETORDERS_IF_HUB netorders =new CMX_NETORDERS_IF_HUB();
				
				netorders.setTB_ORD_ID(orderRefund.getRefund_id());
				netorders.setGOO_ID1(orderRefund.getOuter_id());
				netorders.setGOODSID(orderRefund.getOuter_sku_id());
				netorders.setSALEPRICE(orderRefund.getPrice()+"");
				netorders.setREALPRICE(orderRefund.getZhifuje()+"");
				// The quantity is negated, so num 2 becomes "-2".
				netorders.setSALEAMOUNT((orderRefund.getNum()*-1)+"");
				
				netorder.getItemList().add(netorders);
			netorderList.add(netorder);
		}
		
		
		// Refunds are sent under the same e_PAY interface id as sales.
		taobaoSer.importNetOrder(netorderList,SysConsts.E_IFID_NAME.e_PAY.value());
		
		//打标记
		for(Object o:result.getList()){
			OrderRefund orderRefund =(OrderRefund) o;
			
			// Uses the same timestamp marking as for sales, saved through orderRefund_edit after
			// the batch call returns.
			orderRefund.setIn_erp_time(DTUtil.fmtLongTime(DTUtil.getNowIntTime(),"yyyy-MM-dd HH:mm:ss"));
			orderSer.orderRefund_edit(orderRefund);
		}
		
		
	}
	/**
	 * 导入换货信息
	 * @param tid 
	 */
	public void changeNetOrder(String tid) {
		Params params=new Params();
		params.add("tid", 1, tid);

		List netorderList =new ArrayList();
		
		Result result = orderSer.order_list(params);
		

		for(Object o:result.getList()){
			Order order =(Order) o;
			
			// Exchange headers mirror the sale headers, except that ONLINECHANGE_ID is also set to
			// the tid and CONSIGNEEEMAIL is set to "30".
			CMX_CHANGEGOOD_IF_HUB netorder = new CMX_CHANGEGOOD_IF_HUB();
			netorder.setTABLETYPE(order.getShop());
			netorder.setTB_ORD_ID(order.getTid());
			netorder.setCUS_ID("");
			netorder.setONLINECHANGE_ID(order.getTid());
			netorder.setLOGPRICE(order.getPost_fee());
			netorder.setCONSIGNEE(order.getReceiver_name());
			netorder.setCONSIGNEEPHONE(order.getReceiver_phone());
			netorder.setCONSIGNEEADDRESS(order.getReceiver_state()+order.getReceiver_city()+order.getReceiver_district()+order.getReceiver_address());
			netorder.setPOSTALCODE("0");
			netorder.setINVOICE_TITLE(order.getInvoice_name());
			netorder.setPAY_ACCOUNT(SysConsts.getAccount(8));
			netorder.setMEMO(order.getSeller_memo());
			netorder.setNETQUITTYPE("");
			netorder.setCONSIGNEEEMAIL("30");
			netorder.setIMPORT_TYPE("O2O");
			netorder.setCONSIGNEEMOBILE(order.getReceiver_mobile());
			
			for(OrderItem ordersGoods:order.getOrderItem()){
				CMX_CHANGEGOODITEM_IF_HUB netorders =new CMX_CHANGEGOODITEM_IF_HUB();
				
				netorders.setTB_ORD_ID(ordersGoods.getTid());
				// The same six-character prefix rule applies as for sales, so a shorter outer SKU
				// id throws before the batch is sent.
				netorders.setGOO_ID1(ordersGoods.getOuter_sku_id().substring(0, 6));
				netorders.setGOODSID(ordersGoods.getOuter_sku_id());
				netorders.setREALPRICE(ordersGoods.getRe_price()+"");
				netorders.setSALEPRICE(ordersGoods.getPf_price()+"");
				netorders.setSALEAMOUNT(ordersGoods.getNum()+"");
				
				netorder.getItemList().add(netorders);
			}
			netorderList.add(netorder);
		}
		
		
		// Sent under e_CHANGE. Unlike the other two imports, no in_erp_time is written back
		// afterward.
		taobaoSer.importNetOrder(netorderList,SysConsts.E_IFID_NAME.e_CHANGE.value());
		
		
	}
	
	/**
	 * <p>Title: 获取Sku列表</p>
	 * <p>Description: </p>
	 * @param startTime
	 * @param endTime
	 */
	public List skuList(String startTime,String endTime) {
		// Returns null, not an empty list, when either bound fails CheckFunc.isStr.
		if(!CheckFunc.isStr(startTime)||!CheckFunc.isStr(endTime)){
			return null;
		}
		
		Params params = new Params();
		params.setPage(-1);
		Result result = taobaoSer.CMX_ASNOUT_HEAD_IF_HUB_list(params, startTime, endTime);
		for(Object o:result.getList()){
			CMX_ASNOUT_HEAD_IF_HUB cahh = (CMX_ASNOUT_HEAD_IF_HUB)o;
			
			// The same Params object is reused for every detail query, so page is set to -1 again
			// before each call.
			params.setPage(-1);
			Result deResult = taobaoSer.CMX_ASNOUT_DETAIL_IF_HUB_list(params, cahh.getBOL_NO());
			
			// Details are matched by the header's BOL_NO and attached to that header, which costs
			// one detail query per header. The returned list is the header list itself, with each
			// entry carrying its details.
			cahh.setCmx_asnout_detail_if_hubList(deResult.getList());
		}
		return result.getList();
	}
	
	// 处理业务逻辑
	private IOrderService orderSer = ZDirectServiceManager.getOrderService();
	/**
	 * Both services are instance fields, initialized from ZDirectServiceManager when a NetOrderSer
	 * is constructed, so every method uses the instances obtained at that point.
	 */
	private ITaobaoService taobaoSer = ZDirectServiceManager.getTaobaoService();
}
