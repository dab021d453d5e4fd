/*
 * Creates a QR code of type QR_LIMIT_SCENE for a scene id, first getting the access token from its
 * own WechatServer and then calling the account dao with it.
 */
package com.privevel.core.impl.wechat;

import com.privevel.core.inf.wechat.IWechatAccountServer;
import com.privevel.core.inf.wechat.IWechatServer;
import com.dalvetec.core.dao.wechat.WechatAccountDao;
import com.dalvetec.core.inf.wechat.IWechatAccountDao;

import net.sf.json.JSONObject;

import professor.utils.bean.Returned;
import professor.utils.wechat.WechatUtil;

public class WechatAccountServer implements IWechatAccountServer{
	IWechatAccountDao wechatAccountDao = new WechatAccountDao();
	IWechatServer wechatServer = new WechatServer();
	public Returned wechatAccount_createForeverTwocode(int sceneId) {
		boolean success = false;
		String msg = "";
		
		Returned returned = wechatServer.getAccessToken();
		// Any exception, from token parsing or the dao call, becomes a failed Returned whose
		// message carries the exception text.
		try {
			String access_token = WechatUtil.parseAccessToken(returned);
			JSONObject obj  = wechatAccountDao.createTwocode(access_token, "QR_LIMIT_SCENE", sceneId,0);
			msg = obj.toString();
			success = true;
		} catch (Exception e) {
			success = false;
			msg = "获取异常："+e.getMessage();
			e.printStackTrace();
		}
		Returned result = new Returned(success,msg);
		return result;
	}
}
