/*
 * Maps one city row of dic_city to a serializable bean keyed by cityNo instead of an id field,
 * with getters and setters only. provinceId ties the city to a province, and both names match the
 * fields CustomerAddress uses.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * City of the address dictionary; read through NSFDATA.v_dic_city.
 */
@Table(name = "dic_city", id = "cityNo", auto_increment = false)
public class City implements Serializable {
	private static final long serialVersionUID = 1L;
	public static String TB = "dic_city";

	private long cityNo;
	private String city;
	private long provinceId;

	public long getCityNo() {
		return cityNo;
	}

	public void setCityNo(long cityNo) {
		this.cityNo = cityNo;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public long getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(long provinceId) {
		this.provinceId = provinceId;
	}
}
