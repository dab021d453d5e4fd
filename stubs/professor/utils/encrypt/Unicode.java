package professor.utils.encrypt;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replacement of the in-house framework, written from the project's calls: stores text ASCII-safe as
 * backslash-u escapes and reads it back.
 */
public class Unicode {

	private static final Pattern ESCAPE = Pattern.compile("\\\\u([0-9a-fA-F]{4})");

	/** Every non-ASCII character and every backslash written as a backslash-u escape; null stays null. */
	public static String string2unicode(String s) {
		if (s == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(s.length());
		for (char c : s.toCharArray()) {
			if (c > 0x7F || c == '\\') {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/** Turns the escapes back into characters and leaves other text as it is; null stays null. */
	public static String unicode2string(String s) {
		if (s == null) {
			return null;
		}
		Matcher m = ESCAPE.matcher(s);
		StringBuffer sb = new StringBuffer(s.length());
		while (m.find()) {
			m.appendReplacement(sb, Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(m.group(1), 16))));
		}
		m.appendTail(sb);
		return sb.toString();
	}
}
