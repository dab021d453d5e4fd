/*
 * Holds one coupon issued to a customer: its value and minimum payment, its validity window, and
 * whether and where it was used. The class only stores these values and makes none of the time,
 * amount or in_use checks.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * A coupon given to a customer (user_coupon): account is its code, in_use 1 once used on order_sn. It is
 * valid from start_time to end_time (yyyy-MM-dd HH:mm:ss) for a payment of at least amount.
 */
@Table(name = "user_coupon")
public class UserCoupon implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String TABLENAME = "user_coupon";

	private long id;
	private String account;
	/**
	 * An int here while StoreCoupon.coupon_id is a long, so ids above 2147483647 do not fit.
	 */
	private int coupon_id;
	private String coupon_name;
	private String curcusid;
	/**
	 * With amount 100 and price 20, a payment of 100 qualifies and one of 99.99 does not; a
	 * qualifying payment saves 20.
	 */
	private double amount;// least payment
	private double price;// value
	/**
	 * Reads 0 for a new object, so a coupon counts as unused until this is set to 1.
	 */
	private int in_use;
	private String use_time;
	private String order_sn;
	/**
	 * In the fixed-width, zero-padded format these times sort as text in the same order as in
	 * time, so plain string comparison works only while every value keeps that format.
	 */
	private String start_time;
	private String end_time;
	private String add_time;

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

	public int getCoupon_id() {
		return coupon_id;
	}

	public void setCoupon_id(int coupon_id) {
		this.coupon_id = coupon_id;
	}

	public String getCoupon_name() {
		return coupon_name;
	}

	public void setCoupon_name(String coupon_name) {
		this.coupon_name = coupon_name;
	}

	public String getCurcusid() {
		return curcusid;
	}

	public void setCurcusid(String curcusid) {
		this.curcusid = curcusid;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public int getIn_use() {
		return in_use;
	}

	public void setIn_use(int in_use) {
		this.in_use = in_use;
	}

	public String getUse_time() {
		return use_time;
	}

	public void setUse_time(String use_time) {
		this.use_time = use_time;
	}

	public String getOrder_sn() {
		return order_sn;
	}

	public void setOrder_sn(String order_sn) {
		this.order_sn = order_sn;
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

	public String getAdd_time() {
		return add_time;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
}
