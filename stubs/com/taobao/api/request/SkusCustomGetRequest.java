package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.SkusCustomGetResponse;

/** Replacement of the Taobao platform SDK, written from the project's calls: taobao.skus.custom.get. */
public class SkusCustomGetRequest extends TaobaoRequest<SkusCustomGetResponse> {
	public SkusCustomGetRequest() {
		super("taobao.skus.custom.get", SkusCustomGetResponse::new);
	}

	public void setFields(String fields) {
		put("fields", fields);
	}

	public void setOuterId(String outerId) {
		put("outer_id", outerId);
	}
}
