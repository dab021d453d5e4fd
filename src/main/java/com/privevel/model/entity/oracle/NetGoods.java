/*
 * Carries one String, user_account, through a getter and setter; no @Table is set, so no table
 * mapping is named for it.
 */
package com.privevel.model.entity.oracle;

import java.io.Serializable;

/**
 * Holder for sf_wechat.GETUSERID (NetGoodsDao.is_inner_employee).
 */
public class NetGoods implements Serializable {
	private static final long serialVersionUID = 1L;

	private String user_account;

	public String getUser_account() {
		return user_account;
	}

	public void setUser_account(String user_account) {
		this.user_account = user_account;
	}
}
