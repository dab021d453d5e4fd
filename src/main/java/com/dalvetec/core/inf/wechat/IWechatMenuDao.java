package com.dalvetec.core.inf.wechat;

import net.sf.json.JSONObject;

/**
 * The call can return normally and still report failure, so callers must check errcode.
 */
public interface IWechatMenuDao {
	/**
	 * 功能：创建菜单
	 * @param postData
	 * @param accessToken
	 * @return JSONObject 返回数据值:errcode属性  0代表成功  其他代表错误
	 * @throws Exception
	 */
	JSONObject wechatMenu_create(String postData,String accessToken) throws Exception;
	
}
