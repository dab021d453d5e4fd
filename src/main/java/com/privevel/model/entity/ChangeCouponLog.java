/*
 * Records one coupon exchange or expiry entry in change_coupon_log, with the table name carrying a
 * schema prefix in both @Table and TB. Each entry links a user, by user_id and curcusid, to
 * coupon_id, with the face value, a time and a memo.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * @Description: 兑换优惠券日志表
 */
@Table(name = "sfeg_log.change_coupon_log")
public class ChangeCouponLog implements Serializable {
	
	/**
	 * Primitive id and user_id fields default to 0 when the entry is built without them.
	 */
	private static final long serialVersionUID = -2081490937790883560L;
	
	/**
	 * 表名
	 */
	public static String TB = "sfeg_log.change_coupon_log";
    /**
     * ID
     */
    private long id;
    /**
     * USER_ID
     */
    private long user_id;
    /**
     * 会员ID
     */
    private String curcusid;
    /**
     * 兑换券ID
     */
    private long coupon_id;
    /**
     * 面值
     */
    private int money;
    /**
     * 兑换或过期时间
     */
    private String atime;
    /**
     * 描述
     */
    private String memo;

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

    public long getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(long coupon_id) {
        this.coupon_id = coupon_id;
    }

    /**
     * The face value is an int, so fractional amounts cannot be held.
     */
    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    /**
     * The time is kept as a String exactly as given, with no parsing or format check here.
     */
    public String getAtime() {
        return atime;
    }

    public void setAtime(String atime) {
        this.atime = atime;
    }

    /**
     * The memo is stored with no length or null check.
     */
    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getMemo() {
        return memo;
    }
}
