/*
 * Carries one city's id and name, the row that Store.city_id points at.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * A city area of the shops (store_city).
 */
@Table(name = "store_city")
public class StoreCity implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String TABLENAME = "store_city";

	private long id;
	private String name;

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
}
