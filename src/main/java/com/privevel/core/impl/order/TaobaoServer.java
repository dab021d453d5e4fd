/*
 * Pulls orders, refunds and listings from external sales platforms into local order, order-item
 * and goods tables, and passes the results on to the net-order, refund and stock services. The
 * platform is chosen by the shop's shop_from value: 2 uses tradeDao and refundDao, 3 uses the jd
 * DAOs, and 1 uses only local payment and return processing. A trade flows from importTrade, which
 * inserts or merges the order through editOrdersInfo, to importRefund for each item and then to
 * orderServer.importNetOrder. Each batch method reports per-record progress through
 * SingtonTrackMsg, catches failures per record so the batch keeps going, concatenates messages
 * into the Returned, and writes a job log.
 */
package com.privevel.core.impl.order;

import com.jd.open.api.sdk.domain.afsservice.AfsServiceProcessFacade.AfsServiceHistory;
import com.jd.open.api.sdk.response.afsservice.AfsServiceDetail;
import com.jd.open.api.sdk.response.afsservice.AfsServiceMessage;
import com.jd.open.api.sdk.response.afsservice.AfsServiceOut;
import com.privevel.consts.SysConsts;
import com.privevel.core.BaseServer;
import com.privevel.core.inf.order.INetOrderServer;
import com.privevel.core.inf.order.IOrderServer;
import com.privevel.core.inf.order.ITaobaoServer;
import com.privevel.core.inf.stock.IStockServer;
import com.privevel.model.dao.proc.OrderService;
import com.privevel.model.entity.Order;
import com.privevel.model.entity.OrderInfo;
import com.privevel.model.entity.OrderItem;
import com.privevel.model.entity.OrderRefund;
import com.privevel.model.entity.TaobaoShop;
import com.privevel.model.entity.UsersAddress;
import com.privevel.model.entity.alio2o.TGoodsList;
import com.privevel.model.entity.alio2o.VALIO2OSHOPUP;
import com.privevel.model.service.ILogService;
import com.privevel.model.service.IOrderService;
import com.privevel.model.service.IStoreService;
import com.privevel.model.service.ITaobaoService;
import com.privevel.model.service.IUserAddService;
import com.privevel.spring.ZDirectServiceManager;
import com.dalvetec.core.dao.jd.RefundDao;
import com.dalvetec.core.inf.taobao.ICategoryDao;
import com.dalvetec.core.inf.taobao.IItemDao;
import com.dalvetec.core.inf.taobao.IRefundDao;
import com.dalvetec.core.inf.taobao.ITradeDao;
import com.dalvetec.spring.ZCacheSyncManager;
import com.taobao.api.request.ItemAddRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import professor.common.func.CheckFunc;
import professor.common.util.DTUtil;
import professor.common.util.Params;
import professor.common.util.Result;
import professor.utils.bean.Returned;
import professor.utils.comet.SingtonTrackMsg;
import professor.utils.comet.TrackMsg;
import professor.utils.lang.StringUtil;

/**
 * Services come from ZDirectServiceManager at field initialisation, and platform DAOs are assigned
 * in the constructor. Any method may therefore run as soon as an instance exists.
 */
public class TaobaoServer extends BaseServer implements ITaobaoServer {

	private IOrderService orderService = ZDirectServiceManager.getOrderService();

	private IOrderServer orderServer = ZDirectServiceManager.getOrderServer();

	private ITaobaoService taobaoService = ZDirectServiceManager
			.getTaobaoService();

	private IUserAddService userAddService = ZDirectServiceManager
			.getUserAddService();

	/**
	 * Fetches trades for shops with shop_from 2, both full single trades and trades by time
	 * window.
	 */
	private ITradeDao tradeDao;

	/**
	 * Order search by time window for shops with shop_from 3.
	 */
	private com.dalvetec.core.inf.jd.ITradeDao jTradeDao;

	/**
	 * Refund list by receive date, used only for shop_from 2.
	 */
	private IRefundDao refundDao;

	/**
	 * After-sale lookups used by the single-order upJdServiceRefund overload.
	 */
	private com.dalvetec.core.inf.jd.IRefundDao jRefundDao;

	private IStockServer stockServer;

	private INetOrderServer netOrderServer;

	private ILogService logSer;
	/**
	 * Built directly as a new RefundDao in the constructor rather than taken from
	 * ZCacheSyncManager. Used by the batch upJdServiceRefund overload.
	 */
	private com.dalvetec.core.inf.jd.IRefundDao jdRefundDao;

	private IItemDao itemDao;

	private ICategoryDao categoryDao;

	private IStoreService storeService = ZDirectServiceManager
			.getStoreService();

