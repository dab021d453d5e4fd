/*
 * Builds the storefront's goods data: product lists and detail pages, size and stock tables,
 * outfit matches, cached category and home-page JSON, a goods export string and order gifts. Most
 * public methods fill the instance field map and return it in a RetObj, and they keep query
 * results in the shared result fields, so one instance carries state between calls. Queries are
 * described by Params entries whose second argument picks the kind of condition; entries with 0
 * carry a sort direction and are applied in the order added. Goods, categories and matches come
 * from a goods service, and stock counts from a stock service.
 */
package com.sytavia;

import com.alibaba.fastjson.JSON;
import com.privevel.consts.SysConsts;
import com.privevel.core.inf.user.IUserServer;
import com.privevel.model.entity.Category;
import com.privevel.model.entity.Goods;
import com.privevel.model.entity.GoodsGift;
import com.privevel.model.entity.GoodsMatch;
import com.privevel.model.entity.GoodsMatchItem;
import com.privevel.model.entity.GoodsProps;
import com.privevel.model.entity.GoodsSpeci;
import com.privevel.model.entity.GoodsTxt;
import com.privevel.model.entity.OrderGoods;
import com.privevel.model.entity.OrderInfo;
import com.privevel.model.entity.Stock;
import com.privevel.model.entity.TemplateModule;
import com.privevel.model.entity.User;
import com.privevel.model.service.IGoodsService;
import com.privevel.model.service.IStockService;
import com.privevel.model.service.IUserService;
import com.privevel.spring.ZCacheServiceManager;
import com.privevel.spring.ZDirectServiceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import professor.common.func.CheckFunc;
import professor.common.secrity.TickHelper;
import professor.common.util.DTUtil;
import professor.common.util.Params;
import professor.common.util.Result;
import professor.utils.cache.MemCache;
import professor.utils.objmap.RetObj;

