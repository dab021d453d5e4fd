/*
 * Stores one prize draw record: the prize and prize item it came from, the curcusid, the user's
 * mobile, real name and address, a type and the time it was added. The display getters format
 * add_time two ways and resolve names on demand. getPrize_nameStr loads the Prize by prize_id, and
 * getPrize_items_typenameStr loads the PrizeItems by prize_items_id and reuses its getTypeStr
 * mapping. Each of those two getters queries the community service on every call, so a list that
 * reads both costs two lookups per row.
 */
package com.privevel.model.entity;

import com.privevel.model.service.ICommunityService;
import com.privevel.spring.ZDirectServiceManager;

import java.io.Serializable;

import professor.common.util.DTUtil;
import professor.common.util.Params;
import professor.database.orm.anotation.Table;

@Table(name = "prize_log")
public class PrizeLog  implements Serializable{
	private static final long serialVersionUID = 1L;
	public static String TB = "prize_log";
	
	private long id;
	private long prize_id;
	private String memo;
	private long add_time;
	private long prize_items_id;
	private String user_mobile;
	private String user_realname;
	private String user_address;
	private String curcusid;
	private int type;
	
	private String add_timeStr;
	private String add_timeStr2;
	private String prize_nameStr;
	private String prize_items_typenameStr;
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public long getPrize_id() {
		return prize_id;
	}
	public void setPrize_id(long prize_id) {
		this.prize_id = prize_id;
	}
	public String getMemo() {
		return memo;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}
	public long getAdd_time() {
		return add_time;
	}
	public void setAdd_time(long add_time) {
		this.add_time = add_time;
	}
	public long getPrize_items_id() {
		return prize_items_id;
	}
	public void setPrize_items_id(long prize_items_id) {
		this.prize_items_id = prize_items_id;
	}
	/**
	 * Both time getters treat a zero add_time as unset and then return their own backing field.
	 * This one prints date and time, while getAdd_timeStr2 prints only HH:mm:ss.
	 */
	public String getAdd_timeStr() {
		if(this.add_time!=0){
			return DTUtil.fmtLongTime(this.add_time, "yyyy-MM-dd HH:mm:ss");
		}
		return add_timeStr;
	}
	
	public String getAdd_timeStr2() {
		if(this.add_time!=0){
			return DTUtil.fmtLongTime(this.add_time, "HH:mm:ss");
		}
		return add_timeStr2;
	}
	/**
	 * A missing prize yields an empty string rather than null, so callers can print the result
	 * directly.
	 */
	public String getPrize_nameStr() {
		ICommunityService communitySer = ZDirectServiceManager.getCommunityService();
		Params params = new Params();
		params.add("id", 1, prize_id+"");
		Prize prize = communitySer.getPrize(params);
		return prize==null?"":prize.getName();
	}
	
	/**
	 * Returns the label that PrizeItems.getTypeStr gives for the referenced item, or an empty
	 * string when the item is not found.
	 */
	public String getPrize_items_typenameStr() {
		ICommunityService communitySer = ZDirectServiceManager.getCommunityService();
		Params params = new Params();
		params.add("id", 1, prize_items_id+"");
		PrizeItems prizeItems = communitySer.getPrizeItems(params);
		return prizeItems==null?"":prizeItems.getTypeStr();
	}
	public String getUser_mobile() {
		return user_mobile;
	}
	public void setUser_mobile(String user_mobile) {
		this.user_mobile = user_mobile;
	}
	public String getUser_realname() {
		return user_realname;
	}
	public void setUser_realname(String user_realname) {
		this.user_realname = user_realname;
	}
	public String getUser_address() {
		return user_address;
	}
	public void setUser_address(String user_address) {
		this.user_address = user_address;
	}
	public String getCurcusid() {
		return curcusid;
	}
	public void setCurcusid(String curcusid) {
		this.curcusid = curcusid;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	
	
}
