/*
 * Maps wechat_payid rows through @Table, carrying only the long id; TB repeats the table name as a
 * string, so a rename must change both.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * A WeChat pay id (wechat_payid).
 */
@Table(name = "wechat_payid")
public class WechatPayid implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String TB = "wechat_payid";

	private long id;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}
}
