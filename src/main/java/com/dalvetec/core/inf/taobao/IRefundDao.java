package com.dalvetec.core.inf.taobao;

import com.privevel.model.entity.OrderRefund;
import com.privevel.model.entity.TableTypeList;
import com.privevel.model.entity.TaobaoShop;

import java.util.List;

import professor.utils.bean.Returned;

/**
 * Taobao-side fetches return lists of OrderRefund. The ali_ fetches return Returned and take
 * explicit start and end times, both as yyyy-MM-dd HH:mm:ss.
 */
public interface IRefundDao {

	/**
	 * 获取售后单
	 * @param taobaoShop
	 * @param stime
	 * @param etime
	 *            stime为修改时间】设置查询时间段的开始时间,默认当前时间前1天,格式:yyyy-MM-dd HH:mm:ss, <br>
	 *            <br>
	 *            注意：<br>
	 *            1)   当您仅填写开始时间创建时间（start_created）而没有填写结束时间创建时间（end_created）时，其默认的查询时间区间为当前时间的前1天。如当前时间为2015年8月25日15:00:00，则其默认的查询区间为2015年8月24日15:00:00~2015年8月25日15:00:00。<br>
	 *            2)   当您仅填写结束时间创建时间（end_created）而没有填写开始时间创建时间（start_created）时，其默认的查询时间区间为结束时间创建时间的前1天，如结束时间创建时间为2015年8月25日15:00:00，则其默认的查询区间为2015年8月24日15:00:00~2015年8月25日15:00:00。<br>
	 *            3)   由以上说明可知，创建时间可以不填写，而修改时间必须填写。<br>
	 * 
	 * 1.以taobao.refund.get 为准获取到所有的退款单<br>
	 * 2.1过滤得到所有的追加退款单 <br>
	 * 2.2判断当前追加退款单是否有对应处理记汇总至java对象中<br>
	 * 3.将1中的退款单放入java对象<br>
	 * 4.返回汇总后的退款单<br>
	 * 
	 */
	List<OrderRefund> refundsReceiveGet(TaobaoShop taobaoShop, String stime,String etime);
	/**
	 * Same parameters as refundsReceiveGet. stime uses the yyyy-MM-dd HH:mm:ss format
	 * documented there.
	 */
	List<OrderRefund> refundsReceiveGetByTaobaoRefund(TaobaoShop taobaoShop,String stime, String etime);
	
	/**
	 * 获取单个售后退款信息
	 * @param taobaoShop
	 * @param refund_id 售后单号
	 * @return
	 * <b>根据传入的tb_refundId去查询 退款信息 <br>
	 * 1.匹配当前1中的退款信息的parent_oid(外部父子订单编号)是否和2中查出的退款数据tb_refundId相同，如果不相同跳过当前处理<br>
	 * 2.如果没有处理记录（根据parent_oid去查询处理前的原始状态）则将退款信息按照parent_oid值填充到 map<String,OrderRefund>中<br>
	 * <b>如果有处理记录 则跳过
	 */
	OrderRefund refundsGet(TaobaoShop taobaoShop,String refund_id);
	
	
	/**阿里相关的*/
	/**
	 * @param platformShop
	 * @param stime yyyy-MM-dd HH:mm:ss
	 * @param etime yyyy-MM-dd HH:mm:ss
	 * @return
	 */
	Returned ali_RefundsReceiveGet(TableTypeList platformShop,String stime, String etime);
	
	
	/**
	 * Counterpart of refundsGet. refundId names the single refund to fetch.
	 */
	Returned ali_RefundGet(TableTypeList platformShop,String refundId);
}
