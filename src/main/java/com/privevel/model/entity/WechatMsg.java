package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * The message that the WeChat article page reads by id (imageText.htm?wechatMsg.id=): a WechatAutoMessage row,
 * so it is that class under the name the page and WechatDao.getWechatMessage use.
 */
@Table(name = "wechat_auto_message")
public class WechatMsg extends WechatAutoMessage implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String TB = "wechat_auto_message";

}
