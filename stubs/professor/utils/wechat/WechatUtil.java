package professor.utils.wechat;

import net.sf.json.JSONObject;
import professor.utils.bean.Returned;

/**
 * Replacement of the in-house framework, written from the project's calls: WeChat reply helpers.
 */
public class WechatUtil {

	/** access_token of the JSON object in returned.getMsg(); null when the result, its text or the key is missing. */
	public static String parseAccessToken(Returned returned) {
		if (returned == null || returned.getMsg() == null) {
			return null;
		}
		JSONObject jo = JSONObject.fromObject(returned.getMsg());
		return jo.has("access_token") ? jo.getString("access_token") : null;
	}
}
