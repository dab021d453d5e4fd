/*
 * Maps four service names onto ExpressDao methods with other names, such as orderStatus_update to
 * updateOrderStatus and subOrderExpress_get to searchExpress. It keeps the dao's return types: a
 * Result listing, a String from the save, a long from the update and an Express from the lookup.
 */
package com.privevel.model.service.impl;

import com.privevel.model.dao.IExpressDao;
import com.privevel.model.dao.impl.ExpressDao;
import com.privevel.model.entity.Express;
import com.privevel.model.service.IExpressService;

import professor.common.util.Params;
import professor.common.util.Result;

/**
 * Thin facade over one ExpressDao: arguments and results pass through unchanged.
 */
public class ExpressService implements IExpressService {

	/**
	 * Created along with each service, so every instance has its own dao; no setter or constructor
	 * takes another IExpressDao.
	 */
	private IExpressDao dao = new ExpressDao();

	@Override
	public Result orderListEachTwoHour_list(Params params) {
		return dao.getOrderListEachTwoHour(params);
	}

	@Override
	public String subsceibeOrder_save(Express express) {
		return dao.saveSubsceibeOrder(express);
	}

	@Override
	public long orderStatus_update(Express orderStatus) {
		return dao.updateOrderStatus(orderStatus);
	}

	@Override
	public Express subOrderExpress_get(Params params) {
		return dao.searchExpress(params);
	}

}
