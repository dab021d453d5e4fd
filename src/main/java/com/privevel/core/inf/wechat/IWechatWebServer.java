/*
 * Declares jsapi_ticket_get, which takes an access_token and declares Exception, and share by url.
 */
package com.privevel.core.inf.wechat;

import professor.utils.bean.Returned;

public interface IWechatWebServer {

	/** jsapi_ticket */
	public Returned jsapi_ticket_get(String access_token) throws Exception;

	public Returned share(String url);
}
