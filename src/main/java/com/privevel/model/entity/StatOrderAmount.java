/*
 * Holds one stat_order_amount row of per-order figures: amounts, counts and times mostly split
 * into xm_ and gw_ pairs, plus payment, refund, commission and point fees. All fields are public
 * and also have plain accessors, so a direct write and a setter call change the same state, and
 * neither checks the value. The only derived value is getTotal_extureStr, which recomputes its
 * text from three amounts on every call instead of storing it.
 */
package com.privevel.model.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import professor.database.orm.anotation.Table;

@Table(name = "stat_order_amount")
public class StatOrderAmount implements Serializable {
	private static final long serialVersionUID = 1L;
	public static String TB = "stat_order_amount";
	
	public long id;
	public String order_sn;
	/**
	 * Amounts are double, so adding them directly carries binary rounding, e.g. 0.1 + 0.2 gives
	 * 0.30000000000000004; getTotal_extureStr goes through BigDecimal to avoid that.
	 */
	public double xm_price;
	public double xm_re_price; // 小米收发货差价
	public double gw_price;
	public double gw_re_price;
	public double gw_coupon_price;
	public double xm_coupon_price;
	public double gal_income;
	/**
	 * total_exture is stored as set and read back unchanged; it is not linked to
	 * getTotal_extureStr, so setting it leaves that string as it was.
	 */
	public double total_exture;
	public double transaction_refund;
	/**
	 * Times are strings; nothing here parses or compares them, so their format is whatever the
	 * writer stored.
	 */
	public String add_time;
	public String xm_time;
	public String xm_re_time;
	public String gw_time;
	public String gw_re_time;
	public String pay_time;
	public String re_time;
	public String pou_time;
	/**
	 * shop is kept as stored; this class resolves no name for it.
	 */
	public String shop;
	public String pay_account;
	/**
	 * Counts are int and read as 0 when never set; this class never computes one count from
	 * others, so re_num moves only when it is set itself.
	 */
	public int xm_re_num;
	public int gw_re_num;
	public int re_num;
	public int gw_pay_num;
	public int xm_pay_num;
	public int pay_num;
	public double gw_re_postfee;
	public double xm_re_postfee;
	public double poundage;
	public double gw_buy_postfee;
	public double xm_buy_postfee;
	/**
	 * trading_number is a string, so leading zeros in it survive.
	 */
	public String trading_number;
	/**
	 * Commission fees are double while the point fees below are int, so a point fee holds whole
	 * numbers only and a value like 2.5 cannot be set.
	 */
	public double in_commission_fee;
	public double out_commission_fee;
	public int in_point_fee;
	public int out_point_fee;
	public String total_extureStr;

	/**
	 * Accessors return and store fields as they are, with no rounding or range check, so negative
	 * amounts or counts pass through.
	 */
	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getOrder_sn() {
		return order_sn;
	}

	public void setOrder_sn(String order_sn) {
		this.order_sn = order_sn;
	}

	public double getXm_price() {
		return xm_price;
	}

	public void setXm_price(double xm_price) {
		this.xm_price = xm_price;
	}

	public double getXm_re_price() {
		return xm_re_price;
	}

	public void setXm_re_price(double xm_re_price) {
		this.xm_re_price = xm_re_price;
	}

	public double getGw_price() {
		return gw_price;
	}

	public void setGw_price(double gw_price) {
		this.gw_price = gw_price;
	}

	public double getGw_re_price() {
		return gw_re_price;
	}

	public void setGw_re_price(double gw_re_price) {
		this.gw_re_price = gw_re_price;
	}

	public double getGw_coupon_price() {
		return gw_coupon_price;
	}

	public void setGw_coupon_price(double gw_coupon_price) {
		this.gw_coupon_price = gw_coupon_price;
	}

	public double getXm_coupon_price() {
		return xm_coupon_price;
	}

	public void setXm_coupon_price(double xm_coupon_price) {
		this.xm_coupon_price = xm_coupon_price;
	}

	public double getGal_income() {
		return gal_income;
	}

	public void setGal_income(double gal_income) {
		this.gal_income = gal_income;
	}

	/**
	 * Returns the stored field, not the sum that getTotal_extureStr builds, so the two can differ.
	 */
	public double getTotal_exture() {
		return total_exture;
	}

	public void setTotal_exture(double total_exture) {
		this.total_exture = total_exture;
	}

