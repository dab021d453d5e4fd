/*
 * Groups an order's payment lines: the header keeps tb_ord_id, mallid and createtime, and owns a
 * list of NetSalePaysItemOut objects, each of which repeats the tb_ord_id and mallid fields. The
 * @Table annotation and TB both name netsalepays_out.
 */
package com.privevel.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import professor.database.orm.anotation.Table;

@Table(name = "netsalepays_out")
public class NetSalePaysOut implements Serializable {
	private static final long serialVersionUID = -7612436309814246567L;
	public static String TB = "netsalepays_out";
	private String tb_ord_id;
	private String mallid;
	private String createtime;
	/**
	 * Starts as an empty ArrayList, so the getter returns null only if null was passed to the
	 * setter. The getter hands out this same list, so adding to it changes this object.
	 */
	private List<NetSalePaysItemOut> netSalePaysItemOut_list = new ArrayList<NetSalePaysItemOut>();
	public String getTb_ord_id() {
		return tb_ord_id;
	}
	public void setTb_ord_id(String tb_ord_id) {
		this.tb_ord_id = tb_ord_id;
	}
	public String getMallid() {
		return mallid;
	}
	public void setMallid(String mallid) {
		this.mallid = mallid;
	}
	public String getCreatetime() {
		return createtime;
	}
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
	public List<NetSalePaysItemOut> getNetSalePaysItemOut_list() {
		return netSalePaysItemOut_list;
	}
	/**
	 * Stores the caller's list reference as it is.
	 */
	public void setNetSalePaysItemOut_list(List<NetSalePaysItemOut> netSalePaysItemOut_list) {
		this.netSalePaysItemOut_list = netSalePaysItemOut_list;
	}
	
}
