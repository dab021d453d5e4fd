/*
 * Holds one goods line of a network order for the CMX_NETORDERS_IF_HUB table: market and inserted
 * goods ids, sale and real price, sale amount, a timestamp, and the batch columns MOD_TYPE,
 * BATCH_STATUS and BATCH_ID. CMX_NETORDER_IF_HUB keeps a list of these lines in its itemList, so a
 * header and its lines can be passed around together.
 */
package com.privevel.model.entity.oracle;

import java.io.Serializable;
import java.util.Date;

import professor.database.orm.anotation.Table;

/**
 * The annotation gives TB_ORD_ID as the id and sets auto_increment to false, the same settings the
 * header class uses.
 */
@Table(name = "CMX_NETORDERS_IF_HUB", auto_increment = false, id = "TB_ORD_ID")
public class CMX_NETORDERS_IF_HUB implements Serializable {
	private static final long serialVersionUID = 1L;

	private String TB_ORD_ID;

	private String GOO_ID1;// 市场的ID

	private String GOODSID;// 插入的ID

	/**
	 * Prices and amount are kept as String here, so any numeric check or arithmetic on them needs
	 * parsing first.
	 */
	private String SALEPRICE;

	private String REALPRICE;

	private String SALEAMOUNT;

	private Date WHENTIME;

	private String MOD_TYPE;// 数据类型 A 新增 D 取消 M修改 B 整单取消

	private String BATCH_STATUS;// 处理结果：S处理成功 F处理失败 N未处理

	private String BATCH_ID;// 引用第一个上传ID

	public String getTB_ORD_ID() {
		return TB_ORD_ID;
	}

	public void setTB_ORD_ID(String tB_ORD_ID) {
		TB_ORD_ID = tB_ORD_ID;
	}

	public String getGOO_ID1() {
		return GOO_ID1;
	}

	public void setGOO_ID1(String gOO_ID1) {
		GOO_ID1 = gOO_ID1;
	}

	public String getGOODSID() {
		return GOODSID;
	}

	public void setGOODSID(String gOODSID) {
		GOODSID = gOODSID;
	}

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

	public void setWHENTIME(Date whentime) {
		WHENTIME = whentime;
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
