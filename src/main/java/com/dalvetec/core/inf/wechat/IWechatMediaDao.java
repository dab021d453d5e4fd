package com.dalvetec.core.inf.wechat;

import net.sf.json.JSONObject;

/**
 * Every call needs a current access token, preferably the one from IWechatBaseDao. Each declares
 * Exception, so callers must handle failures.
 */
public interface IWechatMediaDao {
	/**
	 * 功能：创建图文素材
	 * @param postData
	 * @param accessToken
	 * @return JSONObject 返回数据值中：increment_count   group_count属性
	 * @throws Exception
	 */
	JSONObject wechatEverNews_add(String postData,String accessToken) throws Exception;
	
	/**
	 * 功能：创建图片素材
	 * @param accessToken
	 * @param mediaFileUrl
	 * @return JSONObject 返回数据值中：location属性
	 * @throws Exception
	 */
	JSONObject wechatEverImage_add(String accessToken,String mediaFileUrl) throws Exception;
	
	/**
	 * 功能：获取永久素材
	 * @param postData
	 * @param accessToken
	 * @return
	 * @throws Exception
	 */
	JSONObject wechatMaterial_batchGet(String postData,String accessToken) throws Exception;
	
}
