/*
 * Holds one row of eb_goods_speci, a product specification carrying a barcode, colour, size and
 * count, linked to a goods row by goods_id and to a photo by photo_id. Almost every member is a
 * plain accessor. getGoodsPhoto does not read the goodsPhoto field: it asks the goods service
 * obtained from ZCacheServiceManager for the photo on every call. stock is only stored and
 * returned, with no lookup.
 */
package com.privevel.model.entity;

import com.privevel.model.service.IGoodsService;
import com.privevel.spring.ZCacheServiceManager;

import java.io.Serializable;

import professor.common.util.Params;
import professor.database.orm.anotation.Table;

/**
 * 商品规格实体
 */
@Table(name = "eb_goods_speci")
public class GoodsSpeci implements Serializable {
	private static final long serialVersionUID = -3787196156034054345L;

	public static String TB = "eb_goods_speci";

	private long id;
	private long goods_id;
	private String barcode;

	private String color_name;
	private String size_name;
	private int color_id;
	private int size_id;
	private int isvalid;
	/**
	 * goods_sn is an int here, while GoodsShelve holds a String goods_sn.
	 */
	private int goods_sn;// 商品编号

	/**
	 * This id is passed to the goods service by getGoodsPhoto. The default 0 is still sent as "0".
	 */
	private long photo_id;
	private int num;
	private String flag;
	private String edit_time;

	private String store_time;
	private int number;
	private String goods_name;
	private int class_id;

	private int sort_id;
	private int genre_id;

	private Stock stock;

	private GoodsPhoto goodsPhoto;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getGoods_id() {
		return goods_id;
	}

	public void setGoods_id(long goods_id) {
		this.goods_id = goods_id;
	}

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public String getColor_name() {
		return color_name;
	}

	public void setColor_name(String color_name) {
		this.color_name = color_name;
	}

	public String getSize_name() {
		return size_name;
	}

	public void setSize_name(String size_name) {
		this.size_name = size_name;
	}

	public int getColor_id() {
		return color_id;
	}

	public void setColor_id(int color_id) {
		this.color_id = color_id;
	}

	public int getSize_id() {
		return size_id;
	}

	public void setSize_id(int size_id) {
		this.size_id = size_id;
	}

	public int getIsvalid() {
		return isvalid;
	}

	public void setIsvalid(int isvalid) {
		this.isvalid = isvalid;
	}

	public int getGoods_sn() {
		return goods_sn;
	}

	public void setGoods_sn(int goods_sn) {
		this.goods_sn = goods_sn;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public int getNum() {
		return this.num;
	}

	public int getNumber() {
		return this.num;
	}

	public long getPhoto_id() {
		return photo_id;
	}

	public void setPhoto_id(long photo_id) {
		this.photo_id = photo_id;
	}

	public String getGoods_name() {
		return goods_name;
	}

	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}

	public int getClass_id() {
		return class_id;
	}

	public void setClass_id(int class_id) {
		this.class_id = class_id;
	}

	public int getSort_id() {
		return sort_id;
	}

	public void setSort_id(int sort_id) {
		this.sort_id = sort_id;
	}

	public int getGenre_id() {
		return genre_id;
	}

	public void setGenre_id(int genre_id) {
		this.genre_id = genre_id;
	}

	public void setStock(Stock stock) {
		this.stock = stock;
	}

	public Stock getStock() {
		return this.stock;
	}

	/**
	 * Builds a Params with the key "id" and photo_id as text, then calls goodsPhoto_get. Each call
	 * does a fresh lookup, because nothing is cached in this class. A null result is replaced by a
	 * new empty GoodsPhoto, so callers always get an object and can chain getters without a null
	 * check.
	 */
	public GoodsPhoto getGoodsPhoto() {

		IGoodsService goodsSer = ZCacheServiceManager.getGoodsService();
		Params params = new Params();
		// Concatenating with "" turns the long into text, so photo_id 42 is sent as "42".
		params.add("id", 1, this.photo_id + "");
		GoodsPhoto goodsPhoto = goodsSer.goodsPhoto_get(params);

		return goodsPhoto == null ? new GoodsPhoto() : goodsPhoto;
	}
	
	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setEdit_time(String edit_time) {
		this.edit_time = edit_time;
	}

	public String getEdit_time() {
		return this.edit_time;
	}

	public void setStore_time(String store_time) {
		this.store_time = store_time;
	}

	public String getStore_time() {
		return this.store_time;
	}

}
