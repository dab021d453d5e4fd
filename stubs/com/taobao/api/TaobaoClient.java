package com.taobao.api;

/**
 * Replacement of the Taobao platform SDK, written from the project's calls: sends a request and
 * answers the request's own response type.
 */
public interface TaobaoClient {
	<T extends TaobaoResponse> T execute(TaobaoRequest<T> request) throws ApiException;

	<T extends TaobaoResponse> T execute(TaobaoRequest<T> request, String session) throws ApiException;
}
