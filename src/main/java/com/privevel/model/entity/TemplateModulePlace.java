/*
 * Mapped to template_module_place, this entity represents one slot of a template module: image,
 * title, serial, in-use flag and a type_key/type_value pair. The nested TYPE_ACTIONS enum lists
 * page codes with a description and url, and builds two lookup maps on first use. Three getters
 * compute on each call instead of returning fields. getGoods loads a goods record chosen by
 * type_key and type_value and fills display values into it. getList queries categories whose pid
 * is type_key. getRurl resolves type_value through the enum's url map.
 */
package com.privevel.model.entity;

import com.privevel.model.service.IGoodsService;
import com.privevel.spring.ZCacheServiceManager;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import professor.common.func.CheckFunc;
import professor.common.util.Params;
import professor.common.util.Result;
import professor.database.orm.anotation.Table;

@Table(name="template_module_place")
public class TemplateModulePlace implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * Each constant pairs a code with a label and a url. BOYCLASS and GIRLCLASS share the same
	 * url, so a url cannot be mapped back to a single code.
	 */
	public enum TYPE_ACTIONS{
		BOYINDEX("boyIndex","男生首页","/index.html"),
		GIRLINDEX("girlIndex","女生首页","/girls.html"),
		BOYCLASS("boyClass","男生分类","/html/c/sort.html"),
		GIRLCLASS("girlClass","女生分类","/html/c/sort.html"),
		SUMMARY("summary","会员之家","/self/summary.htm"),
		SHOWGIFT("showGift","积分商城","/self/showGift.htm"),
		USERCOUPON("userCoupon","我的优惠券","/self/userCoupon.htm");
		
		private String code;
		private String desc;
		private String url;
		private TYPE_ACTIONS(String code, String desc,String url) {
			this.code = code;
			this.desc = desc;
			this.url = url;
		}
		public String getCode() {
			return code;
		}
		public String getDesc() {
			return desc;
		}
		public String getUrl() {
			return url;
		}
		private static Map<String,String> map;
		private static Map<String,String> map2;
		public static Map<String,String> map(){
			// The map is built from values() in declaration order on the first call. The
			// LinkedHashMap keeps that order, and later calls return the same cached instance.
			if(TYPE_ACTIONS.map==null){
				TYPE_ACTIONS[] values = values();
				Map<String,String> map = new LinkedHashMap<String,String>();
				for(TYPE_ACTIONS action : values){
					map.put(action.getCode(), action.getDesc());
				}
				TYPE_ACTIONS.map = map;
			}
			return TYPE_ACTIONS.map;
		}
		public static Map<String,String> map2(){
			// This works like map() but maps each code to its url, cached separately in map2.
			if(TYPE_ACTIONS.map2==null){
				TYPE_ACTIONS[] values = values();
				Map<String,String> map2 = new LinkedHashMap<String,String>();
				for(TYPE_ACTIONS action : values){
					map2.put(action.getCode(), action.getUrl());
				}
				TYPE_ACTIONS.map2 = map2;
			}
			return TYPE_ACTIONS.map2;
		}
		public static String getActionName(String code){
			Map<String, String> map = map();
			// An unknown or null code gives null from the map lookup.
			return map.get(code);
		}
		public static String getUrlName(String code){
			Map<String, String> map2 = map2();
			return map2.get(code);
		}
	}
	public static String TB = "template_module_place";
	
	private long id;
	private long module_id;
	private String img;
	private int in_use;
	private int serial;
	private int type_key;//xiangmu lei xing(2=>goods_sn,5=>goods_id)
	private String type_value;
	private String title;
	private Goods goods;
	private List<Category> list;
	private String rurl;
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public long getModule_id() {
		return module_id;
	}
	public void setModule_id(long module_id) {
		this.module_id = module_id;
	}
	public String getImg() {
		return img;
	}
	public void setImg(String img) {
		this.img = img;
	}
	public int getIn_use() {
		return in_use;
	}
	public void setIn_use(int in_use) {
		this.in_use = in_use;
	}
	public int getSerial() {
		return serial;
	}
	public void setSerial(int serial) {
		this.serial = serial;
	}
	public int getType_key() {
		return type_key;
	}
	public void setType_key(int type_key) {
		this.type_key = type_key;
	}
	public String getType_value() {
		return type_value;
	}
	public void setType_value(String type_value) {
		this.type_value = type_value;
	}
	public void setGoods(Goods goods) {
		this.goods = goods;
	}
	public Goods getGoods() {
		// The lookup runs only when type_value passes CheckFunc.isStr and type_key is 2 or 5.
		// Otherwise the stored goods field is returned, and it is null unless set.
		if(CheckFunc.isStr(type_value) && (type_key==2 || type_key==5)){
			IGoodsService goodsSer = ZCacheServiceManager.getGoodsService();
			Params params = new Params();
			// The page size is 1, so only the first match is fetched.
			params.setPageSize(1);
			if(type_key==2){
				params.add("goods_sn", 1, type_value);
			}else if(type_key==5){
				params.add("id", 1, type_value);
			}
			Result result = goodsSer.goods_list(params, 1);
			// With no match, goods keeps whatever value it held before this call.
			if(result.getListSize()>0){
				goods = (Goods) result.getList().get(0);
				DecimalFormat df = new DecimalFormat("#.0");
				// The ratio of pf_price to sc_price times ten gives the discount in tenths. For
				// example, 0.8 becomes 8.0 and is formatted "8.0". The "#.0" pattern drops the
				// leading zero, so 0.5 prints as ".5".
				double sale = goods.getPf_price()/goods.getSc_price()*10;
				goods.setDescription(df.format(sale));
				// The rounded sc_price and pf_price are stored in start_time and addtime, and
				// search_words is blanked. Callers reading those fields on this object get prices,
				// not times or words.
				goods.setStart_time(Math.round(goods.getSc_price()));
				goods.setAddtime(Math.round(goods.getPf_price()));
				goods.setSearch_words("");
				
				DecimalFormat df2 = new DecimalFormat("#.0");
				// pattern receives mb_price times 0.9 with one decimal. For example, 100 gives
				// 90.0, formatted "90.0".
				double price = goods.getMb_price()*0.9;
				goods.setPattern(df2.format(price));
			}
		}
		return goods;
	}
	public void setList(List<Category> list) {
		this.list = list;
	}
	public List<Category> getList() {
		IGoodsService goodsSer = ZCacheServiceManager.getGoodsService();
		Params params = new Params();
		// The category parent id is taken from type_key, not type_value. Results are sorted by seq
		// ascending, and the stored list is ignored.
		params.add("pid", 1, type_key+"");
		params.add("seq", 0, "ASC");
		Result result = goodsSer.category_list(params);
		return result.getList();
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getTitle() {
		return title;
	}
	/**
	 * 特殊路径
	 * @return
	 */
	public String getRurl() {
		// type_value is looked up as an enum code. For example, "summary" gives
		// "/self/summary.htm", and any value that is not a code gives null.
		return TYPE_ACTIONS.getUrlName(type_value);
	}
}
