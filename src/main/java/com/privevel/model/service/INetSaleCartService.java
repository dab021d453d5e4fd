/*
 * Declares net sale cart operations; apart from the Params-based list, each returns a Map<String,
 * Object>, and the app check and price update throw a checked Exception.
 */
package com.privevel.model.service;

import com.privevel.model.entity.NetSaleCart;

import java.util.List;
import java.util.Map;

import professor.common.util.Params;
import professor.common.util.Result;

public interface INetSaleCartService {

	/**
	 * Filters by a NetSaleCart passed alongside Params.
	 */
	Result netSaleCart_list(Params params, NetSaleCart saleCart);

	Map<String, Object> netSaleCart_save(NetSaleCart netSaleCart);

	Map<String, Object> netSaleCart_del(NetSaleCart netSaleCart);

	Map<String, Object> mergeNetSaleCart(NetSaleCart netSaleCart);

	Map<String, Object> netSaleCart_edit(NetSaleCart netSaleCart);

	Map<String, Object> checkedNetSaleCart(NetSaleCart netSaleCart);

	/**
	 * goodsidStr arrives as one String, and the method may throw a checked Exception.
	 */
	Map<String, Object> checkedAppNetSaleCart(String cus_id, String goodsidStr) throws Exception;

	/**
	 * Updates prices over a whole list of cart rows in one call.
	 */
	Map<String, Object> updateRealPrice(List<NetSaleCart> netSaleCartList) throws Exception;

}
