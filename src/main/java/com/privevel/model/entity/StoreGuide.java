/*
 * Mapped to the store_guide table by the @Table annotation, this serializable entity holds one
 * shopping guide's record: identifiers, name, mobile, the linked store and its name, and three
 * sets of sales counters. Every property has a plain getter and setter that store and return the
 * value unchanged, with no checks or derived values. TB holds the same table name as the
 * annotation, as a plain string that callers can use.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

@Table(name="store_guide")
public class StoreGuide implements Serializable{
	private static final long serialVersionUID = 1L;
	public static String TB = "store_guide";
	
	/**
	 * The numeric ids are primitive longs, so a guide that was never loaded reads 0 rather than
	 * null.
	 */
	private long id;
	private long user_id;
	/**
	 * The external-system references (curcusid, erp_id, sho_id) are kept as strings and are never
	 * parsed here.
	 */
	private String curcusid;
	private String name;
	private long oto_guide_id;
	private String erp_id;
	private String activity2;
	private String mobile;
	private long store_id;

	/**
	 * Sales come in daily, monthly and total pairs. Each pair is an amount held as a double and a
	 * count held as an int.
	 */
	private double daily_sales;
	private int daily_num;
	private double monthly_sales;
	private int monthly_num;
	private double total_sales;
	private int total_num;
	
	private String sho_id;
	private String store_name;
	/**
	 * add_time is a String, so this class does no date parsing or formatting.
	 */
	private String add_time;
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public long getOto_guide_id() {
		return oto_guide_id;
	}
	public void setOto_guide_id(long oto_guide_id) {
		this.oto_guide_id = oto_guide_id;
	}
	public String getErp_id() {
		return erp_id;
	}
	public void setErp_id(String erp_id) {
		this.erp_id = erp_id;
	}
	
	public String getActivity2() {
		return activity2;
	}
	public void setActivity2(String activity2) {
		this.activity2 = activity2;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getStore_name() {
		return store_name;
	}
	public void setStore_name(String store_name) {
		this.store_name = store_name;
	}
	public void setUser_id(long user_id) {
		this.user_id = user_id;
	}
	public long getUser_id() {
		return user_id;
	}
	public void setStore_id(long store_id) {
		this.store_id = store_id;
	}
	public long getStore_id() {
		return store_id;
	}
	public void setSho_id(String sho_id) {
		this.sho_id = sho_id;
	}
	public String getSho_id() {
		return sho_id;
	}
	public void setCurcusid(String curcusid) {
		this.curcusid = curcusid;
	}
	public String getCurcusid() {
		return curcusid;
	}
	public double getDaily_sales() {
		return daily_sales;
	}
	public void setDaily_sales(double daily_sales) {
		this.daily_sales = daily_sales;
	}
	public int getDaily_num() {
		return daily_num;
	}
	public void setDaily_num(int daily_num) {
		this.daily_num = daily_num;
	}
	public double getMonthly_sales() {
		return monthly_sales;
	}
	public void setMonthly_sales(double monthly_sales) {
		this.monthly_sales = monthly_sales;
	}
	public int getMonthly_num() {
		return monthly_num;
	}
	public void setMonthly_num(int monthly_num) {
		this.monthly_num = monthly_num;
	}
	public double getTotal_sales() {
		return total_sales;
	}
	public void setTotal_sales(double total_sales) {
		this.total_sales = total_sales;
	}
	public int getTotal_num() {
		return total_num;
	}
	public void setTotal_num(int total_num) {
		this.total_num = total_num;
	}
	/**
	 * 添加时间
	 * @param add_time
	 */
	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
	public String getAdd_time() {
		return add_time;
	}
	
}
