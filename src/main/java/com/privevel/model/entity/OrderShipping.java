/*
 * Holds one shipment record for an order as a serializable bean mapped to the order_shipping
 * table. It pairs the order identifiers with the carrier, tracking number, freight cost and time
 * stamps. Every accessor reads or writes its field unchanged with no checks, so unset strings stay
 * null and unset numbers stay zero.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * This name and the public, non-final TB string below hold the same text but are not linked;
 * change both together.
 */
@Table(name = "order_shipping")
public class OrderShipping implements Serializable{

	private static final long serialVersionUID = 1L;
	public static String TB = "order_shipping";
	
	private long id;
	private String tid;//淘宝订单号
	private String sho_id;//订单号
	/**
	 * Primitive int, so a record with no carrier set reads 0 rather than null.
	 */
	private int shipping_id;//快递公司id
	private long user_id;//用户id
	private String curcusid;//客户id
	private String shipping_name;//快递公司名称
	private String logisticno;//物流单号
	/**
	 * Stored as a float, unlike the double amounts in the other entities, so it keeps only about
	 * seven significant digits, and widening it to double can show extra decimals, e.g. 12.3f
	 * prints as 12.300000190734863.
	 */
	private float logprice;//物流费用
	private String atime;
	private String shop;
	private String ftime;//填写物流单号时间
	private String msg;//物流备注
	private String utime;//更新时间
	
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getTid() {
		return tid;
	}
	public void setTid(String tid) {
		this.tid = tid;
	}
	public String getSho_id() {
		return sho_id;
	}
	public void setSho_id(String sho_id) {
		this.sho_id = sho_id;
	}
	public int getShipping_id() {
		return shipping_id;
	}
	public void setShipping_id(int shipping_id) {
		this.shipping_id = shipping_id;
	}
	public long getUser_id() {
		return user_id;
	}
	public void setUser_id(long user_id) {
		this.user_id = user_id;
	}
	public String getShipping_name() {
		return shipping_name;
	}
	public void setShipping_name(String shipping_name) {
		this.shipping_name = shipping_name;
	}
	public String getLogisticno() {
		return logisticno;
	}
	public void setLogisticno(String logisticno) {
		this.logisticno = logisticno;
	}
	public float getLogprice() {
		return logprice;
	}
	public void setLogprice(float logprice) {
		this.logprice = logprice;
	}
	public String getShop() {
		return shop;
	}
	public void setShop(String shop) {
		this.shop = shop;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public String getFtime() {
		return ftime;
	}
	public void setFtime(String ftime) {
		this.ftime = ftime;
	}
	public String getAtime() {
		return atime;
	}
	public void setAtime(String atime) {
		this.atime = atime;
	}
	public String getUtime() {
		return utime;
	}
	public void setUtime(String utime) {
		this.utime = utime;
	}
	/**
	 * @param curcusid the curcusid to set
	 */
	public void setCurcusid(String curcusid) {
		this.curcusid = curcusid;
	}
	/**
	 * @return the curcusid
	 */
	public String getCurcusid() {
		return curcusid;
	}
	
}
