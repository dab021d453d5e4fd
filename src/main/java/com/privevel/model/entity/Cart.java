/*
 * Holds one shopping cart line as a serializable bean made only of getters and setters, with no
 * computation of its own. A line is tied to its buyer through user_id, curcusid or session_id. It
 * is tied to the goods through goods_id, goods_sn, barcode and the color, size and speci ids. It
 * carries a unit count with two prices, pf_price and sc_price. Derived values such as the discount
 * fields and sumnum are filled in by other code, so this bean only carries them.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * Shopping cart line in sfeg; off, conc_price and re_price are worked out by GoodsServer.cach.
 */
@Table(name = "eb_cart")
public class Cart implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * This holds the same string as the annotation's table name, so a table rename must change
	 * both.
	 */
	public static String TB = "eb_cart";

	/**
	 * The primitive long and int fields read 0 when unset, so an unset id, count or status looks
	 * the same as a stored 0.
	 */
	private long id;
	private long user_id;
	/**
	 * These two are Strings and may be null, unlike the numeric ids beside them.
	 */
	private String curcusid;
	private String session_id;
	private long goods_id;
	private String goods_name;
	private String goods_sn;
	private String barcode;
	private int color_id;
	private String color_name;
	private int size_id;
	private String size_name;
	private long speci_id;
	/**
	 * num is an int, but the prices are doubles, so a line total such as num times a price is
	 * floating-point. For example, 3 times 0.1 gives 0.30000000000000004, so round before display
	 * or comparison.
	 */
	private int num;
	private double pf_price;
	private double sc_price;
	private String s_img;
	private String path_img;
	private String sys;
	private long cart_time;
	private int cart_status; // 1 = checked
	private int goods_type;
	private String cid; // category ids
	private int off;
	private double conc_price;
	private double re_price;
	/**
	 * No column backs this field, so a plain row load leaves it at 0. Read it only from results
	 * that computed it.
	 */
	private int sumnum; // SUM(num) of mergeCart, no column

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

	public String getSession_id() {
		return session_id;
	}

	public void setSession_id(String session_id) {
		this.session_id = session_id;
	}

	public long getGoods_id() {
		return goods_id;
	}

	public void setGoods_id(long goods_id) {
		this.goods_id = goods_id;
	}

	public String getGoods_name() {
		return goods_name;
	}

	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}

	public String getGoods_sn() {
		return goods_sn;
	}

	public void setGoods_sn(String goods_sn) {
		this.goods_sn = goods_sn;
	}

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public int getColor_id() {
		return color_id;
	}

	public void setColor_id(int color_id) {
		this.color_id = color_id;
	}

	public String getColor_name() {
		return color_name;
	}

	public void setColor_name(String color_name) {
		this.color_name = color_name;
	}

	public int getSize_id() {
		return size_id;
	}

	public void setSize_id(int size_id) {
		this.size_id = size_id;
	}

	public String getSize_name() {
		return size_name;
	}

	public void setSize_name(String size_name) {
		this.size_name = size_name;
	}

	public long getSpeci_id() {
		return speci_id;
	}

	public void setSpeci_id(long speci_id) {
		this.speci_id = speci_id;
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

	public double getSc_price() {
		return sc_price;
	}

	public void setSc_price(double sc_price) {
		this.sc_price = sc_price;
	}

	public String getS_img() {
		return s_img;
	}

	public void setS_img(String s_img) {
		this.s_img = s_img;
	}

	public String getPath_img() {
		return path_img;
	}

	public void setPath_img(String path_img) {
		this.path_img = path_img;
	}

	public String getSys() {
		return sys;
	}

	public void setSys(String sys) {
		this.sys = sys;
	}

	public long getCart_time() {
		return cart_time;
	}

	public void setCart_time(long cart_time) {
		this.cart_time = cart_time;
	}

	public int getCart_status() {
		return cart_status;
	}

	public void setCart_status(int cart_status) {
		this.cart_status = cart_status;
	}

	public int getGoods_type() {
		return goods_type;
	}

	public void setGoods_type(int goods_type) {
		this.goods_type = goods_type;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public int getOff() {
		return off;
	}

	public void setOff(int off) {
		this.off = off;
	}

	public double getConc_price() {
		return conc_price;
	}

	public void setConc_price(double conc_price) {
		this.conc_price = conc_price;
	}

	public double getRe_price() {
		return re_price;
	}

	public void setRe_price(double re_price) {
		this.re_price = re_price;
	}

	public int getSumnum() {
		return sumnum;
	}

	public void setSumnum(int sumnum) {
		this.sumnum = sumnum;
	}
}
