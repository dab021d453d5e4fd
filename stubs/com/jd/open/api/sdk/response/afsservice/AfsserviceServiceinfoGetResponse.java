package com.jd.open.api.sdk.response.afsservice;

import com.jd.open.api.sdk.response.AbstractResponse;

/**
 * Replacement of the JD platform SDK, written from the project's calls: reply of
 * jingdong.afsservice.serviceinfo.get: publicResultObject{afsServiceOut{...}}.
 */
public class AfsserviceServiceinfoGetResponse extends AbstractResponse {
	public PublicResultObject publicResultObject;

	public PublicResultObject getPublicResultObject() {
		return publicResultObject;
	}

	public static class PublicResultObject {
		public AfsServiceOut afsServiceOut;

		public AfsServiceOut getAfsServiceOut() {
			return afsServiceOut;
		}
	}
}
