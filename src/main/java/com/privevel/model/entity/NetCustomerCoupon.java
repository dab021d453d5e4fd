/*
 * Maps one coupon row of the NSFDATA.V_COUPON view as a serializable bean, with plain accessors
 * for the stored strings and amounts. Four getters derive their values from validBegin and
 * validEnd on each call. The two Str getters cut the stored timestamp to its first ten characters,
 * and the two Long getters parse it to epoch milliseconds. Both kinds therefore rely on validBegin
 * and validEnd holding text in the yyyy-MM-dd HH:mm:ss form.
 */
package com.privevel.model.entity;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import professor.common.func.CheckFunc;
import professor.database.orm.anotation.Table;

/**
 * 客户优惠券
 */
@Table(name="NSFDATA.V_COUPON")
public class NetCustomerCoupon implements Serializable
{
	private static final long serialVersionUID = 990952835738370726L;

	public static String TB = "NSFDATA.V_COUPON";
	
	private String name; //优惠券名称
	private String code; //优惠券码
	private int money;//优惠金额
	private int leastMoney;//使用优惠券的最低消费
	private String validBegin;//有效期开始
	private String validEnd; //有效期结束
	private String usedTime;//使用时间
	private String delTime;//删除时间
	private String memo;
	private String sendTime;//发送时间
	private String sendCustomerId; //发送客户id
	private String receiptCustomerId; //领取优惠券的客户id
	private String receiptShopId;//领取优惠券的店铺id
	private String validBeginStr;//yyyy-mm-dd格式
	private String validEndStr;//yyyy-mm-dd格式
	private long validBeginLong;
	private long validEndLong;
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public int getMoney() {
		return money;
	}
	public void setMoney(int money) {
		this.money = money;
	}
	public int getLeastMoney() {
		return leastMoney;
	}
	public void setLeastMoney(int leastMoney) {
		this.leastMoney = leastMoney;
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
	public String getDelTime() {
		return delTime;
	}
	public void setDelTime(String delTime) {
		this.delTime = delTime;
	}
	
	public String getMemo() {
		return memo;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}
	/**
	 * Returns the first ten characters of validBegin, the yyyy-MM-dd part of a yyyy-MM-dd HH:mm:ss
	 * value, or an empty string when CheckFunc.isStr rejects it; a value it accepts that is
	 * shorter than ten characters makes substring throw StringIndexOutOfBoundsException.
	 */
	public String getValidBeginStr() {
		return CheckFunc.isStr(validBegin) ? validBegin.substring(0,10):"";
	}
	/**
	 * Same ten-character cut as getValidBeginStr, applied to validEnd.
	 */
	public String getValidEndStr() {
		return CheckFunc.isStr(validEnd) ? validEnd.substring(0,10):"";
	}
	public void setSendCustomerId(String sendCustomerId) {
		this.sendCustomerId = sendCustomerId;
	}
	public String getSendCustomerId() {
		return sendCustomerId;
	}
	public void setReceiptCustomerId(String receiptCustomerId) {
		this.receiptCustomerId = receiptCustomerId;
	}
	public String getReceiptCustomerId() {
		return receiptCustomerId;
	}
	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}
	public String getSendTime() {
		return sendTime;
	}
	public long getValidBeginLong() {
		// Parses validBegin as "yyyy-MM-dd HH:mm:ss" in the JVM default time zone and returns
		// epoch milliseconds. If parsing fails, an IllegalArgumentException is thrown with the
		// ParseException as its cause.
		Date date = null;
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			date = sdf.parse(this.validBegin);
		} catch (ParseException e) {
			throw new IllegalArgumentException("Unparseable validBegin: " + this.validBegin, e);
		}
		return date.getTime();
	}
	/**
	 * Mirrors getValidBeginLong for validEnd: a fresh SimpleDateFormat per call avoids sharing
	 * that non-thread-safe parser, the JVM default time zone applies, and only ParseException is
	 * caught and rethrown as IllegalArgumentException naming the bad value.
	 */
	public long getValidEndLong() {
		Date date = null;
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			date = sdf.parse(this.validEnd);
		} catch (ParseException e) {
			throw new IllegalArgumentException("Unparseable validEnd: " + this.validEnd, e);
		}
		return date.getTime();
	}
	public String getReceiptShopId() {
		return receiptShopId;
	}
	public void setReceiptShopId(String receiptShopId) {
		this.receiptShopId = receiptShopId;
	}
}
