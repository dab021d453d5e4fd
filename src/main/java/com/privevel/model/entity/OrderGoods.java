/*
 * Holds one bought line of a shop order: its parent order, by both id and number, the goods by
 * name, style, barcode, colour and size, and how many were bought at which prices. The fields only
 * carry values and compute nothing.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * A goods line of an order (eb_order_info). is_back is the number of pieces returned from this line.
 */
@Table(name = "eb_order_goods")
public class OrderGoods implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String TB = "eb_order_goods";

	private long id;
	/**
	 * order_id and order_sn both point at the parent order, one by numeric key and one by number,
	 * and nothing here keeps them in step.
	 */
	private long order_id;
	private String order_sn;// order number
	/**
	 * share_id reads 0 when no sharer was set, since a long field starts at 0.
	 */
	private long share_id;// id of the sharing user
	private String goods_name;
	private String goods_sn;// style number
	private String barcode;// barcode (style + colour + size)
	private String color;
	private String sizes;
	/**
	 * s_img and smallpic are two image paths kept side by side; this class does not choose between
	 * them.
	 */
	private String s_img;
	private String smallpic;
	private int num;// pieces bought
	/**
	 * Pieces still kept are num minus is_back; for example, num 3 with is_back 1 leaves 2. Nothing
	 * here keeps is_back within 0..num.
	 */
	private int is_back;// pieces returned
	/**
	 * A line total follows as num times a unit price; for example, 2 pieces at re_price 59.5 give
	 * 119.0. No total is stored here.
	 */
	private double pf_price;// unit price
	private double re_price;// unit price paid
	private String add_time;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getOrder_id() {
		return order_id;
	}

	public void setOrder_id(long order_id) {
		this.order_id = order_id;
	}

	public String getOrder_sn() {
		return order_sn;
	}

	public void setOrder_sn(String order_sn) {
		this.order_sn = order_sn;
	}

	public long getShare_id() {
		return share_id;
	}

	public void setShare_id(long share_id) {
		this.share_id = share_id;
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

	public String getS_img() {
		return s_img;
	}

	public void setS_img(String s_img) {
		this.s_img = s_img;
	}

	public String getSmallpic() {
		return smallpic;
	}

	public void setSmallpic(String smallpic) {
		this.smallpic = smallpic;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public int getIs_back() {
		return is_back;
	}

	public void setIs_back(int is_back) {
		this.is_back = is_back;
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

	public String getAdd_time() {
		return add_time;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
}
