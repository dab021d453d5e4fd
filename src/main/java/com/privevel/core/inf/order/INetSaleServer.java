/*
 * Declares net sale order operations: saving and listing sales, cancel and confirm, returns,
 * logistics, payment and guide sales. Sales are keyed either by a NetSale entity or by a tb_ord_id
 * string. Most methods take a sid string when a user is involved.
 */
package com.privevel.core.inf.order;

import com.privevel.model.entity.NetSale;
import com.privevel.model.entity.NetSaleShipping;
import com.privevel.model.entity.NetSalesReturn;

import javax.servlet.http.HttpServletRequest;

import professor.common.util.Params;
import professor.utils.bean.Returned;

public interface INetSaleServer {
	public Returned saveNetSale(String sid, NetSale netSale, String shopStr);
	/**
	 * Order status, order type and the return flag come as separate ints alongside Params.
	 */
	public Returned netSalelist(Params params, String sid, int orderStatusId, int orderTypeId, int isReturnOrder);
	public Returned netSale(String sid, String tb_ord_id);
	/**
	 * Along with xmO2OMatchSale, one of the two methods here that declare throws Exception.
	 */
	public Returned xmO2OSale(NetSale netSale) throws Exception;
	public Returned saleCancel(String tb_ord_id);
	public Returned saleConfirm(String tb_ord_id);
	/**
	 * Takes only the order id string, while the return save methods take a NetSalesReturn entity.
	 */
	public Returned applyReturn(String sid, String tb_ord_id) ;
	public Returned updateReturnDetail(NetSalesReturn netSalesReturn);
	public Returned saveReturn(NetSalesReturn netSalesReturn);
	public Returned saveReturnAll(NetSalesReturn netSalesReturn);
	public Returned saveLogistics(NetSale netSale);
	public Returned updateNetsale(NetSale netSale);
	/**
	 * Takes a long goodsmatch_id together with idStr and shopStr strings.
	 */
	Returned saveMatchNetSale(String sid,NetSale netSale, long goodsmatch_id,String idStr,String shopStr);
	public Returned xmO2OMatchSale(NetSale netSale) throws Exception;
	public Returned payNetsale(NetSale netSale);
	public Returned guideTwocode();
	/**
	 * Takes an erp_id string, an int sendType and a goodsidNumStr string.
	 */
	Returned saveGuideSale(String sid, String erp_id, int sendType, String goodsidNumStr);
	public Returned checkBeforePay(NetSale netSale);
	public Returned shippingInfo(String sid,NetSaleShipping netSaleShipping);
	/**
	 * Takes the HttpServletRequest next to the NetSale.
	 */
	public Returned saveScanCodeAfterPay(NetSale netSale ,HttpServletRequest request);
}
