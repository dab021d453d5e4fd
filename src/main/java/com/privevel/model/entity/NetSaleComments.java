/*
 * Holds a buyer's comment on one order for the NetSaleComments table: the first comment, an
 * optional follow-up, a reply, a visibility flag and three scores. All accessors are plain, so the
 * ranges in the field comments are not enforced here.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * 商品评价表
 */
@Table(name = "NetSaleComments")
public class NetSaleComments implements Serializable {
	private static final long serialVersionUID = 826902155174511277L;
	
	public static String TB = "NetSaleComments";
	
	/**
	 * Keyed by the order id, the same kind of value NetSale keeps in tb_ord_id; the follow-up and
	 * the reply each sit in a single field, so this record holds at most one of each.
	 */
	private String tb_ord_id; //订单id
	
	private int mallId; //mallId
	
	private String createTime; //评论时间
	
	private String content; //评论内容
	
	private String add_createTime; //追加评论时间
	
	private String add_content; //追加评论内容

	private String reply_time; //回复时间
	
	private String reply_contents; //回复内容
	
	/**
	 * setIsShow accepts any int, not just 0 or 1.
	 */
	private int isShow; //是否显示：0-不显示 1-显示 
	
	/**
	 * The three scores are plain ints; a value outside 1 to 5, or 0 when unset, is stored as is.
	 */
	private int cusservice_score;//客服服务评分 1-5分
	
	private int sendspeed_score; //发货速度评分 1-5分
	
	private int logspeed_score; //物流速度评分 1-5分

	private String memo;//备注
	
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

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getAdd_createTime() {
		return add_createTime;
	}

	public void setAdd_createTime(String add_createTime) {
		this.add_createTime = add_createTime;
	}

	public String getAdd_content() {
		return add_content;
	}

	public void setAdd_content(String add_content) {
		this.add_content = add_content;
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

	public int getIsShow() {
		return isShow;
	}

	public void setIsShow(int isShow) {
		this.isShow = isShow;
	}

	public int getCusservice_score() {
		return cusservice_score;
	}

	public void setCusservice_score(int cusservice_score) {
		this.cusservice_score = cusservice_score;
	}

	public int getSendspeed_score() {
		return sendspeed_score;
	}

	public void setSendspeed_score(int sendspeed_score) {
		this.sendspeed_score = sendspeed_score;
	}

	public int getLogspeed_score() {
		return logspeed_score;
	}

	public void setLogspeed_score(int logspeed_score) {
		this.logspeed_score = logspeed_score;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

}
