/*
 * Describes one goods line of an order, tying the order number to item identifiers, four prices,
 * four counts and display fields such as name, colour, size and images. It is a plain serializable
 * bean with no logic: every accessor only stores or returns its field. The @Table annotation and
 * TB both name NetSales.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

@Table(name = "NetSales")
public class NetSales implements Serializable {
	/**
	 * NetSaleShipping, NetSalesComments and NetSalesReturn use the same value. It matters only per
	 * class, for reading back serialized NetSales objects.
	 */
	private static final long serialVersionUID = 826902155174511277L;
	public static String TB = "NetSales";
	private String tb_ord_id;
	private String tabletype;
	private String sub_ord_id;

	private String goodsid;
	private String goo_id;
	private String barcode;
	/**
	 * Prices are binary doubles, so sums can pick up rounding error; for example, 0.1 + 0.2 gives
	 * 0.30000000000000004. Round before comparing or showing totals.
	 */
	private double inprice;			//进价
	private double price;			//吊牌价
	private double salePrice;		//销售价
	private double realPrice;		//实际售价(成交价)
	/**
	 * Counts and statusId are ints that default to 0, so an unset value cannot be told apart from
	 * a real zero.
	 */
	private int saleAmount;			//销售数量
	private int applyReturnAmount;	//申请退换货数量
	private int missAmount;			//缺失数量
	private int lostAmount;			//丢失数量
	private int statusId;			//单据处理状态
	/**
	 * Display fields are strings that stay null until set; nothing here fills them from goodsid,
	 * goo_id or barcode.
	 */
	private String goods_name;
	private String img_path ;
	private String color_name;
	private String size_name;
	private String s_img;
	/**
	 * goods_type is an int and defaults to 0 like the counts; the setter accepts any value.
	 */
	private int goods_type;


	public String getSub_ord_id() {
		return sub_ord_id;
	}

	public void setSub_ord_id(String sub_ord_id) {
		this.sub_ord_id = sub_ord_id;
	}

	public String getTb_ord_id() {
		return tb_ord_id;
	}

	public void setTb_ord_id(String tb_ord_id) {
		this.tb_ord_id = tb_ord_id;
	}
	public String getTabletype() {
		return tabletype;
	}

	public void setTabletype(String tabletype) {
		this.tabletype = tabletype;
	}

	public String getGoodsid() {
		return goodsid;
	}

	public void setGoodsid(String goodsid) {
		this.goodsid = goodsid;
	}

	public String getGoo_id() {
		return goo_id;
	}

	public void setGoo_id(String goo_id) {
		this.goo_id = goo_id;
	}

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public double getInprice() {
		return inprice;
	}

	public void setInprice(double inprice) {
		this.inprice = inprice;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public double getSalePrice() {
		return salePrice;
	}

	public void setSalePrice(double salePrice) {
		this.salePrice = salePrice;
	}

	public double getRealPrice() {
		return realPrice;
	}

	public void setRealPrice(double realPrice) {
		this.realPrice = realPrice;
	}

	public int getSaleAmount() {
		return saleAmount;
	}

	public void setSaleAmount(int saleAmount) {
		this.saleAmount = saleAmount;
	}

	public int getApplyReturnAmount() {
		return applyReturnAmount;
	}

	public void setApplyReturnAmount(int applyReturnAmount) {
		this.applyReturnAmount = applyReturnAmount;
	}

	public int getMissAmount() {
		return missAmount;
	}

	public void setMissAmount(int missAmount) {
		this.missAmount = missAmount;
	}

	public int getLostAmount() {
		return lostAmount;
	}

	public void setLostAmount(int lostAmount) {
		this.lostAmount = lostAmount;
	}

	public int getStatusId() {
		return statusId;
	}

	public void setStatusId(int statusId) {
		this.statusId = statusId;
	}

	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}

	public String getGoods_name() {
		return goods_name;
	}

	public String getImg_path() {
		return img_path;
	}

	public void setImg_path(String img_path) {
		this.img_path = img_path;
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

	public String getS_img() {
		return s_img;
	}

	public void setS_img(String s_img) {
		this.s_img = s_img;
	}

	public int getGoods_type() {
		return goods_type;
	}

	public void setGoods_type(int goods_type) {
		this.goods_type = goods_type;
	}

}
