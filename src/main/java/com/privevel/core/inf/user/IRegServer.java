package com.privevel.core.inf.user;

import com.privevel.model.entity.User;

import professor.utils.bean.Returned;

/**
 * All three registration steps take the account and a User carrying the template ID.
 */
public interface IRegServer {
	/**
	 * @param account 区分参数
	 * @param user 存在魔板ID
	 */
	public Returned smsVCode(String account,User user);

	/**
	 * @param accountMobile 区分参数
	 * @param user 存在魔板ID
	 * @param vcode
	 */
	public Returned imgVCode(String accountMobile,User user,String vcode);

	/**
	 * @param account
	 * @param user
	 * @param imgCode
	 * @return Returned
	 */
	public Returned saveReg(String account, User user, String imgCode);
	
}
