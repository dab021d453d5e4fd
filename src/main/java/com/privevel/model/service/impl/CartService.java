/*
 * Cart operations delegate straight to a CartDao, except mergeCart, which updates a cart by
 * session and by customer and then collapses rows sharing a barcode into one row holding the
 * summed quantity.
 */
package com.privevel.model.service.impl;

import com.privevel.model.dao.ICartDao;
import com.privevel.model.dao.impl.CartDao;
import com.privevel.model.entity.Cart;
import com.privevel.model.service.ICartService;

import professor.common.util.Params;
import professor.common.util.Result;

public class CartService implements ICartService {

	private ICartDao dao=new CartDao();
	@Override
	public Result cartlist(Params params) {
		return dao.cartlist(params);
	}

	@Override
	public String addCart(Cart cart) {
		
		return dao.addCart(cart);
	}

	@Override
	public int del_cart(Params params) {
		return dao.delCart(params);
	}

	@Override
	public int modifyCart(String task,Cart cart) {
		return dao.modifyCart(task,cart);
	}

	@Override
	public int mergeCart(Cart cart) {
		//将session的购物车标识设为当前的购物车标识
		//将会话ID已存在，并且已登入会员的，设为已登入会员ID
		int i=modifyCart("session_id", cart);
		int j=modifyCart("curcusid", cart);
		// The merge pass runs only when the two update counts sum above 1, e.g. 1+1=2 runs and
		// 1+0=1 skips.
		if(i+j>1){
			Params params=new Params();
			params.add("curcusid", 1, cart.getCurcusid());
			params.add("barcode,curcusid", 13, "");
			Result result=dao.mergeCart(params);
			for(Object obj:result.getList()){
				Cart c=(Cart)obj;
				if(c.getSumnum()>1){
					//编号查询一条购物车数据，设为新num，并删除其它重复编号购物车数据
					params.add("curcusid", 1, c.getCurcusid());
					params.add("barcode", 1, c.getBarcode());
					params.add("cart_time", 0, "ASC");
					// The earliest row is read before del_cart removes every row for that barcode,
					// then re-added with num set to the sum.
					Cart newCart= this.getCart(params);
					newCart.setNum(c.getSumnum());
					params.add("curcusid", 1, c.getCurcusid());
					params.add("barcode", 1, c.getBarcode());
					del_cart(params);
					this.addCart(newCart);
				}
			}
		}
		
		return 0;
	}

	@Override
	public Cart getCart(Params params) {
		
		return dao.getCart(params);
	}

}
