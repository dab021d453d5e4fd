/*
 * Fields are public and have no setters, unlike the public SDK's private fields with setters.
 */
package com.jd.open.api.sdk.response.afsservice;

import java.util.List;

import com.jd.open.api.sdk.response.AbstractResponse;

/**
 * Replacement of the JD platform SDK, written from the project's calls: reply of
 * jingdong.afsservice.alltask.get: publicResultObject{allAfsService{result[...],totalCount}}.
 */
public class AfsserviceAlltaskGetResponse extends AbstractResponse {
	public PublicResultObject publicResultObject;

	public PublicResultObject getPublicResultObject() {
		return publicResultObject;
	}

	public static class PublicResultObject {
		public AllAfsService allAfsService;

		public AllAfsService getAllAfsService() {
			return allAfsService;
		}
	}

	public static class AllAfsService {
		public List<AfsServiceMessage> result;
		public Integer totalCount;

		public List<AfsServiceMessage> getResult() {
			return result;
		}

		public Integer getTotalCount() {
			return totalCount;
		}
	}
}
