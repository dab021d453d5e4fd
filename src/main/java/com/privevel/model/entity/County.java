/*
 * Holds one row of the dic_county table as a plain bean: each private field has a matching getter
 * and setter with no checks or conversions, so values pass through unchanged. TB holds the same
 * table name as the @Table annotation, as a string value.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

@Table(name = "dic_county")
public class County implements Serializable {
	private static final long serialVersionUID = -2486139812876663657L;
	public static String TB = "dic_county";

	private long countyId;

	private String county;

	private long cityNo;

	/**
	 * pause is a plain int with no range enforced here, so any value a caller sets is stored and
	 * returned as is.
	 */
	private int pause;

	private int districtId;

	private int temperatureZoneId;

	public long getCountyId() {
		return countyId;
	}

	public void setCountyId(long countyId) {
		this.countyId = countyId;
	}

	public String getCounty() {
		return county;
	}

	public void setCounty(String county) {
		this.county = county;
	}

	public long getCityNo() {
		return cityNo;
	}

	public void setCityNo(long cityNo) {
		this.cityNo = cityNo;
	}

	public int getPause() {
		return pause;
	}

	public void setPause(int pause) {
		this.pause = pause;
	}

	public int getDistrictId() {
		return districtId;
	}

	public void setDistrictId(int districtId) {
		this.districtId = districtId;
	}

	public int getTemperatureZoneId() {
		return temperatureZoneId;
	}

	public void setTemperatureZoneId(int temperatureZoneId) {
		this.temperatureZoneId = temperatureZoneId;
	}
}
