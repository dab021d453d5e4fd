/*
 * Declares the service contract for online sales orders: importing an order map with its cart
 * lines, listing and fetching sales, moving an order through cancel, receipt and payment, and
 * handling returns and their logistics. Most state-changing methods answer with a Map<String,
 * Object>, while lookups take Params and return an entity or a Result.
 */
package com.privevel.model.service;

import com.privevel.model.entity.NetSale;
import com.privevel.model.entity.NetSaleCart;
import com.privevel.model.entity.NetSaleShipping;
import com.privevel.model.entity.NetSalesReturn;

import java.util.List;
import java.util.Map;

import professor.common.util.Params;
import professor.common.util.Result;

public interface INetSaleService {
	
	/**
	 * The header arrives as a loose map and the lines as typed NetSaleCart objects;
	 * importMatchNetSale takes the same pair of arguments.
	 */
	public Map<String, Object> importNetSale(Map<String, Object> netSaleMap, List<NetSaleCart> netSalesCartList) throws Exception;
	
	public Result netSale_list(Params params );
	
	public NetSale netSale_get(Params params);
	
	public Result netSales_list(Params params,String saleorder_sn);
	
	/**
	 * mallId is a primitive int, so passing a null Integer fails with NullPointerException on
	 * unboxing before the call runs.
	 */
	public Map<String, Object> cancelNetsale(int mallId,String tb_ord_id);
	
	public Map<String, Object> receiptNetsale(int mallId,String tb_ord_id);
	
	public Map<String, Object> payNetsale(NetSale sale) throws Exception;
	
	public Result netSaleShipping_list(Params params, String saleorder_sn);
	
	public Result v_net_dic_logisticcorp();
	
	public Map<String, Object> applyNetReturn(int mallId,String tb_ord_id);
	
	public String isGetReturn(String tb_ord_id);

	public Result getReturnDetail(String tb_ord_id);
	
	public Map<String, Object> updateReturnDetail(NetSalesReturn netSalesReturn);
	
	public Map<String, Object> netReturn_save(NetSalesReturn netSalesReturn) throws Exception;
	
	public Map<String, Object> netReturnALL_save(NetSalesReturn netSalesReturn) throws Exception;
	
	public NetSale getReturnLogistics(Params params, String tb_return_id);
	
	public Map<String, Object> submitLogistics(NetSale netSale) throws Exception;
	
	public NetSale getNetsaleAddress(Params params , String tb_ord_id);
	
	public Map<String, Object> updateNetsale(NetSale netSale) throws Exception;

	public Map<String,  Object > importMatchNetSale(Map<String, Object> netSaleMap, List<NetSaleCart> netSalesCartList) throws Exception;
	
	/**
	 * Takes the same NetSale argument as payNetsale but returns a String rather than the Map that
	 * payNetsale gives.
	 */
	public String checkBeforePay(NetSale sale);
	
	public Result getNetSaleExpress(Params params,NetSaleShipping shipping);

}
