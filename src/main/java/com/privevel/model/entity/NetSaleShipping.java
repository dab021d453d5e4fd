/*
 * Carries shipping data for one order, including a raw logistics trace string that getDetails
 * turns into a list of one-entry maps. Unlike the other entities here, it has no @Table annotation
 * and no TB constant.
 */
package com.privevel.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import professor.common.func.CheckFunc;

public class NetSaleShipping implements Serializable {
    private static final long serialVersionUID = 826902155174511277L;
    private String tb_ord_id;			//外部订单号
    private String logisticno;			//运单编码  logistic_code
    private String sho_id;				//仓库id
    private String sho_name;			//物流仓库名称
    private String logisticcorpno;		//物流编码
    private String logisticcorpname;	//物流名称
    private String sendtime;			//物流时间
    private String logisticStatus;      //物流状态
    private String logisticDetail;   	//物流流转详情

    private List<Map<String, String>> details = new ArrayList<Map<String, String>>();

    public String getTb_ord_id() {
        return tb_ord_id;
    }
    public void setTb_ord_id(String tb_ord_id) {
        this.tb_ord_id = tb_ord_id;
    }

    public String getSho_id() {
        return sho_id;
    }
    public void setSho_id(String sho_id) {
        this.sho_id = sho_id;
    }

    public String getLogisticcorpno() {
        return logisticcorpno;
    }
    public void setLogisticcorpno(String logisticcorpno) {
        this.logisticcorpno = logisticcorpno;
    }

    public String getLogisticcorpname() {
        return logisticcorpname;
    }
    public void setLogisticcorpname(String logisticcorpname) {
        this.logisticcorpname = logisticcorpname;
    }

    public String getLogisticno() {
        return logisticno;
    }
    public void setLogisticno(String logisticno) {
        this.logisticno = logisticno;
    }

    public void setSendtime(String sendtime) {
        this.sendtime = sendtime;
    }
    public String getSendtime() {
        return sendtime;
    }

    public void setSho_name(String sho_name) {
        this.sho_name = sho_name;
    }
    public String getSho_name() {
        return sho_name;
    }

    public String getLogisticStatus() {
        return logisticStatus;
    }
    public void setLogisticStatus(String status) {
        this.logisticStatus = status;
    }

    public String getLogisticDetail() {
        return logisticDetail;
    }
    public void setLogisticDetail(String logisticDetail) {
        this.logisticDetail = logisticDetail;
    }

    public void setDetails(List<Map<String, String>> details) {
        this.details = details;
    }
    /**
     * Builds a new list on each call from logisticDetail and returns an empty list when
     * CheckFunc.isStr rejects that field. It also writes the cleaned string back into
     * logisticDetail, so getLogisticDetail afterwards returns it without the "null" text.
     */
    public List<Map<String, String>> getDetails() {
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        if(!CheckFunc.isStr(this.logisticDetail))return list;
        // Removes the substring "null" anywhere, not only as a whole value, so "nullable" would
        // become "able".
        this.logisticDetail = this.logisticDetail.replaceAll("null", "");
        // entries are separated by "**", each entry is "key##value"
        String [] ss = this.logisticDetail.split("\\*\\*");
        for(String s:ss) {
            // Example: "a##b**x** c##d" splits into "a##b", "x" and " c##d". "x" gives one part
            // and is skipped, as are "a##" (trailing empty part dropped) and "a##b##c" (three
            // parts). "##b" gives the key "" and is kept.
            String [] ss2 = s.split("##");
            if(ss2.length != 2 )continue;
            Map<String, String> m = new HashMap<String, String>();
            m.put(ss2[0], ss2[1]);
            list.add(m);
        }
        // Reversing puts the last entry of the string first, so the example above returns [{ c=d},
        // {a=b}].
        Collections.reverse(list);
        return list;
    }
}
