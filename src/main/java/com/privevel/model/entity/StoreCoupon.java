package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * A coupon that a shop hands out through WeChat: coupon_id is the coupon type, store_id the shop that gives it.
 */
@Table(name = "store_coupon")
public class StoreCoupon implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String TB = "store_coupon";

	private long id;
	private long coupon_id;
	private String store_id;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getCoupon_id() {
		return coupon_id;
	}

	public void setCoupon_id(long coupon_id) {
		this.coupon_id = coupon_id;
	}

	public String getStore_id() {
		return store_id;
	}

	public void setStore_id(String store_id) {
		this.store_id = store_id;
	}
}
