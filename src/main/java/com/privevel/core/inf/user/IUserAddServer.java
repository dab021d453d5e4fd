/*
 * Declares two operations returning Returned, both keyed only by sid.
 */
package com.privevel.core.inf.user;

import professor.utils.bean.Returned;

public interface IUserAddServer {
	public Returned userAdd(String sid);

	public Returned userAddlist(String sid);
}
