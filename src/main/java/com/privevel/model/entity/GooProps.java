/*
 * Maps one row of goods_props to a flat bean of item properties: text attributes such as brand,
 * style, color and material, quantities and prices held as doubles, and dates held as longs. Every
 * getter returns its field as stored and every setter assigns it without validation, so the class
 * keeps no rules between fields. Numeric fields start at 0 and object fields at null until they
 * are set. A reader therefore can't tell an unset date or amount from a stored zero.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

@Table(name = "goods_props")
public class GooProps implements Serializable {
	/**
	 * The serialVersionUID is fixed, so adding or removing fields does not change it. Java
	 * serialization then still accepts older streams, filling any newly added fields with their
	 * defaults instead of rejecting the stream.
	 */
	private static final long serialVersionUID = -3787196156034054345L;
	public static String TB = "goods_props";
	private long id;
	private String bra_name;
	private String goods_sn;
	private String pattern;
	private String season;
	private String cus_group_name;
	/**
	 * categories, specs and element_name_list are each kept as a single string, and nothing in
	 * this class splits them into parts.
	 */
	private String categories;
	private String goo_style_name;
	private String specs;
	private String thumbnail;
	private String picture;
	private String material;
	private String element_name_list;
	/**
	 * The amount fields are doubles, so fractional quantities are kept, but sums built from them
	 * carry binary floating-point rounding.
	 */
	private double short_amount;
	private double apply_amount;
	private double feed_amount;
	/**
	 * apply_date, feed_time, new_deliver_date, deliver_date and first_time are raw longs, and this
	 * class has no helper that formats them.
	 */
	private long apply_date;
	private long feed_time;
	private long new_deliver_date;
	private long deliver_date;
	private String series;
	/**
	 * in_price and price are independent doubles. Nothing here relates one to the other or checks
	 * that either is positive.
	 */
	private double in_price;
	private double price;
	private double stock_amount;
	/**
	 * stock_amount and road_stock_amount are stored separately, and no total of the two is derived
	 * here.
	 */
	private double road_stock_amount;
	private String color_name;
	private String compos_name;
	private long first_time;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getBra_name() {
		return bra_name;
	}

	public void setBra_name(String bra_name) {
		this.bra_name = bra_name;
	}

	public String getGoods_sn() {
		return goods_sn;
	}

	public void setGoods_sn(String goods_sn) {
		this.goods_sn = goods_sn;
	}

	public String getPattern() {
		return pattern;
	}

	public void setPattern(String pattern) {
		this.pattern = pattern;
	}

	public String getSeason() {
		return season;
	}

	public void setSeason(String season) {
		this.season = season;
	}

	public String getCus_group_name() {
		return cus_group_name;
	}

	public void setCus_group_name(String cus_group_name) {
		this.cus_group_name = cus_group_name;
	}

	public String getCategories() {
		return categories;
	}

	public void setCategories(String categories) {
		this.categories = categories;
	}

	public String getGoo_style_name() {
		return goo_style_name;
	}

	public void setGoo_style_name(String goo_style_name) {
		this.goo_style_name = goo_style_name;
	}

	public String getSpecs() {
		return specs;
	}

	public void setSpecs(String specs) {
		this.specs = specs;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public String getMaterial() {
		return material;
	}

	public void setMaterial(String material) {
		this.material = material;
	}

	public String getElement_name_list() {
		return element_name_list;
	}

	public void setElement_name_list(String element_name_list) {
		this.element_name_list = element_name_list;
	}

	public double getShort_amount() {
		return short_amount;
	}

	public void setShort_amount(double short_amount) {
		this.short_amount = short_amount;
	}

	public double getApply_amount() {
		return apply_amount;
	}

	public void setApply_amount(double apply_amount) {
		this.apply_amount = apply_amount;
	}

	public double getFeed_amount() {
		return feed_amount;
	}

	public void setFeed_amount(double feed_amount) {
		this.feed_amount = feed_amount;
	}

	public long getApply_date() {
		return apply_date;
	}

	public void setApply_date(long apply_date) {
		this.apply_date = apply_date;
	}

	public long getFeed_time() {
		return feed_time;
	}

	public void setFeed_time(long feed_time) {
		this.feed_time = feed_time;
	}

	public long getNew_deliver_date() {
		return new_deliver_date;
	}

	public void setNew_deliver_date(long new_deliver_date) {
		this.new_deliver_date = new_deliver_date;
	}

	public long getDeliver_date() {
		return deliver_date;
	}

	public void setDeliver_date(long deliver_date) {
		this.deliver_date = deliver_date;
	}

	public String getSeries() {
		return series;
	}

	public void setSeries(String series) {
		this.series = series;
	}

	public double getIn_price() {
		return in_price;
	}

	public void setIn_price(double in_price) {
		this.in_price = in_price;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public double getStock_amount() {
		return stock_amount;
	}

	public void setStock_amount(double stock_amount) {
		this.stock_amount = stock_amount;
	}

	public double getRoad_stock_amount() {
		return road_stock_amount;
	}

	public void setRoad_stock_amount(double road_stock_amount) {
		this.road_stock_amount = road_stock_amount;
	}

	public String getColor_name() {
		return color_name;
	}

	public void setColor_name(String color_name) {
		this.color_name = color_name;
	}

	public String getCompos_name() {
		return compos_name;
	}

	public void setCompos_name(String compos_name) {
		this.compos_name = compos_name;
	}

	public long getFirst_time() {
		return first_time;
	}

	public void setFirst_time(long first_time) {
		this.first_time = first_time;
	}

}
