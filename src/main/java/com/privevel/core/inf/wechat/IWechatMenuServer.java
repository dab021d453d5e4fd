package com.privevel.core.inf.wechat;

import professor.utils.bean.Returned;

/**
 * postData (the menu) is passed as a String, and the call declares Exception.
 */
public interface IWechatMenuServer {

// -----------------------------------------自定义菜单-------------------------------------------- //	
	public Returned wechatMenu_create(String postData, String accessToken)throws Exception;

// ----------------------------------------自定义菜单-------------------------------------------- //	
}
