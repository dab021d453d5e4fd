/*
 * Runs a customer's shopping cart: it adds an item after checking its colour/size code, its goods
 * record and an optional rush sale, and it lists, deletes and updates cart rows. It also builds
 * the checkout view. Each public method first resolves the session customer through userServer,
 * then passes that customer id to the cart service; every method except count also passes the
 * session id. The list, delete and update methods attach points and a promotion list only when a
 * caller source is given. Checkout marks the chosen codes as checked, prices the checked rows
 * through goodsServer.cash, then looks up coupons against the amount paid without shipping.
 */
package com.privevel.core.impl.goods;

import com.privevel.consts.SysConsts;
import com.privevel.core.BaseServer;
import com.privevel.core.inf.goods.IGoodsServer;
import com.privevel.core.inf.goods.INetSaleCartServer;
import com.privevel.core.inf.user.ICustomerAddServer;
import com.privevel.core.inf.user.IUserServer;
import com.privevel.model.entity.Cash;
import com.privevel.model.entity.Customer;
import com.privevel.model.entity.CustomerAddress;
import com.privevel.model.entity.Goods;
import com.privevel.model.entity.GoodsRush;
import com.privevel.model.entity.GoodsRushItems;
import com.privevel.model.entity.GoodsSpeci;
import com.privevel.model.entity.NetSaleCart;
import com.privevel.model.service.IGoodsService;
import com.privevel.model.service.INetSaleCartService;
import com.privevel.model.service.IUserService;
import com.privevel.spring.ZCacheServiceManager;
import com.privevel.spring.ZDirectServiceManager;

import java.util.ArrayList;
import java.util.Map;

import org.springframework.beans.BeanUtils;

import professor.common.func.CheckFunc;
import professor.common.secrity.TickHelper;
import professor.common.util.DTUtil;
import professor.common.util.Params;
import professor.common.util.Result;
import professor.utils.bean.Returned;
import professor.utils.lang.StringUtil;

public class NetSaleCartServer extends BaseServer implements INetSaleCartServer {

	/**
	 * Cart rows are written and read through the direct service, while goods, rush, rush-item and
	 * promotion reads go through this cached service.
	 */
	private IGoodsService goodsSer = ZCacheServiceManager.getGoodsService();
	private IGoodsService goodsSerD = ZDirectServiceManager.getGoodsService();
	private IUserService userSer = ZDirectServiceManager.getUserService();
	private IUserServer userServer = ZDirectServiceManager.getUserServer();
	private IGoodsServer goodsServer = ZDirectServiceManager.getGoodsServer();
	private INetSaleCartService netSaleCartSer = ZDirectServiceManager.getNetSaleCartService();
	private ICustomerAddServer customerAddServer = ZDirectServiceManager.getCustomerAddServer();

