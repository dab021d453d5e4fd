/*
 * Declares net order payment, refund, update and listing calls. The xm pay and refund methods
 * return an int, the update and exchange methods return a Map<String, Object>, and the listing
 * methods return Returned. Every method except netorder_return_pay declares throws Exception, so
 * callers must handle it.
 */
package com.privevel.core.inf.order;

import com.privevel.model.entity.Order;
import com.privevel.model.entity.OrderItem;
import com.privevel.model.entity.OrderRefund;
import com.privevel.model.entity.TaobaoExchange;

import java.util.Map;

import professor.common.util.Params;
import professor.utils.bean.Returned;

public interface INetOrderServer {
	int xmO2oPay(Order order) throws Exception;
	int xmO2oRefund(Order order, OrderItem orderItem) throws Exception;
	/**
	 * All six values, including post_fee, are passed as strings.
	 */
	int xmPay(String tid,String refund_id,String post_fee,String TABLETYPE,String SHO_ID,String PAY_ACCOUNT) throws Exception;
	int xmRefund(OrderRefund orderRefund) throws Exception;



	Map<String, Object> updateNetorder(Order order) throws Exception;
	Map<String, Object> ordersChange(TaobaoExchange taobaoExchange) throws Exception;
	public Returned netorder_list(Params params) throws Exception;
	public Returned netorder_get(Params params) throws Exception;
	public Returned netorders_list(Params params) throws Exception;
	public Returned update_return_order(String start_time,String end_time) throws Exception;
	/**
	 * Takes a single daytime string.
	 */
	public Returned netorder_return_pay(String daytime);
	/**
	 * Has the same parameter list as xmPay.
	 */
	public int xmPay_wph(String tid,String refund_id,String post_fee,String TABLETYPE,String SHO_ID,String PAY_ACCOUNT)  throws Exception;

}
