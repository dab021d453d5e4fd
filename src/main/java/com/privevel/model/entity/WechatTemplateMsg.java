/*
 * Maps wechat_templatemsg rows through @Table, carrying id, template_id and in_use through their
 * getters and setters.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * A WeChat template message (wechat_templatemsg): template_id is the template at WeChat; only in_use 1 is sent.
 */
@Table(name = "wechat_templatemsg")
public class WechatTemplateMsg implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String TB = "wechat_templatemsg";

	private long id;
	private String template_id;
	/**
	 * An int flag, so a row whose in_use was never set reads as 0, not 1.
	 */
	private int in_use;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getTemplate_id() {
		return template_id;
	}

	public void setTemplate_id(String template_id) {
		this.template_id = template_id;
	}

	public int getIn_use() {
		return in_use;
	}

	public void setIn_use(int in_use) {
		this.in_use = in_use;
	}
}
