/*
 * Plain serializable holder of one maturity header: mat_id, theme, memo, a coupon id and name,
 * three dates and two int flags. It carries no @Table annotation, and MaturityDetail uses the same
 * mat_id field name.
 */
package com.privevel.model.entity.oracle;

import java.io.Serializable;
import java.util.Date;

public class MaturityHead implements Serializable {
	private static final long serialVersionUID = 1L;

	private String mat_id;
	private String theme;
	private String memo;
	private String coupon_id;
	/**
	 * The three Date fields are mutable objects passed by reference through their getters and
	 * setters, so edits a caller makes to them show up here.
	 */
	private Date start_remain_date;
	private Date validbegin;
	private Date validend;
	private String coupon_name;
	/**
	 * pause and status are primitive ints and read 0 until set, so a stored 0 cannot be told apart
	 * from never set.
	 */
	private int pause;
	private int status;

	public String getMat_id() {
		return mat_id;
	}

	public void setMat_id(String mat_id) {
		this.mat_id = mat_id;
	}

	public String getTheme() {
		return theme;
	}

	public void setTheme(String theme) {
		this.theme = theme;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getCoupon_id() {
		return coupon_id;
	}

	public void setCoupon_id(String coupon_id) {
		this.coupon_id = coupon_id;
	}

	public Date getStart_remain_date() {
		return start_remain_date;
	}

	public void setStart_remain_date(Date start_remain_date) {
		this.start_remain_date = start_remain_date;
	}

	public Date getValidbegin() {
		return validbegin;
	}

	public void setValidbegin(Date validbegin) {
		this.validbegin = validbegin;
	}

	public Date getValidend() {
		return validend;
	}

	public void setValidend(Date validend) {
		this.validend = validend;
	}

	public String getCoupon_name() {
		return coupon_name;
	}

	public void setCoupon_name(String coupon_name) {
		this.coupon_name = coupon_name;
	}

	public int getPause() {
		return pause;
	}

	public void setPause(int pause) {
		this.pause = pause;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

}
