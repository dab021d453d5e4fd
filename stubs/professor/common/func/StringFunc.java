package professor.common.func;

/**
 * Replacement of the in-house framework, written from the project's calls: text clean-up.
 */
public class StringFunc {

	/** Drops the characters that are unsafe in SQL or HTML text (quotes, angle brackets, ';', '\'); null stays null. */
	public static String illegal(String s) {
		if (s == null) {
			return null;
		}
		return s.replaceAll("['\"<>;\\\\]", "");
	}
}
