/*
 * Maps reqs_flow to a bean with a long id and a name, each behind one getter and setter. TB
 * repeats the table name from @Table, so a rename touches both.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * A request flow (reqs_flow); its steps are ReqsFlowItems.
 */
@Table(name = "reqs_flow")
public class ReqsFlow implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String TB = "reqs_flow";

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
