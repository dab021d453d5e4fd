/*
 * Links one WeChat message to one user label value; it is the message counterpart of
 * WechatMaterialLabel, with message_id in place of material_id.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * A user label value (label_id, value_id) that a WeChat message (message_id) is sent to (wechat_msg_label).
 */
@Table(name = "wechat_msg_label")
public class WechatMsgLabel implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String TB = "wechat_msg_label";

	private long id;
	/**
	 * Holds the id of the message row and reads 0 until set.
	 */
	private long message_id;
	/**
	 * Kept as text, so a numeric label id compares by its characters: "7" and "07" differ.
	 */
	private String label_id;
	private String value_id;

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

	public String getLabel_id() {
		return label_id;
	}

	public void setLabel_id(String label_id) {
		this.label_id = label_id;
	}

	public String getValue_id() {
		return value_id;
	}

	public void setValue_id(String value_id) {
		this.value_id = value_id;
	}
}
