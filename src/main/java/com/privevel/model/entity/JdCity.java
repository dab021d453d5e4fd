/*
 * Holds one row of the jd_city table, a city name with two int codes, area_id and parent_id,
 * exposed through plain getters and setters. There is no logic.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * 聚到市表
 */
@Table(name = "jd_city")
public class JdCity implements Serializable {
	private static final long serialVersionUID = 3853070771256943283L;

	public static String TB = "jd_city";

	/**
	 * id is a long and separate from the int area_id. A new instance has 0 in all three numeric
	 * fields.
	 */
	private long id;
	private int area_id;
	private String city_name;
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

	public String getCity_name() {
		return city_name;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}
	
	public int getParent_id() {
		return parent_id;
	}

	public void setParent_id(int parent_id) {
		this.parent_id = parent_id;
	}

}
