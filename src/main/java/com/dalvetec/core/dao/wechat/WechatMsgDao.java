/*
 * Handles two ways of sending WeChat messages: a mass send posts caller-built JSON to mass/sendall
 * and returns the reply only if it is a JSON object, while a passive reply turns a
 * WechatAutoMessage into an XML string with no HTTP call.
 */
package com.dalvetec.core.dao.wechat;

import com.privevel.model.entity.WechatAutoMessage;
import com.dalvetec.core.inf.wechat.IWechatMsgDao;

import net.sf.json.JSONObject;

import professor.utils.format.JsonFormat;
import professor.utils.http.WebClient;
import professor.utils.wechat.ParseObjectToXml;

public class WechatMsgDao implements IWechatMsgDao
{
	
	public WechatMsgDao(){}
	
	/** 
	 * 根据分组id群发消息
	 * @param postData
	 * @param accessToken
	 * @return
	 */
	@Override
	public JSONObject sendWechatMsg_byGroup(String postData, String accessToken) throws Exception
	{
		String url 								= new StringBuilder("https://api.weixin.qq.com/cgi-bin/message/mass/sendall?access_token=")
																.append(accessToken)
																.toString();
		String result 							= WebClient.httpRequestPost(postData, url);
		
		JsonFormat.JSON_TYPE type 				= JsonFormat.getJSONType(result);
		JSONObject jsonObject 					= null;
		if(type.equals(JsonFormat.JSON_TYPE.JSON_TYPE_OBJECT))
		{
			jsonObject 							= JSONObject.fromObject(result);
		}
		
		return jsonObject;
	}
	
	/** 
	 * 使用被动消息发送
	 * @param wechatMsg
	 * @param fromUserName
	 * @param toUserName
	 * @return
	 */
	@Override
	public String sendWechatMsg_byPassive(WechatAutoMessage wechatMsg, String fromUserName, String toUserName) throws Exception
	{
		// A null message yields an empty string rather than null.
		String xml 								= "";
		if(wechatMsg != null)
		{
			// The names are swapped so the reply goes back to the sender of the incoming message:
			// the incoming fromUserName becomes the reply's ToUserName and the other way round.
			// The passed object is modified in place before it is serialised.
			wechatMsg.setToUserName					(fromUserName);
			wechatMsg.setFromUserName				(toUserName);
			ParseObjectToXml potx					= new ParseObjectToXml();
			xml 									= potx.autoParseToXml(wechatMsg);
		}
		
		return xml;
	}
	
}
