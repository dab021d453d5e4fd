package com.jd.open.api.sdk.request.order;

import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.order.OrderSopOutstorageResponse;

/**
 * Replacement of the JD platform SDK, written from the project's calls: request of
 * 360buy.order.sop.outstorage.
 */
public class OrderSopOutstorageRequest extends JdRequest<OrderSopOutstorageResponse> {
	public OrderSopOutstorageRequest() {
		super("360buy.order.sop.outstorage", OrderSopOutstorageResponse.class);
	}

	public void setLogisticsId(String logisticsId) {
		put("logisticsId", logisticsId);
	}

	public void setWaybill(String waybill) {
		put("waybill", waybill);
	}

	public void setOrderId(String orderId) {
		put("orderId", orderId);
	}
}
