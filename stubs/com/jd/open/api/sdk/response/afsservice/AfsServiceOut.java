package com.jd.open.api.sdk.response.afsservice;

/**
 * Replacement of the JD platform SDK, written from the project's calls:
 * the service info of jingdong.afsservice.serviceinfo.get.
 */
public class AfsServiceOut {
	public Integer afsServiceId;
	public Integer customerExpect;

	public Integer getAfsServiceId() {
		return afsServiceId;
	}

	public Integer getCustomerExpect() {
		return customerExpect;
	}
}
