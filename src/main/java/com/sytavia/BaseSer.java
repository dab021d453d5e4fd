/*
 * Gives subclasses a shared Params for passing data and a JSONObject, and builds
 * success-and-message JSON replies.
 */
package com.sytavia;

import com.alibaba.fastjson.JSONObject;

import professor.common.util.Params;
import professor.common.util.Result;

public class BaseSer {
	
	/**
	 * 数据交换对象，上下传递数据
	 */
	protected Params params = new Params();
	
	protected JSONObject msg = new JSONObject();
	
	/**
	 * 返回一个JsonObject结果
	 */
	public JSONObject JsonResp(boolean success, Object msg){
		// The msg parameter shadows the protected msg field, so the caller's value goes under
		// "msg".
		JSONObject member = new JSONObject();
		member.put("success", success);		
		member.put("msg", msg);
		return member;
	}
	
	Result result = null;
	Result result2 = null;
	Result result3 = null;
	Result result4 = null;
	Result result5 = null;
	
}
