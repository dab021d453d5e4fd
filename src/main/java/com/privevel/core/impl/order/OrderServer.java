/*
 * Handles three order tasks. It adds a spend-based free gift line to an order, pushes a paid order
 * to the ERP and stamps it, and lists order goods. The constructor pulls every service and server
 * from the service managers once, and the working methods then use the orderService, goodsServiced
 * and netOrderServer fields. Gift and ERP handling both read fields of the Order passed in and
 * write through orderService. importNetOrder relies on the in_erp_time stamp it writes to refuse a
 * second push of the same order.
 */
package com.privevel.core.impl.order;

import com.privevel.consts.SysConsts;
import com.privevel.core.BaseServer;
import com.privevel.core.inf.goods.IGoodsServer;
import com.privevel.core.inf.order.INetOrderServer;
import com.privevel.core.inf.order.IOrderServer;
import com.privevel.core.inf.stock.IStockServer;
import com.privevel.core.inf.user.ICouponServer;
import com.privevel.core.inf.user.IUserAddServer;
import com.privevel.core.inf.user.IUserServer;
import com.privevel.model.entity.Cart;
import com.privevel.model.entity.Coupon;
import com.privevel.model.entity.Customer;
import com.privevel.model.entity.GoodsGift;
import com.privevel.model.entity.Order;
import com.privevel.model.entity.OrderInfo;
import com.privevel.model.entity.OrderItem;
import com.privevel.model.entity.OrderRefund;
import com.privevel.model.entity.ReturnInfo;
import com.privevel.model.entity.User;
import com.privevel.model.entity.UsersAddress;
import com.privevel.model.service.ICartService;
import com.privevel.model.service.IGoodsService;
import com.privevel.model.service.IOrderService;
import com.privevel.model.service.IStockService;
import com.privevel.model.service.IUserAddService;
import com.privevel.model.service.IUserService;
import com.privevel.model.service.IWechatService;
import com.privevel.spring.ZCacheServiceManager;
import com.privevel.spring.ZDirectServiceManager;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import professor.common.exception.PropertyIllegalException;
import professor.common.func.CheckFunc;
import professor.common.util.DTUtil;
import professor.common.util.Params;
import professor.common.util.Result;
import professor.utils.bean.Returned;

public class OrderServer extends BaseServer implements IOrderServer {
	private IOrderService orderService;
	private IGoodsService goodsService;
	/**
	 * Taken from ZDirectServiceManager, while goodsService above comes from ZCacheServiceManager.
	 * sendGoodsGift reads and edits gift rules through this one.
	 */
	private IGoodsService goodsServiced;
	private ICartService cartService;
	private IStockService stockService;
	private IUserService userService;
	private IWechatService wechatService;
	private IUserAddService userAddService;
	private IStockServer stockServer;
	private INetOrderServer netOrderServer;
	private IUserServer userServer;
	private ICouponServer couponServer;
	private IGoodsServer goodsServer;
	private IUserAddServer userAddServer;

	/**
	 * Resolves every dependency eagerly, so the managers must be ready before an OrderServer is
	 * built.
	 */
	public OrderServer() {
		orderService = ZDirectServiceManager.getOrderService();
		goodsService = ZCacheServiceManager.getGoodsService();
		goodsServiced = ZDirectServiceManager.getGoodsService();
		cartService = ZDirectServiceManager.getCartService();
		stockService = ZDirectServiceManager.getStockService();
		userService = ZDirectServiceManager.getUserService();
		wechatService = ZDirectServiceManager.getWechatService();
		userAddService = ZDirectServiceManager.getUserAddService();
		netOrderServer = ZDirectServiceManager.getNetOrderServer();
		stockServer = ZDirectServiceManager.getStockServer();
		userServer = ZDirectServiceManager.getUserServer();
		couponServer = ZDirectServiceManager.getCouponServer();
		goodsServer = ZDirectServiceManager.getGoodsServer();
		userAddServer = ZDirectServiceManager.getUserAddServer();
	}

	/**
	 * Instance initializers run before the constructor body, so this exists once construction
	 * finishes. orderList and orderInfo hand this same object to every caller, so anything one
	 * caller sets on it is seen by the next.
	 */
	private Returned returned = new Returned();

