/*
 * Holds one row of the login_log table: a user id, curcusid and an int login_date. Every member is
 * a plain accessor.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

@Table(name = "login_log")
public class LoginLog implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Unlike the static TB in the other entities, TABLENAME is an instance field with a setter, so
	 * each object carries its own copy, which callers can change.
	 */
	private String TABLENAME = "login_log";
	private long id;
	
	private long user_id;
	private String curcusid;
	/**
	 * login_date is an int, not a String.
	 */
	private int login_date;
	
	public String getTABLENAME() {
		return TABLENAME;
	}

	public void setTABLENAME(String tABLENAME) {
		TABLENAME = tABLENAME;
	}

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

	public int getLogin_date() {
		return login_date;
	}

	public void setLogin_date(int login_date) {
		this.login_date = login_date;
	}
	
	public void setCurcusid(String curcusid){
		this.curcusid = curcusid ;
	}
	
	public String getCurcusid() {
		return this.curcusid ;
	}

}
