package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.TradeAmountGetResponse;

/** Replacement of the Taobao platform SDK, written from the project's calls: taobao.trade.amount.get. */
public class TradeAmountGetRequest extends TaobaoRequest<TradeAmountGetResponse> {
	public TradeAmountGetRequest() {
		super("taobao.trade.amount.get", TradeAmountGetResponse::new);
	}

	public void setFields(String fields) {
		put("fields", fields);
	}

	public void setTid(Long tid) {
		put("tid", tid);
	}
}
