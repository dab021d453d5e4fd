package professor.utils.config;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Replacement of the in-house framework, written from the project's calls: reads one member of a
 * configuration blob (the JSON object text that a cfg_param_config value holds).
 */
public class ConfigDeal {
	/** The member key of the JSON object blob, as text; null when the blob is empty or has no such member. */
	public static String getConfig(String key, String blob) {
		if (blob == null || blob.trim().length() == 0) {
			return null;
		}
		JSONObject o = JSON.parseObject(blob);
		return o == null ? null : o.getString(key);
	}
}
