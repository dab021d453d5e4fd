/*
 * Declares chart and statistics queries and updates over order, net-order, user, form and monthly
 * product data; list queries take Params and return Result, and single-column updates name the
 * column by String.
 */
package com.privevel.model.service;

import com.privevel.model.entity.OrderStatDay;
import com.privevel.model.entity.StatOrderAmount;

import professor.common.util.Params;
import professor.common.util.Result;

public interface IChartService {
    Result orderStatList(Params params);
    
    Result netOrderSumlist(Params params);
    
    int updateOrderStat(long pk, String name, String value);
    
    /**
     * Overloads the pk/name/value form with a whole-entity update that returns long instead of
     * int.
     */
    long updateOrderStat(OrderStatDay orderStatDay);
    
    Result netOrderlist(Params params);

    StatOrderAmount getNetOrder(Params params);

    String saveNetOrder(StatOrderAmount statOrderAmount);

    Result userStatList(Params params);
    
    Result formStatList(Params params);
    int updateStatForm(long pk, String name, String value);
    
    OrderStatDay getOrderStatDay(Params params);

    String orderStatDay_save(OrderStatDay orderStatDay);
    
    Result productMonList(Params params);
}
