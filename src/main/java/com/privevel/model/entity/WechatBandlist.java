/*
 * Entity bound by @Table to the wechat_bandlist table, pairing an old and a new user id with an
 * old and a new cusid string plus an edit time. Every accessor only reads or writes its own field,
 * and nothing checks that the old and new values differ or are set.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

@Table(name="wechat_bandlist")
public class WechatBandlist implements Serializable {
	private static final long serialVersionUID = 1L;	
	private String TABLENAME = "wechat_bandlist"  ;//表名
	private long id;
	private long old_user_id;
	private long new_user_id;
	private String old_cusid;
	private String new_cusid;
	private long edit_time;
	
	
	
	//get  and set
	 public String  getTABLENAME() {
		return TABLENAME;
	}
	public void setTABLENAME(String  TABLENAME) {
		this.TABLENAME = TABLENAME;
	}
	public long  getId() {
		return id;
	}
	public void setId(long  id) {
		this.id = id;
	}
	public long  getOld_user_id() {
		return old_user_id;
	}
	public void setOld_user_id(long  old_user_id) {
		this.old_user_id = old_user_id;
	}
	public long  getNew_user_id() {
		return new_user_id;
	}
	public void setNew_user_id(long  new_user_id) {
		this.new_user_id = new_user_id;
	}
	public String  getOld_cusid() {
		return old_cusid;
	}
	public void setOld_cusid(String  old_cusid) {
		this.old_cusid = old_cusid;
	}
	public String  getNew_cusid() {
		return new_cusid;
	}
	public void setNew_cusid(String  new_cusid) {
		this.new_cusid = new_cusid;
	}
	public long  getEdit_time() {
		return edit_time;
	}
	public void setEdit_time(long  edit_time) {
		this.edit_time = edit_time;
	}
	
}
