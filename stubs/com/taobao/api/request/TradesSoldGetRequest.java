/*
 * Unlike the public SDK request, there are no getters and no check() of parameters.
 */
package com.taobao.api.request;

import java.util.Date;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.TradesSoldGetResponse;

/** Replacement of the Taobao platform SDK, written from the project's calls: taobao.trades.sold.get. */
public class TradesSoldGetRequest extends TaobaoRequest<TradesSoldGetResponse> {
	public TradesSoldGetRequest() {
		super("taobao.trades.sold.get", TradesSoldGetResponse::new);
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

	public void setStartCreated(Date startCreated) {
		put("start_created", startCreated);
	}

	public void setEndCreated(Date endCreated) {
		put("end_created", endCreated);
	}

	public void setType(String type) {
		put("type", type);
	}
}
