package professor.utils.misc;

import javax.servlet.http.HttpServletRequest;

/**
 * Replacement of the in-house framework, written from the project's calls: the client's IP address behind
 * proxies.
 */
public class RemoteHost {

	public static String getRemoteHost(HttpServletRequest request) {
		String ip = request.getHeader("X-Forwarded-For");
		if (known(ip)) {
			return ip.split(",")[0].trim();
		}
		ip = request.getHeader("Proxy-Client-IP");
		if (!known(ip)) {
			ip = request.getHeader("WL-Proxy-Client-IP");
		}
		return known(ip) ? ip.trim() : request.getRemoteAddr();
	}

	private static boolean known(String ip) {
		return ip != null && ip.trim().length() > 0 && !"unknown".equalsIgnoreCase(ip.trim());
	}
}
