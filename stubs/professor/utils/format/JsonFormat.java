package professor.utils.format;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * Replacement of the in-house framework, written from the project's calls: tells JSON object text from
 * array text and from anything else.
 */
public class JsonFormat {

	public enum JSON_TYPE {
		JSON_TYPE_OBJECT, JSON_TYPE_ARRAY, JSON_TYPE_ERROR
	}

	/** Never null: ERROR for null, blank or invalid text. */
	public static JSON_TYPE getJSONType(String text) {
		if (text == null) {
			return JSON_TYPE.JSON_TYPE_ERROR;
		}
		String t = text.trim();
		try {
			if (t.startsWith("{")) {
				JSONObject.fromObject(t);
				return JSON_TYPE.JSON_TYPE_OBJECT;
			}
			if (t.startsWith("[")) {
				JSONArray.fromObject(t);
				return JSON_TYPE.JSON_TYPE_ARRAY;
			}
		} catch (RuntimeException e) {
			// invalid text
		}
		return JSON_TYPE.JSON_TYPE_ERROR;
	}
}
