package com.taobao.api;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

import professor.utils.encrypt.Security;
import professor.utils.img.ImgHander;

/**
 * Replacement of the Taobao platform SDK, written from the project's calls: POSTs the signed request
 * (UTF-8 form: system parameters, the request's text parameters, sign = upper-hex MD5 of secret +
 * sorted name+value pairs + secret) to the URL it was made with, and answers the reply body.
 */
public class DefaultTaobaoClient implements TaobaoClient {
	static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

	private final String serverUrl;
	private final String appKey;
	private final String appSecret;

	public DefaultTaobaoClient(String serverUrl, String appKey, String appSecret) {
		this.serverUrl = serverUrl;
		this.appKey = appKey;
		this.appSecret = appSecret;
	}

	public <T extends TaobaoResponse> T execute(TaobaoRequest<T> request) throws ApiException {
		return execute(request, null);
	}

	/**
	 * Unlike the public SDK, this stub runs no parameter check before sending and parses nothing
	 * into typed response fields; the response holds only the raw reply body.
	 */
	public <T extends TaobaoResponse> T execute(TaobaoRequest<T> request, String session) throws ApiException {
		Map<String, String> params = new TreeMap<String, String>(request.textParams());
		params.put("method", request.apiMethodName());
		params.put("app_key", appKey);
		if (session != null) {
			params.put("session", session);
		}
		// The stub formats this in the JVM's default time zone, whereas the public SDK formats it
		// in GMT+8.
		params.put("timestamp", new SimpleDateFormat(DATE_FORMAT).format(new Date()));
		params.put("format", "json");
		params.put("v", "2.0");
		params.put("sign_method", "md5");
		params.put("sign", sign(params, appSecret));
		T response = request.newResponse();
		response.setBody(post(serverUrl, params));
		return response;
	}

	/** Upper-hex MD5 of secret + every name and value in name order + secret. */
	static String sign(Map<String, String> sortedParams, String secret) {
		StringBuilder text = new StringBuilder(secret);
		for (Map.Entry<String, String> e : sortedParams.entrySet()) {
			text.append(e.getKey()).append(e.getValue());
		}
		text.append(secret);
		return Security.MD5(text.toString());
	}

	private static String post(String url, Map<String, String> params) throws ApiException {
		try {
			StringBuilder form = new StringBuilder();
			for (Map.Entry<String, String> e : params.entrySet()) {
				form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(e.getValue(), "UTF-8"));
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
			try (OutputStream out = conn.getOutputStream()) {
				out.write(form.toString().getBytes(StandardCharsets.UTF_8));
			}
			int status = conn.getResponseCode();
			if (status < 200 || status > 299) {
				throw new ApiException("HTTP " + status + " from " + url);
			}
			try (InputStream in = conn.getInputStream()) {
				return new String(ImgHander.InputStreamToByte(in), StandardCharsets.UTF_8);
			}
		} catch (IOException e) {
			throw new ApiException(e);
		}
	}
}
