package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.TradeFullinfoGetResponse;

/** Replacement of the Taobao platform SDK, written from the project's calls: taobao.trade.fullinfo.get. */
public class TradeFullinfoGetRequest extends TaobaoRequest<TradeFullinfoGetResponse> {
	public TradeFullinfoGetRequest() {
		super("taobao.trade.fullinfo.get", TradeFullinfoGetResponse::new);
	}

	public void setFields(String fields) {
		put("fields", fields);
	}

	public void setTid(Long tid) {
		put("tid", tid);
	}
}
