/*
 * Holds one row of the jd_province table, a province name and an int area_id, exposed through
 * plain getters and setters.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * 聚到省表
 */
@Table(name = "jd_province")
public class JdProvince implements Serializable {
	private static final long serialVersionUID = 210345481473230135L;

	public static String TB = "jd_province";

	/**
	 * Unlike the city, county and town rows, there is no parent_id here. id is a long, while
	 * area_id is an int.
	 */
	private long id;
	private int area_id;
	private String province_name;
	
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

	public String getProvince_name() {
		return province_name;
	}

	public void setProvince_name(String province_name) {
		this.province_name = province_name;
	}

}
