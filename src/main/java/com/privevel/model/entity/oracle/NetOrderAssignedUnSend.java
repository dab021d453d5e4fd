package com.privevel.model.entity.oracle;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

@Table(name = "nsfdata.v_NetOrderAssignedUnSend")
public class NetOrderAssignedUnSend implements Serializable {
	private static final long serialVersionUID = 1L;

	// / <summary>
	// / 网络订单号改名为简短订单号
	// / </summary>
	private String ORD_ID;

	// / <summary>
	// / NETORDERGOODS. TB_ORD_ID
	// / </summary>
	private String TB_ORD_ID;

	// / <summary>
	// / NETORDERGOODS. SHO_ID 专柜号
	// / </summary>
	private String SHO_ID;

	// / <summary>
	// / NETORDERGOODS. GOOD_ID网络商品ID
	// / </summary>
	private String GOODSID;

	// / <summary>
	// / NETGOOD. GOO_ID 商品ID
	// / </summary>
	private String GOO_ID;

	// / <summary>
	// / NETGOOD. BARCODE 商品条码
	// / </summary>
	private String BARCODE;

	// / <summary>
	// / NETGOOD. PRICE 商品价格
	// / </summary>
	private double PRICE;

	// / <summary>
	// / NETORDERGOODS. SALEPRICE 单价
	// / </summary>
	private double SALEPRICE;

	// / <summary>
	// / NETORDERGOODS. REALPRICE 折后单价
	// / </summary>
	private double REALPRICE;

	// / <summary>
	// / NETORDERGOODS.SALEAMOUNT 数量
	// / </summary>
	private int SALEAMOUNT;

	// / <summary>
	// / 库存数量
	// / </summary>
	private int STOCKAMOUNT;

	public String getORD_ID() {
		return ORD_ID;
	}

	public void setORD_ID(String oRD_ID) {
		ORD_ID = oRD_ID;
	}

	public String getTB_ORD_ID() {
		return TB_ORD_ID;
	}

	public void setTB_ORD_ID(String tB_ORD_ID) {
		TB_ORD_ID = tB_ORD_ID;
	}

	public String getSHO_ID() {
		return SHO_ID;
	}

	public void setSHO_ID(String sHO_ID) {
		SHO_ID = sHO_ID;
	}

	public String getGOODSID() {
		return GOODSID;
	}

	public void setGOODSID(String gOODSID) {
		GOODSID = gOODSID;
	}

	public String getGOO_ID() {
		return GOO_ID;
	}

	public void setGOO_ID(String gOO_ID) {
		GOO_ID = gOO_ID;
	}

	public String getBARCODE() {
		return BARCODE;
	}

	public void setBARCODE(String bARCODE) {
		BARCODE = bARCODE;
	}

	public double getPRICE() {
		return PRICE;
	}

	public void setPRICE(double pRICE) {
		PRICE = pRICE;
	}

	/**
	 * The prices are doubles here but Strings in CMX_NETORDERS_IF_HUB, so moving values between
	 * the two needs conversion. Binary doubles cannot hold most decimal fractions exactly; for
	 * example, 0.1 is stored approximately.
	 */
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

	/**
	 * Quantities are primitive ints, so an unset SALEAMOUNT or STOCKAMOUNT reads as 0, the same as
	 * a real zero.
	 */
	public int getSALEAMOUNT() {
		return SALEAMOUNT;
	}

	public void setSALEAMOUNT(int sALEAMOUNT) {
		SALEAMOUNT = sALEAMOUNT;
	}

	public void setSTOCKAMOUNT(int sTOCKAMOUNT) {
		STOCKAMOUNT = sTOCKAMOUNT;
	}

	public int getSTOCKAMOUNT() {
		return STOCKAMOUNT;
	}
}
