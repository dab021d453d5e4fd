/*
 * Express data access outside the generic Dao: a save returns a String, a status update returns a
 * long, and lookups take Params.
 */
package com.privevel.model.dao;

import com.privevel.model.entity.Express;

import professor.common.util.Params;
import professor.common.util.Result;

public interface IExpressDao {

	public Result getOrderListEachTwoHour(Params params);

	public String saveSubsceibeOrder(Express express);

	public long updateOrderStatus(Express express);

	public Express searchExpress(Params params);

}
