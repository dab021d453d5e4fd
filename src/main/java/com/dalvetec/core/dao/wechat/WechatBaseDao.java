/*
 * Requests an app access token from WeChat's token endpoint, with the appid and secret read from
 * the "wechat" configuration section, and returns what WebClient.HttpRequest produces.
 */
package com.dalvetec.core.dao.wechat;

import com.dalvetec.core.inf.wechat.IWechatBaseDao;

import net.sf.json.JSONObject;

import professor.cfg4u.instance.ConstInstance;
import professor.utils.http.WebClient;

public class WechatBaseDao implements IWechatBaseDao
{
	
	public WechatBaseDao() {}

	/** 
	 * 获取微信Access Token
	 * @return
	 */
	@Override
	public JSONObject wechatAccessToken_get()
	{
		String url 					= new StringBuilder("https://api.weixin.qq.com/cgi-bin/token?grant_type=client_credential&appid=")
															.append(ConstInstance.getValuedByKeyd("wechat", "appid"))
															.append("&secret=")
															.append(ConstInstance.getValuedByKeyd("wechat", "secret"))
															.toString();

		// Unlike the other WeChat calls, this skips the JsonFormat type check and returns
		// HttpRequest's result as is.
		JSONObject jsonObject 		= WebClient.HttpRequest(url, "GET", null);
		return jsonObject;
	}

}
