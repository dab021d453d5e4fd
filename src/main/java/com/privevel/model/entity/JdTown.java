/*
 * Holds one row of the jd_town table, a town name with two int codes, area_id and parent_id,
 * exposed through plain getters and setters. There is no logic.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * 聚到乡村表
 */
@Table(name = "jd_town")
public class JdTown implements Serializable {
	private static final long serialVersionUID = 5127936726783866011L;

	public static String TB = "jd_town";

	/**
	 * id is a long and separate from the int area_id. A new instance has 0 in all three numeric
	 * fields.
	 */
	private long id;
	private int area_id;
	private String town_name;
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

	public String getTown_name() {
		return town_name;
	}

	public void setTown_name(String town_name) {
		this.town_name = town_name;
	}

	public int getParent_id() {
		return parent_id;
	}

	public void setParent_id(int parent_id) {
		this.parent_id = parent_id;
	}

}
