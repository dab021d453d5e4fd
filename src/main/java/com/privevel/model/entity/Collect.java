/*
 * Maps one eb_collect favorites entry that names a goods_id and who saved it through session_id,
 * user_id and curcusid. For display it also carries the goods name, picture paths, category name,
 * three prices, a click count and an isvalid flag. Every accessor reads or writes its field
 * directly, with no derivation or checks.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * 
 * @ClassName: Collect 
 * @Description: 收藏夹
 */
@Table(name="eb_collect")
public class Collect implements Serializable {
	private static final long serialVersionUID = -2486139812876663657L;
	public static String TB = "eb_collect";
	private long id;
	/**
	 * Kept beside user_id and curcusid, so an entry can carry a session key, a numeric user id, a
	 * string customer id, or several of these. Nothing here enforces which one is set.
	 */
	private String session_id;
	private long user_id;
	private String curcusid;
	private long goods_id;
	/** 添加时间 */
	private long addtime;
	/** 商品名称 */ 
	private String goods_name;
	/**
	 * A third picture path alongside s_img and l_img, stored as given.
	 */
	private String smallpic;
	/** 商品分类名称 */
	private String cats_name;
	/** 批发价 */
	private double pf_price;
	/** 名宝价  */
	private double mb_price;
	/** 商场价 */
	private double sc_price;
	/** 访问量点击量 */
	private int clickdot;
	/**
	 * Plain int that defaults to 0; the class gives its values no meaning.
	 */
	private int isvalid;
	/** 规格图片 */
	private String s_img;
	/** staic图片 */
	private String l_img;
	
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getSession_id() {
		return session_id;
	}
	public void setSession_id(String session_id) {
		this.session_id = session_id;
	}
	public long getUser_id() {
		return user_id;
	}
	public void setUser_id(long user_id) {
		this.user_id = user_id;
	}
	public long getGoods_id() {
		return goods_id;
	}
	public void setGoods_id(long goods_id) {
		this.goods_id = goods_id;
	}
	public long getAddtime() {
		return addtime;
	}
	public void setAddtime(long addtime) {
		this.addtime = addtime;
	}
	public String getGoods_name() {
		return goods_name;
	}
	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}
	public String getSmallpic() {
		return smallpic;
	}
	public void setSmallpic(String smallpic) {
		this.smallpic = smallpic;
	}
	public String getCats_name() {
		return cats_name;
	}
	public void setCats_name(String cats_name) {
		this.cats_name = cats_name;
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
	public int getClickdot() {
		return clickdot;
	}
	public void setClickdot(int clickdot) {
		this.clickdot = clickdot;
	}
	public int getIsvalid() {
		return isvalid;
	}
	public void setIsvalid(int isvalid) {
		this.isvalid = isvalid;
	}
	public String getS_img() {
		return s_img;
	}
	public void setS_img(String s_img) {
		this.s_img = s_img;
	}
	public String getL_img() {
		return l_img;
	}
	public void setL_img(String l_img) {
		this.l_img = l_img;
	}
	public void setMb_price(double mb_price) {
		this.mb_price = mb_price;
	}
	public double getMb_price() {
		return mb_price;
	}
	public void setCurcusid(String curcusid) {
		this.curcusid = curcusid;
	}
	public String getCurcusid() {
		return curcusid;
	}
	

}
