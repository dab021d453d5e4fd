package com.privevel.model.entity.alio2o;

import java.io.Serializable;

/**
 * The stock of one SKU at one Ali warehouse or store (views nsfdata.V_ALI_CORP_STOCK for the warehouse and
 * nsfdata.V_ALI_SHOP_STOCK for the shops, rmsdb), as the Qimen inventory requests send it.
 * quantity_finalQuantity is the answer of the stock difference functions (StockDao.getStockDiff).
 */
public class VALISTOCK implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String TB_V_ALI_CORP_STOCK = "nsfdata.V_ALI_CORP_STOCK";
	public static String TB_V_ALI_SHOP_STOCK = "nsfdata.V_ALI_SHOP_STOCK";

	private String warehouseType;// WAREHOUSE or STORE
	private String warehouseId;
	private String itemId;
	private String outerId;
	private String skuId;
	private String inventoryType;// CERTAINTY or UNCERTAINTY
	private int quantity;
	private String quantity_finalQuantity;

	public String getWarehouseType() {
		return warehouseType;
	}

	public void setWarehouseType(String warehouseType) {
		this.warehouseType = warehouseType;
	}

	public String getWarehouseId() {
		return warehouseId;
	}

	public void setWarehouseId(String warehouseId) {
		this.warehouseId = warehouseId;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getOuterId() {
		return outerId;
	}

	public void setOuterId(String outerId) {
		this.outerId = outerId;
	}

	public String getSkuId() {
		return skuId;
	}

	public void setSkuId(String skuId) {
		this.skuId = skuId;
	}

	public String getInventoryType() {
		return inventoryType;
	}

	public void setInventoryType(String inventoryType) {
		this.inventoryType = inventoryType;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public String getQuantity_finalQuantity() {
		return quantity_finalQuantity;
	}

	public void setQuantity_finalQuantity(String quantity_finalQuantity) {
		this.quantity_finalQuantity = quantity_finalQuantity;
	}
}
