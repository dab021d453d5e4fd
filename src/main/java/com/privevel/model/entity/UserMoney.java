/*
 * Records one change to a user's money: the user, the direction given by type, the amount, and
 * optional links to a plan or an order. The class only carries these values and does nothing to
 * keep UserExtra's balance in line with them.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * A change of a user's money (eb_users_money): type 1 grant, 2 deduction, point the amount; plan records carry
 * plan_id, way, money and memo.
 */
@Table(name = "eb_users_money")
public class UserMoney implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String TB = "eb_users_money";

	private long id;
	private long user_id;
	private String curcusid;
	/**
	 * Reads 0 for records that are not from a plan, because a long starts at 0 until it is set.
	 */
	private long plan_id;
	private int type;
	private int way;
	/**
	 * point holds the amount and type its direction, while money is a separate field that plan
	 * records fill, so the two are not tied together here.
	 */
	private int point;
	private int money;
	private String mark;
	private String memo;
	private String order_sn;
	/**
	 * A long here, unlike the int add_time of UserExtra, so a value copied there must fit in an
	 * int.
	 */
	private long add_time;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getUser_id() {
		return user_id;
	}

	public void setUser_id(long user_id) {
		this.user_id = user_id;
	}

	public String getCurcusid() {
		return curcusid;
	}

	public void setCurcusid(String curcusid) {
		this.curcusid = curcusid;
	}

	public long getPlan_id() {
		return plan_id;
	}

	public void setPlan_id(long plan_id) {
		this.plan_id = plan_id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getWay() {
		return way;
	}

	public void setWay(int way) {
		this.way = way;
	}

	public int getPoint() {
		return point;
	}

	public void setPoint(int point) {
		this.point = point;
	}

	public int getMoney() {
		return money;
	}

	public void setMoney(int money) {
		this.money = money;
	}

	public String getMark() {
		return mark;
	}

	public void setMark(String mark) {
		this.mark = mark;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getOrder_sn() {
		return order_sn;
	}

	public void setOrder_sn(String order_sn) {
		this.order_sn = order_sn;
	}

	public long getAdd_time() {
		return add_time;
	}

	public void setAdd_time(long add_time) {
		this.add_time = add_time;
	}
}
