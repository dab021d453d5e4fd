/*
 * Maps one reply to a community post into a serializable bean of getters and setters. community_id
 * points at the post's id. The author is kept as curcusid, nickname and headimgurl, the same three
 * author fields Community carries.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

@Table(name = "community_comments")
public class CommunityComments implements Serializable {
	private static final long serialVersionUID = 1L;
	public static String TB = "community_comments";

	private long id;
	/**
	 * A primitive long, so a reply that was never linked to a post reads 0 instead of null.
	 */
	private long community_id;
	private String content;
	private long add_time;
	private String curcusid;
	private String nickname;
	private String headimgurl;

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

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public long getAdd_time() {
		return add_time;
	}

	public void setAdd_time(long add_time) {
		this.add_time = add_time;
	}

	public String getCurcusid() {
		return curcusid;
	}

	public void setCurcusid(String curcusid) {
		this.curcusid = curcusid;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getHeadimgurl() {
		return headimgurl;
	}

	public void setHeadimgurl(String headimgurl) {
		this.headimgurl = headimgurl;
	}
}
