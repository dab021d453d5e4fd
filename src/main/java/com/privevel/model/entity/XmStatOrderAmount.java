/*
 * Entity for stat_order_amount rows holding one order's figures: an order_sn, several prices and a
 * shipping fee as doubles, shop, type and status, a return_sn, a text time and three long times.
 * Each long time has a paired *Str getter. That getter formats the time when it is non-zero and
 * otherwise returns a string stored through its setter. diff_price and num are plain stored
 * values, and nothing in the class computes them from the prices.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.common.util.DTUtil;
import professor.database.orm.anotation.Table;

@Table(name = "stat_order_amount")
public class XmStatOrderAmount implements Serializable
{
	private static final long serialVersionUID = 1L;
	public static String TB = "stat_order_amount";
	private long id;
	private String order_sn;
	/**
	 * The prices are doubles, so sums and differences of them can carry binary rounding; for
	 * example, 0.1 + 0.2 gives 0.30000000000000004.
	 */
	private double xm_re_price;
	private double gw_re_price;
	private double pf_price;
	private double re_price;
	private String shop;
	private int order_type;
	private String order_status;
	private double shipping_fee;
	private String return_sn;
	/**
	 * time is a separate text field with no link to the long times below or to their formatting.
	 */
	private String time;
	private long add_time;
	private long xm_re_time;
	private long gw_re_time;
	private String add_timeStr;
	private String xm_re_timeStr;
	private String gw_re_timeStr;

	private double diff_price;

	private int num;

	public long getId()
	{
		return id;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public String getOrder_sn()
	{
		return order_sn;
	}

	public void setOrder_sn(String order_sn)
	{
		this.order_sn = order_sn;
	}

	public double getXm_re_price()
	{
		return xm_re_price;
	}

	public void setXm_re_price(double xm_re_price)
	{
		this.xm_re_price = xm_re_price;
	}

	public double getGw_re_price()
	{
		return gw_re_price;
	}

	public void setGw_re_price(double gw_re_price)
	{
		this.gw_re_price = gw_re_price;
	}

	public long getAdd_time()
	{
		return add_time;
	}

	public void setAdd_time(long add_time)
	{
		this.add_time = add_time;
	}

	public long getXm_re_time()
	{
		return xm_re_time;
	}

	public void setXm_re_time(long xm_re_time)
	{
		this.xm_re_time = xm_re_time;
	}

	public long getGw_re_time()
	{
		return gw_re_time;
	}

	public void setGw_re_time(long gw_re_time)
	{
		this.gw_re_time = gw_re_time;
	}

	/**
	 * When xm_re_time is non-zero, the result comes from DTUtil.fmtLongTime with the pattern shown
	 * and xm_re_timeStr is ignored. When it is 0, the method returns xm_re_timeStr, which stays
	 * null unless setXm_re_timeStr was called.
	 */
	public String getXm_re_timeStr()
	{
		if (xm_re_time != 0)
		{
			return DTUtil.fmtLongTime(xm_re_time, "yyyy-MM-dd HH:mm:ss");
		}
		return xm_re_timeStr;
	}

	public void setXm_re_timeStr(String xm_re_timeStr)
	{
		this.xm_re_timeStr = xm_re_timeStr;
	}

	/**
	 * The same rule holds for gw_re_time: a non-zero value always wins over a string passed to
	 * setGw_re_timeStr.
	 */
	public String getGw_re_timeStr()
	{
		if (gw_re_time != 0)
		{
			return DTUtil.fmtLongTime(gw_re_time, "yyyy-MM-dd HH:mm:ss");
		}
		return gw_re_timeStr;
	}

	public void setGw_re_timeStr(String gw_re_timeStr)
	{
		this.gw_re_timeStr = gw_re_timeStr;
	}

	/**
	 * The same rule holds for add_time, so setAdd_timeStr only takes effect while add_time is 0.
	 */
	public String getAdd_timeStr()
	{
		if (add_time != 0)
		{
			return DTUtil.fmtLongTime(add_time, "yyyy-MM-dd HH:mm:ss");
		}
		return add_timeStr;
	}

	public void setAdd_timeStr(String add_timeStr)
	{
		this.add_timeStr = add_timeStr;
	}

	public double getPf_price()
	{
		return pf_price;
	}

	public void setPf_price(double pf_price)
	{
		this.pf_price = pf_price;
	}

	public double getRe_price()
	{
		return re_price;
	}

	public void setRe_price(double re_price)
	{
		this.re_price = re_price;
	}

	public double getShipping_fee()
	{
		return shipping_fee;
	}

	public void setShipping_fee(double shipping_fee)
	{
		this.shipping_fee = shipping_fee;
	}

	public String getReturn_sn()
	{
		return return_sn;
	}

	public void setReturn_sn(String return_sn)
	{
		this.return_sn = return_sn;
	}

	public String getTime()
	{
		return time;
	}

	public void setTime(String time)
	{
		this.time = time;
	}

	public double getDiff_price()
	{
		return diff_price;
	}

	public void setDiff_price(double diff_price)
	{
		this.diff_price = diff_price;
	}

	public String getShop()
	{
		return shop;
	}

	public void setShop(String shop)
	{
		this.shop = shop;
	}

	public int getOrder_type()
	{
		return order_type;
	}

	public void setOrder_type(int order_type)
	{
		this.order_type = order_type;
	}

	public String getOrder_status()
	{
		return order_status;
	}

	public void setOrder_status(String order_status)
	{
		this.order_status = order_status;
	}

	public int getNum()
	{
		return num;
	}

	public void setNum(int num)
	{
		this.num = num;
	}
}
