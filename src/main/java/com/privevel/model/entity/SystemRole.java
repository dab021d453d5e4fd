package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * A role of the back office; powers are the ids of its menus (system_table), "|"-separated.
 */
@Table(name = "system_role")
public class SystemRole implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String TB = "system_role";

	private long id;
	private String powers;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getPowers() {
		return powers;
	}

	public void setPowers(String powers) {
		this.powers = powers;
	}
}
