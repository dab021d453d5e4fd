package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.UmpPromotionGetResponse;

/** Replacement of the Taobao platform SDK, written from the project's calls: taobao.ump.promotion.get. */
public class UmpPromotionGetRequest extends TaobaoRequest<UmpPromotionGetResponse> {
	public UmpPromotionGetRequest() {
		super("taobao.ump.promotion.get", UmpPromotionGetResponse::new);
	}

	public void setItemId(Long itemId) {
		put("item_id", itemId);
	}
}
