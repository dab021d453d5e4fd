package com.jd.open.api.sdk.response;

import java.util.Map;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jd.open.api.sdk.JdException;

/**
 * Replacement of the JD platform SDK, written from the project's calls: base of every response.
 * getMsg() is the raw reply body; the typed fields of a subclass are bound (fastjson) from the
 * object under the reply's root key (e.g. jingdong_afsservice_history_get_responce); an
 * error_response or an empty reply leaves them null.
 */
public abstract class AbstractResponse {
	private String msg;

	public String getMsg() {
		return msg;
	}

	/** The reply body, as the DAOs log it. */
	@Override
	public String toString() {
		return msg;
	}

	public static <T extends AbstractResponse> T parse(String body, Class<T> type) throws JdException {
		T response;
		try {
			JSONObject root = JSON.parseObject(body), child = new JSONObject();
			if (root != null)
				for (Map.Entry<String, Object> e : root.entrySet())
					if (!"error_response".equals(e.getKey()) && e.getValue() instanceof JSONObject)
						child = (JSONObject) e.getValue();
			response = child.toJavaObject(type);
		} catch (RuntimeException e) {
			throw new JdException("reply does not parse as " + type.getSimpleName() + ": " + body, e);
		}
		((AbstractResponse) response).msg = body;
		return response;
	}
}
