/*
 * Passes menu JSON and an access token to the menu dao and wraps its reply; a null reply becomes a
 * failure, while exceptions from the dao reach the caller.
 */
package com.privevel.core.impl.wechat;

import com.privevel.core.inf.wechat.IWechatMenuServer;
import com.dalvetec.core.dao.wechat.WechatMenuDao;
import com.dalvetec.core.inf.wechat.IWechatMenuDao;

import net.sf.json.JSONObject;

import professor.utils.bean.Returned;

public class WechatMenuServer implements IWechatMenuServer {
	IWechatMenuDao wechatMenuDao = new WechatMenuDao();
	
	public Returned wechatMenu_create(String postData, String accessToken)
			throws Exception {
		JSONObject jsonObject = wechatMenuDao.wechatMenu_create(postData, accessToken);
		boolean success = false;
		String msg = "";
		if (jsonObject != null) {
			success = true;
			msg = jsonObject.toString();
		} else {
			success = false;
			msg = "数据获取异常！";
		}
		Returned returned = new Returned(success, msg);
		return returned;
	}

}
