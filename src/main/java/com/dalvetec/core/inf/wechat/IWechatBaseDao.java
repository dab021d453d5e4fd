/*
 * Declares one call that fetches a WeChat access token as JSON.
 */
package com.dalvetec.core.inf.wechat;

import net.sf.json.JSONObject;

public interface IWechatBaseDao {
	/**
	 * 功能：微信获取access_token
	 * 注意：该接口存在属性,如果业务上对token的获取请尽量使用这个
	 * @return 返回数据中有access_token属性
	 */
	JSONObject wechatAccessToken_get();
	
}
