/*
 * Maps one category_goods row that ties a goods record, by goods_id and goods_sn, to the category
 * id cid. The row also has the goods name, two image paths, three price levels and a seq value.
 * All accessors are plain field reads and writes.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * 分类商品
 */
@Table(name="category_goods")
public class CategoryGoods implements Serializable {
	private static final long serialVersionUID = -2081490937790883560L;
	public static String TB = "category_goods";
	/**
	 * Primitive long keys default to 0, not null, when never set.
	 */
	private long id;
	private long cid;
	private long goods_id;
	private String goods_sn;
	private String goods_name;
	/** 规格图片 */
	private String s_img;
	/** staic图片 */
	private String l_img;
	/** 商场价格 */
	private double sc_price;
	/** 批发价 */
	private double pf_price;
	/** 名宝价格 */
	private double mb_price;
	
	/**
	 * Plain int with no ordering logic in this class; it defaults to 0 when unset.
	 */
	private int seq;
	
	
	public long getGoods_id() {
		return goods_id;
	}
	public void setGoods_id(long goodsId) {
		goods_id = goodsId;
	}
	public int getSeq() {
		return seq;
	}
	public void setSeq(int seq) {
		this.seq = seq;
	}
	public void setId(long id) {
		this.id = id;
	}
	public long getId() {
		return id;
	}
	public void setGoods_sn(String goods_sn) {
		this.goods_sn = goods_sn;
	}
	public String getGoods_sn() {
		return goods_sn;
	}
	public void setCid(long cid) {
		this.cid = cid;
	}
	public long getCid() {
		return cid;
	}
	public String getGoods_name() {
		return goods_name;
	}
	public void setGoods_name(String goodsName) {
		goods_name = goodsName;
	}
	public void setL_img(String l_img) {
		this.l_img = l_img;
	}
	public String getL_img() {
		return l_img;
	}
	public double getSc_price() {
		return sc_price;
	}
	public void setSc_price(double scPrice) {
		sc_price = scPrice;
	}
	public double getPf_price() {
		return pf_price;
	}
	public void setPf_price(double pfPrice) {
		pf_price = pfPrice;
	}
	public void setMb_price(double mb_price) {
		this.mb_price = mb_price;
	}
	public double getMb_price() {
		return mb_price;
	}
	public void setS_img(String s_img) {
		this.s_img = s_img;
	}
	public String getS_img() {
		return s_img;
	}
	
	

}
