/*
 * Holds one goods line of a platform order and is joined to its order by tid. The same type also
 * serves return lines, which are told apart by refund_id.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * A goods line of an order imported from a platform (taobao_order_goods); refund_id is set on return lines.
 */
@Table(name = "taobao_order_goods")
public class TaobaoOrderGoods implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String TB = "taobao_order_goods";

	private long id;
	private String tid;
	/**
	 * Stays null unless set, so ordinary lines read null here.
	 */
	private String refund_id;
	private String barcode;
	private int num;
	/**
	 * Both prices are doubles, so sums over many lines follow binary floating-point rounding; for
	 * example, 0.1 + 0.2 gives 0.30000000000000004, so round totals before comparing them.
	 */
	private double pf_price;
	private double re_price;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public String getRefund_id() {
		return refund_id;
	}

	public void setRefund_id(String refund_id) {
		this.refund_id = refund_id;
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

	public double getRe_price() {
		return re_price;
	}

	public void setRe_price(double re_price) {
		this.re_price = re_price;
	}
}
