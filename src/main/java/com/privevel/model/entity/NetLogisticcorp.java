/*
 * Maps a courier entry of the v_net_dic_logisticcorp view as a bean whose fields are public and
 * also have accessors, so callers may read or write either way.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * 发货快递
 */
@Table(name="NSFDATA.v_net_dic_logisticcorp")
public class NetLogisticcorp implements Serializable
{
	private static final long serialVersionUID = 826902155174511277L;
	
	public static String TB = "NSFDATA.v_net_dic_logisticcorp";
	
	public int logisticcorpno;//快递ID
	
	public String logisticcorpname; //快递名称

	/**
	 * Stored as given; no accessor here checks that it is 0 or 1.
	 */
	public int pause;  //是否暂停使用 pause=0时启用，pause=1时停用
	
	public int getLogisticcorpno() {
		return logisticcorpno;
	}

	public void setLogisticcorpno(int logisticcorpno) {
		this.logisticcorpno = logisticcorpno;
	}

	public String getLogisticcorpname() {
		return logisticcorpname;
	}

	public void setLogisticcorpname(String logisticcorpname) {
		this.logisticcorpname = logisticcorpname;
	}

	public int getPause() {
		return pause;
	}

	public void setPause(int pause) {
		this.pause = pause;
	}

}
