/*
 * Holds one delivery address of a user: the consignee and contact number, the province, city and
 * area as region ids, and the street address. provinceStr, cityStr and areaStr carry display names
 * that are set apart from the ids, and nothing here derives one from the other.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * A delivery address of a user (eb_users_address); isdefault 1 marks the default one. province_id, city_id and
 * area_id are Region ids; provinceStr, cityStr and areaStr carry their names (UserAddService.region).
 */
@Table(name = "eb_users_address")
public class UsersAddress implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String TB = "eb_users_address";

	private long id;
	private long user_id;
	/**
	 * Both user_id and curcusid identify the owner, and the class does not check that they refer
	 * to the same user.
	 */
	private String curcusid;
	private String consignee;
	/**
	 * Kept as text, so a leading plus sign or zero stays as entered.
	 */
	private String mobile;
	private int province_id;
	private int city_id;
	private int area_id;
	private String address;
	/**
	 * An int, so a code whose text starts with 0 loses that digit: "012345" stored here reads back
	 * as 12345.
	 */
	private int zipcode;
	/**
	 * Reads 0 for a new object, so an address is not the default until this is set to 1.
	 */
	private int isdefault;
	/**
	 * Changing province_id, city_id or area_id does not update these names, so set the ids and the
	 * names together.
	 */
	private String provinceStr;
	private String cityStr;
	private String areaStr;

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

	public int getProvince_id() {
		return province_id;
	}

	public void setProvince_id(int province_id) {
		this.province_id = province_id;
	}

	public int getCity_id() {
		return city_id;
	}

	public void setCity_id(int city_id) {
		this.city_id = city_id;
	}

	public int getArea_id() {
		return area_id;
	}

	public void setArea_id(int area_id) {
		this.area_id = area_id;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public int getZipcode() {
		return zipcode;
	}

	public void setZipcode(int zipcode) {
		this.zipcode = zipcode;
	}

	public int getIsdefault() {
		return isdefault;
	}

	public void setIsdefault(int isdefault) {
		this.isdefault = isdefault;
	}

	public String getProvinceStr() {
		return provinceStr;
	}

	public void setProvinceStr(String provinceStr) {
		this.provinceStr = provinceStr;
	}

	public String getCityStr() {
		return cityStr;
	}

	public void setCityStr(String cityStr) {
		this.cityStr = cityStr;
	}

	public String getAreaStr() {
		return areaStr;
	}

	public void setAreaStr(String areaStr) {
		this.areaStr = areaStr;
	}
}
