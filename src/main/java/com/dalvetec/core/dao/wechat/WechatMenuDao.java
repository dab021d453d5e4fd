/*
 * Posts a caller-built menu definition to WeChat's menu/create endpoint with the access token in
 * the query string, and returns the reply as a JSONObject, or null when JsonFormat reports that it
 * is not a JSON object.
 */
package com.dalvetec.core.dao.wechat;

import com.dalvetec.core.inf.wechat.IWechatMenuDao;

import net.sf.json.JSONObject;

import professor.utils.format.JsonFormat;
import professor.utils.http.WebClient;

public class WechatMenuDao implements IWechatMenuDao
{
	
	public WechatMenuDao(){ }
	
	/** 
	 * 创建菜单
	 * @param postData
	 * @param accessToken
	 * @return
	 */
	@Override
	public JSONObject wechatMenu_create(String postData, String accessToken) throws Exception
	{
		String url 								= new StringBuilder("https://api.weixin.qq.com/cgi-bin/menu/create?access_token=")
																.append(accessToken)
																.toString();
		// postData passes through untouched; this class builds no part of the menu JSON.
		String result 							= WebClient.httpRequestPost(postData, url);
		
		JsonFormat.JSON_TYPE type 				= JsonFormat.getJSONType(result);
		JSONObject jsonObject 					= null;
		if(type.equals(JsonFormat.JSON_TYPE.JSON_TYPE_OBJECT))
		{
			jsonObject 							= JSONObject.fromObject(result);
		}
		
		return jsonObject;
	}
	
}