	@Override
	/**
	 * 添加购物车
	 * 
	 * @param sid
	 *            客户的session标识，非空
	 * @param netSaleCart
	 *            购物车对象，其中goodsid非空
	 * @param rush_id
	 *            抢购Id
	 * @param imgBase64Str
	 *            购物车商品图片对应的base64字符串
	 * @return 操作结果
	 */
	public Returned addCart(String sid, NetSaleCart netSaleCart,
			long rush_id, String imgBase64Str) {
		// goodsid carries the barcode of the chosen colour/size, so an empty value is rejected
		// before any lookup.
		if (!CheckFunc.isStr(netSaleCart.getGoodsid()))
			return new Returned(false, "未选择颜色或尺码");
		Params params = new Params();
		params.add("barcode", 1, netSaleCart.getGoodsid());
		// 按条码查询色码
		GoodsSpeci goodsSpeci = goodsSerD.goodsSpeci_get(params);
		// A spec with isvalid 1 is refused here, whereas the goods check below refuses isvalid 0,
		// so the two flags are read in opposite senses.
		if (goodsSpeci == null || goodsSpeci.getIsvalid() == 1)
			return new Returned(false, "该色码不存在或已下架");
		// The goods lookup, and each rush lookup below, starts from cleared Params.
		params.clear();
		params.add("id", 1, goodsSpeci.getGoods_id() + "");
		Goods goods = goodsSer.goods_get(params,
				SysConsts.getClientType(TickHelper.getClientSys(sid)));
		if (goods == null || goods.getIsvalid()==0)
			return new Returned(false, "该商品不存在或已下架");
		// The stock check applies only to goods that are not presell, so a presell spec with zero
		// stock can still be added.
		if (goodsSpeci.getNumber() <= 0 && goods.getIsPresell() == 0)
			return new Returned(false, "该色码已售罄");
		String sys = TickHelper.getClientSys(sid);
		netSaleCart.setClientTypeId(SysConsts.getClientType(sys));
		// A rush_id of 0 selects normal pricing; any other value must name an in-use rush whose
		// window contains now.
		if (rush_id != 0) {// 抢购价
			params.clear();
			params.add("id", 1, String.valueOf(rush_id));
			GoodsRush goodsRush = goodsSer.goodsRush_get(params);
			if (goodsRush == null || goodsRush.getIn_use() == 0)
				return new Returned(false, "该商品暂无抢购活动");
			int now = DTUtil.getNowIntTime();
			int start = goodsRush.getShow_time();
			int end = goodsRush.getEnd_time();
			// The window is half-open: with show_time 100 and end_time 200, now 100 is accepted
			// and now 200 is rejected as ended, so the later range check always holds by the time
			// it is reached.
			if (now < start)
				return new Returned(false, "该商品抢购尚未开始，请留意开抢时间");
			if (now >= end)
				return new Returned(false, "该商品抢购活动已结束，请下次再来");
			if (start <= now && now < end) {
				params.clear();
				params.add("rush_id", 1, String.valueOf(rush_id));
				params.add("goods_sn", 1, String.valueOf(goodsSpeci.getGoods_sn()));
				GoodsRushItems goodsRushItems = goodsSer
						.goodsRushItems_get(params);
				if (goodsRushItems == null)
					return new Returned(false, "该商品暂无抢购活动");
				// A client system of "pc" uses the PC price field and any other system uses the
				// mobile one; a price that is not above zero falls back to sc_price. For example,
				// a rush item with r_pf_price 0 bought from a PC gets sc_price even during the
				// rush.
				if (StringUtil.isThisStr(sys.toLowerCase(), "pc")) {
					if (goodsRushItems.getR_pf_price() > 0) {
						netSaleCart.setPrice(goodsRushItems.getR_pf_price());
					}else {
						netSaleCart.setPrice(goods.getSc_price());
					}
				} else {
					if (goodsRushItems.getR_mb_price() > 0) {
						netSaleCart.setPrice(goodsRushItems.getR_mb_price());
					}else {
						netSaleCart.setPrice(goods.getSc_price());
					}
				}
			}
		} else {
			if (StringUtil.isThisStr(sys.toLowerCase(), "pc")) {
				if (goods.getPf_price() > 0) {
					netSaleCart.setPrice(goods.getPf_price());
				}else {
					netSaleCart.setPrice(goods.getSc_price());
				}
			} else {
				if (goods.getMb_price() > 0) {
					netSaleCart.setPrice(goods.getMb_price());
				}else {
					netSaleCart.setPrice(goods.getSc_price());
				}
			}
		}
		// The row is bound to both the session customer and the session id. Its cartStatus is 1,
		// the status that count selects, so a new item is included in checkout by default.
		Customer customer = userServer.getSessionCustomer(sid);
		netSaleCart.setCus_id(customer.getCurcusid());
		netSaleCart.setSession_id(sid);
		netSaleCart.setCartStatus(1);
		netSaleCart.setGoo_id(goodsSpeci.getGoods_sn() + "");
		netSaleCart.setBarcode(netSaleCart.getGoodsid());

		// Type 3 accepts either a value starting with "http", stored as the image path as it is,
		// or a base64 image, which is uploaded first; the message of a successful upload becomes
		// the path, and a failed one is answered as it is.
		if (goods.getGoods_type() == 3) {
			if (CheckFunc.isStr(imgBase64Str)) {
				if (!imgBase64Str.startsWith("http")) {
					Returned ret = ZDirectServiceManager.getCommunityServer()
							.upload(imgBase64Str, 0, "userCuspic");// 上传用户图片
					if (!ret.isSuccess())
						return ret;
					netSaleCart.setImg_path(ret.getMsg());
				} else {
					netSaleCart.setImg_path(imgBase64Str);
				}
			}
		}
		// Type 4 goods take the image path from the request's s_img when it is non-empty, with no
		// upload.
		if (goods.getGoods_type() == 4) {
			if (CheckFunc.isStr(netSaleCart.getS_img())) {
				netSaleCart.setImg_path(netSaleCart.getS_img());
			}
		}
		Map<String, Object> retMap = netSaleCartSer.netSaleCart_save(netSaleCart);
		// Only a PO_RESULT present and equal to 0 counts as success; a missing PO_RESULT is
		// treated as failure and PO_MESSAGE is returned as text.
		if ((retMap.get("PO_RESULT") != null) && (Integer.valueOf(retMap.get("PO_RESULT") + "") == 0)) {
			return new Returned(true, "加入购物车成功");
		} else {
			return new Returned(false, retMap.get("PO_MESSAGE") + "");
		}
	}

