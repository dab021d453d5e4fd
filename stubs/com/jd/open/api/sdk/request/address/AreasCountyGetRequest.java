package com.jd.open.api.sdk.request.address;

import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.address.AreasCountyGetResponse;

/**
 * Replacement of the JD platform SDK, written from the project's calls: request of
 * jingdong.areas.county.get.
 */
public class AreasCountyGetRequest extends JdRequest<AreasCountyGetResponse> {
	public AreasCountyGetRequest() {
		super("jingdong.areas.county.get", AreasCountyGetResponse.class);
	}

	public void setParentId(int parentId) {
		put("parentId", parentId);
	}
}
