/*
 * One barcode line of a transfer order, keyed by EG_MOV_ID, giving the goods ID, barcode, moved
 * quantity, the accepted, original and returned-box received counts, and modify and batch status.
 * The class only stores values and enforces no relation between the counts.
 */
package com.privevel.model.entity.oracle;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * 调拨单条码表
 */
@Table(name = "CMX_MOVESITEM_IF_HUB", auto_increment = false, id = "EG_MOV_ID")
public class CMX_MOVESITEM_IF_HUB implements Serializable {
    /**
     * A fixed version keeps serialized copies readable after field changes.
     */
    private static final long serialVersionUID = 1L;

    /** 调拨单ID */
    private String EG_MOV_ID;
    /**商品ID  */
    private String GOO_ID;
    /**条形码編碼**/
    private String BARCODE;
    /**移動數量**/
    private int MOVEAMOUNT;
    /**修改状态**/
    private String MOD_TYPE;
    /**批号**/
    private int BATCH_ID;
    /**批次状态**/
    private String BATCH_STATUS;
    /**接收数量**/
    private String ACCEPTAMOUNT;
    /**原始数量**/
    private String ORIGINALAMOUNT;
    /** 退箱实收数 **/
    private String RACCEPTAMOUNT;
    /** get method.
     */
    public String getEG_MOV_ID() {
        return EG_MOV_ID;
    }
    /** set method. */
    public void setEG_MOV_ID(String EG_MOV_ID) {
        this.EG_MOV_ID = EG_MOV_ID;
    }
    /** get method. */
    public String getGOO_ID() {
        return GOO_ID;
    }
    /** set method. */
    public void setGOO_ID(String GOO_ID) {
        this.GOO_ID = GOO_ID;
    }
    /** get method. */
    public String getBARCODE() {
        return BARCODE;
    }
    /** set method. */
    public void setBARCODE(String BARCODE) {
        this.BARCODE = BARCODE;
    }
    /** get method. */
    public int getMOVEAMOUNT() {
        // MOVEAMOUNT is an int defaulting to 0, but the accepted, original and returned counts are
        // Strings, so comparing them needs parsing: MOVEAMOUNT 5 against ACCEPTAMOUNT "3" shows a
        // shortfall of 2 only after Integer.parseInt.
        return MOVEAMOUNT;
    }
    /** set method. */
    public void setMOVEAMOUNT(int MOVEAMOUNT) {
        this.MOVEAMOUNT = MOVEAMOUNT;
    }
    /** get method. */
    public String getMOD_TYPE() {
        return MOD_TYPE;
    }
    /** set method. */
    public void setMOD_TYPE(String MOD_TYPE) {
        this.MOD_TYPE = MOD_TYPE;
    }
    /** get method. */
    public int getBATCH_ID() {
        // BATCH_ID is an int here, so an unset batch reads as 0 rather than null.
        return BATCH_ID;
    }
    /** set method. */
    public void setBATCH_ID(int BATCH_ID) {
        this.BATCH_ID = BATCH_ID;
    }
    /** get method. */
    public String getBATCH_STATUS() {
        return BATCH_STATUS;
    }
    /** set method. */
    public void setBATCH_STATUS(String BATCH_STATUS) {
        this.BATCH_STATUS = BATCH_STATUS;
    }
    /** get method. */
    public String getACCEPTAMOUNT() {
        return ACCEPTAMOUNT;
    }
    /** set method. */
    public void setACCEPTAMOUNT(String ACCEPTAMOUNT) {
        this.ACCEPTAMOUNT = ACCEPTAMOUNT;
    }
    /** get method. */
    public String getORIGINALAMOUNT() {
        return ORIGINALAMOUNT;
    }
    /** set method. */
    public void setORIGINALAMOUNT(String ORIGINALAMOUNT) {
        this.ORIGINALAMOUNT = ORIGINALAMOUNT;
    }
	public String getRACCEPTAMOUNT() {
		return RACCEPTAMOUNT;
	}
	public void setRACCEPTAMOUNT(String rACCEPTAMOUNT) {
		// rACCEPTAMOUNT differs from the field only in case, so this bare assignment stores into
		// RACCEPTAMOUNT.
		RACCEPTAMOUNT = rACCEPTAMOUNT;
	}

    
   

    
}