	@Override
	/**
	 * 购物车列表
	 * 
	 * @param sid
	 *            客户的session标识，非空
	 * @param from
	 *            调用来源，非空时查询积分和促销
	 * @return 购物车列表
	 */
	public Returned cart(String sid, String from) {
		Customer customer = userServer.getSessionCustomer(sid);
		Params params = new Params();
		Returned returned = new Returned();
		returned.setObject(customer);
		params.setPage(-1);
		params.add("createTime", 0, "DESC");
		NetSaleCart netSaleCart = new NetSaleCart();
		netSaleCart.setCus_id(customer.getCurcusid());
		netSaleCart.setSession_id(sid);
		// Rows are filtered by the customer id and session id set on the probe object and ordered
		// by createTime descending.
		Result result = netSaleCartSer.netSaleCart_list(params, netSaleCart);
		returned.setResult(result);
		// msg3 holds the summed item quantity rather than the row count: rows with amounts 2 and 3
		// give "5".
		int total_num = 0;// 购物车总数量
		for (Object object : result.getList()) {
			NetSaleCart nc = (NetSaleCart) object;
			total_num += nc.getAmount();
		}
		returned.setMsg3(total_num + "");

		Result promoResult = new Result(new ArrayList<Object>());
		// Without a source, the default "0,0" makes msg and msg2 both "0" and leaves the promotion
		// list empty. Otherwise getPoint's comma-separated string is used: its second part is
		// parsed as an int and passed to promolist.
		String pointStr = "0,0";
		if (CheckFunc.isStr(from)) {
			pointStr = userServer.getPoint(customer);
			promoResult = goodsSer.promolist(customer.getCurcusid(),
					Integer.valueOf(pointStr.split(",")[1]), 0l, from);
		}
		returned.setResult2(promoResult);
		returned.setMsg(pointStr.split(",")[0]);
		returned.setMsg2(pointStr.split(",")[1]);
		return returned;
	}

