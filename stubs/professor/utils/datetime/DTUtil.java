package professor.utils.datetime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Replacement of the in-house framework, written from the project's calls: date-string helpers
 * (format yyyy-MM-dd HH:mm:ss).
 */
public class DTUtil {
	private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

	/**
	 * Splits [start, end] into windows that never cross midnight, in order: each map holds "stemp" and
	 * "etemp"; the first starts at start, the last ends at end, a window before midnight ends at 23:59:59.
	 */
	public static List<Map<String, String>> dateSplitByDay(String start, String end) {
		List<Map<String, String>> windows = new ArrayList<Map<String, String>>();
		SimpleDateFormat fmt = new SimpleDateFormat(FORMAT);
		try {
			Date from = fmt.parse(start);
			Date to = fmt.parse(end);
			while (!from.after(to)) {
				Calendar c = Calendar.getInstance();
				c.setTime(from);
				c.set(Calendar.HOUR_OF_DAY, 23);
				c.set(Calendar.MINUTE, 59);
				c.set(Calendar.SECOND, 59);
				c.set(Calendar.MILLISECOND, 0);
				Date dayEnd = c.getTime().before(to) ? c.getTime() : to;
				Map<String, String> window = new HashMap<String, String>();
				window.put("stemp", fmt.format(from));
				window.put("etemp", fmt.format(dayEnd));
				windows.add(window);
				from = new Date(c.getTimeInMillis() + 1000L);
			}
		} catch (ParseException e) {
			throw new IllegalArgumentException("not " + FORMAT + ": " + start + " / " + end, e);
		}
		return windows;
	}

	/** A stored date string (e.g. "2015-01-02 03:04:05.0") as yyyy-MM-dd HH:mm:ss; other text unchanged. */
	public static String stringDateToStringDate(String text) {
		if (text == null) {
			return null;
		}
		try {
			return new SimpleDateFormat(FORMAT).format(new SimpleDateFormat(FORMAT).parse(text.trim()));
		} catch (ParseException e) {
			return text;
		}
	}
}
