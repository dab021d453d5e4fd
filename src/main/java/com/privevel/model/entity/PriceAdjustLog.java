/*
 * Records one price change for a goods item, keeping the old pf_price and mb_price beside their
 * new values, with who made the change and when. Only getAdd_timeStr derives anything: it turns
 * the numeric add_time into a readable timestamp.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.common.util.DTUtil;
import professor.database.orm.anotation.Table;

/**
 * The table name carries the sfeg_log schema prefix, and TB below must match it exactly.
 */
@Table(name = "sfeg_log.price_adjust_log")
public class PriceAdjustLog implements Serializable{
	private static final long serialVersionUID = 1L;
	public static String TB="sfeg_log.price_adjust_log";

	private long id;
	private long user_id;
	private String curcusid;
	private String goods_sn;
	private long add_time;
	private String name;
	/**
	 * Prices are doubles, so old and new values compare and print with binary floating-point
	 * rounding.
	 */
	private double pf_price;
	private double mb_price;
	private double new_pf_price;
	private double new_mb_price;
	
	private String add_timeStr;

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

	public String getGoods_sn() {
		return goods_sn;
	}

	public void setGoods_sn(String goods_sn) {
		this.goods_sn = goods_sn;
	}

	public long getAdd_time() {
		return add_time;
	}

	public void setAdd_time(long add_time) {
		this.add_time = add_time;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public double getPf_price() {
		return pf_price;
	}

	public void setPf_price(double pf_price) {
		this.pf_price = pf_price;
	}

	public double getMb_price() {
		return mb_price;
	}

	public void setMb_price(double mb_price) {
		this.mb_price = mb_price;
	}

	public double getNew_pf_price() {
		return new_pf_price;
	}

	public void setNew_pf_price(double new_pf_price) {
		this.new_pf_price = new_pf_price;
	}

	public double getNew_mb_price() {
		return new_mb_price;
	}

	public void setNew_mb_price(double new_mb_price) {
		this.new_mb_price = new_mb_price;
	}

	/**
	 * A zero add_time counts as unset, and the method then returns add_timeStr, which has no
	 * setter in this class. Any non-zero value is formatted by DTUtil as yyyy-MM-dd HH:mm:ss.
	 */
	public String getAdd_timeStr() {
		if(this.add_time!=0){
			return DTUtil.fmtLongTime(this.add_time, "yyyy-MM-dd HH:mm:ss");
		}
		return add_timeStr;
	}
	
	public void setCurcusid(String curcusid) {
		this.curcusid = curcusid;
	}

	public String getCurcusid() {
		return curcusid;
	}
	
	
}
