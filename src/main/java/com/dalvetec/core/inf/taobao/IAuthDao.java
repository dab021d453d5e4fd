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
	 * @param code 当前调用的接口的当前卖家昵称，即需要获取到sessionkey的卖家的卖家昵称
	 * @param redirect_uri 临时授权码
	 * 授权接口返回已经授权的appkey，无论appkey数量多少，只返回当前调用授权接口的appkey对应的那个卖家的授权JSONObject数据
	 * @return 当前调用授权接口的appkey对应的那个卖家的授权Returned数据
	 */
	Returned ail_auth_token_get(TableTypeList platformShop, String code, String redirect_uri);

}
