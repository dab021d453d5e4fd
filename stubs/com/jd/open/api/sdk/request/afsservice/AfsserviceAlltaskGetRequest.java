/*
 * Setters only put values in the base map; Dates are sent as yyyy-MM-dd HH:mm:ss text and unset
 * keys are omitted.
 */
package com.jd.open.api.sdk.request.afsservice;

import java.util.Date;

import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.afsservice.AfsserviceAlltaskGetResponse;

/**
 * Replacement of the JD platform SDK, written from the project's calls: request of
 * jingdong.afsservice.alltask.get.
 */
public class AfsserviceAlltaskGetRequest extends JdRequest<AfsserviceAlltaskGetResponse> {
	public AfsserviceAlltaskGetRequest() {
		super("jingdong.afsservice.alltask.get", AfsserviceAlltaskGetResponse.class);
	}

	public void setPageNumber(int pageNumber) {
		put("pageNumber", pageNumber);
	}

	public void setPageSize(int pageSize) {
		put("pageSize", pageSize);
	}

	public void setApprovedDateBegin(Date approvedDateBegin) {
		put("approvedDateBegin", approvedDateBegin);
	}

	public void setApprovedDateEnd(Date approvedDateEnd) {
		put("approvedDateEnd", approvedDateEnd);
	}

	public void setAfsApplyTimeBegin(Date afsApplyTimeBegin) {
		put("afsApplyTimeBegin", afsApplyTimeBegin);
	}

	public void setAfsApplyTimeEnd(Date afsApplyTimeEnd) {
		put("afsApplyTimeEnd", afsApplyTimeEnd);
	}

	public void setAfsServiceId(int afsServiceId) {
		put("afsServiceId", afsServiceId);
	}

	public void setCustomerPin(String customerPin) {
		put("customerPin", customerPin);
	}

	public void setOrderId(long orderId) {
		put("orderId", orderId);
	}
}
