package com.privevel.model.entity.oracle;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import professor.database.orm.anotation.Table;

/**
 * 调拨单
 */
@Table(name = "CMX_MOVED_IF_HUB", auto_increment = false, id = "EG_MOV_ID")
public class CMX_MOVED_IF_HUB implements Serializable {

    /** 调拨单ID */
    private String EG_MOV_ID;
    /** 业务编号 */
    private String BRA_ID;
    /** 来源门店 */
    private String FROMSHOPID;
    /** 发出方ID */
    private String OPERATORID;
    /** 接收方ID */
    private String ACCEPTERID;
    /** 接收仓库编号  0的话接入门店 */
    private int STATUSID;
    /** 创建时间 */
    private Date CREATETIME;
    /** 修改状态 */
    private String MOD_TYPE;
    /** 批号 */
    private int BATCH_ID;
    /** 批次状态 */
    private String BATCH_STATUS;
    /** 调拨主表 */
    private List<CMX_MOVES_IF_HUB> cmx_moves_if_hubList;
    /** 条码表 */
    private List<CMX_MOVESITEM_IF_HUB> cmx_movesitem_if_hubs;
    /** get method. */
    public String getEG_MOV_ID() {
        // EG_MOV_ID is the @Table id here and in CMX_MOVES_IF_HUB and CMX_MOVESITEM_IF_HUB, which
        // is how their rows match this transfer.
        return EG_MOV_ID;
    }
    /** set method. */
    public void setEG_MOV_ID(String EG_MOV_ID) {
        this.EG_MOV_ID = EG_MOV_ID;
    }
    /** get method. */
    public String getBRA_ID() {
        return BRA_ID;
    }
    /** set method. */
    public void setBRA_ID(String BRA_ID) {
        this.BRA_ID = BRA_ID;
    }
    /** get method. */
    public String getFROMSHOPID() {
        return FROMSHOPID;
    }
    /** set method. */
    public void setFROMSHOPID(String FROMSHOPID) {
        this.FROMSHOPID = FROMSHOPID;
    }
    /** get method. */
    public String getOPERATORID() {
        return OPERATORID;
    }
    /** set method. */
    public void setOPERATORID(String OPERATORID) {
        this.OPERATORID = OPERATORID;
    }
    /** get method. */
    public String getACCEPTERID() {
        return ACCEPTERID;
    }
    /** set method. */
    public void setACCEPTERID(String ACCEPTERID) {
        this.ACCEPTERID = ACCEPTERID;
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
    public String getMOD_TYPE() {
        return MOD_TYPE;
    }
    /** set method. */
    public void setMOD_TYPE(String MOD_TYPE) {
        this.MOD_TYPE = MOD_TYPE;
    }
    /** get method. */
    public int getBATCH_ID() {
        // An unset BATCH_ID reads as 0, the same as a real batch numbered 0.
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
    public List<CMX_MOVES_IF_HUB> getCmx_moves_if_hubList() {
        // Neither list is initialised; both getters return null until their setters are called.
        return cmx_moves_if_hubList;
    }
    /** set method. */
    public void setCmx_moves_if_hubList(List<CMX_MOVES_IF_HUB> cmx_moves_if_hubList) {
        this.cmx_moves_if_hubList = cmx_moves_if_hubList;
    }
    /** get method. */
    public List<CMX_MOVESITEM_IF_HUB> getCmx_movesitem_if_hubs() {
        return cmx_movesitem_if_hubs;
    }
    /** set method. */
    public void setCmx_movesitem_if_hubs(List<CMX_MOVESITEM_IF_HUB> cmx_movesitem_if_hubs) {
        this.cmx_movesitem_if_hubs = cmx_movesitem_if_hubs;
    }
    /** get method. ACCEPTERID 为 WGDK 该字段为1 1的话接出国店 */
    public int getSTATUSID() {
        return STATUSID;
    }
    /** set method. ACCEPTERID 为 WGDK 该字段为1 1的话接出国店*/
    public void setSTATUSID(int STATUSID) {
        this.STATUSID = STATUSID;
    }
    
}
