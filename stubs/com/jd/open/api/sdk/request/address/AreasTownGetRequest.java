package com.jd.open.api.sdk.request.address;

import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.address.AreasTownGetResponse;

/**
 * Replacement of the JD platform SDK, written from the project's calls: request of
 * jingdong.areas.town.get.
 */
public class AreasTownGetRequest extends JdRequest<AreasTownGetResponse> {
	public AreasTownGetRequest() {
		super("jingdong.areas.town.get", AreasTownGetResponse.class);
	}

	public void setParentId(int parentId) {
		put("parentId", parentId);
	}
}
