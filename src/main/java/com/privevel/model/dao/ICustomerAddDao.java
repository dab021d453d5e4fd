/*
 * Data access for CustomerAddress records keyed by Long, plus province, city and county listings
 * that take Params and return a Result. Each address write takes the whole CustomerAddress and
 * returns a Map.
 */
package com.privevel.model.dao;

import com.privevel.model.entity.CustomerAddress;

import java.util.Map;

import professor.common.dao.Dao;
import professor.common.util.Params;
import professor.common.util.Result;

public interface ICustomerAddDao extends Dao<CustomerAddress, Long>{

	public Result customerAddress_list(Params params);

	public Map<String, Object> defaultAddress_update(CustomerAddress customerAddress);

	public CustomerAddress customerAddress_get(Params params);

	public Map<String, Object> customerAddress_save(CustomerAddress customerAddress);

	public Map<String, Object> customerAddress_del(CustomerAddress customerAddress);

	public Result province_list(Params params);

	public Result city_list(Params params);

	public Result county_list(Params params);
}
