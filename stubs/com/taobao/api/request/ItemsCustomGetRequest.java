package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.ItemsCustomGetResponse;

/** Replacement of the Taobao platform SDK, written from the project's calls: taobao.items.custom.get. */
public class ItemsCustomGetRequest extends TaobaoRequest<ItemsCustomGetResponse> {
	public ItemsCustomGetRequest() {
		super("taobao.items.custom.get", ItemsCustomGetResponse::new);
	}

	public void setFields(String fields) {
		put("fields", fields);
	}

	public void setOuterId(String outerId) {
		put("outer_id", outerId);
	}
}
