/*
 * Holds one row of per-day order statistics: order, goods, shipping and refund counts as int,
 * money totals as double, keyed by a String date and a String shop, with a long add_time. The
 * @Table annotation and the TB constant carry the same table name text. The class has no logic of
 * its own, and every setter stores its argument unchanged with no range or null check, so callers
 * must supply consistent values.
 */
package com.privevel.model.entity.stat;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

@Table(name = "order_stat_day")
public class StatOrderDay implements Serializable {

	/**
	 * 订单统计实体类
	 */
	private static final long serialVersionUID = 1L;
	public static String TB = "order_stat_day";

	private long id;
	/**
	 * Kept as a String, not a date type, so nothing here checks its format.
	 */
	private String stat_date; // 日成交 时间
	private String shop;  //店铺ID
	private int order_num;      //订单数量
	private int order_pay_num;  //付款订单数量
	private int goods_num;      //商品数量
	private int goods_pay_num;      //付款商品数量
	/**
	 * Money fields are double, so sums built from them carry binary rounding; for example 0.1 +
	 * 0.2 gives 0.30000000000000004.
	 */
	private double amount;      //订单总额
	private double amount_pay;  //付款金额
	private double postfee;     //邮费总额
	private double postfee_pay; //付款邮费
	private int postfree_num;
	private int postfree_pay_num;
	private int shipping_num; //发货数量
	private int refund_num;  //退货数量
	private double refund_amount; //退货金额
	private long add_time;

	/**
	 * Accessors keep the underscore field names, such as getOrder_pay_num rather than
	 * getOrderPayNum, so bean-property lookups see names like order_pay_num.
	 */
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getStat_date() {
		return stat_date;
	}
	public void setStat_date(String stat_date) {
		this.stat_date = stat_date;
	}
	public String getShop() {
		return shop;
	}
	public void setShop(String shop) {
		this.shop = shop;
	}
	public int getOrder_num() {
		return order_num;
	}
	public void setOrder_num(int order_num) {
		this.order_num = order_num;
	}
	public int getOrder_pay_num() {
		return order_pay_num;
	}
	public void setOrder_pay_num(int order_pay_num) {
		this.order_pay_num = order_pay_num;
	}
	public int getGoods_num() {
		return goods_num;
	}
	public void setGoods_num(int goods_num) {
		this.goods_num = goods_num;
	}
	public int getGoods_pay_num() {
		return goods_pay_num;
	}
	public void setGoods_pay_num(int goods_pay_num) {
		this.goods_pay_num = goods_pay_num;
	}
	public double getAmount() {
		return amount;
	}
	public void setAmount(double amount) {
		this.amount = amount;
	}
	public double getAmount_pay() {
		return amount_pay;
	}
	public void setAmount_pay(double amount_pay) {
		this.amount_pay = amount_pay;
	}
	public double getPostfee() {
		return postfee;
	}
	public void setPostfee(double postfee) {
		this.postfee = postfee;
	}
	public double getPostfee_pay() {
		return postfee_pay;
	}
	public void setPostfee_pay(double postfee_pay) {
		this.postfee_pay = postfee_pay;
	}
	public int getPostfree_num() {
		return postfree_num;
	}
	public void setPostfree_num(int postfree_num) {
		this.postfree_num = postfree_num;
	}
	public int getPostfree_pay_num() {
		return postfree_pay_num;
	}
	public void setPostfree_pay_num(int postfree_pay_num) {
		this.postfree_pay_num = postfree_pay_num;
	}
	public int getShipping_num() {
		return shipping_num;
	}
	public void setShipping_num(int shipping_num) {
		this.shipping_num = shipping_num;
	}
	public int getRefund_num() {
		return refund_num;
	}
	public void setRefund_num(int refund_num) {
		this.refund_num = refund_num;
	}
	public double getRefund_amount() {
		return refund_amount;
	}
	public void setRefund_amount(double refund_amount) {
		this.refund_amount = refund_amount;
	}
	public long getAdd_time() {
		return add_time;
	}
	public void setAdd_time(long add_time) {
		this.add_time = add_time;
	}
	
}
