/*
 * Holds one row of the error_log table as a plain bean: a name, a numeric code, a message, a log
 * text and add_time, each read and written through its own getter and setter.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

@Table(name = "error_log")
public class ErrorLog implements Serializable {
	private static final long serialVersionUID = 1L;
	public static String TB = "error_log";

	private long id;
	private String name;
	private int code;
	private String msg;
	/**
	 * add_time is a long here, while OrderGoods and GoodsHotword keep add_time as a String, so
	 * this one is a number, not formatted text.
	 */
	private long add_time;
	private String logs;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public long getAdd_time() {
		return add_time;
	}

	public void setAdd_time(long add_time) {
		this.add_time = add_time;
	}

	public String getLogs() {
		return logs;
	}

	public void setLogs(String logs) {
		this.logs = logs;
	}
}
