package com.jd.open.api.sdk.request.ware;

import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.ware.WareSkuStockUpdateResponse;

/**
 * Replacement of the JD platform SDK, written from the project's calls: request of
 * 360buy.sku.stock.update.
 */
public class WareSkuStockUpdateRequest extends JdRequest<WareSkuStockUpdateResponse> {
	public WareSkuStockUpdateRequest() {
		super("360buy.sku.stock.update", WareSkuStockUpdateResponse.class);
	}

	public void setOuterId(String outerId) {
		put("outerId", outerId);
	}

	public void setQuantity(String quantity) {
		put("quantity", quantity);
	}
}
