/*
 * Syncs shipment tracking numbers into order shipping records and pushes each shipment to the
 * store it came from. The three sync entry points each gather candidate records and hand them one
 * at a time to upOrderShipping, which chooses a path by the shop's shop_from value, stamps ftime
 * on success and saves the record. The first and third entry points build records from
 * NetOrderLogistic rows; the second retries saved records found by time and the ftime filter.
 * etmsWaybillSend requests a waybill code and sends it with the order, and shippingInfo reads back
 * a saved shipment with its carrier. All DAOs and services are fields fetched from the two manager
 * classes when the object is built.
 */
package com.privevel.core.impl.order;

import com.privevel.core.BaseServer;
import com.privevel.core.inf.order.IOrderServer;
import com.privevel.core.inf.order.IShippingServer;
import com.privevel.core.inf.user.IUserServer;
import com.privevel.model.entity.Logistics;
import com.privevel.model.entity.Order;
import com.privevel.model.entity.OrderGoods;
import com.privevel.model.entity.OrderInfo;
import com.privevel.model.entity.OrderShipping;
import com.privevel.model.entity.TaobaoShop;
import com.privevel.model.entity.WechatUser;
import com.privevel.model.entity.oracle.NetOrderLogistic;
import com.privevel.model.service.IOrderService;
import com.privevel.model.service.ITaobaoService;
import com.privevel.model.service.IWechatService;
import com.privevel.spring.ZDirectServiceManager;
import com.dalvetec.core.inf.taobao.ILogisticDao;
import com.dalvetec.core.inf.taobao.ITradeDao;
import com.dalvetec.spring.ZCacheSyncManager;

import java.util.HashMap;
import java.util.Map;

import professor.common.func.CheckFunc;
import professor.common.util.DTUtil;
import professor.common.util.Params;
import professor.common.util.Result;
import professor.utils.bean.Returned;

public class ShippingServer extends BaseServer implements IShippingServer {

	@Override
	public Returned upOrderShippingByAll(String stime, String etime) {
		Params params = new Params();
		params.setPage(-1);
		String msg = "";
		// The range is passed as the two times joined by a comma.
		params.add("to_char(UPDATETIME, 'yyyy-mm-dd hh24:mi:ss')", 12,
				stime + "," + etime);
		Result result = orderService.netOrderLogistic(params);
		if (result.getListSize() < 1) {
			this.saveJobTaskLog("物流同步", stime, etime, "没有同步到物流");
			return new Returned(false, "没有同步到物流");
		}
		for (Object o : result.getList()) {
			NetOrderLogistic netOrderLogistic = (NetOrderLogistic) o;
			// 物流
			params.add("id", 1, netOrderLogistic.getLOGISTICCORPNO() + "");
			Logistics logistics = orderService.getLogistics(params);

			// 运单
			String logisticsNo = netOrderLogistic.getLOGISTICNO() + "";
			// Strips everything from the last "-1-1-" onward, so "AB123-1-1-7" becomes "AB123";
			// the trimmed number is used both for lookup and for new records.
			if (logisticsNo.lastIndexOf("-1-1-") > -1) {
				netOrderLogistic.setLOGISTICNO(logisticsNo.substring(0,
						logisticsNo.lastIndexOf("-1-1-")));
			}

			params.clear();
			params.add("logisticno", 1, netOrderLogistic.getLOGISTICNO());
			params.add("tid", 1, netOrderLogistic.getTB_ORD_ID());
			OrderShipping orderShipping = orderService.orderShipping_get(params);
			// With no saved record for this tracking number and tid, a new one is built from the
			// row; atime records when it was first seen.
			if (orderShipping == null) {
				orderShipping = new OrderShipping();
				orderShipping.setTid(netOrderLogistic.getTB_ORD_ID());
				orderShipping.setLogisticno(netOrderLogistic.getLOGISTICNO());
				orderShipping.setShipping_id(netOrderLogistic
						.getLOGISTICCORPNO());
				orderShipping.setSho_id(netOrderLogistic.getSHO_ID());
				orderShipping.setShop(netOrderLogistic.getTABLETYPE());
				orderShipping.setUtime(netOrderLogistic.getUPDATETIME());
				orderShipping.setAtime(DTUtil.getTodayString2());

			}
			// The Returned from upOrderShipping is concatenated into msg as text.
			msg += upOrderShipping(orderShipping, logistics);
		}
		this.saveJobTaskLog("物流同步", stime, etime, msg);
		return new Returned(true, msg);
	}

