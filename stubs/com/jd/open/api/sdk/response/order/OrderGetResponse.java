package com.jd.open.api.sdk.response.order;

import com.jd.open.api.sdk.response.AbstractResponse;

/**
 * Replacement of the JD platform SDK, written from the project's calls: reply of
 * 360buy.order.get (the project reads only getMsg()).
 */
public class OrderGetResponse extends AbstractResponse {
}
