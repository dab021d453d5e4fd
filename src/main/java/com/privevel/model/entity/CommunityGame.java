/*
 * Maps community_game to a serializable bean with just an id and a name, each with a plain getter
 * and setter. TB repeats the table name.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

@Table(name = "community_game")
public class CommunityGame implements Serializable {
	private static final long serialVersionUID = 1L;
	public static String TB = "community_game";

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
