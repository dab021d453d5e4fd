package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.ItemsOnsaleGetResponse;

/** Replacement of the Taobao platform SDK, written from the project's calls: taobao.items.onsale.get. */
public class ItemsOnsaleGetRequest extends TaobaoRequest<ItemsOnsaleGetResponse> {
	public ItemsOnsaleGetRequest() {
		super("taobao.items.onsale.get", ItemsOnsaleGetResponse::new);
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
}
