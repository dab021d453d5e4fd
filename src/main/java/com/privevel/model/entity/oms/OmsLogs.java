/*
 * Maps rows of oms_logs in the sfeg_log schema through @Table; add_time is kept as text while
 * times_tamp holds a long, and nothing here keeps the two in step.
 */
package com.privevel.model.entity.oms;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

@Table(name = "sfeg_log.oms_logs")
public class OmsLogs implements Serializable {
	private static final long serialVersionUID = 1L;
	public static String TB = "sfeg_log.oms_logs";

	private long id;
	private String add_time;
	private long times_tamp;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getAdd_time() {
		return add_time;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public long getTimes_tamp() {
		return times_tamp;
	}

	public void setTimes_tamp(long times_tamp) {
		this.times_tamp = times_tamp;
	}
}
