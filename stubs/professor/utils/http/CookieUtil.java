package professor.utils.http;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Replacement of the in-house framework, written from the project's calls: reads and removes cookies.
 */
public class CookieUtil {

	/** The value of the named cookie, or null. */
	public static String getLocalInfo(HttpServletRequest request, String name) {
		Cookie[] cookies = request.getCookies();
		if (cookies == null || name == null) {
			return null;
		}
		for (Cookie cookie : cookies) {
			if (name.equals(cookie.getName())) {
				return cookie.getValue();
			}
		}
		return null;
	}

	/** Expires the named cookie at path "/" (and domain, when given). */
	public static void removeLocalInfo(HttpServletResponse response, String domain, String name) {
		Cookie cookie = new Cookie(name, "");
		cookie.setMaxAge(0);
		cookie.setPath("/");
		if (domain != null) {
			cookie.setDomain(domain);
		}
		response.addCookie(cookie);
	}
}
