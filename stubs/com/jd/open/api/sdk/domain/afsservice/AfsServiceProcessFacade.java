package com.jd.open.api.sdk.domain.afsservice;

/**
 * Replacement of the JD platform SDK, written from the project's calls:
 * the after-sale history bean of jingdong.afsservice.history.get.
 */
public class AfsServiceProcessFacade {
	public static class AfsServiceHistory {
		public Integer afsServiceId;

		public Integer getAfsServiceId() {
			return afsServiceId;
		}
	}
}
