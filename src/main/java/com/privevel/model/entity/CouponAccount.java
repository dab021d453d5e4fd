/*
 * Maps one eb_coupon_account row to a serializable bean of plain getters and setters. The row
 * links an account string to a coupon through coupon_id and counts its use in int fields. TB and
 * TABLENAME hold the same table name, so a rename must change both along with the annotation.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

@Table(name = "eb_coupon_account")
public class CouponAccount implements Serializable {
	private static final long serialVersionUID = 1L;
	public static String TB = "eb_coupon_account";
	public static String TABLENAME = "eb_coupon_account";

	private long id;
	private String account;
	private long coupon_id;
	private int isvalid;
	private int use_time;
	private int used_count;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public long getCoupon_id() {
		return coupon_id;
	}

	public void setCoupon_id(long coupon_id) {
		this.coupon_id = coupon_id;
	}

	public int getIsvalid() {
		return isvalid;
	}

	public void setIsvalid(int isvalid) {
		this.isvalid = isvalid;
	}

	public int getUse_time() {
		return use_time;
	}

	public void setUse_time(int use_time) {
		this.use_time = use_time;
	}

	public int getUsed_count() {
		return used_count;
	}

	public void setUsed_count(int used_count) {
		this.used_count = used_count;
	}
}
