package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * A page template; its modules (TemplateModule) point to it by template_id.
 */
@Table(name = "template")
public class Template implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String TB = "template";

	private long id;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}
}
