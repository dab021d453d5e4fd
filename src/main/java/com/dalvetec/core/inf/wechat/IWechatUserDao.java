package com.dalvetec.core.inf.wechat;

import net.sf.json.JSONObject;

/**
 * content is the request body as a ready JSON string. Every call needs a valid access token and
 * may throw.
 */
public interface IWechatUserDao {
	/**
	 * 功能：获取用户基本信息
	 * @return
	 */
	JSONObject wechatUser_get(String accessToken,String openId) throws Exception;
	
	/**
	 * 功能：获取用户列表
	 * @param accessToken
	 * @return
	 */
	JSONObject wechatOpenid_get(String accessToken) throws Exception;
	
	/**
	 * 功能：创建分组
	 * @param accessToken
	 * @param content
	 * @return
	 */
	JSONObject wechatGroup_add(String accessToken,String content) throws Exception;
	
	/**
	 * 功能：查询所有分组
	 * @param accessToken
	 * @return
	 */
	JSONObject wechatAllGroup_get(String accessToken) throws Exception;
	
	/**
	 * 功能：批量移动用户至某分组
	 * @param accessToken
	 * @param content
	 * @return
	 */
	JSONObject wechatGroupUser_batmove(String accessToken,String content) throws Exception;
	
	/**
	 * 功能：修改分组名称
	 * @param accessToken
	 * @param content
	 * @return
	 */
	JSONObject wechatGroup_rename(String accessToken,String content) throws Exception;
	
	//删除分组
	JSONObject wechatGroup_delete(String accessToken,String content) throws Exception;
	
	//移动用户分组
	JSONObject wechatGroupUser_move(String accessToken,String content) throws Exception;
	
}
