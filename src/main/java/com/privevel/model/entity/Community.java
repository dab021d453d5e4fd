/*
 * Holds one community post as a serializable bean with the author's curcusid, contact and profile
 * fields, an image, status, type, a thumbs count and a goods_sn. Only getTitleStr does any work:
 * it turns the escaped content back into readable text. Every other member is a plain getter or
 * setter, so the stored content stays in its escaped form.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.common.func.CheckFunc;
import professor.database.orm.anotation.Table;
import professor.utils.encrypt.Unicode;

@Table(name = "community")
public class Community implements Serializable {
	private static final long serialVersionUID = 1L;
	public static String TB = "community";

	private long id;
	private String curcusid;
	private String content; // stored as unicode escapes
	private long add_time;
	private int status;
	private int type;
	private String img;
	private String user_mobile;
	private String user_email;
	private String nickname;
	private String headimgurl;
	/**
	 * An int counter that reads 0 for a post that was never updated.
	 */
	private int thumbs;
	private String goods_sn;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getCurcusid() {
		return curcusid;
	}

	public void setCurcusid(String curcusid) {
		this.curcusid = curcusid;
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

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getUser_mobile() {
		return user_mobile;
	}

	public void setUser_mobile(String user_mobile) {
		this.user_mobile = user_mobile;
	}

	public String getUser_email() {
		return user_email;
	}

	public void setUser_email(String user_email) {
		this.user_email = user_email;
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

	public int getThumbs() {
		return thumbs;
	}

	public void setThumbs(int thumbs) {
		this.thumbs = thumbs;
	}

	public String getGoods_sn() {
		return goods_sn;
	}

	public void setGoods_sn(String goods_sn) {
		this.goods_sn = goods_sn;
	}

	/**
	 * The content decoded from the unicode escapes that CommunityServer.share stores, or ""
	 * when empty.
	 */
	public String getTitleStr() {
		// When isStr rejects content, the method returns "" without calling unicode2string.
		// getContent still hands back the raw escaped form, so use this method wherever readable
		// text is shown.
		return CheckFunc.isStr(content) ? Unicode.unicode2string(content) : "";
	}
}
