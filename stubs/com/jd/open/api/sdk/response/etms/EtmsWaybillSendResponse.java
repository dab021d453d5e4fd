package com.jd.open.api.sdk.response.etms;

import com.jd.open.api.sdk.response.AbstractResponse;

/**
 * Replacement of the JD platform SDK, written from the project's calls: reply of
 * jingdong.etms.waybill.send (the project reads only getMsg()).
 */
public class EtmsWaybillSendResponse extends AbstractResponse {
}
