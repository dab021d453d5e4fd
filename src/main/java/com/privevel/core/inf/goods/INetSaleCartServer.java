package com.privevel.core.inf.goods;

import com.privevel.model.entity.NetSaleCart;

import professor.utils.bean.Returned;

/**
 * This has the same method names and parameter shapes as ICartServer, but takes NetSaleCart
 * instead of Cart.
 */
public interface INetSaleCartServer {
	public Returned addCart(String userId,NetSaleCart cart,long entityId,String goodsType);
	public Returned cart(String userId,String goodsSn);
	public Returned updateCart(String userId,String goodsSn, NetSaleCart cart, String cartId);
	public Returned deleteCart(String userId,String cartId,String goodsSn);
	//更新购物车数量
	public Returned count(String userId,String groupbuy ,String goodsId);
}
