/*
 * Serves the shop's goods pages and price calculations by turning request objects into Params
 * queries against goods, user and WeChat services, then packing the results into Returned or the
 * passed-in order object. goodsList, specilist, display and its helpers build list and detail
 * pages; display calls comments, collects, txt and rush, and matchspeci_list calls specilist once
 * per bundle item. cach and cash run one pricing pass, the first over Cart lines and the second
 * over NetSaleCart lines, and cash also checks the priced total against the amount paid. The user
 * service returns the customer's point string as two comma-separated parts; the second part, read
 * as an int, unlocks a 10% member price at 300 or more. createSort and createIndex prebuild JSON
 * into MemCache, and the remaining methods wrap hot-word CRUD and config lookup.
 */
package com.privevel.core.impl.goods;

import com.alibaba.fastjson.JSONObject;
import com.privevel.consts.SysConsts;
import com.privevel.core.BaseServer;
import com.privevel.core.inf.goods.IGoodsServer;
import com.privevel.core.inf.user.IUserServer;
import com.privevel.model.entity.Cach;
import com.privevel.model.entity.Cart;
import com.privevel.model.entity.Cash;
import com.privevel.model.entity.Category;
import com.privevel.model.entity.Config;
import com.privevel.model.entity.Customer;
import com.privevel.model.entity.Goods;
import com.privevel.model.entity.GoodsHotword;
import com.privevel.model.entity.GoodsMatch;
import com.privevel.model.entity.GoodsMatchItem;
import com.privevel.model.entity.GoodsProps;
import com.privevel.model.entity.GoodsRush;
import com.privevel.model.entity.GoodsRushItems;
import com.privevel.model.entity.GoodsSpeci;
import com.privevel.model.entity.GoodsTxt;
import com.privevel.model.entity.NetSaleCart;
import com.privevel.model.entity.Plan;
import com.privevel.model.entity.TemplateModule;
import com.privevel.model.entity.WechatAutoMessage;
import com.privevel.model.service.IGoodsService;
import com.privevel.model.service.IWechatService;
import com.privevel.spring.ZCacheServiceManager;
import com.privevel.spring.ZDirectServiceManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpSession;

import net.sf.json.JSONArray;

import professor.common.func.CheckFunc;
import professor.common.secrity.TickHelper;
import professor.common.util.DTUtil;
import professor.common.util.Params;
import professor.common.util.Result;
import professor.utils.bean.Returned;
import professor.utils.cache.MemCache;
import professor.utils.lucene.GetLuceneResult;
import professor.utils.math.MathPrecise;

//商品逻辑接口实现
public class GoodsServer extends BaseServer implements IGoodsServer{
	
	
	private IGoodsService goodsSer;     //缓存
	private IGoodsService goodsSerD;    //数据库
	/**
	 * Taken from the direct service manager when the field is initialised; it supplies the session
	 * customer and the "x,y" point string that the pricing and display methods split on a comma.
	 */
	private IUserServer userServer = ZDirectServiceManager.getUserServer();
	/**
	 * Only bestlist reads from this service.
	 */
	private IWechatService wechatSer;

	/**
	 * Each instance binds its service handles once, here; no method looks them up again.
	 */
	public GoodsServer()
	{
		goodsSer = ZCacheServiceManager.getGoodsService();
		goodsSerD = ZDirectServiceManager.getGoodsService();
		wechatSer = ZCacheServiceManager.getWechatService();
	}
	
