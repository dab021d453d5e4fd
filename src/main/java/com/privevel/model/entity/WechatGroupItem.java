/*
 * Entity for wechat_group_item rows that links an openid to a group. Its four *Str getters fill
 * display values on demand from the service returned by ZCacheServiceManager. Three of them
 * resolve the user through searchWechatUser, one lookup per call, and the group-name getter
 * queries by group_id. Each result is copied into its field, so a failed lookup returns whatever
 * that field last held.
 */
package com.privevel.model.entity;

import com.privevel.model.service.IWechatService;
import com.privevel.spring.ZCacheServiceManager;

import java.io.Serializable;

import professor.common.func.CheckFunc;
import professor.common.util.Params;
import professor.database.orm.anotation.Table;

@Table(name = "wechat_group_item")
public class WechatGroupItem implements Serializable
{
	private static final long serialVersionUID = 1L;
	public static String TB = "wechat_group_item";
	private long id;
	private long pid;
	private long group_id;
	private String curcusid;
	private String openid;
	private String add_time;
	
	/**
	 * These four fields have no setters, and in this class they are written only by their getters.
	 */
	private String headimgurlStr;//异常字段
	private String curcusidStr;
	private String nicknameStr;
	private String group_nameStr;

	public long getId()
	{
		return id;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public long getPid()
	{
		return pid;
	}

	public void setPid(long pid)
	{
		this.pid = pid;
	}

	public long getGroup_id()
	{
		return group_id;
	}

	public void setGroup_id(long group_id)
	{
		this.group_id = group_id;
	}

	public String getCurcusid()
	{
		return curcusid;
	}

	public void setCurcusid(String curcusid)
	{
		this.curcusid = curcusid;
	}

	public String getOpenid()
	{
		return openid;
	}

	public void setOpenid(String openid)
	{
		this.openid = openid;
	}

	public String getAdd_time()
	{
		return add_time;
	}

	public void setAdd_time(String add_time)
	{
		this.add_time = add_time;
	}

	public String getHeadimgurlStr()
	{
		WechatUser wechatUser = searchWechatUser();
		if (wechatUser != null)
			headimgurlStr = wechatUser.getHeadimgurl();
		return headimgurlStr;
	}

	public String getCurcusidStr()
	{
		WechatUser wechatUser = searchWechatUser();
		if (wechatUser != null)
			curcusidStr = wechatUser.getCurcusid();
		return curcusidStr;
	}

	public String getNicknameStr()
	{
		WechatUser wechatUser = searchWechatUser();
		if (wechatUser != null)
			nicknameStr = wechatUser.getNickname();
		return nicknameStr;
	}
	
	/**
	 * Returns null without calling the service when openid fails CheckFunc.isStr. Otherwise it
	 * asks IWechatService.getUserWechat with an openid parameter, and any null it gets back passes
	 * straight through to the caller.
	 */
	private WechatUser searchWechatUser(){
		WechatUser wechatUser=null;
		if (CheckFunc.isStr(openid))
		{
			IWechatService wechatSer = ZCacheServiceManager.getWechatService();
			Params params = new Params();
			params.add("openid", 1, openid);
			wechatUser = wechatSer.getUserWechat(params);
		}
		return wechatUser;
	}

	/**
	 * There is no guard here: the lookup runs for any group_id, including 0, which is sent as its
	 * decimal text, so 15 becomes "15".
	 */
	public String getGroup_nameStr()
	{
		IWechatService wechatSer = ZCacheServiceManager.getWechatService();
		Params params = new Params();
		params.add("group_id", 1, group_id + "");
		WechatGroup wechatGroup = wechatSer.wechatGroup_get(params);
		if (wechatGroup != null)
			group_nameStr = wechatGroup.getName();
		return group_nameStr;
	}
}
