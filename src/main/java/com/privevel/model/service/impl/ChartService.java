/*
 * Order, user and form statistics are read and written through a ChartDao with no logic in this
 * layer; every method passes its arguments through and returns the DAO's result unchanged.
 */
package com.privevel.model.service.impl;

import com.privevel.model.dao.IChartDao;
import com.privevel.model.dao.impl.ChartDao;
import com.privevel.model.entity.OrderStatDay;
import com.privevel.model.entity.StatOrderAmount;
import com.privevel.model.service.IChartService;

import professor.common.util.Params;
import professor.common.util.Result;

public class ChartService implements IChartService{

	/**
	 * Each ChartService builds its own ChartDao rather than receiving one.
	 */
	private IChartDao dao =  new ChartDao();

	@Override
	public Result orderStatList(Params params) {
		return dao.orderStatList(params);
	}
	
	@Override
	public Result netOrderSumlist(Params params) {
		return dao.netOrderSumlist(params);
	}
	
	/**
	 * Updates by pk with a name/value pair and returns the DAO's int; the overload below takes a
	 * whole OrderStatDay and returns a long.
	 */
	@Override
	public int updateOrderStat(long pk, String name, String value) {
		
		return dao.updateOrderStat(pk, name, value);
	}
	

	@Override
	public long updateOrderStat(OrderStatDay orderStatDay) {
		return dao.updateOrderStat(orderStatDay);
	}	

	@Override
	public Result netOrderlist(Params params) {
		return dao.netOrderlist(params);
	}
	
	@Override
	public StatOrderAmount getNetOrder(Params params) {
		return dao.getNetOrder(params);
	}

	@Override
	public String saveNetOrder(StatOrderAmount statOrderAmount) {
		return dao.saveNetOrder(statOrderAmount);
	}

	@Override
	public Result userStatList(Params params) {
		return dao.userStatList(params);
	}

	@Override
	public Result formStatList(Params params) {
		return dao.formStatList(params);
	}

	/**
	 * Same pk/name/value form as updateOrderStat, applied to form statistics.
	 */
	@Override
	public int updateStatForm(long pk, String name, String value) {
		return dao.updateStatForm(pk, name, value);
	}

	@Override
	public OrderStatDay getOrderStatDay(Params params) {
		return dao.getOrderStatDay(params);
	}
	
	/**
	 * Returns the DAO's String on save, as saveNetOrder does.
	 */
	@Override
	public String orderStatDay_save(OrderStatDay orderStatDay) {
		return dao.orderStatDay_save(orderStatDay);
	}

	@Override
	public Result productMonList(Params params) {
		return dao.productMonList(params);
	}

}
