package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.ItemGetResponse;

/** Replacement of the Taobao platform SDK, written from the project's calls: taobao.item.get. */
public class ItemGetRequest extends TaobaoRequest<ItemGetResponse> {
	public ItemGetRequest() {
		super("taobao.item.get", ItemGetResponse::new);
	}

	public void setFields(String fields) {
		put("fields", fields);
	}

	public void setNumIid(Long numIid) {
		put("num_iid", numIid);
	}
}
