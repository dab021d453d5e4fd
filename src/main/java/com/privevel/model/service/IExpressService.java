/*
 * Declares express tracking operations: a Params-based order list, saving a subscription, updating
 * status, and looking up one sub-order's express.
 */
package com.privevel.model.service;

import com.privevel.model.entity.Express;

import professor.common.util.Params;
import professor.common.util.Result;

public interface IExpressService {
    Result orderListEachTwoHour_list(Params params);
    
    String subsceibeOrder_save(Express express);
    
    long orderStatus_update(Express orderStatus);

    Express subOrderExpress_get(Params params);
}
