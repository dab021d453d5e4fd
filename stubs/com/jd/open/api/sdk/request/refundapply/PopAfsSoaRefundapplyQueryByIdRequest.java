package com.jd.open.api.sdk.request.refundapply;

import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.refundapply.PopAfsSoaRefundapplyQueryByIdResponse;

/**
 * Replacement of the JD platform SDK, written from the project's calls: request of
 * jingdong.pop.afs.soa.refundapply.queryById.
 */
public class PopAfsSoaRefundapplyQueryByIdRequest extends JdRequest<PopAfsSoaRefundapplyQueryByIdResponse> {
	public PopAfsSoaRefundapplyQueryByIdRequest() {
		super("jingdong.pop.afs.soa.refundapply.queryById", PopAfsSoaRefundapplyQueryByIdResponse.class);
	}

	public void setId(long id) {
		put("id", id);
	}
}
