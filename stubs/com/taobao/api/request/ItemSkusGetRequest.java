package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.ItemSkusGetResponse;

/** Replacement of the Taobao platform SDK, written from the project's calls: taobao.item.skus.get. */
public class ItemSkusGetRequest extends TaobaoRequest<ItemSkusGetResponse> {
	public ItemSkusGetRequest() {
		super("taobao.item.skus.get", ItemSkusGetResponse::new);
	}

	public void setFields(String fields) {
		put("fields", fields);
	}

	public void setNumIids(String numIids) {
		put("num_iids", numIids);
	}
}
