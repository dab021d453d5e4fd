package com.dalvetec.core.inf.taobao;

import com.privevel.model.entity.TableTypeList;
import com.privevel.model.entity.TaobaoShop;

import professor.utils.bean.Returned;

/**
 * Taobao-side methods return a raw String. The ali_ methods wrap their result in Returned, so
 * callers read the two kinds differently.
 */
public interface ILogisticDao {
	/**
	 * 无需物流
	 * 交易订单的虚拟物流发货
	 * @param tid 
	 * 交易id，通过taobao.trades.sold.get查询到的id
	 * @param out_sid 运单号
	 * @param company_code 
	 */
	String logisticsOfflineSend(TaobaoShop taobaoShop, String tid, String out_sid,String company_code);
	/**
	 * 无需物流发货（重新发货）
	 * 交易订单的虚拟物流重新发货
	 * @param tid 交易id
	 * 交易id，通过taobao.trades.sold.get查询到的id
	 */
	String logisticsConsignResend(TaobaoShop taobaoShop, String tid, String out_sid,String company_code);
	
	/**
	 * 阿里 获取支持的物流公司列表
	 */
	Returned ali_logisticsCompaniesGet(TableTypeList platformShop);

	/**
	 * 阿里 查询卖家地址库
	 */
	Returned ali_logisticsAddressSearch(TableTypeList platformShop);

	
	/**
	 * 阿里 无需物流 交易订单的虚拟物流发货
	 */
	Returned ali_logisticsOfflineSend(TableTypeList platformShop,String tid,String outSid,String companyCode,long is_split,String sub_tid);


}
