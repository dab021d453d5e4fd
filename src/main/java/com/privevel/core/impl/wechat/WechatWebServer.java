/*
 * Supports the WeChat JS-SDK on web pages: jsapi_ticket_get caches the ticket in MemCache, and
 * share builds the signed config a page needs. share takes an access token from the WechatServer
 * service and passes it to jsapi_ticket_get. It then signs the ticket, a random nonce, the
 * timestamp and the url with SHA-1.
 */
package com.privevel.core.impl.wechat;

import com.privevel.core.inf.wechat.IWechatServer;
import com.privevel.core.inf.wechat.IWechatWebServer;
import com.privevel.spring.ZDirectServiceManager;
import com.dalvetec.core.dao.wechat.WechatWebDao;
import com.dalvetec.core.inf.wechat.IWechatWebDao;

import java.util.Date;

import net.sf.json.JSONObject;

import professor.cfg4u.instance.ConstInstance;
import professor.common.func.CheckFunc;
import professor.common.util.DTUtil;
import professor.utils.bean.Returned;
import professor.utils.cache.MemCache;
import professor.utils.encrypt.SHA1;
import professor.utils.lang.StringUtil;

/** 微信公众平台-网页部分 */
public class WechatWebServer implements IWechatWebServer{
	IWechatWebDao wechatWebDao=new WechatWebDao();
	IWechatServer wechatServer=ZDirectServiceManager.getWechatServer();
	
	

	@Override
	public Returned jsapi_ticket_get(String access_token) throws Exception {
		String jsapi_ticket = MemCache.getCache().get("jsapi_ticket")+"";
		String jsapi_ticket_Time = MemCache.getCache().get("jsapi_ticket_Time")+"";
		JSONObject jsonObject=null;
		boolean success=false;
		String msg="";
		// On a miss the ticket is cached with an expiry, and jsapi_ticket_Time stores the current
		// time plus 5000. Success needs a ticket key in the reply, so a JSON error reply counts as
		// a failure.
		if (!CheckFunc.isStr(jsapi_ticket)) {
			jsonObject=wechatWebDao.wechatJsapiTicket_get(access_token);
			if (jsonObject!=null) {
				if (jsonObject.containsKey("ticket")) {
				    success=true;
				    msg=jsonObject.toString();
				    jsapi_ticket = jsonObject.getString("ticket");
				    MemCache.getCache().set("jsapi_ticket", jsapi_ticket,new Date(5000000));
				    jsapi_ticket_Time=DTUtil.getNowLongTime()+5000+"";
				    MemCache.getCache().set("jsapi_ticket_Time", jsapi_ticket_Time);
				}else {
					success=false;
					msg="数据获取异常！";
				}
			}else {
				success=false;
				msg="数据获取异常！";
			}
		}else {
			//构造数据
			JSONObject jo=new JSONObject();
			// A cache hit rebuilds a reply in the same shape as a fetched one, so callers parse
			// either alike. expires_in carries the cached jsapi_ticket_Time string, and
			// access_token goes unused.
			jo.put("errcode", 0);
			jo.put("errmsg", "ok");
			jo.put("ticket", jsapi_ticket);
			jo.put("expires_in", jsapi_ticket_Time);
			msg=jo.toString();
			success=true;
		}		
		Returned returned=new Returned(success, msg);
		return returned;
	}



	@Override
	public Returned share(String url) {
		Returned returned = wechatServer.getAccessToken();
		//构造返回结果
		JSONObject retO=new JSONObject();
		String accessToken = "";
		long timestamp = DTUtil.getNowLongTime();
		String appId = ConstInstance.getValuedByKeyd("wechat", "appid");
		String noncestr = "2nDgiWM7gCxhL8v0";
		// A new 16-character nonce is made on each call.
		noncestr = StringUtil.getRandomString(16);
		retO.put("timestamp", timestamp);
		retO.put("appId", appId);
		retO.put("noncestr", noncestr);
		if (returned!=null) {
			if (returned.isSuccess()) {
				String str = returned.getMsg();
				JSONObject jo= JSONObject.fromObject(str);
				if (jo.containsKey("access_token")) {
					accessToken = jo.getString("access_token");
					try {
						//获取jsapi_ticket
						Returned returned1 = jsapi_ticket_get(accessToken);
						if (!returned1.isSuccess()) {
							return new Returned(false, returned1.getMsg());
						}else {
							String str1 = returned1.getMsg();
							JSONObject jo1= JSONObject.fromObject(str1);
							if (jo1.containsKey("ticket")) {
								//获取ticket
								String jsapi_ticket = jo1.getString("ticket");
								retO.put("jsapi_ticket", jsapi_ticket);
								// The fields are joined as key=value pairs with & in alphabetical
								// key order, the string format the JS-SDK signature uses, and the
								// result is then hashed.
								String s1="jsapi_ticket="+retO.getString("jsapi_ticket");
								s1+="&noncestr="+retO.getString("noncestr");
								s1+="&timestamp="+retO.getString("timestamp");
								s1+="&url="+url;
								String signature=new SHA1().getDigestOfString(s1.getBytes());
								retO.put("signature", signature);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
						return new Returned(false, e.getMessage());
					}
				}
			}
			// Also reached when the token or ticket reply lacks the expected key, so retO may come
			// back without jsapi_ticket and signature; success is whatever Returned() sets by
			// default.
			Returned returned2 = new Returned();
			returned2.setObject(retO);
			return returned2;
		}else{
		    return new Returned(false,"accessToken获取失败");
		}
	}

}
