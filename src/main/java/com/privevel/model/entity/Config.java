/*
 * Maps eb_config as a name-value pair. config_name is the annotated id with auto_increment off,
 * and config_value is its text. Both are Strings, so numeric settings must be parsed by the
 * reader.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

@Table(name = "eb_config", id = "config_name", auto_increment = false)
public class Config implements Serializable {
	private static final long serialVersionUID = 1L;
	public static String TB = "eb_config";

	private String config_name;
	private String config_value;

	public String getConfig_name() {
		return config_name;
	}

	public void setConfig_name(String config_name) {
		this.config_name = config_name;
	}

	public String getConfig_value() {
		return config_value;
	}

	public void setConfig_value(String config_value) {
		this.config_value = config_value;
	}
}
