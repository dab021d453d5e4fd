package com.privevel.core.inf.wechat;

import java.util.Map;

import professor.utils.bean.Returned;

/**
 * Every method declares Exception. Task methods take no argument except the coupon reminder's
 * createTask (task_type). Grouping and cancelGrouping take a long group_id with an array of openid.
 */
public interface IWechatMsgServer {

// -----------------------------------------消息发送-------------------------------------------- //
	/**  根据标签ID群发消息接口  */	
	public Returned sendWechatImageText_byGroup(String media_id, String group_id, String accessToken)throws Exception;
	/**     根据key，value回复文本消息接口  */	
	public Returned sendPassiveWechatMsg_bykeyvalue(String keyvalue, String fromUserName,String toUserName)throws Exception;
	/**     根据user，label回复文本消息接口 */	
	public Returned sendPassiveWechatMsg_byUserLabel(String keyvalue, String fromUserName,String toUserName)throws Exception;
	
	/** 根据消息的类型（short_call，text消息类型) ，接收消息后,根据关键字  */
	public Returned sendPassiveWechatMsg_bykeyword(String keyword, String fromUserName, String toUserName) throws Exception;
	/** 模板消息推送接口 */
	public Returned sendTemplateWechatMsg(String openid, String id, String url, Map<String, Object> urlparam, Map<String, Object> dataparam) throws Exception;
	
	/** 优惠券金额满减提醒 ForQuartz **/
	public Returned sendTemplateWechatMsg_ForCouponRemind_InAutoTask() throws Exception;
	
	/** 优惠券金额满减提醒创建定时任务 **/
	public Returned sendTemplateWechatMsg_ForCouponRemind_createTask(String task_type) throws Exception;

	/** 创建群发消息定时任务 **/
	public Returned sendWechatGroupUser_createTask() throws Exception; 
	
	/** 群发消息定时任务执行 **/
	public Returned sendWechatGroupUser_implementTask() throws Exception; 
	
	/** 用户分组 **/
	public Returned sendWechatGroupUser_grouping(long group_id,String[] openid) throws Exception;
	
	/** 取消用户分组 **/
	public Returned sendWechatGroupUser_cancelGrouping(long group_id,String[] openid) throws Exception;
	
// ----------------------------------------消息发送-------------------------------------------- //
}
