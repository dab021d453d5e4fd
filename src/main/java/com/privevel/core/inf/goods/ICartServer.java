package com.privevel.core.inf.goods;

import com.privevel.model.entity.Cart;

import professor.utils.bean.Returned;

public interface ICartServer {
	/**
	 * rush_id is a long, while the cart ids in deleteCart are a String.
	 */
	public Returned addCart(String sid,Cart cart,long rush_id,String imgBase64Str);
	public Returned cart(String sid,String from);
	public Returned deleteCart(String sid,String idStr,String from);
	public Returned updateCart(String sid,String task, Cart cart, String from);
	//更新购物车数量
	public Returned count(String sid,String shop ,String idNumStr);
}
