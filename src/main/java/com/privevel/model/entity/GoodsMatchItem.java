/*
 * Represents one goods_match_item row, which links a match through pid to a single goods through
 * goods_id. Its name, price and image getters look that goods up through the service from
 * ZCacheServiceManager on every call. Each copies the chosen value into the matching field before
 * returning it. When goods_id is 0 or the lookup returns null, the field is left alone and the
 * getter returns whatever was stored there before. GoodsMatch adds up the text from getMb_priceStr
 * to price a whole match.
 */
package com.privevel.model.entity;

import com.privevel.model.service.IGoodsService;
import com.privevel.spring.ZCacheServiceManager;

import java.io.Serializable;
import java.util.List;

import professor.common.util.Params;
import professor.database.orm.anotation.Table;

@Table(name = "goods_match_item")
public class GoodsMatchItem implements Serializable {

	private static final long serialVersionUID = 1L;
	public static String TB = "goods_match_item";

	private long id;
	private long pid;
	private long goods_id;
	private String goods_sn;
	private long add_time;
	/**
	 * matchspeci is a raw List; nothing here fixes the element type, so callers cast whatever they
	 * take out.
	 */
	private List matchspeci;
	private String goods_nameStr;
	private String sc_priceStr;//市场价
	private String pf_priceStr;//批发价
	private String mb_priceStr;//会员价
	private String l_imgStr;
	private String s_imgStr;
	private String color_nameStr;
	private String size_nameStr;
	private String buy_number;
	private String best_priceStr;
	/**
	 * This is reassigned from ZCacheServiceManager at the start of every lookup getter, so no
	 * earlier value is relied on.
	 */
	private IGoodsService goodsSer;
	
	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getPid() {
		return pid;
	}

	public void setPid(long pid) {
		this.pid = pid;
	}

	public long getGoods_id() {
		return goods_id;
	}

	public void setGoods_id(long goods_id) {
		this.goods_id = goods_id;
	}

	public String getGoods_sn() {
		return goods_sn;
	}

	public void setGoods_sn(String goods_sn) {
		this.goods_sn = goods_sn;
	}

	public long getAdd_time() {
		return add_time;
	}

	public void setAdd_time(long add_time) {
		this.add_time = add_time;
	}

	
	public String getGoods_nameStr() {
		if (goods_id != 0) {
			goodsSer=ZCacheServiceManager.getGoodsService();
			Params params=new Params();
			params.add("id", 1, goods_id+"");
			Goods goods=goodsSer.goods_get(params, 1);
			if (goods !=null) {
				this.goods_nameStr=goods.getGoods_name();
			}
		}
		return goods_nameStr;
	}

	public String getSc_priceStr() {
		if (goods_id != 0) {
			goodsSer=ZCacheServiceManager.getGoodsService();
			Params params=new Params();
			params.add("id", 1, goods_id+"");
			Goods goods=goodsSer.goods_get(params,1);
			if (goods !=null) {
				this.sc_priceStr=goods.getSc_price()+"";
			}
		}
		return sc_priceStr;
	}
	
	public String getPf_priceStr() {
		if (goods_id != 0) {
			goodsSer=ZCacheServiceManager.getGoodsService();
			Params params=new Params();
			params.add("id", 1, goods_id+"");
			// Unlike the other lookups in this class, this one passes 3 rather than 1 as the
			// second argument to goods_get.
			Goods goods=goodsSer.goods_get(params,3);
			if (goods !=null) {
				this.pf_priceStr=goods.getPf_price()+"";
			}
		}
		return pf_priceStr;
	}

	public String getMb_priceStr() {
		if (goods_id != 0) {
			goodsSer=ZCacheServiceManager.getGoodsService();
			Params params=new Params();
			params.add("id", 1, goods_id+"");
			Goods goods=goodsSer.goods_get(params,1);
			if (goods !=null) {
				// The price becomes text through string concatenation. GoodsMatch parses this text
				// back with Double.parseDouble, so it has to read as a number there.
				this.mb_priceStr=goods.getMb_price()+"";
			}
		}
		return mb_priceStr;
	}

	public String getL_imgStr() {
		if (goods_id != 0) {
			goodsSer=ZCacheServiceManager.getGoodsService();
			Params params=new Params();
			params.add("id", 1, goods_id+"");
			Goods goods=goodsSer.goods_get(params,1);
			if (goods !=null) {
				this.l_imgStr=goods.getL_img();
			}
		}
		return l_imgStr;
	}

	public String getS_imgStr() {
		if (goods_id != 0) {
			goodsSer=ZCacheServiceManager.getGoodsService();
			Params params=new Params();
			params.add("id", 1, goods_id+"");
			Goods goods=goodsSer.goods_get(params,1);
			if (goods !=null) {
				this.s_imgStr=goods.getS_img();
			}
		}
		return s_imgStr;
	}

	public List getMatchspeci() {
		return matchspeci;
	}

	public void setMatchspeci(List matchspeci) {
		this.matchspeci = matchspeci;
	}

	/**
	 * Color, size, quantity and best price are plain stored values with no goods lookup behind
	 * them.
	 */
	public String getColor_nameStr() {
		return color_nameStr;
	}

	public void setColor_nameStr(String color_nameStr) {
		this.color_nameStr = color_nameStr;
	}

	public String getSize_nameStr() {
		return size_nameStr;
	}

	public void setSize_nameStr(String size_nameStr) {
		this.size_nameStr = size_nameStr;
	}
	

	/**
	 * buy_number is kept as text, so a caller doing arithmetic on it has to parse it first.
	 */
	public String getBuy_number() {
		return buy_number;
	}

	public void setBuy_number(String buy_number) {
		this.buy_number = buy_number;
	}
	

	public String getBest_priceStr() {
		return best_priceStr;
	}

	public void setBest_priceStr(String best_priceStr) {
		this.best_priceStr = best_priceStr;
	}	
	
	
	
}
