package com.jd.open.api.sdk.request.order;

import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.order.OrderVenderRemarkUpdateResponse;

/**
 * Replacement of the JD platform SDK, written from the project's calls: request of
 * 360buy.order.vender.remark.update.
 */
public class OrderVenderRemarkUpdateRequest extends JdRequest<OrderVenderRemarkUpdateResponse> {
	public OrderVenderRemarkUpdateRequest() {
		super("360buy.order.vender.remark.update", OrderVenderRemarkUpdateResponse.class);
	}

	public void setOrderId(String orderId) {
		put("orderId", orderId);
	}

	public void setRemark(String remark) {
		put("remark", remark);
	}
}
