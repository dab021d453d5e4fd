/*
 * Holds one logistics row for a network order, mapped to nsfdata.V_NETORDERLOGISTIC. It carries
 * the order id, logistic company name and number, logistic number, update time as text, shop id
 * and a table type code. Unlike the CMX classes, its @Table gives no id or auto_increment setting.
 */
package com.privevel.model.entity.oracle;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

@Table(name = "nsfdata.V_NETORDERLOGISTIC")
public class NetOrderLogistic implements Serializable {
	private static final long serialVersionUID = 1L;
	// / <summary>
	// / 网络订单号
	// / </summary>
	private String TB_ORD_ID;

	// / <summary>
	// / 分公司名称
	// / </summary>
	private String LOGISTICCORPNAME;

	// / <summary>
	// / 分公司代号
	// / </summary>
	private int LOGISTICCORPNO;

	// / <summary>
	// / 订单号
	// / </summary>
	private String LOGISTICNO;

	// / <summary>
	// / 修改日期
	// / （格式：YYYYMMDDHH24MI）
	// / </summary>
	private String UPDATETIME;

	// / <summary>
	// / 专柜号
	// / </summary>
	private String SHO_ID;

	// / <summary>
	// / M修改 D退单 B售价调整
	// / </summary>
	private String TABLETYPE;

	public String getTB_ORD_ID() {
		return TB_ORD_ID;
	}

	public void setTB_ORD_ID(String tB_ORD_ID) {
		TB_ORD_ID = tB_ORD_ID;
	}

	public String getLOGISTICCORPNAME() {
		return LOGISTICCORPNAME;
	}

	public void setLOGISTICCORPNAME(String lOGISTICCORPNAME) {
		LOGISTICCORPNAME = lOGISTICCORPNAME;
	}

	/**
	 * LOGISTICCORPNO is a primitive int, so it returns 0 when never set.
	 */
	public int getLOGISTICCORPNO() {
		return LOGISTICCORPNO;
	}

	public void setLOGISTICCORPNO(int lOGISTICCORPNO) {
		LOGISTICCORPNO = lOGISTICCORPNO;
	}

	public String getLOGISTICNO() {
		return LOGISTICNO;
	}

	public void setLOGISTICNO(String lOGISTICNO) {
		LOGISTICNO = lOGISTICNO;
	}

	/**
	 * The time stays a String in YYYYMMDDHH24MI form. Because its digits run from year down to
	 * minute, two full-length values compare as text in the same order as in time.
	 */
	public String getUPDATETIME() {
		return UPDATETIME;
	}

	public void setUPDATETIME(String uPDATETIME) {
		UPDATETIME = uPDATETIME;
	}

	public String getSHO_ID() {
		return SHO_ID;
	}

	public void setSHO_ID(String sHO_ID) {
		SHO_ID = sHO_ID;
	}

	public String getTABLETYPE() {
		return TABLETYPE;
	}

	public void setTABLETYPE(String tABLETYPE) {
		TABLETYPE = tABLETYPE;
	}

}
