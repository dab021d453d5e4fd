/*
 * Plain ORM row for the nsfdata.v_t_goodslist table that ties an item and an optional SKU to a
 * goods id, barcode, table type and validity flag. TGoodsListThread fills one row per item or per
 * SKU and passes it to P_T_GOODSLIST.
 */
package com.privevel.model.entity.alio2o;

import professor.database.orm.anotation.Table;

@Table(name = "nsfdata.v_t_goodslist")  
public class TGoodsList {
	public static String TB = "nsfdata.v_t_goodslist";
	private String goo_id;
    private String goodsId;
    private String barcode;
    private String itemId;
    private String sku_id;
    private int isvalid = 1;
    private String tableType;
    private String memo;
    
	public String getGoo_id() {
		return goo_id;
	}
	public void setGoo_id(String goo_id) {
		this.goo_id = goo_id;
	}
	public String getGoodsId() {
		return goodsId;
	}
	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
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
	public String getSku_id() {
		return sku_id;
	}
	public void setSku_id(String sku_id) {
		this.sku_id = sku_id;
	}
	public String getMemo() {
		return memo;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}
	public void setIsvalid(int isvalid) {
		this.isvalid = isvalid;
	}
	public int getIsvalid() {
		return isvalid;
	}
	public String getTableType() {
		return tableType;
	}
	public void setTableType(String tableType) {
		this.tableType = tableType;
	}
    
}
