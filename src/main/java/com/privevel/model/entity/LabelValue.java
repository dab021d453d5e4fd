/*
 * Holds one row of the label_value table: a value with a name, the label it belongs to, and two
 * int columns, isuse and seq. Every member is a plain getter or setter.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * 标签值表
 */
@Table(name = "label_value")
public class LabelValue implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String TB = "label_value";

	/**
	 * Both value_id and label_id are Strings, and the class has no numeric id field.
	 */
	private String value_id;
	private String value_name;
	private String label_id;
	/**
	 * Both int columns default to 0 on a new instance.
	 */
	private int isuse;
	private int seq;

	public String getValue_id() {
		return value_id;
	}

	public void setValue_id(String value_id) {
		this.value_id = value_id;
	}

	public String getValue_name() {
		return value_name;
	}

	public void setValue_name(String value_name) {
		this.value_name = value_name;
	}

	public String getLabel_id() {
		return label_id;
	}

	public void setLabel_id(String label_id) {
		this.label_id = label_id;
	}

	public int getIsuse() {
		return isuse;
	}

	public void setIsuse(int isuse) {
		this.isuse = isuse;
	}

	public int getSeq() {
		return seq;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}
}
