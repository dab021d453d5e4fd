/*
 * No getters and no parameter check, unlike the public SDK request.
 */
package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.LogisticsConsignResendResponse;

/** Replacement of the Taobao platform SDK, written from the project's calls: taobao.logistics.consign.resend. */
public class LogisticsConsignResendRequest extends TaobaoRequest<LogisticsConsignResendResponse> {
	public LogisticsConsignResendRequest() {
		super("taobao.logistics.consign.resend", LogisticsConsignResendResponse::new);
	}

	public void setTid(Long tid) {
		put("tid", tid);
	}

	public void setOutSid(String outSid) {
		put("out_sid", outSid);
	}

	public void setCompanyCode(String companyCode) {
		put("company_code", companyCode);
	}
}
