/*
 * Describes one prize row from the prize table. stime, etime and add_time are stored as numeric
 * times, and permax, max, money and modes are plain ints. The three Str getters format those times
 * for display with DTUtil and treat zero as not set. PrizeItems rows refer back to a prize through
 * their prize_id.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.common.util.DTUtil;
import professor.database.orm.anotation.Table;

@Table(name = "prize")
public class Prize  implements Serializable{
	private static final long serialVersionUID = 1L;
	public static String TB = "prize";
	
	private long id;
	private String name;
	private long stime;
	private long etime;
	private long add_time;
	private String memo;
	private String img;
	private String url;
	private String ememo;
	private int permax;
	private int max;
	private int money;
	private int modes;
	private int in_use;
	
	/**
	 * These display fields have no setters here, so the getters below return them only when the
	 * matching time is zero.
	 */
	private String stimeStr;
	private String etimeStr;
	private String add_timeStr;
	
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public long getStime() {
		return stime;
	}
	public void setStime(long stime) {
		this.stime = stime;
	}
	public long getEtime() {
		return etime;
	}
	public void setEtime(long etime) {
		this.etime = etime;
	}
	
	public long getAdd_time() {
		return add_time;
	}
	public void setAdd_time(long add_time) {
		this.add_time = add_time;
	}
	public String getMemo() {
		return memo;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}
	public String getImg() {
		return img;
	}
	public void setImg(String img) {
		this.img = img;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getEmemo() {
		return ememo;
	}
	public void setEmemo(String ememo) {
		this.ememo = ememo;
	}
	public int getPermax() {
		return permax;
	}
	public void setPermax(int permax) {
		this.permax = permax;
	}
	public int getIn_use() {
		return in_use;
	}
	public void setIn_use(int in_use) {
		this.in_use = in_use;
	}
	public int getModes() {
		return modes;
	}
	public void setModes(int modes) {
		this.modes = modes;
	}
	/**
	 * Formats stime as yyyy-MM-dd HH:mm:ss when it is non-zero; getEtimeStr and getAdd_timeStr
	 * apply the same rule to their own fields.
	 */
	public String getStimeStr() {
		if(this.stime!=0){
			return DTUtil.fmtLongTime(this.stime, "yyyy-MM-dd HH:mm:ss");
		}
		return stimeStr;
	}
	public String getEtimeStr() {
		if(this.etime!=0){
			return DTUtil.fmtLongTime(this.etime, "yyyy-MM-dd HH:mm:ss");
		}
		return etimeStr;
	}
	public String getAdd_timeStr() {
		if(this.add_time!=0){
			return DTUtil.fmtLongTime(this.add_time, "yyyy-MM-dd HH:mm:ss");
		}
		return add_timeStr;
	}
	public void setMax(int max) {
		this.max = max;
	}
	public int getMax() {
		return max;
	}
	public void setMoney(int money) {
		this.money = money;
	}
	public int getMoney() {
		return money;
	}
	
	
}