	@Override
	public Returned goodsList(String sid, Params params, Goods goods)
	{
		// The customer goes back as the object even when it is not logged in; the point string
		// goes into msg only when curcusid is set.
		Returned ret = new Returned();	
		Customer cus = userServer.getSessionCustomer(sid);
		ret.setObject(cus);
		if(CheckFunc.isStr(cus.getCurcusid()))
		{
			String show = userServer.getPoint(cus);
			ret.setMsg(show);
		}
		
		// Set only when sales are sorted ascending, so the g.num DESC tie-breaker added below does
		// not contradict that sort.
		boolean numAsc = false;
		//综合排序
	    if(goods.getIs_new() == 2)
		{	
		  // The branches are tested in order, so is_new takes priority over is_best, and is_best
		  // over is_hot; for example is_new=0, is_best=2, is_hot=1 sorts by price ascending and
		  // ignores is_hot.
		  params.add("cg.minseq", 0, "DESC");
	      params.add("g.addtime", 0, "DESC");
		}
		//最新
		else if(goods.getIs_new() == 1)
		{
		  params.add("g.addtime", 0, "DESC");
		}
		//价格从高到低
		else if(goods.getIs_best() == 1)
		{
		  params.add("g.pf_price", 0, "DESC");	
		}
		//价格从低到高
		else if(goods.getIs_best() == 2)
		{
		  params.add("g.pf_price", 0, "ASC");	
		}
		//销量从高到低
		else if(goods.getIs_hot() == 1)
		{
		  params.add("g.num", 0, "DESC");	
		}
		//销量从低到高
		else if(goods.getIs_hot() == 2)
		{
		  numAsc = true;
		  params.add("g.num", 0, "ASC");	
		}
		//普通排序
		else
		{
		   params.add("cg.minseq", 0, "DESC");
		   params.add("g.addtime", 0, "DESC");
		}
		
	    // These entries go in after the chosen sort keys, so g.num DESC only ranks rows the
	    // primary keys leave tied.
	    params.add("g.isvalid",1,"1");
		if(!numAsc)
			params.add("g.num",0,"DESC");
		//价格区间
		if(CheckFunc.isStr(goods.getDescription()))
		    params.add("g.pf_price",12,goods.getDescription());
		//关键字搜索
		if(CheckFunc.isStr(goods.getSearch_words()))
			GetLuceneResult.setResult(goods.getSearch_words(), params);
		// The client type comes from the sid, so the same filters can return different rows for
		// different client systems.
		Result res = goodsSer.goods_list_full(params, goods.getClass_id(), SysConsts.getClientType(TickHelper.getClientSys(sid)));
		ret.setResult(res);
		//第一页且指定了分类时，把子分类赋值给res2
		if(params.getPage()==1&& goods.getClass_id()!=0)
		{
			// The same params object is reused for the category lookups, with paging switched to
			// -1 before the child-category query.
			params.setPage(-1);
			params.add("pid",2,"0");
			params.add("pid",1,goods.getClass_id()+"");
			Result resultCate = goodsSer.category_list(params);
			if(resultCate.getListSize()>0)
			{
				ret.setResult2(resultCate);
			}
			else//没有子分类，就返回同级分类
			{
				// When the class has no children, its own row is loaded so that its pid can be
				// used to list its siblings; if that row is missing, result2 stays unset.
				params.add("pid",2,"0");
				params.add("id",1,goods.getClass_id()+"");
				Category cate = goodsSer.category_get(params);
				if(null !=cate)
				{
					// Cleared so that the pid filter for the sibling query is not combined with
					// the entries used for the previous two lookups.
					params.clear();
					params.setPage(-1);
					params.add("pid",1,cate.getPid()+"");
					Result resultCate2 = goodsSer.category_list(params);
					ret.setResult2(resultCate2);
				}
			}	
		}
		return ret;
	}
	
	
	@Override
	public Cach cach(String sid, Cach cach) 
	{
		// salelist holds threshold (way 1) plans until the goods total is known; showlist collects
		// the plans that actually apply, for display.
		List<Plan> salelist = new ArrayList<Plan>();
		List<Plan> showlist = new ArrayList<Plan>();
		// Default free-shipping threshold is 1000 and the default fee is 10; a way 3 plan below
		// replaces the threshold plan.
		cach.getShippingPlan().setAmount(1000);
		cach.setShipping_fee(10);
		Customer cus = userServer.getSessionCustomer(sid);
		String point = userServer.getPoint(cus);
		// The level is the second comma part of the point string; a string without a comma throws
		// here.
		int myPoint = Integer.valueOf(point.split(",")[1]);
		for(Object s : cach.getCartlist())
		{
			Cart cart = (Cart)s;
			if(myPoint >= 300)
			{
				// Member price: at 300 or more each line's pf_price is cut to 90% before it is
				// summed, so both goods_amount and every later discount use the reduced price.
				cart.setPf_price(cart.getPf_price()*90.0/100.0);
			}
			cach.setGoods_amount(cach.getGoods_amount()+cart.getPf_price()*(double)cart.getNum());
		}
		
		// Promotions are fetched for this customer, level and shop; 0L as the goods id, unlike
		// display, which passes a goods id.
		Result resultPlan = goodsSer.promolist(cus.getCurcusid(), myPoint, 0L, cach.getShop());
		for(Object w : resultPlan.getList())
		{
			Plan plan = (Plan)w;
			//过滤订单次数
			if (plan.getOrder_num() == 0 || plan.getOrder_num() > cus.getOrdernum() )
			{
				//满减
				if (plan.getWay() == 1)
				{				
					salelist.add(plan);
				}
				//优惠
				else if (plan.getWay() == 2)
				{	
					//全场打折			
					showlist.add(plan);
					for(Object p : cach.getCartlist())
					{
						Cart cart = (Cart)p;
						//全场打折
						if (plan.getCid() == 0L)
						{
							// conc_price stores the amount taken off, not the new price: sale 80
							// on a 200 line gives 200*(100-80)/100 = 40 off. A lower sale means a
							// bigger cut, so a later plan replaces an earlier one only when its
							// sale is lower; sale 90 after 80 leaves the 40.
							if (cart.getOff() == 0 || plan.getSale() < cart.getOff())
							{
								cart.setConc_price(cart.getPf_price()*(100-plan.getSale())/100.0);
								cart.setOff(plan.getSale());
							}
						}
						//按分类打折
						else
						{	
							// Category match is a substring test on the cart's cid text, so plan
							// cid 3 also matches a cid string containing 13 or 30.
							if(null != cart.getCid() && cart.getCid().indexOf(plan.getCid()+"") > -1)
							{
								if (cart.getOff() == 0 || plan.getSale() < cart.getOff())
								{
									cart.setConc_price(cart.getPf_price()*(100-plan.getSale())/100.0);
									cart.setOff(plan.getSale());
								}
							}
						}
						//打折订单次数
						if (plan.getOrder_num() > cus.getOrdernum() )
						{
							break;
						}
					}
				}
				//免邮
				else if (plan.getWay() == 3)
				{					
					// With several way 3 plans, the last one in the promo list becomes the
					// shipping threshold.
					cach.setShippingPlan(plan);
				}
			}
		}
		for(Object s : cach.getCartlist())
		{
			Cart cart = (Cart)s;
			// off_conc is the total of per-line discounts, weighted by quantity.
			cach.setOff_conc(cach.getOff_conc()+cart.getConc_price()*(double)cart.getNum());
		}
		//满减计算
		for(Plan plan : salelist)
		{
			// Thresholds are compared against the pre-discount goods total; every plan that
			// qualifies adds its sale, so they stack.
			if (plan.getAmount() <= cach.getGoods_amount())
			{
				cach.setSale_conc(cach.getSale_conc()+plan.getSale());
				showlist.add(plan);
			}
		}
		cach.setConc_price(cach.getOff_conc()+cach.getSale_conc()+cach.getConc_coupon());
		// Free shipping is tested against the total after all discounts; for example a 1000
		// threshold fails at goods 1050 with 80 off, since 970 is below 1000.
		if (cach.getShippingPlan().getAmount() <= cach.getGoods_amount()-cach.getConc_price())
		{
			cach.setShipping_fee(0);
			showlist.add(cach.getShippingPlan());
		}
		//用了优惠券，免运费
		if (cach.getCoupon() != null && cach.getConc_coupon()==0)
		{
			cach.setShipping_fee(0);
		}
		for(Object s : cach.getCartlist())
		{
			Cart cart = (Cart)s;
			//优惠分摊
			double re_price = (cart.getPf_price() - cart.getConc_price())/(cach.getGoods_amount() - cach.getOff_conc())*(cach.getGoods_amount() - cach.getConc_price());
			// A non-positive share is forced up to 0.1.
			re_price = (re_price <= 0.0) ? 0.1 : re_price;
			cart.setRe_price(re_price);
		}
		cach.setPlanlist(showlist);
		return cach;
	}
	
