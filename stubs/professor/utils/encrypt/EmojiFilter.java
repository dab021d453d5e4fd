package professor.utils.encrypt;

/**
 * Replacement of the in-house framework, written from the project's calls: removes emoji from text.
 */
public class EmojiFilter {

	/** s without characters outside the Basic Multilingual Plane and without the BMP emoji symbols; null stays null. */
	public static String filterEmoji(String s) {
		if (s == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length();) {
			int cp = s.codePointAt(i);
			i += Character.charCount(cp);
			boolean emoji = cp > 0xFFFF || (cp >= 0x2600 && cp <= 0x27BF) || cp == 0xFE0F || cp == 0x200D || cp == 0x20E3;
			if (!emoji) {
				sb.appendCodePoint(cp);
			}
		}
		return sb.toString();
	}
}
