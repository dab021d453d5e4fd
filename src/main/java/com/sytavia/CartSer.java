/*
 * Adds an item to a cart by barcode, returning either a Chinese error message or "success". It
 * looks up the colour-size spec, then the goods, then, when a rush id is given, the rush and its
 * item. From these it picks a unit price by client type and copies spec and goods details onto the
 * cart. It then merges the cart into an existing row or inserts it. The params and goods instance
 * fields are overwritten on every call, so calls on one instance share that state.
 */
package com.sytavia;

import com.privevel.consts.SysConsts;
import com.privevel.model.entity.Cart;
import com.privevel.model.entity.Goods;
import com.privevel.model.entity.GoodsRush;
import com.privevel.model.entity.GoodsRushItems;
import com.privevel.model.entity.GoodsSpeci;
import com.privevel.model.service.ICartService;
import com.privevel.model.service.IGoodsService;
import com.privevel.spring.ZCacheServiceManager;
import com.privevel.spring.ZDirectServiceManager;

import java.util.HashMap;
import java.util.Map;

import professor.common.func.CheckFunc;
import professor.common.secrity.TickHelper;
import professor.common.util.DTUtil;
import professor.common.util.Params;

public class CartSer{
	
	
	public String addCart(String session_id,Cart cart, long rush_id) {
		if(!CheckFunc.isStr(cart.getBarcode())){
			return "未选择颜色或尺码";
		}
		
		params.clear();
		params.add("barcode", 1, cart.getBarcode());
		GoodsSpeci goodsSpeci = goodsSer.goodsSpeci_get(params);
		// A spec with isvalid 1 counts as sold out, while goods are rejected when isvalid is 0.
		if(goodsSpeci == null || goodsSpeci.getIsvalid() == 1){
			return "该色码不存在或已售罄";
		}
		
		// params is not cleared here, so this goods lookup still carries the barcode condition.
		params.add("id", 1, goodsSpeci.getGoods_id()+"");
		goods = goodsSer.goods_get(params, SysConsts.getClientType(TickHelper.getClientSys(session_id))); 
		if(goods == null || goods.getIsvalid() == 0){
			return "该商品不存在或已下架";
		}
		
		//商品处于抢购活动
		if(rush_id != 0){
			params.add("id", 1, rush_id+"");
			GoodsRush goodsRush = goodsSer.goodsRush_get(params);
			if(goodsRush == null || goodsRush.getIn_use() == 0){
				return "该商品暂无抢购活动";
			}else{
				
				// The rush window is show_time inclusive to end_time exclusive: with show 100 and
				// end 200, now 99 and now 200 are rejected and 150 proceeds.
				int nowtime = DTUtil.getNowIntTime();
				int show_time = goodsRush.getShow_time();
				int end_time = goodsRush.getEnd_time();
			
				if(nowtime < show_time)
					return "该商品抢购尚未开始，请留意开抢时间";
				if(nowtime >= end_time)
					return "该商品抢购活动已结束，请下次再来";
				
				if(show_time <= nowtime && nowtime < end_time){
					params.clear();
					params.add("rush_id", 1, rush_id+"");
					params.add("goods_sn", 1, goodsSpeci.getGoods_sn()+"");
					GoodsRushItems goodsRushItems = goodsSer.goodsRushItems_get(params);
					if(goodsRushItems == null)
						return "该商品暂无抢购活动";
					
					// A rush price is used only when positive, otherwise the market price: with an
					// r_mb_price of 0, a mobile cart gets sc_price.
					if("pc".equals(cart.getSys())){
						if(goodsRushItems.getR_pf_price() > 0)
							cart.setPf_price(goodsRushItems.getR_pf_price());
						else
							cart.setPf_price(goods.getSc_price());
					}else{
						if(goodsRushItems.getR_mb_price() > 0)
							cart.setPf_price(goodsRushItems.getR_mb_price());
						else
							cart.setPf_price(goods.getSc_price());
					}
				}
			}
		}
		else{	//不在抢购活动中
			// Outside a rush, the same rule picks pf_price for "pc" carts and mb_price for any
			// other sys value.
			if("pc".equals(cart.getSys())){
				if(goods.getPf_price() > 0)
					cart.setPf_price(goods.getPf_price());
				else
					cart.setPf_price(goods.getSc_price());
			}else{
				if(goods.getMb_price() > 0)
					cart.setPf_price(goods.getMb_price());
				else
					cart.setPf_price(goods.getSc_price());
			}
		}
		
		cart.setColor_id(goodsSpeci.getColor_id());
		cart.setColor_name(goodsSpeci.getColor_name());
		cart.setSize_id(goodsSpeci.getSize_id());
		cart.setSize_name(goodsSpeci.getSize_name());
		cart.setSpeci_id(goodsSpeci.getId());
		cart.setGoods_id(goods.getId());
		cart.setGoods_name(goods.getGoods_name());
		cart.setGoods_sn(goods.getGoods_sn()+"");
		cart.setSc_price(goods.getSc_price());
		
		//加入购物车
		cart.setUser_id(cart.getUser_id());
		cart.setCart_time(DTUtil.getNowLongTime());
		
		cart.setCart_status(1);
		cart.setPath_img(goods.getS_img());
		cart.setS_img(goods.getS_img());
		
		//是否存在
		params.clear();
		params.add("barcode", 1, cart.getBarcode());
		// Logged-in users (nonzero user_id) are matched by user_id; guests are matched by the
		// cart's own session_id, not the session_id argument.
		if(cart.getUser_id() !=0)
			params.add("user_id", 1, cart.getUser_id()+"");
		else
			params.add("session_id", 1, cart.getSession_id());

		{
			Cart cart_old = cartSer.getCart(params);
			
			// For an existing row only the quantity changes, for example 2 + 3 = 5; the new cart's
			// price and details are discarded.
			if(cart_old != null){
				cart_old.setNum(cart_old.getNum()+cart.getNum());
				cartSer.modifyCart(null, cart_old);
			}else{
				// Only inserted rows get cart_time replaced with the int form of the current time.
				cart.setCart_time(DTUtil.getNowIntTime());
				cartSer.addCart(cart);
			}
		}
		return "success";
	}
	
	
	private Map<String,Object> map = new HashMap<String, Object>();
	
	public void setMap(Map<String,Object> map){
		this.map = map;
	}
	
	public Map<String,Object> getMap(){
		return this.map;
	}

	private ICartService cartSer = ZDirectServiceManager.getCartService();
	private IGoodsService goodsSer = ZCacheServiceManager.getGoodsService();
	
	private Params params = new Params();
	private Goods goods = new Goods();
	
}
