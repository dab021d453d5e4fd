/*
 * Holds one store_activity row tying a store id to an activity string, plus a store_name field,
 * all through plain accessors with no logic.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * 
 * @ClassName: StoreActivity
 *
 */
@Table(name = "store_activity")
public class StoreActivity implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	public static String TB = "store_activity";
	
	private long id;
	/**
	 * store_id is a long and reads as 0 when never set.
	 */
	private long store_id;
	private String activity;
	
	private String store_name;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getStore_id() {
		return store_id;
	}

	public void setStore_id(long store_id) {
		this.store_id = store_id;
	}

	public String getActivity() {
		return activity;
	}

	public void setActivity(String activity) {
		this.activity = activity;
	}

	public void setStore_name(String store_name) {
		this.store_name = store_name;
	}

	public String getStore_name() {
		return store_name;
	}
	
	
	
	
}
