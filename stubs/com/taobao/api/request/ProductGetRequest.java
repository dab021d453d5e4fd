package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.ProductGetResponse;

/** Replacement of the Taobao platform SDK, written from the project's calls: taobao.product.get. */
public class ProductGetRequest extends TaobaoRequest<ProductGetResponse> {
	public ProductGetRequest() {
		super("taobao.product.get", ProductGetResponse::new);
	}

	public void setFields(String fields) {
		put("fields", fields);
	}

	public void setProductId(Long productId) {
		put("product_id", productId);
	}
}
