/*
 * Maps rows of nsfdata.V_GETSENDCOUPON, whose table annotation names no id column, onto a
 * serializable coupon bean that keeps its validity dates as strings. Apart from plain accessors,
 * getVALIDENDLONG derives an end time from VALIDEND whenever CheckFunc.isStr accepts it, and
 * otherwise returns the stored VALIDENDLONG.
 */
package com.privevel.model.entity.oracle;

import java.io.Serializable;

import professor.common.func.CheckFunc;
import professor.common.util.DTUtil;
import professor.database.orm.anotation.Table;

@Table(name = "nsfdata.V_GETSENDCOUPON")
public class OffLineCoupon implements Serializable {

    private static final long serialVersionUID = 1L;
    
    private String CUS_ID;
    private String CODE;
    private int MONEY;
    private String VALIDBEGIN; //  有效期开始
    private int LEASTMONEY;
    private String VALIDEND; //  有效期结束
    /** 优惠券使用时间 */
    private String USETIME; // 优惠券使用时间
    private String MEMO;
    private String NAME;
    private long VALIDENDLONG; // 有效期结束时间（有效期结束日期的次日零点）
    private int DELETED; // 是否假删除,0 未删除,1 删除
	private String DELTIME; // 删除时间
	
    public String getCUS_ID() {
		return CUS_ID;
	}
	public void setCUS_ID(String cUS_ID) {
		CUS_ID = cUS_ID;
	}
	public int getMONEY() {
		return MONEY;
	}
	public void setMONEY(int mONEY) {
		MONEY = mONEY;
	}
	public int getLEASTMONEY() {
		return LEASTMONEY;
	}
	public void setLEASTMONEY(int lEASTMONEY) {
		LEASTMONEY = lEASTMONEY;
	}
	public String getVALIDEND() {
		return VALIDEND;
	}
	public void setVALIDEND(String vALIDEND) {
		VALIDEND = vALIDEND;
	}
	
	public String getUSETIME() {
		return USETIME;
	}
	public void setUSETIME(String uSETIME) {
		USETIME = uSETIME;
	}
	public String getCODE() {
		return CODE;
	}
	public void setCODE(String cODE) {
		CODE = cODE;
	}
	public String getVALIDBEGIN() {
		return VALIDBEGIN;
	}
	public void setVALIDBEGIN(String vALIDBEGIN) {
		VALIDBEGIN = vALIDBEGIN;
	}
	public String getMEMO() {
		return MEMO;
	}
	public void setMEMO(String mEMO) {
		MEMO = mEMO;
	}
	public String getNAME() {
		return NAME;
	}
	public void setNAME(String nAME) {
		NAME = nAME;
	}
	/**
	 * While VALIDEND passes the check, the derived value always overrides any value given to
	 * setVALIDENDLONG.
	 */
	public long getVALIDENDLONG() {
		
		if(CheckFunc.isStr(VALIDEND)){
			// VALIDEND is parsed with the pattern yyyy-MM-dd, and 86400, the number of seconds in
			// a day, is added. A date that parses to T gives T + 86400, which matches the field's
			// next-day-midnight meaning when fmtStrTime yields seconds.
			return 86400L+DTUtil.fmtStrTime(VALIDEND,"yyyy-MM-dd");
		}
		
		// Reached only when VALIDEND fails the check; returns the stored value, which is 0 if it
		// was never set.
		return VALIDENDLONG;
	}
	public void setVALIDENDLONG(long vALIDENDLONG) {
		VALIDENDLONG = vALIDENDLONG;
	}
	public int getDELETED() {
		return DELETED;
	}
	public void setDELETED(int dELETED) {
		DELETED = dELETED;
	}
	public String getDELTIME() {
		return DELTIME;
	}
	public void setDELTIME(String dELTIME) {
		DELTIME = dELTIME;
	}
}
