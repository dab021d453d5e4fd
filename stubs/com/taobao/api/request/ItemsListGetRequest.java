package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.ItemsListGetResponse;

/** Replacement of the Taobao platform SDK, written from the project's calls: taobao.items.list.get. */
public class ItemsListGetRequest extends TaobaoRequest<ItemsListGetResponse> {
	public ItemsListGetRequest() {
		super("taobao.items.list.get", ItemsListGetResponse::new);
	}

	public void setFields(String fields) {
		put("fields", fields);
	}

	public void setNumIids(String numIids) {
		put("num_iids", numIids);
	}
}
