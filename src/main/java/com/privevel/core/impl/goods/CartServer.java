/*
 * Manages a shopping cart whose rows belong to the logged-in customer id or, for a guest with an
 * empty id, to the session id. Adding a line validates the colour/size spec and its product, picks
 * a unit price, then either increases an existing row for the same barcode and owner or inserts a
 * new one. Listing, updating and deleting also return a two-part point string from getPoint, and
 * the promo list when a non-empty from is passed. Checkout (count) marks the chosen rows as
 * checked and builds a Cach through goodsServer.cach, adding addresses, gifts and usable coupons.
 * All collaborators are fetched once in the constructor.
 */
package com.privevel.core.impl.goods;

import com.privevel.consts.SysConsts;
import com.privevel.core.BaseServer;
import com.privevel.core.inf.goods.ICartServer;
import com.privevel.core.inf.goods.IGoodsServer;
import com.privevel.core.inf.user.IUserAddServer;
import com.privevel.core.inf.user.IUserServer;
import com.privevel.model.entity.Cach;
import com.privevel.model.entity.Cart;
import com.privevel.model.entity.Customer;
import com.privevel.model.entity.Goods;
import com.privevel.model.entity.GoodsPhoto;
import com.privevel.model.entity.GoodsRush;
import com.privevel.model.entity.GoodsRushItems;
import com.privevel.model.entity.GoodsSpeci;
import com.privevel.model.service.ICartService;
import com.privevel.model.service.IGoodsService;
import com.privevel.model.service.IUserService;
import com.privevel.spring.ZCacheServiceManager;
import com.privevel.spring.ZDirectServiceManager;

import java.util.ArrayList;

import professor.common.func.CheckFunc;
import professor.common.secrity.TickHelper;
import professor.common.util.DTUtil;
import professor.common.util.Params;
import professor.common.util.Result;
import professor.utils.bean.Returned;
import professor.utils.lang.StringUtil;

public class CartServer extends BaseServer implements ICartServer {

	/**
	 * Goods lookups come from the caching service manager; every other collaborator comes from the
	 * direct manager.
	 */
	private IGoodsService goodsSer;
	private	ICartService cartSer;
	private IUserService userSer;

	private IUserServer userServer;
	private IGoodsServer goodsServer;
	private IUserAddServer userAddServer;

	public CartServer() {
		goodsSer = ZCacheServiceManager.getGoodsService();
		cartSer = ZDirectServiceManager.getCartService();
		userSer = ZDirectServiceManager.getUserService();

		userServer = ZDirectServiceManager.getUserServer();
		goodsServer = ZDirectServiceManager.getGoodsServer();
		userAddServer = ZDirectServiceManager.getUserAddServer();
	}