	@Override
	public Returned upOrderShippingByAll2(String stime, String etime) {
		Params params = new Params();
		params.setPage(-1);
		params.add("atime", 12, stime + "," + etime);
		params.add("ftime", 10, "");
		Result result = orderService.orderShipping_list(params);
		if (result.getListSize() < 1) {
			this.saveJobTaskLog("物流同步", stime, etime, "没有同步到物流");
			return new Returned(false, "没有同步到物流");
		}
		String msg = "";
		for (Object o : result.getList()) {
			OrderShipping orderShipping = (OrderShipping) o;
			// 物流
			params.add("id", 1, orderShipping.getShipping_id() + "");
			Logistics logistics = orderService.getLogistics(params);
			msg += upOrderShipping(orderShipping, logistics);
		}
		return new Returned(true, msg);
	}

	@Override
	public Returned upOrderShippingByTid(String tid) {
		Params params = new Params();
		params.setPage(-1);
		String msg = "";
		if (!CheckFunc.isStr(tid)) {
			return new Returned(false, "订单号不能为空");
		}
		params.add("TB_ORD_ID", 1, tid);
		Result result = orderService.netOrderLogistic(params);
		if (result.getListSize() < 1) {
			return new Returned(false, "没有同步到物流");
		}
		for (Object o : result.getList()) {
			NetOrderLogistic netOrderLogistic = (NetOrderLogistic) o;
			// 物流
			params.add("id", 1, netOrderLogistic.getLOGISTICCORPNO() + "");
			Logistics logistics = orderService.getLogistics(params);

			// 运单
			String logisticsNo = netOrderLogistic.getLOGISTICNO() + "";
			if (logisticsNo.lastIndexOf("-1-1-") > -1) {
				netOrderLogistic.setLOGISTICNO(logisticsNo.substring(0,
						logisticsNo.lastIndexOf("-1-1-")));
			}

			params.clear();
			params.add("logisticno", 1, netOrderLogistic.getLOGISTICNO());
			params.add("tid", 1, netOrderLogistic.getTB_ORD_ID());
			OrderShipping orderShipping = orderService.orderShipping_get(params);
			if (orderShipping == null) {
				orderShipping = new OrderShipping();
				orderShipping.setTid(netOrderLogistic.getTB_ORD_ID());
				orderShipping.setLogisticno(netOrderLogistic.getLOGISTICNO());
				orderShipping.setShipping_id(netOrderLogistic
						.getLOGISTICCORPNO());
				orderShipping.setSho_id(netOrderLogistic.getSHO_ID());
				orderShipping.setShop(netOrderLogistic.getTABLETYPE());
				orderShipping.setUtime(netOrderLogistic.getUPDATETIME());
				orderShipping.setAtime(DTUtil.getTodayString2());

			}
			msg += upOrderShipping(orderShipping, logistics);
		}
		return new Returned(true, msg);
	}

