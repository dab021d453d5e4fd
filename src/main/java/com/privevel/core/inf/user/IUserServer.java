/*
 * Declares login, logout, session-customer and account-editing operations for customers, most
 * keyed by a sid string. login and wechatAuthLogin take the HttpServletRequest and logout takes
 * the HttpServletResponse. loginVerify takes no sid and may throw PropertyIllegalException.
 */
package com.privevel.core.inf.user;

import com.privevel.model.entity.Customer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import professor.common.exception.PropertyIllegalException;
import professor.utils.bean.Returned;

public interface IUserServer {
	public Returned login(String sid, String erp_id, String user_email, String user_password, HttpServletRequest req);

	public void logout(String sid, HttpServletResponse response);

	public Returned loginExtra(String sid, String ip);

	public Returned wechatAuthLogin(String sid, String unionid, String code, HttpServletRequest req);

	/**
	 * Session lookup and reloadSessionCustomer are both keyed by sid.
	 */
	public Customer getSessionCustomer(String sid);

	public String getPoint(Customer customer);

	/**
	 * Takes the Customer first and the sid second, the reverse of the other sid-taking methods
	 * here.
	 */
	public void reloadSessionCustomer(Customer customer, String sid);

	public Returned loginVerify(String erp_id, String user_email, String user_password) throws PropertyIllegalException;

	public Returned editPassword(String sid, String user_password, String user_newPassword);

	public Returned editExtra(String sid, Customer customer);
}
