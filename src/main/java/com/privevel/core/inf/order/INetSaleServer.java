package com.privevel.core.inf.order;

import com.privevel.model.entity.NetSale;
import com.privevel.model.entity.NetSaleShipping;
import com.privevel.model.entity.NetSalesReturn;

import javax.servlet.http.HttpServletRequest;

import professor.common.util.Params;
import professor.utils.bean.Returned;

public interface INetSaleServer {
	public Returned saveNetSale(String userId, NetSale netSale, String goodsSn);
	/**
	 * Paging and status come as separate ints alongside Params.
	 */
	public Returned netSalelist(Params params, String id, int type, int page, int status);
	public Returned netSale(String orderSn, String websiteAppkey);
	/**
	 * Only the xm O2O sale methods declare throws Exception; the rest report through Returned.
	 */
	public Returned xmO2OSale(NetSale netSale) throws Exception;
	public Returned saleCancel(String saleId);
	public Returned saleConfirm(String id);
	public Returned applyReturn(String id, String backType) ;
	public Returned updateReturnDetail(NetSalesReturn netSalesReturn);
	public Returned saveReturn(NetSalesReturn salesReturn);
	public Returned saveReturnAll(NetSalesReturn salesReturn);
	public Returned saveLogistics(NetSale netSale);
	public Returned updateNetsale(NetSale netSale);
	/**
	 * matchId is a long here but a String in saveGuideSale.
	 */
	Returned saveMatchNetSale(String userId,NetSale netSale, long matchId,String goodsSn,String groupbuy);
	public Returned xmO2OMatchSale(NetSale netSale) throws Exception;
	public Returned payNetsale(NetSale sale);
	public Returned guideTwocode();
	Returned saveGuideSale(String userId, String matchId, int type, String goodsSn);
	public Returned checkBeforePay(NetSale milk);
	public Returned shippingInfo(String id,NetSaleShipping saleShipping);
	/**
	 * This takes the HttpServletRequest, so it can only be called where a request exists.
	 */
	public Returned saveScanCodeAfterPay(NetSale netSale ,HttpServletRequest request);
}
