package com.privevel.core.inf.user;

import com.privevel.model.entity.CustomerAddress;

import professor.utils.bean.Returned;

public interface ICustomerAddServer {
	/**
	 * type is an int while id is a long.
	 */
	public Returned loadAddress(int type, long id);

	/**
	 * Every call after loadAddress takes the sessionId, most along with the address seqNo.
	 */
	public Returned showCustomerAdd(String sessionId, int seqNo);

	public Returned customerAddList(String sessionId);

	public Returned saveCustomerAdd(String sessionId, CustomerAddress customerAddress);

	public Returned delCustomerAdd(String sessionId, int seqNo);

	public Returned defaultCustomerAdd(String sessionId, int seqNo);
}