	@Override
	/**
	 * 删除购物车
	 * 
	 * @param sid
	 *            客户的session标识，非空
	 * @param goodsidStr
	 *            产品codes，逗号分隔
	 * @param from
	 *            调用来源，非空时查询积分和促销
	 * @return 操作结果
	 */
	public Returned deleteCart(String sid, String goodsidStr, String from) {
		Returned returned = new Returned();
		if (!CheckFunc.isStr(goodsidStr))
			return new Returned(false, "至少勾选一项");
		Customer customer = userServer.getSessionCustomer(sid);
		String[] arr = goodsidStr.split(",");
		// One probe object is reused for every code, with only goodsid changing, so each code is
		// deleted in its own call. An empty piece such as the middle one in "a,,b" is passed as an
		// empty goodsid.
		NetSaleCart netSaleCart = new NetSaleCart();// 临时数据
		netSaleCart.setCus_id(customer.getCurcusid());
		netSaleCart.setSession_id(sid);
		for (String goodsid : arr) {
			netSaleCart.setGoodsid(goodsid);
			netSaleCartSer.netSaleCart_del(netSaleCart);
		}
		Result result = new Result(new ArrayList<Object>());
		String pointStr = "0,0";
		if (CheckFunc.isStr(from)) {
			pointStr = userServer.getPoint(customer);
			result = goodsSer.promolist(customer.getCurcusid(),
					Integer.valueOf(pointStr.split(",")[1]), 0l, from);
		}
		returned.setResult(result);
		returned.setMsg(pointStr.split(",")[0]);
		returned.setMsg2(pointStr.split(",")[1]);
		return returned;
	}

	@Override
	/**
	 * 更新购物车（产品勾选、产品色码、产品数量）
	 * 
	 * @param sid
	 *            客户的session标识，非空
	 * @param task
	 *            任务类型，包含checked、update
	 * @param netSaleCart
	 *            临时数据对象，用于接收【要修改的购物车id，购物车状态，用多个逗号分隔】
	 * @param from
	 *            调用来源，非空时查询积分和促销
	 * @return 操作结果
	 */
	public Returned updateCart(String sid, String task, NetSaleCart netSaleCart, String from) {
		Params params = new Params();
		params.setPage(-1);
		Customer customer = userServer.getSessionCustomer(sid);
		netSaleCart.setCus_id(customer.getCurcusid());
		netSaleCart.setSession_id(sid);
		// The incoming object acts as the filter, and the first matching row becomes the stored
		// version; an empty result makes get(0) throw.
		Result cartResult = netSaleCartSer.netSaleCart_list(params, netSaleCart);
		NetSaleCart netSaleCartOld = (NetSaleCart) cartResult.getList().get(0);

		if (StringUtil.isThisStr(task.toLowerCase(), "checked")) {// 购物车勾选
			// With a code, only the found row gets the new status. Without one, goodsid is blanked
			// before the call, the form the code labels as checking all rows.
			if (CheckFunc.isStr(netSaleCart.getGoodsid())) {// 单条勾选
				netSaleCartOld.setCartStatus(netSaleCart.getCartStatus());
				netSaleCartSer.checkedNetSaleCart(netSaleCartOld);
			} else {// 所有勾选
				netSaleCartOld.setGoodsid("");
				netSaleCartOld.setCartStatus(netSaleCart.getCartStatus());
				netSaleCartSer.checkedNetSaleCart(netSaleCartOld);
			}
		} else if (StringUtil.isThisStr(task.toLowerCase(), "update")) {// 更新购物车
			NetSaleCart netSaleCartNew = new NetSaleCart();
			// The stored row is copied so every field except amount and newGoodsid keeps its saved
			// value in the edit. A task matching neither branch changes nothing but still returns
			// points.
			BeanUtils.copyProperties(netSaleCartOld, netSaleCartNew);
			netSaleCartNew.setAmount(netSaleCart.getAmount());
			netSaleCartNew.setNewGoodsid(netSaleCart.getNewGoodsid());
			netSaleCartSer.netSaleCart_edit(netSaleCartNew);
		}
		Result result = new Result(new ArrayList<Object>());
		String pointStr = "0,0";
		if (CheckFunc.isStr(from)) {
			pointStr = userServer.getPoint(customer);
			result = goodsSer.promolist(customer.getCurcusid(),
					Integer.valueOf(pointStr.split(",")[1]), 0l, from);
		}
		Returned returned = new Returned();
		returned.setResult(result);
		returned.setMsg(pointStr.split(",")[0]);
		returned.setMsg2(pointStr.split(",")[1]);
		return returned;
	}

