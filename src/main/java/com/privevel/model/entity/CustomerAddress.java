/*
 * Maps one delivery address row to a serializable bean with only getters and setters. The
 * annotation names seqNo alone as the id with auto_increment off, but seqNo counts within each
 * cus_id. A seqNo therefore picks out an address only together with its cus_id. Region fields hold
 * numeric codes rather than names.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * Delivery address of a customer, numbered by seqNo per cus_id; written by the SF_NETSALE_TB
 * address procedures.
 */
@Table(name = "NSFDATA.v_customer_address", id = "seqNo", auto_increment = false)
public class CustomerAddress implements Serializable {
	private static final long serialVersionUID = 1L;
	public static String TB = "NSFDATA.v_customer_address";

	private String cus_id;
	/**
	 * seqNo is an int while the region ids are long. An unset value reads 0.
	 */
	private int seqNo;
	private String consignee;
	private String mobile;
	private String phone;
	private String email;
	private String postcode;
	private long provinceId;
	/**
	 * cityNo has the same name and long type as City's key, and provinceId matches
	 * City.provinceId, so the codes line up with that dictionary.
	 */
	private long cityNo;
	private long countyId;
	private String address;
	/**
	 * An int flag with no range check in this bean. Which value marks the default address is
	 * decided by the code that writes the row.
	 */
	private int isdefault;

	public String getCus_id() {
		return cus_id;
	}

	public void setCus_id(String cus_id) {
		this.cus_id = cus_id;
	}

	public int getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(int seqNo) {
		this.seqNo = seqNo;
	}

	public String getConsignee() {
		return consignee;
	}

	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPostcode() {
		return postcode;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public long getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(long provinceId) {
		this.provinceId = provinceId;
	}

	public long getCityNo() {
		return cityNo;
	}

	public void setCityNo(long cityNo) {
		this.cityNo = cityNo;
	}

	public long getCountyId() {
		return countyId;
	}

	public void setCountyId(long countyId) {
		this.countyId = countyId;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public int getIsdefault() {
		return isdefault;
	}

	public void setIsdefault(int isdefault) {
		this.isdefault = isdefault;
	}
}
