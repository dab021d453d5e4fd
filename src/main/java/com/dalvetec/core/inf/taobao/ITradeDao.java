package com.dalvetec.core.inf.taobao;

import com.privevel.model.entity.NetSaleOut;
import com.privevel.model.entity.Order;
import com.privevel.model.entity.OrderRefund;
import com.privevel.model.entity.TableTypeList;
import com.privevel.model.entity.TaobaoShop;

import java.util.List;

import professor.utils.bean.Returned;

/**
 * Sold-trade queries by creation time (tradesSold) and by modification time (tradesSoldIncrement)
 * are separate calls. Only the modification-time query has an ali_ variant.
 */
public interface ITradeDao {

	/**
	 * 获得授权用户各个状态订单数量
	 * 
	 * @param taobaoShop
	 * @param tid
	 * @return
	 */
	Order tradeAmount(TaobaoShop taobaoShop, long tid);

	/**
	 * 添加订单备注
	 * 
	 * @param taobaoShop
	 * @param tid
	 * @param memo
	 * @return Order
	 */
	Order tradeMemoUpdate(TaobaoShop taobaoShop, long tid, String memo);

	/**
	 * 查询卖家已卖出的交易数据（根据创建时间）
	 * （taobao.trades.sold.get）
	 * 
	 * @param taobaoShop
	 * @param stime
	 * @param etime yyyy-MM-dd HH:mm:ss
	 * @param type
	 * @return
	 */
	
	List<Order> tradesSold(TaobaoShop taobaoShop, String stime, String etime, String type);

	/**
	 * 查询卖家已卖出的增量交易数据（根据修改时间）
	 * （taobao.trades.sold.increment.get接口
	 * 
	 * @param taobaoShop
	 * @param stime
	 * @param etime
	 * @param type
	 * @return
	 */
	List<Order> tradesSoldIncrement(TaobaoShop taobaoShop, String stime, String etime, String type);

	/**
	 * 按tid 查询交易详情
	 * 
	 * @param taobaoShop
	 * @param tid
	 * @return
	 */
	Order tradeFullinfo(TaobaoShop taobaoShop, String tid);

	/**
	 * 根据退款单号获取售后商品信息
	 * taobao.refund.get 退款单
	 * 
	 * @param taobaoShop
	 * @param refund_id
	 * @return
	 */
	OrderRefund tradeGetRefund(TaobaoShop taobaoShop, String refund_id);

	/**
	 * 改变交易的收货地址
	 * （交易无需物流时，不能调用此接口操作收获相关的数据）
	 * 1.1 交易的订单是否为延时审核状态或审核失败状态
	 * 1.2 买家未付款，可以修改任意联系信息。
	 * 1.3 买家已付款-未发货，可以修改收货人姓名、手机、地址（省、市、区、县、详细地址）信息， 不可以修改收货人电话信息。
	 * 2、全部都不可修改的情况：
	 * 2.1 买家确认收货、交易关闭、货到付款
	 * 2.2 分销商生成的交易单
	 * 
	 * @param order // 更新地址的订单对象
	 * @return
	 */
	String tradeUpdateAddress(TaobaoShop taobaoShop, Order order);

	/** 
	 * 阿里相关接口
	 * */
	/**
	 *已审带修改 调用阿里接口
	 * 查询卖家已卖出的增量交易数据（根据修改时间）
	 * （taobao.trades.sold.increment.get接口
	 * 
	 * @param platformShop
	 * @param stime
	 * @param etime
	 * @return
	 */
	Returned ali_tradesSoldIncrement(TableTypeList platformShop,
			String stime, String etime);
	
	
	/**
	 * 已审 根据一个或多个Tid 获取同时是交易快照相关信息
	 * @param platformShop
	 * @param tid
	 * @return
	 */
	Returned ali_tradeFullinfoGet(TableTypeList platformShop, String tid);
	
	/**
	 * Counterpart of tradeMemoUpdate. The trade id is a String here but a long there.
	 */
	Returned ali_tradeMemoUpdate(TableTypeList platformShop, String tid,String memo);
	
	
	/**
	 * Counterpart of tradeUpdateAddress. The new address comes from a NetSaleOut instead of an
	 * Order.
	 */
	Returned ali_tradeUpdateAddress(TableTypeList platformShop, NetSaleOut netTempSale);
}
