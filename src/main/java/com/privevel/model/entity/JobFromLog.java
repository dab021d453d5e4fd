/*
 * Holds one row of the job_from_log table in the sfeg_log schema: a shop, a method name, its
 * params and result data as text, versions, and start and end times. Every member is a plain
 * getter or setter, and all values apart from id are Strings, so no time or payload is parsed
 * here.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

@Table(name = "sfeg_log.job_from_log")
public class JobFromLog implements Serializable {
	
	private static final long serialVersionUID = -2081490937790883560L;

	public static String TB = "sfeg_log.job_from_log";
	
	
	private long id;
	/**
	 * Both times are Strings, so this class does not check that end_time comes after start_time.
	 */
	private String start_time;
	private String end_time;
	private String shop;
	
	private String method_name;
	private String result_data;
	private String versions;
	private String params;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getStart_time() {
		return start_time;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public String getShop() {
		return shop;
	}

	public void setShop(String shop) {
		this.shop = shop;
	}

	public String getMethod_name() {
		return method_name;
	}

	public void setMethod_name(String method_name) {
		this.method_name = method_name;
	}

	public String getResult_data() {
		return result_data;
	}

	public void setResult_data(String result_data) {
		this.result_data = result_data;
	}

	public String getVersions() {
		return versions;
	}

	public void setVersions(String versions) {
		this.versions = versions;
	}

	public String getParams() {
		return params;
	}

	public void setParams(String params) {
		this.params = params;
	}
}
