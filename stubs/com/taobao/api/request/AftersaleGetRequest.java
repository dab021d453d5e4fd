package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.AftersaleGetResponse;

/** Replacement of the Taobao platform SDK, written from the project's calls: taobao.aftersale.get. */
public class AftersaleGetRequest extends TaobaoRequest<AftersaleGetResponse> {
	public AftersaleGetRequest() {
		super("taobao.aftersale.get", AftersaleGetResponse::new);
	}
}
