package com.jd.open.api.sdk.response.afsservice;

import java.util.List;

import com.jd.open.api.sdk.domain.afsservice.AfsServiceProcessFacade.AfsServiceHistory;
import com.jd.open.api.sdk.response.AbstractResponse;

/**
 * Replacement of the JD platform SDK, written from the project's calls: reply of
 * jingdong.afsservice.history.get: publicResultList{afsServiceHistoryList[...]}.
 */
public class AfsserviceHistoryGetResponse extends AbstractResponse {
	public PublicResultList publicResultList;

	public PublicResultList getPublicResultList() {
		return publicResultList;
	}

	public static class PublicResultList {
		public List<AfsServiceHistory> afsServiceHistoryList;

		public List<AfsServiceHistory> getAfsServiceHistoryList() {
			return afsServiceHistoryList;
		}
	}
}