	@Override
	public Returned addCart(String sid, Cart cart, long rush_id,String imgBase64Str) {
		if (cart.getNum() == 0) {
			return new Returned(false, "商品数量不能为零");
		}

		if (!CheckFunc.isStr(cart.getBarcode())) {// 判断是否提交了色码
			return new Returned(false, "未选择颜色或尺码");
		}

		Params params = new Params();
		// goods_id is optional, so a barcode alone can find the spec; the product is then taken
		// from the spec's own goods_id.
		if (cart.getGoods_id() != 0) {
			params.add("goods_id", 1, cart.getGoods_id() + "");
		}
		params.add("barcode", 1, cart.getBarcode());
		GoodsSpeci goodsSpeci = goodsSer.goodsSpeci_get(params);

		// The flag is read in opposite senses: a spec with isvalid 1 is unavailable, while the
		// product below is unavailable when isvalid is 0.
		if (goodsSpeci == null || goodsSpeci.getIsvalid() == 1) {
			return new Returned(false, "该色码不存在或已下架");
		}

		if (goodsSpeci.getNumber() <= 0) {
			return new Returned(false, "该色码已售罄");
		}

		params.add("id", 1, goodsSpeci.getGoods_id() + "");
		// The client type used for this lookup is derived from the session ticket, not from the
		// submitted cart.
		Goods goods = goodsSer.goods_get(params, SysConsts.getClientType(TickHelper.getClientSys(sid)));

		if (goods == null || goods.getIsvalid() == 0) {
			return new Returned(false, "该商品不存在或已下架");
		}

		if (rush_id != 0) {

			params.add("id", 1, rush_id + "");
			GoodsRush goodsRush = goodsSer.goodsRush_get(params);
			if (goodsRush == null || goodsRush.getIn_use() == 0) {
				return new Returned(false, "该商品暂无抢购活动");
			}
			
			// The sale window is half-open, start inclusive and end exclusive: with start 100 and
			// end 200, now 199 is in the sale and now 200 is over. Only in-window requests reach
			// the pricing branch.
			int now = DTUtil.getNowIntTime();
			int start = goodsRush.getShow_time();
			int end = goodsRush.getEnd_time();
			
			if (now < start) {
				return new Returned(false, "该商品抢购尚未开始，请留意开抢时间");
			} else if (now >= end) {
				return new Returned(false, "该商品抢购活动已结束，请下次再来");
			} else if (start <= now && now < end) {// 在抢购时间范围
				params.clear();
				params.add("rush_id", 1, rush_id + "");
				params.add("goods_sn", 1, goodsSpeci.getGoods_sn() + "");
				GoodsRushItems goodsRushItems = goodsSer.goodsRushItems_get(params);
				if (goodsRushItems == null) {
					return new Returned(false, "该商品暂无抢购活动");
				}

				// Web clients get the rush pf price and all others the rush mb price; a value of
				// zero or less falls back to the product's sc_price. The client-submitted sys
				// decides this, because sys is overwritten only later.
				if (StringUtil.isThisStr(cart.getSys(), SysConsts.ORDER_FROM.WEB.value)) { // 客户端来源1网页
					if (goodsRushItems.getR_pf_price() > 0) {
						cart.setPf_price(goodsRushItems.getR_pf_price());
					} else {
						cart.setPf_price(goods.getSc_price());
					}
				} else {
					if (goodsRushItems.getR_mb_price() > 0) {
						cart.setPf_price(goodsRushItems.getR_mb_price());
					} else {
						cart.setPf_price(goods.getSc_price());
					}
				}
			}
		} else {
			// Regular pricing follows the same rule with the product's own prices: for example, a
			// non-web client with mb_price 0 and sc_price 99 is charged 99.
			if (StringUtil.isThisStr(cart.getSys(), SysConsts.ORDER_FROM.WEB.value)) { // 客户端来源1网页
				if (goods.getPf_price() > 0) {
					cart.setPf_price(goods.getPf_price());
				} else {
					cart.setPf_price(goods.getSc_price());
				}
			} else {
				if (goods.getMb_price() > 0) {
					cart.setPf_price(goods.getMb_price());
				} else {
					cart.setPf_price(goods.getSc_price());
				}
			}
		}

		// For a guest, curcusid is empty, and the session id then serves as the owner key in the
		// lookups below.
		Customer customer = userServer.getSessionCustomer(sid);

		cart.setCurcusid(customer.getCurcusid());
		cart.setSession_id(sid);
		cart.setColor_id(goodsSpeci.getColor_id());
		cart.setColor_name(goodsSpeci.getColor_name());
		cart.setSize_id(goodsSpeci.getSize_id());
		cart.setSize_name(goodsSpeci.getSize_name());
		cart.setSpeci_id(goodsSpeci.getId());
		cart.setGoods_id(goods.getId());
		cart.setGoods_name(goods.getGoods_name());
		cart.setGoods_sn(goods.getGoods_sn() + "");
		cart.setSc_price(goods.getSc_price());

		String clientSys = TickHelper.getClientSys(sid);
		// Replaces the client-sent sys with the one read from the session ticket, after pricing
		// has already used the submitted value.
		cart.setSys(clientSys);
		cart.setCart_time(DTUtil.getNowLongTime());
		cart.setCart_status(1);
		cart.setGoods_type(goods.getGoods_type());
		
		// For goods type 3, an image that does not start with "http" is uploaded and the returned
		// message is stored as the path; an upload failure is returned as-is before any cart row
		// is saved. Any other case copies the product's s_img into path_img.
		if (goods.getGoods_type()==3 && CheckFunc.isStr(imgBase64Str)) {  //上传图片
			if(!imgBase64Str.startsWith("http")) {
				Returned upres = ZDirectServiceManager.getCommunityServer().upload(imgBase64Str, 0, "userCuspic");
				if (!upres.isSuccess())
					return upres;
				cart.setPath_img(upres.getMsg());
			}else {
				cart.setPath_img(imgBase64Str);
			}
		}else {
			cart.setPath_img(goods.getS_img());	
		}
		
		// Unless the client supplied s_img or the goods type is 4, the thumbnail comes from the
		// spec's photo, falling back to the product image when the photo or its s_img is missing.
		if (goods.getGoods_type()!=4 && !CheckFunc.isStr(cart.getS_img())) {  //特殊商品不用改图片
			
			params.add("id", 1, goodsSpeci.getPhoto_id() + "");
			GoodsPhoto goodsPhoto = goodsSer.goodsPhoto_get(params);
			if (goodsPhoto != null && CheckFunc.isStr(goodsPhoto.getS_img())) {
				cart.setS_img(goodsPhoto.getS_img());
			} else {
				cart.setS_img(goods.getS_img());
			}
		}

		params.clear();
		params.add("barcode", 1, cart.getBarcode());
		if (CheckFunc.isStr(customer.getCurcusid())) {
			params.add("curcusid", 1, customer.getCurcusid());
		} else {
			params.add("session_id", 1, cart.getSession_id());
		}
		// Looks for a row with the same barcode and owner, so repeated adds of one spec end up in
		// a single row.
		Cart setCart = cartSer.getCart(params);

		// Removes the first bracketed segment and every other copy of it: "Red[A1]" becomes "Red".
		// A name without both brackets is kept unchanged.
		String color = CheckFunc.isStr(cart.getColor_name()) ? cart.getColor_name() : "";
		if (color.indexOf('[') != -1 && color.indexOf(']') != -1) {
			String temp = color.substring(color.indexOf('['), color.indexOf(']') + 1);
			color = color.replace(temp, "");
		}

		String size = CheckFunc.isStr(cart.getSize_name()) ? cart.getSize_name().replace("<br>", "") : "";
		// Merging adds the quantities, 2 stored plus 3 added giving 5, and re-checks the row; the
		// stored price and other fields not set here keep their old values.
		if (setCart != null) {
			setCart.setColor_name(color);
			setCart.setSize_name(size);
			setCart.setS_img(cart.getS_img());
			setCart.setPath_img(cart.getPath_img());
			setCart.setNum(setCart.getNum() + cart.getNum());
			setCart.setCart_status(1);
			cartSer.modifyCart(null, setCart);
		} else {
			cart.setColor_name(color);
			cart.setSize_name(size);
			// A new row gets the int form of the current time, replacing the long value set
			// earlier.
			cart.setCart_time(DTUtil.getNowIntTime());
			cartSer.addCart(cart);
		}

		return new Returned(true, "加入购物车成功");
	}

