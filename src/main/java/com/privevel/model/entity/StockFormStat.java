/*
 * Holds one stock_form_stat row keyed by sku_id, describing stock for a barcode in a shop with
 * product attributes, counts and feed time. Two getters derive display text: getShopStr turns the
 * shop value into a shop name through the stock service, and getIsvalidStr turns isvalid into a
 * sale-state label. Everything else is stored and returned as set.
 */
package com.privevel.model.entity;

import com.privevel.model.service.IStockService;
import com.privevel.spring.ZDirectServiceManager;

import java.io.Serializable;

import professor.common.func.CheckFunc;
import professor.common.util.Params;
import professor.common.util.Result;
import professor.database.orm.anotation.Table;

/**
 * 
 * @ClassName: StockFormStat
 * 
 */
@Table(name = "stock_form_stat",id = "sku_id")
public class StockFormStat implements Serializable {
	private static final long serialVersionUID = 1L;
	public static String TB = "stock_form_stat";
	private long sku_id;
	private String goods_sn; 
	private String barcode;
	private String shop; // 所属店铺
	/**
	 * num here is a plain stored count, with none of the service lookup that Stock.getNum does.
	 */
	private int num; // 库存数量
	private int isvalid;
	private String utime;
	private String uErrorMsg;
	private String is_not; // 未匹配到商品
	private String brand; // 品牌
	private String pattern; // 图案
	private String specs; // 规格
	private String season;
	private String category;  // 品类
	private int gzw_num;
	private int o2o_num;
	private String type;
	private String feedtime;
	private String remark;
	private String shopStr;
	private String isvalidStr;

	public String getGoods_sn() {
		return goods_sn;
	}

	public void setGoods_sn(String goods_sn) {
		this.goods_sn = goods_sn;
	}

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public String getShop() {
		return shop;
	}

	public void setShop(String shop) {
		this.shop = shop;
	}
	

	public String getUtime() {
		return utime;
	}

	public void setUtime(String utime) {
		this.utime = utime;
	}

	public void setUErrorMsg(String uErrorMsg) {
		this.uErrorMsg = uErrorMsg;
	}

	public String getUErrorMsg() {
		return uErrorMsg;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public int getNum() {
		return num;
	}

	public void setIsvalid(int isvalid) {
		this.isvalid = isvalid;
	}

	public int getIsvalid() {
		return isvalid;
	}

	public String getIs_not() {
		return is_not;
	}

	public void setIs_not(String is_not) {
		this.is_not = is_not;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getPattern() {
		return pattern;
	}

	public void setPattern(String pattern) {
		this.pattern = pattern;
	}

	public String getSpecs() {
		return specs;
	}

	public void setSpecs(String specs) {
		this.specs = specs;
	}

	public String getSeason() {
		return season;
	}

	public void setSeason(String season) {
		this.season = season;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public int getGzw_num() {
		return gzw_num;
	}

	public void setGzw_num(int gzw_num) {
		this.gzw_num = gzw_num;
	}

	public int getO2o_num() {
		return o2o_num;
	}

	public void setO2o_num(int o2o_num) {
		this.o2o_num = o2o_num;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getFeedtime() {
		return feedtime;
	}

	public void setFeedtime(String feedtime) {
		this.feedtime = feedtime;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSku_id(long sku_id) {
		this.sku_id = sku_id;
	}

	public long getSku_id() {
		return sku_id;
	}

	/**
	 * Only when CheckFunc.isStr accepts shop does each call query the stock service, taking the
	 * first row as the shop; a lookup with no rows gives null. Otherwise the last stored
	 * shopStr, null at first, is returned.
	 */
	public String getShopStr() {
		// Shop names are not cached across calls: listing 50 rows that each call this getter makes
		// 50 queries.
		if (CheckFunc.isStr(shop)){
			IStockService stockSer = ZDirectServiceManager.getStockService();
			Params params = new Params();
			// The only filter passed is the shop value under the key "shop".
			params.add("shop",1,shop);
			Result result = stockSer.taobaoShopList(params);
			// result.getList() must not be null, since isEmpty is called on it directly.
			if (result.getList().isEmpty()) {
				shopStr = null;
			} else {
				// Only the first row counts; it is cast to TaobaoShop, so a row of another type
				// would throw ClassCastException.
				TaobaoShop taobaoShop = (TaobaoShop) result.getList().get(0);
			
				shopStr = taobaoShop.getName();
			}
			
		}
		return shopStr;
	}



	public String getIsvalidStr() {
		// Only 0 gives 下架; any other value, such as 2 or -1, gives 在售. The field is rewritten on
		// each call, so a value stored in it before is never returned.
		if(isvalid == 0){
			isvalidStr = "下架";
		}else{
			isvalidStr = "在售";
		}
		return isvalidStr;
	}

}
