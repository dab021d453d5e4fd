/*
 * Serializable holder for one stock change of a SKU in a warehouse, passed between callers through
 * getters and setters that store and return values unchanged, with no validation or defaults
 * beyond Java's own.
 */
package com.privevel.model.entity.oms;

import java.io.Serializable;

public class StockChange implements Serializable{
	private long id;
	private String fromno;
	private String fromty;
	private String whcode;
	private String descri;
	private String apuser;
	/**
	 * aptime is kept as a String, not a Date, so the caller decides its format and does any
	 * parsing.
	 */
	private String aptime;
	private String sku;
	/**
	 * qty is a primitive int, so an unset quantity reads as 0 and can't be told apart from a real
	 * zero.
	 */
	private int qty;
	/**
	 * isbad is a String flag, not a boolean; the values it takes are decided by callers.
	 */
	private String isbad;
	private String baddesc;
	private String SkuStatus;
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getFromno() {
		return fromno;
	}
	public void setFromno(String fromno) {
		this.fromno = fromno;
	}
	public String getFromty() {
		return fromty;
	}
	public void setFromty(String fromty) {
		this.fromty = fromty;
	}
	public String getWhcode() {
		return whcode;
	}
	public void setWhcode(String whcode) {
		this.whcode = whcode;
	}
	public String getDescri() {
		return descri;
	}
	public void setDescri(String descri) {
		this.descri = descri;
	}
	public String getApuser() {
		return apuser;
	}
	public void setApuser(String apuser) {
		this.apuser = apuser;
	}
	public String getAptime() {
		return aptime;
	}
	public void setAptime(String aptime) {
		this.aptime = aptime;
	}
	public String getSku() {
		return sku;
	}
	public void setSku(String sku) {
		this.sku = sku;
	}
	public int getQty() {
		return qty;
	}
	public void setQty(int qty) {
		this.qty = qty;
	}
	public String getIsbad() {
		return isbad;
	}
	public void setIsbad(String isbad) {
		this.isbad = isbad;
	}
	public String getBaddesc() {
		return baddesc;
	}
	public void setBaddesc(String baddesc) {
		this.baddesc = baddesc;
	}
	public String getSkuStatus() {
		return SkuStatus;
	}
	public void setSkuStatus(String skuStatus) {
		// The parameter differs from the field SkuStatus only in case, so the bare name on the
		// left is the field.
		SkuStatus = skuStatus;
	}
	 
}