	@Override
	public Returned cart(String sid,String from) {
		Customer customer = userServer.getSessionCustomer(sid);
		Params params = new Params();
		Returned returned = new Returned();
		returned.setObject(customer);

		if (CheckFunc.isStr(customer.getCurcusid())) {
			params.add("curcusid", 1, customer.getCurcusid());
		} else {
			params.add("session_id", 1, sid);
		}
		params.setPage(-1);
		params.add("cart_time", 0, "DESC");	
		Result result = cartSer.cartlist(params);
		returned.setResult(result);
		
		int total_num = 0;
		for (Object object : result.getList()) {
			Cart cart = (Cart) object;
			// The total is a plain sum of row quantities: rows of 2 and 3 give "5" in msg3.
			total_num = total_num + cart.getNum();
		}
		returned.setMsg3(total_num + "");
		
		Result promolist = new Result(new ArrayList<>());
		// The point string holds two comma-separated parts; the second is parsed as an integer and
		// sent to promolist. Without from, both parts stay "0".
		String tolal = "0,0";
		if (CheckFunc.isStr(from)) {
			tolal= userServer.getPoint(customer);  
			promolist =goodsSer.promolist(customer.getCurcusid(), Integer.valueOf(tolal.split(",")[1]),0L,from);
		}
		returned.setResult2(promolist);
		returned.setMsg(tolal.split(",")[0]); //放币
		returned.setMsg2(tolal.split(",")[1]); //积分
		return returned;
	}

