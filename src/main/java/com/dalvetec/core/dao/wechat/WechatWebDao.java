package com.dalvetec.core.dao.wechat;

import com.dalvetec.core.inf.wechat.IWechatWebDao;

import net.sf.json.JSONObject;

import professor.utils.format.JsonFormat;
import professor.utils.http.WebClient;

/**
 * Wraps the web (JS-SDK) endpoints: the jsapi_ticket is asked for with an access token.
 */
public class WechatWebDao implements IWechatWebDao
{

	public WechatWebDao(){ }

	/**
	 * 获取jsapi_ticket
	 * @param accessToken
	 * @return the reply as a JSONObject, or null when it is not a JSON object
	 */
	@Override
	public JSONObject wechatJsapiTicket_get(String accessToken) throws Exception
	{
		String url 								= new StringBuilder("https://api.weixin.qq.com/cgi-bin/ticket/getticket?access_token=")
																.append(accessToken)
																.append("&type=jsapi")
																.toString();
		String result 							= WebClient.retrieveWebContent(url);

		JsonFormat.JSON_TYPE type 				= JsonFormat.getJSONType(result);
		JSONObject jsonObject 					= null;
		if(type.equals(JsonFormat.JSON_TYPE.JSON_TYPE_OBJECT))
		{
			jsonObject 							= JSONObject.fromObject(result);
		}

		return jsonObject;
	}

}
