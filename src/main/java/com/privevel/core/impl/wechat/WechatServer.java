/*
 * Keeps the access token in MemCache under accessToken, fetching a new one from the base dao only
 * when the cache lookup fails the CheckFunc.isStr check, and returns it as JSON with access_token
 * and expires_in. refreshAccessToken fetches without that check but is throttled by an
 * accessTokenRefresh marker stored with a shorter expiry argument.
 */
package com.privevel.core.impl.wechat;

import com.privevel.core.BaseServer;
import com.privevel.core.inf.wechat.IWechatServer;
import com.dalvetec.core.dao.wechat.WechatBaseDao;
import com.dalvetec.core.inf.wechat.IWechatBaseDao;

import java.util.Date;

import net.sf.json.JSONObject;

import professor.common.func.CheckFunc;
import professor.common.util.DTUtil;
import professor.utils.bean.Returned;
import professor.utils.cache.MemCache;

public class WechatServer extends BaseServer implements IWechatServer {
	private IWechatBaseDao wechatBaseDao = new WechatBaseDao();

	public Returned getAccessToken() {
		// A missing cache entry concatenated with an empty string gives the text "null", not a
		// null reference.
		String accessToken = MemCache.getCache().get("accessToken") + "";
		String accessTokenTime = MemCache.getCache().get("accessTokenTime")
				+ "";
		if (!CheckFunc.isStr(accessToken)) {
			synchronized (this) {
				// The cache is read again inside the lock so a thread that waited while another
				// fetched uses the stored token instead of fetching again; the lock covers this
				// instance only.
				accessToken = MemCache.getCache().get("accessToken") + "";
				if (!CheckFunc.isStr(accessToken)) {
					JSONObject jsonObject = wechatBaseDao.wechatAccessToken_get();
					JSONObject object = JSONObject.fromObject(jsonObject);
					accessToken = object.getString("access_token");
					MemCache.getCache().set("accessToken", accessToken,
							new Date(5000000L));
					// accessTokenTime is now plus 5000 in DTUtil.getNowLongTime units and is
					// returned as expires_in; for a cached token the cached time is returned.
					accessTokenTime = DTUtil.getNowLongTime() + 5000L + "";
					MemCache.getCache().set("accessTokenTime", accessTokenTime);
				}
			}
		}
		JSONObject jo = new JSONObject();
		jo.put("access_token", accessToken);
		jo.put("expires_in", accessTokenTime);
		Returned returned = new Returned(true, jo.toString());
		return returned;
	}

	public Returned refreshAccessToken() {
		String msg = "accessToken未刷新:";
		boolean flag = false;
		String accessToken = "";
		synchronized (this) {
			String accessTokenRefresh = MemCache.getCache().get(
					"accessTokenRefresh")
					+ "";
			// While the marker exists, nothing is fetched and the result is false with an empty
			// token in the message.
			if (!CheckFunc.isStr(accessTokenRefresh)) {
				JSONObject jsonObject = wechatBaseDao.wechatAccessToken_get();
				JSONObject object = JSONObject.fromObject(jsonObject);
				accessToken = object.getString("access_token");
				// Only accessToken is replaced; accessTokenTime keeps its earlier value.
				MemCache.getCache().set("accessToken", accessToken,
						new Date(5000000L));
				MemCache.getCache().set("accessTokenRefresh", "1",
						new Date(120000L));
				msg = "accessToken刷新:";
				flag = true;
			}
		}
		msg += DTUtil.getTodayString2() + " " + accessToken;
		Returned returned = new Returned(flag, msg);
		return returned;
	}

}
