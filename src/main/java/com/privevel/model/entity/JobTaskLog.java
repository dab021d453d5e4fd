/*
 * Same shape as JobProcLog: job_task_log in schema sfeg_log, qualified by schema in both @Table
 * and TB, with only a long id.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

@Table(name = "sfeg_log.job_task_log")
public class JobTaskLog implements Serializable {
	private static final long serialVersionUID = 1L;
	public static String TB = "sfeg_log.job_task_log";

	private long id;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}
}