	public String getAdd_time() {
		return add_time;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public String getXm_time() {
		return xm_time;
	}

	public void setXm_time(String xm_time) {
		this.xm_time = xm_time;
	}

	public String getXm_re_time() {
		return xm_re_time;
	}

	public void setXm_re_time(String xm_re_time) {
		this.xm_re_time = xm_re_time;
	}

	public String getGw_time() {
		return gw_time;
	}

	public void setGw_time(String gw_time) {
		this.gw_time = gw_time;
	}

	public String getGw_re_time() {
		return gw_re_time;
	}

	public void setGw_re_time(String gw_re_time) {
		this.gw_re_time = gw_re_time;
	}

	public String getPay_time() {
		return pay_time;
	}

	public void setPay_time(String pay_time) {
		this.pay_time = pay_time;
	}

	public String getRe_time() {
		return re_time;
	}

	public void setRe_time(String re_time) {
		this.re_time = re_time;
	}

	public String getShop() {
		return shop;
	}

	public void setShop(String shop) {
		this.shop = shop;
	}

	public String getPay_account() {
		return pay_account;
	}

	public void setPay_account(String pay_account) {
		this.pay_account = pay_account;
	}

	public int getXm_re_num() {
		return xm_re_num;
	}

	public void setXm_re_num(int xm_re_num) {
		this.xm_re_num = xm_re_num;
	}

	public int getGw_re_num() {
		return gw_re_num;
	}

	public void setGw_re_num(int gw_re_num) {
		this.gw_re_num = gw_re_num;
	}

	public int getRe_num() {
		return re_num;
	}

	public void setRe_num(int re_num) {
		this.re_num = re_num;
	}

	public int getGw_pay_num() {
		return gw_pay_num;
	}

	public void setGw_pay_num(int gw_pay_num) {
		this.gw_pay_num = gw_pay_num;
	}

	public int getXm_pay_num() {
		return xm_pay_num;
	}

	public void setXm_pay_num(int xm_pay_num) {
		this.xm_pay_num = xm_pay_num;
	}

	public int getPay_num() {
		return pay_num;
	}

	public void setPay_num(int pay_num) {
		this.pay_num = pay_num;
	}

	public double getPoundage() {
		return poundage;
	}

	public void setPoundage(double poundage) {
		this.poundage = poundage;
	}

	public double getGw_re_postfee() {
		return gw_re_postfee;
	}

	public void setGw_re_postfee(double gw_re_postfee) {
		this.gw_re_postfee = gw_re_postfee;
	}

	public double getXm_re_postfee() {
		return xm_re_postfee;
	}

	public void setXm_re_postfee(double xm_re_postfee) {
		this.xm_re_postfee = xm_re_postfee;
	}

	public double getGw_buy_postfee() {
		return gw_buy_postfee;
	}

	public void setGw_buy_postfee(double gw_buy_postfee) {
		this.gw_buy_postfee = gw_buy_postfee;
	}

	public double getXm_buy_postfee() {
		return xm_buy_postfee;
	}

	public void setXm_buy_postfee(double xm_buy_postfee) {
		this.xm_buy_postfee = xm_buy_postfee;
	}

	public double getTransaction_refund() {
		return transaction_refund;
	}

	public void setTransaction_refund(double transaction_refund) {
		this.transaction_refund = transaction_refund;
	}

	public String getPou_time() {
		return pou_time;
	}

	public void setPou_time(String pou_time) {
		this.pou_time = pou_time;
	}

	public String getTrading_number() {
		return trading_number;
	}

	public void setTrading_number(String trading_number) {
		this.trading_number = trading_number;
	}

	public double getIn_commission_fee() {
		return in_commission_fee;
	}

	public void setIn_commission_fee(double in_commission_fee) {
		this.in_commission_fee = in_commission_fee;
	}

	public double getOut_commission_fee() {
		return out_commission_fee;
	}

	public void setOut_commission_fee(double out_commission_fee) {
		this.out_commission_fee = out_commission_fee;
	}

	public int getIn_point_fee() {
		return in_point_fee;
	}

	public void setIn_point_fee(int in_point_fee) {
		this.in_point_fee = in_point_fee;
	}

	public int getOut_point_fee() {
		return out_point_fee;
	}

	public void setOut_point_fee(int out_point_fee) {
		this.out_point_fee = out_point_fee;
	}

	/**
	 * Sums only transaction refund, channel fee and return postage; total_exture, xm_re_postfee
	 * and the other amounts are not included. BigDecimal.valueOf(double) takes the shortest decimal
	 * form of each double, so 10.5 + 0.25 + 6 gives "16.75", and a refund of 0.1
	 * alone gives 0.1.
	 */
	public String getTotal_extureStr() {
		// BigDecimal.valueOf throws NumberFormatException when an amount is NaN or infinite, so
		// such a value in any of the three fields makes this getter fail.
		BigDecimal b = BigDecimal.valueOf(this.transaction_refund); // 交易退款
		BigDecimal b1 = BigDecimal.valueOf(this.poundage); // 渠道手续费
		BigDecimal b2 = BigDecimal.valueOf(this.gw_re_postfee); // 退货快递费
		// stripTrailingZeros can leave an exponent, e.g. a total of 100 becomes 1E+2, and
		// toPlainString writes it back as "100"; 0.25 + 0.25 + 0 gives "0.5".
		return b.add(b1).add(b2).stripTrailingZeros().toPlainString();
	}

}
