package com.privevel.model.entity.alio2o;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * A shop that stands at the Ali platform (view nsfdata.V_ALI_O2OSHOP_UP, rmsdb): storeid is the platform store,
 * storecode the shop code. isGet and syncMsg record the last stock sync of the store.
 */
@Table(name = "nsfdata.V_ALI_O2OSHOP_UP")
public class VALIO2OSHOPUP implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String TB = "nsfdata.V_ALI_O2OSHOP_UP";

	private String storeid;
	private String storecode;
	private int isGet;
	private String syncMsg;

	public String getStoreid() {
		return storeid;
	}

	public void setStoreid(String storeid) {
		this.storeid = storeid;
	}

	public String getStorecode() {
		return storecode;
	}

	public void setStorecode(String storecode) {
		this.storecode = storecode;
	}

	public int getIsGet() {
		return isGet;
	}

	public void setIsGet(int isGet) {
		this.isGet = isGet;
	}

	public String getSyncMsg() {
		return syncMsg;
	}

	public void setSyncMsg(String syncMsg) {
		this.syncMsg = syncMsg;
	}
}
