package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * A WeChat media material (wechat_material) by the media_id WeChat gave it; its labels are WechatMaterialLabel rows.
 */
@Table(name = "wechat_material")
public class WechatMaterial implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String TB = "wechat_material";

	private long id;
	private String media_id;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getMedia_id() {
		return media_id;
	}

	public void setMedia_id(String media_id) {
		this.media_id = media_id;
	}
}
