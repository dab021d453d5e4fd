/*
 * Links one WeChat material to one user label value, so a material sent to three label values
 * takes three rows.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * A user label value (label_id, value_id) that a WeChat material (material_id) is sent to (wechat_material_label).
 */
@Table(name = "wechat_material_label")
public class WechatMaterialLabel implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String TB = "wechat_material_label";

	private long id;
	/**
	 * Must equal a WechatMaterial id; 0 means it was never set.
	 */
	private long material_id;
	/**
	 * Both ids are text, so compare them with equals rather than ==.
	 */
	private String label_id;
	private String value_id;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getMaterial_id() {
		return material_id;
	}

	public void setMaterial_id(long material_id) {
		this.material_id = material_id;
	}

	public String getLabel_id() {
		return label_id;
	}

	public void setLabel_id(String label_id) {
		this.label_id = label_id;
	}

	public String getValue_id() {
		return value_id;
	}

	public void setValue_id(String value_id) {
		this.value_id = value_id;
	}
}
