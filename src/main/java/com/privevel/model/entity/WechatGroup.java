package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * A WeChat user group (tag) of the back office: group_id is the tag id at WeChat, status the state of its
 * grouping tasks (7 after a failed one).
 */
@Table(name = "wechat_group")
public class WechatGroup implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String TB = "wechat_group";

	private long id;
	private long group_id;
	private String name;
	private int status;
	private String add_time;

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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getAdd_time() {
		return add_time;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
}
