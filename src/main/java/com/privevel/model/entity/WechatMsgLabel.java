package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * A user label that a WeChat message (message_id) is sent to (wechat_msg_label).
 */
@Table(name = "wechat_msg_label")
public class WechatMsgLabel implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String TB = "wechat_msg_label";

	private long id;
	private long message_id;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getMessage_id() {
		return message_id;
	}

	public void setMessage_id(long message_id) {
		this.message_id = message_id;
	}
}
