/*
 * Entity for wechat_menu rows describing one menu button: a four-character seq, a name, link and
 * key values, a media id, an event type and a level. Three getters derive display strings. Two of
 * them split seq for first-level entries, and the third maps the type code to a Chinese label.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.common.func.CheckFunc;
import professor.database.orm.anotation.Table;

@Table(name = "wechat_menu")
public class WechatMenu implements Serializable {
	private static final long serialVersionUID = 1L;
	public static String TB = "wechat_menu";
	private long id;
	private String seq;	//顺序号（前2位为父菜单顺序号，后2位为子菜单顺序号）
	private String name;	//菜单名称
	private String url;	//链接内容
	private String keyvalue;	//key或视图url，到微信获取
	private String media_id;	//media_id类型和view_limited类型
	private String type;	//菜单事件类型
	private int levels;	//菜单等级（1，一级菜单；2，二级菜单；）
	
	private String fseqStr;
	private String seqnumStr;
	private String typenameStr;
	
	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getKeyvalue() {
		return keyvalue;
	}

	public void setKeyvalue(String keyvalue) {
		this.keyvalue = keyvalue;
	}

	public String getMedia_id() {
		return media_id;
	}

	public void setMedia_id(String media_id) {
		this.media_id = media_id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getLevels() {
		return levels;
	}

	public void setLevels(int levels) {
		this.levels = levels;
	}
	
	/**
	 * Returns the first two characters only when seq passes CheckFunc.isStr, levels is 1 and seq
	 * has exactly four characters, so seq "0302" gives "03". Anything else, including every
	 * level-2 entry, falls back to fseqStr.
	 */
	public String getFseqStr()
	{
		if(CheckFunc.isStr(seq)&&levels==1&&seq.length()==4){
			return seq.substring(0,2);
		}
		return fseqStr;
	}

	/**
	 * Uses the same guard as getFseqStr but takes the characters at positions 2 and 3, so "0302"
	 * gives "02".
	 */
	public String getSeqnumStr()
	{
		if(CheckFunc.isStr(seq)&&levels==1&&seq.length()==4){
			return seq.substring(2,4);
		}
		return seqnumStr;
	}

	/**
	 * A matched label is stored in typenameStr. An unmatched or blank type leaves the field as it
	 * was, so the last successful mapping is returned again.
	 */
	public String getTypenameStr()
	{
		if(CheckFunc.isStr(type)){
			if(type.equals("click")){
				typenameStr="点击推事件";
			}else if(type.equals("view")){
				typenameStr="跳转URL";
			}else if(type.equals("scancode_push")){
				typenameStr="扫码推事件";
			}else if(type.equals("scancode_waitmsg")){
				typenameStr="扫码推事件且弹出“消息接收中”提示框";
			}else if(type.equals("pic_sysphoto")){
				typenameStr="弹出系统拍照发图";
			}else if(type.equals("pic_photo_or_album")){
				typenameStr="弹出拍照或者相册发图";
			}else if(type.equals("pic_weixin")){
				typenameStr="弹出微信相册发图器";
			}else if(type.equals("location_select")){
				typenameStr="弹出地理位置选择器";
			}else if(type.equals("media_id")){
				typenameStr="下发消息（除文本消息）";
			}else if(type.equals("view_limited")){
				typenameStr="跳转图文消息URL";
			}
		}
		return typenameStr;
	}

	
}