	@Override
	public Returned orderList(String sid, Params params, int status, int referer) {

		return returned;
	}

	@Override
	public Returned orderList(Params params, String sid, int status, int isGuide) {

		return returned;
	}

	@Override
	public Returned orderInfo(String sid, OrderInfo orderInfo) {

		return returned;
	}

	public void userAddJSONV(UsersAddress userAdd) throws PropertyIllegalException {
	}

	public List<Object> cartJSONV(String sid, Customer customer, Order order) throws PropertyIllegalException {
		return null;
	}

	public List<Object> cartJSONV2(String sid, User user, Order order) throws PropertyIllegalException {
		return null;
	}

	public Coupon couponSONV(String sid, Order order) throws PropertyIllegalException {
		return null;
	}

	@Override
	public Returned saveOrder(String sid, Order order, String shopStr) {
		return null;
	}

	@Override
	public Returned calcSuk(String oid, int type) {
		return null;
	}

	@Override
	public Returned saveGoodsRushItemsNumd(Cart cart) {
		return null;
	}

	@Override
	public Returned saveOrderItem(Cart cart, Order order) {
		return null;
	}

	@Override
	public Returned saveGoodsNumber(String sid, String goods_sn) {
		return null;
	}

	/**
	 * 满额赠品：按订单应付款金额取本店在用的赠品规则，写入一条赠品明细并累计已送数量
	 */
	@Override
	public Returned sendGoodsGift(Order order) {
		// The rule is filtered on the order's payment against min_amount and max_amount, today's
		// date against stime and etime, in_use 1 and the order's shop. The last entry asks for
		// descending min_amount order.
		Params params = new Params();
		String nowtime = DTUtil.getTodayString2();
		params.add("min_amount", 6, order.getPayment() + "");
		params.add("max_amount", 4, order.getPayment() + "");
		params.add("stime", 6, nowtime);
		params.add("etime", 4, nowtime);
		params.add("in_use", 1, 1 + "");
		params.add("shop", 1, order.getShop());
		params.add("min_amount", 0, "DESC");
		GoodsGift goodsGift = goodsServiced.goodsGift_get(params);
		// Refused when no rule matches or sell_num has reached limit_num; for example, a limit of
		// 100 with 100 sold is refused. The comparison uses sell_num before this gift is counted.
		if (goodsGift == null || goodsGift.getSell_num() >= goodsGift.getLimit_num()) {
			return new Returned(false, "不满足获得赠品的条件或赠品已送完");
		}
		OrderItem orderItem = new OrderItem();
		orderItem.setTid(order.getTid());
		// outer_iid takes the first six characters of goods_sn. goods_sn must therefore be at
		// least six long or substring throws StringIndexOutOfBoundsException. outer_sku_id keeps
		// the full code.
		orderItem.setOuter_iid(goodsGift.getGoods_sn().substring(0, 6));
		orderItem.setOuter_sku_id(goodsGift.getGoods_sn());
		orderItem.setTitle("赠品");
		orderItem.setColor("赠品");
		orderItem.setSizes("赠品");
		// Quantity is the rule's sale_num. The prices are fixed at 1 and 0, and the item status
		// follows the order.
		orderItem.setNum(goodsGift.getSale_num());
		orderItem.setPf_price(1d);
		orderItem.setRe_price(0d);
		orderItem.setStatus(order.getStatus());
		orderService.orderItem_add(orderItem);
		/** 保存已赠送次数 */
		goodsGift.setSell_num(goodsGift.getSell_num() + goodsGift.getSale_num());
		goodsServiced.goodsGift_edit(goodsGift);
		return new Returned(true, "success");
	}

