package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.ItemcatsGetResponse;

/** Replacement of the Taobao platform SDK, written from the project's calls: taobao.itemcats.get. */
public class ItemcatsGetRequest extends TaobaoRequest<ItemcatsGetResponse> {
	public ItemcatsGetRequest() {
		super("taobao.itemcats.get", ItemcatsGetResponse::new);
	}

	public void setFields(String fields) {
		put("fields", fields);
	}

	public void setCids(String cids) {
		put("cids", cids);
	}

	public void setParentCid(Long parentCid) {
		put("parent_cid", parentCid);
	}
}
