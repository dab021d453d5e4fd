package com.dalvetec.core.inf.wechat;

import com.privevel.model.entity.WechatAutoMessage;

import net.sf.json.JSONObject;

/**
 * Group send takes the message body as a prebuilt JSON string. Passive reply returns its reply as
 * a String rather than JSON.
 */
public interface IWechatMsgDao {
	/**
	 * 功能：根据标签进行群发【订阅号与服务号认证后均可用】
	 * @return
	 * 注意：特别注意当errcode==45007时 因为是语音消息需要先添加到微信里获得media_id 可以使用wechatEverAudio_add
	 */
	JSONObject sendWechatMsg_byGroup(String postData,String accessToken) throws Exception;
	
	
	/**
	 * 回复被动消息
	 * @param wechatMsg 自动回复消息
	 * @param fromUserName 接受者的OPENID
	 * @param toUserName 发送者的OPENID
	 * @return
	 * @throws Exception
	 * 注意：服务器不能是IP不能是localhost:8080情况
	 */
	String sendWechatMsg_byPassive(WechatAutoMessage wechatMsg,String fromUserName, String toUserName)throws Exception;

	
}
