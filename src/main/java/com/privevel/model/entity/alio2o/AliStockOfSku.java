/*
 * Unlike the WeChat entities, it has no @Table and no TB, so no table is named for it here. Every
 * identifier it carries is a String, and quantity is a plain int.
 */
package com.privevel.model.entity.alio2o;

import java.io.Serializable;

/**
 * The stock of one SKU at one Ali store (storeId) as the platform reports it; it is saved through
 * SF_NETSALE_OUT.P_UPDATEALISHOPSTOCK.
 */
public class AliStockOfSku implements Serializable {

	private static final long serialVersionUID = 1L;

	private String storeId;
	private String goo_id;
	private String goodsid;
	private String barcode;
	private String itemId;
	private String skuId;
	/**
	 * An int, so a quantity that was never set reads as 0 and cannot be told apart from a real
	 * zero stock.
	 */
	private int quantity;

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public String getGoo_id() {
		return goo_id;
	}

	public void setGoo_id(String goo_id) {
		this.goo_id = goo_id;
	}

	public String getGoodsid() {
		return goodsid;
	}

	public void setGoodsid(String goodsid) {
		this.goodsid = goodsid;
	}

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getSkuId() {
		return skuId;
	}

	public void setSkuId(String skuId) {
		this.skuId = skuId;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}
}
