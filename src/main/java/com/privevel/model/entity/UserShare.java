/*
 * Mapped row of user_share that also works as a live report: besides plain columns, several
 * getters query the order service on every call and total the order goods credited to this user.
 * Each computed getter fetches the goods rows whose share_id is user_id, loads the matching order
 * per row, keeps only paid orders, and, if both bounds are set, only those paid inside the
 * startTime..endTime window. Set user_id, c_point and any window bounds before calling a computed
 * getter; each call with a nonzero user_id repeats every query.
 */
package com.privevel.model.entity;

import com.privevel.model.service.IOrderService;
import com.privevel.spring.ZCacheServiceManager;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import professor.common.util.Params;
import professor.common.util.Result;
import professor.database.orm.anotation.Table;

/**
 * 表 user_share
 */
@Table(name = "user_share")
public class UserShare implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 表名
     */
    public static String TB = "user_share";

    private long id;
    private long user_id;

    private String curcusid;

    /**
     * 店名
     */
    private String name;

    /**
     * 提成
     */
    private double commission;

    /**
     * 比例
     */
    private double c_point;

    /**
     * Stored column with plain accessors; getSaleStr computes its own figure and neither reads nor
     * writes this field.
     */
    private double sale;

    private String add_time;
    
    private double commissionStr;
    
    private double saleStr;
    
    /**
     * orderNumStr, dealNumStr, dealAmountStr, backNumStr, backAmountStr and concAmountStr hold the
     * last computed result: their getters zero and refill them when user_id is nonzero, and return
     * them unchanged when user_id is 0, so they read 0 unless an earlier call stored a total.
     */
    private long orderNumStr;
    
    private long dealNumStr;
    
    private double dealAmountStr;
    
    private long backNumStr;
    
    private double backAmountStr;
    
    private double concAmountStr;
    
    //开始时间、结束时间
    private long startTime;
    /**
     * The window filter applies only when both startTime and endTime are nonzero; bounds are
     * inclusive and compared with OrderInfo.getPay_time, so they must use the same time unit. With
     * either one at 0, every paid order counts.
     */
    private long endTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getCurcusid() {
        return curcusid;
    }

    public void setCurcusid(String curcusid) {
        this.curcusid = curcusid;
    }

    /**
     * 店名
     * @return
     */
    public String getName() {
        return name;
    }

    /**
     * 店名
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 提成
     * @return
     */
    public double getCommission() {
        return commission;
    }

    /**
     * 提成
     * @param commission
     */
    public void setCommission(double commission) {
        this.commission = commission;
    }

    /**
     * 比例
     * @return
     */
    public double getC_point() {
        return c_point;
    }

    /**
     * 比例
     * @param c_point
     */
    public void setC_point(double c_point) {
        this.c_point = c_point;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }


	/**
	 * Commission on paid order goods shared by user_id: the net line value re_price * (num -
	 * is_back) is summed, scaled by c_point as a percent, and rounded to 2 places. Returns 0 when
	 * user_id is 0.
	 */
	public double getCommissionStr() {
		double commission = 0d;
		if (user_id != 0) {

			IOrderService orderService = ZCacheServiceManager.getOrderService();
			Params params = new Params();
			params.setPage(-1);

			params.add("share_id", 1, user_id + "");

			Result result = orderService.orderGoodslist(params);
			List<OrderGoods> list = result.getList();
			for (OrderGoods orderGoods : list) {
				// The Params that already carries share_id is reused for the order lookup, with
				// this row's order_sn added to it.
				params.add("order_sn", 1, orderGoods.getOrder_sn());
				OrderInfo orderinfo = orderService.getOrder(params);

				// Only orders with pay_status above 0 count; unpaid orders are skipped in every
				// branch.
				if (orderinfo.getPay_status() > 0) {
					if (startTime != 0 && endTime != 0) {
						if (orderinfo.getPay_time() >= startTime && orderinfo.getPay_time() <= endTime) {
							// Returned units are subtracted at the same unit price, e.g. re_price
							// 10, num 3, is_back 1 adds 30 - 10 = 20.
							commission += orderGoods.getRe_price() * orderGoods.getNum()
									- orderGoods.getRe_price() * orderGoods.getIs_back();
						}
					} else {
						commission += orderGoods.getRe_price() * orderGoods.getNum()
								- orderGoods.getRe_price() * orderGoods.getIs_back();
					}

				}
			}
			// c_point is a percentage: a total of 20 with c_point 5 gives 20 * 5 / 100 = 1.0.
			commission = commission * c_point / 100;
			BigDecimal b = new BigDecimal(commission);
			// HALF_UP to two decimals, e.g. 1.2367 becomes 1.24; the BigDecimal is built from the
			// double, so rounding acts on its exact binary value.
			commission = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
		}

		return commission;
	}

    public double getSale() {
        return sale;
    }

    public void setSale(double sale) {
        this.sale = sale;
    }
    
    
	/**
	 * Same traversal and net line value as getCommissionStr, but with no c_point scaling or
	 * rounding; the local named commission holds the sales total.
	 */
	public double getSaleStr() {
		double commission = 0;
		if (user_id != 0) {

			IOrderService orderService = ZCacheServiceManager.getOrderService();
			Params params = new Params();
			params.setPage(-1);

			params.add("share_id", 1, user_id + "");
			Result result = orderService.orderGoodslist(params);
			List<OrderGoods> list = result.getList();
			for (OrderGoods orderGoods : list) {
				params.add("order_sn", 1, orderGoods.getOrder_sn());
				OrderInfo orderinfo = orderService.getOrder(params);
				if (orderinfo.getPay_status() > 0) {
					if (startTime != 0 && endTime != 0) {
						if (orderinfo.getPay_time() >= startTime && orderinfo.getPay_time() <= endTime) {
							commission += orderGoods.getRe_price() * orderGoods.getNum()
									- orderGoods.getRe_price() * orderGoods.getIs_back();
						}
					} else {
						commission += orderGoods.getRe_price() * orderGoods.getNum()
								- orderGoods.getRe_price() * orderGoods.getIs_back();
					}
				}
			}
		}

		return commission;
	}


	/**
	 * Counts matching rows from orderGoodslist_byOrdersn rather than orderGoodslist. The count is
	 * kept in the orderNumStr field, which is also the return value.
	 */
	public long getOrderNumStr() {
		
		// The field is reset only here, so a nonzero user_id starts each count from 0.
		if (user_id != 0) {
			orderNumStr = 0;

			IOrderService orderService = ZCacheServiceManager.getOrderService();
			Params params = new Params();
			params.setPage(-1);
			
			params.add("share_id", 1, user_id + "");
			Result result = orderService.orderGoodslist_byOrdersn(params);
			List<OrderGoods> list = result.getList();
			for (OrderGoods orderGoods : list) {
				params.add("order_sn", 1, orderGoods.getOrder_sn());
				OrderInfo orderinfo = orderService.getOrder(params);
				if (orderinfo.getPay_status() > 0) {
					if (startTime != 0 && endTime != 0) {
						if (orderinfo.getPay_time() >= startTime && orderinfo.getPay_time() <= endTime) {
							orderNumStr++;
						}
					} else {
						orderNumStr++;
					}
				}
			}
		}

		return orderNumStr;
	}


	/**
	 * Gross units sold: adds num per paid row without subtracting is_back, so returned units are
	 * still counted here and also appear in getBackNumStr.
	 */
	public long getDealNumStr() {
		if (user_id != 0) {
			dealNumStr = 0;

			IOrderService orderService = ZCacheServiceManager.getOrderService();
			Params params = new Params();
			params.setPage(-1);
			
			params.add("share_id", 1, user_id + "");
			
			Result result = orderService.orderGoodslist(params);
			List<OrderGoods> list = result.getList();
			for (OrderGoods orderGoods : list) {
				params.add("order_sn", 1, orderGoods.getOrder_sn());
				OrderInfo orderinfo = orderService.getOrder(params);

				if (orderinfo.getPay_status() > 0) {
					if (startTime != 0 && endTime != 0) {
						if (orderinfo.getPay_time() >= startTime && orderinfo.getPay_time() <= endTime) {
							dealNumStr += orderGoods.getNum();
						}
					} else {
						dealNumStr += orderGoods.getNum();
					}
				}
			}
		}
		return dealNumStr;
	}

	/**
	 * Gross value re_price * num per paid row; subtracting getBackAmountStr for the same window
	 * gives getSaleStr, up to floating-point rounding.
	 */
	public double getDealAmountStr() {
		if (user_id != 0) {
			dealAmountStr = 0;

			IOrderService orderService = ZCacheServiceManager.getOrderService();
			Params params = new Params();
			params.setPage(-1);
			
			params.add("share_id", 1, user_id + "");
			
			Result result = orderService.orderGoodslist(params);
			List<OrderGoods> list = result.getList();
			for (OrderGoods orderGoods : list) {
				params.add("order_sn", 1, orderGoods.getOrder_sn());
				OrderInfo orderinfo = orderService.getOrder(params);

				if (orderinfo.getPay_status() > 0) {
					if (startTime != 0 && endTime != 0) {
						if (orderinfo.getPay_time() >= startTime && orderinfo.getPay_time() <= endTime) {
							dealAmountStr += orderGoods.getRe_price() * orderGoods.getNum();
						}
					} else {
						dealAmountStr += orderGoods.getRe_price() * orderGoods.getNum();
					}
				}
			}
		}
		return dealAmountStr;
	}

	/**
	 * Sums is_back across paid rows, treating it as a count of returned units.
	 */
	public long getBackNumStr() {
		if (user_id != 0) {
			backNumStr = 0;

			IOrderService orderService = ZCacheServiceManager.getOrderService();
			Params params = new Params();
			params.setPage(-1);
			
			params.add("share_id", 1, user_id + "");
			
			Result result = orderService.orderGoodslist(params);
			List<OrderGoods> list = result.getList();
			for (OrderGoods orderGoods : list) {
				params.add("order_sn", 1, orderGoods.getOrder_sn());
				OrderInfo orderinfo = orderService.getOrder(params);
				if (orderinfo.getPay_status() > 0) {

					if (startTime != 0 && endTime != 0) {
						if (orderinfo.getPay_time() >= startTime && orderinfo.getPay_time() <= endTime) {
							backNumStr += orderGoods.getIs_back();
						}
					} else {
						backNumStr += orderGoods.getIs_back();
					}
				}
			}
		}
		return backNumStr;
	}

	/**
	 * Returned value re_price * is_back per paid row, e.g. re_price 10 with is_back 1 adds 10.
	 */
	public double getBackAmountStr() {
		if (user_id != 0) {
			backAmountStr = 0;

			IOrderService orderService = ZCacheServiceManager.getOrderService();
			Params params = new Params();
			params.setPage(-1);
			
			params.add("share_id", 1, user_id + "");
			
			Result result = orderService.orderGoodslist(params);
			List<OrderGoods> list = result.getList();
			for (OrderGoods orderGoods : list) {
				params.add("order_sn", 1, orderGoods.getOrder_sn());
				OrderInfo orderinfo = orderService.getOrder(params);
				if (orderinfo.getPay_status() > 0) {

					if (startTime != 0 && endTime != 0) {
						if (orderinfo.getPay_time() >= startTime && orderinfo.getPay_time() <= endTime) {
							backAmountStr += orderGoods.getRe_price() * orderGoods.getIs_back();
						}
					} else {
						backAmountStr += orderGoods.getRe_price() * orderGoods.getIs_back();
					}
				}
			}
		}
		return backAmountStr;
	}

	/**
	 * Reads conc_price from the order rather than from the goods row, and walks the same
	 * orderGoodslist_byOrdersn result with the same filters as getOrderNumStr, so it sums exactly
	 * the rows that method counts.
	 */
	public double getConcAmountStr() {
		if (user_id != 0) {
			concAmountStr = 0;

			IOrderService orderService = ZCacheServiceManager.getOrderService();
			Params params = new Params();
			params.setPage(-1);
			
			params.add("share_id", 1, user_id + "");
			
			Result result = orderService.orderGoodslist_byOrdersn(params);
			List<OrderGoods> list = result.getList();
			for (OrderGoods orderGoods : list) {
				params.add("order_sn", 1, orderGoods.getOrder_sn());
				OrderInfo orderinfo = orderService.getOrder(params);
				if (orderinfo.getPay_status() > 0) {
					if (startTime != 0 && endTime != 0) {
						if (orderinfo.getPay_time() >= startTime && orderinfo.getPay_time() <= endTime) {
							concAmountStr += orderinfo.getConc_price();
						}
					} else {
						concAmountStr += orderinfo.getConc_price();
					}
				}
			}
		}
		return concAmountStr;
	}

	public long getStartTime() {
		return startTime;
	}

	/**
	 * Set both bounds or neither: a single nonzero bound leaves the window filter off.
	 */
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

}
