package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.RefundGetResponse;

/** Replacement of the Taobao platform SDK, written from the project's calls: taobao.refund.get. */
public class RefundGetRequest extends TaobaoRequest<RefundGetResponse> {
	public RefundGetRequest() {
		super("taobao.refund.get", RefundGetResponse::new);
	}

	public void setFields(String fields) {
		put("fields", fields);
	}

	public void setRefundId(Long refundId) {
		put("refund_id", refundId);
	}
}
