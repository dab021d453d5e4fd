package com.dalvetec.core.inf.wechat;

import net.sf.json.JSONObject;

/**
 * Requests the jsapi_ticket with an access token from IWechatBaseDao.
 */
public interface IWechatWebDao {
	/**
	 * 功能：获取jsapi_ticket
	 * @param accessToken
	 * @return
	 * @throws Exception
	 */
	JSONObject wechatJsapiTicket_get(String accessToken) throws Exception;
	
}
