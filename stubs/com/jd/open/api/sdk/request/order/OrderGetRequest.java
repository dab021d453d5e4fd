package com.jd.open.api.sdk.request.order;

import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.order.OrderGetResponse;

/**
 * Replacement of the JD platform SDK, written from the project's calls: request of
 * 360buy.order.get.
 */
public class OrderGetRequest extends JdRequest<OrderGetResponse> {
	public OrderGetRequest() {
		super("360buy.order.get", OrderGetResponse.class);
	}

	public void setOrderId(String orderId) {
		put("orderId", orderId);
	}

	public void setOptionalFields(String optionalFields) {
		put("optionalFields", optionalFields);
	}
}
