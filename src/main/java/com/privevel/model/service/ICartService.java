package com.privevel.model.service;

import com.privevel.model.entity.Cart;

import professor.common.util.Params;
import professor.common.util.Result;

public interface ICartService {
	Result cartlist(Params params);
	String addCart(Cart cart);
	int del_cart(Params params);
	int mergeCart(Cart cart);
	/**
	 * The task, a String naming which update to run, is passed apart from the Cart being modified.
	 */
	int modifyCart(String task,Cart cart);	
	Cart getCart(Params params);	
}
