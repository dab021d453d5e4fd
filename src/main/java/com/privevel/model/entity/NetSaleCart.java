/*
 * Represents one line of a customer's shopping cart in the NetSaleCart table: who added it, which
 * goods and variant, how many, its lock state, and the prices and display data shown with it.
 * Every accessor only stores or returns its field; no price, total or status is computed here, and
 * none of the setters checks its input.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * 客户购物车
 */
@Table(name = "NetSaleCart")
public class NetSaleCart implements Serializable {
	private static final long serialVersionUID = 826902155174511277L;
	
	public static String TB = "NetSaleCart";
	
	/**
	 * The cart line carries both a customer id and a session id; this class does not require
	 * either one or tie them together.
	 */
	private String cus_id;  //客户id
	
	private String session_id; //session_id
	
	private String goodsid; //商品id
	
	private String goo_id; //商品编号
	
	private String barcode; //barcode
	
	/**
	 * An int with no bounds check, so zero or negative counts are kept as set.
	 */
	private int amount;  //商品数量
	
	private String createTime; //加入购物车时间
	
	/**
	 * Changes only through setCartStatus; nothing here switches it between 0 and 1.
	 */
	private int cartStatus; //购物车状态：0-未锁定，1-下单已锁定
	
	private int clientTypeId; //客户端类型：1-PC 2-手机 3-移动版 4-微信
	
	private String img_path; //图片url
	
	/**
	 * price, re_price, conc_price and realPrice are four independent fields; this class does not
	 * derive realPrice from price, off or conc_price, so callers must set it themselves.
	 */
	private double price; //售价

	private String newGoodsid;
	
	private double re_price; //市场价
	
	/**
	 * Stored as an int; the 1 to 3 codes are not enforced.
	 */
	private int goods_type; //商品类型：1-现货专区 2-定制 3-预售商品
	
	private String s_img; //商品缩略图
	
	private String goods_name; //商品名称
	
	private String color_name; //颜色
	
	private String size_name; //尺码
	
	private String cid;  //品类id

	private int off;

	private double conc_price;  //团购价
	private double realPrice;
	public String getCus_id() {
		return cus_id;
	}

	public void setCus_id(String cus_id) {
		this.cus_id = cus_id;
	}

	public String getSession_id() {
		return session_id;
	}

	public void setSession_id(String session_id) {
		this.session_id = session_id;
	}

	public String getGoodsid() {
		return goodsid;
	}

	public void setGoodsid(String goodsid) {
		this.goodsid = goodsid;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public int getCartStatus() {
		return cartStatus;
	}

	public void setCartStatus(int cartStatus) {
		this.cartStatus = cartStatus;
	}

	public void setClientTypeId(int clientTypeId) {
		this.clientTypeId = clientTypeId;
	}

	public int getClientTypeId() {
		return clientTypeId;
	}

	public String getImg_path() {
		return img_path;
	}
	
	public void setImg_path(String img_path) {
		this.img_path = img_path;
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
	
	public void setPrice(double price) {
		this.price = price;
	}
	
	public double getPrice() {
		return price;
	}
	
	public void setRe_price(double re_price) {
		this.re_price = re_price;
	}
	
	public double getRe_price() {
		return re_price;
	}

	public void setGoods_type(int goods_type) {
		this.goods_type = goods_type;
	}

	public int getGoods_type() {
		return goods_type;
	}

	public void setS_img(String s_img) {
		this.s_img = s_img;
	}

	public String getS_img() {
		return s_img;
	}

	public String getGoods_name() {
		return goods_name;
	}

	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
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

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getNewGoodsid() {
		return newGoodsid;
	}

	public void setNewGoodsid(String newGoodsid) {
		this.newGoodsid = newGoodsid;
	}

	public void setOff(int off)
	{
		this.off=off;
	}
    public int getOff(){
		return off;
	}

	public void setConc_price(double conc_price)
	{
		this.conc_price=conc_price;
	}
   public double getConc_price()
   {
	   return conc_price;
   }
	/**
	 * Assigns only realPrice; price and conc_price are left unchanged.
	 */
	public void setRealPrice(double realPrice) {
		this.realPrice=realPrice;
		
	}
	public double getRealPrice() {
		return realPrice;
	}
}
