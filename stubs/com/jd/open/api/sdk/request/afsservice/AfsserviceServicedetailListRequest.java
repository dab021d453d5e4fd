package com.jd.open.api.sdk.request.afsservice;

import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.afsservice.AfsserviceServicedetailListResponse;

/**
 * Replacement of the JD platform SDK, written from the project's calls: request of
 * jingdong.afsservice.servicedetail.list.
 */
public class AfsserviceServicedetailListRequest extends JdRequest<AfsserviceServicedetailListResponse> {
	public AfsserviceServicedetailListRequest() {
		super("jingdong.afsservice.servicedetail.list", AfsserviceServicedetailListResponse.class);
	}

	public void setAfsServiceId(int afsServiceId) {
		put("afsServiceId", afsServiceId);
	}
}
