package professor.utils.http.qimen;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;
import java.util.TreeMap;

import professor.utils.encrypt.Security;

/**
 * Replacement of the in-house framework, written from the project's calls: the Qimen request signature by
 * the platform's published rule, upper-case hex MD5 of secret + (query parameters sorted by name, each as
 * name+value, URL-decoded, empty values and "sign" left out) + body + secret.
 */
public class QimenSign {

	public static String sign(String url, String body, String secret) {
		Map<String, String> params = new TreeMap<String, String>();
		int q = url.indexOf('?');
		if (q >= 0) {
			for (String pair : url.substring(q + 1).split("&")) {
				int eq = pair.indexOf('=');
				String name = decode(eq < 0 ? pair : pair.substring(0, eq));
				String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
				if (name.length() > 0 && value.length() > 0 && !"sign".equals(name)) {
					params.put(name, value);
				}
			}
		}
		StringBuilder text = new StringBuilder(secret);
		for (Map.Entry<String, String> e : params.entrySet()) {
			text.append(e.getKey()).append(e.getValue());
		}
		text.append(body == null ? "" : body).append(secret);
		return Security.MD5(text.toString());
	}

	private static String decode(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