	@Override
	public Returned updateCart(String sid, String task, Cart cart,String from) {

		Returned returned = new Returned();
		Params params = new Params();
		Customer customer = userServer.getSessionCustomer(sid);
		if (StringUtil.isThisStr(task, "number")) {// 更改数量
			if (cart.getNum() == 0) {
				return new Returned(false, "商品数量不能为零");
			}
			// Proves the row belongs to the caller by owner and id before modifyCart receives the
			// client's cart, task name included.
			Params ownParams = new Params();
			addCartOwner(ownParams, sid, customer);
			ownParams.add("id", 1, cart.getId() + "");
			if (cartSer.getCart(ownParams) == null) {
				return new Returned(false, "不存在的记录");
			}
			cartSer.modifyCart(task, cart);
 
		} else if (StringUtil.isThisStr(task, "checked")) {// 是否勾选
			// An id of 0 applies the submitted status to every row of the owner, and fails only
			// when the cart has no rows.
			if (cart.getId() == 0) {// 未指定记录时对整个购物车生效
				if (CheckFunc.isStr(customer.getCurcusid())) {
					params.add("curcusid", 1, customer.getCurcusid());
				} else {
					params.add("session_id", 1, sid);
				}
				Result result = cartSer.cartlist(params);
				if (result.getListSize() == 0) {
					return new Returned(false, "不存在的记录");
				} else {
					for (Object object : result.getList()) {
						Cart item = (Cart) object;
						item.setCart_status(cart.getCart_status());
						cartSer.modifyCart("", item); 
					}
				}
			} else {
				addCartOwner(params, sid, customer);
				params.add("id", 1, cart.getId() + "");
				Cart item = cartSer.getCart(params);
				if (item == null) {
					return new Returned(false, "不存在的记录");
				} else {
					item.setCart_status(cart.getCart_status());
					cartSer.modifyCart("", item);
				}
			}
		} else if (StringUtil.isThisStr(task, "update")) {// 更改规格

			// Changing the spec loads the owned row, revalidates the new barcode under that row's
			// goods id and refreshes the colour and size fields before saving. The saved row is
			// then passed to mergeCart.
			Params itemParams = new Params();
			addCartOwner(itemParams, sid, customer);
			itemParams.add("id", 1, cart.getId() + "");
			Cart item = cartSer.getCart(itemParams);

			if (item == null) {
				return new Returned(false, "不存在的记录");
			}
			item.setBarcode(cart.getBarcode());
			if (cart.getNum() == 0) {
				return new Returned(false, "商品数量不能为零");
			} else {
				item.setNum(cart.getNum());
			}
			params.add("goods_id", 1, item.getGoods_id() + "");
			params.add("barcode", 1, cart.getBarcode());
			GoodsSpeci goodsSpeci = goodsSer.goodsSpeci_get(params);
			if (goodsSpeci == null || goodsSpeci.getIsvalid() == 1) {
				return new Returned(false, "该色码不存在或已下架");
			}
			if (goodsSpeci.getNumber() <= 0) {
				return new Returned(false, "该色码已售罄");
			}
			String color = CheckFunc.isStr(goodsSpeci.getColor_name())?goodsSpeci.getColor_name():"";
			if (color.indexOf('[')!=-1 && color.indexOf(']')!=-1) {
				String temp = color.substring( color.indexOf('['), color.indexOf(']')+1);
				color = color.replace(temp, "");
			}
			String size = CheckFunc.isStr(goodsSpeci.getSize_name())? goodsSpeci.getSize_name().replace("<br>", ""): "";
			item.setColor_id(goodsSpeci.getColor_id());
			item.setColor_name(color);
			item.setSize_id(goodsSpeci.getSize_id());
			item.setSize_name(size);
			item.setSpeci_id(goodsSpeci.getId());
			cartSer.modifyCart("", item);
			
			cartSer.mergeCart(item);
		}
		// The promo list goes into result here, whereas cart() returns it in result2.
		Result result = new Result(new ArrayList<>());
		String tolal = "0,0";
		if (CheckFunc.isStr(from)) {
			tolal= userServer.getPoint(customer);
			result = goodsSer.promolist(customer.getCurcusid(),Integer.valueOf(tolal.split(",")[1]),0L,from);
		}

		returned.setResult(result);
		returned.setMsg(tolal.split(",")[0]); //放币
		returned.setMsg2(tolal.split(",")[1]); //积分

		return returned;
	}

	@Override
	public Returned deleteCart(String sid, String idStr,String from) {
		Returned returned = new Returned();
		Params params = new Params();

		// The ids arrive comma-separated, such as "4,9"; each delete is filtered by the caller's
		// owner key as well as the id.
		if (!CheckFunc.isStr(idStr)) {
			return new Returned(false, "至少勾选一项");
		}
		Customer customer = userServer.getSessionCustomer(sid);
		addCartOwner(params, sid, customer);
		String[] arr = idStr.split(",");
		for (String cart_id : arr) {
			params.add("id", 1, cart_id);
			cartSer.del_cart(params);
		}
		Result result = new Result(new ArrayList<>());
		
		String tolal = "0,0";
		if (CheckFunc.isStr(from)) {
			tolal= userServer.getPoint(customer);  
			result =goodsSer.promolist(customer.getCurcusid(),Integer.valueOf(tolal.split(",")[1]),0L,from);
		}
		
		returned.setResult(result);
		returned.setMsg(tolal.split(",")[0]); //放币
		returned.setMsg2(tolal.split(",")[1]); //积分


		return returned;
	}

