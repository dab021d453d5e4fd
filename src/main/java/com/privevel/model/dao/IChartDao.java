/*
 * Data access for order, user, form and product statistics over OrderStatDay rows keyed by Long,
 * plus StatOrderAmount net-order records. Each listing method takes Params and returns a Result.
 */
package com.privevel.model.dao;

import com.privevel.model.entity.OrderStatDay;
import com.privevel.model.entity.StatOrderAmount;

import professor.common.dao.Dao;
import professor.common.util.Params;
import professor.common.util.Result;

public interface IChartDao extends Dao<OrderStatDay, Long>{
	public Result orderStatList(Params params);

	public Result netOrderSumlist(Params params);

	/**
	 * Takes pk plus name and value Strings. updateStatForm follows the same shape for forms.
	 */
	public int updateOrderStat(long pk,String name,String value);

	/**
	 * Overload taking the whole OrderStatDay and returning long, where the three-argument form
	 * returns int.
	 */
	public long updateOrderStat(OrderStatDay orderStatDay);

	public Result netOrderlist(Params params);

	public StatOrderAmount getNetOrder(Params params);

	public String saveNetOrder(StatOrderAmount netOrder);

	public Result userStatList(Params params);

	public Result formStatList(Params params);

	public int updateStatForm(long pk, String name, String value);

	public OrderStatDay getOrderStatDay(Params params);

	/**
	 * Saves an OrderStatDay and returns a String, as saveNetOrder does for StatOrderAmount.
	 */
	public String orderStatDay_save(OrderStatDay orderStatDay);

	public Result productMonList(Params params);
}
