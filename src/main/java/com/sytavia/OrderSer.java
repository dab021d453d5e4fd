/*
 * Serves user-facing order operations: listing a user's or store guide's orders by status,
 * checking return requests and delivery addresses, generating order numbers, creating refund
 * records, recording item exchanges, and reporting orders to external tracking endpoints. The
 * checking methods collect messages in a JSON array and throw PropertyIllegalException carrying
 * the array's string form. The write methods return an error message string, or "success" once
 * every step has run. Queries go through the order and goods services with Params filters that are
 * rebuilt or cleared before each lookup. The instance keeps the response map and Result fields
 * between calls, so calls on one instance overwrite each other's state.
 */
package com.sytavia;

import com.alibaba.fastjson.JSON;
import com.privevel.consts.SysConsts;
import com.privevel.core.inf.user.IUserServer;
import com.privevel.model.dao.proc.OrderService;
import com.privevel.model.entity.CategoryGoods;
import com.privevel.model.entity.GoodsSpeci;
import com.privevel.model.entity.Order;
import com.privevel.model.entity.OrderGoods;
import com.privevel.model.entity.OrderInfo;
import com.privevel.model.entity.OrderItem;
import com.privevel.model.entity.OrderRefund;
import com.privevel.model.entity.ReturnGoods;
import com.privevel.model.entity.ReturnInfo;
import com.privevel.model.entity.StoreGuide;
import com.privevel.model.entity.User;
import com.privevel.model.entity.UsersAddress;
import com.privevel.model.service.ICartService;
import com.privevel.model.service.IGoodsService;
import com.privevel.model.service.IOrderService;
import com.privevel.model.service.IStockService;
import com.privevel.model.service.ITaobaoService;
import com.privevel.spring.ZCacheServiceManager;
import com.privevel.spring.ZDirectServiceManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.Cookie;

import net.sf.json.JSONArray;

import org.springframework.beans.BeanUtils;

import professor.cfg4u.presistent.Const;
import professor.common.exception.PropertyIllegalException;
import professor.common.func.CheckFunc;
import professor.common.util.DTUtil;
import professor.common.util.Params;
import professor.common.util.Result;
import professor.utils.filehandler.FileHandler;
import professor.utils.http.WebClient;
import professor.utils.lang.StringUtil;
import professor.utils.objmap.RetObj;

public class OrderSer {
	/**
	 * Response map shared by the whole instance: orderList stores its list under "result" and
	 * returns this same map, and setMap/getMap expose it, so callers see whatever the last
	 * orderList call wrote.
	 */
	private Map<String, Object> map = new HashMap<String, Object>();
	/**
	 * Scratch field for query results, reused by orderList and by retJSONV's pending-return
	 * lookup.
	 */
	private Result result;
	private Result result2;
	private Result result3;
	/**
	 * Order queries use the cached service manager, while the cart, goods, stock and Taobao
	 * services come from the direct manager.
	 */
	private IOrderService orderSer = ZCacheServiceManager.getOrderService();

	private ICartService cartSer = ZDirectServiceManager.getCartService();

	private IGoodsService goodsSer = ZDirectServiceManager.getGoodsService();

	private IStockService stockSer = ZDirectServiceManager.getStockService();

	private ITaobaoService taobaoSer = ZDirectServiceManager.getTaobaoService();

	private NetOrderSer netOrderSer = new NetOrderSer();

	private NetOrderSer newOrderSer = new NetOrderSer();

	// source platform: web 0, wap 1, mob 2
	private static Map<String, Integer> fromMap = new HashMap<String, Integer>();

	static {
		// saveReturn only checks that the configured context is one of these keys; the integer
		// values are not read in this class.
		fromMap.put("web", 0);
		fromMap.put("wap", 1);
		fromMap.put("mob", 2);
	}

	private GoodsSer goodsSere = new GoodsSer();

	private UserSer userSere = new UserSer();

	private OrderService orderService = new OrderService();

	private IUserServer userServer = ZDirectServiceManager.getUserServer();

