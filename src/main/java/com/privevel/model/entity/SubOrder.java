/*
 * Groups the goods lines (NetSales) of one sub-order under its own id and its parent order id.
 * Unlike the other entities here, it has no @Table mapping and is not Serializable.
 */
package com.privevel.model.entity;

import java.util.ArrayList;
import java.util.List;

public class SubOrder {
	private String tb_ord_id;
	private String sub_ord_id;
	/**
	 * The list starts empty, so the getter returns a live list that callers can add to. The setter
	 * replaces the reference and does not copy it.
	 */
	private List<NetSales> subOrderGoods = new ArrayList<NetSales>();
	public String getTb_ord_id() {
		return tb_ord_id;
	}
	public void setTb_ord_id(String tb_ord_id) {
		this.tb_ord_id = tb_ord_id;
	}
	public String getSub_ord_id() {
		return sub_ord_id;
	}
	public void setSub_ord_id(String sub_ord_id) {
		this.sub_ord_id = sub_ord_id;
	}
	public List<NetSales> getSubOrderGoods() {
		return subOrderGoods;
	}
	public void setSubOrderGoods(List<NetSales> subOrderGoods) {
		this.subOrderGoods = subOrderGoods;
	}
	
}