	@Override
	public Cash cash(String sid, Cash cash) 
	{
		List<Plan> salelist = new ArrayList<Plan>();
		List<Plan> showlist = new ArrayList<Plan>();
		// Same pricing pass as cach, but over NetSaleCart, using price and amount in place of
		// pf_price and num.
		cash.getShippingPlan().setAmount(1000);
		cash.setShipping_fee(10);
		Customer cus = userServer.getSessionCustomer(sid);
		String point = userServer.getPoint(cus);
		int myPoint = Integer.valueOf(point.split(",")[1]);
		for(Object s : cash.getNetSaleCartlist())
		{
			NetSaleCart cart = (NetSaleCart)s;
			if(myPoint >= 300)
			{
				cart.setPrice(cart.getPrice()*90.0/100.0);
			}
			cash.setGoods_amount(cash.getGoods_amount()+cart.getPrice()*(double)cart.getAmount());
		}
		
		Result resultPlan = goodsSer.promolist(cus.getCurcusid(), myPoint, 0L, cash.getShop());
		for(Object w : resultPlan.getList())
		{
			Plan plan = (Plan)w;
			//过滤订单次数
			if (plan.getOrder_num() == 0 || plan.getOrder_num() > cus.getOrdernum() )
			{
				//满减
				if (plan.getWay() == 1)
				{				
					salelist.add(plan);
				}
				//优惠
				else if (plan.getWay() == 2)
				{	
					//全场打折			
					showlist.add(plan);
					for(Object p : cash.getNetSaleCartlist())
					{
						NetSaleCart cart = (NetSaleCart)p;
						//全场打折
						if (plan.getCid() == 0L)
						{
							if (cart.getOff() == 0 || plan.getSale() < cart.getOff())
							{
								cart.setConc_price(cart.getPrice()*(100-plan.getSale())/100.0);
								cart.setOff(plan.getSale());
							}
						}
						//按分类打折
						else
						{	
							if(null != cart.getCid() && cart.getCid().indexOf(plan.getCid()+"") > -1)
							{
								if (cart.getOff() == 0 || plan.getSale() < cart.getOff())
								{
									cart.setConc_price(cart.getPrice()*(100-plan.getSale())/100.0);
									cart.setOff(plan.getSale());
								}
							}
						}
						//打折订单次数
						if (plan.getOrder_num() > cus.getOrdernum() )
						{
							break;
						}
					}
				}
				//免邮
				else if (plan.getWay() == 3)
				{					
					cash.setShippingPlan(plan);
				}
			}
		}
		for(Object s : cash.getNetSaleCartlist())
		{
			NetSaleCart cart = (NetSaleCart)s;
			cash.setOff_conc(cash.getOff_conc()+(cart.getConc_price()*(double)cart.getAmount()));
		}
		//满减计算
		for(Plan plan : salelist)
		{
			if (plan.getAmount() <= cash.getGoods_amount())
			{
				cash.setSale_conc(cash.getSale_conc()+plan.getSale());
				showlist.add(plan);
			}
		}
		cash.setConc_price(cash.getOff_conc()+cash.getSale_conc()+cash.getConc_coupon());
		if (cash.getShippingPlan().getAmount() <= cash.getGoods_amount()-cash.getConc_price())
		{
			cash.setShipping_fee(0);
			showlist.add(cash.getShippingPlan());
		}
		//用了优惠券，免运费
		if (cash.getCoupon() != null && cash.getConc_coupon()==0)
		{
			cash.setShipping_fee(0);
		}
		double allMoney = 0.0D;
		for(Object s : cash.getNetSaleCartlist())
		{
			NetSaleCart cart = (NetSaleCart)s;
			//优惠分摊
			double re_price = (cart.getPrice() - cart.getConc_price())/(cash.getGoods_amount() - cash.getOff_conc())*(cash.getGoods_amount() - cash.getConc_price());
			// The share is rounded half-up to two decimals, and non-positive values become 0.01;
			// allMoney then totals the rounded share times quantity.
			BigDecimal reb = new BigDecimal(re_price);
			re_price = reb.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
			re_price = (re_price <= 0.0) ? 0.01 : re_price;
			cart.setRe_price(re_price);
			allMoney = MathPrecise.sum(allMoney, MathPrecise.mul(cart.getRe_price(), cart.getAmount()));
		}
		// rs is the amount paid minus the recomputed total plus shipping; a difference over 0.2 in
		// either direction makes the method return null rather than the cash object.
		double rs = MathPrecise.sub(cash.getPay_amount(), allMoney+cash.getShipping_fee());
		//差额超过0.2元
		if(Math.abs(rs) > 0.2)
		{
			return null;
		}
		// Small gaps are absorbed. If the customer paid less, goods_amount is raised by the gap.
		// If they paid more, a single line lowers goods_amount; with several lines, the first
		// line's re_price rises by gap/amount, so 0.05 over on a quantity-2 line adds 0.025.
		if(rs < 0)
		{
			cash.setGoods_amount(MathPrecise.sum(cash.getGoods_amount(), Math.abs(rs)));
		}
		else if(rs >0) 
		{
			if(cash.getNetSaleCartlist().size() == 1)
			{
				cash.setGoods_amount(MathPrecise.sub(cash.getGoods_amount(), Math.abs(rs)));
			}
			else if(cash.getNetSaleCartlist().size() > 1)
			{
				NetSaleCart cart = (NetSaleCart)cash.getNetSaleCartlist().get(0);				
				cart.setRe_price(MathPrecise.sum(cart.getRe_price(), Math.abs(rs)/cart.getAmount()));
			}	
		}
		
		cash.setPlanlist(showlist);
		return cash;
	}
	
