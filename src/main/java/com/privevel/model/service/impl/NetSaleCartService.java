/*
 * Cart operations (list, save, merge, delete, edit, check, price refresh) are passed one-to-one to
 * an INetSaleCartDao created with the service. Most mutating calls return the DAO's Map unchanged.
 * The keys in that Map are defined by the DAO, since nothing here reads or adds to it.
 */
package com.privevel.model.service.impl;

import com.privevel.model.dao.INetSaleCartDao;
import com.privevel.model.dao.impl.NetSaleCartDao;
import com.privevel.model.entity.NetSaleCart;
import com.privevel.model.service.INetSaleCartService;

import java.util.List;
import java.util.Map;

import professor.common.util.Params;
import professor.common.util.Result;

public class NetSaleCartService implements INetSaleCartService {

	private INetSaleCartDao dao = new NetSaleCartDao();

	@Override
	public Result netSaleCart_list(Params params, NetSaleCart saleCart) {
		return dao.netSaleCart_list(params, saleCart);
	}

	@Override
	public Map<String, Object> netSaleCart_save(NetSaleCart netSaleCart) {
		return dao.netSaleCart_save(netSaleCart);
	}
	
	@Override
	public Map<String, Object> mergeNetSaleCart(NetSaleCart netSaleCart) {
		return dao.mergeNetSaleCart(netSaleCart);	
	}
	
	
	@Override
	public Map<String, Object> netSaleCart_del(NetSaleCart netSaleCart) {
		return dao.netSaleCart_del(netSaleCart);
	}

	@Override
	public Map<String, Object> netSaleCart_edit(NetSaleCart netSaleCart) {
		return dao.netSaleCart_edit(netSaleCart);
	}

	@Override
	public Map<String, Object> checkedNetSaleCart(NetSaleCart netSaleCart) {
		return dao.checkedNetSaleCart(netSaleCart);
	}

	/**
	 * goodsidStr goes over as a single raw string. Any splitting into separate goods ids happens
	 * in the DAO, and its checked exceptions propagate to the caller.
	 */
	@Override
	public Map<String, Object> checkedAppNetSaleCart(String cus_id, String goodsidStr) throws Exception  {
		return dao.checkedAppNetSaleCart(cus_id, goodsidStr);
	}
	
	/**
	 * The caller's list reference is handed straight to the DAO. An empty or null list is treated
	 * however the DAO decides.
	 */
	@Override
	public Map<String, Object> updateRealPrice(List<NetSaleCart> netSaleCartList) throws Exception {
		return dao.updateRealPrice(netSaleCartList);
	}
}