	/**
	 * 已付款订单转入ERP网单，成功后打上in_erp_time标记
	 */
	@Override
	public Returned importNetOrder(Order order) {
		// A non-empty in_erp_time means an earlier call already stamped this order, so it is
		// refused as a duplicate before any ERP call.
		if (CheckFunc.isStr(order.getIn_erp_time())) {
			return new Returned(false, "订单" + order.getTid() + "重复同步");
		}
		// orderCode maps the status to a number. A code of 1 or lower is treated as unpaid, and
		// nothing is sent.
		if (SysConsts.ORDER_STAT.orderCode(order.getStatus()) <= 1) {
			return new Returned(false, "订单" + order.getTid() + "未付款");
		}
		try {
			// The stamp is set only after xmO2oPay returns. A push that throws before that leaves
			// in_erp_time empty, unless the 203 branch below applies, so the order can be tried
			// again.
			netOrderServer.xmO2oPay(order);
			order.setIn_erp_time(DTUtil.getTodayString2());
			orderService.order_edit(order);
			// Job log flag 1 records success; the catch logs with 0.
			this.saveJobProcLog(order.getTid(), 1, "订单" + order.getTid() + "转入ERP成功");
			return new Returned(true, "订单" + order.getTid() + "转入ERP成功");
		} catch (Exception e) {
			// 203==> 单据已存在：ERP已有该网单，同样打上标记
			if (String.valueOf(e.getMessage()).indexOf("203==>") != -1) {
				order.setIn_erp_time(DTUtil.getTodayString2());
				orderService.order_edit(order);
			}
			// Even when 203 matched and the order was stamped, the outcome is logged and returned
			// as a failure carrying the exception message.
			this.saveJobProcLog(order.getTid(), 0, "订单" + order.getTid() + "错误" + e.getMessage());
			return new Returned(false, "订单" + order.getTid() + "错误" + e.getMessage());
		}
	}

	@Override
	public void orderAd(Order order, HttpServletRequest request) {

	}

	@Override
	public Returned payway(Order order, HttpServletRequest request) {
		return null;
	}

	@Override
	public Returned orderClose(User user, Order order) {
		return null;
	}

	public void retJSONV(Order order, OrderRefund orderRefund, String ridNumStr) throws PropertyIllegalException {

	}

	@Override
	public Returned saveRefund(Order order, OrderRefund orderRefund, String ridNumStr) {
		return null;
	}

	@Override
	public Returned showConfirm(Order order) {
		return null;
	}

	public List<Object> matchJSONV(String sid, Order order, long goodsmatch_id, String ids) throws PropertyIllegalException {
		return null;
	}

	@Override
	public Returned saveGuideOrder(String sid, String erp_id, int order_type, String idNumStr) {
		return null;
	}

	// ------------------------------新订单------------------------------

	@Override
	public Returned OrderGoods_list(Params params) {
		// Success is true whenever the service returns a Result, even an empty one. This local
		// variable shadows the shared returned field, so that field is left untouched.
		Result result = orderService.orderGoodslist(params);
		Returned returned = new Returned(result != null);
		returned.setResult(result);
		return returned;
	}

	@Override
	public Returned saveReturnInfo(OrderInfo orderInfo, ReturnInfo returnInfo, String goodsIdStr, String sys) {
		return null;
	}

	@Override
	public Returned orderInfo_return_goods(Params params) {
		return null;
	}

	@Override
	public Returned orderInfo_edit_contents(Params params, String contents) {

		return null;
	}

	@Override
	public Returned orderInfo_edit_recontents(Params params, OrderInfo orderInfo) {

		return null;
	}

	@Override
	public Returned orderInfo_edit_shouhuo(Params params, OrderInfo orderInfo) {

		return null;
	}

	@Override
	public Returned orderInfo_orderGoods_edit(long id, String fieldname, String fieldvalue) {

		return null;
	}

	@Override
	public Returned orderInfo_orderGoods_del(long id) {

		return null;
	}

	private String get_order_sn(int goodsNum, int plat) {
		return null;
	}

	@Override
	public Returned saveOrder(String sid, OrderInfo orderInfo, String shopStr) {

		return null;
	}

	@Override
	public Returned orderClose(String sid, OrderInfo orderInfo) {

		return null;
	}

	@Override
	public Returned saveMatchOrder(String sid, OrderInfo orderInfo, long goodsmatch_id, String idStr) {

		return null;
	}

	@Override
	public Returned taobaoOrderInfo_import_from_Xls(String tid) {
		return null;
	}

	@Override
	public Returned complete(String sid, OrderInfo orderInfo, String contents, HttpServletRequest request, String imgStr) {

		return null;
	}

	@Override
	public Returned guideTwocode() {

		return null;
	}

	@Override
	public Returned OrderInfo_list(Params params) {
		return null;
	}

	@Override
	public Returned checkOrderInfo(OrderInfo orderInfo) {
		return null;
	}

}
