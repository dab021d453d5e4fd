package com.privevel.model.service;

import com.privevel.model.entity.Customer;
import com.privevel.model.entity.CustomerLoginInfo;
import com.privevel.model.entity.Users;

import java.util.Map;

import professor.common.util.Params;
import professor.common.util.Result;

public interface ICustomerService {

    /**
     * This overload adds a filter entity and a start and end time, both given as strings.
     */
    Result customer_list(Params params, Customer customer, String cstime, String cetime);

    Result customer_list(Params params);

    Customer customer_get(Params params);

    Map<String, Object> customer_update(Customer customer);
    Map<String, Object> cardInfo_update(Customer customer);

    /**
     * Takes no input; the result comes back as a key-value map.
     */
    Map<String, Object> cartNo_get();

    /**
     * Gets the customer id and the password to check, and returns a String.
     */
    String password_check(String cusId, String password);

    Map<String, Object> password_edit(String cusId, String password);

    Map<String, Object> role_update(String cusId, int role_id);

    /**
     * task is a bare int that selects the kind of check.
     */
    int changeCard_check(Customer customer, int task);

    String changeCard(Customer customer, String newCardNo);
    
    CustomerLoginInfo customerLoginInfo_get(Params params);
    Result customerLoginInfo_list(Params params);
    Map<String, Object> customerLoginInfo_save(String cus_id, String ip, String sys);
    Map<String, Object> customerUpdateWechatInfo(Customer c);
    String getCartMoney(String cusid);
    Result users_list(Params params);
    Users users_get(Params params);
	/**
	 * Takes pages, the page to start from, as an int.
	 */
	String customer_curcusid_list(int pages);
}
