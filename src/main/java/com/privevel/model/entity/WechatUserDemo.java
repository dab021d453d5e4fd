/*
 * Maps wechat_user_demo rows through @Table, carrying only the long id; TB repeats the table name
 * as a string, so a rename must change both.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * A WeChat test user (wechat_user_demo).
 */
@Table(name = "wechat_user_demo")
public class WechatUserDemo implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String TB = "wechat_user_demo";

	private long id;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}
}