	//获取所有的商品款式
	@Override
	public Returned specilist(String sid,Goods goods)
	{
		Params params = new Params();
		// Looks the goods up by id first, otherwise by goods_sn; a missing sn is sent as an
		// empty-string filter rather than skipping the filter.
		if(goods.getId()!=0)
			params.add("id", 1, goods.getId()+"");
		else if(!CheckFunc.isStr(goods.getGoods_sn()))
			params.add("goods_sn", 1, "");
		else
			params.add("goods_sn", 1, goods.getGoods_sn());
			
		//获取商品详情
		goods = goodsSer.goods_get(params,SysConsts.getClientType(TickHelper.getClientSys(sid)));
		//删除了的商品不能购买
		if(goods == null || goods.getIsvalid() == 0)
		{
			return new Returned(false, "该商品已下架");
		}
		params.clear();
		params.setPage(-1);
		//预售的不用添加库存为0的条件 IsPresell
		if(goods.getIsPresell() == 0)
			params.add("num", 3, "0");   //判断库存为0的不显示
		params.add("goods_id", 1, goods.getId()+"");
		params.add("isvalid", 1, "0");
		// The three DECODE keys map known size labels, including labels with a height after <br>,
		// to ranks, so S sorts before M before L rather than alphabetically; size_name ASC orders
		// whatever is left.
		params.add("DECODE(size_name,'S','1','M','2','L','3','XL','4','XXL','5','XXXL','6')", 0, "ASC");
		params.add("DECODE(size_name,'S<br>160','1','M<br>165','2','L<br>170','3')", 0, "ASC");
	    params.add("DECODE(size_name,"+
        		"'S<br>165','1',"+
        		"'M<br>170','2',"+
        		"'L<br>175','3',"+
        		"'XL<br>180','4',"+
        		"'XXL<br>185','5'"+
        		")", 0, "ASC");
		params.add("size_name", 0, "ASC");
		//取规格
		Result res = goodsSerD.goodsSpeci_list(params);
		Returned ret = new Returned();
		ret.setResult(res);
		// The code field carries the presale flag so the caller can tell presale specs apart.
		ret.setCode(goods.getIsPresell());
		
		return ret;
	}
	//获取所有的商品款式(传goods_sn)
	@Override
	public Returned specilist2(String sid,String goods_sn)
	{
		Params params = new Params();
		params.add("isvalid", 1, "1");
		params.add("goods_sn", 1, goods_sn);
		Result resgoods = goodsSer.goods_list(params,SysConsts.getClientType(TickHelper.getClientSys(sid)));
		// Builds a list such as ",12,15" of every valid goods row with this sn; an empty list
		// means nothing is on sale.
		String goodids = "";
		for(Object gos : resgoods.getList())
		{
			Goods go = (Goods)gos;
			goodids = goodids + "," + go.getId();
		}
		if(!CheckFunc.isStr(goodids))
		{
			return new Returned(false, "该商品已下架");
		}
		params.setPage(-1);
		// Specs are gathered across all goods ids sharing the sn, with the same stock filter as
		// specilist but no presale exception.
		params.add("goods_id", 8, goodids);
		params.add("isvalid", 1, "0");
		params.add("num", 3, "0");   //判断库存为0的不显示
		params.add("DECODE(size_name,'S','1','M','2','L','3','XL','4','XXL','5','2XL','6','XXXL','7')", 0, "ASC");
		params.add("size_name", 0, "ASC");
		//取规格
		Result res = goodsSerD.goodsSpeci_list(params);
		Returned ret = new Returned();
		ret.setResult(res);
		return ret;
	}
	
	
	//商品详情页接口
	@Override
	public Returned display(String sid,Goods goods,String from,GoodsRush goodsRush)
	{
		Returned ret = new Returned();
		Params params = new Params();
		Customer cus = userServer.getSessionCustomer(sid);
		// The lookup rule matches specilist: id when set, else sn, with an empty sn sent as is.
		if(goods.getId()==0)  //没有id 用sn取
		{
			if(!CheckFunc.isStr(goods.getGoods_sn()))
				params.add("goods_sn", 1, "");
			else
				params.add("goods_sn", 1, goods.getGoods_sn());
		}
		else
		{
			params.add("id", 1, goods.getId()+"");
		}
		//获取商品详情
		goods = goodsSer.goods_get(params,SysConsts.getClientType(TickHelper.getClientSys(sid)));
		//删除了的商品不能购买
		if(goods == null || goods.getIsvalid() == 0)
		{
			return new Returned(false, "很抱歉，该商品不存在或已下架，请您于所在门店购买此商品！");
		}
		
		//获取该商品的照片
		params.clear();
		params.add("id", 0, "ASC");
		params.add("goods_id", 1, goods.getId()+"");
		Result resultPhoto = goodsSer.goodsPhoto_list(params);
		ret.setResult(resultPhoto);
		params.setPage(-1);
		
		//商品评论，后台数据库取 
		Returned returned = comments(params, goods);
		ret.setResult2(returned.getResult());
		
		//获取该商品的收藏状态
		Returned returned2 = collects(params, sid, goods);
		ret.setResult3(returned2.getResult());
		
		//商品相关推荐,同一个分类下的其他商品
		//获取类别信息--------------------
		params.add("ncg.goods_id", 1, goods.getId()+"");
		params.add("nc.type", 1, "1");
		params.add("ncg.cid", 0, "ASC");
		//取的是orderby排序的
		Result resultIndex2 =  goodsSer.categoryGoods_list_join(params);
		ret.setResult4(resultIndex2);
		
		// With a genre, related goods are up to 15 same-genre valid items, newest on the shelf
		// first, filtered by a LIKE pattern on l_img; the page is then shuffled so each visit
		// shows a different order.
		if(goods.getGenre_id()!=0)
		{
			params.setPageSize(15);
			params.add("goods_sn", 2, goods.getGoods_sn());
			params.add("genre_id", 1, goods.getGenre_id()+"");
			params.add("isvalid", 1, "1");
			//特殊处理
			params.add("l_img",7, "%img.privevel.com%");
			params.add("shelf_time", 0, "DESC");
			Result resultGoodsList = goodsSer.goods_list(params,SysConsts.getClientType(TickHelper.getClientSys(sid)));		
			Collections.shuffle(resultGoodsList.getList());//随机打乱
			ret.setResult5(resultGoodsList);
		}
		else
		{
			if(resultIndex2.getListSize()>0)
			{
				// Without a genre, the last category link (highest cid) picks the category for the
				// related list; with no links, result5 is an empty list.
				Category category = (Category)resultIndex2.getList().get(resultIndex2.getListSize()-1);
					params.setPage(1);
					params.setPageSize(15);
					params.add("g.l_img",7, "%img.privevel.com%");
					Result resultGoodsList = goodsSer.goods_list_full(params, (int)category.getId(),SysConsts.getClientType(TickHelper.getClientSys(sid)));		
					Collections.shuffle(resultGoodsList.getList());//随机打乱
					ret.setResult5(resultGoodsList);
			}
			else
			{
				ret.setResult5(new Result(new ArrayList<Goods>()));
			}
		}	
		//优惠
		Result promCart = new Result(new ArrayList<Plan>());
		// Defaults to "0,0" so msg and msg2 are always filled; points and product promotions load
		// only when a from value (used as the shop) is given.
		String show = "0,0";
		if(CheckFunc.isStr(from))
		{
			show = userServer.getPoint(cus);
			promCart = goodsSer.promolist("",0,goods.getId(),from);
		}
		ret.setResult6(promCart);
		ret.setMsg(show.split(",")[0]);
		ret.setMsg2(show.split(",")[1]);
		
		//搭配推荐----------------取出存在同一组搭配标识代码下的商品列表
		params.add("goods_sn",1,goods.getGoods_sn());
		params.add("add_time", 0, "DESC");
		// Bundle data comes from the newest match item that has this goods_sn; with none, empty
		// objects and an empty list are returned instead of nulls.
		GoodsMatchItem goodsMatchItem = goodsSer.goodsMatchItem_get(params);
		if(goodsMatchItem!=null)
		{
			params.add("id",1,goodsMatchItem.getPid()+"");
			GoodsMatch goodsMatch = goodsSer.goodsMatch_get(params);
			ret.setObject6(goodsMatch);
			ret.setObject5(goodsMatchItem);
			params.clear();
			params.add("gmi.pid",1,goodsMatchItem.getPid()+"");
			Result resultMatch = goodsSer.goods_list_match(params);
			ret.setResult7(resultMatch);
		}
		else
		{
			ret.setObject6(new GoodsMatch());
			ret.setObject5(new GoodsMatchItem());
			ret.setResult7(new Result(new ArrayList<GoodsMatchItem>()));
		}
		
		
		//获取该商品的描述
		params.add("goods_id",1,goods.getId()+"");
		GoodsProps goodsProps = goodsSer.goodsProps_get(params);
		ret.setObject(goodsProps);
		
		//获取该商品的文字信息
		Returned returned3 = txt(sid,goods);
		// Object2 is the text record from txt; object3 below is the goods row itself.
		ret.setObject2(returned3.getObject());
		//去除掉商品详情中的\n,替换成html换行符
	    if(CheckFunc.isStr(goods.getDescription()))
		    goods.setDescription(goods.getDescription().replaceAll("\n", "<br/>"));
		//抢购
		Returned returned4 = rush(goods,goodsRush);
		
		// A failed rush check fails the whole detail page with rush's message, even though the
		// other parts were already loaded.
		if(!returned4.isSuccess())
		{
			return new Returned(false, returned4.getMsg());
		}
		ret.setObject7(returned4.getObject());
		ret.setObject8(returned4.getObject2());
		ret.setMsg3(returned4.getMsg());
		ret.setMsg4(returned4.getMsg2());
		
		ret.setObject3(goods);
		ret.setObject4(cus);
		return ret;
	}
	
