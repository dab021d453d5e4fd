package com.jd.open.api.sdk.request.ware;

import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.ware.WareListingGetResponse;

/**
 * Replacement of the JD platform SDK, written from the project's calls: request of
 * 360buy.ware.listing.get.
 */
public class WareListingGetRequest extends JdRequest<WareListingGetResponse> {
	public WareListingGetRequest() {
		super("360buy.ware.listing.get", WareListingGetResponse.class);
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
