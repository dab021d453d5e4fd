/*
 * Data access for Cart entities keyed by Long through the generic Dao. Queries, deletes and merges
 * take Params, while add and modify take a Cart.
 */
package com.privevel.model.dao;

import com.privevel.model.entity.Cart;

import professor.common.dao.Dao;
import professor.common.util.Params;
import professor.common.util.Result;

public interface ICartDao extends Dao<Cart,Long>{
	public Result cartlist(Params params);

	public Cart getCart(Params params);

	public String addCart(Cart cart);

	public int delCart(Params params);

	public int modifyCart(String task, Cart cart);

	public Result mergeCart(Params params);
}
