package professor.utils.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Replacement of the in-house framework, written from the project's calls: builds a query string.
 */
public class UrlUtil {

	/** "?k1=v1&k2=v2" with the values URL-encoded as UTF-8 (null as ""), or "" for an empty map. */
	public static String getUrlParamsByMap(Map<String, Object> map) {
		if (map == null || map.isEmpty()) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		try {
			for (Map.Entry<String, Object> e : map.entrySet()) {
				sb.append(sb.length() == 0 ? '?' : '&').append(e.getKey()).append('=');
				sb.append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue().toString(), "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		return sb.toString();
	}
}