	/**
	 * Builds the filter in three steps: descending id order, then an owner filter, then a status
	 * filter. In this class the numeric argument to params.add is 0 with "DESC", 1 with single
	 * values and 8 with comma lists. For guides (isGuide == 1), orders are matched by the guide
	 * record's id in agents_id plus sys "gu"; for everyone else they are matched by user_id.
	 */
	public RetObj orderList(Params params, User user, int status, int isGuide) {
		params.add("id", 0, "DESC");
		if (isGuide == 1) {
			Params params2 = new Params();
			params2.add("user_id", 1, user.getUser_id() + "");
			StoreGuide storeGuide = ZDirectServiceManager.getStoreService()
					.getStoreGuide(params2);
			if (storeGuide == null) {
				// A user with no store guide record gets an empty list and no query is run; this
				// still goes into the shared map.
				map.put("result", new Result(new ArrayList<Order>()));
				return new RetObj(true, map);
			}
			params.add("agents_id", 1, storeGuide.getId() + "");
			params.add("sys", 1, "gu");
		} else {
			params.add("user_id", 1, user.getUser_id() + "");
		}
		// Maps the status code to payment and shipping flags. For example, status 3 adds
		// pay_status 1 and shipping_status 1. Any code other than 1 to 4 adds no status filter, so
		// all of the owner's orders are returned.
		switch (status) {
		case 1:// 待付款
			params.add("pay_status", 1, "0");
			break;
		case 2:// 待发货
			params.add("pay_status", 1, "1");
			params.add("shipping_status", 1, "0");
			break;
		case 3:// 待收货
			params.add("pay_status", 1, "1");
			params.add("shipping_status", 1, "1");
			break;
		case 4:// 已完成
			params.add("pay_status", 1, "1");
			params.add("shipping_status", 1, "2");
			break;
		}
		result = orderSer.orderInfolist(params);
		map.put("result", result);
		return new RetObj(true, map);
	}

