/*
 * Unlike the public SDK request, there are no getters and no check() before sending.
 */
package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.LogisticsOfflineSendResponse;

/** Replacement of the Taobao platform SDK, written from the project's calls: taobao.logistics.offline.send. */
public class LogisticsOfflineSendRequest extends TaobaoRequest<LogisticsOfflineSendResponse> {
	public LogisticsOfflineSendRequest() {
		super("taobao.logistics.offline.send", LogisticsOfflineSendResponse::new);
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

	public void setSubTid(String subTid) {
		put("sub_tid", subTid);
	}

	public void setIsSplit(Long isSplit) {
		put("is_split", isSplit);
	}
}
