/*
 * Forwards news posts and batch material queries, each with an access token, to the media dao. The
 * dao's JSON reply becomes the message text, a null reply becomes a failure message, and
 * exceptions propagate to the caller.
 */
package com.privevel.core.impl.wechat;

import com.privevel.core.inf.wechat.IWechatMideaServer;
import com.dalvetec.core.dao.wechat.WechatMediaDao;
import com.dalvetec.core.inf.wechat.IWechatMediaDao;

import net.sf.json.JSONObject;

import professor.utils.bean.Returned;

public class WechatMideaServer implements IWechatMideaServer {
	private IWechatMediaDao wechatMediaDao= new WechatMediaDao();
	
	public Returned wechatEverMidea_add(String accessToken, String type,
			String mediaFileUrl) throws Exception {
		return null;
	}

	public Returned wechatTempMidea_add(String accessToken, String type,
			String mediaFileUrl) throws Exception {
		return null;
	}

	public Returned wechatEverNews_add(String postData,String accessToken) throws Exception {
		JSONObject jsonObject = wechatMediaDao.wechatEverNews_add(postData, accessToken);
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

	public Returned wechatMaterial_batchGet(String postData, String accessToken)
			throws Exception {
		// postData is passed through unchanged; nothing here inspects or builds it.
		JSONObject jsonObject = wechatMediaDao.wechatMaterial_batchGet(postData, accessToken);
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
