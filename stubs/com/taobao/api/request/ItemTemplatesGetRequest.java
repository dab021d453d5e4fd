package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.ItemTemplatesGetResponse;

/** Replacement of the Taobao platform SDK, written from the project's calls: taobao.item.templates.get. */
public class ItemTemplatesGetRequest extends TaobaoRequest<ItemTemplatesGetResponse> {
	public ItemTemplatesGetRequest() {
		super("taobao.item.templates.get", ItemTemplatesGetResponse::new);
	}
}