	@Override
	public Returned upOrderShipping(OrderShipping orderShipping,
			Logistics logistics) {
		Params params = new Params();
		boolean success = false;
		String msg = "";
		int shop = 0;
		try {
			// Throws NullPointerException if logistics is null; the catch below then stores the
			// message on the record.
			orderShipping.setShipping_name(logistics.getName());

			params.add("shop", 1, orderShipping.getShop());
			TaobaoShop taobaoShop = taobaoService.taobaoShop_get(params);
			
			// A non-blank ftime marks a record already synced, so it returns before shop is set
			// and before any save.
			if (CheckFunc.isStr(orderShipping.getFtime())) {
				this.saveJobProcLog(orderShipping.getTid(), 0,
						orderShipping.getTid() + "重复同步物流");
				return new Returned(success, orderShipping.getTid() + "重复同步物流");
			} 
			shop = taobaoShop.getShop_from();
			if (taobaoShop.getShop_from() == 1) {
				params.clear();
				params.add("order_sn", 1, orderShipping.getTid());
				OrderInfo orderInfo = orderService.getOrder(params);
				if (orderInfo != null) {
					orderShipping.setUser_id(orderInfo.getUser_id());
					orderShipping.setCurcusid(orderInfo.getCurcusid());
					// Only changes the order if it is not already in shipping_status 1, which
					// avoids a redundant edit.
					if (orderInfo.getShipping_status() != 1) {
						orderInfo.setShipping_status(1);// 已发货
						orderInfo.setShipping_time(DTUtil.getNowLongTime());
						orderService.editOrder(orderInfo);
					}
				}
				// The local path counts as success even when no OrderInfo matches the tid.
				orderShipping.setFtime(DTUtil.getTodayString2());
				success = true;
				msg = "成功";
			} else if (taobaoShop.getShop_from() == 2) {
				msg = logisticDao.logisticsOfflineSend(taobaoShop, orderShipping
						.getTid(), orderShipping.getLogisticno(), logistics
						.getTb_code());
				// A result of "true", or an error text containing the B04 code, both count as
				// sent, so a shipment already reported upstream is still stamped with ftime.
				if (null != msg && (msg.equals("true")
						|| msg.indexOf("isv.logistics-offline-service-error:B04") > -1)) {
					orderShipping.setFtime(DTUtil.getTodayString2());
					Order order = tradeDao.tradeFullinfo(taobaoShop,
							orderShipping.getTid());
					String memo = order.getSeller_memo() == null ? "" : order
							.getSeller_memo();
					// The new memo is the old one plus "|", sho_id, the fixed text, shipping name
					// and tracking number. The tid must parse as a long or the catch takes over,
					// after ftime has already been set.
					tradeDao.tradeMemoUpdate(taobaoShop, Long.valueOf(orderShipping
							.getTid()), memo + "|" + orderShipping.getSho_id()
							+ "发" + orderShipping.getShipping_name()
							+ orderShipping.getLogisticno());
					success = true;
					msg = "成功";
				}
			} else if (taobaoShop.getShop_from() == 3) {
				msg = jLogisticDao.orderSopOutstorage(taobaoShop, orderShipping
						.getTid(), orderShipping.getLogisticno(), logistics
						.getLogistics_id());
				// Success here means the returned text contains the fixed phrase; any other text,
				// or null, leaves ftime empty so the second sync method can retry it.
				if (null != msg && msg.indexOf("订单已出库") > -1) {
					orderShipping.setFtime(DTUtil.getTodayString2());
					Order order = jTradeDao.orderGet(taobaoShop,
							orderShipping.getTid());
					String memo = order.getSeller_memo() == null ? "" : order
							.getSeller_memo();
					jTradeDao.orderRemarkUpdate(taobaoShop, orderShipping.getTid(),
							memo + "|" + orderShipping.getSho_id() + "发"
									+ orderShipping.getShipping_name()
									+ orderShipping.getLogisticno());
					success = true;
					msg = "成功";
				}
			}
			// msg holds the remote reply when a call did not succeed, and is empty when shop_from
			// matches none of the three branches.
			orderShipping.setMsg(msg);
		} catch (Exception e) {
			e.printStackTrace();
			orderShipping.setMsg(e.getMessage());
		}
		// Saving after the try means failures are kept with their message for later retries.
		orderService.orderShipping_save(orderShipping);
		
		
		//微信物流通知所需信息
		if(shop==1){
			try{
				
				String orderProductName = "";
				params.add("curcusid", 1, orderShipping.getCurcusid());
				WechatUser wechatUser = wechatSer.getUserWechat(params);
				if(wechatUser!=null){
					Map<String, Object> urlparam = new HashMap<String, Object>();
					urlparam.put("kd", orderShipping.getShipping_name());
					urlparam.put("hm", orderShipping.getShipping_id());
					
					params.add("order_sn", 1, orderShipping.getTid());
					OrderInfo orderinfo = orderService.getOrder(params);
					if(orderinfo!=null){
						params.add("order_id", 1, orderinfo.getId()+"");
						params.setPage(-1);
						Returned returned = orderServer.OrderGoods_list(params);
						if (returned.isSuccess()) {
							Result result = returned.getResult();
							// Only the first order item's goods name is taken.
							if(result.getList().size()!=0){
								OrderGoods orderGoods = (OrderGoods)result.getList().get(0);
								orderProductName = orderGoods.getGoods_name();
							}
							
						}
					}
				}	
				
			}catch(Exception e){	
				e.printStackTrace();
			}
		}
		this.saveJobProcLog(orderShipping.getTid(), 1, orderShipping.getTid()
				+ msg);
		return new Returned(success, orderShipping.getTid() + msg);
	}

