/*
 * Holds one member record as a serializable bean keyed by curcusid, plus a few derived readers
 * that format dates for display and for procedure input. Gender_Types and Job_Types hand out
 * User's own maps, so gender and occupation codes are defined in one place only. getBirthFmtStr
 * trims birth to its date part. The three time readers pass their raw strings through DTUtil via
 * fmt. Each of these readers returns an empty string when isStr rejects the stored value.
 */
package com.privevel.model.entity;

import java.io.Serializable;
import java.util.Map;

import professor.common.func.CheckFunc;
import professor.database.orm.anotation.Table;
import professor.utils.datetime.DTUtil;

/**
 * Member of the retail system (nsfdata), keyed by curcusid (the card number).
 */
@Table(name = "customer", id = "curcusid", auto_increment = false)
public class Customer implements Serializable {
	private static final long serialVersionUID = 1L;
	public static String TB = "customer";

	private String curcusid;
	private String cus_name;
	/**
	 * An int code. Gender_Types.map gives the label for each code.
	 */
	private int sex;
	private String birth;
	private String mobile;
	private String email;
	/**
	 * occupation is an int, but Job_Types.map is keyed by text, so look it up with
	 * String.valueOf(occupation) or the lookup finds nothing.
	 */
	private int occupation;
	private String wx_id;
	private String nickname;
	private String headimgurl;
	private String unionid;
	private int role_id; // > 0: a manager
	private String sys;
	private String user_password; // MD5
	private String idcard;
	private int invalid;
	private int ordernum;
	private String createtime;
	private String lastupdatetime;
	private String netregistertime;
	private String registertime;

	/** The gender codes of User. */
	public static class Gender_Types {
		/**
		 * This calls User.Gender_Types.map each time and makes no copy here, so callers get
		 * whatever that method returns.
		 */
		public static Map<Integer, String> map() {
			return User.Gender_Types.map();
		}
	}

	/** The occupation codes of User, keyed by the code as text. */
	public static class Job_Types {
		/**
		 * Like Gender_Types, this passes straight through to User's occupation map.
		 */
		public static Map<String, String> map() {
			return User.Job_Types.map();
		}
	}

	public String getCurcusid() {
		return curcusid;
	}

	public void setCurcusid(String curcusid) {
		this.curcusid = curcusid;
	}

	public String getCus_name() {
		return cus_name;
	}

	public void setCus_name(String cus_name) {
		this.cus_name = cus_name;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public String getBirth() {
		return birth;
	}

	public void setBirth(String birth) {
		this.birth = birth;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public int getOccupation() {
		return occupation;
	}

	public void setOccupation(int occupation) {
		this.occupation = occupation;
	}

	public String getWx_id() {
		return wx_id;
	}

	public void setWx_id(String wx_id) {
		this.wx_id = wx_id;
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

	public String getUnionid() {
		return unionid;
	}

	public void setUnionid(String unionid) {
		this.unionid = unionid;
	}

	public int getRole_id() {
		return role_id;
	}

	public void setRole_id(int role_id) {
		this.role_id = role_id;
	}

	public String getSys() {
		return sys;
	}

	public void setSys(String sys) {
		this.sys = sys;
	}

	public String getUser_password() {
		return user_password;
	}

	public void setUser_password(String user_password) {
		this.user_password = user_password;
	}

	public String getIdcard() {
		return idcard;
	}

	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}

	public int getInvalid() {
		return invalid;
	}

	public void setInvalid(int invalid) {
		this.invalid = invalid;
	}

	public int getOrdernum() {
		return ordernum;
	}

	public void setOrdernum(int ordernum) {
		this.ordernum = ordernum;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public String getLastupdatetime() {
		return lastupdatetime;
	}

	public void setLastupdatetime(String lastupdatetime) {
		this.lastupdatetime = lastupdatetime;
	}

	public String getNetregistertime() {
		return netregistertime;
	}

	public void setNetregistertime(String netregistertime) {
		this.netregistertime = netregistertime;
	}

	public String getRegistertime() {
		return registertime;
	}

	public void setRegistertime(String registertime) {
		this.registertime = registertime;
	}

	/**
	 * birth as yyyy-MM-dd (the form SF_WECHAT.getcheckvalidcard parses), "" when unset.
	 */
	public String getBirthFmtStr() {
		if (!CheckFunc.isStr(birth)) {
			return "";
		}
		// A birth of "1990-05-12 00:00:00.0" (21 characters) becomes "1990-05-12". A value of ten
		// characters or fewer is returned unchanged, so a shorter or differently ordered date is
		// not reformatted.
		return birth.length() > 10 ? birth.substring(0, 10) : birth;
	}

	/**
	 * birth for P_UpdateCardInfo, which takes yyyy-MM-dd as in UserDao.updateCardInfo.
	 */
	public String getBirthFmtStr2() {
		// Returns exactly what getBirthFmtStr returns, so any change there changes this value too.
		return getBirthFmtStr();
	}

	public String getCreatetimeFmtStr() {
		return fmt(createtime);
	}

	public String getLastupdatetimeFmtStr() {
		return fmt(lastupdatetime);
	}

	public String getNetregistertimeFmtStr() {
		return fmt(netregistertime);
	}

	private static String fmt(String time) {
		// Shared by the three time readers. A value isStr rejects returns "" before DTUtil is
		// called, so stringDateToStringDate only ever sees strings isStr accepts.
		return CheckFunc.isStr(time) ? DTUtil.stringDateToStringDate(time) : "";
	}
}
