/*
 * Stock push record mapped onto nsfdata.V_PUSHSTOCK, holding channel, goods and item ids, a push
 * timestamp and two int values through plain accessors.
 */
package com.privevel.model.entity;

import java.io.Serializable;
import java.util.Date;

import professor.database.orm.anotation.Table;

/**
  *  库存通见表
  */
@Table(name = "nsfdata.V_PUSHSTOCK")
public class VPushStock implements Serializable {

    private static final long serialVersionUID = -4475815162202542677L;
    /**表名*/
    public static String TB = "nsfdata.V_PUSHSTOCK";

    private String tabletype;

    private String mallid;

    private Date push_datetime;

    private String goodsid;

    /**删除标识 */
    private int isalio2o;

    /**淘宝同步库存数 */
    private int saleamount;

    private String itemid;


    public  String getTabletype() {
        return tabletype;
    }

    public void setTabletype(String tabletype) {
        this.tabletype = tabletype;
    }
    public  String getMallid() {
        return mallid;
    }

    public void setMallid(String mallid) {
        this.mallid = mallid;
    }
    /**
     * Returns the stored Date reference itself, and the setter keeps the caller's reference;
     * java.util.Date is mutable, so changing it through either side changes this object's
     * timestamp.
     */
    public  Date getPush_datetime() {
        return push_datetime;
    }

    public void setPush_datetime(Date push_datetime) {
        this.push_datetime = push_datetime;
    }
    public  String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }
    /**
     *  删除标识 
     */
    public  int getIsalio2o() {
        return isalio2o;
    }

    /**
     * isalio2o and saleamount are primitive ints, so an unset value reads as 0 rather than null.
     */
    public void setIsalio2o(int isalio2o) {
        this.isalio2o = isalio2o;
    }
    /**
     *  淘宝同步库存数 
     */
    public  int getSaleamount() {
        return saleamount;
    }

    public void setSaleamount(int saleamount) {
        this.saleamount = saleamount;
    }
    public  String getItemid() {
        return itemid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }


}
