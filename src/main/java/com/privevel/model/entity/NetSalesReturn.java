/*
 * Records a return or exchange request for one goods item of an order, with the requested amount,
 * the chosen type, an explanation, the platform status and display fields for the item. It is a
 * plain serializable bean: accessors only store and return fields, and returnway_id is the only
 * field with a non-zero default. @Table and TB both name NETSALES_RETURN.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

@Table(name = "NETSALES_RETURN")
public class NetSalesReturn implements Serializable {
	private static final long serialVersionUID = 826902155174511277L;
	public static String TB = "NETSALES_RETURN";
	private int mallId;			//商城编号
	private String tb_ord_id;	//订单编号
	private String goodsid;		//款号色号
	private int amount;			//申请退换货数量
	/**
	 * isSelect is an int flag that defaults to 0; nothing here limits it to 0 and 1.
	 */
	private int isSelect;		//是否选中
	/**
	 * A new object is of type 0 until setReturnTypeId is called, and the setter accepts any int,
	 * not just 0 or 1.
	 */
	private int returnTypeId;	//退换货类型0:退货,1:换货
	private String returndes;	//申请说明
	private int out_orderStatusId;		//平台退换货状态

	private String goo_id;
	private String goods_name; // 名称
	private String img_path;
	private String color_name;
	private String size_name;
	private String s_img;

    /**
     * realPrice is a double set by the caller; it is not derived from amount here.
     */
    private double realPrice; // 实际售价
	/**
	 * Starts at 2 for every new instance, so callers that never call setReturnway_id get 2, not 0.
	 */
	private int returnway_id = 2;

	public int getMallId() {
		return mallId;
	}

	public void setMallId(int mallId) {
		this.mallId = mallId;
	}

	public String getTb_ord_id() {
		return tb_ord_id;
	}

	public void setTb_ord_id(String tb_ord_id) {
		this.tb_ord_id = tb_ord_id;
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

	public int getIsSelect() {
		return isSelect;
	}

	public void setIsSelect(int isSelect) {
		this.isSelect = isSelect;
	}

	public String getGoods_name() {
		return goods_name;
	}

	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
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

    public double getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(double realPrice) {
        this.realPrice = realPrice;
    }

	public void setReturndes(String returndes) {
		this.returndes = returndes;
	}

	public String getReturndes() {
		return returndes;
	}

	public void setReturnTypeId(int returnTypeId) {
		this.returnTypeId = returnTypeId;
	}

	public int getReturnTypeId() {
		return returnTypeId;
	}

	public void setGoo_id(String goo_id) {
		this.goo_id = goo_id;
	}

	public String getGoo_id() {
		return goo_id;
	}

	public void setOut_orderStatusId(int out_orderStatusId) {
		this.out_orderStatusId = out_orderStatusId;
	}

	public int getOut_orderStatusId() {
		return out_orderStatusId;
	}

	public void setReturnway_id(int returnway_id) {
		this.returnway_id = returnway_id;
	}

	public int getReturnway_id() {
		return returnway_id;
	}

}
