/*
 * Maps wechat_templatemsg_log rows through @Table, one per sent template message; every field but
 * id is a String, so data and message hold whatever text they are given, with no parsing here.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * A WeChat template message sent: its data and WeChat's answer (message).
 */
@Table(name = "wechat_templatemsg_log")
public class WechatTemplateMsgLog implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String TB = "wechat_templatemsg_log";

	private long id;
	private String openid;
	private String template_id;
	private String url;
	private String data;
	private String message;
	/**
	 * Held as a String, unlike the long add_time of WechatMsgReadLog and WechatUser, so comparing
	 * times across these tables needs a conversion.
	 */
	private String add_time;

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

	public String getTemplate_id() {
		return template_id;
	}

	public void setTemplate_id(String template_id) {
		this.template_id = template_id;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getAdd_time() {
		return add_time;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
}
