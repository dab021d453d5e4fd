package professor.common.secrity;

import java.util.Arrays;
import java.util.List;

/**
 * Replacement of the in-house framework, written from the project's calls: reads the client system out of
 * a session ticket. A ticket (sid) starts with the two-letter code of the client system that made it
 * (wc, wp, pc, ad, ip, gu) followed by its random part, e.g. "wc3F9k...".
 */
public class TickHelper {

	private static final List<String> CODES = Arrays.asList("wc", "wp", "pc", "ad", "ip", "gu");

	/** The client-system code that the sid starts with; "pc" for a null sid or one without a known code. */
	public static String getClientSys(String sid) {
		if (sid != null && sid.length() >= 2) {
			String code = sid.substring(0, 2).toLowerCase();
			if (CODES.contains(code)) {
				return code;
			}
		}
		return "pc";
	}
}
