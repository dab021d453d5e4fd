package com.jd.open.api.sdk.request;

import java.util.Map;
import java.util.TreeMap;

import com.alibaba.fastjson.JSON;
import com.jd.open.api.sdk.response.AbstractResponse;

/**
 * Replacement of the JD platform SDK, written from the project's calls: base of every request.
 * It holds the API method name and the business parameters that the setters put, each keyed by
 * the setter's property name (setStartDate puts "startDate"); they are sent as JSON text in
 * 360buy_param_json, dates as yyyy-MM-dd HH:mm:ss.
 */
public abstract class JdRequest<T extends AbstractResponse> {
	private final String apiMethod;
	private final Class<T> responseType;
	private final Map<String, Object> params = new TreeMap<String, Object>();

	protected JdRequest(String apiMethod, Class<T> responseType) {
		this.apiMethod = apiMethod;
		this.responseType = responseType;
	}

	protected void put(String key, Object value) {
		params.put(key, value);
	}

	public String getApiMethod() {
		return apiMethod;
	}

	public Map<String, Object> getParams() {
		return params;
	}

	public String paramJson() {
		return JSON.toJSONStringWithDateFormat(params, "yyyy-MM-dd HH:mm:ss");
	}

	public Class<T> responseType() {
		return responseType;
	}
}