	/**
	 * Merges each non-empty field of newOrder into oldOrder and saves oldOrder. Then, for
	 * STORE_COLLECT omnichannel orders, it calls a store callback chosen by the merged status and
	 * the orderState in the omnichannel string.
	 */
	@SuppressWarnings("rawtypes")
	public Returned editOrdersInfo(Order oldOrder, Order newOrder) {
		// The tid is checked only on newOrder; the row saved is oldOrder, so the caller must pass
		// a matching pair.
		if (!CheckFunc.isStr(newOrder.getTid())) {
			return new Returned(false, "订单号为空");
		}

		if (CheckFunc.isStr(newOrder.getReceiver_address())) {
			oldOrder.setReceiver_address(newOrder.getReceiver_address());
		}
		if (CheckFunc.isStr(newOrder.getReceiver_mobile())) {
			oldOrder.setReceiver_mobile(newOrder.getReceiver_mobile());
		}
		if (CheckFunc.isStr(newOrder.getReceiver_state())) {
			oldOrder.setReceiver_state(newOrder.getReceiver_state());
		}
		if (CheckFunc.isStr(newOrder.getReceiver_name())) {
			oldOrder.setReceiver_name(newOrder.getReceiver_name());
		}
		if (CheckFunc.isStr(newOrder.getReceiver_city())) {
			oldOrder.setReceiver_city(newOrder.getReceiver_city());
		}
		if (CheckFunc.isStr(newOrder.getReceiver_district())) {
			oldOrder.setReceiver_district(newOrder.getReceiver_district());
		}
		if (CheckFunc.isStr(newOrder.getReceiver_phone())) {
			oldOrder.setReceiver_phone(newOrder.getReceiver_phone());
		}
		if (CheckFunc.isStr(newOrder.getReceiver_zip())) {
			oldOrder.setReceiver_zip(newOrder.getReceiver_zip());
		}
		if (CheckFunc.isStr(newOrder.getSeller_memo())) {
			oldOrder.setSeller_memo(newOrder.getSeller_memo());
		}
		// A flag of 0 is read as "not supplied", so this method can never reset a seller flag back
		// to 0.
		if (newOrder.getSeller_flag() != 0) {
			oldOrder.setSeller_flag(newOrder.getSeller_flag());
		}
		if (CheckFunc.isStr(newOrder.getModified())) {
			oldOrder.setModified(newOrder.getModified());
		}
		if (CheckFunc.isStr(newOrder.getStatus())) {
			oldOrder.setStatus(newOrder.getStatus());
		}
		if (CheckFunc.isStr(newOrder.getOmnichannel_param())) {
			oldOrder.setOmnichannel_param(newOrder.getOmnichannel_param());
		}

		// The save happens before any status side effect, so the merged order stays persisted even
		// if the later steps fail and false is returned.
		orderService.order_edit(oldOrder);

		// Status is read from oldOrder after the merge, so a status sent in newOrder decides the
		// branch.
		if (oldOrder.getStatus().equals(
				SysConsts.ORDER_STAT.WAIT_SELLER_SEND_GOODS.name())) {
			try {
				// Only this branch catches exceptions; failures in the later branches propagate to
				// the caller.
				netOrderServer.updateNetorder(oldOrder);
				if (CheckFunc.isStr(newOrder.getOmnichannel_param())) {
					Map map = StringUtil.strToMap(newOrder
							.getOmnichannel_param());

					// Only STORE_COLLECT orders trigger store callbacks. An X_SHOP_DENY state
					// calls taobaoStoresDenyOrder, and X_ALLOCATION_NOTIFIED deliberately does
					// nothing.
					if ("STORE_COLLECT".equals(map.get("orderType"))) {
						String orderCode = map.get("orderCode") + "";
						String targetName = map.get("targetName") + "";
						String targetCode = map.get("targetCode") + "";
						String orderState = map.get("orderState") + "";
						if (orderState.equals("X_ALLOCATION_NOTIFIED")) {
							// nothing to do for allocation notices
						} else if (orderState.equals("X_SHOP_DENY")) {
							String result = orderService
									.taobaoStoresDenyOrder(newOrder);
							if (CheckFunc.isStr(result)) {
								// A result of "0" is logged as written back and any other
								// non-empty result is logged as the reason. An empty result is
								// ignored.
								if (result.equals("0")) {
									System.out.println("门店拒单：已回写熊猫");
								} else {
									System.out.println("门店拒单：" + result);
								}
							}
						}
					}

				}
			} catch (Exception e) {
				e.printStackTrace();
				SingtonTrackMsg.INSTANCE.setTrackMsg(new TrackMsg(true, true, e
						.getMessage()));

				return new Returned(false, e.getMessage());

			}
		} else if (oldOrder.getStatus().equals(
				SysConsts.ORDER_STAT.WAIT_BUYER_CONFIRM_GOODS.name())) {

			// A store order awaiting buyer confirmation with state X_COMMODITY_CONFIRM is
			// confirmed through taobaoStoresComfirmOrder.
			if (CheckFunc.isStr(newOrder.getOmnichannel_param())) {
				Map map = StringUtil.strToMap(newOrder.getOmnichannel_param());

				map.get("orderType");
				if ("STORE_COLLECT".equals(map.get("orderType"))) {
					String orderCode = map.get("orderCode") + "";
					String targetName = map.get("targetName") + "";
					String targetCode = map.get("targetCode") + "";
					String orderState = map.get("orderState") + "";
					if (orderState.equals("X_COMMODITY_CONFIRM")) {
						String result = orderService
								.taobaoStoresComfirmOrder(newOrder);
						if (CheckFunc.isStr(result)) {
							if (result.equals("0")) {
								System.out.println("门店接单：已回写熊猫");
							} else {
								System.out.println("门店接单：" + result);
							}
						}
					}
				}
			}
		} else if (oldOrder.getStatus().equals(
				SysConsts.ORDER_STAT.TRADE_FINISHED.name())) {
			// A finished store order with state X_STORE_COLLECT_CONSUMED is reported as redeemed
			// through taobaoStoresScanCode.
			if (CheckFunc.isStr(newOrder.getOmnichannel_param())) {
				Map map = StringUtil.strToMap(newOrder.getOmnichannel_param());

				map.get("orderType");
				if ("STORE_COLLECT".equals(map.get("orderType"))) {
					String orderCode = map.get("orderCode") + "";
					String targetName = map.get("targetName") + "";
					String targetCode = map.get("targetCode") + "";
					String orderState = map.get("orderState") + "";
					if (orderState.equals("X_STORE_COLLECT_CONSUMED")) {
						String result = orderService
								.taobaoStoresScanCode(newOrder);
						if (CheckFunc.isStr(result)) {
							if (result.equals("0")) {
								System.out.println("门店核销：已回写熊猫");
							} else {
								System.out.println("门店核销：" + result);
							}
						}
					}
				}
			}
		}
		return new Returned(true, "修改成功");

	}

