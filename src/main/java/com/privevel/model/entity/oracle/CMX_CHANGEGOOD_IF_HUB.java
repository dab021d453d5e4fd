/*
 * Header of a change-goods record, holding order and customer IDs, exchange and return order
 * numbers, a logistics fee, consignee contact details, invoice and payment data, store IDs and
 * batch processing status. Its goods lines are CMX_CHANGEGOODITEM_IF_HUB objects kept in itemList,
 * which starts empty so callers can add to it at once. Each accessor just returns or replaces one
 * field, with no checks or conversions, so whoever fills the object sets all formats and ranges.
 */
package com.privevel.model.entity.oracle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import professor.database.orm.anotation.Table;

/**
 * The mapping names TB_ORD_ID as id with auto_increment off; the item class uses the same id field
 * name, so a header and its lines carry the same key field.
 */
@Table(name = "CMX_CHANGEGOOD_IF_HUB", auto_increment = false, id = "TB_ORD_ID")
public class CMX_CHANGEGOOD_IF_HUB implements Serializable {
    /**
     * Fixed at 1L so the serialized version stays the same when fields are edited; older
     * serialized copies then load into a changed class without a version error, and new fields are
     * left at their defaults.
     */
    private static final long serialVersionUID = 1L;

    /** 来源表. */
    private String TABLETYPE;
    /** 淘宝单号. */
    private String TB_ORD_ID;
    /** 客户ID. */
    private String CUS_ID;
    /** 换货订单号. */
    private String ONLINECHANGE_ID;
    /** 退货订单号. */
    private String ONLINEQUIT_ID;
    /** 物流费用. */
    private double LOGPRICE;
    /** 收货人姓名. */
    private String CONSIGNEE;
    /** 收货人电话. */
    private String CONSIGNEEPHONE;
    /** 联系地址. */
    private String CONSIGNEEADDRESS;
    /** 邮政编码. */
    private String POSTALCODE;
    /** 发票抬头. */
    private String INVOICE_TITLE;
    /** 支付账号. */
    private String PAY_ACCOUNT;
    /** 留言. */
    private String MEMO;
    /** 货物状态. */
    private String NETQUITTYPE;
    /** 收件人邮箱. */
    private String CONSIGNEEEMAIL;
    /** 收件人手机号码. */
    private String CONSIGNEEMOBILE;
    /** sellerid. */
    private String GUIDEUSERID;
    /** 是否货到付款. */
    private String DELIVERYTYPE;
    /** 支付时间. */
    private Date TB_PAY_TIME;
    /** 原门店ID. */
    private String ORIGIN_SHO_ID;
    /** 门店ID. */
    private String SHO_ID;
    /** 处理状态. */
    private String MOD_TYPE;
    /** 批次ID. */
    private String BATCH_ID;
    /** 批次状态. */
    private String BATCH_STATUS;
    /** 导入类型. */
    private String IMPORT_TYPE;
    /** 商品明细. */
    private List<CMX_CHANGEGOODITEM_IF_HUB> itemList = new ArrayList<CMX_CHANGEGOODITEM_IF_HUB>();
    /** get method. */
	public String getTABLETYPE() {
		return TABLETYPE;
	}
	/** set method. */
	public void setTABLETYPE(String tABLETYPE) {
		TABLETYPE = tABLETYPE;
	}
	public String getTB_ORD_ID() {
		return TB_ORD_ID;
	}
	public void setTB_ORD_ID(String tB_ORD_ID) {
		// The parameter starts lowercase, so the bare TB_ORD_ID on the left is the field; the
		// other setters follow the same pattern.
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
	/**
	 * LOGPRICE is the only primitive numeric field here: an unset fee reads as 0.0, not null, and
	 * as a double it can carry rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004.
	 */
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
	/**
	 * MOD_TYPE, BATCH_ID and BATCH_STATUS are Strings here, while the transfer classes hold
	 * BATCH_ID as an int, so values copied between them need conversion.
	 */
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
	/** get method. */
	public List<CMX_CHANGEGOODITEM_IF_HUB> getItemList() {
		// Returns the live list, not a copy, so getItemList().add(item) adds a line to this
		// record.
		return itemList;
	}
	/** set method. */
	public void setItemList(List<CMX_CHANGEGOODITEM_IF_HUB> itemList) {
		// Replaces the list outright; passing null makes later getItemList() calls return null
		// instead of the empty default list.
		this.itemList = itemList;
	}
	public String getONLINECHANGE_ID() {
		return ONLINECHANGE_ID;
	}
	public void setONLINECHANGE_ID(String oNLINECHANGE_ID) {
		ONLINECHANGE_ID = oNLINECHANGE_ID;
	}
	
}
