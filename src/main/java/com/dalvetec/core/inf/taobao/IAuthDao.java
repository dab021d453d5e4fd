package com.dalvetec.core.inf.taobao;

import com.privevel.model.entity.TableTypeList;

import professor.utils.bean.Returned;

/**
 * Authorization here is keyed by a TableTypeList, unlike the TaobaoShop-keyed DAOs beside it.
 */
public interface IAuthDao {

	/**
	 * 根据临时授权码获得长期 sessionKey
	 * @param platformShop 当前授权的单linkalltypebean
	 * @param code 临时授权码
	 * @param redirect_uri 授权回调地址
	 * 授权接口返回已经授权的appkey，无论appkey数量多少，只返回当前调用授权接口的appkey对应的那个卖家的授权JSONObject数据
	 * @return 当前调用授权接口的appkey对应的那个卖家的授权Returned数据
	 */
	Returned ail_auth_token_get(TableTypeList platformShop, String code, String redirect_uri);

}
