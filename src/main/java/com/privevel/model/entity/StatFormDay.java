/*
 * Holds one row of daily source statistics, with counts kept as strings, and adds two display
 * getters: one formats addtime, the other turns the short stat_form code into a label.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.common.util.DTUtil;
import professor.database.orm.anotation.Table;

/**
 * 来源统计
 * @ClassName: StatFormDay
 *
 */
@Table(name = "stat_form_day")
public class StatFormDay implements Serializable{
	public static String TB = "stat_form_day";
	private static final long serialVersionUID = 1L;
	public static String TABLENAME = "stat_form_day";
	private long id;
	private String stat_date;
	private String stat_form;
	private String stat_uv;
	private String stat_download;
	private String stat_live;
	private long addtime;
	/**
	 * stat_formStr and addtimeStr have no setters here; they serve only as the fallback values
	 * their getters return, null by default.
	 */
	private String stat_formStr;
	
	private String addtimeStr;
	
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getStat_date() {
		return stat_date;
	}
	public void setStat_date(String stat_date) {
		this.stat_date = stat_date;
	}
	public String getStat_form() {
		return stat_form;
	}
	public void setStat_form(String stat_form) {
		this.stat_form = stat_form;
	}
	
	public String getStat_uv() {
		return stat_uv;
	}
	public void setStat_uv(String stat_uv) {
		this.stat_uv = stat_uv;
	}
	public String getStat_download() {
		return stat_download;
	}
	public void setStat_download(String stat_download) {
		this.stat_download = stat_download;
	}
	public String getStat_live() {
		return stat_live;
	}
	public void setStat_live(String stat_live) {
		this.stat_live = stat_live;
	}
	public long getAddtime() {
		return addtime;
	}
	public void setAddtime(long addtime) {
		this.addtime = addtime;
	}
	public String getAddtimeStr() {
		// Zero counts as unset and falls back to addtimeStr; any other value goes through DTUtil
		// with the pattern below.
		if (addtime != 0) {
			return DTUtil.fmtLongTime(this.addtime, "yyyy-MM-dd HH:mm:ss");
		}
		return addtimeStr;
	}
	
	
	public String getStat_formStr() {
		// stat_form must not be null, since equals is called on it; five codes map to labels, e.g.
		// "wc" gives 微信, and any other code returns stat_formStr.
		if (stat_form.equals("ip")){
			return "苹果";
		}
		if (stat_form.equals("wp")){
			return "手机WAP";
		}
		if (stat_form.equals("pc")){
			return "网站";
		}
		if (stat_form.equals("wc")){
			return "微信";
		}
		if (stat_form.equals("ad")){
			return "安卓";
		}
		return stat_formStr;
	}
	
	
	
	
	
	
	
	
	
	
}
