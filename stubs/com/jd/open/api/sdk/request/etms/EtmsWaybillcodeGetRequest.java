package com.jd.open.api.sdk.request.etms;

import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.etms.EtmsWaybillcodeGetResponse;

/**
 * Replacement of the JD platform SDK, written from the project's calls: request of
 * jingdong.etms.waybillcode.get.
 */
public class EtmsWaybillcodeGetRequest extends JdRequest<EtmsWaybillcodeGetResponse> {
	public EtmsWaybillcodeGetRequest() {
		super("jingdong.etms.waybillcode.get", EtmsWaybillcodeGetResponse.class);
	}

	public void setPreNum(String preNum) {
		put("preNum", preNum);
	}

	public void setCustomerCode(String customerCode) {
		put("customerCode", customerCode);
	}
}