	@Override
	/**
	 * 购物车结算（积分、收货地址、优惠券、费用）
	 * 
	 * @param sid
	 *            客户的session标识，非空
	 * @param shop
	 *            计算金额用的商店
	 * @param goodsidStr
	 *            产品codes，逗号分隔
	 * @return 结算结果
	 */
	public Returned count(String sid, String shop, String goodsidStr) {
		Returned returned = new Returned();
		Params params = new Params();
		Customer customer = userServer.getSessionCustomer(sid);
		returned.setObject2(customer);
		if (CheckFunc.isStr(goodsidStr)) {
			try {
				// The given codes are marked checked before the checked rows are read below; any
				// exception ends the call with a busy message.
				netSaleCartSer.checkedAppNetSaleCart(customer.getCurcusid(),
						goodsidStr);
			} catch (Exception e) {
				e.printStackTrace();
				return new Returned(false, "购物车服务器繁忙，请稍后重试");
			}
		}
		Returned addressReturned = customerAddServer.customerAddList(sid);
		Result addressList = addressReturned.getResult();
		returned.setResult4(addressList);
		// The first address with isdefault 1 becomes object3; with none, object3 stays unset while
		// the full list is still in result4.
		for (Object object : addressList.getList()) {
			CustomerAddress customerAdd = (CustomerAddress) object;
			if (customerAdd.getIsdefault() == 1) {
				returned.setObject3(customerAdd);
				break;
			}
		}

		String pointStr = "0,0";
		// Points are looked up only when the customer has a non-empty customer id; otherwise msg
		// and msg2 are "0".
		if (CheckFunc.isStr(customer.getCurcusid())) {
			pointStr = userServer.getPoint(customer);
		}
		returned.setMsg(pointStr.split(",")[0]);
		returned.setMsg2(pointStr.split(",")[1]);

		params.clear();
		params.setPage(-1);
		params.add("cartStatus", 1, "1");
		params.add("createTime", 0, "DESC");
		NetSaleCart netSaleCart = new NetSaleCart();
		netSaleCart.setCus_id(customer.getCurcusid());
		// Unlike the other methods, this query filters by customer id alone with cartStatus 1, so
		// checked rows from other sessions of the same customer are included.
		Result cartResult = netSaleCartSer.netSaleCart_list(params, netSaleCart);
		if (cartResult.getListSize() == 0)
			return new Returned(false, "未勾选商品或购物车里没有商品");
		Cash cash = new Cash();
		cash.setNetSaleCartlist(cartResult.getList());
		cash.setShop(shop);
		// A null result from cash ends checkout with a price error before any coupon lookup.
		cash = goodsServer.cash(sid, cash);
		if (cash == null)
			return new Returned(false, "商品价格异常");

		returned.setObject(cash);
		Result planResult = new Result(cash.getPlanlist());
		returned.setResult3(planResult);

		// 查可用优惠卷：满足最小消费，并在有效期内
		params.clear();
		params.setPage(-1);
		params.add("curcusid", 1, customer.getCurcusid());
		// Shipping is removed before coupons are matched. A pay_amount of 120 with a shipping_fee
		// of 10 compares coupon amounts against 110.0 using comparison code 6, alongside in_use 0
		// and today's date on add_time and end_time.
		double payAmount = cash.getPay_amount() - cash.getShipping_fee();// 实际支付金额(去掉运费)
		params.add("amount", 6, payAmount + "");
		params.add("in_use", 1, "0");
		String today = DTUtil.getTodayString2();
		params.add("add_time", 6, today);
		params.add("end_time", 3, today);
		Result couponResult = userSer.userCouponlist(params);
		returned.setResult2(couponResult);

		// The cart result keeps its query metadata but carries the list as returned by cash, so
		// callers see the priced rows.
		cartResult.setList(cash.getNetSaleCartlist());
		returned.setResult(cartResult);
		return returned;
	}

}
