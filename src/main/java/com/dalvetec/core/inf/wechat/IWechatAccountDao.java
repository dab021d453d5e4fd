package com.dalvetec.core.inf.wechat;

import net.sf.json.JSONObject;

/**
 * expire_seconds is in seconds. For example, a 7-day expiry is 7 × 86400 = 604800.
 */
public interface IWechatAccountDao {
	/**
	 * 功能：生成二维码
	 * @param access_token
	 * @param action_name 状态码1:临时二维码  2:临时字符串型二维码 3:永久二维码 4:永久字符串型二维码
	 * @param sceneId 此处分别代表 1:场景ID　2,3场景值　4:字符串型场景值
	 * @param expire_seconds 过期时间秒 7天=604800秒
	 * @return
	 * @throws Exception
	 * 注意：该接口实际上就是把业务上的事进行了模块化处理，感觉用词比较暧昧
	 */
	JSONObject createTwocode(String access_token,String action_name,int sceneId,int expire_seconds) throws  Exception;

}
