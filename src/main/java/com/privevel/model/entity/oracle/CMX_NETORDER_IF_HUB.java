/*
 * Holds the header of a network order or return for the CMX_NETORDER_IF_HUB table. It carries
 * customer and order ids, consignee contact and address, invoice, payment, delivery and shop
 * fields, plus the MOD_TYPE, BATCH_ID, BATCH_STATUS and IMPORT_TYPE batch columns. Its goods lines
 * are CMX_NETORDERS_IF_HUB objects held in itemList. That list starts as an empty ArrayList, so a
 * new header can take lines without a setter call. Both classes expose TB_ORD_ID and the same
 * batch columns. All state is set through plain getters and setters that do no checks.
 */
package com.privevel.model.entity.oracle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import professor.database.orm.anotation.Table;

/**
 * Same mapping settings as the line class: TB_ORD_ID is the id and auto_increment is false.
 */
@Table(name = "CMX_NETORDER_IF_HUB", auto_increment = false, id = "TB_ORD_ID")
public class CMX_NETORDER_IF_HUB implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * 单据头
	 * 
	 */
	private String TABLETYPE;

	private String TB_ORD_ID;

	private String CUS_ID;// 会员卡号（目前默认：9+14位流水）

	private String ONLINEQUIT_ID;// 网络订单号/网络退单编号

	/**
	 * LOGPRICE is a primitive double, so it reads 0.0 when never set and cannot hold null, unlike
	 * the String fields around it.
	 */
	private double LOGPRICE;

	private String CONSIGNEE;

	private String CONSIGNEEPHONE;

	private String CONSIGNEEADDRESS;

	private String POSTALCODE;

	private String INVOICE_TITLE;

	private String PAY_ACCOUNT;

	private String MEMO;

	private String NETQUITTYPE;

	private String CONSIGNEEEMAIL;

	private String CONSIGNEEMOBILE;

	private String GUIDEUSERID;// 导购员工编号

	private String DELIVERYTYPE;

	/**
	 * TB_PAY_TIME is a mutable Date, and the getter and setter pass the same object, so changing
	 * it outside also changes this header.
	 */
	private Date TB_PAY_TIME;

	private String ORIGIN_SHO_ID;

	private String SHO_ID;// 无专柜取就门店id

	private String MOD_TYPE;// 数据类型 A 新增 D 取消 M修改

	private String BATCH_ID;// 辨识码（YYYYMMDD+XXXXX）

	private String BATCH_STATUS;// 处理单表: S Success:处理成功 F Fail:处理失败 N Null:未处理 处理明细F 失败原因 未处理

	/**
	 * IMPORT_TYPE is a String, so the codes 1 and 2 noted below are held as text.
	 */
	private String IMPORT_TYPE;// 1 A
	// “网络订单”可由单据头或明细层启动。
	// 单据头未送、但明细层送1 明细层不可送任何数字
	// 2 仅送明细层

	private List<CMX_NETORDERS_IF_HUB> itemList = new ArrayList<CMX_NETORDERS_IF_HUB>();

	public String getTABLETYPE() {
		return TABLETYPE;
	}

	public void setTABLETYPE(String tABLETYPE) {
		TABLETYPE = tABLETYPE;
	}

	public String getTB_ORD_ID() {
		return TB_ORD_ID;
	}

	public void setTB_ORD_ID(String tB_ORD_ID) {
		TB_ORD_ID = tB_ORD_ID;
	}

	public String getCUS_ID() {
		return CUS_ID;
	}

	public void setCUS_ID(String cUS_ID) {
		CUS_ID = cUS_ID;
	}

	public String getONLINEQUIT_ID() {
		return ONLINEQUIT_ID;
	}

	public void setONLINEQUIT_ID(String oNLINEQUIT_ID) {
		ONLINEQUIT_ID = oNLINEQUIT_ID;
	}

	public double getLOGPRICE() {
		return LOGPRICE;
	}

	public void setLOGPRICE(double lOGPRICE) {
		LOGPRICE = lOGPRICE;
	}

	public String getCONSIGNEE() {
		return CONSIGNEE;
	}

	public void setCONSIGNEE(String cONSIGNEE) {
		CONSIGNEE = cONSIGNEE;
	}

	public String getCONSIGNEEPHONE() {
		return CONSIGNEEPHONE;
	}

	public void setCONSIGNEEPHONE(String cONSIGNEEPHONE) {
		CONSIGNEEPHONE = cONSIGNEEPHONE;
	}

	public String getCONSIGNEEADDRESS() {
		return CONSIGNEEADDRESS;
	}

	public void setCONSIGNEEADDRESS(String cONSIGNEEADDRESS) {
		CONSIGNEEADDRESS = cONSIGNEEADDRESS;
	}

	public String getPOSTALCODE() {
		return POSTALCODE;
	}

	public void setPOSTALCODE(String pOSTALCODE) {
		POSTALCODE = pOSTALCODE;
	}

	public String getINVOICE_TITLE() {
		return INVOICE_TITLE;
	}

	public void setINVOICE_TITLE(String iNVOICE_TITLE) {
		INVOICE_TITLE = iNVOICE_TITLE;
	}

	public String getPAY_ACCOUNT() {
		return PAY_ACCOUNT;
	}

	public void setPAY_ACCOUNT(String pAY_ACCOUNT) {
		PAY_ACCOUNT = pAY_ACCOUNT;
	}

	public String getMEMO() {
		return MEMO;
	}

	public void setMEMO(String mEMO) {
		MEMO = mEMO;
	}

	public String getNETQUITTYPE() {
		return NETQUITTYPE;
	}

	public void setNETQUITTYPE(String nETQUITTYPE) {
		NETQUITTYPE = nETQUITTYPE;
	}

	public String getCONSIGNEEEMAIL() {
		return CONSIGNEEEMAIL;
	}

	public void setCONSIGNEEEMAIL(String cONSIGNEEEMAIL) {
		CONSIGNEEEMAIL = cONSIGNEEEMAIL;
	}

	public String getCONSIGNEEMOBILE() {
		return CONSIGNEEMOBILE;
	}

	public void setCONSIGNEEMOBILE(String cONSIGNEEMOBILE) {
		CONSIGNEEMOBILE = cONSIGNEEMOBILE;
	}

	public String getGUIDEUSERID() {
		return GUIDEUSERID;
	}

	public void setGUIDEUSERID(String gUIDEUSERID) {
		GUIDEUSERID = gUIDEUSERID;
	}

	public String getDELIVERYTYPE() {
		return DELIVERYTYPE;
	}

	public void setDELIVERYTYPE(String dELIVERYTYPE) {
		DELIVERYTYPE = dELIVERYTYPE;
	}

	public Date getTB_PAY_TIME() {
		return TB_PAY_TIME;
	}

	public void setTB_PAY_TIME(Date tB_PAY_TIME) {
		TB_PAY_TIME = tB_PAY_TIME;
	}

	public String getORIGIN_SHO_ID() {
		return ORIGIN_SHO_ID;
	}

	public void setORIGIN_SHO_ID(String oRIGIN_SHO_ID) {
		ORIGIN_SHO_ID = oRIGIN_SHO_ID;
	}

	public String getSHO_ID() {
		return SHO_ID;
	}

	public void setSHO_ID(String sHO_ID) {
		SHO_ID = sHO_ID;
	}

	public String getMOD_TYPE() {
		return MOD_TYPE;
	}

	public void setMOD_TYPE(String mOD_TYPE) {
		MOD_TYPE = mOD_TYPE;
	}

	public String getBATCH_ID() {
		return BATCH_ID;
	}

	public void setBATCH_ID(String bATCH_ID) {
		BATCH_ID = bATCH_ID;
	}

	public String getBATCH_STATUS() {
		return BATCH_STATUS;
	}

	public void setBATCH_STATUS(String bATCH_STATUS) {
		BATCH_STATUS = bATCH_STATUS;
	}

	public String getIMPORT_TYPE() {
		return IMPORT_TYPE;
	}

	public void setIMPORT_TYPE(String iMPORT_TYPE) {
		IMPORT_TYPE = iMPORT_TYPE;
	}

	/**
	 * Returns the list itself, not a copy, so lines added through it become part of this header.
	 */
	public List<CMX_NETORDERS_IF_HUB> getItemList() {
		return itemList;
	}

	/**
	 * Replaces the list reference. Passing null makes getItemList return null, and the old list is
	 * no longer held.
	 */
	public void setItemList(List<CMX_NETORDERS_IF_HUB> itemList) {
		this.itemList = itemList;
	}

}
