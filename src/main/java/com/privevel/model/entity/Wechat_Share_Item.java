/*
 * Entity for wechat_share_item rows linking a user's openid, a friend's share_openid and an int
 * share_id. Apart from toString, every method just reads or writes one field.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/** 
 * 功  能：朋友分享
 */
@Table(name="wechat_share_item")
public class Wechat_Share_Item  implements Serializable{
	
	private static final long serialVersionUID = 1L;	
	private String TABLENAME = "wechat_share_item"  ;//表名
	
	private long	id;			//	id	int		自增长
	private int 	share_id;	//	存储点赞商品的id	int	
	private String 	share_openid;//好友的 openid	varchar(50)		null	表示此用户点过赞
	private String 	openid;		//用户 openid	varchar(50)	
	
	
	//get  and set
	 
	 public String  getTABLENAME() {
		return TABLENAME;
	}
	public void setTABLENAME(String  TABLENAME) {
		this.TABLENAME = TABLENAME;
	}
	public long  getId() {
		return id;
	}
	public void setId(long  id) {
		this.id = id;
	}
	public String getOpenid() {
		return openid;
	}
	public void setOpenid(String  openid) {
		this.openid = openid;
	}
	public int  getShare_id() {
		return share_id;
	}
	public void setShare_id(int  share_id) {
		this.share_id = share_id;
	}
	public String getShare_openid() {
		return share_openid;
	}
	public void setShare_openid(String  share_openid) {
		this.share_openid = share_openid;
	}

	/**
	 * Identifies the object by id alone: id 42 gives "ShareItem_42", and an unsaved object with
	 * the default id 0 prints "ShareItem_0".
	 */
	@Override
	public String toString()
	{
		return "ShareItem_"+this.getId();
	}

}
