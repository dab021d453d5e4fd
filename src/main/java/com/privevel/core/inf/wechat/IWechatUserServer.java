package com.privevel.core.inf.wechat;

import professor.common.util.Params;
import professor.utils.bean.Returned;

public interface IWechatUserServer {

//-----------------------------------------用户信息-------------------------------------------- //
	/** 关注公众号和取消关注时，能够及时接受微信事件推送实现功能 */	
	/** 定时拉取用户信息OpenId */
	public Returned getUserInfo(String access_token, String openid) throws Exception;
	/**
	 * Takes only a code, where getUserInfo needs an access_token and an openid.
	 */
	public Returned getOpenID(String code) throws Exception;
// ----------------------------------------用户信息-------------------------------------------- //	

//-----------------------------------------用户标签（分组）-------------------------------------------- //
	/** 创建、删除、编辑分组 用户信息 自定义接口  */	
	public Returned createGroup(String postData, String accessToken) throws Exception;//创建组
	/**
	 * Takes only accessToken, with no group id.
	 */
	public Returned getAllGroup(String accessToken)throws Exception;//获取全部组信息
	/**
	 * batmoveUser and moveUser both take just postData and accessToken, with no separate user list.
	 */
	public Returned batmoveUser(String postData, String accessToken)throws Exception;//批量移动组
	public Returned renameGroup(String postData, String accessToken)throws Exception;//重命名组
	public Returned deleteGroup(String postData, String accessToken)throws Exception;//删除组
	public Returned moveUser(String postData, String accessToken)throws Exception;//移动用户组
	/** 订阅用户分组数据更新返回 接口  */
	public Returned data_update(Params params) throws Exception;
	/**网页授权接口 **/
	public Returned reqAuth(String code,String operation,String sid,String ip) throws Exception;
// ----------------------------------------用户标签（分组）-------------------------------------------- //
}
