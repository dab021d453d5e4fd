/*
 * Serializable bean bound by its @Table annotation to nsfdata.P_SENDDISCOUPONS, with its fields
 * grouped by prefix into five pi_ fields and two po_ fields. Every accessor copies its value
 * straight in or out with no checks.
 */
package com.privevel.model.entity.oracle;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

@Table(name = "nsfdata.P_SENDDISCOUPONS")
public class P_SENDDISCOUPONS implements Serializable {
	private static final long serialVersionUID = 1L;
	private String pi_curcusid;
	/**
	 * pi_ayear and pi_aquarter are plain ints with no range check, so a value like 0 or -3 is
	 * stored as given, and 0 is also what an unset field reads.
	 */
	private int pi_ayear;
	private int pi_aquarter;
	private String pi_dis_id;
	private String pi_coupontypeid;
	private String po_couponcode;
	/**
	 * po_result likewise reads 0 until setPo_result is called.
	 */
	private int po_result;
	
	public String getPi_curcusid() {
		return pi_curcusid;
	}
	public void setPi_curcusid(String pi_curcusid) {
		this.pi_curcusid = pi_curcusid;
	}
	public int getPi_ayear() {
		return pi_ayear;
	}
	public void setPi_ayear(int pi_ayear) {
		this.pi_ayear = pi_ayear;
	}
	public int getPi_aquarter() {
		return pi_aquarter;
	}
	public void setPi_aquarter(int pi_aquarter) {
		this.pi_aquarter = pi_aquarter;
	}
	public String getPi_dis_id() {
		return pi_dis_id;
	}
	public void setPi_dis_id(String pi_dis_id) {
		this.pi_dis_id = pi_dis_id;
	}
	public String getPi_coupontypeid() {
		return pi_coupontypeid;
	}
	public void setPi_coupontypeid(String pi_coupontypeid) {
		this.pi_coupontypeid = pi_coupontypeid;
	}
	public String getPo_couponcode() {
		return po_couponcode;
	}
	public void setPo_couponcode(String po_couponcode) {
		this.po_couponcode = po_couponcode;
	}
	public int getPo_result() {
		return po_result;
	}
	public void setPo_result(int po_result) {
		this.po_result = po_result;
	}
	
}
