package com.privevel.model.service;

import com.privevel.model.entity.NetSaleCart;

import java.util.List;
import java.util.Map;

import professor.common.util.Params;
import professor.common.util.Result;

public interface INetSaleCartService {

	/**
	 * The cart entity is passed along with Params.
	 */
	Result netSaleCart_list(Params params, NetSaleCart cartR);

	Map<String, Object> netSaleCart_save(NetSaleCart cartR);

	Map<String, Object> netSaleCart_del(NetSaleCart cartR);

	Map<String, Object> mergeNetSaleCart(NetSaleCart cartR);

	Map<String, Object> netSaleCart_edit(NetSaleCart cartR);

	Map<String, Object> checkedNetSaleCart(NetSaleCart cartR);

	/**
	 * goodsIds arrives as one String, and the method may throw a checked Exception.
	 */
	Map<String, Object> checkedAppNetSaleCart(String customerId, String goodsIds) throws Exception;

	/**
	 * Works on a whole list of cart rows at once.
	 */
	Map<String, Object> updateRealPrice(List<NetSaleCart> javacart) throws Exception;

}
