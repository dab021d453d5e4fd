/*
 * Maps custom_play to a serializable bean with a long id and atime. atime is a time kept as a
 * String, and the bean does no parsing of it.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

@Table(name = "custom_play")
public class CustomPlay implements Serializable {
	private static final long serialVersionUID = 1L;
	public static String TB = "custom_play";

	private long id;
	private String atime;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getAtime() {
		return atime;
	}

	public void setAtime(String atime) {
		this.atime = atime;
	}
}
