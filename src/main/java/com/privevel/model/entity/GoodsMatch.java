/*
 * Holds one goods_match row, a bundle of goods whose prices are not stored but rebuilt on demand
 * from its member items. Each price getter fetches the goods service from ZCacheServiceManager,
 * lists the GoodsMatchItem rows under this match's id and adds up each item's member price text.
 * The wholesale variants then scale that total by the percent in discount. Each getter writes its
 * total back into its field, so setVip_price, which reads pf_price directly, sees whatever
 * getPf_price or setPf_price last left there.
 */
package com.privevel.model.entity;

import com.privevel.model.service.IGoodsService;
import com.privevel.spring.ZCacheServiceManager;

import java.io.Serializable;

import professor.common.util.Params;
import professor.common.util.Result;
import professor.database.orm.anotation.Table;

@Table(name = "goods_match")
public class GoodsMatch implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * TB repeats the table name from the annotation as a public static that is not final, so any
	 * code can reassign it.
	 */
	public static String TB = "goods_match";

	private long id;
	private String name;
	private double sc_price;//市场价格
	private double pf_price;//批发价格
	private double vip_price;
	private int discount;//折扣
	private String description;
	private int is_use;//0是禁用 1是启用
	private String goods_img;
	private String add_time;

	
	/**
	 * These two fields only hold what getSc_priceStr and getPf_priceStr last computed; no setter
	 * writes them.
	 */
	private double sc_priceStr;//市场价格
	private double pf_priceStr;//批发价格
	
	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The stored sc_price is overwritten on every call, so a value passed to setSc_price is lost
	 * the next time this getter runs.
	 */
	public double getSc_price() {
		
		IGoodsService goodsSer = ZCacheServiceManager.getGoodsService();
		Params params = new Params();
		params.setPage(-1);
		// The match's own id is passed as text under the key pid, the same name as the
		// GoodsMatchItem field that points at its match.
		params.add("pid", 1, id+"");
		Result result = goodsSer.goodsMatchItem_list(params);
		double all_sc_price = 0;
		// An item whose goods is not found has no price and adds nothing. Double.parseDouble
		// throws on a non-numeric item price, and the throw leaves sc_price as it was.
		for (Object obj : result.getList()) {
			GoodsMatchItem goodsMatchItem = (GoodsMatchItem) obj;
			String mb_priceStr = goodsMatchItem.getMb_priceStr();
			if (mb_priceStr != null)
				all_sc_price += Double.parseDouble(mb_priceStr);
		}
		this.sc_price = all_sc_price;
		return sc_price;
	}

	public void setSc_price(double sc_price) {
		this.sc_price = sc_price;
	}

	public double getPf_price() {
		IGoodsService goodsSer = ZCacheServiceManager.getGoodsService();
		Params params = new Params();
		params.setPage(-1);
		params.add("pid", 1, id+"");
		Result result = goodsSer.goodsMatchItem_list(params);
		double all_mb_price = 0;
		for (Object obj : result.getList()) {
			
			GoodsMatchItem goodsMatchItem = (GoodsMatchItem) obj;
			String mb_priceStr = goodsMatchItem.getMb_priceStr();
			if (mb_priceStr != null)
				all_mb_price += Double.parseDouble(mb_priceStr);
		}
		// discount is read as a percent, and zero means no discount. Items summing to 250.0 with
		// discount 80 give 250.0*80/100 = 200.0.
		if (discount != 0) {
			all_mb_price = all_mb_price*discount/100;
		}
		this.pf_price = all_mb_price;
		return pf_price;
	}

	public void
	 setPf_price(double pf_price) {
		this.pf_price = pf_price;
	}

	public double getVip_price() {
		return vip_price;
	}

	/**
	 * This takes a point count, not a price. The VIP price starts from the pf_price field and
	 * drops to 90 percent at 300 points or more: pf_price 200.0 with 300 points gives 180.0, while
	 * 299 points keeps 200.0.
	 */
	public void setVip_price(int point) {
		double vipPrice = this.pf_price;
		if (point >= 300) {
			vipPrice = vipPrice * 90 / 100;
		}
		this.vip_price = vipPrice;
	}

	public int getDiscount() {
		return discount;
	}

	public void setDiscount(int discount) {
		this.discount = discount;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getIs_use() {
		return is_use;
	}

	public void setIs_use(int is_use) {
		this.is_use = is_use;
	}

	public String getGoods_img() {
		return goods_img;
	}

	public void setGoods_img(String goods_img) {
		this.goods_img = goods_img;
	}

	public String getAdd_time() {
		return add_time;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
	
	/**
	 * Computes the same sum as getSc_price but stores it in sc_priceStr, leaving sc_price
	 * untouched.
	 */
	public double getSc_priceStr() {
		IGoodsService goodsSer = ZCacheServiceManager.getGoodsService();
		Params params = new Params();
		params.setPage(-1);
		params.add("pid", 1, id+"");
		Result result = goodsSer.goodsMatchItem_list(params);
		double all_sc_price = 0;
		for (Object obj : result.getList()) {
			GoodsMatchItem goodsMatchItem = (GoodsMatchItem) obj;
			String mb_priceStr = goodsMatchItem.getMb_priceStr();
			if (mb_priceStr != null)
				all_sc_price += Double.parseDouble(mb_priceStr);
		}
		this.sc_priceStr = all_sc_price;
		return sc_priceStr;
	}

	/**
	 * Runs the same calculation as getPf_price, including the discount percent, and keeps the
	 * result in pf_priceStr.
	 */
	public double getPf_priceStr() {
		IGoodsService goodsSer = ZCacheServiceManager.getGoodsService();
		Params params = new Params();
		params.setPage(-1);
		params.add("pid", 1, id+"");
		Result result = goodsSer.goodsMatchItem_list(params);
		double all_pf_price = 0;
		for (Object obj : result.getList()) {
			GoodsMatchItem goodsMatchItem = (GoodsMatchItem) obj;
			String mb_priceStr = goodsMatchItem.getMb_priceStr();
			if (mb_priceStr != null)
				all_pf_price += Double.parseDouble(mb_priceStr);
		}
		if (discount != 0) {
			all_pf_price = all_pf_price*discount/100;
		}
		this.pf_priceStr = all_pf_price;
		return pf_priceStr;
	}
}
