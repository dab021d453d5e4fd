package com.privevel.core.inf.user;

import com.privevel.model.entity.CustomerAddress;

import professor.utils.bean.Returned;

public interface ICustomerAddServer {
	/**
	 * province is an int while parentId is a long.
	 */
	public Returned loadAddress(int province, long parentId);

	/**
	 * Every call after loadAddress takes the customer account along with the address id.
	 */
	public Returned showCustomerAdd(String account, int addressId);

	public Returned customerAddList(String account);

	public Returned saveCustomerAdd(String account, CustomerAddress customerAddress);

	public Returned delCustomerAdd(String account, int addressId);

	public Returned defaultCustomerAdd(String account, int addressId);
}
