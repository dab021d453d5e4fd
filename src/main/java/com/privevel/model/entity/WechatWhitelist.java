/*
 * Entity for wechat_whitelist rows holding a wechat_id with a name, a store id string, a
 * department and a long add time; accessors store and return values unchanged.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

@Table(name="wechat_whitelist")
public class WechatWhitelist implements Serializable {
	private static final long serialVersionUID = 1L;	
	private String TABLENAME = "wechat_whitelist"  ;//表名
	private long id;
	private long wechat_id;
	private String name;
	private String store_id;
	private String department;
	/**
	 * add_time is kept as a raw long, and this class has no formatted getter for it.
	 */
	private long add_time;
	
	
	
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
	public long  getWechat_id() {
		return wechat_id;
	}
	public void setWechat_id(long  wechat_id) {
		this.wechat_id = wechat_id;
	}
	public String  getName() {
		return name;
	}
	public void setName(String  name) {
		this.name = name;
	}
	public String  getStore_id() {
		return store_id;
	}
	public void setStore_id(String  store_id) {
		this.store_id = store_id;
	}
	public String  getDepartment() {
		return department;
	}
	public void setDepartment(String  department) {
		this.department = department;
	}
	public long  getAdd_time() {
		return add_time;
	}
	public void setAdd_time(long  add_time) {
		this.add_time = add_time;
	}
	
}
