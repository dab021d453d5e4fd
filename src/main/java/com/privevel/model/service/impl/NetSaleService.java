/*
 * Online sale orders are imported, cancelled, paid, shipped and returned by delegating every call
 * to one INetSaleDao created with the service. Arguments go through unchanged, and the DAO's Map,
 * Result, String or entity is returned as is. Checked exceptions declared by the DAO, such as on
 * import and payment, propagate to the caller untouched. No state is kept beyond the DAO
 * reference.
 */
package com.privevel.model.service.impl;

import com.privevel.model.dao.INetSaleDao;
import com.privevel.model.dao.impl.NetSaleDao;
import com.privevel.model.entity.NetSale;
import com.privevel.model.entity.NetSaleCart;
import com.privevel.model.entity.NetSaleShipping;
import com.privevel.model.entity.NetSalesReturn;
import com.privevel.model.service.INetSaleService;

import java.util.List;
import java.util.Map;

import professor.common.util.Params;
import professor.common.util.Result;

public class NetSaleService implements INetSaleService {

	/**
	 * One NetSaleDao per service instance, created at construction.
	 */
	private INetSaleDao dao = new NetSaleDao();

	@Override
	public Map<String, Object> importNetSale(Map<String, Object> netSaleMap, List<NetSaleCart> netSalesCartList) throws Exception {
		// The order arrives as a loose Map plus a separate cart list, and both are handed to the
		// DAO without being combined or checked.
		return dao.importNetSale(netSaleMap, netSalesCartList);
	}

	@Override
	public Map<String, Object> cancelNetsale(int mallId, String tb_ord_id) {
		// Like receiptNetsale and applyNetReturn, this identifies the order by the pair of mallId
		// and tb_ord_id, and both must reach the DAO in that order.
		return dao.cancelNetsale(mallId, tb_ord_id);
	}

	@Override
	public Map<String, Object> receiptNetsale(int mallId,  String tb_ord_id) {
		return dao.receiptNetsale(mallId, tb_ord_id);
	}

	@Override
	public NetSale netSale_get(Params params) {
		return dao.netSale_get(params);
	}

	@Override
	public Result netSale_list(Params params) {
		return dao.netSale_list(params);
	}
	
	@Override
	public Result netSales_list(Params params, String saleorder_sn) {
		return dao.netSales_list(params, saleorder_sn);
	}

	@Override
	public Map<String, Object> payNetsale(NetSale sale) throws Exception {
		return dao.payNetsale(sale);
	}

	@Override
	public Map<String, Object> netReturn_save(NetSalesReturn netSalesReturn) throws Exception {
		return dao.netReturn_save(netSalesReturn);
	}

	@Override
	public Result netSaleShipping_list(Params params, String saleorder_sn) {
		return dao.netSaleShipping_list(params, saleorder_sn);
	}

	@Override
	public Map<String, Object> applyNetReturn(int mallId, String tb_ord_id) {
		return dao.applyNetReturn(mallId, tb_ord_id);
	}

	@Override
	public Result getReturnDetail(String tb_ord_id) {
		return dao.getReturnDetail(tb_ord_id);
	}

	@Override
	public Map<String, Object> updateReturnDetail(
			NetSalesReturn netSalesReturn) {
		return dao.updateReturnDetail(netSalesReturn);
	}

	@Override
	public Result v_net_dic_logisticcorp() {
		return dao.v_net_dic_logisticcorp();
	}

	@Override
	public String isGetReturn(String tb_ord_id) {
		return dao.isGetReturn(tb_ord_id);
	}

	@Override
	public Map<String, Object> netReturnALL_save(NetSalesReturn netSalesReturn) throws Exception {
		return dao.netReturnALL_save(netSalesReturn);
	}

	@Override
	public NetSale getReturnLogistics(Params params, String tb_return_id) {
		// tb_return_id is passed separately from params, so the DAO, not this method, decides how
		// the two combine in the lookup.
		return dao.getReturnLogistics(params,tb_return_id);
	}

	@Override
	public Map<String, Object> submitLogistics(NetSale netSale) throws Exception {
		return dao.submitLogistics(netSale);
	}

	@Override
	public NetSale getNetsaleAddress(Params params, String tb_ord_id) {
		return dao.getNetsaleAddress(params, tb_ord_id);
	}

	@Override
	public Map<String, Object> updateNetsale(NetSale netSale) throws Exception {
		return dao.updateNetsale(netSale);
	}

	@Override
	public Map<String, Object> importMatchNetSale(Map<String, Object> netSaleMap, List<NetSaleCart> netSalesCartList) throws Exception {
		// This has the same signature as importNetSale, so the method name alone decides which DAO
		// routine receives the order map and cart list.
		return dao.importMatchNetSale(netSaleMap, netSalesCartList);
	}

	@Override
	public String checkBeforePay(NetSale sale) {
		// This returns a String and declares no checked exception, while payNetsale declares
		// Exception. Any failure here comes back as the DAO's String or as an unchecked exception.
		return dao.checkBeforePay(sale);
	}

	@Override
	public Result getNetSaleExpress(Params params, NetSaleShipping shipping) {
		return dao.getNetSaleExpress(params, shipping);
	}
	
	
}