	@Override
	public Returned count(String sid, String shop, String idNumStr) {

		Returned returned = new Returned();
		Params params = new Params();
		Customer customer = userServer.getSessionCustomer(sid);
		returned.setObject2(customer);

		// The idNumStr format is "id_quantity" pairs, such as "12_3,15_1". All of the customer's
		// rows are unchecked first, so only the listed rows end up checked, each with its new
		// quantity.
		if (CheckFunc.isStr(idNumStr)) {
			params.add("curcusid", 1, customer.getCurcusid());

			Result cartList = cartSer.cartlist(params);
			for (Object object : cartList.getList()) {
				Cart citem = (Cart) object;
				citem.setCart_status(0);
				cartSer.modifyCart("", citem);
			}

			String[] arr = idNumStr.split(",");
			for (String string : arr) {
				String[] arr2 = string.split("_");
				// The quantity must be one to nine digits and above zero: "12_0" and "12" are both
				// rejected.
				int num = arr2.length > 1 && arr2[1].matches("\\d{1,9}") ? Integer.parseInt(arr2[1]) : 0;
				if (num <= 0) {
					return new Returned(false, "商品数量不能为零");
				}
				params.add("id", 1, arr2[0]);
				params.add("curcusid", 1, customer.getCurcusid());
				Cart cart = cartSer.getCart(params);
				if (cart == null) {
					return new Returned(false, "勾选的商品不存在");
				} else {
					cart.setNum(num);
					cart.setCart_status(1);
					cartSer.modifyCart("", cart);
				}
			}
		}

		Returned addresult = userAddServer.userAddlist(sid);
		Result useraddlist = null;
		// A failed address lookup gives an empty list rather than failing checkout.
		if (addresult.isSuccess() == false) {
			useraddlist = new Result(new ArrayList<>());
		} else {
			useraddlist = addresult.getResult();
		}
		returned.setResult4(useraddlist);

		String tolal = "0,0";
		if (CheckFunc.isStr(customer.getCurcusid())) {
			tolal = userServer.getPoint(customer); 
		}

		returned.setMsg(tolal.split(",")[0]); //放币
		returned.setMsg2(tolal.split(",")[1]); //积分
 

		// Collects the checked rows, joining their ids into a list such as "3,7", whose leading
		// comma the substring removes.
		params.add("curcusid", 1, customer.getCurcusid());
		params.add("cart_status", 1, "1");
		Result selectedlist = cartSer.cartlist(params);
		if (selectedlist.getListSize() == 0) {
			return new Returned(false, "未勾选商品或购物车里没有商品");
		}
		String idStr = "";
		for (Object object : selectedlist.getList()) {
			Cart cart = (Cart) object;
			idStr = idStr + "," + cart.getId();
		}
		params.add("id", 8, idStr.substring(1));
		params.add("cart_time", 0, "DESC");
		Result result = cartSer.cartlist(params);
		if (result.getListSize() > 0) {

			Cach cach = new Cach();
			cach.setCartlist(result.getList());
			cach.setShop(shop);
			// goodsServer.cach returns the computed checkout object, whose gift plan and cart list
			// replace the raw rows in the response.
			cach  =goodsServer.cach(sid, cach);
			
			returned.setObject(cach);
			
             //赠品
			Result planlist = new Result(cach.getPlanlist());
			returned.setResult3(planlist);
			
			//优惠券
			params.clear();
			params.setPage(-1);
			params.add("curcusid", 1, customer.getCurcusid());
			// Coupons are filtered by the order amount without shipping: a pay amount of 120 with
			// a shipping fee of 10 gives 110.
			double d = cach.getPay_amount() - cach.getShipping_fee();
			params.add("amount", 6, d + "");
			params.add("in_use", 1, "0");
			String todaydate =DTUtil.getTodayString2();
			params.add("add_time", 6, todaydate);
			params.add("end_time", 3, todaydate);// 结束时间大于等于当前时间

			Result coupons = userSer.userCouponlist(params);
			returned.setResult2(coupons);
			
			result.setList(cach.getCartlist());
			returned.setResult(result);
			
		} else {
			
			return new Returned(false, "未勾选商品或购物车里没有商品");
		}
		
		


		return returned;
	}

	/**
	 * Adds the owner filter: the customer id when present, otherwise the session id.
	 */
	private void addCartOwner(Params params, String sid, Customer customer) {
		if (CheckFunc.isStr(customer.getCurcusid())) {
			params.add("curcusid", 1, customer.getCurcusid());
		} else {
			params.add("session_id", 1, sid);
		}
	}

}
