package com.jd.open.api.sdk;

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

import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.AbstractResponse;

import professor.utils.encrypt.Security;
import professor.utils.img.ImgHander;

/**
 * Replacement of the JD platform SDK, written from the project's calls: POSTs the request as an
 * url-encoded form (UTF-8) to the server URL it was built with. The form holds the system
 * parameters method, access_token, app_key, timestamp (yyyy-MM-dd HH:mm:ss) and v=2.0, the
 * business parameters as JSON text in 360buy_param_json, and sign: the upper-case hex MD5 of
 * secret + every other parameter as key+value, sorted by key + secret.
 */
public class DefaultJdClient implements JdClient {
	private final String serverUrl;
	private final String accessToken;
	private final String appKey;
	private final String appSecret;

	public DefaultJdClient(String serverUrl, String accessToken, String appKey, String appSecret) {
		this.serverUrl = serverUrl;
		this.accessToken = accessToken;
		this.appKey = appKey;
		this.appSecret = appSecret;
	}

	@Override
	public <T extends AbstractResponse> T execute(JdRequest<T> request) throws JdException {
		Map<String, String> form = new TreeMap<String, String>();
		form.put("method", request.getApiMethod());
		if (accessToken != null)
			form.put("access_token", accessToken);
		form.put("app_key", appKey);
		form.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		form.put("v", "2.0");
		form.put("360buy_param_json", request.paramJson());
		form.put("sign", sign(form, appSecret));
		return AbstractResponse.parse(post(form), request.responseType());
	}

	/** Upper-case hex MD5 of secret + key+value of each parameter in key order + secret. */
	private static String sign(Map<String, String> sortedParams, String secret) {
		StringBuilder text = new StringBuilder(secret);
		for (Map.Entry<String, String> e : sortedParams.entrySet())
			text.append(e.getKey()).append(e.getValue());
		text.append(secret);
		return Security.MD5(text.toString());
	}

	private String post(Map<String, String> form) throws JdException {
		try {
			StringBuilder body = new StringBuilder();
			for (Map.Entry<String, String> e : form.entrySet())
				body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
			HttpURLConnection conn = (HttpURLConnection) new URL(serverUrl).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
			try (OutputStream out = conn.getOutputStream()) {
				out.write(body.toString().getBytes(StandardCharsets.UTF_8));
			}
			int status = conn.getResponseCode();
			if (status < 200 || status > 299)
				throw new JdException("HTTP " + status + " from " + serverUrl);
			try (InputStream in = conn.getInputStream()) {
				return new String(ImgHander.InputStreamToByte(in), StandardCharsets.UTF_8);
			}
		} catch (IOException e) {
			throw new JdException(e.toString(), e);
		}
	}
}
