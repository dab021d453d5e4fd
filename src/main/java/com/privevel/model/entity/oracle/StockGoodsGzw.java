/*
 * Serializable bean bound by its @Table annotation to nsfdata.V_STOCKGOODS_GZW, with 27 private
 * fields: 15 Strings, 7 doubles and 5 longs. Each field has a getter and a setter that pass the
 * value through unchanged, so the class adds no derived values, conversions or checks. Primitive
 * fields read 0 when never set, so a zero amount, price or time cannot be told apart from one that
 * was never assigned.
 */
package com.privevel.model.entity.oracle;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

@Table(name = "nsfdata.V_STOCKGOODS_GZW")
public class StockGoodsGzw implements Serializable{
	private static final long serialVersionUID = 1L;
	public static String TB = "V_STOCKGOODS_GZW";
	
	/**
	 * Text fields keep whatever was set, including null; THUMBNAIL, PICTURE and ELEMENT_NAME_LIST
	 * are each stored as a single String with no splitting or parsing here.
	 */
	private String BRA_NAME;
	private String GOO_ID;
	private String PATTERN;
	private String SEASON;
	private String CUS_GROUP_NAME;
	private String CATEGORIES;
	private String GOO_STYLE_NAME;
	private String SPECS;
	private String THUMBNAIL;
	private String PICTURE;
	private String MATERIAL;
	private String ELEMENT_NAME_LIST;
	/**
	 * Quantities are doubles, so decimal values are binary approximations: adding 0.1 and 0.2
	 * gives 0.30000000000000004, not 0.3, which matters when amounts are summed or compared.
	 */
	private double SHORT_AMOUNT;
	private double APPLY_AMOUNT;
	private double FEED_AMOUNT;
	/**
	 * Date and time fields are raw longs, and this class applies no unit, epoch or time zone, so
	 * callers must know how the stored number was produced.
	 */
	private long APPLY_DATE;
	private long FEED_TIME;
	private long NEW_DELIVER_DATE;
	private long DELIVER_DATE;
	private String SERIES;
	/**
	 * IN_PRICE and PRICE are separate doubles; nothing here relates them or checks that either is
	 * positive.
	 */
	private double IN_PRICE;
	private double PRICE;
	/**
	 * STOCK_AMOUNT and ROAD_STOCK_AMOUNT are held independently, and this class computes no total
	 * of the two.
	 */
	private double STOCK_AMOUNT;
	private double ROAD_STOCK_AMOUNT;
	private String COLOR_NAME;
	private String COMPOS_NAME;
	private long FIRST_TIME;
	
