/*
 * Serializable bean bound by its @Table annotation to nsfdata.VNetarticle, carrying a GOODS_SN
 * together with color, size, price, stock, barcode and weight values; VNetgoods.getVNetarticlelist
 * returns lists of this type. The fields are public and also have getters and setters, and both
 * routes reach the same field with no extra logic.
 */
package com.privevel.model.entity.oracle;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/*
 * 货品网络信息
 */
@Table(name = "nsfdata.VNetarticle")
public class VNetarticle implements Serializable {
	private static final long serialVersionUID = 1L;
	public static String TB = "nsfdata.VNetarticle";
	public String GOODS_SN;
	public String COLORNAME;
	public String SIZENAME;
	/**
	 * COLORVALUE and SIZEVALUE are ints kept beside the text names; nothing here keeps a name and
	 * its value in step, and unset ints read 0.
	 */
	public int COLORVALUE;
	public int SIZEVALUE;
	public double PRICE;
	public int STOCKAMOUNT;
	public String BARCODE;
	public double WEIGHT;//重量
	public String WEIGHT_UNIT;//重量单位
	
	public String getGOODS_SN() {
		return GOODS_SN;
	}

	public void setGOODS_SN(String gOODSSN) {
		GOODS_SN = gOODSSN;
	}

	public String getCOLORNAME() {
		return COLORNAME;
	}

	public void setCOLORNAME(String cOLORNAME) {
		COLORNAME = cOLORNAME;
	}

	public String getSIZENAME() {
		return SIZENAME;
	}

	public void setSIZENAME(String sIZENAME) {
		SIZENAME = sIZENAME;
	}

	public int getCOLORVALUE() {
		return COLORVALUE;
	}

	public void setCOLORVALUE(int cOLORVALUE) {
		COLORVALUE = cOLORVALUE;
	}

	public int getSIZEVALUE() {
		return SIZEVALUE;
	}

	public void setSIZEVALUE(int sIZEVALUE) {
		SIZEVALUE = sIZEVALUE;
	}

	public double getPRICE() {
		return PRICE;
	}

	public void setPRICE(double pRICE) {
		PRICE = pRICE;
	}

	public int getSTOCKAMOUNT() {
		return STOCKAMOUNT;
	}

	public void setSTOCKAMOUNT(int sTOCKAMOUNT) {
		STOCKAMOUNT = sTOCKAMOUNT;
	}

	public String getBARCODE() {
		return BARCODE;
	}

	public void setBARCODE(String bARCODE) {
		BARCODE = bARCODE;
	}

	public double getWEIGHT() {
		return WEIGHT;
	}

	public void setWEIGHT(double wEIGHT) {
		WEIGHT = wEIGHT;
	}

	public String getWEIGHT_UNIT() {
		return WEIGHT_UNIT;
	}

	public void setWEIGHT_UNIT(String wEIGHTUNIT) {
		WEIGHT_UNIT = wEIGHTUNIT;
	}

}
