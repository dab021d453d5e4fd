/*
 * Carries one long count, num, which reads 0 until set; no @Table names a table for it.
 */
package com.privevel.model.entity.oracle;

import java.io.Serializable;

/**
 * Holder for sf_wechat.GetCodeCount (WechatDao.wechatCouponComingdueCount).
 */
public class WechatUserCoupon implements Serializable {
	private static final long serialVersionUID = 1L;

	private long num;

	public long getNum() {
		return num;
	}

	public void setNum(long num) {
		this.num = num;
	}
}
