/*
 * Logistics shipment record mapped onto the schema-qualified view nsfdata.V_NETSALELOGISTIC,
 * holding channel, order, store, carrier and tracking fields through plain accessors.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
  *  V_NETSALELOGISTIC/物流发货信息
  */
@Table(name = "nsfdata.V_NETSALELOGISTIC")
public class VNetSaleLogistic implements Serializable {

    /**
     * The TB constant just below repeats the annotated name with its nsfdata schema prefix, so a
     * rename has to change both.
     */
    private static final long serialVersionUID = 2543784568847812930L;
    /**表名*/
    public static String TB = "nsfdata.V_NETSALELOGISTIC";

    /**渠道代号*/
    private String mallid;

    /**表单类型*/
    private String tabletype;

    /**淘宝订单号*/
    private String tb_ord_id;

    /**门店编号*/
    private String sho_id;

    /**物流公司编号*/
    private String logisticcorpno;

    /**物流公司名称*/
    private String logisticcorpname;

    /**物流完成时间*/
    private String finishtime;

    /**物流单号*/
    private String logisticno;

    /**拆单*/
    private long isseparate;

    /**拆分订单号*/
    private String oids;


    public  String getMallid() {
        return mallid;
    }

    public void setMallid(String mallid) {
        this.mallid = mallid;
    }
    public  String getTabletype() {
        return tabletype;
    }

    public void setTabletype(String tabletype) {
        this.tabletype = tabletype;
    }
    public  String getTb_ord_id() {
        return tb_ord_id;
    }

    public void setTb_ord_id(String tb_ord_id) {
        this.tb_ord_id = tb_ord_id;
    }
    public  String getSho_id() {
        return sho_id;
    }

    public void setSho_id(String sho_id) {
        this.sho_id = sho_id;
    }
    public  String getLogisticcorpno() {
        return logisticcorpno;
    }

    public void setLogisticcorpno(String logisticcorpno) {
        this.logisticcorpno = logisticcorpno;
    }
    public  String getLogisticcorpname() {
        return logisticcorpname;
    }

    public void setLogisticcorpname(String logisticcorpname) {
        this.logisticcorpname = logisticcorpname;
    }
    /**
     * finishtime is kept as raw text, so no date parsing or time-zone handling happens in this
     * class.
     */
    public  String getFinishtime() {
        return finishtime;
    }

    public void setFinishtime(String finishtime) {
        this.finishtime = finishtime;
    }
    public  String getLogisticno() {
        return logisticno;
    }

    public void setLogisticno(String logisticno) {
        this.logisticno = logisticno;
    }
    /**
     * isseparate is a plain long marking a split order; no values are checked or interpreted here.
     */
    public  long getIsseparate() {
        return isseparate;
    }

    public void setIsseparate(long isseparate) {
        this.isseparate = isseparate;
    }
    /**
     * oids is a single String for the split order numbers; any separator between them is left to
     * the code that fills and reads it.
     */
    public  String getOids() {
        return oids;
    }

    public void setOids(String oids) {
        this.oids = oids;
    }


}
