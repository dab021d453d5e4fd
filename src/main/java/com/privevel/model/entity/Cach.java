/*
 * Carries the totals of a cart checkout, plus its cart list, applied plans, optional coupon and
 * shop. Raw amounts are stored through setters. The pay and off amounts are computed in their
 * getters from goods_amount and the discount fields, so set those fields before reading the
 * totals.
 */
package com.privevel.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Cach implements Serializable {
	private static final long serialVersionUID = 990952835738370726L;

	private long id;
	/** 商品原价总金额 */
	private double goods_amount;
	/** 优惠价格（包含所有的优惠方案 ）之和， */
	private double conc_price;
	/** 使用优惠券 */
	private int conc_coupon;
	/** 运费*/
	private int shipping_fee;
	/** 支付金额 */
	private double pay_amount;
	
	/**
	 * Raw List, so element types are not checked; it stays null until setCartlist is called.
	 */
	private List cartlist;
	
	/** 风格优惠金额*/
	private Plan shippingPlan = new Plan();
	/** 去掉折扣方案后的总金额 */
	private double off_conc;
	/** 不含优惠券的 */
	private double off_amount;
	/** 赠送 */
	private double sale_conc;
	/** 优惠券抵消后的商品总金额 */
	private double sale_amount;

	/**
	 * Starts as an empty ArrayList, so getPlanlist returns a usable list until setPlanlist
	 * replaces it.
	 */
	private	List<Plan> planlist = new ArrayList<Plan>();
	
	private Coupon coupon;
	/** 购物车分店 */
	private String shop;


	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public double getGoods_amount() {
		return goods_amount;
	}

	public void setGoods_amount(double goods_amount) {
		this.goods_amount = goods_amount;
	}

	public double getConc_price() {
		return conc_price;
	}

	public void setConc_price(double conc_price) {
		this.conc_price = conc_price;
	}


	public int getShipping_fee() {
		return shipping_fee;
	}

	public void setShipping_fee(int shipping_fee) {
		this.shipping_fee = shipping_fee;
	}

	public double getPay_amount() {
		// Derived from goods_amount, conc_price and shipping_fee, and the pay_amount field stored
		// by the setter does not enter the result. Example: 200 - 30 + 10 gives 180.
		return goods_amount - conc_price + shipping_fee;
	}

	public void setPay_amount(double pay_amount) {
		this.pay_amount = pay_amount;
	}

	public List getCartlist() {
		return cartlist;
	}

	public void setCartlist(List cartlist) {
		this.cartlist = cartlist;
	}

	
	public int getConc_coupon() {
		// The coupon's price overrides any value passed to setConc_coupon. The field is
		// overwritten on each read and set to 0 when no coupon is attached.
		if (coupon != null) {
			conc_coupon = coupon.getPrice();
		} else {
			conc_coupon = 0; 
		}
			
		return conc_coupon;
	}

	public void setConc_coupon(int conc_coupon) {
		this.conc_coupon = conc_coupon;
	}

	public Plan getShippingPlan() {
		return shippingPlan;
	}

	public void setShippingPlan(Plan shippingPlan) {
		this.shippingPlan = shippingPlan;
	}

	public double getOff_conc() {
		return off_conc;
	}

	public void setOff_conc(double off_conc) {
		this.off_conc = off_conc;
	}

	public double getOff_amount() {
		// Computed as goods_amount minus off_conc, so 150 - 20 gives 130. The value stored by
		// setOff_amount is not read here.
		return goods_amount - off_conc;
	}

	public void setOff_amount(double off_amount) {
		this.off_amount = off_amount;
	}

	

	public double getSale_conc() {
		return sale_conc;
	}

	public void setSale_conc(double sale_conc) {
		this.sale_conc = sale_conc;
	}

	public double getSale_amount() {
		// The value getOff_amount() derives, less sale_conc. For example, off amount 80 and
		// sale_conc 5 give 75.
		return getOff_amount() - sale_conc;
	}

	public void setSale_amount(double sale_amount) {
		this.sale_amount = sale_amount;
	}

	public Coupon getCoupon() {
		return coupon;
	}

	public void setCoupon(Coupon coupon) {
		this.coupon = coupon;
	}

	public List<Plan> getPlanlist() {
		return planlist;
	}

	public void setPlanlist(List<Plan> planlist) {
		this.planlist = planlist;
	}

	public String getShop() {
		return shop;
	}

	public void setShop(String shop) {
		this.shop = shop;
	}
	
	
	
}
