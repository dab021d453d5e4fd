/*
 * No getters and no parameter check, unlike the public SDK request.
 */
package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.ProductsSearchResponse;

/** Replacement of the Taobao platform SDK, written from the project's calls: taobao.products.search. */
public class ProductsSearchRequest extends TaobaoRequest<ProductsSearchResponse> {
	public ProductsSearchRequest() {
		super("taobao.products.search", ProductsSearchResponse::new);
	}

	public void setFields(String fields) {
		put("fields", fields);
	}

	public void setPageNo(Long pageNo) {
		put("page_no", pageNo);
	}

	public void setPageSize(Long pageSize) {
		put("page_size", pageSize);
	}

	public void setCid(Long cid) {
		put("cid", cid);
	}

	public void setQ(String q) {
		put("q", q);
	}
}
