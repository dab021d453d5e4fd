/*
 * Serializable holder for five private String fields, each read and written only through a plain
 * getter and setter that stores the value unchecked. WHENDATE and GIFTMONEY are also kept as text,
 * so any date or money parsing, and any null handling, is left to the callers.
 */
package com.privevel.model.entity.oracle;

import java.io.Serializable;

public class OffLinePoint implements Serializable {
	private static final long serialVersionUID = 1L;
	private String CUS_ID;
	private String SHO_ID;
	private String SHO_NAME;
	private String WHENDATE;
	private String GIFTMONEY;
	public String getCUS_ID() {
		return CUS_ID;
	}
	public void setCUS_ID(String cUS_ID) {
		CUS_ID = cUS_ID;
	}
	public String getSHO_ID() {
		return SHO_ID;
	}
	public void setSHO_ID(String sHO_ID) {
		SHO_ID = sHO_ID;
	}
	public String getSHO_NAME() {
		return SHO_NAME;
	}
	public void setSHO_NAME(String sHO_NAME) {
		SHO_NAME = sHO_NAME;
	}
	public String getWHENDATE() {
		return WHENDATE;
	}
	public void setWHENDATE(String wHENDATE) {
		WHENDATE = wHENDATE;
	}
	public String getGIFTMONEY() {
		return GIFTMONEY;
	}
	public void setGIFTMONEY(String gIFTMONEY) {
		GIFTMONEY = gIFTMONEY;
	}
}
