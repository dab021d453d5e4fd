package com.dalvetec.core.inf.wechat;

import net.sf.json.JSONObject;

/**
 * postData is the request body as a ready JSON string. Every call but wechatOpenid_get needs a
 * valid access token, and every call may throw.
 */
public interface IWechatUserDao {
	/**
	 * 功能：获取用户基本信息
	 * @return
	 */
	JSONObject wechatUser_get(String access_token,String openid) throws Exception;
	
	/**
	 * 功能：获取用户列表
	 * @param code
	 * @return
	 */
	JSONObject wechatOpenid_get(String code) throws Exception;
	
	/**
	 * 功能：创建分组
	 * @param postData
	 * @param accessToken
	 * @return
	 */
	JSONObject wechatGroup_add(String postData,String accessToken) throws Exception;
	
	/**
	 * 功能：查询所有分组
	 * @param accessToken
	 * @return
	 */
	JSONObject wechatAllGroup_get(String accessToken) throws Exception;
	
	/**
	 * 功能：批量移动用户至某分组
	 * @param postData
	 * @param accessToken
	 * @return
	 */
	JSONObject wechatGroupUser_batmove(String postData,String accessToken) throws Exception;
	
	/**
	 * 功能：修改分组名称
	 * @param postData
	 * @param accessToken
	 * @return
	 */
	JSONObject wechatGroup_rename(String postData,String accessToken) throws Exception;
	
	//删除分组
	JSONObject wechatGroup_delete(String postData,String accessToken) throws Exception;
	
	//移动用户分组
	JSONObject wechatGroupUser_move(String postData,String accessToken) throws Exception;
	
}
