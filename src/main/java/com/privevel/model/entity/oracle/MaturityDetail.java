/*
 * Plain serializable holder of one detail row. It has mat_id, the field it shares in name with
 * MaturityHead, plus customer and openid strings, numeric sequence, count and flag fields, and a
 * code. It has no @Table annotation, unlike the order classes.
 */
package com.privevel.model.entity.oracle;

import java.io.Serializable;

public class MaturityDetail implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private String mat_id;
	private String curcusid;
	private String openid;
	/**
	 * seqno, num and isused are long and start_issend is int. All are primitives, so an unset row
	 * reads 0 rather than null.
	 */
	private long seqno;
	private int start_issend;
	private long num;
	private String code;
	private long isused;
	public String getMat_id() {
		return mat_id;
	}
	public void setMat_id(String mat_id) {
		this.mat_id = mat_id;
	}
	public String getCurcusid() {
		return curcusid;
	}
	public void setCurcusid(String curcusid) {
		this.curcusid = curcusid;
	}
	public String getOpenid() {
		return openid;
	}
	public void setOpenid(String openid) {
		this.openid = openid;
	}
	public long getSeqno() {
		return seqno;
	}
	public void setSeqno(long seqno) {
		this.seqno = seqno;
	}
	public int getStart_issend() {
		return start_issend;
	}
	public void setStart_issend(int start_issend) {
		this.start_issend = start_issend;
	}
	public long getNum() {
		return num;
	}
	public void setNum(long num) {
		this.num = num;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public long getIsused() {
		return isused;
	}
	public void setIsused(long isused) {
		this.isused = isused;
	}
	
	
	
}
