package com.jd.open.api.sdk.response.order;

import com.jd.open.api.sdk.response.AbstractResponse;

/**
 * Replacement of the JD platform SDK, written from the project's calls: reply of
 * 360buy.order.sop.outstorage (the project reads only getMsg()).
 */
public class OrderSopOutstorageResponse extends AbstractResponse {
}
