/*
 * Holds one record of the express table, with a subscription flag, content, reason, status and an
 * update time. All of them are read and written through plain getters and setters.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * The key is the String sub_ord_id with auto_increment set to false, so the id comes from the
 * caller and is not generated.
 */
@Table(name = "express", id = "sub_ord_id", auto_increment = false)
public class Express implements Serializable {
	private static final long serialVersionUID = 1L;
	public static String TB = "express";

	private String sub_ord_id;
	private int subscribeStatus;
	/**
	 * updateTime is kept as text, so its format is whatever the writer stored.
	 */
	private String updateTime;
	private String expressContent;
	private String reason;
	private String status;

	public String getSub_ord_id() {
		return sub_ord_id;
	}

	public void setSub_ord_id(String sub_ord_id) {
		this.sub_ord_id = sub_ord_id;
	}

	public int getSubscribeStatus() {
		return subscribeStatus;
	}

	public void setSubscribeStatus(int subscribeStatus) {
		this.subscribeStatus = subscribeStatus;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getExpressContent() {
		return expressContent;
	}

	public void setExpressContent(String expressContent) {
		this.expressContent = expressContent;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