	/**
	 * 验证退货
	 * 
	 * @param orderInfo
	 * @param returnInfo
	 * @param goodsIdStr
	 * @param sys
	 * @throws PropertyIllegalException
	 */
	public void retJSONV(OrderInfo orderInfo, ReturnInfo returnInfo,
			String goodsIdStr, String sys) throws PropertyIllegalException {
		// Each message is collected here. The first chain of checks stops at the first problem
		// (unpaid, return already under review, nothing selected). Detailed checks run only for
		// "mgr" callers or orders whose referer is not 3 or 4; other orders get the
		// unsupported-goods message. Many detailed checks throw at once, while the cause, reason
		// and duplicate-number checks only append and are thrown together at the end.
		JSONArray list = new JSONArray();// 返回结果
		Params params = new Params();
		if (orderInfo.getPay_status() == 0) {
			list.add("该订单未付款");
		} else if (orderInfo.getReturn_goods() > 0) {
			list.add("该订单有退货单正在审核");
		} else if (!CheckFunc.isStr(goodsIdStr)) {
			list.add("至少勾选一项商品");
		} else if (StringUtil.isThisStr(sys, "mgr")
				|| (orderInfo.getReferer() != 3 && orderInfo.getReferer() != 4)) {
			if (orderInfo.getReturn_goods() > 0) {
				String context = Const.getConfig("pms4u", "context");
				params.add("id", 0, "DESC");
				params.add("order_status", 8, "3,4");
				params.add("order_sn", 1, orderInfo.getOrder_sn());
				ReturnInfo returnInfo2 = orderSer.getReturnInfo(params);
				if (returnInfo2 != null) {
					if (context.equals("mob")) {
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("return_sn", returnInfo2.getReturn_sn());
						map.put("status", false);
						list.add(map);
						throw new PropertyIllegalException(list.toString());
					} else {
						list.add(returnInfo2.getReturn_sn() + "该订单"
								+ returnInfo2.getOrder_statusStr() + "，请等待处理结果");
						throw new PropertyIllegalException(list.toString());
					}
				}
			}
			// goodsIdStr is a comma list of "orderGoodsId_quantity" pairs. For example,
			// "15_2,16_1" asks to return 2 of detail 15 and 1 of detail 16. An entry that does not
			// split into exactly two parts is treated as an empty selection.
			String[] arr1 = goodsIdStr.split(",");// 由[id_num]组成
			for (String string : arr1) {
				String[] arr2 = string.split("_");
				if (arr2.length != 2) {
					list.add("至少勾选一项商品");
					throw new PropertyIllegalException(list.toString());
				}
				// Params is shared across every lookup in this method, so it must be cleared
				// before each new query or earlier filters would leak into it.
				params.clear();
				params.add("id", 1, arr2[0]);
				OrderGoods orderGoods = orderSer.getOrderGoods(params);
				if (orderGoods == null) {
					list.add(arr2[0] + "未查到该详情");
					throw new PropertyIllegalException(list.toString());
				}
				// Integer.valueOf throws NumberFormatException on a non-numeric quantity, which
				// ends the check with that exception instead of a message.
				if (Integer.valueOf(arr2[1]) < 1) {
					list.add(arr2[0] + "数量不能为零");
					throw new PropertyIllegalException(list.toString());
				}
				// 查询商品正在审核重退数量之和
				int num = 0;
				params.clear();
				params.add("order_status", 8, "1");
				params.add("order_sn", 1, orderInfo.getOrder_sn());
				result = orderSer.returnInfolist(params);
				for (Object object : result.getList()) {
					ReturnInfo returnInfoC = (ReturnInfo) object;
					params.clear();
					params.add("barcode", 1, orderGoods.getBarcode());
					params.add("return_sn", 1, returnInfoC.getReturn_sn());
					result2 = orderSer.returnGoodslist(params);
					for (Object object2 : result2.getList()) {
						ReturnGoods returnGoods = (ReturnGoods) object2;
						// Math.abs makes stored negative return quantities count toward the total
						// instead of reducing it.
						num += Math.abs(returnGoods.getNum());// 避免出现负数
					}
				}
				if (Integer.valueOf(arr2[1]) + num > orderGoods.getNum()) {
					list.add(orderGoods.getBarcode() + "超量退货，请修改退货数量");
					throw new PropertyIllegalException(list.toString());
				}
			}
			// These checks run only after every selected entry has passed the per-item checks
			// above.
			if (returnInfo.getReturn_cause() == 0) {
				list.add("请选择退货理由");
			} else {
				// An order that has not shipped must be returned whole. Each selected id must name
				// its detail's full quantity, and the number of selected entries must equal the
				// number of details. Example: details A (2) and B (1) with selection "A_2" gives 1
				// entry for 2 details, so the method throws.
				if (orderInfo.getShipping_status() == 0) {
					// 判断组详情是否全部退货
					boolean isall = true;
					params.clear();
					params.add("order_id", 1, orderInfo.getId() + "");
					// This local Result shadows the field of the same name; only this full detail
					// list is compared here.
					Result result = orderSer.orderGoodslist(params);
					// 详情list
					for (Object object : result.getList()) {
						OrderGoods orderGoods = (OrderGoods) object;
						for (String string : arr1) {
							String[] arr2 = string.split("_");
							if (arr2[0].equals(String.valueOf(orderGoods.getId()))
									&& Integer.valueOf(arr2[1]) != orderGoods.getNum()) {
								isall = false;
							}
						}
					}
					if (arr1.length != result.getListSize()) {
						isall = false;
					}
					if (isall == false) {
						list.add("该订单当前状态必须商品全退");
						throw new PropertyIllegalException(list.toString());
					}
				}
				// Shipped orders need a return shipping company id and a tracking number. The
				// company field is parsed with Integer.parseInt, so a non-numeric value throws
				// NumberFormatException, and a blank value stays 0, which counts as not chosen.
				if (orderInfo.getShipping_status() > 0) {
					int shippingCompanyId = 0;
					if (CheckFunc.isStr(returnInfo.getReturn_shipping()))
						shippingCompanyId = Integer.parseInt(returnInfo.getReturn_shipping());
					if (shippingCompanyId == 0) {
						list.add("请选择物流公司");
						throw new PropertyIllegalException(list.toString());
					} else if (!CheckFunc.isStr(returnInfo.getShipping_single())) {
						list.add("请输入物流单号");
						throw new PropertyIllegalException(list.toString());
					}
				}
				if (!CheckFunc.isStr(returnInfo.getExchange_info())) {
					list.add("请输入退货理由");
				} else {
					// Rejects a return number that already exists, so a clash in the random part
					// of the generated number is reported rather than saved twice.
					params.clear();
					params.add("return_sn", 1,
							returnInfo.getReturn_sn());
					ReturnInfo hasReturnInfo = orderSer
							.getReturnInfo(params);
					if (hasReturnInfo != null) {
						list.add("已存在的退货单号：" + returnInfo.getReturn_sn()
								+ ",请重试！");
					}
				}
			}
		} else {
			list.add("很抱歉，定制商品或手绘商品不支持退货");
		}
		// Throws only when the appended-but-not-thrown messages from the checks above are present;
		// an empty array means the return may proceed.
		if (!list.isEmpty()) {
			throw new PropertyIllegalException(list.toString());
		}
	}

