/*
 * Plain bean for one eb_sms_set row: a sender name, state and admin-notice flags, and the message
 * text beside a default text, with accessors and no logic.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

@Table(name = "eb_sms_set")
public class SmsSet implements Serializable {
	private static final long serialVersionUID = -7820064279941594136L;
	/**
	 * An instance field with a setter, so each object holds its own copy of the table name.
	 */
	private String TABLENAME = "eb_sms_set";
	private long id;
	private String send_name;
	/**
	 * Both int flags default to 0 when never set.
	 */
	private int state; // 发送状态
	private int to_admin; // 通知管理员
	private String sms_text;  //短信内容
	private String default_text; // 默认短信内容
	
	public String getTABLENAME() {
		return TABLENAME;
	}
	public void setTABLENAME(String tABLENAME) {
		TABLENAME = tABLENAME;
	}
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getSend_name() {
		return send_name;
	}
	public void setSend_name(String send_name) {
		this.send_name = send_name;
	}
	public int getState() {
		return state;
	}
	public void setState(int state) {
		this.state = state;
	}
	public int getTo_admin() {
		return to_admin;
	}
	public void setTo_admin(int to_admin) {
		this.to_admin = to_admin;
	}
	public String getSms_text() {
		return sms_text;
	}
	public void setSms_text(String sms_text) {
		this.sms_text = sms_text;
	}
	public String getDefault_text() {
		return default_text;
	}
	public void setDefault_text(String default_text) {
		this.default_text = default_text;
	}
	
}
