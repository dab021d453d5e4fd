/*
 * Member record mapped onto V_O2OSHOP_USERS, carrying identity, shop, contact and region fields
 * through plain accessors with no derived values or checks.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
  *  取会员信息
  */
@Table(name = "V_O2OSHOP_USERS")
public class Users implements Serializable {

    private static final long serialVersionUID = 8269021551745161877L;
    /**表名*/
    public static String TB = "V_O2OSHOP_USERS";

    /**会员ID*/
    private String userId;

    /**用户名*/
    private String username;

    /**商家id*/
    private String sho_id;

    /**商家名称*/
    private String sho_name;

    /**系统标记*/
    private String cus_id;

    /**唯一标记*/
    private String curcusid;

    /**地址信息*/
    private String address;
    
    /***手机号码*/
    private String mobile;

    /**省份ID*/
    private long provinceId;

    /**市ID*/
    private long cityNo;

    /**地区ID(用于自动获取用户地址的最后一级)*/
    private long countyId;


    /**
     * Member and shop ids are Strings, so they compare by equals and keep their text exactly,
     * including any leading zeros, unlike the long region ids below.
     */
    public  String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
    public  String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
    public  String getSho_id() {
        return sho_id;
    }

    public void setSho_id(String sho_id) {
        this.sho_id = sho_id;
    }
    public  String getSho_name() {
        return sho_name;
    }

    public void setSho_name(String sho_name) {
        this.sho_name = sho_name;
    }
    public  String getCus_id() {
        return cus_id;
    }

    public void setCus_id(String cus_id) {
        this.cus_id = cus_id;
    }
    public  String getCurcusid() {
        return curcusid;
    }

    public void setCurcusid(String curcusid) {
        this.curcusid = curcusid;
    }
    public  String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
    /**
     * Region ids are primitive longs, so an unset field reads as 0, never null; callers testing
     * for a missing region should check for 0.
     */
    public  long getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(long provinceId) {
        this.provinceId = provinceId;
    }
    public  long getCityNo() {
        return cityNo;
    }

    public void setCityNo(long cityNo) {
        this.cityNo = cityNo;
    }
    /**
     * countyId is the last level of the province, city, county chain, with cityNo as the middle
     * level.
     */
    public  long getCountyId() {
        return countyId;
    }

    public void setCountyId(long countyId) {
        this.countyId = countyId;
    }

	/**
	 * mobile is held as a String, so any formatting such as a leading plus sign or spaces is kept
	 * as given.
	 */
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getMobile() {
		return mobile;
	}


}
