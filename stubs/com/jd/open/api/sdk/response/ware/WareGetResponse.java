package com.jd.open.api.sdk.response.ware;

import com.jd.open.api.sdk.response.AbstractResponse;

/**
 * Replacement of the JD platform SDK, written from the project's calls: reply of
 * 360buy.ware.get (the project reads only getMsg()).
 */
public class WareGetResponse extends AbstractResponse {
}
