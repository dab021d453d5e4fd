/*
 * Maps the WeChat message type table by id only, with no other fields or logic.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * A type of WeChat message (wechat_message_type).
 */
@Table(name = "wechat_message_type")
public class WechatMessageType implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String TB = "wechat_message_type";

	private long id;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}
}
