/*
 * Logs one verification code that was sent, with its sid, the client IP, its type, a memo and when
 * it was sent.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * A verification code sent by SMS (vcode_log); type 1 is the registration code.
 */
@Table(name = "vcode_log")
public class VCodeLog implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String TB = "vcode_log";

	private long id;
	private String sid;
	private String user_ip;
	/**
	 * Kept as text, so a code such as "0421" keeps its leading zero.
	 */
	private String vcode;
	/**
	 * Reads 0 for a new object, which is not the registration value 1.
	 */
	private int type;
	private String memo;
	/**
	 * A String here, while SubscribeLog keeps add_time as a long.
	 */
	private String add_time;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public String getUser_ip() {
		return user_ip;
	}

	public void setUser_ip(String user_ip) {
		this.user_ip = user_ip;
	}

	public String getVcode() {
		return vcode;
	}

	public void setVcode(String vcode) {
		this.vcode = vcode;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getAdd_time() {
		return add_time;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
}
