/*
 * Holds one goods line of a platform order together with its refund state, so refunds are tracked
 * per line rather than per order. Several lines share one tid and are told apart by oid. A null
 * in_erp_time marks a line whose refund has not yet been handed on.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * A goods line of a platform order (Order, by tid). pf_price is the unit price paid and re_price that price
 * after the order discount (OrderDao.orderItem_add); in_erp_time is set once its refund reached the ERP.
 */
@Table(name = "order_item")
public class OrderItem implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String TB = "order_item";

	/**
	 * id is the row key of this table; tid and oid are the platform's own keys, kept as Strings.
	 */
	private long id;
	private String tid;// order number
	private String oid;// line id at the platform
	/**
	 * The item keys are all Strings, so matching a line to goods is by exact text; a barcode with
	 * a trailing space does not match one without.
	 */
	private String num_iid;// platform item id
	private String outer_iid;// style number
	private String outer_sku_id;// barcode (style + colour + size)
	private String sku_id;
	private String title;
	private String color;
	private String sizes;
	/**
	 * price, payment and total_fee are doubles starting at 0.0, so a line built without them shows
	 * zero money rather than failing.
	 */
	private double price;
	private int num;
	private double payment;
	private double total_fee;
	/**
	 * pf_price and re_price are per-piece values, so a line total is one of them times num; for
	 * example, re_price 45.0 with num 2 gives 90.0.
	 */
	private double pf_price;
	private double re_price;
	private String status;
	/**
	 * refund_id and refund_status start null and stay so until set; status holds the line's own
	 * state apart from them.
	 */
	private String refund_id;
	private String refund_status;
	/**
	 * pay_time, end_time and add_time are Strings, so they carry no time zone or parsing of their
	 * own.
	 */
	private String pay_time;
	private String end_time;
	private String add_time;
	private String in_erp_time;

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

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	public String getNum_iid() {
		return num_iid;
	}

	public void setNum_iid(String num_iid) {
		this.num_iid = num_iid;
	}

	public String getOuter_iid() {
		return outer_iid;
	}

	public void setOuter_iid(String outer_iid) {
		this.outer_iid = outer_iid;
	}

	public String getOuter_sku_id() {
		return outer_sku_id;
	}

	public void setOuter_sku_id(String outer_sku_id) {
		this.outer_sku_id = outer_sku_id;
	}

	public String getSku_id() {
		return sku_id;
	}

	public void setSku_id(String sku_id) {
		this.sku_id = sku_id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getSizes() {
		return sizes;
	}

	public void setSizes(String sizes) {
		this.sizes = sizes;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public double getPayment() {
		return payment;
	}

	public void setPayment(double payment) {
		this.payment = payment;
	}

	public double getTotal_fee() {
		return total_fee;
	}

	public void setTotal_fee(double total_fee) {
		this.total_fee = total_fee;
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

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getRefund_id() {
		return refund_id;
	}

	public void setRefund_id(String refund_id) {
		this.refund_id = refund_id;
	}

	public String getRefund_status() {
		return refund_status;
	}

	public void setRefund_status(String refund_status) {
		this.refund_status = refund_status;
	}

	public String getPay_time() {
		return pay_time;
	}

	public void setPay_time(String pay_time) {
		this.pay_time = pay_time;
	}

	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public String getAdd_time() {
		return add_time;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public String getIn_erp_time() {
		return in_erp_time;
	}

	public void setIn_erp_time(String in_erp_time) {
		this.in_erp_time = in_erp_time;
	}
}
