/*
 * Maps order_log to a bean that holds only a long id. TB repeats the table name given in @Table,
 * so a rename needs both.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * A log line of an order (OrderDao.orderLog_save/orderLog_list).
 */
@Table(name = "order_log")
public class OrderLog implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String TB = "order_log";

	private long id;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}
}
