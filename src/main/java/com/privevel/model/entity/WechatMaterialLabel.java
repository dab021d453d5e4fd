package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * A label of a WeChat material (wechat_material_label), by material_id.
 */
@Table(name = "wechat_material_label")
public class WechatMaterialLabel implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String TB = "wechat_material_label";

	private long id;
	private long material_id;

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
}
