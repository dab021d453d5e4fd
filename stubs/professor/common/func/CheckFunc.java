package professor.common.func;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.regex.Pattern;

/**
 * Replacement of the in-house framework, written from the project's calls: the value checks used by the
 * services and the web layer.
 */
public class CheckFunc {

	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
	private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
	private static final Pattern NUM = Pattern.compile("^\\d+$");

	/** True when s holds a value: not null, not blank and not the text "null" (from cache.get(k)+""). */
	public static boolean isStr(String s) {
		if (s == null) {
			return false;
		}
		String t = s.trim();
		return t.length() > 0 && !"null".equals(t);
	}

	/** Case-sensitive equality; a null first argument never matches. */
	public static boolean isThisStr(String a, String b) {
		return a != null && a.equals(b);
	}

	public static boolean isEmail(String s) {
		return s != null && EMAIL.matcher(s.trim()).matches();
	}

	/** An 11-digit mainland mobile number. */
	public static boolean isPhone(String s) {
		return s != null && PHONE.matcher(s.trim()).matches();
	}

	/** Digits only. */
	public static boolean isNum(String s) {
		return s != null && NUM.matcher(s).matches();
	}

	/** A real date written as yyyy-MM-dd. */
	public static boolean checkDate(String s) {
		if (s == null || !s.matches("\\d{4}-\\d{2}-\\d{2}")) {
			return false;
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		format.setLenient(false);
		try {
			format.parse(s);
			return true;
		} catch (ParseException e) {
			return false;
		}
	}

	/** "" when min <= length <= max, otherwise a message that the caller prefixes with the field's name. */
	public static String checkLen(String s, int min, int max) {
		int len = s == null ? 0 : s.length();
		if (len >= min && len <= max) {
			return "";
		}
		return min == max ? "长度必须为" + min + "位" : "长度必须为" + min + "-" + max + "位";
	}
}
