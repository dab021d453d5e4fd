/*
 * Unlike the public SDK request, there are no getters and no check() of the parameters before the
 * request is sent.
 */
package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.TradeShippingaddressUpdateResponse;

/** Replacement of the Taobao platform SDK, written from the project's calls: taobao.trade.shippingaddress.update. */
public class TradeShippingaddressUpdateRequest extends TaobaoRequest<TradeShippingaddressUpdateResponse> {
	public TradeShippingaddressUpdateRequest() {
		super("taobao.trade.shippingaddress.update", TradeShippingaddressUpdateResponse::new);
	}

	public void setTid(Long tid) {
		put("tid", tid);
	}

	public void setReceiverName(String receiverName) {
		put("receiver_name", receiverName);
	}

	public void setReceiverPhone(String receiverPhone) {
		put("receiver_phone", receiverPhone);
	}

	public void setReceiverMobile(String receiverMobile) {
		put("receiver_mobile", receiverMobile);
	}

	public void setReceiverState(String receiverState) {
		put("receiver_state", receiverState);
	}

	public void setReceiverCity(String receiverCity) {
		put("receiver_city", receiverCity);
	}

	public void setReceiverDistrict(String receiverDistrict) {
		put("receiver_district", receiverDistrict);
	}

	public void setReceiverAddress(String receiverAddress) {
		put("receiver_address", receiverAddress);
	}

	public void setReceiverZip(String receiverZip) {
		put("receiver_zip", receiverZip);
	}
}
