/*
 * Maps a row of the logistics table to a bean with an id, a name and a carrier code for each of
 * two platforms, so one row links the same carrier across both.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

@Table(name = "logistics")
public class Logistics implements Serializable {
	private static final long serialVersionUID = 1L;
	public static String TB = "logistics";

	private long id;
	private String name;
	private String tb_code; // Taobao company code
	/**
	 * logistics_id is a String, unlike the numeric id, so the value is kept exactly as written.
	 */
	private String logistics_id; // JD company id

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

	public String getTb_code() {
		return tb_code;
	}

	public void setTb_code(String tb_code) {
		this.tb_code = tb_code;
	}

	public String getLogistics_id() {
		return logistics_id;
	}

	public void setLogistics_id(String logistics_id) {
		this.logistics_id = logistics_id;
	}
}
