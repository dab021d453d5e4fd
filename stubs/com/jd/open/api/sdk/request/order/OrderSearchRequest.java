/*
 * Every parameter, page numbers included, is stored as a String and sent as quoted JSON text.
 */
package com.jd.open.api.sdk.request.order;

import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.order.OrderSearchResponse;

/**
 * Replacement of the JD platform SDK, written from the project's calls: request of
 * 360buy.order.search.
 */
public class OrderSearchRequest extends JdRequest<OrderSearchResponse> {
	public OrderSearchRequest() {
		super("360buy.order.search", OrderSearchResponse.class);
	}

	public void setStartDate(String startDate) {
		put("startDate", startDate);
	}

	public void setEndDate(String endDate) {
		put("endDate", endDate);
	}

	public void setOrderState(String orderState) {
		put("orderState", orderState);
	}

	public void setPage(String page) {
		put("page", page);
	}

	public void setPageSize(String pageSize) {
		put("pageSize", pageSize);
	}

	public void setOptionalFields(String optionalFields) {
		put("optionalFields", optionalFields);
	}

	public void setSortType(String sortType) {
		put("sortType", sortType);
	}

	public void setDateType(String dateType) {
		put("dateType", dateType);
	}
}
