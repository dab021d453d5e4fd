package com.privevel.core.inf.wechat;

import professor.utils.bean.Returned;

/**
 * Every call takes accessToken and declares Exception. The media adds differ only in permanent
 * versus temporary.
 */
public interface IWechatMideaServer {

// -----------------------------------------多媒体资源-------------------------------------------- //	
	/** 永久新闻自定义接口 */
	public Returned wechatEverNews_add(String postData, String accessToken)throws Exception;
	/** 永久媒体新闻自定义接口 */
	public Returned wechatEverMidea_add(String accessToken, String type,String mediaFileUrl)throws Exception;
	/** 临时媒体新闻自定义接口 */
	public Returned wechatTempMidea_add(String accessToken, String type,String mediaFileUrl)throws Exception;
	/** 素材 自定义接口 */
	public Returned wechatMaterial_batchGet(String postData, String accessToken)throws Exception;
// ----------------------------------------多媒体资源-------------------------------------------- //	
}
