/*
 * Holds one eb_goods_photo row: the relative paths of one goods image at several sizes, plus a
 * default flag. The getFull_* getters turn a stored path into an absolute address. They keep a
 * path that already starts with http and otherwise prefix it with the site's upload base. They
 * compute the result from the short path on each call and never read the full_* fields.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.common.func.CheckFunc;
import professor.database.orm.anotation.Table;

@Table(name = "eb_goods_photo")
public class GoodsPhoto implements Serializable {

	private static final long serialVersionUID = -3787196156034054345L;

	public static String TB = "eb_goods_photo";

	private long id;

	private long goods_id;
	private String s_img;// 缩略图
	private String m_img;// 列表页
	private String b_img;// 详细页
	private String base_img;// 原始大图
	private String tiny_img;//极小图
	/**
	 * isdefault is a plain int; nothing here checks which values it takes.
	 */
	private int isdefault;

	/**
	 * The setFull_* setters write these fields, but the matching getters ignore them, so a value
	 * set here is never returned.
	 */
	private String full_s_img;// 缩略图
	private String full_m_img;// 列表页
	private String full_b_img;// 详细页
	private String full_base_img;// 原始大图

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getGoods_id() {
		return goods_id;
	}

	public void setGoods_id(long goods_id) {
		this.goods_id = goods_id;
	}

	public String getS_img() {
		return s_img;
	}

	public void setS_img(String s_img) {
		this.s_img = s_img;
	}

	public String getM_img() {
		return m_img;
	}

	public void setM_img(String m_img) {
		this.m_img = m_img;
	}

	public String getB_img() {
		return b_img;
	}

	public void setB_img(String b_img) {
		this.b_img = b_img;
	}

	public String getBase_img() {
		return base_img;
	}

	public void setBase_img(String base_img) {
		this.base_img = base_img;
	}

	public int getIsdefault() {
		return isdefault;
	}

	public void setIsdefault(int isdefault) {
		this.isdefault = isdefault;
	}
	public void setTiny_img(String tiny_img) {
		this.tiny_img = tiny_img;
	}

	/**
	 * Unlike the other sizes, tiny_img has no getFull_* counterpart and is returned exactly as
	 * stored.
	 */
	public String getTiny_img() {
		return tiny_img;
	}

	/**
	 * For example, a path a/b.jpg becomes the upload base followed by a/b.jpg, while a path
	 * beginning with http, https included, comes back unchanged. CheckFunc.isStr is tested first,
	 * so startsWith is reached only for paths that pass it.
	 */
	public String getFull_s_img() {
		if (CheckFunc.isStr(s_img) && s_img.startsWith("http")) {
			return s_img;
		}
		return "http://www.store.example/upload/"+s_img;
	}

	public void setFull_s_img(String full_s_img) {
		this.full_s_img = full_s_img;
	}

	public String getFull_m_img() {
		if (CheckFunc.isStr(m_img) && m_img.startsWith("http")) {
			return m_img;
		}
		return "http://www.store.example/upload/"+m_img;
	}

	public void setFull_m_img(String full_m_img) {
		this.full_m_img = full_m_img;
	}

	public String getFull_b_img() {
			if (CheckFunc.isStr(b_img) && b_img.startsWith("http")) {
				return b_img;
			}
			return "http://www.store.example/upload/"+b_img;
	}

	public void setFull_b_img(String full_b_img) {
		this.full_b_img = full_b_img;
	}

	public String getFull_base_img() {
		if (CheckFunc.isStr(base_img) && base_img.startsWith("http")) {
			return base_img;
		}
		return "http://www.store.example/upload/"+base_img;
	}

	public void setFull_base_img(String full_base_img) {
		this.full_base_img = full_base_img;
	}
	
}
