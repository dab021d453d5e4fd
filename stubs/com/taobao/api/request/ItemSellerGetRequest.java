package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.ItemSellerGetResponse;

/** Replacement of the Taobao platform SDK, written from the project's calls: taobao.item.seller.get. */
public class ItemSellerGetRequest extends TaobaoRequest<ItemSellerGetResponse> {
	public ItemSellerGetRequest() {
		super("taobao.item.seller.get", ItemSellerGetResponse::new);
	}

	public void setFields(String fields) {
		put("fields", fields);
	}

	public void setNumIid(Long numIid) {
		put("num_iid", numIid);
	}
}
