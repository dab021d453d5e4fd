/*
 * Maps one row of wechat_msg_read_log through the @Table annotation, with id as the long row key;
 * openid is a String, while msg_id and add_time are plain longs that read 0 until set.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * One read of a WeChat message (msg_id) by a user (openid), saved once per pair.
 */
@Table(name = "wechat_msg_read_log")
public class WechatMsgReadLog implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String TB = "wechat_msg_read_log";

	private long id;
	private String openid;
	private long msg_id;
	private long add_time;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getOpenid() {
		return openid;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public long getMsg_id() {
		return msg_id;
	}

	public void setMsg_id(long msg_id) {
		this.msg_id = msg_id;
	}

	public long getAdd_time() {
		return add_time;
	}

	public void setAdd_time(long add_time) {
		this.add_time = add_time;
	}
}