	/**
	 * 订单提交收货地址验证
	 * 
	 * @param userAdd
	 * @throws PropertyIllegalException
	 */
	public void userAddJSONV(UsersAddress userAdd)
			throws PropertyIllegalException {
		// Reports only the first missing field, checked in this fixed order. A null address means
		// the user has no default address. Ids and zip code count as missing when they are 0, and
		// text fields count as missing when CheckFunc.isStr rejects them.
		JSONArray list = new JSONArray();// 返回结果
		if (userAdd == null) {
			list.add("您暂无收货地址，或未设置一条默认地址");
		} else if (!CheckFunc.isStr(userAdd.getConsignee())) {
			list.add("请补全您的收货人");
		} else if (!CheckFunc.isStr(userAdd.getMobile())) {
			list.add("请补全您的收货手机");
		} else if (userAdd.getProvince_id() == 0) {
			list.add("请补全您的收货省份");
		} else if (userAdd.getCity_id() == 0) {
			list.add("请补全您的收货城市");
		} else if (userAdd.getArea_id() == 0) {
			list.add("请补全您的收货地区");
		} else if (!CheckFunc.isStr(userAdd.getAddress())) {
			list.add("请补全您的收货详情地址");
		} else if (userAdd.getZipcode() == 0) {
			list.add("请补全您的收货邮编");
		}
		if (!list.isEmpty()) {
			throw new PropertyIllegalException(list.toString());
		}
	}

	/**
	 * 生成订单编号
	 * 
	 * @param storeId
	 * @return
	 */
	public String get_order_sn(int storeId) {
		// The number is the storeId digits, then characters 2 to 8 (exclusive) of
		// DTUtil.getTodayString3(), then five random digits from FileHandler.getRandomNum.
		// Uniqueness depends on the random tail. saveReturn and exchangeOrders pass 2 as the
		// prefix for refund ids.
		String order_sn = new StringBuilder(String.valueOf(storeId))
				.append(DTUtil.getTodayString3().substring(2, 8))
				.append(FileHandler.getRandomNum(5)).toString();
		return order_sn;
	}

