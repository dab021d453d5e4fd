package com.privevel.model.entity.alio2o;

import java.io.Serializable;

/**
 * A goods SKU of the Ali pickup shops (view nsfdata.V_ALI_GOODS, rmsdb): goodsId is the outer id (the barcode),
 * itemId and sku_id the platform's item and SKU.
 */
public class AliGoods implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String TB = "nsfdata.V_ALI_GOODS";

	private String goodsId;
	private String barcode;
	private String itemId;
	private String sku_id;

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
}