	//抢购
	@Override
	public Returned rush(Goods goods,GoodsRush goodsRush)
	{
		Returned ret = new Returned();
		// Goods that are not rush type (goods_type 2), or calls with no rush object, get time and
		// status "0" and skip every lookup.
		if(goods.getGoods_type()!=2||goodsRush==null)
		{
			ret.setMsg("0");
			ret.setMsg2("0");
			return ret;
		}
		Params params = new Params();
		//直接进入商品详情页时，不会从设置的参数中得到goodsrush对象
		if(goodsRush.getId()==0)
		{
			params.add("in_use", 1, "1");
			goodsRush = goodsSer.goodsRush_get(params);
			if(goodsRush == null)
				goodsRush = new GoodsRush();
		}
		params.add("rush_id", 1, goodsRush.getId()+"");
		params.add("goods_sn", 1, goods.getGoods_sn());
		GoodsRushItems goodsRushItems = goodsSer.goodsRushItems_get(params);
		//抢购完毕
		if(goodsRushItems == null || goodsRushItems.getNumd() == goodsRushItems.getNum())
		{
			goods.setGoods_type(1);
			goodsSer.goods_edit(goods);
			return new Returned(false, "很抱歉，该商品已抢购完，请下次再来！");
		}
		//活动停用或不存在
		params.add("in_use", 1, "1");
		params.add("id", 1, goodsRush.getId()+"");
		goodsRush = goodsSer.goodsRush_get(params);
		if(goodsRush == null || goodsRush.getIn_use() == 0)
		{
			return new Returned(false, "很抱歉，该商品暂无抢购活动！");
		}
		//判断状态
		int nowtim = DTUtil.getNowIntTime();
		int s1 = goodsRush.getShow_time();
		int e1 = goodsRush.getEnd_time();
		int time1 = 0;
		int status = 0;
		// Example with show 1000 and end 2000: at 900 the status is 1 with 100 left before the
		// start; at 1500 the status is 2 with 500 left before the end; at 2000 or later the status
		// is 3 with 0.
		if (nowtim < s1)   //活动即将开始
		{
			time1 = s1 - nowtim;
			status = 1;  //状态 和 距离活动开始的时间
		}
		else if (s1 <= nowtim && nowtim < e1)   //活动正在进行
		{
			time1  = e1 - nowtim;
			
			status = 2;  //状态 和 距离 活动结束的多长时间
		}
		else if (nowtim >= e1 )    //活动结束
		{
			time1  = 0;
			status = 3;
		}
		ret.setMsg(time1+"");
		ret.setMsg2(status+"");
		ret.setObject(goodsRush);
		ret.setObject2(goodsRushItems);
		return ret;
	}
	
	
	//收藏接口
	@Override
	public Returned collects(Params params,String sid,Goods goods)
	{
		Returned ret = new Returned();
		Customer cus = userServer.getSessionCustomer(sid);
		// Guests get an empty result instead of a query.
		if(!CheckFunc.isStr(cus.getCurcusid()))
		{
			ret.setResult(new Result(new ArrayList<Object>()));
			return ret;
		}
		params.add("curcusid", 1, cus.getCurcusid());
		if(goods.getId()!=0)
			params.add("goods_id", 1, goods.getId()+"");
		else
			params.add("goods_sn", 1, goods.getGoods_sn());
		Result res = goodsSerD.collect_list(params);
		ret.setResult(res);
		return ret;
	}
	
