/*
 * Data access for Customer records keyed by Long, plus customer login-info records and Users
 * listings. Account changes such as password, role, card-info and wechat updates return a Map, and
 * several per-customer calls are keyed by the curcusid string.
 */
package com.privevel.model.dao;

import com.privevel.model.entity.Customer;
import com.privevel.model.entity.CustomerLoginInfo;
import com.privevel.model.entity.Users;

import java.util.Map;

import professor.common.dao.Dao;
import professor.common.util.Params;
import professor.common.util.Result;

public interface ICustomerDao extends Dao<Customer, Long>{

	/**
	 * Filtered overload that adds a Customer and the cstime and cetime strings as extra criteria,
	 * where the one-argument form takes Params only.
	 */
	Result customer_list(Params params, Customer customer, String cstime, String cetime);

	Result customer_list(Params params);

	Customer customer_get(Params params);

	Map<String, Object> customer_update(Customer customer);

	Map<String, Object> cardInfo_update(Customer customer);

	Map<String, Object> cartNo_get();

	/**
	 * Returns String while password_edit returns a Map. Both are keyed by curcusid.
	 */
	String password_check(String curcusid, String oldPassword);

	Map<String, Object> password_edit(String curcusid, String newPassword);

	Map<String, Object> role_update(String curcusid, int role_id);

	/**
	 * task is an int switch on the check.
	 */
	int changeCard_check(Customer customer, int task);

	String changeCard(Customer customer, String newCardNo);

	CustomerLoginInfo customerLoginInfo_get(Params params);

	Result customerLoginInfo_list(Params params);

	Map<String, Object> customerLoginInfo_save(String curcusid, String ip, String sys);

	Map<String, Object> customerUpdateWechatInfo(Customer customer);

	String getCartMoney(String cusid);

	Result users_list(Params params);

	Users users_get(Params params);

	/**
	 * Takes an int page and returns a String rather than a Result.
	 */
	String customer_curcusid_list(int page);
}
