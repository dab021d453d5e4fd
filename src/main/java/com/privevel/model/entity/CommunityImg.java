/*
 * Maps one row of community_img to a serializable bean with plain getters and setters and no
 * logic. img holds the image as a string, tied by community_id to a Community id.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

@Table(name = "community_img")
public class CommunityImg implements Serializable {
	private static final long serialVersionUID = 1L;
	public static String TB = "community_img";

	private long id;
	private long community_id;
	private String img;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getCommunity_id() {
		return community_id;
	}

	public void setCommunity_id(long community_id) {
		this.community_id = community_id;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}
}