	//商品评论，后台数据库取
	@Override
	public Returned comments(Params params,Goods goods)
	{
		Returned ret = new Returned();
		//有追评的放到最前面
		params.add("intoptime desc nulls last,whentime", 0, "DESC");
		// With no goods_sn the goods filter is left out entirely.
		if(CheckFunc.isStr(goods.getGoods_sn()))
			params.add("goo_id", 1, goods.getGoods_sn());
		Result res = goodsSerD.comment_list(params);
		ret.setResult(res);
		return ret;
	}
	
	
	//获取该商品的文字信息
	@Override
	public Returned txt(String sid,Goods goods)
	{
		Returned ret = new Returned();
		Params params = new Params();
		if(goods.getId()!=0)
			params.add("id", 1, goods.getId()+"");
		else
			params.add("goods_sn", 1, goods.getGoods_sn());
		// Always queries with client type 1, whatever the caller's client.
		Result res = goodsSer.goods_list(params,1);
		if(res.getListSize()>0)
		{
			// Only the first matching row is used; its id selects the text record.
			goods = (Goods)res.getList().get(0);
			if(goods == null)
			{
				params.add("id", 1, "0");
			}
			else
				params.add("id", 1, goods.getId()+"");
			GoodsTxt goodsTxt = goodsSer.goodsTxt_get(params);
			ret.setObject(goodsTxt);
			ret.setObject2(goods);
		}
		else
		{
			ret.setObject(new GoodsTxt());
			ret.setObject2(new Goods());
		}
		return ret;
	}

