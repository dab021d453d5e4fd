/*
 * Serializable bean bound by its @Table annotation to nsfdata.GETDISUSERS, holding two Strings and
 * four ints. Each field is passed through a plain getter and setter with no checks, and unset ints
 * read 0.
 */
package com.privevel.model.entity.oracle;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

@Table(name = "nsfdata.GETDISUSERS")
public class T_GETDISUSERS implements Serializable {
	private static final long serialVersionUID = 1L;
	private int AYEAR;
	private int AQUARTER;
	private String DIS_ID;
	private String DIS_NAME;
	/**
	 * AMOUNT and AVAILABLEMOUNT are set independently and nothing here relates them, so a pair
	 * such as 5 and 9, or a negative value, is stored as given.
	 */
	private int AMOUNT;
	private int AVAILABLEMOUNT;
	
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
	public String getDIS_ID() {
		return DIS_ID;
	}
	public void setDIS_ID(String dIS_ID) {
		DIS_ID = dIS_ID;
	}
	public String getDIS_NAME() {
		return DIS_NAME;
	}
	public void setDIS_NAME(String dIS_NAME) {
		DIS_NAME = dIS_NAME;
	}
	public int getAMOUNT() {
		return AMOUNT;
	}
	public void setAMOUNT(int aMOUNT) {
		AMOUNT = aMOUNT;
	}
	public int getAVAILABLEMOUNT() {
		return AVAILABLEMOUNT;
	}
	public void setAVAILABLEMOUNT(int aVAILABLEMOUNT) {
		AVAILABLEMOUNT = aVAILABLEMOUNT;
	}
}