	/**
	 * 导入淘宝交易信息，写入到相关表
	 * 
	 */
	@SuppressWarnings("rawtypes")
	public Returned importTrade(TaobaoShop taobaoShop, Order order) {

		// 如果交易信息从平台取出来只是基础信息进行处理
		if (taobaoShop.getShop_from() == 2) {
			// For shop_from 2 the passed order is only a stub, so it is replaced by the full trade
			// fetched by tid.
			order = tradeDao.tradeFullinfo(taobaoShop, order.getTid());

		}

		// A seller memo of exactly "N" after trimming forces flag 3. Flag-3 orders are logged and
		// rejected before anything is written.
		if (order.getSeller_memo() != null
				&& order.getSeller_memo().trim().equals("N")) {
			order.setSeller_flag(3);
		}

		if (order.getSeller_flag() == 3) {
			this.saveJobProcLog(order.getTid(), 1, order.getTid() + "是刷单不同步订单");

			return new Returned(false, order.getTid() + "是刷单不同步订单");
		}
		Params params = new Params();
		String rs = "";
		int num = 0;

		params.add("tid", 1, order.getTid());
		// The lookup by tid decides between inserting a new order and merging into the stored one.
		Order orderMy = orderService.order_get(params);
		if (orderMy == null) {
			order.setShop(taobaoShop.getShop());
			order.setShop_from(taobaoShop.getShop_from());
			order.setPay_type(8);
			// Items are inserted before the order row, and their quantities are summed; for
			// example, items with num 2 and 3 give an order num of 5.
			for (OrderItem orderItem : order.getOrderItem()) {
				num += orderItem.getNum();
				orderService.orderItem_add(order, orderItem);
			}
			orderServer.sendGoodsGift(order);

			// These conditions join the tid already in params, and a matching stored address
			// supplies user_id and curcusid.
			params.add("consignee", 1, order.getReceiver_name());
			params.add("address", 1, order.getReceiver_address());
			params.add("mobile", 1, order.getReceiver_mobile());

			UsersAddress usersAddress = userAddService.getUserAddress(params);
			if (usersAddress != null) {
				order.setUser_id(usersAddress.getUser_id());
				order.setCurcusid(usersAddress.getCurcusid());
			}
			order.setNum(num);
			order.setIspick(0);

			// STORE_COLLECT orders become pickup orders (ispick 1) with storeid set to targetCode
			// and whcode taken from the store mapping when one exists. Orders with no orderType
			// keep the ispick 0 set above.
			if (CheckFunc.isStr(order.getOmnichannel_param())) {
				Map map = StringUtil
						.strToMap(order.getOmnichannel_param());
				if (map.containsKey("orderType")) {
					if (map.get("orderType").equals("STORE_COLLECT")) {
						order.setStoreid(map.get("targetCode") + "");
						order.setIspick(1);

						params
								.add("storeid", 1, (map.get("targetCode") + ""));
						VALIO2OSHOPUP valio2oshopup = storeService
								.valio2oshopup_get(params);
						if (valio2oshopup != null) {
							System.out
									.println("valio2oshopup.getStorecode():"
											+ valio2oshopup.getStorecode());
							order.setWhcode(valio2oshopup.getStorecode());
						} else {
							System.out.println("valio2oshopup为空");
						}

					} else {
						order.setIspick(0);
					}
				}
			}

			orderService.order_add(order);

			// 获取刚插入到order表的订单数据
			params = new Params();
			params.add("tid", 1, order.getTid());
			orderMy = orderService.order_get(params);
		} else {
			// The Returned of the merge is ignored, so a failed merge still goes on to refund and
			// net-order import.
			editOrdersInfo(orderMy, order);
		}

		// Refunds use the incoming items, which carry refund ids, against the stored order. Each
		// Returned is concatenated through its string form.
		for (OrderItem orderItem : order.getOrderItem()) {
			rs += "。" + importRefund(orderMy, orderItem);
		}

		// The net-order import message is prepended to the refund messages.
		rs = orderServer.importNetOrder(orderMy)
				+ rs;
		SingtonTrackMsg.INSTANCE.setTrackMsg(new TrackMsg(false, taobaoShop
				.getName()
				+ "---" + orderMy.getTid() + "同步成功"));
		return new Returned(true, rs);
	}

