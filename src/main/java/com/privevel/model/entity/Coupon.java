/*
 * Describes one coupon as a serializable bean. Its only logic is that getName and setName read and
 * write coupon_name. The issue counts are in plan_num, use_num and used_num. The validity window
 * is in stime and etime, which are kept as strings.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

@Table(name = "eb_coupon")
public class Coupon implements Serializable {
	private static final long serialVersionUID = 1L;
	public static String TB = "eb_coupon";

	private long id;
	private String coupon_name;
	private double amount; // least payment
	private int price; // the coupon's value
	private double conc_price;
	/**
	 * These dates are Strings, so any check against the current time must parse them first.
	 */
	private String stime;
	private String etime;
	private int ltime; // days valid after issue
	private int plan_num;
	private int use_num;
	private int used_num;
	private String account; // eb_coupon_account.account, read by UserDao.getUserAccount

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public double getConc_price() {
		return conc_price;
	}

	public void setConc_price(double conc_price) {
		this.conc_price = conc_price;
	}

	public String getStime() {
		return stime;
	}

	public void setStime(String stime) {
		this.stime = stime;
	}

	public String getEtime() {
		return etime;
	}

	public void setEtime(String etime) {
		this.etime = etime;
	}

	public int getLtime() {
		return ltime;
	}

	public void setLtime(int ltime) {
		this.ltime = ltime;
	}

	public int getPlan_num() {
		return plan_num;
	}

	public void setPlan_num(int plan_num) {
		this.plan_num = plan_num;
	}

	public int getUse_num() {
		return use_num;
	}

	public void setUse_num(int use_num) {
		this.use_num = use_num;
	}

	public int getUsed_num() {
		return used_num;
	}

	public void setUsed_num(int used_num) {
		this.used_num = used_num;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	/**
	 * The column is coupon_name (UserDao.getUserAccount selects it); callers read it as the name.
	 */
	public String getName() {
		// setName writes this same field, so both accessors use the name name while the field
		// keeps the column's spelling.
		return coupon_name;
	}

	public void setName(String name) {
		this.coupon_name = name;
	}
}
