/*
 * Declares getting and refreshing the access token, neither taking any argument.
 */
package com.privevel.core.inf.wechat;

import professor.utils.bean.Returned;

public interface IWechatServer {

	public Returned getAccessToken();

	public Returned refreshAccessToken();
}
