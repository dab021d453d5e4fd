package com.jd.open.api.sdk.response.afsservice;

/**
 * Replacement of the JD platform SDK, written from the project's calls:
 * one after-sale task of jingdong.afsservice.alltask.get.
 */
public class AfsServiceMessage {
	public Integer afsServiceId;
	public Long orderId;

	public Integer getAfsServiceId() {
		return afsServiceId;
	}

	public Long getOrderId() {
		return orderId;
	}
}