	@Override
	public Returned createSort() 
	{
		Params params = new Params();
		// Builds a three-level category tree: each level lists in-use type-1 children of the
		// parent, ordered by seq, and attaches them with setList2. This costs one query per
		// category in the first two levels, plus one.
		params.setPage(-1);
		params.add("pid", 1, "0");
		params.add("in_use", 1, "1");
		params.add("type", 1, "1");
		params.add("seq", 0, "ASC");
		Result res1 = goodsSer.category_list(params);
		JSONArray c3 = new JSONArray();
		for(Object obj : res1.getList())
		{
			Category c1 = (Category)obj;
			
			params.setPage(-1);
			params.add("pid", 1, c1.getId()+"");
			params.add("in_use", 1, "1");
			params.add("type", 1, "1");
			params.add("seq", 0, "ASC");
			Result res2 = goodsSer.category_list(params);
			c1.setList2(res2.getList());
			for(Object obj2 : res2.getList())
			{
				Category c2 = (Category)obj2;
				params.setPage(-1);
				params.add("pid", 1, c2.getId()+"");
				params.add("in_use", 1, "1");
				params.add("type", 1, "1");
				params.add("seq", 0, "ASC");
				Result res3 = goodsSer.category_list(params);
				c2.setList2(res3.getList());
			}
			
			c3.add(c1);
		}
		
		// The whole tree is stored as a JSON string under one key and replaced on every call.
		MemCache.getCache().set("appsort", c3.toString());
		return new Returned(true,"生成成功");
	}

	@Override
	public Returned createIndex(long id)
	{
		Params params = new Params();
		params.clear();
		params.add("id", 0, "ASC");
		params.add("template_id", 1, id+"");
		Result result = goodsSer.templateModule_list(params);
		JSONObject obj = new JSONObject();
		// Keys follow list order from 1, so template 5 with three modules is stored under
		// appindex_5 as data_1 to data_3.
		for(int i=0;i<result.getList().size();i++)
		{
			TemplateModule temple = (TemplateModule)result.getList().get(i);
			obj.put("data_"+(i+1), temple.getList());
		}
		MemCache.getCache().set("appindex_"+id, obj.toString());
		return new Returned(true,"生成成功");
	}

	@Override
	public Returned goodsHotword_list(Params params) 
	{
		Returned ret = new Returned();
		Result result = goodsSer.goodsHotword_list(params);
		// Success reflects only whether the service returned a non-null result, not whether it
		// contains rows.
		if(result != null)
			ret.setSuccess(true);
		else
			ret.setSuccess(false);
		ret.setResult(result);
		return ret;
	}

	@Override
	public Returned goodsHotword_get(Params params) 
	{
		Returned ret = new Returned();
		GoodsHotword goodsHotword = goodsSer.goodsHotword_get(params);
		if(goodsHotword != null)
			ret.setSuccess(true);
		else
			ret.setSuccess(false);
		ret.setObject(goodsHotword);
		return ret;
	}

	@Override
	public Returned goodsHotword_save(GoodsHotword goodsHotword) 
	{
		Returned ret = new Returned();
		// Any non-null string from the save counts as success and is passed back in msg.
		String str = goodsSer.goodsHotword_save(goodsHotword);
		if(str != null)
			ret.setSuccess(true);
		else
			ret.setSuccess(false);
		ret.setMsg(str);
		return ret;
	}

	@Override
	public Returned goodsHotword_edit(GoodsHotword goodsHotword) 
	{
		Returned ret = new Returned();
		// The affected row count is returned as msg; 0 means failure.
		long count = goodsSer.goodsHotword_edit(goodsHotword);
		if(count != 0)
			ret.setSuccess(true);
		else
			ret.setSuccess(false);
		ret.setMsg(count+"");
		return ret;
	}

	@Override
	public Returned goodsHotword_del(long id)
	{
		Returned ret = new Returned();
		// Same convention as edit: a count of 0 is failure.
		int count = goodsSer.goodsHotword_del(id);
		if(count != 0)
			ret.setSuccess(true);
		else
			ret.setSuccess(false);
		ret.setMsg(count+"");
		return ret;
	}
	
	//搭配--获取所有的商品款式 一组搭配
	@Override
	public Returned matchspeci_list(String sid,long id)
	{
		Params params = new Params();
		params.setPage(-1);
		params.add("pid", 1, id+"");
		Result matchItem = goodsSer.goodsMatchItem_list(params);
		List<Object> relist = new ArrayList<Object>();
		Returned ret = new Returned();
		if(matchItem.getListSize()>0)
		{
			for(int i =0 ;i<matchItem.getListSize();i++)//根据搭配明细查询其中的商品
			{
		
				GoodsMatchItem gmi = (GoodsMatchItem)matchItem.getList().get(i);
				Goods goods = new Goods();
				//根据商品的货号去查对应的商品，因为有多件商品组成一件搭配，所以就会有一次搭配中的不同商品款式 -->返回的是一个集合
				goods.setGoods_sn(gmi.getGoods_sn());
				// Each item is checked through specilist, so goods that are off sale are skipped.
				// relist can then be shorter than the item list, and index positions stop lining
				// up.
				Returned speciReturned = specilist(sid,goods);
				if(speciReturned.isSuccess())
				{
					Result speciResult = speciReturned.getResult();
					relist.add(speciResult.getList());
				}
			}
		}
		// Always reports success, even with no items.
		ret.setSuccess(true);
		ret.setList(relist);
		return ret;
	}
	
