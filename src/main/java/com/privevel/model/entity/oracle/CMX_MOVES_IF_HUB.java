package com.privevel.model.entity.oracle;

import java.io.Serializable;
import java.util.Date;

import professor.database.orm.anotation.Table;

/**
 * 调拨单
 */
@Table(name = "CMX_MOVES_IF_HUB", auto_increment = false, id = "EG_MOV_ID")
public class CMX_MOVES_IF_HUB implements Serializable {
    /**
     * Fixed at 1L, so field changes leave older serialized instances loadable.
     */
    private static final long serialVersionUID = 1L;

    /** 调拨单ID */
    private String EG_MOV_ID;
    /**商品ID  */
    private String GOO_ID;
    /** 移动数量  **/
    private int MOVEAMOUNT;
    /**创建时间**/
    private Date CREATETIME;
    /**是否为新货**/
    private int ISNEWGOODS;
    /**修改状态**/
    private String MOD_TYPE;
    /**批号**/
    private int BATCH_ID;
    /**批次状态**/
    private String BATCH_STATUS;
    /**接收数量**/
    private int ACCEPTAMOUNT;
    /**原始数量**/
    private int ORIGINALAMOUNT;
    /** 退箱实收数 **/
    private int RACCEPTAMOUNT;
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
    public int getMOVEAMOUNT() {
        // An unset MOVEAMOUNT reads as 0, the same as moving nothing.
        return MOVEAMOUNT;
    }
    /** set method. */
    public void setMOVEAMOUNT(int MOVEAMOUNT) {
        this.MOVEAMOUNT = MOVEAMOUNT;
    }
    /** get method. */
    public Date getCREATETIME() {
        // Returns the stored Date itself; changing it changes this entity.
        return CREATETIME;
    }
    /** set method. */
    public void setCREATETIME(Date CREATETIME) {
        this.CREATETIME = CREATETIME;
    }
    /** get method. */
    public int getISNEWGOODS() {
        // Any int is accepted; this class attaches no meaning to particular values.
        return ISNEWGOODS;
    }
    /** set method. */
    public void setISNEWGOODS(int ISNEWGOODS) {
        this.ISNEWGOODS = ISNEWGOODS;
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
    /** get method.*/
    public int getACCEPTAMOUNT() {
        // The quantity fields are ints, so an unset count reads as 0, the same as a real zero. The
        // matching CMX_MOVESITEM_IF_HUB fields are strings.
        return ACCEPTAMOUNT;
    }
    /** set method. */
    public void setACCEPTAMOUNT(int ACCEPTAMOUNT) {
        this.ACCEPTAMOUNT = ACCEPTAMOUNT;
    }
    /** get method. */
    public int getORIGINALAMOUNT() {
        return ORIGINALAMOUNT;
    }
    /** set method. */
    public void setORIGINALAMOUNT(int ORIGINALAMOUNT) {
        this.ORIGINALAMOUNT = ORIGINALAMOUNT;
    }
    /** get method. */
	public int getRACCEPTAMOUNT() {
		// Unlike CMX_MOVESITEM_IF_HUB, where this is a string, this value can never be null.
		return RACCEPTAMOUNT;
	}
	/** set method. */
	public void setRACCEPTAMOUNT(int rACCEPTAMOUNT) {
		RACCEPTAMOUNT = rACCEPTAMOUNT;
	}

    
}
