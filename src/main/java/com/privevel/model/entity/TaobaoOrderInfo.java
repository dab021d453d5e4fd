package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * An order imported from a platform (taobao_order_info); its lines are TaobaoOrderGoods.
 */
@Table(name = "taobao_order_info")
public class TaobaoOrderInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String TB = "taobao_order_info";

	private long id;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}
}