public class GoodsSer {	
	/**
	 * Scratch slots overwritten by each call; a later call replaces what an earlier one stored,
	 * while map may still refer to the old objects.
	 */
	private Result result,result2,result3,result4,result5,result6;
	/**
	 * Picks one sort from is_new, then is_best, then is_hot, first match wins; for example is_new
	 * 0 and is_best 2 sorts by pf_price ascending.
	 */
	public RetObj goodsList(String sid,Params params,Goods goods)
	{  
		if (goods.getIs_new() == 2) {
			params.add("seq", 0,"DESC");
			params.add("g.addtime", 0,"DESC");
		} else if ( goods.getIs_new() == 1) {
			params.add("g.addtime", 0,"DESC");
		} else if ( goods.getIs_best() == 1) {
			params.add("g.pf_price", 0,"DESC");
		} else if ( goods.getIs_best() == 2) {
			params.add("g.pf_price", 0,"ASC");
		} else if ( goods.getIs_hot() == 1) {
			params.add("g.number", 0, "DESC");
		} else if (goods.getIs_hot() == 2) {
			params.add("g.number", 0,"ASC");
		}else{
			params.add("seq", 0,"DESC");
			params.add("g.addtime", 0,"DESC");
		}
		params.add("g.isvalid",1,"1");
		// The description field carries a pf_price filter value rather than text.
		if(CheckFunc.isStr(goods.getDescription()))params.add("g.pf_price", 12,goods.getDescription());
		// The search words are wrapped in % wildcards.
		if(CheckFunc.isStr(goods.getSearch_words()))params.add("g.search_words", 7,"%"+goods.getSearch_words()+"%");
		result=goodsSer.goods_list_full(params,goods.getClass_id(),SysConsts.getClientType(TickHelper.getClientSys(sid)));
		map.put("result", result);
		// Category navigation is added only on the first page of a class; setPage(-1) then queries
		// the categories without paging.
		if(params.getPage()==1&&goods.getClass_id()!=0){
			params.setPage(-1);
			params.add("pid",2, "0");
			params.add("pid",1, goods.getClass_id()+"");
			result2=goodsSer.category_list(params);
			if(result2.getListSize()>0)
				map.put("result2", result2);
			else{
				params.add("pid",2, "0");
				params.add("id",1, goods.getClass_id()+"");
				Category category=goodsSer.category_get(params);
				if(category!=null){
					// Cleared so the earlier pid conditions do not narrow the sibling query.
					params.clear();
					params.setPage(-1);
					params.add("pid",1, category.getPid()+"");
					result3=goodsSer.category_list(params);
					map.put("result2", result3);
				}
			}
		}
		return new RetObj(true,map);
	}
	public RetObj display(String sid,Params params,Goods goods)
	{
		// An id of 0 means the caller identified the goods by goods_sn.
		if(goods.getId()==0){
			params.add("goods_sn", 1, goods.getGoods_sn()+"");
		}else{
			params.add("id", 1, goods.getId()+"");
		}
		goods=goodsSer.goods_get(params,SysConsts.getClientType(TickHelper.getClientSys(sid)));
		// Missing or invalid goods ends the call with false and only a message added to map.
		if(goods==null||goods.getIsvalid()==0){
			map.put("tipMsg", "很抱歉, 您浏览的商品不存在或已下架！");
			return new RetObj(false, map);
		}
		if(goods!=null){
			params.clear();
			params.add("goods_id", 1, goods.getId()+"");
			result=goodsSer.goodsPhoto_list(params);
			map.put("result", result);
			params.setPage(-1);
			params.add("goods_id", 1, goods.getId()+"");
			result2=goodsSer.comment_list(params);
			map.put("result2", result2);
			params.add("ngms.goods_id", 1, goods.getId()+"");
			result4=goodsSer.goodsMatch_list(params);
			map.put("result4", result4);
			params.add("goods_id", 1, goods.getId()+"");
			goodsProps=goodsSer.goodsProps_get(params);
			map.put("goodsProps", goodsProps);
			if(goods!=null&&goods.getDescription()!=null){
				// Newlines become <br/> so the text keeps its line breaks when shown as HTML.
				goods.setDescription(goods.getDescription().replaceAll("\n", "<br/>"));
			}
		}
		map.put("goods", goods);
		params.setPage(-1);
		params.add("goods_id", 1, goods.getId()+"");
		result6=goodsSer.comment_list(params);
		// The unpaged comment list is read only for its size, stored as ajax; the list under
		// result6 is then limited by a page size of 3.
		int ajax=result6.getListSize();
		map.put("ajax", ajax);
		params.setPageSize(3);
		params.add("goods_id", 1, goods.getId()+"");
		result6=goodsSer.comment_list(params);
		map.put("result6", result6);
		params.add("id", 1, goods.getId()+"");
		goodsTxt=goodsSer.goodsTxt_get(params);
		map.put("goodsTxt", goodsTxt);
		return new RetObj(true,map);
	}	
	public RetObj speci(Params params,Goods goods,User user,String shopStr){
		
		params.setPage(-1);
		params.add("goods_sn",1,goods.getGoods_sn());
		params.add("isvalid",1,"0");
		params.add("number",3,"0");
		// MySQL FIELD orders the known sizes S through XXXL; any other size gets 0 and sorts ahead
		// of S, then size_name breaks ties.
		params.add("FIELD(size_name,'S','M','L','XL','XXL','2XL','XXXL')", 0, "ASC");
		params.add("size_name", 0,"ASC");
		result=goodsSer.goodsSpeci_list(params);
		params.add("goods_sn",1,goods.getGoods_sn());
		result2=stockSer.stocklist(params);
		// Each variant takes the count of the last stock row with the same barcode, so with
		// several matching rows the later one wins.
		for (Object o : result.getList()) {
			GoodsSpeci goodsSpeci = (GoodsSpeci) o;
			for (Object o2 : result2.getList()) {
				Stock stock = (Stock) o2;
				// stock entries of type 3 do not count toward the available number
				if(goodsSpeci.getBarcode().equals(stock.getBarcode()) && stock.getType()!=3){
					goodsSpeci.setNum(stock.getNum());
				}
			}
		}

		// The list holds two entries: the variant list first, the goods second.
		List li=new ArrayList();
		li.add(result.getList());
		li.add(goods);
		map.put("list", li);
		return new RetObj(true,map);
	}
	/**
	 * Returns null for empty input, else "message=" followed by a JSON array with one object per
	 * comma-separated goods_sn that goods_get finds.
	 */
	public String putOmsGoods(String goodsSnStr){
		if(!CheckFunc.isStr(goodsSnStr)){
			return null;
		}
		String [] goodsSnArr = goodsSnStr.split(",");
		Params params = new Params();
		List<Object> godList = new ArrayList<Object>();
		for(String goods_sn:goodsSnArr){
			params.setPage(-1);
			params.add("goods_sn",1,goods_sn);
			Goods goods = goodsSer.goods_get(params,1);
			if(goods==null){
				continue;
			}
			Map<String, Object> goodsMap = new HashMap<String, Object>();
			goodsMap.put("code", goods.getGoods_sn());
			goodsMap.put("description", goods.getGoods_name());
			goodsMap.put("abbreviation", "");
			goodsMap.put("manufacture", "");
			goodsMap.put("seasoncode", "");
			goodsMap.put("seasonna", goods.getSeason());
			goodsMap.put("lablecode", goods.getBrand_id());
			goodsMap.put("lablena", "");
			goodsMap.put("yearcode", "");
			goodsMap.put("yearna", "");
			goodsMap.put("themecode", "");
			goodsMap.put("themena", "");
			goodsMap.put("unitcode", "");
			goodsMap.put("unitna", "");
			goodsMap.put("categorycode", "");
			goodsMap.put("categoryna", goods.getCategory_id());
			goodsMap.put("type", goods.getPattern());
			// Inverts the flag: isvalid 0 exports status 1, any other value exports 0.
			goodsMap.put("status", goods.getIsvalid()==0?1:0);
			params.setPage(-1);
			params.add("goods_sn",1,goods.getGoods_sn());
			Result result = goodsSer.goodsSpeci_list(params);
			List<Object> barList = new ArrayList<Object>();
			for(Object obj:result.getList()){
				Map barMap = new HashMap<String, String>();
				GoodsSpeci goodsSpeci = (GoodsSpeci) obj;
				barMap.put("code", goodsSpeci.getBarcode());
				barMap.put("barcode", goodsSpeci.getBarcode());
				barMap.put("productcode", goodsSpeci.getGoods_sn()+"");
				// Colour and size are joined with no separator, so Red and M give RedM.
				barMap.put("description", goodsSpeci.getColor_name()+goodsSpeci.getSize_name());
				barMap.put("status", goodsSpeci.getIsvalid()+"");
				barList.add(barMap);
			}
			goodsMap.put("detail", barList);
			godList.add(goodsMap);
		}
		return "message="+JSON.toJSON(godList).toString();
	}
	/**
	 * Builds a three-level category tree of in-use type 1 categories sorted by seq and stores its
	 * JSON under appsort. Top level has pid 0; each node's children are attached with setList2,
	 * and the third level gets no children.
	 */
	public void createSort()
	{
		Params params = new Params();
		params.setPage(-1);
		params.add("pid", 1, "0");
		params.add("in_use", 1, "1");
		params.add("type", 1, "1");
		params.add("seq", 0,"ASC");
		result2=goodsSer.category_list(params);
		JSONArray c2 = new JSONArray();
		for(Object o:result2.getList()){
			Category category= (Category)o;
			params.setPage(-1);
			params.add("pid", 1, category.getId()+"");
			params.add("in_use", 1, "1");
			params.add("type", 1, "1");
			params.add("seq", 0,"ASC");
			result3=goodsSer.category_list(params);
			category.setList2(result3.getList());
			for(Object oo:result3.getList()){
				Category category2= (Category)oo;
				params.setPage(-1);
				params.add("pid", 1, category2.getId()+"");
				params.add("in_use", 1, "1");
				params.add("type", 1, "1");
				params.add("seq", 0,"ASC");
				result4=goodsSer.category_list(params);
				category2.setList2(result4.getList());
			}
			c2.add(category);
		}
		MemCache.getCache().set("appsort", c2.toString());
	}
	/**
	 * Stores the template's modules, ordered by id, under appindex_ plus the id; three modules
	 * give keys data_1, data_2 and data_3.
	 */
	public void createIndex(String idStr)
	{
		Params params = new Params();
		params.clear();
		params.add("id", 0,"ASC");
		params.add("template_id", 1,idStr+"");
		result = goodsSer.templateModule_list(params);
		JSONObject msg = new JSONObject();
		for(int i=0;i<result.getList().size();i++){
			TemplateModule templateModule = (TemplateModule) result.getList().get(i);
			msg.put("data_"+(i+1), templateModule.getList());
		}
		MemCache.getCache().set("appindex_"+idStr, msg.toString());
	}	
	/**
	 * Lists matches in use, newest add_time first.
	 */
	public RetObj matchList(Params params){
		params.add("add_time", 0,"DESC");
		params.add("is_use", 1,"1");
		result=goodsSer.goodsMatch_list(params);
		map.put("result", result);
		return new RetObj(true,map);
	}
	public RetObj matchDetail(String sid,Params params,GoodsMatch goodsMatch){
		params.add("id", 1, goodsMatch.getId()+"");
		goodsMatch=goodsSer.goodsMatch_get(params);
		// A missing or unused match fails before any item is read.
		if(goodsMatch==null||goodsMatch.getIs_use()==0){
			map.put("tipMsg", "很抱歉, 您浏览的商品不存在或已下架！");
			return new RetObj(false, map);
		}
		if(goodsMatch!=null&&goodsMatch!=null&&goodsMatch.getDescription()!=null){
			goodsMatch.setDescription(goodsMatch.getDescription().replaceAll("\n", "<br/>"));
		}
		map.put("goodsMatch", goodsMatch);
		Params params1 = new Params();
		params1.setPage(-1);
		params1.add("pid", 1,goodsMatch.getId()+"");
		result=goodsSer.goodsMatchItem_list(params1);
		// Every item must resolve to valid goods; the first one that does not fails the whole
		// call, though map keeps what was already put.
		for (Object o1 : result.getList()) {
			GoodsMatchItem goodsMatchItem = (GoodsMatchItem) o1;
			params.clear();
			params.add("goods_sn", 1, goodsMatchItem.getGoods_sn());
			Goods goods=goodsSer.goods_get(params,SysConsts.getClientType(TickHelper.getClientSys(sid)));
			if(goods==null||goods.getIsvalid()==0){
				map.put("tipMsg", "很抱歉, 您浏览的搭配中的单件商品不存在或已下架！");
				return new RetObj(false, map);
			}
			params.setPage(-1);
			params.add("goods_sn",1,goods.getGoods_sn());
			params.add("isvalid",1,"0");
			params.add("number",3,"0");
			params.add("FIELD(size_name,'S','M','L','XL','XXL','2XL','XXXL')", 0, "ASC");
			params.add("size_name", 0,"ASC");
			result2=goodsSer.goodsSpeci_list(params);
			params.add("goods_sn",1,goods.getGoods_sn());
			result3=stockSer.stocklist(params);
			for (Object o11 : result2.getList()) {
				GoodsSpeci goodsSpeci = (GoodsSpeci) o11;
				for (Object o2 : result3.getList()) {
					Stock stock = (Stock) o2;
					// Unlike speci, no stock type is skipped here, so every barcode match sets the
					// count.
					if(goodsSpeci.getBarcode().equals(stock.getBarcode())){
						goodsSpeci.setNum(stock.getNum());
					}
				}
			}
			if(result2!=null)goodsMatchItem.setMatchspeci(result2.getList());
		}
		// result still holds the item list, each item now carrying its variants from
		// setMatchspeci.
		map.put("goodsMatchItemlist", result);
		return new RetObj(true,map);
	}
	public String gift(OrderInfo orderInfo){
		Params params = new Params();
		// A direct goods service replaces the cached field within this method, so the gift read
		// and its count update go through it.
		IGoodsService goodsSer = ZDirectServiceManager.getGoodsService();
		String nowtime =DTUtil.getTodayString2();
		// Compares min_amount and max_amount with the order's goods amount and stime and etime
		// with the current time. The DESC sort puts the rule with the highest threshold first.
		params.add("min_amount", 6, orderInfo.getGoods_amount()+"");
		params.add("max_amount", 4, orderInfo.getGoods_amount()+"");
		params.add("stime", 6, nowtime);
		params.add("etime", 4,nowtime);
		params.add("in_use", 1, 1+"");
		params.add("shop", 1, "E");
		params.add("min_amount", 0,"DESC");
		GoodsGift goodsGift = goodsSer.goodsGift_get(params);
		// A rule whose sell_num has reached limit_num gives no gift; with limit 10, sell 8 passes
		// and sell 10 is refused.
		if(goodsGift==null||goodsGift.getSell_num()>=goodsGift.getLimit_num()){
			return "不满足获得赠品的条件或赠品已送完";
		}
		OrderGoods orderGoods = new OrderGoods();
		orderGoods.setAdd_time(DTUtil.getTodayString2());
		orderGoods.setOrder_id(orderInfo.getId());
		orderGoods.setOrder_sn(orderInfo.getOrder_sn());
		// The first six characters of the gift's goods_sn serve as name and goods_sn, while the
		// full value is the barcode; a goods_sn shorter than six characters throws here.
		orderGoods.setGoods_name(goodsGift.getGoods_sn().substring(0,6));
		orderGoods.setGoods_sn(goodsGift.getGoods_sn().substring(0,6));
		orderGoods.setColor("赠品");
		orderGoods.setSizes("赠品");
		orderGoods.setS_img("//m.shop.example/img/goods/gift.jpg");
		orderGoods.setSmallpic("//m.shop.example/");
		orderGoods.setBarcode(goodsGift.getGoods_sn());
		orderGoods.setNum(goodsGift.getSale_num());
		orderGoods.setPf_price(1d);
		orderGoods.setRe_price(0d);
		ZDirectServiceManager.getOrderService().saveOrderGoods(orderGoods);
		/** 保存已购买赠品次数 */
		goodsGift.setSell_num(goodsGift.getSell_num()+goodsGift.getSale_num());
		goodsSer.goodsGift_edit(goodsGift);
		return "success";
		
	}
	/**
	 * display replaces this holder with the props it loads.
	 */
	private GoodsProps goodsProps=new GoodsProps();
	public void setGoodsProps(GoodsProps goodsProps) {
		this.goodsProps = goodsProps;
	}
	public GoodsProps getGoodsProps() {
		return goodsProps;
	}
	/**
	 * display replaces this holder with the text it loads.
	 */
	private GoodsTxt goodsTxt=new GoodsTxt();
	public void setGoodsTxt(GoodsTxt goodsTxt) {
		this.goodsTxt = goodsTxt;
	}
	public GoodsTxt getGoodsTxt() {
		return goodsTxt;
	}
	/**
	 * The one response map shared by every RetObj method; keys from earlier calls on the same
	 * instance stay in it.
	 */
	private Map<String, Object> map=new HashMap<String, Object>();
	public void setMap(Map<String, Object> map) {
		this.map = map;
	}
	public Map<String, Object> getMap() {
		return map;
	}
	/**
	 * Goods reads come from the cache manager; stock comes from the direct one.
	 */
	private IGoodsService goodsSer = ZCacheServiceManager.getGoodsService();
	private IUserService userSer = ZCacheServiceManager.getUserService();
	private IStockService stockSer = ZDirectServiceManager.getStockService();
	private IUserServer userServer = ZDirectServiceManager.getUserServer();
}
