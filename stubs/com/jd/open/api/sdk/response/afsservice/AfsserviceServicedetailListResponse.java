package com.jd.open.api.sdk.response.afsservice;

import java.util.List;

import com.jd.open.api.sdk.response.AbstractResponse;

/**
 * Replacement of the JD platform SDK, written from the project's calls: reply of
 * jingdong.afsservice.servicedetail.list: publicResultList{modelList[...]}.
 */
public class AfsserviceServicedetailListResponse extends AbstractResponse {
	public PublicResultList publicResultList;

	public PublicResultList getPublicResultList() {
		return publicResultList;
	}

	public static class PublicResultList {
		public List<AfsServiceDetail> modelList;

		public List<AfsServiceDetail> getModelList() {
			return modelList;
		}
	}
}
