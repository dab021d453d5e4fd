/*
 * Holds one exchange line of a platform order: the shop, the exchange and original order numbers,
 * the goods, the two barcodes and a piece count. It only carries these values and checks none of
 * them.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * An exchange of a platform order: num pieces of old_barcode come back and go out again as new_barcode.
 */
@Table(name = "taobao_exchange")
public class TaobaoExchange implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String TB = "taobao_exchange";

	private long id;
	private String shop;
	private String exchange_id;// exchange number
	private String order_sn;// number of the original order
	/**
	 * Free text kept beside the structured fields; nothing here parses it.
	 */
	private String exchange_info;
	/**
	 * Only one goods_sn is stored, so a row cannot record a different goods number for the new
	 * barcode than for the old one.
	 */
	private String goods_sn;
	private String old_barcode;
	private String new_barcode;
	/**
	 * One count applies to both barcodes: num 2 means two pieces of old_barcode and two of
	 * new_barcode, so a row cannot hold unequal amounts.
	 */
	private int num;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getShop() {
		return shop;
	}

	public void setShop(String shop) {
		this.shop = shop;
	}

	public String getExchange_id() {
		return exchange_id;
	}

	public void setExchange_id(String exchange_id) {
		this.exchange_id = exchange_id;
	}

	public String getOrder_sn() {
		return order_sn;
	}

	public void setOrder_sn(String order_sn) {
		this.order_sn = order_sn;
	}

	public String getExchange_info() {
		return exchange_info;
	}

	public void setExchange_info(String exchange_info) {
		this.exchange_info = exchange_info;
	}

	public String getGoods_sn() {
		return goods_sn;
	}

	public void setGoods_sn(String goods_sn) {
		this.goods_sn = goods_sn;
	}

	public String getOld_barcode() {
		return old_barcode;
	}

	public void setOld_barcode(String old_barcode) {
		this.old_barcode = old_barcode;
	}

	public String getNew_barcode() {
		return new_barcode;
	}

	public void setNew_barcode(String new_barcode) {
		this.new_barcode = new_barcode;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}
}
