/*
 * Maps the goods_group table to a bean that carries only its numeric id, through one getter and
 * setter pair.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

@Table(name = "goods_group")
public class GoodsGroup implements Serializable {
	private static final long serialVersionUID = 1L;
	public static String TB = "goods_group";

	private long id;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}
}