	@Override
	public Returned matchcount(String sid,GoodsMatch goodsMatch,String idStr,HttpSession session)
	{
		Returned ret = new Returned();
		Customer cus = userServer.getSessionCustomer(sid);
		String show = "0,0";
		if(CheckFunc.isStr(cus.getCurcusid()))
		{
			show = userServer.getPoint(cus);
		}
		ret.setMsg(show.split(",")[0]);
		ret.setMsg2(show.split(",")[1]);
		//把此链接放到session中
		session.setAttribute("matchpath", "/countmatch.htm?idStr="+idStr+"&goodsMatch.id="+goodsMatch.getId());
		Params params = new Params();
		params.add("id", 1, goodsMatch.getId()+"");
		goodsMatch = goodsSer.goodsMatch_get(params);
		if(goodsMatch == null)
		{
			return new Returned(false, "该搭配不存在");
		}
		// vip_price is set to the member level number from the point string, not to a price.
		goodsMatch.setVip_price(Integer.valueOf(show.split(",")[1]));
		ret.setObject(goodsMatch);
		params.clear();
		params.setPage(-1);
		params.add("pid",1,goodsMatch.getId()+"");
		Result res = goodsSer.goodsMatchItem_list(params);
		double all_mb_price =0;
		//套餐里所有商品的搭配价合计
		for(Object obj : res.getList())
		{
			GoodsMatchItem item = (GoodsMatchItem)obj;
			all_mb_price = all_mb_price+Double.parseDouble(item.getMb_priceStr());
		}
		//根据idStr中的条形码匹配商品规格，设置颜色、尺码和价格
		for(Object obj : res.getList())
		{
			GoodsMatchItem item = (GoodsMatchItem)obj;
			// idStr is a ";"-separated list of barcodes; each one is looked up against every
			// item's goods_id, so a barcode only fills in the item it belongs to, and a later
			// match overwrites an earlier one.
			String[] ids = CheckFunc.isStr(idStr) ? idStr.split(";") : new String[0];
			
			if(CheckFunc.isStr(idStr))
			{
				for(int i=0;i<ids.length;i++)
				{
					
					params.add("barcode", 1, ids[i]);
					params.add("goods_id", 1, item.getGoods_id()+"");
					GoodsSpeci gs = goodsSer.goodsSpeci_get(params);
					if(gs!=null)
					{
						item.setColor_nameStr(gs.getColor_name());
						item.setSize_nameStr(gs.getSize_name());
						item.setBuy_number("1");
						// Example with mb_price 200: a member at 300 or more with discount 80 gets
						// 200*90/100*80/100 = 144, a non-member with that discount gets 160, and a
						// discount of 0 means no bundle discount.
						if(Integer.valueOf(show.split(",")[1])>=300) //vip等级
						{
							//有锁定折扣，套餐价格是 搭配价格x折扣,用于显示
							if(goodsMatch.getDiscount()!=0)
							{
								item.setBest_priceStr(String.valueOf(Double.parseDouble(item.getMb_priceStr())*90/100*goodsMatch.getDiscount()/100));
							}
							else
							{
								item.setBest_priceStr(String.valueOf(Double.parseDouble(item.getMb_priceStr())*90/100));
							}
						}
						else
						{
							//有锁定折扣，套餐价格是 搭配价格x折扣,用于显示
							if(goodsMatch.getDiscount()!=0)
							{
								item.setBest_priceStr(String.valueOf(Double.parseDouble(item.getMb_priceStr())*goodsMatch.getDiscount()/100));
							}
							else
							{
								item.setBest_priceStr(String.valueOf(Double.parseDouble(item.getMb_priceStr())));
							}
						}
					} 
				}
			}
		}
		ret.setResult(res);
		return ret;
	}

	@Override
	public Returned bestlist() 
	{
		Params params = new Params();
		// Category rows with pid 62, limited to a page size of 3.
		params.add("pid", 1, "62");
		params.setPageSize(3);
		//父分类
		Result result = goodsSer.category_list(params);
				
		params.add("type", 1, "2");
		params.add("msgtype", 1, "news");
		params.add("add_time", 0, "DESC");
		params.add("isuse", 1, "1");
		params.setPage(-1);
		Result result2 = wechatSer.wechatAutoMessage_list(params);
		for(Object obj : result2.getList())
		{
			WechatAutoMessage wmsg = (WechatAutoMessage)obj;
			// Message contents are overwritten with a placeholder, so callers get the message rows
			// without their contents.
			wmsg.setContents("暂不获取");
		}
		
		params.add("type", 1, "3");
		params.add("msgtype", 1, "news");
		params.add("add_time", 0, "DESC");
		params.add("isuse", 1, "1");
		params.setPage(-1);
		Result result3 = wechatSer.wechatAutoMessage_list(params);		
		for(Object obj : result3.getList())
		{
			WechatAutoMessage wmsg = (WechatAutoMessage)obj;
			wmsg.setContents("暂不获取");
		}
		
		
		Returned ret = new Returned();
		ret.setResult(result);
		ret.setResult2(result2);
		ret.setResult3(result3);
		
		return ret;
	}

	@Override
	public Map<String,String> configlist(String configValue) {
		Params params = new Params();
		// Matches config names with operator 7 and the given value, and maps each name to its
		// value, with null stored as "". A duplicate name keeps the last row.
		params.add("config_name", 7, configValue);
		Result result = goodsSerD.config_list(params);
		Map<String,String> map = new HashMap<String,String>();
		if(result.getListSize() >0)
		{
			for(Object obj : result.getList())
			{
				Config conf = (Config)obj;
				map.put(conf.getConfig_name(), conf.getConfig_value()==null ? "" : conf.getConfig_value());				
			}
		}
		return map;
	}

	
}