	/**
	 * Works in two passes. The first checks every requested refund and loads its order item, and
	 * returns the first error message; nothing is written until all entries pass. The second pass
	 * inserts a refund record for each entry and marks its item as awaiting seller approval. The
	 * parent order is loaded from the first entry's tid only.
	 */
	public String saveReturn(List<OrderRefund> orderRefunds) {
		Map<String, Object> map = new HashMap<String, Object>();
		String context = Const.getConfig("pms4u", "context");
		if (fromMap.get(context) == null) {
			return "来源平台出错  请稍后再试";
		}
		if (orderRefunds.size() == 0) {
			return "至少勾选一单商品";
		}
		Params params = new Params();
		if (!CheckFunc.isStr(orderRefunds.get(0).getTid())) {
			return "没有订单号";
		}
		params.add("tid", 1, orderRefunds.get(0).getTid());
		Order order = orderSer.order_get(params);
		if(order==null)return "订单不存在";
		
		// Orders still waiting for the seller to ship are turned away here, because only a
		// whole-order refund is allowed in that state.
		if (order.getStatus().equals(SysConsts.ORDER_STAT.WAIT_SELLER_SEND_GOODS.name())) {
			return "订单未发货只能整单退款";
		}
		List<OrderItem> orderItems = new ArrayList<OrderItem>();
		for (OrderRefund or : orderRefunds) {
			params.clear();
			params.add("tid", 1, or.getTid());
			params.add("outer_sku_id", 1, or.getOuter_sku_id());
			OrderRefund dbOr = orderSer.orderRefund_get(params);
			// An existing refund for the same tid and SKU blocks a second request.
			if (dbOr != null) {
				return "不能重复申请退款";
			}
			if (!CheckFunc.isStr(or.getReason())) {
				return "请选择退货理由";
			}
			if (!CheckFunc.isStr(or.getRefund_desc())) {
				return "请输入退货理由";
			}
			if (or.isExist_timeout()) {
				return "超出退款规定时间";
			}
			if (or.getNum() == 0) {
				return "数量不能为0";
			}
			params.clear();
			params.add("tid", 1, or.getTid());
			params.add("sku_id", 1, or.getOuter_sku_id());
			OrderItem orderItem = orderSer.orderItem_get(params);
			if (orderItem == null) {
				return "订单下不存在该订单明细";
			}
			if (CheckFunc.isStr(orderItem.getRefund_status())) {
				return "该商品已申请退款";
			}
			// Caps the requested quantity at the bought quantity. For example, asking for 5 of an
			// item bought 3 times records 3.
			if (or.getNum() > orderItem.getNum()) {
				or.setNum(orderItem.getNum());
			}
			orderItems.add(orderItem);
		}
		// orderItems was filled in the same order as orderRefunds in the first pass, so index i
		// pairs each refund with its own item.
		for (int i = 0; i < orderRefunds.size(); i++) {
			// 生成退货商品记录表
			OrderRefund or = orderRefunds.get(i);
			OrderItem og = orderItems.get(i);

			// Overwrites each refund's tid with the loaded order's tid, and fills the address,
			// timestamps, prices and store codes from the order and item.
			or.setTid(order.getTid());
			String refund_id = get_order_sn(2);
			or.setRefund_id(refund_id);
			or.setAddress(order.getReceiver_address());
			or.setBuyer_nick(or.getBuyer_nick());
			or.setCreated(DTUtil.fmtLongTime(DTUtil.getNowIntTime(),
					"yyyy-MM-dd HH:mm:ss"));

			or.setGood_return_time(DTUtil.fmtLongTime(DTUtil.getNowIntTime(),
					"yyyy-MM-dd HH:mm:ss"));
			or.setGood_status(SysConsts.GOODS_STAT.BUYER_RECEIVED.name());
			or.setHas_good_return(true);
			or.setModified(DTUtil.fmtLongTime(DTUtil.getNowIntTime(),
					"yyyy-MM-dd HH:mm:ss"));
			or.setAdd_time(DTUtil.fmtLongTime(DTUtil.getNowIntTime(),
					"yyyy-MM-dd HH:mm:ss"));
			or.setOrder_status(order.getStatus());
			or.setOuter_id(og.getOuter_iid());
			or.setPayment(og.getPayment());
			or.setPrice(og.getPrice());
			// The refund fee is the item's re_price times the capped quantity. Example: re_price
			// 50 and num 2 gives 100.
			or.setRefund_fee(og.getRe_price() * or.getNum());
			// The refund version is the current time in milliseconds, as a string.
			or.setRefund_version(new StringBuilder(String.valueOf(System
					.currentTimeMillis())).toString());
			or.setStatus(SysConsts.ORDER_STAT.WAIT_SELLER_AGREE.name());
			or.setSeller_nick(order.getSeller_nick());
			or.setShopcode("E");
			or.setStorecode("E");
			or.setTotal_fee(order.getTotal_fee());
			or.setTitle(og.getTitle());
			or.setShop(order.getShop());
			or.setUser_id(order.getUser_id());
			// Offline O2O trades are sent to the O2O store code; every other order type gets the
			// GZW store code.
			if (order.getType().equals("o2o_offlinetrade"))
				or.setWhcode(SysConsts.STORE_CODE.O2O_STORE.name());
			else
				or.setWhcode(SysConsts.STORE_CODE.GZW_STORE.name());
			or.setZhifuje(og.getTotal_fee());// 实际支付金额取

			or.setRe_price(og.getRe_price());
			or.setPf_price(og.getPf_price());
			or.setShop(order.getShop());

			orderSer.orderRefund_add(or);

			// Marking the item WAIT_SELLER_AGREE after inserting the refund makes any later
			// request for it stop at the "already applied" check.
			og.setRefund_status(SysConsts.ORDER_STAT.WAIT_SELLER_AGREE.name());
			orderSer.orderItem_edit(og);
		}
		return "success";
	}

	public String orderClose(User user, Order order) {
		return "success";
	}

