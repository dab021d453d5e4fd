/*
 * One goods line of a change-goods record: sub-order, goods ID, sale and actual prices, quantity,
 * insert time, and processing and batch status. CMX_CHANGEGOOD_IF_HUB gathers these in its item
 * list, and both classes name TB_ORD_ID as the annotation id, the field they share.
 */
package com.privevel.model.entity.oracle;

import java.io.Serializable;
import java.util.Date;

import professor.database.orm.anotation.Table;

@Table(name = "CMX_CHANGEGOODITEM_IF_HUB", auto_increment = false, id = "TB_ORD_ID")
public class CMX_CHANGEGOODITEM_IF_HUB implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 淘宝单号. */
    private String TB_ORD_ID;
    /** 交易子订单号. */
    private String GOO_ID1;
    /** 商品ID. */
    private String GOODSID;
    /** 销售价格. */
    private String SALEPRICE;
    /** 实际销售价格. */
    private String REALPRICE;
    /** 销售数量. */
    private String SALEAMOUNT;
    /** 记录插入时间. */
    private Date WHENTIME;
    /** 处理状态. */
    private String MOD_TYPE;
    /** 批次状态. */
    private String BATCH_STATUS;
    /** 批次ID. */
    private String BATCH_ID;

    /** get method. */
    public String getTB_ORD_ID() {
        return TB_ORD_ID;
    }
    /** set method. */
    public void setTB_ORD_ID(String TB_ORD_ID) {
        this.TB_ORD_ID = TB_ORD_ID;
    }
	public String getGOO_ID1() {
		return GOO_ID1;
	}
	/**
	 * Setters name the parameter with a lowercase first letter, so the bare name on the left side
	 * is the field.
	 */
	public void setGOO_ID1(String gOO_ID1) {
		GOO_ID1 = gOO_ID1;
	}
	public String getGOODSID() {
		return GOODSID;
	}
	public void setGOODSID(String gOODSID) {
		GOODSID = gOODSID;
	}
	/**
	 * Prices and quantity are Strings, so a total such as SALEPRICE times SALEAMOUNT needs parsing
	 * first: "12.50" and "2" give 25.00 only after conversion.
	 */
	public String getSALEPRICE() {
		return SALEPRICE;
	}
	public void setSALEPRICE(String sALEPRICE) {
		SALEPRICE = sALEPRICE;
	}
	public String getREALPRICE() {
		return REALPRICE;
	}
	public void setREALPRICE(String rEALPRICE) {
		REALPRICE = rEALPRICE;
	}
	public String getSALEAMOUNT() {
		return SALEAMOUNT;
	}
	public void setSALEAMOUNT(String sALEAMOUNT) {
		SALEAMOUNT = sALEAMOUNT;
	}
	public Date getWHENTIME() {
		return WHENTIME;
	}
	public void setWHENTIME(Date wHENTIME) {
		WHENTIME = wHENTIME;
	}
	public String getMOD_TYPE() {
		return MOD_TYPE;
	}
	public void setMOD_TYPE(String mOD_TYPE) {
		MOD_TYPE = mOD_TYPE;
	}
	public String getBATCH_STATUS() {
		return BATCH_STATUS;
	}
	public void setBATCH_STATUS(String bATCH_STATUS) {
		BATCH_STATUS = bATCH_STATUS;
	}
	public String getBATCH_ID() {
		return BATCH_ID;
	}
	public void setBATCH_ID(String bATCH_ID) {
		BATCH_ID = bATCH_ID;
	}
 
}
