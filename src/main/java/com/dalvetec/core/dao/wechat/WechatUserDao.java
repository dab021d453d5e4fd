/*
 * Wraps WeChat user and user-group endpoints. Each method builds an endpoint URL and sends it
 * either as a plain GET through WebClient.retrieveWebContent (user info, OAuth openid, group list)
 * or as a POST of caller-built JSON through httpRequestPost (group create, rename, delete and
 * member moves). It keeps the reply only when JsonFormat classifies it as a JSON object and
 * otherwise returns null. The token methods need an access token obtained beforehand, while
 * wechatOpenid_get instead uses the configured appid and secret with a one-time code. No state is
 * kept between calls.
 */
package com.dalvetec.core.dao.wechat;

import com.dalvetec.core.inf.wechat.IWechatUserDao;

import net.sf.json.JSONObject;

import professor.cfg4u.instance.ConstInstance;
import professor.utils.format.JsonFormat;
import professor.utils.http.WebClient;

public class WechatUserDao implements IWechatUserDao {
	public WechatUserDao() {
	}

	/**
	 * 获取用户基本信息
	 * 
	 * @param access_token
	 * @param openid
	 * @return
	 */
	@Override
	public JSONObject wechatUser_get(String access_token, String openid) throws Exception
	{
		// The openid picks one follower, and the reply language is fixed to zh_CN for every
		// caller.
		String url = new StringBuilder("https://api.weixin.qq.com/cgi-bin/user/info?access_token=")
				.append(access_token)
				.append("&openid=")
				.append(openid)
				.append("&lang=zh_CN")
				.toString();

		String result = WebClient.retrieveWebContent(url);
		
		// The same check as the POST methods: a JSON object is parsed, while an array or plain
		// text ends as null, so a null return says only that the reply was not a JSON object.
		JsonFormat.JSON_TYPE type = JsonFormat.getJSONType(result);
		JSONObject jsonObject = null;
		if (type.equals(JsonFormat.JSON_TYPE.JSON_TYPE_OBJECT))
		{
			jsonObject = JSONObject.fromObject(result);
		}

		return jsonObject;
	}
	
	/** 
	 * 微信用户网页授权获取openid
	 * @param code
	 * @return
	 */
	@Override
	public JSONObject wechatOpenid_get(String code) throws Exception
	{
		//拼装请求链接
		String url = new StringBuilder("https://api.weixin.qq.com/sns/oauth2/access_token?appid=")
																.append(ConstInstance.getValuedByKeyd("wechat", "appid"))
																.append("&secret=")
																.append(ConstInstance.getValuedByKeyd("wechat", "secret"))
																.append("&code=")
																.append(code)
																.append("&grant_type=authorization_code")
																.toString();

		// The URL combines the configured appid and secret with the caller's code, so this call
		// needs no access token; each code is meant for a single exchange.
		String result = WebClient.retrieveWebContent(url);
		
		JsonFormat.JSON_TYPE type = JsonFormat.getJSONType(result);
		JSONObject jsonObject = null;
		if (type.equals(JsonFormat.JSON_TYPE.JSON_TYPE_OBJECT))
		{
			jsonObject = JSONObject.fromObject(result);
		}

		return jsonObject;
	}

	
	/** 
	 * 微信-增加分组
	 * @param postData
	 * @param accessToken
	 * @return
	 */
	@Override
	public JSONObject wechatGroup_add(String postData, String accessToken) throws Exception
	{
		String url = new StringBuilder("https://api.weixin.qq.com/cgi-bin/groups/create?access_token=")
																.append(accessToken)
																.toString();
		
		// postData must already be the full group JSON; the method adds only the token to the URL.
		String result = WebClient.httpRequestPost(postData, url);
		
		JsonFormat.JSON_TYPE type = JsonFormat.getJSONType(result);
		JSONObject jsonObject = null;
		if (type.equals(JsonFormat.JSON_TYPE.JSON_TYPE_OBJECT))
		{
			jsonObject = JSONObject.fromObject(result);
		}

		return jsonObject;
	}
	
