package com.jd.open.api.sdk.request.ware;

import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.ware.WareDelistingGetResponse;

/**
 * Replacement of the JD platform SDK, written from the project's calls: request of
 * 360buy.ware.delisting.get.
 */
public class WareDelistingGetRequest extends JdRequest<WareDelistingGetResponse> {
	public WareDelistingGetRequest() {
		super("360buy.ware.delisting.get", WareDelistingGetResponse.class);
	}

	public void setPage(String page) {
		put("page", page);
	}

	public void setPageSize(String pageSize) {
		put("pageSize", pageSize);
	}

	public void setFields(String fields) {
		put("fields", fields);
	}
}
