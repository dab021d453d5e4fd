/*
 * Holds the stock count of one SKU together with its own and outside identifiers, a validity flag
 * and the last update time. It has no @Table annotation; instead TB carries a schema-qualified
 * name, NSFDATA.NetStockOfSku.
 */
package com.privevel.model.entity;

import java.io.Serializable;

public class NetStockOfSku implements Serializable {
	private static final long serialVersionUID = 990952835738370726L;
	public static String TB = "NSFDATA.NetStockOfSku";
	private String tabletype;
	private String goo_id;
	private String goodsid;
	private String barcode;
	/**
	 * The _out fields are separate strings from goo_id and goodsid; nothing here maps one pair to
	 * the other.
	 */
	private String goo_id_out;
	private String goodsid_out;
	private int isvalid;			//是否有效
	/**
	 * stockAmount and isvalid are ints that default to 0, so an unset stock reads as zero.
	 */
	private int stockAmount;		//库存数量
	private String lastUpdateTime;	//更新时间


	public String getTabletype() {
		return tabletype;
	}

	public void setTabletype(String tabletype) {
		this.tabletype = tabletype;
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

	public String getGoo_id_out() {
		return goo_id_out;
	}

	public void setGoo_id_out(String goo_id_out) {
		this.goo_id_out = goo_id_out;
	}

	public String getGoodsid_out() {
		return goodsid_out;
	}

	public void setGoodsid_out(String goodsid_out) {
		this.goodsid_out = goodsid_out;
	}

	public int getIsvalid() {
		return isvalid;
	}

	public void setIsvalid(int isvalid) {
		this.isvalid = isvalid;
	}

	public int getStockAmount() {
		return stockAmount;
	}

	public void setStockAmount(int stockAmount) {
		this.stockAmount = stockAmount;
	}

	public void setLastUpdateTime(String lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}
	public String getLastUpdateTime() {
		return lastUpdateTime;
	}

}
