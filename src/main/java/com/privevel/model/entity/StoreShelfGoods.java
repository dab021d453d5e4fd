/*
 * Records how many pieces of one goods barcode sit on one shelf, and links to StoreShelf through
 * shelf_id.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * Goods on a shelf (store_shelf_goods).
 */
@Table(name = "store_shelf_goods")
public class StoreShelfGoods implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String TB = "store_shelf_goods";

	private long id;
	/**
	 * Must match a StoreShelf id; 0 means it was never set.
	 */
	private long shelf_id;
	private String goods_sn;
	private String barcode;
	/**
	 * Piece count as an int; it starts at 0 for a new object.
	 */
	private int num;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getShelf_id() {
		return shelf_id;
	}

	public void setShelf_id(long shelf_id) {
		this.shelf_id = shelf_id;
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

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}
}
