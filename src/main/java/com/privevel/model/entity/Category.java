/*
 * A plain serializable bean with getters and setters and no logic of its own. Its fields fall into
 * two groups. The category row has id, pid, name, type and seq. The goods values are filled only
 * when the row is read together with a goods entry. A plain category read leaves the goods fields
 * at 0 or null.
 */
package com.privevel.model.entity;

import java.io.Serializable;
import java.util.List;

import professor.database.orm.anotation.Table;

/**
 * Goods category (a tree by pid). cid .. sc_price are the category_goods columns that
 * GoodsDao.categoryGoods_list_join reads with it.
 */
@Table(name = "category")
public class Category implements Serializable {
	private static final long serialVersionUID = 1L;
	public static String TB = "category";

	private long id;
	/**
	 * A child links to its parent through pid. As a primitive long it reads 0 when unset.
	 */
	private long pid;
	private String name;
	private int type;
	private int seq;
	private long cid;
	private long goods_id;
	private String goods_sn;
	private String goods_name;
	private String l_img;
	private String s_img;
	/**
	 * All three prices are doubles, so sums and differences of them carry binary rounding error
	 * and need rounding before display.
	 */
	private double mb_price;
	private double pf_price;
	private double sc_price;
	/**
	 * A raw List with no element type, so each element comes out as Object and needs a cast. It
	 * stays null until a caller sets it, so check before iterating.
	 */
	private List list2; // child categories

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getPid() {
		return pid;
	}

	public void setPid(long pid) {
		this.pid = pid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getSeq() {
		return seq;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}

	public long getCid() {
		return cid;
	}

	public void setCid(long cid) {
		this.cid = cid;
	}

	public long getGoods_id() {
		return goods_id;
	}

	public void setGoods_id(long goods_id) {
		this.goods_id = goods_id;
	}

	public String getGoods_sn() {
		return goods_sn;
	}

	public void setGoods_sn(String goods_sn) {
		this.goods_sn = goods_sn;
	}

	public String getGoods_name() {
		return goods_name;
	}

	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}

	public String getL_img() {
		return l_img;
	}

	public void setL_img(String l_img) {
		this.l_img = l_img;
	}

	public String getS_img() {
		return s_img;
	}

	public void setS_img(String s_img) {
		this.s_img = s_img;
	}

	public double getMb_price() {
		return mb_price;
	}

	public void setMb_price(double mb_price) {
		this.mb_price = mb_price;
	}

	public double getPf_price() {
		return pf_price;
	}

	public void setPf_price(double pf_price) {
		this.pf_price = pf_price;
	}

	public double getSc_price() {
		return sc_price;
	}

	public void setSc_price(double sc_price) {
		this.sc_price = sc_price;
	}

	public List getList2() {
		return list2;
	}

	public void setList2(List list2) {
		this.list2 = list2;
	}
}
