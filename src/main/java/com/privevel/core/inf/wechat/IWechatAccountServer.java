package com.privevel.core.inf.wechat;

import professor.utils.bean.Returned;

public interface IWechatAccountServer {

	/**
	 * Takes an int rather than the String accessToken used by most other wechat interfaces.
	 */
	public Returned wechatAccount_createForeverTwocode(int sceneId);
}
