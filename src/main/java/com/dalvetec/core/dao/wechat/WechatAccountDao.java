/*
 * Builds the request body for WeChat's qrcode/create endpoint, posts it with the access token in
 * the query string, and returns the reply only when JsonFormat classifies it as a JSON object; an
 * array or non-JSON reply gives null.
 */
package com.dalvetec.core.dao.wechat;

import com.dalvetec.core.inf.wechat.IWechatAccountDao;

import net.sf.json.JSONObject;

import professor.utils.format.JsonFormat;
import professor.utils.http.WebClient;

public class WechatAccountDao implements IWechatAccountDao
{
	
	public WechatAccountDao(){ }
	
	/** 
	 * 生成带参数二维码
	 * @param access_token
	 * @param action_name
	 * @param sceneId
	 * @param expire_seconds 为0时不设置有效期
	 * @return 微信接口返回的JSON对象,非JSON对象时为null
	 */
	@Override
	public JSONObject createTwocode(String access_token, String action_name, int sceneId, int expire_seconds) throws Exception
	{
		String url 							= new StringBuilder("https://api.weixin.qq.com/cgi-bin/qrcode/create?access_token=")
															.append(access_token)
															.toString();
		JSONObject obj 						= new JSONObject();
		JSONObject scene 					= new JSONObject();
		JSONObject sceneidobj 				= new JSONObject();
		
		//区分是生成一次性还是永久二维码
		if(action_name.equals("QR_SCENE") && expire_seconds != 0)
		{
			// Only QR_SCENE with a nonzero value gets an expiry, so QR_SCENE with 300 sends
			// expire_seconds 300, while any other action name drops it even if nonzero; a null
			// action_name throws here.
			obj.put("expire_seconds"		, expire_seconds);
		}
		
		// The nesting must match the endpoint:
		// {"action_name":...,"action_info":{"scene":{"scene_id":n}}}.
		obj.put("action_name"				, action_name);
		sceneidobj.put("scene_id"			, sceneId);
		scene.put("scene"					, sceneidobj);
		obj.put("action_info"				, scene);
		System.out.println(obj.toString());
		
		String result 						= WebClient.httpRequestPost(obj.toString(), url);
		
		JsonFormat.JSON_TYPE type 			= JsonFormat.getJSONType(result);
		JSONObject jsonObject 				= null;
		if(type.equals(JsonFormat.JSON_TYPE.JSON_TYPE_OBJECT))
		{
			jsonObject 						= JSONObject.fromObject(result);
		}
		
		return jsonObject;
	}
	
}
