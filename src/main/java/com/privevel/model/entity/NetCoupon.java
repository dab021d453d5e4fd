/*
 * Holds one row of the COUPON table in the NSFDATA schema as a mutable bean with camelCase fields.
 * It stores the coupon code, its type, a validity window, its send and receipt sides, deletion
 * details and a count of WeChat notices. Every member is a plain getter or setter. Apart from
 * deleted and wechatNoticeCnt, which are ints, every value is a String, so the class does no date
 * parsing, range checking or id validation.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

@Table(name = "NSFDATA.COUPON")
public class NetCoupon implements Serializable {

	private static final long serialVersionUID = 990952835738370726L;

	public static String TB = "NSFDATA.COUPON";

	private String code;
	private String typeId;
	private String sendTime;
	/**
	 * deleted is an int that starts at 0 on a new instance. delUserId and delTime are separate
	 * fields and stay null until they are set.
	 */
	private int deleted;
	/**
	 * The window bounds are kept as text as given. A validEnd that comes before validBegin is
	 * stored without complaint.
	 */
	private String validBegin;
	private String validEnd;
	private String usedTime;
	private String createTime;
	/**
	 * The receipt* and send* fields form matching pairs for shop and customer ids on each side of
	 * the coupon's transfer, and all of them are Strings.
	 */
	private String receiptOperator;
	private String receiptShopId;
	private String sendSolutionId;
	private String sendShopId;
	private String receiptCustomerId;
	private String sendCustomerId;
	private String delUserId;
	private String delTime;
	/**
	 * This count starts at 0 and is changed only through its setter, because nothing in the class
	 * increments it.
	 */
	private int wechatNoticeCnt;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getSendTime() {
		return sendTime;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}

	public int getDeleted() {
		return deleted;
	}

	public void setDeleted(int deleted) {
		this.deleted = deleted;
	}

	public String getValidBegin() {
		return validBegin;
	}

	public void setValidBegin(String validBegin) {
		this.validBegin = validBegin;
	}

	public String getValidEnd() {
		return validEnd;
	}

	public void setValidEnd(String validEnd) {
		this.validEnd = validEnd;
	}

	public String getUsedTime() {
		return usedTime;
	}

	public void setUsedTime(String usedTime) {
		this.usedTime = usedTime;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getReceiptOperator() {
		return receiptOperator;
	}

	public void setReceiptOperator(String receiptOperator) {
		this.receiptOperator = receiptOperator;
	}

	public String getReceiptShopId() {
		return receiptShopId;
	}

	public void setReceiptShopId(String receiptShopId) {
		this.receiptShopId = receiptShopId;
	}

	public String getSendSolutionId() {
		return sendSolutionId;
	}

	public void setSendSolutionId(String sendSolutionId) {
		this.sendSolutionId = sendSolutionId;
	}

	public String getSendShopId() {
		return sendShopId;
	}

	public void setSendShopId(String sendShopId) {
		this.sendShopId = sendShopId;
	}

	public String getReceiptCustomerId() {
		return receiptCustomerId;
	}

	public void setReceiptCustomerId(String receiptCustomerId) {
		this.receiptCustomerId = receiptCustomerId;
	}

	public String getSendCustomerId() {
		return sendCustomerId;
	}

	public void setSendCustomerId(String sendCustomerId) {
		this.sendCustomerId = sendCustomerId;
	}

	public String getDelUserId() {
		return delUserId;
	}

	public void setDelUserId(String delUserId) {
		this.delUserId = delUserId;
	}

	public String getDelTime() {
		return delTime;
	}

	public void setDelTime(String delTime) {
		this.delTime = delTime;
	}

	public int getWechatNoticeCnt() {
		return wechatNoticeCnt;
	}

	public void setWechatNoticeCnt(int wechatNoticeCnt) {
		this.wechatNoticeCnt = wechatNoticeCnt;
	}
}
