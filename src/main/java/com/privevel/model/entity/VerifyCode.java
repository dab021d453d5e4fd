/*
 * Verification code record mapped onto verify_code, tying a code to the requesting IP, mobile
 * number, sid, system and type, with plain accessors only.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * 验证码信息
 */
@Table(name = "verify_code")
public class VerifyCode implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/**  表名 */
    public static String TB = "verify_code";
	
	/** 自增ID */
	private long id;

	/** 用户IP */
	private String user_ip;

	/** 短信验证码发往的手机号 */
	private String user_mobile;

	private String sid;

	/** 验证码 */
	private String vcode;

	/** 编辑时间 */
	private String edit_time;

	/** 添加时间 */
	private String add_time;

	/**使用系统*/
	private String sys;
	
	private String memo;
	
	/**类型   1：手机验证码  2: 图片验证码 3: 微信支付*/
	private int type;
	
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getUser_mobile() {
		return user_mobile;
	}
	public void setUser_mobile(String user_mobile) {
		this.user_mobile = user_mobile;
	}
	public String getSid() {
		return sid;
	}
	public void setSid(String sid) {
		this.sid = sid;
	}
	public String getVcode() {
		return vcode;
	}
	public void setVcode(String vcode) {
		this.vcode = vcode;
	}
	/**
	 * Edit and add times are plain Strings; this class neither parses nor compares them, so any
	 * time comparison happens outside it.
	 */
	public String getEdit_time() {
		return edit_time;
	}
	public void setEdit_time(String edit_time) {
		this.edit_time = edit_time;
	}
	public String getAdd_time() {
		return add_time;
	}
	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
	
	public void setUser_ip(String user_ip) {
		this.user_ip = user_ip;
	}
	public String getUser_ip() {
		return user_ip;
	}
	public void setSys(String sys) {
		this.sys = sys;
	}
	public String getSys() {
		return sys;
	}
	/**
	 * memo has no fixed format here and is returned exactly as set.
	 */
	public void setMemo(String memo) {
		this.memo = memo;
	}
	public String getMemo() {
		return memo;
	}
	/**
	 * type is an unchecked int: values outside the documented 1, 2 and 3 are stored as given, and
	 * an unset type reads as 0.
	 */
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}

}
