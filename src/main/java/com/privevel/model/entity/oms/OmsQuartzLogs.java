/*
 * Maps oms_quartz_logs rows in the sfeg_log schema through @Table, carrying only the long id.
 */
package com.privevel.model.entity.oms;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

@Table(name = "sfeg_log.oms_quartz_logs")
public class OmsQuartzLogs implements Serializable {
	private static final long serialVersionUID = 1L;
	public static String TB = "sfeg_log.oms_quartz_logs";

	private long id;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}
}
