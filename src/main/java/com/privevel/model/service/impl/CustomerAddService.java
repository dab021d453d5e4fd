/*
 * Customer addresses and the province, city and county lists are served by passing each call to a
 * CustomerAddDao.
 */
package com.privevel.model.service.impl;

import com.privevel.model.dao.ICustomerAddDao;
import com.privevel.model.dao.impl.CustomerAddDao;
import com.privevel.model.entity.CustomerAddress;
import com.privevel.model.service.ICustomerAddService;

import java.util.Map;

import professor.common.util.Params;
import professor.common.util.Result;

public class CustomerAddService implements ICustomerAddService {
	private ICustomerAddDao dao = new CustomerAddDao();



	/**
	 * Delete, default-address update and save each take the whole CustomerAddress and return the
	 * DAO's Map rather than a count or id.
	 */
	@Override
	public Map<String,Object> customerAddress_del(CustomerAddress ca) {
		return dao.customerAddress_del(ca);
	}



	@Override
	public CustomerAddress customerAddress_get(Params params) {
		return dao.customerAddress_get(params);
	}

	@Override
	public Result customerAddress_list(Params params) {
		return dao.customerAddress_list(params);
	}



	@Override
	public Map<String,Object> defaultAddress_update(CustomerAddress ca) {
		return dao.defaultAddress_update(ca);
	}

	/**
	 * City, county and province lists all take Params and return a Result, so any filtering comes
	 * from those Params.
	 */
	@Override
	public Result city_list(Params params) {
		return dao.city_list(params);
	}

	@Override
	public Result county_list(Params params) {
		return dao.county_list(params);
	}

	@Override
	public Result province_list(Params params) {
		return dao.province_list(params);
	}
	

	
	@Override
	public Map<String,Object> customerAddress_save(CustomerAddress ca) {
		return dao.customerAddress_save(ca);
	}

    
}
