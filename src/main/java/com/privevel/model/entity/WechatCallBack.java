/*
 * Serializable holder for a message id string and an int send count; it has no @Table annotation,
 * and its accessors store and return values unchanged.
 */
package com.privevel.model.entity;

import java.io.Serializable;

public class WechatCallBack implements Serializable {
	private static final long serialVersionUID = 1L;
	public static String TB="label_select" ;//表名	
	private String v_msg_id;
	private int v_send_num;

	public String getV_msg_id() {
		return v_msg_id;
	}

	public void setV_msg_id(String v_msg_id) {
		this.v_msg_id = v_msg_id;
	}

	public int getV_send_num() {
		return v_send_num;
	}

	public void setV_send_num(int v_send_num) {
		this.v_send_num = v_send_num;
	}

}
