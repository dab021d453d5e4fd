/*
 * Holds one seller address as a plain serializable bean with fifteen private fields, each with a
 * getter and a setter, and no other logic. The ids and flags use the Long and Boolean wrappers
 * rather than primitives. A field that was never set therefore reads back as null, not 0 or false,
 * so callers can tell a missing value from a real zero or false.
 */
package com.privevel.model.entity;

import java.io.Serializable;

/**
 * A seller address of the Ali platform (logistics.address.search), read from the reply and not
 * stored.
 */
public class AliLogisticsAddress implements Serializable {
	/**
	 * The UID is fixed rather than computed, so adding or removing fields does not by itself stop
	 * older serialized copies from being read.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Both ids are Long objects. Compare them with equals after a null check, because == compares
	 * references once values leave the small boxed cache.
	 */
	private Long area_id;
	private String phone;
	private String zip_code;
	private String memo;
	private Long contact_id;
	/**
	 * All three flags are Boolean. Unboxing an unset one, as in if (getGet_def()), throws
	 * NullPointerException, so test for null first.
	 */
	private Boolean cancel_def;
	private Boolean get_def;
	private String addr;
	private String city;
	private String country;
	private String seller_company;
	private String mobile_phone;
	private String contact_name;
	private String province;
	private Boolean send_def;

	public Long getArea_id() {
		return area_id;
	}

	public void setArea_id(Long area_id) {
		this.area_id = area_id;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getZip_code() {
		return zip_code;
	}

	public void setZip_code(String zip_code) {
		this.zip_code = zip_code;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Long getContact_id() {
		return contact_id;
	}

	public void setContact_id(Long contact_id) {
		this.contact_id = contact_id;
	}

	public Boolean getCancel_def() {
		return cancel_def;
	}

	public void setCancel_def(Boolean cancel_def) {
		this.cancel_def = cancel_def;
	}

	public Boolean getGet_def() {
		return get_def;
	}

	public void setGet_def(Boolean get_def) {
		this.get_def = get_def;
	}

	public String getAddr() {
		return addr;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getSeller_company() {
		return seller_company;
	}

	public void setSeller_company(String seller_company) {
		this.seller_company = seller_company;
	}

	public String getMobile_phone() {
		return mobile_phone;
	}

	public void setMobile_phone(String mobile_phone) {
		this.mobile_phone = mobile_phone;
	}

	public String getContact_name() {
		return contact_name;
	}

	public void setContact_name(String contact_name) {
		this.contact_name = contact_name;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public Boolean getSend_def() {
		return send_def;
	}

	public void setSend_def(Boolean send_def) {
		this.send_def = send_def;
	}
}
