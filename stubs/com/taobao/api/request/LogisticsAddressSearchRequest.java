package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.LogisticsAddressSearchResponse;

/** Replacement of the Taobao platform SDK, written from the project's calls: taobao.logistics.address.search. */
public class LogisticsAddressSearchRequest extends TaobaoRequest<LogisticsAddressSearchResponse> {
	public LogisticsAddressSearchRequest() {
		super("taobao.logistics.address.search", LogisticsAddressSearchResponse::new);
	}
}
