package com.jd.open.api.sdk.response.afsservice;

/**
 * Replacement of the JD platform SDK, written from the project's calls:
 * one detail line of jingdong.afsservice.servicedetail.list.
 */
public class AfsServiceDetail {
	public Long wareId;

	public Long getWareId() {
		return wareId;
	}
}
