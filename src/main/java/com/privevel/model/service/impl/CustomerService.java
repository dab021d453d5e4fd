/*
 * Customer records, passwords, card changes, roles, login history, WeChat details and Users rows
 * are handled by passing each call to a CustomerDao without extra logic; results, whether Map,
 * String, number or Result, are returned as the DAO gives them.
 */
package com.privevel.model.service.impl;

import com.privevel.model.dao.ICustomerDao;
import com.privevel.model.dao.impl.CustomerDao;
import com.privevel.model.entity.Customer;
import com.privevel.model.entity.CustomerLoginInfo;
import com.privevel.model.entity.Users;
import com.privevel.model.service.ICustomerService;

import java.util.Map;

import professor.common.util.Params;
import professor.common.util.Result;

public class CustomerService implements ICustomerService {
	/**
	 * One CustomerDao per service instance, used by every method.
	 */
	private ICustomerDao dao = new CustomerDao();

	@Override
	public Customer customer_get(Params params) {
		return dao.customer_get(params);
	}

	/**
	 * This overload adds a Customer and cstime/cetime strings to the Params; the one-argument
	 * customer_list below takes Params alone.
	 */
	@Override
	public Result customer_list(Params params, Customer customer, String cstime,
			String cetime) {
		return dao.customer_list(params, customer, cstime, cetime);
	}

	@Override
	public Map<String, Object> customer_update(Customer customer) {
		return dao.customer_update(customer);
	}

	@Override
	public Map<String, Object> cartNo_get() {
		return dao.cartNo_get();
	}

	@Override
	public Map<String, Object> password_edit(String cusId,String password) {
		return dao.password_edit(cusId,password);
	}

	/**
	 * Returns the DAO's String, not a boolean, so callers must read its value to decide the check.
	 */
	@Override
	public String password_check(String cusId,String password) {
		return dao.password_check(cusId,password);
	}

	@Override
	public Map<String, Object> cardInfo_update(Customer customer) {
		return dao.cardInfo_update(customer);
	}

	@Override
	public Map<String, Object> role_update(String cusId,int role_id) {
		return dao.role_update(cusId,role_id);
	}

	/**
	 * Takes an int task alongside the customer and returns an int; changeCard below performs the
	 * change with the new card number.
	 */
	@Override
	public int changeCard_check(Customer customer, int task) {

		return dao.changeCard_check(customer,task);
	}

	@Override
	public String changeCard(Customer customer, final String newCardNo) {
		return dao.changeCard(customer, newCardNo);
	}

	@Override
	public Result customer_list(Params params) {
		return dao.customer_list(params);
	}

	@Override
	public Map<String, Object> customerLoginInfo_save(String cus_id, final String ip,
			final String sys) {
		return dao.customerLoginInfo_save(cus_id, ip, sys);
	}

	@Override
	public CustomerLoginInfo customerLoginInfo_get(Params params) {
		return dao.customerLoginInfo_get(params);
	}

	@Override
	public Result customerLoginInfo_list(Params params) {
		return dao.customerLoginInfo_list(params);
	}

	@Override
	public Map<String, Object> customerUpdateWechatInfo(Customer c) {
		return dao.customerUpdateWechatInfo(c);
	}

	@Override
	public String getCartMoney(String cusid) {
		return dao.getCartMoney(cusid);
	}

	@Override
	public Users users_get(Params params) {
		return dao.users_get(params);
	}

	@Override
	public Result users_list(final Params params) {
		return dao.users_list(params);
	}

	/**
	 * Takes a page number as int and returns a String rather than a Result, unlike the other list
	 * methods.
	 */
	@Override
	public String customer_curcusid_list(int pages) {
		return dao.customer_curcusid_list(pages);
	}
}
