/*
 * Sends one Qimen gateway call for a shop and converts the reply into a JSON object. The query
 * string carries the method name, a URL-encoded timestamp, the shop's app key and its seller id as
 * customerId. The string is signed together with the request body using the shop secret. The reply
 * XML is turned into JSON; a bare success reply becomes a flag/message pair.
 */
package com.dalvetec.core.dao.taobao;

import com.privevel.model.entity.TableTypeList;
import com.dalvetec.core.inf.taobao.IAliO2oShopDao;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import net.sf.json.JSONObject;

import professor.common.util.DTUtil;
import professor.utils.http.qimen.QimenHttpclient;
import professor.utils.http.qimen.QimenSign;
import professor.utils.xml.XmlConverter;

public class AliO2oShopDao implements IAliO2oShopDao {
	/**
	 * Returns a flag/message pair for a plain success or for any failure, and otherwise the
	 * converted reply as it stands.
	 */
	@Override
	public JSONObject storeHandle(TableTypeList taobaoShop,String iname,String body) {
		String timestamp= "";
		JSONObject jo = new JSONObject();
		try{
			timestamp=URLEncoder.encode(DTUtil.getTodayString2(),"UTF-8");
		}catch(UnsupportedEncodingException e1){
			e1.printStackTrace();
		}
		StringBuilder str = new StringBuilder();
		str.append("http://qimen.api.taobao.com/router/qimen/service?method=").append(iname)
			.append("&timestamp=").append(timestamp)
			.append("&format=xml")
			.append("&app_key=").append(taobaoShop.getAppkey())
			.append("&v=1.0")
			.append("&sign_method=md5")
			.append("&customerId=").append(taobaoShop.getSellerid());
		String Url = str.toString();
		try{
			// The MD5 signature covers the query string before "&sign=" is added, so the sign
			// parameter must be appended only after signing.
			String md5=QimenSign.sign(Url, body, taobaoShop.getSecret());
			String Url1= Url+"&sign="+md5;
			String xmlResponse = QimenHttpclient.send(Url1, body);
			String jsonStr = XmlConverter.xmlStr2Json(xmlResponse);
			// A converted reply equal to the one-element array ["success"] becomes
			// {"flag":"success","message":"success"}; any other string is parsed as a JSON object.
			if(jsonStr.equals("[\"success\"]")){
				jo.put("flag", "success");
				jo.put("message", "success");
			}else{
				jo= JSONObject.fromObject(jsonStr);
			}
		}catch(Exception e){
			// Any failure in signing, sending, converting or parsing ends here, giving flag
			// "failure" and the exception message.
			e.printStackTrace();
			jo.put("flag", "failure");
			jo.put("message", e.getMessage());
		}
		return jo;
	}
}
