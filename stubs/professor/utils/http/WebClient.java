package professor.utils.http;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import net.sf.json.JSONObject;
import professor.utils.img.ImgHander;

/**
 * Replacement of the in-house framework, written from the project's calls: plain HTTP(S) calls through the
 * JDK's own client (so -Djdk.net.hosts.file and the javax.net.ssl trust store apply). Every failure, an
 * error status included, gives null.
 */
public class WebClient {

	private static final int CONNECT_TIMEOUT = 10000;
	private static final int READ_TIMEOUT = 30000;
	private static final String JSON = "application/json; charset=UTF-8";

	/** GET, reply read as UTF-8. */
	public static String retrieveWebContent(String url) {
		return request(url, "GET", null, JSON, "UTF-8");
	}

	/** POST of body (UTF-8) to url; the reply text. */
	public static String httpRequestPost(String body, String url) {
		return request(url, "POST", body, JSON, "UTF-8");
	}

	/** GET, reply decoded with charset. */
	public static String httpRequestGet(String url, String charset) {
		return request(url, "GET", null, JSON, charset);
	}

	/** The reply parsed as a JSON object, or null. */
	public static JSONObject HttpRequest(String url, String method, String body) {
		String reply = request(url, method, body, JSON, "UTF-8");
		if (reply == null) {
			return null;
		}
		try {
			return JSONObject.fromObject(reply);
		} catch (RuntimeException e) {
			return null;
		}
	}

	/** One request: body (if any) sent as UTF-8 with contentType, reply decoded with charset; null on failure. */
	public static String request(String url, String method, String body, String contentType, String charset) {
		HttpURLConnection conn = null;
		try {
			// Spaces and braces (JD's 360buy_param_json and timestamp in the query) are sent escaped, as a URL can't hold them.
			conn = (HttpURLConnection) new URL(url.replace(" ", "%20").replace("{", "%7B").replace("}", "%7D")).openConnection();
			conn.setConnectTimeout(CONNECT_TIMEOUT);
			conn.setReadTimeout(READ_TIMEOUT);
			conn.setRequestMethod(method == null ? "GET" : method.toUpperCase());
			if (body != null) {
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", contentType);
				OutputStream out = conn.getOutputStream();
				try {
					out.write(body.getBytes("UTF-8"));
				} finally {
					out.close();
				}
			}
			return new String(ImgHander.InputStreamToByte(conn.getInputStream()), charset == null ? "UTF-8" : charset);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
