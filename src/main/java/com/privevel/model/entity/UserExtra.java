package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * The money account of a user (eb_users_extra), one row per user_id: money is the balance, total_money all
 * that was ever granted.
 */
@Table(name = "eb_users_extra", auto_increment = false, id = "user_id")
public class UserExtra implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String TB = "eb_users_extra";

	private long user_id;
	private int money;
	private int total_money;
	private int add_time;

	public long getUser_id() {
		return user_id;
	}

	public void setUser_id(long user_id) {
		this.user_id = user_id;
	}

	public int getMoney() {
		return money;
	}

	public void setMoney(int money) {
		this.money = money;
	}

	public int getTotal_money() {
		return total_money;
	}

	public void setTotal_money(int total_money) {
		this.total_money = total_money;
	}

	public int getAdd_time() {
		return add_time;
	}

	public void setAdd_time(int add_time) {
		this.add_time = add_time;
	}
}
