package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * A WeChat media material (wechat_material); its labels are WechatMaterialLabel rows.
 */
@Table(name = "wechat_material")
public class WechatMaterial implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String TB = "wechat_material";

	private long id;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}
}
