/*
 * Maps rows of nsfdata.NETORDERS onto a serializable bean of goods, price and quantity columns.
 * ORD_ID is declared as the id with auto_increment off, the same key name and setting that the
 * NETORDER mapping uses. Every method only reads or writes one field, so the class holds no
 * derived values and enforces no rules between columns.
 */
package com.privevel.model.entity.oracle;

import java.io.Serializable;
import java.util.Date;

import professor.database.orm.anotation.Table;

@Table(name = "nsfdata.NETORDERS", auto_increment = false, id = "ORD_ID")
public class Netorders  implements Serializable{

    private static final long serialVersionUID = 1L;

	/**
	 * Declared id of the table annotation; nothing here assigns it except setORD_ID.
	 */
	private String ORD_ID;
	private String GOODSID;		//商品ID
	private String GOO_ID1;
	private String BARCODE1;
	private String DEAL_ID;
	private String BRA_ID;
	private double INPRICE;
	private double PRICE;		//商品原价
	/**
	 * PRICE, SALEPRICE and REALPRICE are separate columns; no code here derives one from another,
	 * so each must be set on its own.
	 */
	private double SALEPRICE;	//销售单价
	private double REALPRICE;	//实际销售单价
	private double SALEAMOUNT;	//销售数量
	private Date WHENTIME;
	/**
	 * The returned and assigned quantities are stored independently of SALEAMOUNT, and nothing in
	 * this class checks that they stay within it.
	 */
	private double ONLINEQUITAMOUNT;	//线上退货数量
	private double OFFLINEQUITAMOUNT;	//线下退货数量
	private double ASSIGNEDAMOUNT;	//已分配数量
	/**
	 * Status is held as double, like STATUSID on Netorder, but no code here maps it to a label.
	 */
	private double STATUSID;
	public String getORD_ID() {
		return ORD_ID;
	}
	public void setORD_ID(String oRD_ID) {
		ORD_ID = oRD_ID;
	}
	public String getGOODSID() {
		return GOODSID;
	}
	public void setGOODSID(String gOODSID) {
		GOODSID = gOODSID;
	}
	public String getGOO_ID1() {
		return GOO_ID1;
	}
	public void setGOO_ID1(String gOO_ID1) {
		GOO_ID1 = gOO_ID1;
	}
	public String getBARCODE1() {
		return BARCODE1;
	}
	public void setBARCODE1(String bARCODE1) {
		BARCODE1 = bARCODE1;
	}
	public String getDEAL_ID() {
		return DEAL_ID;
	}
	public void setDEAL_ID(String dEAL_ID) {
		DEAL_ID = dEAL_ID;
	}
	public String getBRA_ID() {
		return BRA_ID;
	}
	public void setBRA_ID(String bRA_ID) {
		BRA_ID = bRA_ID;
	}
	public double getINPRICE() {
		return INPRICE;
	}
	public void setINPRICE(double iNPRICE) {
		INPRICE = iNPRICE;
	}
	public double getPRICE() {
		return PRICE;
	}
	public void setPRICE(double pRICE) {
		PRICE = pRICE;
	}
	public double getSALEPRICE() {
		return SALEPRICE;
	}
	public void setSALEPRICE(double sALEPRICE) {
		SALEPRICE = sALEPRICE;
	}
	public double getREALPRICE() {
		return REALPRICE;
	}
	public void setREALPRICE(double rEALPRICE) {
		REALPRICE = rEALPRICE;
	}
	public double getSALEAMOUNT() {
		return SALEAMOUNT;
	}
	public void setSALEAMOUNT(double sALEAMOUNT) {
		SALEAMOUNT = sALEAMOUNT;
	}
	public Date getWHENTIME() {
		return WHENTIME;
	}
	public void setWHENTIME(Date wHENTIME) {
		WHENTIME = wHENTIME;
	}
	public double getONLINEQUITAMOUNT() {
		return ONLINEQUITAMOUNT;
	}
	public void setONLINEQUITAMOUNT(double oNLINEQUITAMOUNT) {
		ONLINEQUITAMOUNT = oNLINEQUITAMOUNT;
	}
	public double getOFFLINEQUITAMOUNT() {
		return OFFLINEQUITAMOUNT;
	}
	public void setOFFLINEQUITAMOUNT(double oFFLINEQUITAMOUNT) {
		OFFLINEQUITAMOUNT = oFFLINEQUITAMOUNT;
	}
	public double getASSIGNEDAMOUNT() {
		return ASSIGNEDAMOUNT;
	}
	public void setASSIGNEDAMOUNT(double aSSIGNEDAMOUNT) {
		ASSIGNEDAMOUNT = aSSIGNEDAMOUNT;
	}
	public double getSTATUSID() {
		return STATUSID;
	}
	public void setSTATUSID(double sTATUSID) {
		STATUSID = sTATUSID;
	}
	
	
}
