/*
 * Holds one issued coupon from eb_coupon_item. coupon_id points at Coupon's id, account and
 * curcusid identify the holder, and order_sn names the order it was spent on. All four times are
 * Strings, so the bean neither parses nor checks them, and any expiry test must convert them
 * first.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

@Table(name = "eb_coupon_item")
public class CouponItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public static String TB = "eb_coupon_item";

	private long id;
	private long coupon_id;
	private String account;
	private String curcusid;
	private String order_sn;
	private String add_time;
	private String start_time;
	private String end_time;
	/**
	 * use_time is a String here but an int in CouponAccount, so values cannot be copied between
	 * the two without conversion.
	 */
	private String use_time;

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

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getCurcusid() {
		return curcusid;
	}

	public void setCurcusid(String curcusid) {
		this.curcusid = curcusid;
	}

	public String getOrder_sn() {
		return order_sn;
	}

	public void setOrder_sn(String order_sn) {
		this.order_sn = order_sn;
	}

	public String getAdd_time() {
		return add_time;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public String getStart_time() {
		return start_time;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public String getUse_time() {
		return use_time;
	}

	public void setUse_time(String use_time) {
		this.use_time = use_time;
	}
}
