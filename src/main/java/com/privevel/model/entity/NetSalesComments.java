/*
 * Holds a customer review of one goods item in an order, with a score, a visibility flag, the
 * review text and a reply with its time. It is a plain serializable bean whose accessors only
 * store and return fields; @Table and TB both name NetSalesComments.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

@Table(name = "NetSalesComments")
public class NetSalesComments implements Serializable {
	private static final long serialVersionUID = 826902155174511277L;
	public static String TB = "NetSalesComments";
	private String tb_ord_id;//订单ID
	/**
	 * mallId is an int here, while NetSalePaysOut and NetSalesOut keep mallid as a String, so
	 * values moving between them need converting.
	 */
	private int mallId;			//商城编号
	private String goodsid;
	private String goo_id;
	private String barcode;
	/**
	 * The 0-5 range is not enforced here: setGoods_score stores any int, and an unset score reads
	 * 0.
	 */
	private int goods_score;		//评分(0-5)
	private int isShow;			//是否显示
	/**
	 * Times are kept as strings with no parsing, so their format is whatever the caller supplies.
	 */
	private String createTime;			//创建时间
	private String reply_time;			//回复时间
	private String reply_contents;	//回复内容
	private String memo;			//点评内容

	public String getTb_ord_id() {
		return tb_ord_id;
	}

	public void setTb_ord_id(String tb_ord_id) {
		this.tb_ord_id = tb_ord_id;
	}

	public int getMallId() {
		return mallId;
	}

	public void setMallId(int mallId) {
		this.mallId = mallId;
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

	public int getGoods_score() {
		return goods_score;
	}

	public void setGoods_score(int goods_score) {
		this.goods_score = goods_score;
	}

	public int getIsShow() {
		return isShow;
	}

	public void setIsShow(int isShow) {
		this.isShow = isShow;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getReply_time() {
		return reply_time;
	}

	public void setReply_time(String reply_time) {
		this.reply_time = reply_time;
	}

	public String getReply_contents() {
		return reply_contents;
	}

	public void setReply_contents(String reply_contents) {
		this.reply_contents = reply_contents;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

}
