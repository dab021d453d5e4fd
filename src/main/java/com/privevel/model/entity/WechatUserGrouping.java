package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * A user (open_id) waiting to be put into a WeChat group (group_id); seq numbers the users of a group so that
 * the grouping tasks take them in ranges.
 */
@Table(name = "wechat_user_grouping")
public class WechatUserGrouping implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String TB = "wechat_user_grouping";

	private long id;
	private long group_id;
	private String open_id;
	private long seq;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getGroup_id() {
		return group_id;
	}

	public void setGroup_id(long group_id) {
		this.group_id = group_id;
	}

	public String getOpen_id() {
		return open_id;
	}

	public void setOpen_id(String open_id) {
		this.open_id = open_id;
	}

	public long getSeq() {
		return seq;
	}

	public void setSeq(long seq) {
		this.seq = seq;
	}
}
