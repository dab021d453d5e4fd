/*
 * Holds one goods_rush_items row: a goods placed in a rush sale identified by rush_id, with its
 * sale prices, images and stock counts. getGoodsRush loads the parent GoodsRush through the goods
 * service on every call, so its times and status come from the current row. The other accessors
 * read or write fields directly.
 */
package com.privevel.model.entity;

import com.privevel.model.service.IGoodsService;
import com.privevel.spring.ZCacheServiceManager;

import java.io.Serializable;

import professor.common.util.DTUtil;
import professor.common.util.Params;
import professor.database.orm.anotation.Table;

@Table(name = "goods_rush_items")
public class GoodsRushItems implements Serializable {

	private static final long serialVersionUID = 1L;
	public static String TB = "goods_rush_items";

	private long id;
	private long rush_id;// 关联活动
	private String goods_sn;// 商品货号
	private String goods_name;
	/**
	 * r_pf_price and r_mb_price are kept apart from pf_price and mb_price; this class does no
	 * arithmetic between them.
	 */
	private double r_pf_price;
	private double r_mb_price;
	private double pf_price;// 批发价
	private double mb_price;// 会员价
	private String s_img;
	private String l_img;// 商品图片
	/**
	 * Nothing here keeps num within numd or above zero; the setters store any value they are
	 * given.
	 */
	private int numd;// 活动库存
	private int num;// 剩余
	private int add_time;// 加入时间

	/**
	 * getGoodsRush never reads this field, and no setter writes it.
	 */
	private GoodsRush goodsRush;// 活动
	private String add_timeStr;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getGoods_sn() {
		return goods_sn;
	}

	public void setGoods_sn(String goodsSn) {
		goods_sn = goodsSn;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public int getNum() {
		return num;
	}

	public int getAdd_time() {
		return add_time;
	}

	public void setAdd_time(int addTime) {
		add_time = addTime;
	}

	public void setRush_id(long rush_id) {
		this.rush_id = rush_id;
	}

	public long getRush_id() {
		return rush_id;
	}

	public void setNumd(int numd) {
		this.numd = numd;
	}

	public int getNumd() {
		return numd;
	}

	public GoodsRush getGoodsRush() {
		// Nothing is cached: each call builds a new query and asks the service again, so a caller
		// that needs the rush several times should keep the result.
		Params params = new Params();
		params.add("id", 1, rush_id + "");
		IGoodsService goodsSer = ZCacheServiceManager.getGoodsService();
		GoodsRush gr = goodsSer.goodsRush_get(params);
		return gr;
	}

	public void setL_img(String l_img) {
		this.l_img = l_img;
	}

	public String getL_img() {
		return l_img;
	}

	/**
	 * Returns the formatted add_time when it is nonzero. Otherwise it returns the add_timeStr
	 * field, which the local variable of the same name hides and never updates.
	 */
	public String getAdd_timeStr() {
		if (add_time != 0) {
			String add_timeStr = DTUtil.fmtLongTime(add_time,
					"yyyy-MM-dd HH:mm:ss");
			return add_timeStr;
		}
		return add_timeStr;
	}

	public String getGoods_name() {
		return goods_name;
	}

	public void setGoods_name(String goodsName) {
		goods_name = goodsName;
	}

	public double getR_pf_price() {
		return r_pf_price;
	}

	public void setR_pf_price(double rPfPrice) {
		r_pf_price = rPfPrice;
	}

	public double getR_mb_price() {
		return r_mb_price;
	}

	public void setR_mb_price(double rMbPrice) {
		r_mb_price = rMbPrice;
	}

	public double getPf_price() {
		return pf_price;
	}

	public void setPf_price(double pfPrice) {
		pf_price = pfPrice;
	}

	public double getMb_price() {
		return mb_price;
	}

	public void setMb_price(double mbPrice) {
		mb_price = mbPrice;
	}

	public String getS_img() {
		return s_img;
	}

	public void setS_img(String sImg) {
		s_img = sImg;
	}

}
