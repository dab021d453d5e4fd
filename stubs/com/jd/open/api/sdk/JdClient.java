package com.jd.open.api.sdk;

import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.AbstractResponse;

/**
 * Replacement of the JD platform SDK, written from the project's calls: sends one request and
 * returns the request's own response type.
 */
public interface JdClient {
	<T extends AbstractResponse> T execute(JdRequest<T> request) throws JdException;
}
