package com.privevel.model.entity;

import java.io.Serializable;
import java.util.List;

import professor.database.orm.anotation.Table;

/**
 * A WeChat reply message (wechat_auto_message): msgType "text" or "news". A news message (parent_id 0) is found
 * by keyvalue or by id and lists its articles (rows whose parent_id is its id) in msgList. toUserName and
 * fromUserName address the passive reply that WechatMsgDao makes of it; they are not stored.
 */
@Table(name = "wechat_auto_message")
public class WechatAutoMessage implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String TB = "wechat_auto_message";

	private long id;
	private long parent_id;
	private String keyvalue;// key of the article
	private int type;
	private String msgType;
	private String contents;
	private String url;
	private int seq;
	private int isuse;
	private long add_time;
	private String toUserName;
	private String fromUserName;
	private List msgList;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getParent_id() {
		return parent_id;
	}

	public void setParent_id(long parent_id) {
		this.parent_id = parent_id;
	}

	public String getKeyvalue() {
		return keyvalue;
	}

	public void setKeyvalue(String keyvalue) {
		this.keyvalue = keyvalue;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getMsgType() {
		return msgType;
	}

	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	public String getContents() {
		return contents;
	}

	public void setContents(String contents) {
		this.contents = contents;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getSeq() {
		return seq;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}

	public int getIsuse() {
		return isuse;
	}

	public void setIsuse(int isuse) {
		this.isuse = isuse;
	}

	public long getAdd_time() {
		return add_time;
	}

	public void setAdd_time(long add_time) {
		this.add_time = add_time;
	}

	public String getToUserName() {
		return toUserName;
	}

	public void setToUserName(String toUserName) {
		this.toUserName = toUserName;
	}

	public String getFromUserName() {
		return fromUserName;
	}

	public void setFromUserName(String fromUserName) {
		this.fromUserName = fromUserName;
	}

	public List getMsgList() {
		return msgList;
	}

	public void setMsgList(List msgList) {
		this.msgList = msgList;
	}
}
