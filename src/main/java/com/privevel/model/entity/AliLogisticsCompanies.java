/*
 * Maps one row of ali_logistics_companies to a serializable bean with plain getters and setters
 * and no logic. TB repeats the annotation's table name as a public static string.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * Logistics companies of the Ali platform, kept by logistics_id.
 */
@Table(name = "ali_logistics_companies")
public class AliLogisticsCompanies implements Serializable {
	private static final long serialVersionUID = 1L;
	public static String TB = "ali_logistics_companies";

	/**
	 * id is this row's own key and is separate from logistics_id. Both are primitive long, so an
	 * unset value reads as 0, never null.
	 */
	private long id;
	private long logistics_id; // the platform's company id
	private String code;
	private String name;
	private String reg_mail_no; // waybill number pattern

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getLogistics_id() {
		return logistics_id;
	}

	public void setLogistics_id(long logistics_id) {
		this.logistics_id = logistics_id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getReg_mail_no() {
		return reg_mail_no;
	}

	public void setReg_mail_no(String reg_mail_no) {
		this.reg_mail_no = reg_mail_no;
	}
}
