package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.LogisticsCompaniesGetResponse;

/** Replacement of the Taobao platform SDK, written from the project's calls: taobao.logistics.companies.get. */
public class LogisticsCompaniesGetRequest extends TaobaoRequest<LogisticsCompaniesGetResponse> {
	public LogisticsCompaniesGetRequest() {
		super("taobao.logistics.companies.get", LogisticsCompaniesGetResponse::new);
	}

	public void setFields(String fields) {
		put("fields", fields);
	}
}
