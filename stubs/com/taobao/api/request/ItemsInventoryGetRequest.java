/*
 * Unlike the public SDK request, there are no getters and no parameter check.
 */
package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.ItemsInventoryGetResponse;

/** Replacement of the Taobao platform SDK, written from the project's calls: taobao.items.inventory.get. */
public class ItemsInventoryGetRequest extends TaobaoRequest<ItemsInventoryGetResponse> {
	public ItemsInventoryGetRequest() {
		super("taobao.items.inventory.get", ItemsInventoryGetResponse::new);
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

	public void setBanner(String banner) {
		put("banner", banner);
	}
}
