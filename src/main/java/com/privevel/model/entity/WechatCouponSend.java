/*
 * Maps the coupon-send table by id only, with no other fields or behaviour.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * A coupon sent to WeChat users (wechat_coupon_send).
 */
@Table(name = "wechat_coupon_send")
public class WechatCouponSend implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String TB = "wechat_coupon_send";

	private long id;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}
}
