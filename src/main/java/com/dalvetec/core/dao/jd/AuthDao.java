/*
 * Exchanges an OAuth authorization code for tokens: builds a GET URL to the JD OAuth token
 * endpoint from the shop's app key and secret, the URL-encoded redirect URI and the code, then
 * parses the JSON reply with fastjson and reports the outcome through a Returned. On success msg
 * holds the access token and msg2 the refresh token; a reply without access_token, or any
 * exception, sets success to false.
 */
package com.dalvetec.core.dao.jd;

import java.net.URLEncoder;

import com.alibaba.fastjson.JSONObject;
import com.privevel.model.entity.TableTypeList;
import com.dalvetec.core.inf.jd.IAuthDao;

import professor.utils.bean.Returned;
import professor.utils.http.WebClient;

public class AuthDao implements IAuthDao {

	@Override
	public Returned jd_auth_token_get(TableTypeList platformShop, String code, String redirect_uri) {
		boolean isSuccess = false;
		Returned result = new Returned();
		try {
			StringBuilder posturl = new StringBuilder("https://oauth.jd.com/oauth/token?");
			posturl.append("grant_type=authorization_code&");
			posturl.append("client_id=").append(platformShop.getAppkey()).append("&");
			posturl.append("client_secret=").append(platformShop.getSecret()).append("&");
			posturl.append("scope=read&");
			// Only redirect_uri is URL-encoded; the code and the credentials go into the query as
			// given.
			posturl.append("redirect_uri=").append(URLEncoder.encode(redirect_uri, "UTF-8")).append("&");
			posturl.append("code=").append(code).append("&");
			posturl.append("state=1234");
			String response = WebClient.httpRequestGet(posturl.toString(), "utf-8");
			JSONObject jo = JSONObject.parseObject(response);
			// A reply lacking access_token leaves msg unset, unlike the exception path below,
			// which puts the exception message in msg.
			if (jo.containsKey("access_token")) {
				isSuccess = true;
				result.setSuccess(isSuccess);
				result.setMsg(jo.getString("access_token"));
				result.setMsg2(jo.getString("refresh_token"));
			} else {
				isSuccess = false;
				result.setSuccess(isSuccess);
			}

		} catch (Exception e) {
			e.printStackTrace();
			isSuccess = false;
			result.setSuccess(isSuccess);
			result.setMsg(e.getMessage());
		}
		return result;
	}

}
