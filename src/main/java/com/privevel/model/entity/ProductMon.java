/*
 * Holds per-goods statistics keyed by goods_sn: cart, sale, return and collection counts,
 * priceAvg, sc_price, totalMoney and an l_img path. It is a plain bean with no derived values.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

@Table(name="eb_productMon")
public class ProductMon implements Serializable {
	private static final long serialVersionUID = 1L;
	private String TABLENAME = "eb_productMon";
	public static String TB = "eb_productMon";
	
	public String getL_img() {
		return l_img;
	}
	public void setL_img(String l_img) {
		this.l_img = l_img;
	}

	/**
	 * l_img is declared after its accessors but is an ordinary field like the rest.
	 */
	private String l_img;
	private String goods_sn;
	private int cartNum;
	private int saleNum;
	private int returnNum;
	/**
	 * Prices and totals are floats, so sums and averages carry single-precision rounding.
	 */
	private float priceAvg;
	private float sc_price;
	private int collecNum ;//收藏数量
	private float totalMoney;
	
	public String getGoods_sn() {
		return goods_sn;
	}
	public void setGoods_sn(String goods_sn) {
		this.goods_sn = goods_sn;
	}
	public int getCartNum() {
		return cartNum;
	}
	public void setCartNum(int cartNum) {
		this.cartNum = cartNum;
	}
	public int getSaleNum() {
		return saleNum;
	}
	public void setSaleNum(int saleNum) {
		this.saleNum = saleNum;
	}
	public int getReturnNum() {
		return returnNum;
	}
	public void setReturnNum(int returnNum) {
		this.returnNum = returnNum;
	}
	public float getPriceAvg() {
		return priceAvg;
	}
	public void setPriceAvg(float priceAvg) {
		this.priceAvg = priceAvg;
	}

	public float getSc_price() {
		return sc_price;
	}
	public void setSc_price(float sc_price) {
		this.sc_price = sc_price;
	}
	public int getCollecNum() {
		return collecNum;
	}
	public void setCollecNum(int collecNum) {
		this.collecNum = collecNum;
	}
	public float getTotalMoney() {
		return totalMoney;
	}
	public void setTotalMoney(float totalMoney) {
		this.totalMoney = totalMoney;
	}
	
	
}
