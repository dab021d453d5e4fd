/*
 * Carries one record of the customer_logininfo table, with every column, including the login time,
 * held as a string in a public field with matching accessors. The only derived value is the
 * formatted login time, which is computed from logintime through DTUtil on each read rather than
 * taken from the stored helper field.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.common.func.CheckFunc;
import professor.database.orm.anotation.Table;
import professor.utils.datetime.DTUtil;

@Table(name = "customer_logininfo")
public class CustomerLoginInfo implements Serializable {
	private static final long serialVersionUID = -2486139812876663657L;
	public static String TB = "customer_logininfo";

	/**
	 * Fields are public, so other code can read or write them without going through the accessors.
	 */
	public String curcusid;

	public String ip;

	/** 登陆时间 */
	public String logintime;

	/** 登陆方式 */
	public String loginway;

	/** 备注说明 */
	public String memo;

	/** 辅助属性： 登录时间字符串 */
	public String logintimeFmtStr;

	public String getCurcusid() {
		return curcusid;
	}

	public void setCurcusid(String curcusid) {
		this.curcusid = curcusid;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getLogintime() {
		return logintime;
	}

	public void setLogintime(String logintime) {
		this.logintime = logintime;
	}

	public String getLoginway() {
		return loginway;
	}

	public void setLoginway(String loginway) {
		this.loginway = loginway;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * Reformats logintime through DTUtil.stringDateToStringDate on every call. When
	 * CheckFunc.isStr rejects logintime, an empty string is returned instead of null. The
	 * logintimeFmtStr field itself is not consulted.
	 */
	public String getLogintimeFmtStr() {
		if(CheckFunc.isStr(logintime)) {
			return DTUtil.stringDateToStringDate(logintime);
		}
		return "";
	}
}
