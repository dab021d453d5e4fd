/*
 * Declares customer address operations, where changes return a Map<String, Object> rather than a
 * count, plus Params-based lists of provinces, cities and counties.
 */
package com.privevel.model.service;

import com.privevel.model.entity.CustomerAddress;

import java.util.Map;

import professor.common.util.Params;
import professor.common.util.Result;

public interface ICustomerAddService {
	Result customerAddress_list(Params params);

	Map<String, Object> defaultAddress_update(CustomerAddress ca);
    
    CustomerAddress customerAddress_get(Params params);

    Map<String, Object> customerAddress_save(CustomerAddress ca);

    Map<String, Object> customerAddress_del(CustomerAddress ca);

    Result province_list(Params params);

    Result city_list(Params params);

    Result county_list(Params params);
}
