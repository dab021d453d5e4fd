/*
 * One line of an outgoing shipment: an item, the set item it belongs to and the quantity shipped,
 * keyed by BOL_NO, the same field that CMX_ASNOUT_HEAD_IF_HUB carries while holding these lines in
 * its list.
 */
package com.privevel.model.entity.oracle;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * 出货实体类
 */
@Table(name = "CMX_ASNOUT_DETAIL_IF_HUB", auto_increment = false, id = "BOL_NO")
public class CMX_ASNOUT_DETAIL_IF_HUB implements Serializable {
    /**
     * A fixed serialVersionUID keeps the serialized version the same when fields are added or
     * removed.
     */
    private static final long serialVersionUID = 1L;

    /** 物流单号 */
    private String BOL_NO;
    /** 商品ID */
    private String ITEM;
    /** 所属套装商品ID */
    private String ITEM_PARENT;
    /** 出货数量 */
    private String SHIP_QTY;

    /** get method. */
    public String getBOL_NO() {
        return BOL_NO;
    }
    /** get method. */
    public String getITEM() {
        return ITEM;
    }
    /** get method. */
    public String getITEM_PARENT() {
        return ITEM_PARENT;
    }
    /** get method. */
    public String getSHIP_QTY() {
        // SHIP_QTY is a String, so callers must parse it before any arithmetic and handle null or
        // non-numeric text themselves.
        return SHIP_QTY;
    }

    /** set method. */
    public void setBOL_NO(String BOL_NO) {
        this.BOL_NO = BOL_NO;
    }
    /** set method. */
    public void setITEM(String ITEM) {
        this.ITEM = ITEM;
    }
    /** set method. */
    public void setITEM_PARENT(String ITEM_PARENT) {
        this.ITEM_PARENT = ITEM_PARENT;
    }
    /** set method. */
    public void setSHIP_QTY(String SHIP_QTY) {
        this.SHIP_QTY = SHIP_QTY;
    }

    
}
