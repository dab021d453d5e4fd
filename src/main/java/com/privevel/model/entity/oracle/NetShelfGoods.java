/*
 * Maps one shelf location of a goods item at a shop counter to nsfdata.NETSHELFGOODS: the SHO_ID
 * and GOO_ID pair, three shelf codes, last update time and operator. The fields are public, so
 * they can be read or written directly as well as through the getters and setters.
 */
package com.privevel.model.entity.oracle;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

@Table(name = "nsfdata.NETSHELFGOODS")
public class NetShelfGoods implements Serializable {
	private static final long serialVersionUID = 1L;
	public static String TB = "nsfdata.NETSHELFGOODS";
	public String SHO_ID;// nsfdata.NETSHELFGOODS.SHO_ID 专柜ID,主键
	public String GOO_ID;// nsfdata.NETSHELFGOODS.GOO_ID 商品ID,主键
	public String SHELFCODE1;// nsfdata.NETSHELFGOODS.SHELFCODE1 仓库货架
	public String SHELFCODE2;// nsfdata.NETSHELFGOODS.SHELFCODE2 货架号/仓库区域号
	public String SHELFCODE3;// nsfdata.NETSHELFGOODS.SHELFCODE3 货位号/库位号
	/**
	 * LASTUPDATETIME is kept as a String, so its format is whatever the caller stores.
	 */
	public String LASTUPDATETIME;// nsfdata.NETSHELFGOODS.LASTUPDATETIME 最后更新时间
	public String OPERATORID;// nsfdata.NETSHELFGOODS.OPERATORID 操作员

	public String getSHO_ID() {
		return SHO_ID;
	}

	public void setSHO_ID(String sHO_ID) {
		SHO_ID = sHO_ID;
	}

	public String getGOO_ID() {
		return GOO_ID;
	}

	public void setGOO_ID(String gOO_ID) {
		GOO_ID = gOO_ID;
	}

	public String getSHELFCODE1() {
		return SHELFCODE1;
	}

	public void setSHELFCODE1(String sHELFCODE1) {
		SHELFCODE1 = sHELFCODE1;
	}

	public String getSHELFCODE2() {
		return SHELFCODE2;
	}

	public void setSHELFCODE2(String sHELFCODE2) {
		SHELFCODE2 = sHELFCODE2;
	}

	public String getSHELFCODE3() {
		return SHELFCODE3;
	}

	public void setSHELFCODE3(String sHELFCODE3) {
		SHELFCODE3 = sHELFCODE3;
	}

	public String getLASTUPDATETIME() {
		return LASTUPDATETIME;
	}

	public void setLASTUPDATETIME(String lASTUPDATETIME) {
		LASTUPDATETIME = lASTUPDATETIME;
	}

	public String getOPERATORID() {
		return OPERATORID;
	}

	public void setOPERATORID(String oPERATORID) {
		OPERATORID = oPERATORID;
	}

}
