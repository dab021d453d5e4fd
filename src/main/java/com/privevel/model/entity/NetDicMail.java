/*
 * Maps net_dic_mail in the nsfdata schema to a bean with only a long id. The schema prefix appears
 * in both @Table and TB.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

@Table(name = "nsfdata.net_dic_mail")
public class NetDicMail implements Serializable {
	private static final long serialVersionUID = 1L;
	public static String TB = "nsfdata.net_dic_mail";

	private long id;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}
}
