package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.ItemcatsAuthorizeGetResponse;

/** Replacement of the Taobao platform SDK, written from the project's calls: taobao.itemcats.authorize.get. */
public class ItemcatsAuthorizeGetRequest extends TaobaoRequest<ItemcatsAuthorizeGetResponse> {
	public ItemcatsAuthorizeGetRequest() {
		super("taobao.itemcats.authorize.get", ItemcatsAuthorizeGetResponse::new);
	}

	public void setFields(String fields) {
		put("fields", fields);
	}
}
