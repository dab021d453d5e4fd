package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * A region of the delivery address tree: region_type 1 province, 2 city, 3 area; parent_id is the region_id
 * of the level above. myself_id is the row key, given as the largest one plus 1 (UserAddDao.region_save).
 */
@Table(name = "eb_region", auto_increment = false, id = "myself_id")
public class Region implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String TB = "eb_region";

	private int myself_id;
	private int region_id;
	private int parent_id;
	private int region_type;
	private int agency_id;
	private String region_name;

	public int getMyself_id() {
		return myself_id;
	}

	public void setMyself_id(int myself_id) {
		this.myself_id = myself_id;
	}

	public int getRegion_id() {
		return region_id;
	}

	public void setRegion_id(int region_id) {
		this.region_id = region_id;
	}

	public int getParent_id() {
		return parent_id;
	}

	public void setParent_id(int parent_id) {
		this.parent_id = parent_id;
	}

	public int getRegion_type() {
		return region_type;
	}

	public void setRegion_type(int region_type) {
		this.region_type = region_type;
	}

	public int getAgency_id() {
		return agency_id;
	}

	public void setAgency_id(int agency_id) {
		this.agency_id = agency_id;
	}

	public String getRegion_name() {
		return region_name;
	}

	public void setRegion_name(String region_name) {
		this.region_name = region_name;
	}
}
