/*
 * Holds one inventory row for a barcode, which the @Table annotation maps to eb_n_barcode_inv. The
 * row has the goods number, stock quantity, size, color and a virtual-stock flag, each with a
 * plain getter and setter.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

@Table(name = "eb_n_barcode_inv")
public class BarcodeInv implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Per-instance copy of the table name with its own getter and setter. It starts equal to the
	 * annotation's name, and changing it on one object leaves the annotation and other instances
	 * unchanged.
	 */
	private String TABLENAME = "eb_n_barcode_inv";
	private String barcode;
	/** 商品编号 */
	private String goods_sn;
	/** 库存 */
	private int inv_qty;
	/** 尺码  */
	private String size;
	/** 颜色  */
	private String color;
	/** 是否是虚拟库存  */
	private int is_virtual;
	
	public String getTABLENAME() {
		return TABLENAME;
	}
	
	public void setTABLENAME(String tABLENAME) {
		TABLENAME = tABLENAME;
	}
	
	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public String getGoods_sn() {
		return goods_sn;
	}
	
	public void setGoods_sn(String goods_sn) {
		this.goods_sn = goods_sn;
	}
	
	public int getInv_qty() {
		return inv_qty;
	}
	
	public void setInv_qty(int inv_qty) {
		this.inv_qty = inv_qty;
	}
	
	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public int getIs_virtual() {
		return is_virtual;
	}

	public void setIs_virtual(int is_virtual) {
		this.is_virtual = is_virtual;
	}
	
	
}
