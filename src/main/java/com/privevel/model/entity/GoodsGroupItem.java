/*
 * Maps one row of goods_group_item with an id, a goodsn_id value, a color, a size name and a name,
 * each exposed through a plain getter and setter without checks. The explicit no-argument
 * constructor sets nothing, so ids start at 0 and strings at null until they are set.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

@Table(name = "goods_group_item")
public class GoodsGroupItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public static String TB = "goods_group_item";

	private long id;
	private long goodsn_id;
	private String color;
	private String size_name;

	private String name;

	/**
	 * 构造函数
	 */
	public GoodsGroupItem() {
	}

	public long getId() {
		return id;
	}

	public void setId(long value) {
		this.id = value;
	}

	public long getGoodsn_id() {
		return goodsn_id;
	}

	public void setGoodsn_id(long value) {
		this.goodsn_id = value;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String value) {
		this.color = value;
	}

	public String getSize_name() {
		return size_name;
	}

	public void setSize_name(String value) {
		this.size_name = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
