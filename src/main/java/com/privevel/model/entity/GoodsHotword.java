/*
 * Maps goods_hotword to a bean with a long id and the time a row was added. That time is kept as a
 * String rather than a number.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

@Table(name = "goods_hotword")
public class GoodsHotword implements Serializable {
	private static final long serialVersionUID = 1L;
	public static String TB = "goods_hotword";

	private long id;
	private String add_time;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getAdd_time() {
		return add_time;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
}
