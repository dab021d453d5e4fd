/*
 * Models one row of eb_dressshow, holding the stored values (a comma-joined image list, encoded
 * contents and a numeric add time) next to helper fields that expose them in display form. Each
 * helper getter derives its result from the stored field when that field is present, so a stored
 * value takes priority over anything passed to a helper setter. getImgStr and getContentsStr also
 * write the derived value back into their helper field, while getAddtimeStr formats addtime
 * without storing the result.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.common.func.CheckFunc;
import professor.common.util.DTUtil;
import professor.database.orm.anotation.Table;
import professor.utils.encrypt.Unicode;

@Table(name = "eb_dressshow")
public class DressShow implements Serializable {
	private static final long serialVersionUID = -3787196546034054346L;
	public static String TB = "eb_dressshow";

	private long id;

	private String curcusid;

	private String goods_sn;

	private String re_user_realname;

	private String user_realname;

	private String contents;

	private long addtime;

	private String imgs;

	private String erp_id;

	private String guideName;

	public String getGuideName() {
		return guideName;
	}

	public void setGuideName(String guideName) {
		this.guideName = guideName;
	}

	public String getErp_id() {
		return erp_id;
	}

	public void setErp_id(String erp_id) {
		this.erp_id = erp_id;
	}

	/** 辅助属性： 展示图数组 */
	private String[] imgStr;

	/** 辅助属性： 内容 */
	private String contentsStr;

	/**
	 * Splits imgs on commas, so "a.jpg,b.jpg" gives two entries. String.split drops empty trailing
	 * segments, so "a.jpg," gives one entry. The array is rebuilt on every call while imgs passes
	 * CheckFunc.isStr; otherwise the last stored array is returned, and that array may be null.
	 */
	public String[] getImgStr() {
		if (CheckFunc.isStr(imgs)) {
			imgStr = imgs.split(",");
		}
		return imgStr;
	}

	public void setImgStr(String[] imgStr) {
		this.imgStr = imgStr;
	}

	/**
	 * Decodes contents with Unicode.unicode2string on every call and stores the result. When
	 * contents fails CheckFunc.isStr, the previously stored or set value is returned unchanged.
	 */
	public String getContentsStr() {
		if (CheckFunc.isStr(contents)) {
			contentsStr = Unicode.unicode2string(contents);
		}
		return contentsStr;
	}

	public void setContentsStr(String contentsStr) {
		this.contentsStr = contentsStr;
	}

	/** 辅助属性-日期转换： 加入时间字符串 */
	private String addtimeStr;

	/**
	 * An addtime of 0 counts as unset, and only then is the value from setAddtimeStr returned. Any
	 * other addtime is formatted as yyyy-MM-dd HH:mm:ss by DTUtil.fmtLongTime.
	 */
	public String getAddtimeStr() {
		if (addtime != 0) {
			return DTUtil.fmtLongTime(addtime, "yyyy-MM-dd HH:mm:ss");
		}
		return addtimeStr;
	}

	public void setAddtimeStr(String addtimeStr) {
		this.addtimeStr = addtimeStr;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getCurcusid() {
		return curcusid;
	}

	public void setCurcusid(String curcusid) {
		this.curcusid = curcusid;
	}

	public String getGoods_sn() {
		return goods_sn;
	}

	public void setGoods_sn(String goods_sn) {
		this.goods_sn = goods_sn;
	}

	public String getUser_realname() {
		return user_realname;
	}

	public void setUser_realname(String user_realname) {
		this.user_realname = user_realname;
	}

	public String getContents() {
		return contents;
	}

	public void setContents(String contents) {
		this.contents = contents;
	}

	public long getAddtime() {
		return addtime;
	}

	public void setAddtime(long addtime) {
		this.addtime = addtime;
	}

	public String getImgs() {
		return imgs;
	}

	public void setImgs(String imgs) {
		this.imgs = imgs;
	}

	public String getRe_user_realname() {
		return re_user_realname;
	}

	public void setRe_user_realname(String re_user_realname) {
		this.re_user_realname = re_user_realname;
	}

}
