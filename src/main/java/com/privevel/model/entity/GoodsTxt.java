package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * The texts of a goods, keyed by the goods id (GoodsDao.goodsTxt_save inserts it with that id).
 */
@Table(name = "eb_goods_txt", auto_increment = false)
public class GoodsTxt implements Serializable {
	private static final long serialVersionUID = 1L;
	public static String TB = "eb_goods_txt";

	private long id;
	private String contents;
	private String mcontents;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getContents() {
		return contents;
	}

	public void setContents(String contents) {
		this.contents = contents;
	}

	public String getMcontents() {
		return mcontents;
	}

	public void setMcontents(String mcontents) {
		this.mcontents = mcontents;
	}
}
