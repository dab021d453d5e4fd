package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.ScitemMapDeleteResponse;

/** Replacement of the Taobao platform SDK, written from the project's calls: taobao.scitem.map.delete. */
public class ScitemMapDeleteRequest extends TaobaoRequest<ScitemMapDeleteResponse> {
	public ScitemMapDeleteRequest() {
		super("taobao.scitem.map.delete", ScitemMapDeleteResponse::new);
	}

	public void setScItemId(Long scItemId) {
		put("sc_item_id", scItemId);
	}
}
