package com.privevel.core.inf.user;

import com.privevel.model.entity.Customer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import professor.common.exception.PropertyIllegalException;
import professor.utils.bean.Returned;

public interface IUserServer {
	/**
	 * Only login and wechatAuthLogin take the request, and only logout the response.
	 */
	public Returned login(String account, String password, String vCode, String tenantId, HttpServletRequest request);

	public void logout(String account, HttpServletResponse response);

	public Returned loginExtra(String account, String password);

	public Returned wechatAuthLogin(String OpenId, String account, String headImgurl, HttpServletRequest request);

	/**
	 * Session lookup and reloadSessionCustomer are both keyed by account.
	 */
	public Customer getSessionCustomer(String account);

	public String getPoint(Customer customer);

	public void reloadSessionCustomer(Customer customer, String account);

	/**
	 * The only method here declared to throw PropertyIllegalException.
	 */
	public Returned loginVerify(String account, String password, String vCode) throws PropertyIllegalException;

	public Returned editPassword(String account, String oldPassword, String newPassword);

	public Returned editExtra(String account, Customer customer);
}