	public String getBRA_NAME() {
		return BRA_NAME;
	}
	public void setBRA_NAME(String bRANAME) {
		BRA_NAME = bRANAME;
	}
	public String getGOO_ID() {
		return GOO_ID;
	}
	public void setGOO_ID(String gOOID) {
		GOO_ID = gOOID;
	}
	public String getPATTERN() {
		return PATTERN;
	}
	public void setPATTERN(String pATTERN) {
		PATTERN = pATTERN;
	}
	public String getSEASON() {
		return SEASON;
	}
	public void setSEASON(String sEASON) {
		SEASON = sEASON;
	}
	public String getCUS_GROUP_NAME() {
		return CUS_GROUP_NAME;
	}
	public void setCUS_GROUP_NAME(String cUSGROUPNAME) {
		CUS_GROUP_NAME = cUSGROUPNAME;
	}
	public String getCATEGORIES() {
		return CATEGORIES;
	}
	public void setCATEGORIES(String cATEGORIES) {
		CATEGORIES = cATEGORIES;
	}
	public String getGOO_STYLE_NAME() {
		return GOO_STYLE_NAME;
	}
	public void setGOO_STYLE_NAME(String gOOSTYLENAME) {
		GOO_STYLE_NAME = gOOSTYLENAME;
	}
	public String getSPECS() {
		return SPECS;
	}
	public void setSPECS(String sPECS) {
		SPECS = sPECS;
	}
	public String getTHUMBNAIL() {
		return THUMBNAIL;
	}
	public void setTHUMBNAIL(String tHUMBNAIL) {
		THUMBNAIL = tHUMBNAIL;
	}
	public String getPICTURE() {
		return PICTURE;
	}
	public void setPICTURE(String pICTURE) {
		PICTURE = pICTURE;
	}
	public String getMATERIAL() {
		return MATERIAL;
	}
	public void setMATERIAL(String mATERIAL) {
		MATERIAL = mATERIAL;
	}
	public String getELEMENT_NAME_LIST() {
		return ELEMENT_NAME_LIST;
	}
	public void setELEMENT_NAME_LIST(String eLEMENTNAMELIST) {
		ELEMENT_NAME_LIST = eLEMENTNAMELIST;
	}
	public double getSHORT_AMOUNT() {
		return SHORT_AMOUNT;
	}
	public void setSHORT_AMOUNT(double sHORTAMOUNT) {
		SHORT_AMOUNT = sHORTAMOUNT;
	}
	public double getAPPLY_AMOUNT() {
		return APPLY_AMOUNT;
	}
	public void setAPPLY_AMOUNT(double aPPLYAMOUNT) {
		APPLY_AMOUNT = aPPLYAMOUNT;
	}
	public double getFEED_AMOUNT() {
		return FEED_AMOUNT;
	}
	public void setFEED_AMOUNT(double fEEDAMOUNT) {
		FEED_AMOUNT = fEEDAMOUNT;
	}
	public long getAPPLY_DATE() {
		return APPLY_DATE;
	}
	public void setAPPLY_DATE(long aPPLYDATE) {
		APPLY_DATE = aPPLYDATE;
	}
	public long getFEED_TIME() {
		return FEED_TIME;
	}
	public void setFEED_TIME(long fEEDTIME) {
		FEED_TIME = fEEDTIME;
	}
	public long getNEW_DELIVER_DATE() {
		return NEW_DELIVER_DATE;
	}
	public void setNEW_DELIVER_DATE(long nEWDELIVERDATE) {
		NEW_DELIVER_DATE = nEWDELIVERDATE;
	}
	public long getDELIVER_DATE() {
		return DELIVER_DATE;
	}
	public void setDELIVER_DATE(long dELIVERDATE) {
		DELIVER_DATE = dELIVERDATE;
	}
	public String getSERIES() {
		return SERIES;
	}
	public void setSERIES(String sERIES) {
		SERIES = sERIES;
	}
	public double getIN_PRICE() {
		return IN_PRICE;
	}
	public void setIN_PRICE(double iNPRICE) {
		IN_PRICE = iNPRICE;
	}
	public double getPRICE() {
		return PRICE;
	}
	public void setPRICE(double pRICE) {
		PRICE = pRICE;
	}
	public double getSTOCK_AMOUNT() {
		return STOCK_AMOUNT;
	}
	public void setSTOCK_AMOUNT(double sTOCKAMOUNT) {
		STOCK_AMOUNT = sTOCKAMOUNT;
	}
	public double getROAD_STOCK_AMOUNT() {
		return ROAD_STOCK_AMOUNT;
	}
	public void setROAD_STOCK_AMOUNT(double rOADSTOCKAMOUNT) {
		ROAD_STOCK_AMOUNT = rOADSTOCKAMOUNT;
	}
	public String getCOLOR_NAME() {
		return COLOR_NAME;
	}
	public void setCOLOR_NAME(String cOLORNAME) {
		COLOR_NAME = cOLORNAME;
	}
	public String getCOMPOS_NAME() {
		return COMPOS_NAME;
	}
	public void setCOMPOS_NAME(String cOMPOSNAME) {
		COMPOS_NAME = cOMPOSNAME;
	}
	public long getFIRST_TIME() {
		return FIRST_TIME;
	}
	/**
	 * Like every setter here, this stores the argument as is, so a negative or zero FIRST_TIME is
	 * accepted.
	 */
	public void setFIRST_TIME(long fIRSTTIME) {
		FIRST_TIME = fIRSTTIME;
	}
}
