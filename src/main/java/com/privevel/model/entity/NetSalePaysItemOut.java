/*
 * Holds one payment line of an order as a plain serializable bean: fields are set and read only
 * through getter and setter pairs, with no checks or derived values. The @Table annotation and the
 * TB constant carry the same table name, netsalepaysitem_out.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

@Table(name = "netsalepaysitem_out")
public class NetSalePaysItemOut implements Serializable {
	/**
	 * NetSalePaysOut uses the same value. It only governs whether serialized instances of this
	 * class can be read back, so changing it makes older serialized data of this class unreadable.
	 */
	private static final long serialVersionUID = -7612436309814246567L;
	public static String TB = "netsalepaysitem_out";
	private String tb_ord_id;
	private String mallid;
	
	/**
	 * paymodeid and paymoney are primitives, so an instance that was never set reports 0 and 0.0
	 * rather than null.
	 */
	private String payserialno;
	private int paymodeid;
	private String paytime;
	private double paymoney;
	private String corpaccount;
	private String payaccount;
	
	public String getTb_ord_id() {
		return tb_ord_id;
	}
	public void setTb_ord_id(String tb_ord_id) {
		this.tb_ord_id = tb_ord_id;
	}
	public String getMallid() {
		return mallid;
	}
	public void setMallid(String mallid) {
		this.mallid = mallid;
	}
	public String getPayserialno() {
		return payserialno;
	}
	public void setPayserialno(String payserialno) {
		this.payserialno = payserialno;
	}
	public String getPaytime() {
		return paytime;
	}
	public void setPaytime(String paytime) {
		this.paytime = paytime;
	}
	public double getPaymoney() {
		return paymoney;
	}
	public void setPaymoney(double paymoney) {
		this.paymoney = paymoney;
	}
	public String getCorpaccount() {
		return corpaccount;
	}
	public void setCorpaccount(String corpaccount) {
		this.corpaccount = corpaccount;
	}
	public String getPayaccount() {
		return payaccount;
	}
	public void setPayaccount(String payaccount) {
		this.payaccount = payaccount;
	}
	public int getPaymodeid() {
		return paymodeid;
	}
	public void setPaymodeid(int paymodeid) {
		this.paymodeid = paymodeid;
	}
	
}
