package com.jd.open.api.sdk.request.address;

import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.address.AreasCityGetResponse;

/**
 * Replacement of the JD platform SDK, written from the project's calls: request of
 * jingdong.areas.city.get.
 */
public class AreasCityGetRequest extends JdRequest<AreasCityGetResponse> {
	public AreasCityGetRequest() {
		super("jingdong.areas.city.get", AreasCityGetResponse.class);
	}

	public void setParentId(int parentId) {
		put("parentId", parentId);
	}
}
