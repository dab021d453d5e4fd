/*
 * Carries one flat row of the order export, so an order with several barcodes appears once per
 * barcode. Each row repeats the order's own fields beside that barcode's count and prices. Unlike
 * the other beans here, it has neither @Table nor TB.
 */
package com.privevel.model.entity;

import java.io.Serializable;

/**
 * One row of the order export (OrderDao.orderInfo_list_export): an order with one barcode of its goods and its
 * coupon. The row is read from the export query by its column labels; there is no table of its own.
 */
public class OrderInfoExport implements Serializable {

	private static final long serialVersionUID = 1L;

	private String order_sn;
	/**
	 * pay_time and add_time are text exactly as the query returns them.
	 */
	private String pay_time;
	private String add_time;
	/**
	 * goods_amount and shipping_fee belong to the order and repeat on each of its rows, so summing
	 * them over rows counts an order once per barcode: 3 barcodes with shipping_fee 10.0 add up to
	 * 30.0.
	 */
	private double goods_amount;
	private String barcode;
	private int num;
	private double pf_price;
	/**
	 * For example, num 2 at pf_price 49.9 gives barcode_price 99.8. The value arrives with the row
	 * and is not computed here, so it can drift from num and pf_price if either is set later.
	 */
	private double barcode_price;// num * pf_price
	private String mobile;
	private double shipping_fee;
	private String order_status;
	private String re_contents;
	private double conc_price;
	private String pay_name;
	/**
	 * price and coupon_name describe the order's coupon and repeat on each barcode row; when
	 * nothing fills them they stay 0.0 and null.
	 */
	private double price;// coupon value
	private String coupon_name;

	public String getOrder_sn() {
		return order_sn;
	}

	public void setOrder_sn(String order_sn) {
		this.order_sn = order_sn;
	}

	public String getPay_time() {
		return pay_time;
	}

	public void setPay_time(String pay_time) {
		this.pay_time = pay_time;
	}

	public String getAdd_time() {
		return add_time;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public double getGoods_amount() {
		return goods_amount;
	}

	public void setGoods_amount(double goods_amount) {
		this.goods_amount = goods_amount;
	}

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public double getPf_price() {
		return pf_price;
	}

	public void setPf_price(double pf_price) {
		this.pf_price = pf_price;
	}

	public double getBarcode_price() {
		return barcode_price;
	}

	public void setBarcode_price(double barcode_price) {
		this.barcode_price = barcode_price;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public double getShipping_fee() {
		return shipping_fee;
	}

	public void setShipping_fee(double shipping_fee) {
		this.shipping_fee = shipping_fee;
	}

	public String getOrder_status() {
		return order_status;
	}

	public void setOrder_status(String order_status) {
		this.order_status = order_status;
	}

	public String getRe_contents() {
		return re_contents;
	}

	public void setRe_contents(String re_contents) {
		this.re_contents = re_contents;
	}

	public double getConc_price() {
		return conc_price;
	}

	public void setConc_price(double conc_price) {
		this.conc_price = conc_price;
	}

	public String getPay_name() {
		return pay_name;
	}

	public void setPay_name(String pay_name) {
		this.pay_name = pay_name;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public String getCoupon_name() {
		return coupon_name;
	}

	public void setCoupon_name(String coupon_name) {
		this.coupon_name = coupon_name;
	}
}
