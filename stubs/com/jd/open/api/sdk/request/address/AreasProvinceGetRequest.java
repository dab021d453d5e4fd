package com.jd.open.api.sdk.request.address;

import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.address.AreasProvinceGetResponse;

/**
 * Replacement of the JD platform SDK, written from the project's calls: request of
 * jingdong.areas.province.get.
 */
public class AreasProvinceGetRequest extends JdRequest<AreasProvinceGetResponse> {
	public AreasProvinceGetRequest() {
		super("jingdong.areas.province.get", AreasProvinceGetResponse.class);
	}
}
