/*
 * Header of an outgoing shipment: BOL_NO, destination location and creation time, with its detail
 * lines held as a list of CMX_ASNOUT_DETAIL_IF_HUB. The @Table annotation names BOL_NO as the id
 * and sets auto_increment to false.
 */
package com.privevel.model.entity.oracle;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import professor.database.orm.anotation.Table;

/**
 * 出货实体类
 */
@Table(name = "CMX_ASNOUT_HEAD_IF_HUB", auto_increment = false, id = "BOL_NO")
public class CMX_ASNOUT_HEAD_IF_HUB implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 物流单号 */
    private String BOL_NO;
    /** 目标站点编码 */
    private String TO_LOC;
    /** 操作时间 */
    private Date CREATION_DATE;

    /**
     * Starts as null, unlike the item list in CMX_CHANGEGOOD_IF_HUB, so callers must set it before
     * iterating.
     */
    private List<CMX_ASNOUT_DETAIL_IF_HUB> cmx_asnout_detail_if_hubList;
    /** get method.
     */
    public String getBOL_NO() {
        return BOL_NO;
    }
    /** get method. */
    public String getTO_LOC() {
        return TO_LOC;
    }
    /** get method. */
    public Date getCREATION_DATE() {
        return CREATION_DATE;
    }

    /** set method. */
    public void setBOL_NO(String BOL_NO) {
        this.BOL_NO = BOL_NO;
    }
    /** set method. */
    public void setTO_LOC(String TO_LOC) {
        this.TO_LOC = TO_LOC;
    }
    /** set method. */
    public void setCREATION_DATE(Date CREATION_DATE) {
        this.CREATION_DATE = CREATION_DATE;
    }

	public List<CMX_ASNOUT_DETAIL_IF_HUB> getCmx_asnout_detail_if_hubList() {
		// Returns the stored list itself, so changes a caller makes to it show up in this header.
		return cmx_asnout_detail_if_hubList;
	}
	public void setCmx_asnout_detail_if_hubList(List<CMX_ASNOUT_DETAIL_IF_HUB> cmx_asnout_detail_if_hubList) {
		this.cmx_asnout_detail_if_hubList = cmx_asnout_detail_if_hubList;
	}

    
}
