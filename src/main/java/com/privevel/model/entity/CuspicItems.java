/*
 * Maps cuspic_items to a serializable bean holding only a long id, which reads 0 until set. TB
 * repeats the table name.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

@Table(name = "cuspic_items")
public class CuspicItems implements Serializable {
	private static final long serialVersionUID = 1L;
	public static String TB = "cuspic_items";

	private long id;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}
}
