package com.taobao.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Replacement of the Taobao platform SDK, written from the project's calls: base of every response,
 * holding the raw reply body that the project parses itself.
 */
public abstract class TaobaoResponse {
	private String body = "";

	public String getBody() {
		return body;
	}

	void setBody(String body) {
		this.body = body;
	}

	/** error_response.code of the reply, or null when the reply is no error. */
	public String getErrorCode() {
		JSONObject error = JSON.parseObject(body).getJSONObject("error_response");
		return error == null ? null : error.getString("code");
	}
}
