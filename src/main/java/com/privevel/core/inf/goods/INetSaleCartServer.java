/*
 * Declares the cart operations for NetSaleCart entities; deleteCart and count select goods through
 * a goodsidStr string, while addCart takes a long rush_id and a base64 image string.
 */
package com.privevel.core.inf.goods;

import com.privevel.model.entity.NetSaleCart;

import professor.utils.bean.Returned;

public interface INetSaleCartServer {
	public Returned addCart(String sid,NetSaleCart netSaleCart,long rush_id,String imgBase64Str);
	public Returned cart(String sid,String from);
	public Returned updateCart(String sid,String task, NetSaleCart netSaleCart, String from);
	public Returned deleteCart(String sid,String goodsidStr,String from);
	//更新购物车数量
	public Returned count(String sid,String shop ,String goodsidStr);
}
