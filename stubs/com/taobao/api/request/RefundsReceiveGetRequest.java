/*
 * Unlike the public SDK request, there are no getters and no check() of parameters.
 */
package com.taobao.api.request;

import java.util.Date;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.RefundsReceiveGetResponse;

/** Replacement of the Taobao platform SDK, written from the project's calls: taobao.refunds.receive.get. */
public class RefundsReceiveGetRequest extends TaobaoRequest<RefundsReceiveGetResponse> {
	public RefundsReceiveGetRequest() {
		super("taobao.refunds.receive.get", RefundsReceiveGetResponse::new);
	}

	public void setFields(String fields) {
		put("fields", fields);
	}

	public void setStartModified(Date startModified) {
		put("start_modified", startModified);
	}

	public void setEndModified(Date endModified) {
		put("end_modified", endModified);
	}

	public void setPageNo(Long pageNo) {
		put("page_no", pageNo);
	}

	public void setUseHasNext(Boolean useHasNext) {
		put("use_has_next", useHasNext);
	}
}
