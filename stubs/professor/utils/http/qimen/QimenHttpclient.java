package professor.utils.http.qimen;

import professor.utils.http.WebClient;

/**
 * Replacement of the in-house framework, written from the project's calls: posts a Qimen XML request.
 */
public class QimenHttpclient {

	/** POST of the XML body as text/xml UTF-8; the reply text, or null on failure. */
	public static String send(String url, String xmlBody) {
		return WebClient.request(url, "POST", xmlBody, "text/xml; charset=UTF-8", "UTF-8");
	}
}
