package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.TradeMemoUpdateResponse;

/** Replacement of the Taobao platform SDK, written from the project's calls: taobao.trade.memo.update. */
public class TradeMemoUpdateRequest extends TaobaoRequest<TradeMemoUpdateResponse> {
	public TradeMemoUpdateRequest() {
		super("taobao.trade.memo.update", TradeMemoUpdateResponse::new);
	}

	public void setTid(Long tid) {
		put("tid", tid);
	}

	public void setMemo(String memo) {
		put("memo", memo);
	}
}
