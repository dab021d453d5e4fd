/*
 * No getters and no check() of parameters before sending, unlike the public SDK request.
 */
package com.taobao.api.request;

import java.util.Date;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.TradesSoldIncrementGetResponse;

/** Replacement of the Taobao platform SDK, written from the project's calls: taobao.trades.sold.increment.get. */
public class TradesSoldIncrementGetRequest extends TaobaoRequest<TradesSoldIncrementGetResponse> {
	public TradesSoldIncrementGetRequest() {
		super("taobao.trades.sold.increment.get", TradesSoldIncrementGetResponse::new);
	}

	public void setFields(String fields) {
		put("fields", fields);
	}

	public void setPageNo(Long pageNo) {
		put("page_no", pageNo);
	}

	public void setUseHasNext(Boolean useHasNext) {
		put("use_has_next", useHasNext);
	}

	public void setStartModified(Date startModified) {
		put("start_modified", startModified);
	}

	public void setEndModified(Date endModified) {
		put("end_modified", endModified);
	}

	public void setType(String type) {
		put("type", type);
	}
}
