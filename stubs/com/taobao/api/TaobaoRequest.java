package com.taobao.api;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Supplier;

/**
 * Replacement of the Taobao platform SDK, written from the project's calls: base of every request,
 * holding its API method name, its text parameters and how to make its response.
 */
public abstract class TaobaoRequest<T extends TaobaoResponse> {
	private final String apiMethodName;
	private final Supplier<T> responseMaker;
	private final Map<String, String> textParams = new TreeMap<String, String>();

	protected TaobaoRequest(String apiMethodName, Supplier<T> responseMaker) {
		this.apiMethodName = apiMethodName;
		this.responseMaker = responseMaker;
	}

	/** Sets one text parameter; a Date is sent as yyyy-MM-dd HH:mm:ss, a null value is not sent. */
	protected void put(String name, Object value) {
		if (value == null) {
			textParams.remove(name);
		} else if (value instanceof Date) {
			textParams.put(name, new SimpleDateFormat(DefaultTaobaoClient.DATE_FORMAT).format((Date) value));
		} else {
			textParams.put(name, value.toString());
		}
	}

	String apiMethodName() {
		return apiMethodName;
	}

	Map<String, String> textParams() {
		return textParams;
	}

	/** The text parameters, as the DAOs log a request (JSON.toJSONString). */
	public Map<String, String> getTextParams() {
		return textParams;
	}

	T newResponse() {
		return responseMaker.get();
	}
}
