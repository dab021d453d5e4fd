/*
 * Holds one row of the jd_county table, a county name with two int codes, area_id and parent_id,
 * exposed through plain getters and setters. There is no logic.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * 聚到县表
 */
@Table(name = "jd_county")
public class JdCounty implements Serializable {
	private static final long serialVersionUID = -4981207691323070712L;

	public static String TB = "jd_county";

	/**
	 * id is a long and separate from the int area_id. A new instance has 0 in all three numeric
	 * fields.
	 */
	private long id;
	private int area_id;
	private String county_name;
	private int parent_id;
	
	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getArea_id() {
		return area_id;
	}

	public void setArea_id(int area_id) {
		this.area_id = area_id;
	}

	public String getCounty_name() {
		return county_name;
	}

	public void setCounty_name(String county_name) {
		this.county_name = county_name;
	}

	public int getParent_id() {
		return parent_id;
	}

	public void setParent_id(int parent_id) {
		this.parent_id = parent_id;
	}

}
