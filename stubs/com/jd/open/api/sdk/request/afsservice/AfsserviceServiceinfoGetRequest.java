package com.jd.open.api.sdk.request.afsservice;

import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.afsservice.AfsserviceServiceinfoGetResponse;

/**
 * Replacement of the JD platform SDK, written from the project's calls: request of
 * jingdong.afsservice.serviceinfo.get.
 */
public class AfsserviceServiceinfoGetRequest extends JdRequest<AfsserviceServiceinfoGetResponse> {
	public AfsserviceServiceinfoGetRequest() {
		super("jingdong.afsservice.serviceinfo.get", AfsserviceServiceinfoGetResponse.class);
	}

	public void setAfsServiceId(int afsServiceId) {
		put("afsServiceId", afsServiceId);
	}
}
