package com.jd.open.api.sdk.request.ware;

import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.ware.WareGetResponse;

/**
 * Replacement of the JD platform SDK, written from the project's calls: request of
 * 360buy.ware.get.
 */
public class WareGetRequest extends JdRequest<WareGetResponse> {
	public WareGetRequest() {
		super("360buy.ware.get", WareGetResponse.class);
	}

	public void setWareId(String wareId) {
		put("wareId", wareId);
	}

	public void setFields(String fields) {
		put("fields", fields);
	}
}
