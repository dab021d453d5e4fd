/*
 * Stores one subscribe or unsubscribe event, with the user it concerned and when it happened; the
 * class only carries these values.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * A WeChat subscribe or unsubscribe of a user.
 */
@Table(name = "subscribe_log")
public class SubscribeLog implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String TB = "subscribe_log";

	private long id;
	/**
	 * user_id, openid and curcusid each identify the user in a different way, and none of them is
	 * derived from the others here.
	 */
	private long user_id;
	private String openid;
	private String curcusid;
	/**
	 * Kept as a long, unlike the String add_time of several other entities, so values cannot be
	 * copied between them without conversion.
	 */
	private long add_time;
	private String type;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getUser_id() {
		return user_id;
	}

	public void setUser_id(long user_id) {
		this.user_id = user_id;
	}

	public String getOpenid() {
		return openid;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public String getCurcusid() {
		return curcusid;
	}

	public void setCurcusid(String curcusid) {
		this.curcusid = curcusid;
	}

	public long getAdd_time() {
		return add_time;
	}

	public void setAdd_time(long add_time) {
		this.add_time = add_time;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
