package professor.utils.lang;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

import professor.common.func.CheckFunc;

/**
 * Replacement of the in-house framework, written from the project's calls: string helpers.
 */
public class StringUtil {

	private static final String LETTERS_DIGITS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
	private static final SecureRandom RANDOM = new SecureRandom();

	/** As CheckFunc.isThisStr. */
	public static boolean isThisStr(String a, String b) {
		return CheckFunc.isThisStr(a, b);
	}

	/** Parses "k1:v1;k2:v2" (pairs split on ';' or ',', key and value on ':' or '='); blank gives an empty map. */
	public static Map<String, String> strToMap(String s) {
		return toMap(s, "[;,]", "[:=]");
	}

	/** Parses pairs with the given literal separators, e.g. (";", ":"). */
	public static Map<String, String> strToMap(String s, String pairSep, String kvSep) {
		return toMap(s, Pattern.quote(pairSep), Pattern.quote(kvSep));
	}

	private static Map<String, String> toMap(String s, String pairRegex, String kvRegex) {
		Map<String, String> map = new LinkedHashMap<String, String>();
		if (s == null || s.trim().length() == 0) {
			return map;
		}
		for (String pair : s.split(pairRegex)) {
			if (pair.trim().length() == 0) {
				continue;
			}
			String[] kv = pair.split(kvRegex, 2);
			map.put(kv[0].trim(), kv.length > 1 ? kv[1].trim() : "");
		}
		return map;
	}

	/** n random letters and digits. */
	public static String getRandomString(int n) {
		StringBuilder sb = new StringBuilder(n);
		for (int i = 0; i < n; i++) {
			sb.append(LETTERS_DIGITS.charAt(RANDOM.nextInt(LETTERS_DIGITS.length())));
		}
		return sb.toString();
	}

	/** s with every match of regex replaced by repl; null stays null. */
	public static String stringFilter(String s, String regex, String repl) {
		return s == null ? null : s.replaceAll(regex, repl);
	}
}
