package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.ScitemMapQueryResponse;

/** Replacement of the Taobao platform SDK, written from the project's calls: taobao.scitem.map.query. */
public class ScitemMapQueryRequest extends TaobaoRequest<ScitemMapQueryResponse> {
	public ScitemMapQueryRequest() {
		super("taobao.scitem.map.query", ScitemMapQueryResponse::new);
	}

	public void setItemId(Long itemId) {
		put("item_id", itemId);
	}

	public void setSkuId(Long skuId) {
		put("sku_id", skuId);
	}
}
