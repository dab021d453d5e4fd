package com.jd.open.api.sdk.response.etms;

import com.jd.open.api.sdk.response.AbstractResponse;

/**
 * Replacement of the JD platform SDK, written from the project's calls: reply of
 * jingdong.etms.waybillcode.get (the project reads only getMsg()).
 */
public class EtmsWaybillcodeGetResponse extends AbstractResponse {
}
