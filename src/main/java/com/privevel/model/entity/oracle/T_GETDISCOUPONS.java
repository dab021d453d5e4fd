/*
 * Serializable holder pairing two int fields, AYEAR and AQUARTER, with three Strings, read and
 * written only through plain accessors that store values unchecked. It carries no @Table
 * annotation, and its ints read 0 until set, so an unset AYEAR or AQUARTER looks like 0.
 */
package com.privevel.model.entity.oracle;

import java.io.Serializable;

public class T_GETDISCOUPONS implements Serializable {
	private static final long serialVersionUID = 1L;
	private int AYEAR;
	private int AQUARTER;
	private String COUPONTYPEID;
	private String NAME;
	private String DIS_ID;
	
	public int getAYEAR() {
		return AYEAR;
	}
	public void setAYEAR(int aYEAR) {
		AYEAR = aYEAR;
	}
	public int getAQUARTER() {
		return AQUARTER;
	}
	public void setAQUARTER(int aQUARTER) {
		AQUARTER = aQUARTER;
	}
	public String getCOUPONTYPEID() {
		return COUPONTYPEID;
	}
	public void setCOUPONTYPEID(String cOUPONTYPEID) {
		COUPONTYPEID = cOUPONTYPEID;
	}
	public String getNAME() {
		return NAME;
	}
	public void setNAME(String nAME) {
		NAME = nAME;
	}
	public String getDIS_ID() {
		return DIS_ID;
	}
	public void setDIS_ID(String dIS_ID) {
		DIS_ID = dIS_ID;
	}
}
