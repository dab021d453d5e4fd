/*
 * Maps numeric error codes to Chinese user-facing messages through two separate lookups: an
 * int-keyed static table filled once when the class loads, and a String-keyed table rebuilt on
 * every getMsg call. The two tables do not share keys, so a code must be looked up through the
 * method whose table holds it. An absent code yields null from either lookup.
 */
package com.privevel.consts;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** 
 * 封装错误代码和描述
 */
@SuppressWarnings("serial")
public class ErrConsts implements Serializable  {

	private static final long serialVersionUID = 1L;
	/**
	 * Filled only by the static block below, which runs when the class loads and so before any
	 * call to getStatusInfo can read it.
	 */
	private static final Map<Integer, String> list = new HashMap<>();   
	
	public final static int STATUS_CODE_UNKNOW  = 100; // 连接错误;
	
	
	
	static {
	    list.put(STATUS_CODE_UNKNOW, "连接错误");
	}
			  
	
	 /**
	  * Returns null for every code except 100; for example getStatusInfo(100) gives "连接错误" while
	  * getStatusInfo(101) gives null, even though getMsg knows "101".
	  */
	 public static String getStatusInfo(int code){  
	        return list.get(code);  
	 }


	/**
	 * Keys are exact strings, so "101" matches but "0101" or " 101" return null. The map is a
	 * fresh local on each call, so no caller can alter the table. Codes 109 and 501 carry the same
	 * message text, so the text alone does not tell them apart.
	 */
	public static String getMsg(String code) {
		Map<String, String> errorMap  = new HashMap<>();
		errorMap.put("0", "成功");
		errorMap.put("-1", "系统维护中...请稍等片刻");
		errorMap.put("101", "积分卡不存在");
		errorMap.put("102", "积分卡验证资料不正确");
		errorMap.put("103", "积分卡卡号无效");
		errorMap.put("104", "积分卡已经发完");
		errorMap.put("105", "用户已经存在");
		errorMap.put("106", "该积分卡已经激活");
		errorMap.put("107", "不是虚拟卡");
		errorMap.put("108", "不是实体卡");
		errorMap.put("109", "该卡已绑定");
		errorMap.put("110", "后台服务端链接失败，请稍后再试");
		errorMap.put("111", "操作失败，请联系客服质询");
		errorMap.put("112", "该卡已被绑定");
		errorMap.put("113", "该积分卡积分为零无需绑定，请注册新会员");
		errorMap.put("201", "单据号为空");
		errorMap.put("202", "单据号长度超出系统设定");
		errorMap.put("203", "单据已存在");
		errorMap.put("204", "单据不存在");
		errorMap.put("205", "单据已确认");
		errorMap.put("206", "货号不存在");
		errorMap.put("207", "sql异常");
		errorMap.put("208", "单据无明细");
		errorMap.put("209", "色码不存在");
		errorMap.put("210", "单据明细存在未色码管理的单品");
		errorMap.put("211", "单据色码库存不足");
		errorMap.put("212", "唯品会对应店号不对");
		errorMap.put("301", "积分兑换编号为空");
		errorMap.put("302", "兑换数量小于等于零");
		errorMap.put("303", "可兑换积分余额不足");
		errorMap.put("401", "新增失败");
		errorMap.put("402", "修改失败");
		errorMap.put("403", "获取款台号时失败");
		errorMap.put("404", "订单状态不是已审核");
		errorMap.put("405", "发货快递单号已经存在");
		errorMap.put("406", "发货快递单物流公司错误");
		errorMap.put("407", "发货快递单价格错误");
		errorMap.put("408", "订单已发货不能重复操作");
		errorMap.put("409", "款台号错误");
		errorMap.put("501", "该卡已绑定");
		errorMap.put("502", "积分卡已经注册");
		errorMap.put("503", "积分卡填写资料为空");
		errorMap.put("504", "验证码错误");
		errorMap.put("505", "虚拟卡必须建档");
		errorMap.put("506", "被绑定的实体卡必须有消费记录");
		errorMap.put("601", "还未到发券日期");
		errorMap.put("602", "发券日期已结束");
		errorMap.put("603", "该方案还未审核通过");
		errorMap.put("604", "已经获取该优惠券");
		errorMap.put("605", "没有符合该门店的优惠券");
		errorMap.put("606", "该优惠券已经全部发放");
		errorMap.put("607", "非内部员工，请核查");
		errorMap.put("608", "您的该年该季度该折扣优惠券已领完");
		errorMap.put("609", "优惠券不存在!");
        errorMap.put("610", "优惠券使用截止日期已过!");
        errorMap.put("611", "优惠券已经领完！");
        errorMap.put("612", "折扣类型与优惠券不一致！");
		errorMap.put("666", "不符合新注册卡的要求");
		return errorMap.get(code);
	}
}