	@Override
	public Returned etmsWaybillSend(TaobaoShop taobaoShop, String tid) {
		String rs = "";
		Order order = new Order();
		Params params = new Params();
		if (tid.startsWith("116") && tid.length() == 12) {
			params.add("order_sn", 1, tid);
			OrderInfo orderInfo = orderService.getOrder(params);
			if (orderInfo == null) {
				return new Returned(false, "订单不存在");
			}
			order.setTid(orderInfo.getOrder_sn());
			order.setReceiver_state("");
			order.setReceiver_city("");
			order.setReceiver_district("");
			order.setReceiver_address(orderInfo.getAddress2());
			order.setReceiver_name(orderInfo.getUser_realname2());
			order.setReceiver_phone(orderInfo.getTel2());
			order.setReceiver_mobile(orderInfo.getMobile2());
			order.setReceiver_zip(orderInfo.getZipcode2());
			order.setShop_from(1);
		} else {
			params.add("tid", 1, tid);
			order = orderService.order_get(params);
		}
		if (order == null) {
			return new Returned(false, "订单不存在");
		}
		// For any order not from shop_from 3, the passed shop is replaced by the shop record keyed
		// "JY", so the caller's shop is used only for shop_from 3 orders.
		if (order.getShop_from() != 3) {
			params.add("shop", 1, "JY");
			taobaoShop = taobaoService.taobaoShop_get(params);
		}
		String deliveryId = jLogisticDao.etmsWaybillcode(taobaoShop);
		// The new waybill code is carried to etmsWaybillSend in invoice_name.
		order.setInvoice_name(deliveryId);
		rs = jLogisticDao.etmsWaybillSend(taobaoShop, order);
		// Returns success whatever text the send call gives back.
		return new Returned(true, rs);
	}

	@Override
	public Returned shippingInfo(Order order) {
		Params params = new Params();
		params.add("tid", 1, order.getTid());
		OrderShipping orderShipping = orderService.orderShipping_get(params);
		if (orderShipping != null) {
			params.add("id", 1, orderShipping.getShipping_id() + "");
			Logistics logistics = orderService.getLogistics(params);
			Returned returned = new Returned();
			// The shipment goes in object and the carrier in object2.
			returned.setObject(orderShipping);
			returned.setObject2(logistics);
			return returned;
		}
		return new Returned(false, "暂无物流信息");
	}

	/**
	 * These fields are resolved once per instance at construction, before any method runs.
	 */
	private ITradeDao tradeDao = ZCacheSyncManager.getTTradeDao();

	private com.dalvetec.core.inf.jd.ITradeDao jTradeDao = ZCacheSyncManager
			.getJTradeDao();

	private ILogisticDao logisticDao = ZCacheSyncManager.getTLogisticDao();

	private com.dalvetec.core.inf.jd.ILogisticDao jLogisticDao = ZCacheSyncManager
			.getJLogisticDao();

	private IOrderService orderService = ZDirectServiceManager
			.getOrderService();

	private ITaobaoService taobaoService = ZDirectServiceManager
			.getTaobaoService();

	private IUserServer userServer = ZDirectServiceManager
			.getUserServer();

	private IWechatService wechatSer = ZDirectServiceManager
			.getWechatService();
	
	private IOrderServer orderServer = ZDirectServiceManager
			.getOrderServer();
}
