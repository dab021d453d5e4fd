/*
 * Public-field beans with getters only; fields that the reply's queryResult lacks stay null after
 * binding.
 */
package com.jd.open.api.sdk.domain.refundapply;

import java.util.List;

/**
 * Replacement of the JD platform SDK, written from the project's calls:
 * the refund-apply beans of jingdong.pop.afs.soa.refundapply.*, bound from the reply's
 * queryResult{success,totalCount,result[...]}.
 */
public class RefundApplySoaService {
	public static class QueryResult {
		public Boolean success;
		public Long totalCount;
		public List<RefundApplyVo> result;

		public Boolean getSuccess() {
			return success;
		}

		public Long getTotalCount() {
			return totalCount;
		}

		public List<RefundApplyVo> getResult() {
			return result;
		}
	}

	public static class RefundApplyVo {
		public Long id;
		public String orderId;
		public String buyerName;
		public String applyTime;
		public String checkTime;
		public Double applyRefundSum;
		public Integer status;

		public Long getId() {
			return id;
		}

		public String getOrderId() {
			return orderId;
		}

		public String getBuyerName() {
			return buyerName;
		}

		public String getApplyTime() {
			return applyTime;
		}

		public String getCheckTime() {
			return checkTime;
		}

		public Double getApplyRefundSum() {
			return applyRefundSum;
		}

		public Integer getStatus() {
			return status;
		}
	}
}