	/**
	 * 通过时间段同步订单
	 * 
	 */
	@SuppressWarnings( { "rawtypes", "unused" })
	public Returned tradesSoldIncrement(TaobaoShop taobaoShop, int type,
			String stime, String etime) {
		List orderlist = new ArrayList();
		String rs = "";
		// type 1 selects tradesSold, and any other value selects the incremental query. Shops with
		// shop_from other than 2 or 3 leave the list empty.
		if (taobaoShop.getShop_from() == 2) {
			if (type == 1) {
				orderlist = tradeDao.tradesSold(taobaoShop, stime, etime,
						"fixed");
			} else {
				orderlist = tradeDao.tradesSoldIncrement(taobaoShop, stime,
						etime, "fixed");
			}
		} else if (taobaoShop.getShop_from() == 3) {
			orderlist = jTradeDao.orderSearch(taobaoShop, stime, etime);
		}

		if (orderlist != null && orderlist.size() >= 1) {

			for (int i = 0; i < orderlist.size(); i++) {
				try {
					Order order = (Order) orderlist.get(i);
					// Only orders whose status code is above 1 are imported; others are skipped
					// silently. A failure on one order is caught so the rest still run.
					if (SysConsts.ORDER_STAT.orderCode(order.getStatus()) > 1) {

						SingtonTrackMsg.INSTANCE.setTrackMsg(new TrackMsg(
								orderlist, i, "同步" + taobaoShop.getName()
										+ "付款订单", "orderlist"));

						rs += this.importTrade(taobaoShop, order);
					}
				} catch (Exception e) {
					e.printStackTrace();
					rs += e.getMessage();
					SingtonTrackMsg.INSTANCE.setTrackMsg(new TrackMsg(true,
							false, e.getMessage()));
				}

			}
			this.saveJobTaskLog(taobaoShop.getShop() + "订单付款同步" + type, stime,
					etime, rs);
			return new Returned(true, rs);

		} else {
			// This branch is reached only when nothing was fetched. For shop_from 1 it pays each
			// matching local OrderInfo in the pay_time window and updates return orders, yet the
			// method still returns false with the "no orders" message.
			if (taobaoShop.getShop_from() == 1) {
				Params params = new Params();
				params.setPage(-1);
				params.add("pay_status", 3, "0");
				params.add("pay_time", 4, DTUtil.fmtStrTime(stime,
						"yyyy-MM-dd HH:mm:ss")
						+ "");
				params.add("pay_time", 6, DTUtil.fmtStrTime(etime,
						"yyyy-MM-dd HH:mm:ss")
						+ "");
				Result result = ZDirectServiceManager.getOrderService()
						.orderInfolist(params);

				for (Object object : result.getList()) {

					OrderInfo orderInfo = (OrderInfo) object;

					try {
						// A fresh OrderService is created per record instead of using the
						// orderService field.
						OrderService orderService = new OrderService();

						Map<String, Object> payResult = orderService.orderPay(orderInfo);

						System.out.println(payResult);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				try {
					netOrderServer.update_return_order(stime, etime);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			;
			this.saveJobTaskLog(taobaoShop.getShop() + "订单付款同步" + type, stime,
					etime, "没有同步到" + taobaoShop.getName() + "付款订单");
			return new Returned(false, "没有同步到" + taobaoShop.getName()
					+ "付款订单");
		}
	}

	/**
	 * 根据退货日期同步订单
	 * 
	 */
	@SuppressWarnings( { "rawtypes", "unused" })
	public Returned refundsReceiveGet(TaobaoShop taobaoShop, String stime,
			String etime) {
		Params params = new Params();
		String rs = "";
		List list = new ArrayList();
		// Only shop_from 2 fetches refunds; any other shop falls through to the "no refunds"
		// return.
		if (taobaoShop.getShop_from() == 2) {
			list = refundDao.refundsReceiveGet(taobaoShop, stime, etime);
		}

		if (list != null && list.size() >= 1) {
			Iterator it = list.iterator();
			int i = 0;
			while (it.hasNext()) {

				OrderRefund orderRefund = (OrderRefund) it.next();
				SingtonTrackMsg.INSTANCE.setTrackMsg(new TrackMsg(list, i,
						"同步" + taobaoShop.getName() + "退款订单", "refundlist"));

				try {
					params = new Params();
					params.add("oid", 1, orderRefund.getOid());
					OrderItem orderItem = orderService.orderItem_get(params);

					// When the refunded item is not stored locally, the whole trade is imported
					// first and the item is queried again.
					if (orderItem == null) {

						Order order = tradeDao.tradeFullinfo(taobaoShop,
								orderRefund.getTid());
						this.importTrade(taobaoShop, order);

						params.add("oid", 1, orderRefund.getOid());
						orderItem = orderService.orderItem_get(params);
					}

					// Conditions accumulate on the same Params, so the order lookup carries both
					// oid and tid.
					params.add("tid", 1, orderItem.getTid());
					Order order = orderService.order_get(params);

					rs += this.importRefund(order, orderItem);
				} catch (Exception e) {
					e.printStackTrace();
					SingtonTrackMsg.INSTANCE.setTrackMsg(new TrackMsg(true,
							false, e.getMessage()));
					rs += e.getMessage();

				}
				// The progress index advances after every refund, including failed ones.
				i++;
			}
			this.saveJobTaskLog(taobaoShop.getShop() + "订单退款同步", stime, etime, rs);
			return new Returned(true, rs);

		}

		this.saveJobTaskLog(taobaoShop.getShop() + "订单退款同步", stime, etime, "没有同步到"
				+ taobaoShop.getName() + "退款订单");
		return new Returned(false, "没有同步到" + taobaoShop.getName() + "退款订单");
	}

	/**
	 * 导入退货
	 * 
	 */
	@SuppressWarnings( { "rawtypes", "unused" })
	public Returned importRefund(Order order, OrderItem orderItem) {

		// A stored in_erp_time marks the item as already pushed, so a repeat call returns false
		// with no side effects. The check reads the passed item.
		if (CheckFunc.isStr(orderItem.getIn_erp_time())) {
			this.saveJobProcLog(orderItem.getTid(), 1, "退货"
					+ orderItem.getRefund_id() + "重复同步");
			return new Returned(false, "退货" + orderItem.getRefund_id() + "重复同步");
		}
		String rs = "";
		Params params = new Params();
		OrderItem orderItemMy = null;
		// For shop_from 2 the incoming item must carry a refund id, which is copied with its
		// refund status onto the stored item. Missing data returns true and does nothing.
		if (order.getShop_from() == 2) {
			if (!CheckFunc.isStr(orderItem.getRefund_id()))
				return new Returned(true);
			params.add("oid", 1, orderItem.getOid());
			orderItemMy = orderService.orderItem_get(params);
			if (orderItemMy == null)
				return new Returned(true);
			;
			orderItemMy.setRefund_id(orderItem.getRefund_id());
			orderItemMy.setRefund_status(orderItem.getRefund_status());
		} else if (order.getShop_from() == 3) {

			// For shop_from 3, a closed or locked item without a refund id gets its oid as refund
			// id, the order's status and a SUCCESS refund status, so it can be pushed as a refund.
			if (!CheckFunc.isStr(orderItem.getRefund_id())
					&& (orderItem.getStatus().equals(
							SysConsts.ORDER_STAT.TRADE_CLOSED_BY_TAOBAO.name()) || orderItem
							.getStatus().equals(SysConsts.ORDER_STAT.LOCKED.name()))) {
				orderItem.setRefund_id(orderItem.getOid());
				orderItem.setStatus(order.getStatus());
				orderItem.setRefund_status(SysConsts.ORDER_STAT.SUCCESS.name());
			}

			params.add("oid", 1, orderItem.getOid());
			orderItemMy = orderService.orderItem_get(params);
			if (orderItemMy == null)
				return new Returned(true);

			if (CheckFunc.isStr(orderItem.getRefund_id())) {
				orderItemMy.setRefund_id(orderItem.getRefund_id());
			}

			// A stored item that still has no refund id is treated as nothing to refund.
			if (!CheckFunc.isStr(orderItemMy.getRefund_id()))
				return new Returned(true);
		}
		// Other shop_from values never set orderItemMy and return true here without any action.
		if (orderItemMy == null)
			return new Returned(true);

		try {
			// The steps run in this order: push the refund, stamp in_erp_time and save, then
			// adjust stock. If the push throws, the item is not stamped and can be retried.
			netOrderServer.xmO2oRefund(order, orderItemMy);
			orderItemMy.setIn_erp_time(DTUtil.getTodayString2());
			orderService.orderItem_edit(orderItemMy);
			// Stock moves by the negated item quantity; for example, num 2 gives -2 for that outer
			// SKU id.
			rs += "。"
					+ stockServer.updateStockBySyncOrder(orderItemMy
							.getOuter_sku_id(), -orderItemMy.getNum());

			this.saveJobProcLog(orderItemMy.getTid(), 1, "退货"
					+ orderItemMy.getRefund_id() + "成功" + rs);

			return new Returned(true, "退货" + orderItemMy.getRefund_id() + "成功"
					+ rs);
		} catch (Exception e) {

			// Errors whose message contains "203==>" still stamp in_erp_time, so those items are
			// not retried on later runs.
			if (e.getMessage() != null && e.getMessage().indexOf("203==>") != -1) {
				orderItemMy.setIn_erp_time(DTUtil.getTodayString2());
				orderService.orderItem_edit(orderItemMy);
			}
			SingtonTrackMsg.INSTANCE.setTrackMsg(new TrackMsg(true, true,
					(orderItemMy.getRefund_id() + "错误" + e.getMessage())));
			this.saveJobProcLog(orderItemMy.getTid(), 0, "退货"
					+ orderItemMy.getRefund_id() + "错误" + e.getMessage());

			return new Returned(false, "退货" + orderItemMy.getRefund_id() + "错误"
					+ e.getMessage());
		}

	}

	/**
	 * 同步京东售后服务单退货
	 *
	 * @param taobaoShop 店
	 * @param tid        订单号
	 */
	public Returned upJdServiceRefund(TaobaoShop taobaoShop, String tid, int serviceId, String customerPin, String type, String stime, String etime) {
		// Lists after-sale service tasks matching the given filters; each task is then looked up
		// for its expected handling and its line details.
		List<AfsServiceMessage> list = jdRefundDao.afsserviceAlltask(taobaoShop, serviceId, customerPin, tid, type, stime, etime);
		if (list != null && list.size() != 0) {
			String msg = "";
			Params params = new Params();
			int i = 0;
			for (AfsServiceMessage asm : list) {
				SingtonTrackMsg.INSTANCE.setTrackMsg(new TrackMsg(list, i,
						"同步" + taobaoShop.getName() + "售后退款订单", "jdrefundlist"));
				AfsServiceOut aso = jdRefundDao.jdServiceinfo(taobaoShop,
						asm.getAfsServiceId());
				// Expectation 20 is always skipped, and expectation 30 is skipped only when a
				// serviceId was given. For example, with serviceId 0 and expectation 30 the task
				// is processed; with serviceId 5 it is skipped.
				if (aso.getCustomerExpect() != 20 && (serviceId == 0 || aso.getCustomerExpect() != 30)) {
					params = new Params();
					params.add("tid", 1, asm.getOrderId() + "");
					Order order = orderService.order_get(params);
					List<AfsServiceDetail> afsServiceDetails = jdRefundDao.jdServicedetail(taobaoShop, asm.getAfsServiceId());
					for (AfsServiceDetail asd : afsServiceDetails) {
						// Each detail is matched to a stored item by order tid and num_iid equal
						// to the ware id, with conditions added to the same Params on each pass.
						params.add("tid", 1, asm.getOrderId() + "");
						params.add("num_iid", 1, asd.getWareId() + "");
						OrderItem orderItem = orderService.orderItem_get(params);
						if (orderItem == null) {
							msg += asd.getWareId() + "本地数据未查询到\n";
						} else {
							Returned returned = importRefund(order, orderItem);
							// Only failures add to msg. The method returns true even when msg
							// lists failures, and "同步成功" only when msg is empty.
							if (!returned.isSuccess()) {
								msg += returned.getMsg() + "\n";
							}
						}
					}
				} else {
					msg += aso.getAfsServiceId() + ":不能做退货处理 \n";
				}
				i++;
			}
			if (CheckFunc.isStr(msg)) {
				return new Returned(true, msg);
			} else {
				return new Returned(true, "同步成功");
			}
		} else {
			return new Returned(true, "未下载到服务订单\n");
		}
	}

	/**
	 * 京东平台退货订单
	 *
	 * @param order 订单
	 */
	public Returned upJdServiceRefund(Order order) {
		// Only shop_from 3 orders are handled. The shop record is then loaded by the order's shop
		// code to call the platform.
		if (order.getShop_from() != 3) {
			this.saveJobProcLog(order.getTid(), 1, "不处理非京东平台订单");
			return new Returned(false, "不处理非京东平台订单");
		}
		Params params = new Params();
		params.add("shop", 1, order.getShop());
		TaobaoShop taobaoShop = taobaoService.taobaoShop_get(params);
		if (taobaoShop == null) {
			return new Returned(false, "店号不存在或者,不能为空");
		}

		AfsServiceHistory ash = jRefundDao.jdAfsservice(order, taobaoShop);

		if (ash == null) {
			this.saveJobProcLog(order.getTid(), 1, order.getTid()
					+ "未拉取到服务号或改订单未申请退款");
			return new Returned(false, order.getTid() + "未拉取到服务号或改订单未申请退款");
		}

		List<AfsServiceDetail> ashList = jRefundDao.jdServicedetail(taobaoShop,
				ash.getAfsServiceId());
		if (ashList == null || ashList.size() == 0) {
			this.saveJobProcLog(order.getTid(), 1, order.getTid()
					+ "未拉取到退货明细商品");
			return new Returned(false, order.getTid() + "未拉取到退货明细商品");
		}
		String msg = "";

		// The order is set to LOCKED and saved before its items are processed, so importRefund
		// sees the locked status for any item it marks as refunded.
		order.setStatus(SysConsts.ORDER_STAT.LOCKED.name());
		order.setModified(DTUtil.fmtLongTime(DTUtil.getNowIntTime(),
				"yyyy-MM-dd HH:mm:ss"));
		orderService.order_edit(order);

		for (AfsServiceDetail asd : ashList) {
			params = new Params();
			params.add("tid", 1, order.getTid());
			params.add("num_iid", 1, asd.getWareId() + "");
			OrderItem orderItem = orderService.orderItem_get(params);
			if (orderItem == null) {
				msg += order.getTid() + "下未找到该订单明细";
			} else {
				// Every item result, success or not, is concatenated into the message that is
				// logged and returned with true.
				msg += importRefund(order, orderItem);
			}

		}

		this.saveJobProcLog(order.getTid(), 1, msg);
		return new Returned(true, msg);
	}

	/**
	 * 订单信息修复
	 * 
	 */
	@SuppressWarnings("rawtypes")
	public Returned orderRepair(String stime, String etime) {
		Params params = new Params();
		params.setPage(-1);
		// Filters on in_erp_time and on add_time between stime and etime, passed as one
		// comma-joined string, and pages are disabled with -1.
		params.add("in_erp_time", 10, "");
		params.add("add_time", 12, stime + "," + etime);

		Result result = orderService.order_list(params);
		List orderlist = result.getList();
		String rs = "";
		if (orderlist != null && orderlist.size() >= 1) {

			for (int i = 0; i < orderlist.size(); i++) {
				try {
					Order order = (Order) orderlist.get(i);
					// Each order above status code 1 is pushed again through importNetOrder. A
					// failure on one order is caught and appended so the rest still run.
					if (SysConsts.ORDER_STAT.orderCode(order.getStatus()) > 1) {
						SingtonTrackMsg.INSTANCE.setTrackMsg(new TrackMsg(
								orderlist, i, "修复同步付款订单", "orderlist"));

						rs += orderServer.importNetOrder(order);
					}
				} catch (Exception e) {
					e.printStackTrace();
					rs += e.getMessage();
					SingtonTrackMsg.INSTANCE.setTrackMsg(new TrackMsg(true,
							false, e.getMessage()));
				}

			}
			this.saveJobTaskLog("修复订单付款同步", stime, etime, rs);
			return new Returned(true, rs);

		} else {
			this.saveJobTaskLog("修复订单付款同步", stime, etime, "没有同步到付款订单");
		}

		// This return is reached only when the query found no orders.
		return new Returned(false, "修复订单付款同步，没有同步到付款订单");
	}

	/**
	 * 同步在售宝贝
	 * 
	 * @param taobaoShop
	 * 
	 */
	public Returned itemsOnsaleSync(TaobaoShop taobaoShop) {
		boolean isSuccess = false;
		String msg = "";
		JSONArray j;
		try {
			if (taobaoShop != null) {
				j = itemDao.itemsOnsale(taobaoShop);
				// i starts at 1 and counts items whose SKU list was fetched, so the printed value
				// is that count plus one.
				int i = 1;
				if (j != null) {
					System.out.println("j.size()" + j.size());
					for (Object object : j) {
						JSONObject jo = (JSONObject) object;
						JSONArray jj = itemDao.itemSkusGet(taobaoShop, jo.get("num_iid") + "");
						if (jj != null) {
							i++;
							// Each SKU becomes one goods row: goo_id is the item's outer_id,
							// barcode is the SKU's outer_id, and the shop code is the table type.
							for (Object object2 : jj) {
								JSONObject jo2 = (JSONObject) object2;
								TGoodsList tGoodsList = new TGoodsList();
								tGoodsList.setGoo_id(jo.getString("outer_id"));
								tGoodsList.setBarcode(jo2.getString("outer_id"));
								tGoodsList.setItemId(jo.getString("num_iid"));
								tGoodsList.setSku_id(jo2.getString("sku_id"));
								tGoodsList.setTableType(taobaoShop.getShop());
								tGoodsList.setIsvalid(1);
								taobaoService.P_T_GOODSLIST(tGoodsList);
							}
							// 没有sku_id 的时候
							if (jj.size() == 0 && jo != null) {
								TGoodsList tGoodsList = new TGoodsList();
								if (jo.getString("outer_id").length() == 8) {
									tGoodsList.setGoo_id(jo
											.getString("outer_id")
											.substring(0, 6));
								} else {
									tGoodsList
											.setGoo_id(jo.getString("outer_id"));
								}
								tGoodsList.setBarcode(jo.getString("outer_id"));
								tGoodsList.setItemId(jo.getString("num_iid"));
								tGoodsList.setSku_id("");
								tGoodsList.setTableType(taobaoShop.getShop());
								tGoodsList.setIsvalid(1);
								taobaoService.P_T_GOODSLIST(tGoodsList);
							}
						}
					}
					System.out.println("i.size()" + i);
					isSuccess = true;
					msg = "执行完成";
				} else {
					isSuccess = false;
					msg = "数据获取失败";
				}
			} else {
				isSuccess = false;
				msg = "必须有店信息";
			}
		} catch (Exception e) {
			isSuccess = false;
			msg = e.getMessage();
			e.printStackTrace();
		}
		Returned returned = new Returned(isSuccess, msg);
		return returned;
	}

	/**
	 * Sends an ItemAddRequest for shop "T" with empty title, description and location, category 0,
	 * quantity 1 and fixed type. It returns null whatever the outcome.
	 */
	public Returned itemAddSyncToTaobao() {
		Params params = new Params();
		params.add("shop", 1, "T");
		TaobaoShop taobaoShop = taobaoService.taobaoShop_get(params);
		ItemAddRequest itemAddRequest = new ItemAddRequest();
		itemAddRequest.setTitle("");
		itemAddRequest.setDesc("");
		itemAddRequest.setLocationCity("");
		itemAddRequest.setLocationState("");
		itemAddRequest.setCid(0L);
		itemAddRequest.setStuffStatus("new");
		itemAddRequest.setType("fixed");
		itemAddRequest.setNum(1L);
		itemDao.itemsAdd(taobaoShop, itemAddRequest);
		return null;
	}

	/**
	 * 同步商品类目
	 * 
	 */
	@SuppressWarnings("unchecked")
	public Returned itemcatsSyncToPanda() {
		boolean isSuccess = true;
		String msg = "";

		Params params = new Params();
		params.add("shop", 1, "T");
		TaobaoShop taobaoShop = taobaoService.taobaoShop_get(params);
		Map<String, Object> seller_authorize_info = categoryDao.itemcats_authorize_get(taobaoShop);

		// The result is false only when the response has an error_response; its sub_msg, if
		// present, becomes the message.
		if (seller_authorize_info.containsKey("error_response")) {
			isSuccess = false;
			JSONObject error_response = (JSONObject) seller_authorize_info
					.get("error_response");
			if (error_response != null && error_response.containsKey("sub_msg")) {
				msg = error_response.getString("sub_msg");
			}
		}

		if (seller_authorize_info.containsKey("item_cats")) {
			JSONArray itemArray1 = (JSONArray) seller_authorize_info
					.get("item_cats");
			for (Object object : itemArray1) {
				JSONObject jo = JSONObject.fromObject(object);
				if (jo != null) {
					long cid = jo.getLong("cid");
					String name = jo.getString("name");
					String status = jo.getString("status");
					int sort_order = jo.getInt("sort_order");
					long parent_cid = jo.getLong("parent_cid");
					boolean is_parent = jo.getBoolean("is_parent");
					System.out.println("cid:" + cid + " name:" + name
							+ " status:" + status + " sort_order:" + sort_order
							+ " parent_cid:" + parent_cid + " is_parent:"
							+ is_parent);

					JSONArray itemArray = categoryDao.getCategoryItemCats(
							taobaoShop, "", cid);
					if (itemArray != null) {
						for (Object object2 : itemArray) {
							JSONObject jo2 = JSONObject.fromObject(object2);
							if (jo2 != null) {
								long cid1 = jo2.getLong("cid");
								String name1 = jo2.getString("name");
								String status1 = jo2.getString("status");
								int sort_order1 = jo2.getInt("sort_order");
								long parent_cid1 = jo2.getLong("parent_cid");
								boolean is_parent1 = jo2.getBoolean("is_parent");
								System.out.println("cid1:" + cid1 + " name1:"
										+ name1 + " status1:" + status1
										+ " sort_order1:" + sort_order1
										+ " parent_cid1:" + parent_cid1
										+ " is_parent1:" + is_parent1);
							}
						}
					}
				}
			}

		}

		if (seller_authorize_info.containsKey("brands")) {
			JSONArray itemArray2 = (JSONArray) seller_authorize_info
					.get("brands");
			for (Object object : itemArray2) {
				JSONObject jo = JSONObject.fromObject(object);
				if (jo != null) {
					long vid = jo.getLong("vid");
					String name = jo.getString("name");

					System.out.println(" vid:" + vid + " name:" + name);
				}
			}
		}

		Returned returned = new Returned(isSuccess, msg);
		return returned;
	}

	/**
	 * DAOs come from ZCacheSyncManager and servers from ZDirectServiceManager; jdRefundDao is
	 * constructed directly.
	 */
	public TaobaoServer() {
		tradeDao = ZCacheSyncManager.getTTradeDao();

		jTradeDao = ZCacheSyncManager.getJTradeDao();

		refundDao = ZCacheSyncManager.getTRefundDao();

		jRefundDao = ZCacheSyncManager.getJRefundDao();

		netOrderServer = ZDirectServiceManager.getNetOrderServer();

		stockServer = ZDirectServiceManager.getStockServer();

		logSer = ZDirectServiceManager.getLogService();

		itemDao = ZCacheSyncManager.getTItemDao();

		categoryDao = ZCacheSyncManager.getCategoryDao();

		jdRefundDao = new RefundDao();
	}
}
