/*
 * Trades a Taobao OAuth authorization code for tokens by sending the shop's app key and secret,
 * the code and the redirect URI as query parameters of a POST to the token endpoint. It reads the
 * JSON reply and reports the outcome in a Returned.
 */
package com.dalvetec.core.dao.taobao;

import java.net.URLEncoder;

import com.alibaba.fastjson.JSONObject;
import com.privevel.model.entity.TableTypeList;
import com.dalvetec.core.inf.taobao.IAuthDao;

import professor.utils.bean.Returned;
import professor.utils.http.WebClient;

/**
 * Exchanges a Taobao OAuth authorization code for tokens; the result carries success, the access
 * token in msg and the refresh token in msg2 (as the JD AuthDao does).
 */
public class AuthDao implements IAuthDao {

	@Override
	public Returned ail_auth_token_get(TableTypeList platformShop, String code, String redirect_uri) {
		Returned result = new Returned();
		try {
			StringBuilder posturl = new StringBuilder("https://oauth.taobao.com/token?");
			posturl.append("grant_type=authorization_code&");
			posturl.append("client_id=").append(platformShop.getAppkey()).append("&");
			posturl.append("client_secret=").append(platformShop.getSecret()).append("&");
			posturl.append("code=").append(code).append("&");
			// Only redirect_uri is URL-encoded; the app key, secret and code are appended exactly
			// as given.
			posturl.append("redirect_uri=").append(URLEncoder.encode(redirect_uri, "UTF-8"));
			// The body is empty because every parameter travels in the query string built above.
			String response = WebClient.httpRequestPost("", posturl.toString());
			JSONObject jo = JSONObject.parseObject(response);
			if (jo.containsKey("access_token")) {
				result.setSuccess(true);
				result.setMsg(jo.getString("access_token"));
				result.setMsg2(jo.getString("refresh_token"));
			} else {
				result.setSuccess(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
			result.setSuccess(false);
			result.setMsg(e.getMessage());
		}
		return result;
	}

}
