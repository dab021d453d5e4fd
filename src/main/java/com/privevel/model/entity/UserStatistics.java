/*
 * Mapped row of stat_users_statistics summarising one user's money totals for a time-range type,
 * with one derived getter that formats the add time for display.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.common.util.DTUtil;
import professor.database.orm.anotation.Table;

/**
 * 用户管理信息查询
 */
@Table(name = "stat_users_statistics")
public class UserStatistics implements Serializable {

    private static final long serialVersionUID = 826902155174511277L;
    
    /**表名*/
    private  String TABLENAME = "stat_users_statistics";
    /**主键ID*/
    private  long id;
    /**用户ID*/
    private  long user_id;
    /**标识*/
    private  String curcusid;
    /**昵称*/
    private  String nickname;
    /**总金额*/
    private  int user_money;
    /**消费金额*/
    private  int user_xf_money;
    /**时间类型 1当天  3最近三天 5最近5天 7最近七天 0最近30天      or  1:表示当月 2:表示上月*/
    private int type;
    /**表记录添加时间*/
    private long add_time;
    /**添加时间*/
    private String addtimeStr;
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public long getUser_id() {
		return user_id;
	}
	public void setUser_id(long user_id) {
		this.user_id = user_id;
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
	/**
	 * Money amounts are whole ints, not decimals.
	 */
	public int getUser_money() {
		return user_money;
	}
	public void setUser_money(int user_money) {
		this.user_money = user_money;
	}
	public int getUser_xf_money() {
		return user_xf_money;
	}
	public void setUser_xf_money(int user_xf_money) {
		this.user_xf_money = user_xf_money;
	}
	
	public long getAdd_time() {
		return add_time;
	}
	public void setAdd_time(long add_time) {
		this.add_time = add_time;
	}
	
	/**
	 * Prefers the numeric add_time: when it is nonzero it is formatted as yyyy-MM-dd through
	 * DTUtil.fmtLongTime and any value given to setAddtimeStr is ignored; only when add_time is 0
	 * does the stored string come back, which is null if never set.
	 */
	public String getAddtimeStr() {
		if(this.add_time != 0) {
			return DTUtil.fmtLongTime(this.add_time,"yyyy-MM-dd");
		} else {
			return addtimeStr;
		}
	}
	public void setAddtimeStr(String addtimeStr) {
		this.addtimeStr = addtimeStr;
	}
	/**
	 * No validation: any int is stored and returned as given, whichever of the two documented
	 * schemes it follows.
	 */
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	
    
}
