/*
 * Holds one shelf as the shelf lists show it. id, seq and shelf describe the shelf itself, and the
 * other fields take their values from its goods rows, so one instance can stand for a shelf joined
 * with one goods line. It has no behaviour beyond accessors.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * A shelf of the shop (store_shelf). The shelf lists also read the goods on it (StoreShelfGoods): their count
 * (shelf_num), pieces (goods_num), goods_sn, barcode and num.
 */
@Table(name = "store_shelf")
public class StoreShelf implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String TB = "store_shelf";

	private long id;
	private int seq;
	private String shelf;// shelf number
	/**
	 * Both counts are ints and read 0 when the list query does not fill them, which looks the same
	 * as a shelf with no goods.
	 */
	private int shelf_num;
	private int goods_num;
	/**
	 * These have the same names and types as in StoreShelfGoods, so values copy across unchanged.
	 */
	private String goods_sn;
	private String barcode;
	private int num;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getSeq() {
		return seq;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}

	public String getShelf() {
		return shelf;
	}

	public void setShelf(String shelf) {
		this.shelf = shelf;
	}

	public int getShelf_num() {
		return shelf_num;
	}

	public void setShelf_num(int shelf_num) {
		this.shelf_num = shelf_num;
	}

	public int getGoods_num() {
		return goods_num;
	}

	public void setGoods_num(int goods_num) {
		this.goods_num = goods_num;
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
