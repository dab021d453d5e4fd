package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * A province of the address dictionary (rmsdb view nsfdata.v_dic_province); its cities (City) point to it by
 * provinceId. Only provinces with pause 0 are listed.
 */
@Table(name = "nsfdata.v_dic_province")
public class Province implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String TB = "nsfdata.v_dic_province";

	private long provinceId;
	private String province;
	private int pause;

	public long getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(long provinceId) {
		this.provinceId = provinceId;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public int getPause() {
		return pause;
	}

	public void setPause(int pause) {
		this.pause = pause;
	}
}
