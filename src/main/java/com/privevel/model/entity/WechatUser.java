/*
 * Maps wechat_user rows through @Table, one per follower, with id as the long row key; the
 * identifiers and profile fields are Strings and stay null until set.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * A WeChat follower (wechat_user): openid at this account, unionid across accounts, curcusid the customer card.
 */
@Table(name = "wechat_user")
public class WechatUser implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String TB = "wechat_user";

	private long id;
	private String openid;
	private String unionid;
	private String curcusid;
	private String nickname;
	private String headimgurl;
	/**
	 * A long that reads 0 until set; WechatTemplateMsgLog keeps its add_time as a String instead.
	 */
	private long add_time;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getOpenid() {
		return openid;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public String getUnionid() {
		return unionid;
	}

	public void setUnionid(String unionid) {
		this.unionid = unionid;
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

	public long getAdd_time() {
		return add_time;
	}

	public void setAdd_time(long add_time) {
		this.add_time = add_time;
	}
}
