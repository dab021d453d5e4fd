/*
 * Declares order operations for both Order and OrderInfo entities, covering listing, saving,
 * payment, closing, refunds, returns and guide orders. Several names are overloaded on these two
 * entity types, so callers pick a version by argument types. Order ids are passed as strings in
 * most methods.
 */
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
	 * Both orderList overloads take a String, Params and two ints. Here userId comes first, with
	 * goodsSn and status.
	 */
	Returned orderList(String userId, Params params, int goodsSn, int status);
	/**
	 * Here Params comes first, with type and shopType, so swapping the first two arguments selects
	 * the other overload.
	 */
	Returned orderList(Params params, String userId, int type, int shopType);
	Returned orderInfo(String sid, OrderInfo orderInfo);
	/**
	 * Paired with the OrderInfo overload of saveOrder further down.
	 */
	Returned saveOrder(String userId, Order order, String goodsSn);
	Returned calcSuk(String oid, int type);
	Returned saveOrderItem(Cart cart, Order order);
	Returned saveGoodsNumber(String sid, String goods_sn);
	Returned saveGoodsRushItemsNumd(Cart cart);
	Returned sendGoodsGift(Order order);
	/**
	 * Takes the HttpServletRequest alongside the order.
	 */
	Returned payway(Order order,HttpServletRequest request);
	Returned importNetOrder(Order order);
	/**
	 * Returns void, unlike the other methods here.
	 */
	void orderAd(Order order, HttpServletRequest request);
	/**
	 * Closes by User and Order; the other overload takes a String id and an OrderInfo.
	 */
	Returned orderClose(User user, Order order);
	Returned saveRefund(Order order, OrderRefund orderRefund, String ridNumStr);
	Returned showConfirm(Order order);
	Returned saveGuideOrder(String sid, String erp_id, int order_type, String idNumStr);
	Returned OrderGoods_list(Params params);
	/**
	 * Takes a goodsIdStr string and a sys string beside the two entities.
	 */
	Returned saveReturnInfo(OrderInfo orderInfo, ReturnInfo returnInfo,String goodsIdStr, String sys);
	Returned orderInfo_return_goods(Params params);
	Returned orderInfo_edit_contents(Params params, String contents);
	Returned orderInfo_edit_recontents(Params params, OrderInfo orderInfo);
	Returned orderInfo_edit_shouhuo(Params params, OrderInfo orderInfo);
	/**
	 * id is a long here, while other methods take order ids as Strings.
	 */
	Returned orderInfo_orderGoods_edit(long id, String fieldname, String fieldvalue);
	/**
	 * Takes the same long id form as orderInfo_orderGoods_edit.
	 */
	Returned orderInfo_orderGoods_del(long id);
	Returned saveOrder(String userId, OrderInfo order, String goodsSn);
	Returned orderClose(String id, OrderInfo order);
	Returned saveMatchOrder(String sid,OrderInfo orderInfo, long goodsmatch_id,String idStr);
	public Returned taobaoOrderInfo_import_from_Xls(String tid);
	/**
	 * Takes the request, a contents string and an imgStr string beside the OrderInfo.
	 */
	public Returned complete(String sid, OrderInfo orderInfo,String contents,HttpServletRequest request,String imgStr);
	public Returned guideTwocode();
	public Returned OrderInfo_list(Params params);
	Returned checkOrderInfo(OrderInfo orderInfo);
}
