package professor.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Replacement of the in-house framework, written from the project's calls: time helpers. Every number of
 * time is Unix seconds, in the JVM's time zone.
 */
public class DTUtil {
	public static int getNowIntTime() {
		return (int) getNowLongTime();
	}

	public static long getNowLongTime() {
		return System.currentTimeMillis() / 1000L;
	}

	/** Seconds at 00:00 today. */
	public static long getTodayLongTime() {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTimeInMillis() / 1000L;
	}

	/** Today as yyyy-MM-dd. */
	public static String getTodayString() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	/** Now as yyyy-MM-dd HH:mm:ss. */
	public static String getTodayString2() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/** Now as yyyyMMddHHmmss. */
	public static String getTodayString3() {
		return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
	}

	public static String fmtLongTime(long seconds, String pattern) {
		return new SimpleDateFormat(pattern).format(new Date(seconds * 1000L));
	}

	public static String fmtLongTime(long seconds) {
		return fmtLongTime(seconds, "yyyy-MM-dd HH:mm:ss");
	}

	public static String fmtLongTime2(long seconds) {
		return fmtLongTime(seconds, "yyyy-MM-dd");
	}

	/** Parses text to seconds; 0 when it does not parse. */
	public static long fmtStrTime(String text, String pattern) {
		if (text == null) {
			return 0;
		}
		try {
			return new SimpleDateFormat(pattern).parse(text.trim()).getTime() / 1000L;
		} catch (ParseException e) {
			return 0;
		}
	}

	public static long DateStr2LongTime(String text, String pattern) {
		return fmtStrTime(text, pattern);
	}
}