	/** 
	 * 微信-获取所有分组
	 * @param accessToken
	 * @return
	 */
	@Override
	public JSONObject wechatAllGroup_get(String accessToken) throws Exception
	{
		String url = new StringBuilder("https://api.weixin.qq.com/cgi-bin/groups/get?access_token=")
																.append(accessToken)
																.toString();
		
		// A GET with no body: the token alone decides whose groups are listed.
		String result = WebClient.retrieveWebContent(url);
		
		JsonFormat.JSON_TYPE type = JsonFormat.getJSONType(result);
		JSONObject jsonObject = null;
		if (type.equals(JsonFormat.JSON_TYPE.JSON_TYPE_OBJECT))
		{
			jsonObject = JSONObject.fromObject(result);
		}

		return jsonObject;
	}
	
	/** 
	 * 微信批量移动用户分组
	 * @param postData
	 * @param accessToken
	 * @return
	 */
	@Override
	public JSONObject wechatGroupUser_batmove(String postData, String accessToken) throws Exception
	{
		String url = new StringBuilder("https://api.weixin.qq.com/cgi-bin/groups/members/batchupdate?access_token=")
																.append(accessToken)
																.toString();
		
		// Same POST-and-check flow as the single move; only the batchupdate endpoint differs, so
		// postData must match what that endpoint expects for several users.
		String result = WebClient.httpRequestPost(postData, url);
		
		JsonFormat.JSON_TYPE type = JsonFormat.getJSONType(result);
		JSONObject jsonObject = null;
		if (type.equals(JsonFormat.JSON_TYPE.JSON_TYPE_OBJECT))
		{
			jsonObject = JSONObject.fromObject(result);
		}

		return jsonObject;
	}
	
	/** 
	 * 微信-修改分组名
	 * @param postData
	 * @param accessToken
	 * @return
	 */
	@Override
	public JSONObject wechatGroup_rename(String postData, String accessToken) throws Exception
	{
		String url = new StringBuilder("https://api.weixin.qq.com/cgi-bin/groups/update?access_token=")
																.append(accessToken)
																.toString();
		
		// Uses groups/update; both the group to rename and its new name come from postData.
		String result = WebClient.httpRequestPost(postData, url);
		
		JsonFormat.JSON_TYPE type = JsonFormat.getJSONType(result);
		JSONObject jsonObject = null;
		if (type.equals(JsonFormat.JSON_TYPE.JSON_TYPE_OBJECT))
		{
			jsonObject = JSONObject.fromObject(result);
		}

		return jsonObject;
	}
	
	/** 
	 * 微信删除分组
	 * @param postData
	 * @param accessToken
	 * @return
	 */
	@Override
	public JSONObject wechatGroup_delete(String postData, String accessToken) throws Exception
	{
		String url = new StringBuilder("https://api.weixin.qq.com/cgi-bin/groups/delete?access_token=")
																.append(accessToken)
																.toString();
		
		// Nothing here checks the group id; the returned object is the only sign of the outcome.
		String result = WebClient.httpRequestPost(postData, url);
		
		JsonFormat.JSON_TYPE type = JsonFormat.getJSONType(result);
		JSONObject jsonObject = null;
		if (type.equals(JsonFormat.JSON_TYPE.JSON_TYPE_OBJECT))
		{
			jsonObject = JSONObject.fromObject(result);
		}

		return jsonObject;
	}
	
	/** 
	 * 微信移动用户分组
	 * @param postData
	 * @param accessToken
	 * @return
	 */
	@Override
	public JSONObject wechatGroupUser_move(String postData, String accessToken) throws Exception
	{
		String url = new StringBuilder("https://api.weixin.qq.com/cgi-bin/groups/members/update?access_token=")
																.append(accessToken)
																.toString();
		
		// Single-user counterpart of the batch move, posting to groups/members/update.
		String result = WebClient.httpRequestPost(postData, url);
		
		JsonFormat.JSON_TYPE type = JsonFormat.getJSONType(result);
		JSONObject jsonObject = null;
		if (type.equals(JsonFormat.JSON_TYPE.JSON_TYPE_OBJECT))
		{
			jsonObject = JSONObject.fromObject(result);
		}

		return jsonObject;
	}
}
