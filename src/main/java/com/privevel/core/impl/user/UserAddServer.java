/*
 * Reads shipping addresses for the customer behind a session id. userServer resolves sid to a
 * Customer, and userAddSer queries addresses by that customer's curcusid. userAdd returns a single
 * address filtered by the default flag. userAddlist returns all of them, each passed through
 * userAddSer.region first.
 */
package com.privevel.core.impl.user;

import com.privevel.core.inf.user.IUserAddServer;
import com.privevel.core.inf.user.IUserServer;
import com.privevel.model.entity.Customer;
import com.privevel.model.entity.UsersAddress;
import com.privevel.model.service.IUserAddService;
import com.privevel.spring.ZDirectServiceManager;

import java.util.ArrayList;
import java.util.List;

import professor.common.util.Params;
import professor.common.util.Result;
import professor.utils.bean.Returned;

public class UserAddServer implements IUserAddServer {

	/**
	 * Whatever getUserAddress returns is placed in the Returned's object as is, with an id DESC
	 * entry in the query parameters.
	 */
	@Override
	public Returned userAdd(String sid) {
		Params params = new Params();
		Returned returned = new Returned();
		Customer customer = userServer.getSessionCustomer(sid);
		params.add("curcusid", 1, customer.getCurcusid());
		params.add("isdefault", 1, "1");
		params.add("id", 0, "DESC");
		UsersAddress usersAddress = userAddSer.getUserAddress(params);
		returned.setObject(usersAddress);
		return returned;
	}

	@Override
	public Returned userAddlist(String sid) {
		Params params = new Params();
		Returned returned = new Returned();
		Customer customer = userServer.getSessionCustomer(sid);
		params.setPage(-1);
		// The isdefault DESC entry is meant to put the default address ahead of the others in the
		// list.
		params.add("isdefault", 0, "DESC");
		params.add("curcusid", 1, customer.getCurcusid());
		Result result = userAddSer.userAddlist(params);
		// An empty list yields a failure Returned saying the user has no shipping address rather
		// than an empty result. Otherwise each entry is enriched by region and wrapped in a new
		// Result.
		if(result.getListSize() > 0){
			List list =  new ArrayList<UsersAddress>();
			for(Object o: result.getList()){
				UsersAddress usersAddress = (UsersAddress) o;
				usersAddress = userAddSer.region(usersAddress);
				list.add(usersAddress);
			}
			result = new Result(list);
			returned.setResult(result);
			return returned;
		}
		return new Returned(false, "用户没有收货地址");
	}

	private IUserAddService userAddSer = ZDirectServiceManager.getUserAddService();
	private IUserServer userServer = ZDirectServiceManager.getUserServer();
}
