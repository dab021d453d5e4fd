/*
 * Carries one platform_login_log row: which user and curcusid logged in, from which sys, and when.
 * It is a plain bean with no derived values.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

@Table(name = "platform_login_log")
public class PlatformLoginLog implements Serializable{
	private static final long serialVersionUID = 1L;
	public static String TB="platform_login_log";

	private long id;
	private long user_id;
	private String curcusid;
	/**
	 * add_time is a long, unlike the String times in some other entities, so callers supply a
	 * numeric time.
	 */
	private long add_time;
	private String sys;

	
	
	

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

	public long getAdd_time() {
		return add_time;
	}

	public void setAdd_time(long add_time) {
		this.add_time = add_time;
	}

	
	public String getSys() {
		return sys;
	}

	public void setSys(String sys) {
		this.sys = sys;
	}

	public void setCurcusid(String curcusid) {
		this.curcusid = curcusid;
	}

	public String getCurcusid() {
		return curcusid;
	}
	
}
