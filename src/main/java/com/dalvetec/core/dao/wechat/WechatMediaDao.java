/*
 * Wraps WeChat permanent-material endpoints: the add and batch-get methods each post a
 * caller-built JSON body to a URL carrying the access token, then keep the reply only when
 * JsonFormat classifies it as a JSON object, returning null otherwise.
 */
package com.dalvetec.core.dao.wechat;

import com.dalvetec.core.inf.wechat.IWechatMediaDao;

import net.sf.json.JSONObject;

import professor.utils.format.JsonFormat;
import professor.utils.http.WebClient;

public class WechatMediaDao implements IWechatMediaDao {
	public WechatMediaDao(){}
	
	/** 
	 * 添加单图文永久素材
	 * @param postData
	 * @param accessToken
	 * @return
	 */
	@Override
	public JSONObject wechatEverNews_add(String postData, String accessToken) throws Exception
	{
		String url 								= new StringBuilder("https://api.weixin.qq.com/cgi-bin/material/add_news?access_token=")
																.append(accessToken)
																.toString();
		// postData is sent unchanged, so the caller must supply the full article JSON; note that
		// WebClient takes the body first and the URL second.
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
	 * 添加永久图片素材,尚未实现,始终返回null
	 * @param accessToken access_token
	 * @param mediaFileUrl
	 * @return
	 */
	@Override
	public JSONObject wechatEverImage_add(String accessToken, String mediaFileUrl) throws Exception
	{
		JSONObject jsonObject 				= null;
		
		return jsonObject;
	}
	
	/** 
	 * 获取微信永久素材
	 * @param postData
	 * @param accessToken
	 * @return
	 */
	@Override
	public JSONObject wechatMaterial_batchGet(String postData, String accessToken) throws Exception
	{
		String url 								= new StringBuilder("https://api.weixin.qq.com/cgi-bin/material/batchget_material?access_token=")
																.append(accessToken)
																.toString();
		String result							= WebClient.httpRequestPost(postData, url);
		
		JsonFormat.JSON_TYPE type				= JsonFormat.getJSONType(result);
		JSONObject jsonObject 					= null;
		// A reply that is a JSON array or not JSON at all yields null, so callers must null-check
		// before reading any field.
		if(type.equals(JsonFormat.JSON_TYPE.JSON_TYPE_OBJECT))
		{
			jsonObject 							= JSONObject.fromObject(result);
		}
		
		return jsonObject;
	}
}
