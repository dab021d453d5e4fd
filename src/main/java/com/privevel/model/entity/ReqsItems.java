/*
 * Plain record for one entry in a request's history, stored in reqs_items. It links a reqs id, the
 * acting user or customer, the flow step id and a content note. Unlike Reqs it performs no
 * lookups. The display names user_name, flow_items_name and flow_items_name2 are only stored and
 * returned, so whoever loads the row must fill them.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

@Table(name = "reqs_items")
public class ReqsItems implements Serializable
{
 private static final long serialVersionUID = 1L;

    public static String TB = "reqs_items"; 
	
	private long id;
	
	private long reqs_id;
	
	private long user_id; 
	
	private String curcusid;
	
	private int add_time;
	
	private String content;
	
	/**
	 * The flow step this entry refers to. The names of the previous and current steps are kept
	 * separately in flow_items_name and flow_items_name2.
	 */
	private long reqs_flow_items_id; 
	
	private String last_operate;
	
	private String user_name;

	private String flow_items_name;	//上一个审批步骤名称
	
	private String flow_items_name2;	//当前审批步骤名称

	public long getId() { return id; }

	public void setId(long id) { this.id = id; }

	public long getReqs_id() { return reqs_id; }

	public void setReqs_id(long reqs_id) { this.reqs_id = reqs_id; }

	public long getUser_id() { return user_id; }

	public void setUser_id(long user_id) { this.user_id = user_id; }

	public int getAdd_time() { return add_time; }

	public void setAdd_time(int add_time) { this.add_time = add_time; }

	public String getContent() { return content; }

	public void setContent(String content) { this.content = content; }
	
	public void setUser_name(String user_name) { this.user_name = user_name; }

	public String getUser_name() {return user_name; }

	public String getFlow_items_name() { return flow_items_name; }

	public void setFlow_items_name(String flow_items_name)
	{
		this.flow_items_name = flow_items_name;
	}

	public void setReqs_flow_items_id(long reqs_flow_items_id)
	{
		this.reqs_flow_items_id = reqs_flow_items_id;
	}

	public long getReqs_flow_items_id()
	{
		return reqs_flow_items_id;
	}

	public void setFlow_items_name2(String flow_items_name2) {this.flow_items_name2 = flow_items_name2;}

	public String getFlow_items_name2() {return flow_items_name2; }

	public String getLast_operate()
	{
		return last_operate;
	}

	public void setLast_operate(String last_operate)
	{
		this.last_operate = last_operate;
	}

	public void setCurcusid(String curcusid){this.curcusid=curcusid;}
	
	public String getCurcusid(){return curcusid;}
}
