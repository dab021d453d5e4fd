package com.jd.open.api.sdk.request.afsservice;

import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.afsservice.AfsserviceHistoryGetResponse;

/**
 * Replacement of the JD platform SDK, written from the project's calls: request of
 * jingdong.afsservice.history.get.
 */
public class AfsserviceHistoryGetRequest extends JdRequest<AfsserviceHistoryGetResponse> {
	public AfsserviceHistoryGetRequest() {
		super("jingdong.afsservice.history.get", AfsserviceHistoryGetResponse.class);
	}

	public void setOrderId(long orderId) {
		put("orderId", orderId);
	}
}
