/*
 * Time bounds and ids are put as Strings, while pageIndex and pageSize go into the JSON as
 * numbers.
 */
package com.jd.open.api.sdk.request.refundapply;

import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.refundapply.PopAfsSoaRefundapplyQueryPageListResponse;

/**
 * Replacement of the JD platform SDK, written from the project's calls: request of
 * jingdong.pop.afs.soa.refundapply.queryPageList.
 */
public class PopAfsSoaRefundapplyQueryPageListRequest extends JdRequest<PopAfsSoaRefundapplyQueryPageListResponse> {
	public PopAfsSoaRefundapplyQueryPageListRequest() {
		super("jingdong.pop.afs.soa.refundapply.queryPageList", PopAfsSoaRefundapplyQueryPageListResponse.class);
	}

	public void setIds(String ids) {
		put("ids", ids);
	}

	public void setOrderId(String orderId) {
		put("orderId", orderId);
	}

	public void setCheckTimeStart(String checkTimeStart) {
		put("checkTimeStart", checkTimeStart);
	}

	public void setCheckTimeEnd(String checkTimeEnd) {
		put("checkTimeEnd", checkTimeEnd);
	}

	public void setApplyTimeStart(String applyTimeStart) {
		put("applyTimeStart", applyTimeStart);
	}

	public void setApplyTimeEnd(String applyTimeEnd) {
		put("applyTimeEnd", applyTimeEnd);
	}

	public void setPageIndex(int pageIndex) {
		put("pageIndex", pageIndex);
	}

	public void setPageSize(int pageSize) {
		put("pageSize", pageSize);
	}
}
