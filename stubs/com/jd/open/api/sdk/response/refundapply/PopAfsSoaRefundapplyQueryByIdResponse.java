package com.jd.open.api.sdk.response.refundapply;

import com.jd.open.api.sdk.domain.refundapply.RefundApplySoaService.QueryResult;
import com.jd.open.api.sdk.response.AbstractResponse;

/**
 * Replacement of the JD platform SDK, written from the project's calls: reply of
 * jingdong.pop.afs.soa.refundapply.queryById.
 */
public class PopAfsSoaRefundapplyQueryByIdResponse extends AbstractResponse {
	public QueryResult queryResult;

	public QueryResult getQueryResult() {
		return queryResult;
	}
}
