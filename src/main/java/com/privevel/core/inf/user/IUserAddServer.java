package com.privevel.core.inf.user;

import professor.utils.bean.Returned;

public interface IUserAddServer {
	/**
	 * addId is passed as a String, not a numeric id.
	 */
	public Returned userAdd(String sid);

	public Returned userAddlist(String sid);
}
