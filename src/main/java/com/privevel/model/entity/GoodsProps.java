/*
 * Holds one goods_props row of descriptive attributes for a goods, joined to it by goods_id. Each
 * field has a getter and setter that read or write it directly, with no checks, conversions or
 * service lookups. Most attributes, dates and multi-value lists included, are kept as single
 * strings whose format is set by whatever code fills them.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

@Table(name = "goods_props")
public class GoodsProps implements Serializable {
	/**
	 * This serialVersionUID has the same value as GoodsPhoto's; serialization still tells the two
	 * classes apart by name.
	 */
	private static final long serialVersionUID = -3787196156034054345L;
	public static String TB="goods_props";

	private long id;
	private long goods_id;
	/**
	 * goods_sn is an int here, while GoodsMatchItem and GoodsRushItems hold goods_sn as a String,
	 * so values moving between them need converting.
	 */
	private int goods_sn;
	/**
	 * lifedays has no range check; a zero or negative count is stored as given.
	 */
	private int lifedays;						//销售时间	
	/**
	 * The planned shelf date is text and is neither parsed nor validated here.
	 */
	private String planshelfdate;	//计划上架日期
	private String category;			//系列		
	private String pattern;				//款式		
	/**
	 * Unlike every other field, brand is public, so code can write it directly without going
	 * through setBrand.
	 */
	public String brand;
	private String firstsubtype;					//一级子品类名
	private String goodssubtype;					//商品子品类
	private String weartype;							//穿着类别
	private String netcollection;					//是否网络独家
	private String season;								//季节
	private String goostyle;							//货号风格
	private String material;							//选择材料
	private String thinlevel;							//厚度
	private String lengthlevel;						//长度级别
	private String softlevel;							//舒适度等级
	private String givelevel;							//弹力级别
	private String modeltype;							//脚型
	/**
	 * Colors and sizes each fit in one String; nothing here splits them into separate values.
	 */
	private String colors;								//颜色
	private String sizes;									//尺码
	private String washSTD;							//洗水标准
	private String specs;									//版型参数
	private String tips;									//备注
	private String remark;							//描述

	/**
	 * remark and tips are separate free-text fields with separate accessors; neither is derived
	 * from the other.
	 */
	public void  setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return remark;
	}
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

	public int getGoods_sn() {
		return goods_sn;
	}

	public void setGoods_sn(int goods_sn) {
		this.goods_sn = goods_sn;
	}

	public int getLifedays() {
		return lifedays;
	}

	public void setLifedays(int lifedays) {
		this.lifedays = lifedays;
	}

	public String getPlanshelfdate() {
		return planshelfdate;
	}

	public void setPlanshelfdate(String planshelfdate) {
		this.planshelfdate = planshelfdate;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getPattern() {
		return pattern;
	}

	public void setPattern(String pattern) {
		this.pattern = pattern;
	}

	public String getFirstsubtype() {
		return firstsubtype;
	}

	public void setFirstsubtype(String firstsubtype) {
		this.firstsubtype = firstsubtype;
	}

	public String getGoodssubtype() {
		return goodssubtype;
	}

	public void setGoodssubtype(String goodssubtype) {
		this.goodssubtype = goodssubtype;
	}

	public String getWeartype() {
		return weartype;
	}

	public void setWeartype(String weartype) {
		this.weartype = weartype;
	}

	public String getNetcollection() {
		return netcollection;
	}

	public void setNetcollection(String netcollection) {
		this.netcollection = netcollection;
	}

	public String getSeason() {
		return season;
	}

	public void setSeason(String season) {
		this.season = season;
	}

	public String getGoostyle() {
		return goostyle;
	}

	public void setGoostyle(String goostyle) {
		this.goostyle = goostyle;
	}

	public String getMaterial() {
		return material;
	}

	public void setMaterial(String material) {
		this.material = material;
	}

	public String getThinlevel() {
		return thinlevel;
	}

	public void setThinlevel(String thinlevel) {
		this.thinlevel = thinlevel;
	}

	public String getLengthlevel() {
		return lengthlevel;
	}

	public void setLengthlevel(String lengthlevel) {
		this.lengthlevel = lengthlevel;
	}

	public String getSoftlevel() {
		return softlevel;
	}

	public void setSoftlevel(String softlevel) {
		this.softlevel = softlevel;
	}

	public String getGivelevel() {
		return givelevel;
	}

	public void setGivelevel(String givelevel) {
		this.givelevel = givelevel;
	}

	public String getModeltype() {
		return modeltype;
	}

	public void setModeltype(String modeltype) {
		this.modeltype = modeltype;
	}

	public String getColors() {
		return colors;
	}

	public void setColors(String colors) {
		this.colors = colors;
	}

	public String getSizes() {
		return sizes;
	}

	public void setSizes(String sizes) {
		this.sizes = sizes;
	}

	public String getWashSTD() {
		return washSTD;
	}

	public void setWashSTD(String washSTD) {
		this.washSTD = washSTD;
	}

	public String getSpecs() {
		return specs;
	}

	public void setSpecs(String specs) {
		this.specs = specs;
	}

	public String getTips() {
		return tips;
	}

	public void setTips(String tips) {
		this.tips = tips;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}
}
