package com.privevel.core.inf.user;

import com.privevel.model.entity.User;

import professor.utils.bean.Returned;

/**
 * All three registration steps take the sid and a User carrying the template ID.
 */
public interface IRegServer {
	/**
	 * @param sid 区分参数
	 * @param user 存在魔板ID
	 */
	public Returned smsVCode(String sid,User user);

	/**
	 * @param sid 区分参数
	 * @param user 存在魔板ID
	 * @param vCode
	 */
	public Returned imgVCode(String sid,User user,String vCode);

	/**
	 * @param sid
	 * @param user
	 * @param vCode
	 * @return Returned
	 */
	public Returned saveReg(String sid, User user, String vCode);
	
}
