package com.jd.open.api.sdk.request.ware;

import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.ware.WareListResponse;

/**
 * Replacement of the JD platform SDK, written from the project's calls: request of
 * 360buy.wares.list.get.
 */
public class WareListRequest extends JdRequest<WareListResponse> {
	public WareListRequest() {
		super("360buy.wares.list.get", WareListResponse.class);
	}

	public void setWareIds(String wareIds) {
		put("wareIds", wareIds);
	}

	public void setFields(String fields) {
		put("fields", fields);
	}
}
