package com.privevel.core.inf.goods;

import com.privevel.model.entity.Cart;

import professor.utils.bean.Returned;

public interface ICartServer {
	/**
	 * entityId is a long, while the cart id in deleteCart and updateCart is a String.
	 */
	public Returned addCart(String userId,Cart cart,long entityId,String goodsType);
	public Returned cart(String userId,String goodsSn);
	public Returned deleteCart(String userId,String cartId,String goodsSn);
	public Returned updateCart(String userId,String goodsSn, Cart cart, String cartId);
	//更新购物车数量
	public Returned count(String userId,String groupbuy ,String goodsId);
}