	/**
	 * Each map key is the wanted item (new SKU and quantity) and each value is the existing item,
	 * identified by tid and outer_sku_id. The first pass checks every pair and replaces each value
	 * with the item loaded from the database. The second pass writes a refund record with status
	 * SUCCESS for each pair, then either swaps the whole line or splits it. Any check failure
	 * returns its message before anything is written.
	 */
	public String exchangeOrders(Order order, Map<OrderItem, OrderItem> exchangeMap) {
		if (order.getStatus().equals(SysConsts.ORDER_STAT.WAIT_BUYER_PAY.name()))
			return "订单未付款不能选择换货";
		if (order.getStatus().equals(SysConsts.ORDER_STAT.TRADE_CLOSED_BY_TAOBAO.name()))
			return "订单已取消不能换货";

		Params params = new Params();
		for (Map.Entry<OrderItem, OrderItem> entry : exchangeMap.entrySet()) {
			
			OrderItem newOrdGoods = entry.getKey();
			OrderItem oldOrdGoods = entry.getValue();
			if (!CheckFunc.isStr(oldOrdGoods.getTid()) || !CheckFunc.isStr(oldOrdGoods.getOuter_sku_id()))
				return "订单信息不全";
			// The order, the old item and the new item must all share the same tid, or the
			// exchange is refused.
			if (order.getTid().equals(oldOrdGoods.getTid()) && order.getTid().equals(newOrdGoods.getTid())) {
				params.clear();
				params.add("tid", 1, oldOrdGoods.getTid());
				params.add("outer_sku_id", 1, oldOrdGoods.getOuter_sku_id());
				oldOrdGoods = orderSer.orderItem_get(params);
				if (oldOrdGoods == null) {
					return "不存在该订单明细";
				}
				if (CheckFunc.isStr(oldOrdGoods.getRefund_status())) {
					return "该订单明细已做退款处理,暂不能操作";
				}
				// The exchange quantity may not exceed the quantity bought on the existing line.
				if (newOrdGoods.getNum() > oldOrdGoods.getNum()) {
					return "换货数量不能超过购买数量";
				}
				params.clear();
				params.add("barcode", 1, newOrdGoods.getOuter_sku_id());
				if (goodsSer.goodsSpeci_get(params) == null) {
					return "不存在该色码";
				}
				// Replacing the value for a key that is already present is not a structural
				// change, so this is allowed while iterating entrySet.
				exchangeMap.put(newOrdGoods, oldOrdGoods);
			} else {
				return "订单号不一致";
			}
		}
		Const.getConfig("pms4u", "context");
		for (Map.Entry<OrderItem, OrderItem> entry : exchangeMap.entrySet()) {
			OrderItem newOrdGoods = entry.getKey();
			// Quantity and SKU are saved before copyProperties, because copying the old item into
			// the new one overwrites both.
			int num = newOrdGoods.getNum();
			String sku = newOrdGoods.getOuter_sku_id();
			OrderItem oldOrdGoods = entry.getValue();
			
			OrderRefund orderRefund = new OrderRefund();

			orderRefund.setTid(order.getTid());
			String refund_id = get_order_sn(2);
			orderRefund.setRefund_id(refund_id);
			orderRefund.setAddress(order.getReceiver_address());
			orderRefund.setBuyer_nick(order.getBuyer_nick());

			orderRefund.setAdd_time(DTUtil.fmtLongTime(DTUtil.getNowIntTime(),
					"yyyy-MM-dd HH:mm:ss"));
			orderRefund.setCreated(DTUtil.fmtLongTime(DTUtil.getNowIntTime(),
					"yyyy-MM-dd HH:mm:ss"));
			orderRefund.setGood_return_time(DTUtil.fmtLongTime(
					DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss"));
			orderRefund.setGood_status(SysConsts.GOODS_STAT.BUYER_RETURNED_GOODS.name());
			orderRefund.setHas_good_return(true);
			orderRefund.setModified(DTUtil.fmtLongTime(DTUtil.getNowIntTime(),
					"yyyy-MM-dd HH:mm:ss"));
			orderRefund.setNum(num);
			orderRefund.setOrder_status(order.getStatus());
			orderRefund.setOuter_id(oldOrdGoods.getOuter_iid());
			orderRefund.setPrice(oldOrdGoods.getPrice());
			// Fees are per-unit price times the exchanged quantity. Example: re_price 40 and num 2
			// gives refund_fee 80; price 60 and num 2 gives total_fee 120.
			orderRefund.setRefund_fee(oldOrdGoods.getRe_price() * num);
			orderRefund.setRefund_version(new StringBuilder(String.valueOf(System
					.currentTimeMillis())).toString());
			orderRefund.setStatus(SysConsts.ORDER_STAT.SUCCESS.name());
			orderRefund.setSeller_nick(order.getSeller_nick());
			orderRefund.setShopcode("E");
			orderRefund.setStorecode("E");
			orderRefund.setTotal_fee(oldOrdGoods.getPrice() * num);
			orderRefund.setTitle(oldOrdGoods.getTitle());

			orderRefund.setUser_id(order.getUser_id());
			orderRefund.setShop(order.getShop());
			orderRefund.setOuter_sku_id(oldOrdGoods.getOuter_sku_id());
			if (order.getType().equals("o2o_offlinetrade")) {
				orderRefund.setWhcode(SysConsts.STORE_CODE.O2O_STORE.name());
			} else
				orderRefund.setWhcode(SysConsts.STORE_CODE.GZW_STORE.name());
			orderRefund.setZhifuje(oldOrdGoods.getPayment());// 实际支付金额取

			orderRefund.setRe_price(oldOrdGoods.getRe_price());
			orderRefund.setPf_price(oldOrdGoods.getPf_price());
			orderSer.orderRefund_add(orderRefund);

			// When the whole line is exchanged, the old item is closed as refunded and a new item
			// with the wanted SKU, colour and size is inserted. The new item copies every other
			// field from the old one except id.
			if (num == oldOrdGoods.getNum()) {
				// 整条明细换货
				BeanUtils.copyProperties(oldOrdGoods, newOrdGoods, new String[] { "id" });
				oldOrdGoods.setRefund_status(SysConsts.ORDER_STAT.SUCCESS.name());
				oldOrdGoods.setRefund_id(orderRefund.getRefund_id());
				oldOrdGoods.setEnd_time(DTUtil.fmtLongTime(
						DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss"));
				orderSer.orderItem_edit(oldOrdGoods);

				params.clear();
				params.add("barcode", 1, sku);
				GoodsSpeci goodsSpeci = goodsSer.goodsSpeci_get(params);
				if (goodsSpeci == null) {
					return "不存在该色码";
				}
				newOrdGoods.setColor(goodsSpeci.getColor_name());
				newOrdGoods.setSizes(goodsSpeci.getSize_name());
				newOrdGoods.setOuter_sku_id(sku);
				newOrdGoods.setStatus(SysConsts.ORDER_STAT.BUYER_AGREE_EXCHANGE.name());
				orderSer.orderItem_add(order, newOrdGoods);
			} else {
				// 部分换货：拆分原明细
				oldOrdGoods.setNum(oldOrdGoods.getNum() - num);
				oldOrdGoods.setTotal_fee(oldOrdGoods.getPrice() * oldOrdGoods.getNum());
				oldOrdGoods.setPayment(oldOrdGoods.getPf_price() * oldOrdGoods.getNum());
				orderSer.orderItem_edit(oldOrdGoods);

				BeanUtils.copyProperties(oldOrdGoods, newOrdGoods, new String[] { "id" });
				newOrdGoods.setNum(num);
				newOrdGoods.setOuter_sku_id(sku);
				newOrdGoods.setPayment(newOrdGoods.getPf_price() * num);
				newOrdGoods.setTotal_fee(newOrdGoods.getPrice() * num);
				newOrdGoods.setStatus(SysConsts.ORDER_STAT.BUYER_AGREE_EXCHANGE.name());
				params.clear();
				params.add("barcode", 1, sku);
				GoodsSpeci goodsSpeci = goodsSer.goodsSpeci_get(params);
				if (goodsSpeci == null) {
					return "不存在该色码";
				}
				newOrdGoods.setSizes(goodsSpeci.getSize_name());
				newOrdGoods.setColor(goodsSpeci.getColor_name());
				orderSer.orderItem_add(order, newOrdGoods);

				oldOrdGoods.setNum(num);
				oldOrdGoods.setPayment(oldOrdGoods.getPf_price() * num);
				oldOrdGoods.setTotal_fee(oldOrdGoods.getPrice() * num);
				oldOrdGoods.setEnd_time(DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss"));
				oldOrdGoods.setRefund_id(orderRefund.getRefund_id());
				oldOrdGoods.setRefund_status(SysConsts.ORDER_STAT.SUCCESS.name());
				// Resetting the id to 0 makes this copy insert as a new record instead of
				// replacing the edited remaining line.
				oldOrdGoods.setId(0L);
				orderSer.orderItem_add(order, oldOrdGoods);
			}
		}
		return "success";
	}

	/**
	 * 订单佣金
	 * 
	 * @param orderInfo
	 * @param c_cid
	 * @param c_wi
	 * @param c_qq_openid
	 */
	public void orderAd(OrderInfo orderInfo, Cookie c_cid, Cookie c_wi, Cookie c_qq_openid) {
		// Reports the order to external tracking endpoints using cookie values; a missing cookie
		// counts as an empty string. A QQ openid cookie sends one GET with the order number,
		// amount and time. Both cid and wi cookies together send a second GET with a JSON order
		// and its products. Both reports can go out for the same order, and the responses are not
		// read.
		String cid = "";
		String wi = "";
		String qq_openid = "";
		if (c_cid != null)
			cid = c_cid.getValue();
		if (c_wi != null)
			wi = c_wi.getValue();
		if (c_qq_openid != null)
			qq_openid = c_qq_openid.getValue();

		if (CheckFunc.isStr(qq_openid)) {// qq穿山甲
			// The reported amount is goods amount minus shipping fee. Example: 200 goods and 10
			// shipping reports 190.
			double d = orderInfo.getGoods_amount()-orderInfo.getShipping_fee();
			String url = new StringBuilder(
					"http://o.yiqifa.com/servlet/handleCpsInterIn?interId=YOUR_INTER_ID")
					.append("&cid=").append(encodeParam(cid)).append("&wid=").append(encodeParam(wi))
					.append("&qqoid=").append(encodeParam(qq_openid))
					.append("&qqmid=").append("YOUR_MERCHANT_ID").append("&ct=")
					.append("qqlogin01").append("&on=")
					.append(orderInfo.getOrder_sn()).append("&ta=")
					.append("1").append("&pna=").append("").append("&dt=")
					.append("").append("&pp=").append(d).append("&sd=")
					.append(encodeParam(DTUtil.fmtLongTime(orderInfo.getAdd_time())))
					.append("&os=").append("").append("&ps=")
					.append("").append("&pw=").append("").append("&far=")
					.append("").append("&fav=").append("").append("&fac=")
					.append("").append("&encoding=utf-8").toString();
			WebClient.retrieveWebContent(url);
		}
		if (CheckFunc.isStr(wi) && CheckFunc.isStr(cid)) {// 亿起发
			// 商品详情
			Params params = new Params();
			params.setPage(-1);
			params.add("order_sn", 1, orderInfo.getOrder_sn());
			result3 = orderSer.orderGoodslist(params);
			List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
			// Builds one product entry per order detail, looking up its category id by goods_sn.
			for (Object obj : result3.getList()) {
				Map<String, Object> types = new HashMap<String, Object>();
				OrderGoods orderGoods = (OrderGoods) obj;
				types.put("productNo", orderGoods.getGoods_sn());
				types.put("name", orderGoods.getGoods_name());
				types.put("amount", new StringBuilder(String.valueOf(orderGoods.getNum())).toString());
				types.put("price", orderGoods.getRe_price());

				params.clear();
				params.add("goods_sn", 1, orderGoods.getGoods_sn());
				CategoryGoods categoryGoods = goodsSer.categoryGoods_get(params);
				types.put("category", categoryGoods.getCid());
				types.put("commissionType", "basic");
				list.add(types);
			}

			Map<String, Object> oders = new HashMap<String, Object>();
			List<Map<String, Object>> list2 = new ArrayList<Map<String, Object>>();

			Map<String, Object> map = new HashMap<String, Object>();
			map.put("orderNo", orderInfo.getOrder_sn());// 订单号
			map.put("campaignId", cid);
			map.put("feedback", wi);
			map.put("orderTime", DTUtil.fmtLongTime(orderInfo.getAdd_time()));
			map.put("updateTime", "");
			map.put("fare", "");
			map.put("favorable", "");
			map.put("favorableCode", "");
			// Order, payment type and payment status are all sent as 0.
			map.put("orderStatus", 0);
			map.put("paymentType", 0);
			map.put("paymentStatus", 0);
			map.put("products", list);
			list2.add(map);
			oders.put("orders", list2);
			String json = JSON.toJSONString(oders);
			// The whole JSON is URL-encoded because it is put into the query string. If UTF-8
			// encoding fails, the raw JSON is sent instead.
			try {
				json = URLEncoder.encode(json, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			String url = "http://o.yiqifa.com/servlet/handleCpsInterIn?interId=YOUR_INTER_ID&json="
					+ json + "&encoding=utf-8";
			WebClient.retrieveWebContent(url);
		}
	}

	/**
	 * Encodes one query value as UTF-8 and returns an empty string if the encoding is unsupported.
	 */
	private static String encodeParam(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Replaces the shared map that orderList writes into and returns.
	 */
	public void setMap(Map<String, Object> map) {
		this.map = map;
	}

	public Map<String, Object> getMap() {
		return map;
	}
}
