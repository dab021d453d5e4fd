/*
 * Describes one row of goods_gift: a product code, an amount range, several count fields, start,
 * end and add times held as strings, an in-use flag and a shop key. Every accessor passes its
 * value through unchanged except getShopStr. That method turns the shop key into a display name by
 * querying the shop service from ZDirectServiceManager on every call.
 */
package com.privevel.model.entity;

import com.privevel.model.service.ITaobaoService;
import com.privevel.spring.ZDirectServiceManager;

import java.io.Serializable;

import professor.common.util.Params;
import professor.database.orm.anotation.Table;

@Table(name = "goods_gift")
public class GoodsGift implements Serializable {
	private static final long serialVersionUID = 1L;

	public static String TB = "goods_gift";

	private long id;
	private String goods_sn;
	/**
	 * min_amount and max_amount are separate doubles, and this class never checks that min_amount
	 * is not above max_amount.
	 */
	private double min_amount;
	private double max_amount;

	private int num;

	/**
	 * stime and etime are plain strings; nothing here checks their format or that the start comes
	 * before the end.
	 */
	private String stime;
	private String etime;
	private String add_time;

	private int in_use;

	private String shop;

	private int sale_num;

	private int limit_num;

	private int sell_num;

	/**辅助属性：店铺名称*/
	private String shopStr;

	public long getId() {
		return id;
	}

	public void setId(long value) {
		this.id = value;
	}

	public String getGoods_sn() {
		return goods_sn;
	}

	public void setGoods_sn(String value) {
		this.goods_sn = value;
	}

	public int getIn_use() {
		return in_use;
	}

	public void setIn_use(int in_use) {
		this.in_use = in_use;
	}

	public void setShop(String shop) {
		this.shop = shop;
	}

	public String getShop() {
		return shop;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public int getNum() {
		return num;
	}

	public int getSale_num() {
		return sale_num;
	}

	public void setSale_num(int sale_num) {
		this.sale_num = sale_num;
	}

	public int getLimit_num() {
		return limit_num;
	}

	public void setLimit_num(int limit_num) {
		this.limit_num = limit_num;
	}

	public int getSell_num() {
		return sell_num;
	}

	public void setSell_num(int sell_num) {
		this.sell_num = sell_num;
	}

	public double getMin_amount() {
		return min_amount;
	}

	public void setMin_amount(double value) {
		this.min_amount = value;
	}

	public double getMax_amount() {
		return max_amount;
	}

	public void setMax_amount(double value) {
		this.max_amount = value;
	}

	public String getStime() {
		return stime;
	}

	public void setStime(String value) {
		this.stime = value;
	}

	public String getEtime() {
		return etime;
	}

	public void setEtime(String value) {
		this.etime = value;
	}

	public String getAdd_time() {
		return add_time;
	}

	public void setAdd_time(String value) {
		this.add_time = value;
	}

	/**
	 * Each call fetches the service and queries it with the shop key and in_use set to 1. A shop
	 * that exists but is not in use therefore gives an empty string, the same as a shop that is
	 * not found. Because nothing is cached, the name always reflects current shop data.
	 */
	public String getShopStr() {
		ITaobaoService taobaoSer = ZDirectServiceManager.getTaobaoService();
		Params params = new Params();
		params.add("shop",1,shop);
		params.add("in_use",1,"1");
		TaobaoShop taobaoShop = taobaoSer.taobaoShop_get(params);
		return taobaoShop == null?"":taobaoShop.getName();
	}


}
