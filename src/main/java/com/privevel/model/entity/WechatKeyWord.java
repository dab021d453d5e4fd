/*
 * Entity for wechat_key_word rows that links a keyword name to a response message id, with a
 * derived display string for the add time.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.common.util.DTUtil;
import professor.database.orm.anotation.Table;

@Table(name="wechat_key_word")
public class WechatKeyWord implements Serializable {
	private static final long serialVersionUID = 1L;	
	public static String TB="wechat_key_word" ;//表名	
	private long id;	//id主键
	private String name;	//关键字
	private long wechat_msg_id;	//响应消息
	private long add_time;	//添加时间
	private String add_timeStr;				//冗余字段，不和数据库对应
	
	
	//get  and set
	 public long  getId() {
		return id;
	}
	public void setId(long  id) {
		this.id = id;
	}
	public String  getName() {
		return name;
	}
	public void setName(String  name) {
		this.name = name;
	}
	public long  getWechat_msg_id() {
		return wechat_msg_id;
	}
	public void setWechat_msg_id(long  wechat_msg_id) {
		this.wechat_msg_id = wechat_msg_id;
	}
	public long  getAdd_time() {
		return add_time;
	}
	public void setAdd_time(long  add_time) {
		this.add_time = add_time;
	}
	/**
	 * A non-zero add_time is formatted with DTUtil.fmtLongTime using the pattern below. When
	 * add_time is 0 the method falls back to add_timeStr, which this class never assigns.
	 */
	public String  getAdd_timeStr() {
		if(add_time !=0){
			return DTUtil.fmtLongTime(add_time, "yyyy-MM-dd HH:mm:ss");
		}
		return add_timeStr;
	}
	
}
