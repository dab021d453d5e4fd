package com.privevel.core.inf.order;

import com.privevel.model.entity.Cart;
import com.privevel.model.entity.Order;
import com.privevel.model.entity.OrderInfo;
import com.privevel.model.entity.OrderRefund;
import com.privevel.model.entity.ReturnInfo;
import com.privevel.model.entity.User;

import javax.servlet.http.HttpServletRequest;

import professor.common.util.Params;
import professor.utils.bean.Returned;

public interface IOrderServer {
	/**
	 * orderList is overloaded and the two differ only by argument order (String, Params versus
	 * Params, String). goodsSn is an int here, not a String as elsewhere.
	 */
	Returned orderList(String userId, Params params, int goodsSn, int status);
	Returned orderList(Params params, String userId, int type, int shopType);
	Returned orderInfo(String id, OrderInfo orderInfo);
	/**
	 * saveOrder is overloaded on Order versus OrderInfo; the argument's static type picks the
	 * variant.
	 */
	Returned saveOrder(String userId, Order order, String goodsSn);
	Returned calcSuk(String goodsId, int rushId);
	Returned saveOrderItem(Cart cart, Order order);
	Returned saveGoodsNumber(String seriaviImg, String goodsId);
	Returned saveGoodsRushItemsNumd(Cart cart);
	Returned sendGoodsGift(Order order);
	/**
	 * payway, orderAd and complete need the HttpServletRequest.
	 */
	Returned payway(Order order,HttpServletRequest request);
	Returned importNetOrder(Order order);
	/**
	 * orderAd returns void, the only method here without a Returned.
	 */
	void orderAd(Order order, HttpServletRequest request);
	/**
	 * orderClose is overloaded, taking (User, Order) or (String id, OrderInfo).
	 */
	Returned orderClose(User user, Order order);
	Returned saveRefund(Order order, OrderRefund orderRefund, String description);
	Returned showConfirm(Order order);
	Returned saveGuideOrder(String userId, String guideId, int type, String goodsSn);
	Returned OrderGoods_list(Params params);
	Returned saveReturnInfo(OrderInfo orderInfo, ReturnInfo returnInfo,String returntowavebox, String returngoods);
	Returned orderInfo_return_goods(Params params);
	Returned orderInfo_edit_contents(Params params, String contents);
	Returned orderInfo_edit_recontents(Params params, OrderInfo orderInfo);
	Returned orderInfo_edit_shouhuo(Params params, OrderInfo orderInfo);
	/**
	 * oId is a long here, while other methods take order ids as Strings.
	 */
	Returned orderInfo_orderGoods_edit(long oId, String value, String orderSn);
	Returned orderInfo_orderGoods_del(long oId);
	Returned saveOrder(String userId, OrderInfo order, String goodsSn);
	Returned orderClose(String id, OrderInfo order);
	Returned saveMatchOrder(String userId,OrderInfo orderInfo, long orderId,String groupbuy);
	public Returned taobaoOrderInfo_import_from_Xls(String filePath);
	public Returned complete(String id, OrderInfo orderInfo,String xmToken,HttpServletRequest request,String libraryName);
	public Returned guideTwocode();
	public Returned OrderInfo_list(Params params);
	Returned checkOrderInfo(OrderInfo order);
}
