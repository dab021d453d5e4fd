/*
 * Holds one row of the shop table as plain fields with getters and setters. It does no validation
 * or lookup, so city_name stays null until a caller fills it.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * A shop (store); city_name is read from its city (StoreCity) by the store list.
 */
@Table(name = "store")
public class Store implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String TB = "store";

	private long id;
	private String name;
	private String sho_id;// shop code
	/**
	 * Holds the id of a StoreCity row and reads 0 if never set.
	 */
	private long city_id;
	private String address;
	private String activity;
	/**
	 * Latitude and longitude are kept as text, so nothing here checks that they are numbers and
	 * callers must parse them before using them as such.
	 */
	private String lat;
	private String lng;
	private String city_name;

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

	public String getSho_id() {
		return sho_id;
	}

	public void setSho_id(String sho_id) {
		this.sho_id = sho_id;
	}

	public long getCity_id() {
		return city_id;
	}

	public void setCity_id(long city_id) {
		this.city_id = city_id;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getActivity() {
		return activity;
	}

	public void setActivity(String activity) {
		this.activity = activity;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public String getCity_name() {
		return city_name;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}
}
