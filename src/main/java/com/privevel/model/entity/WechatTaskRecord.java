/*
 * Entity for wechat_task_record rows that tracks one send task to a group: total and successful
 * send counts, status and task flag codes, a seq order number, an on/off switch and three time
 * stamps. Every accessor stores or returns its value as given. The code ranges noted on the
 * fields, and suc_num not exceeding all_num, are therefore kept only by callers.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

@Table(name = "wechat_task_record")
public class WechatTaskRecord implements Serializable {
	private static final long serialVersionUID = 1L;
	public static String TB = "wechat_task_record";
	private long id;	//id主键
	private long group_id;	//微信群id
	private String group_name;	//微信群组名称
	private String msg_id;	//微信端的id
	private long all_num;	//发送总数
	private long suc_num;	//发送成功数量
	private int status;	//任务状态,0未结束,1结束
	private int task_flag;	//任务标识(0,未领取(全部),1,正在发送,2,发送完成)
	/**
	 * The three times are plain strings with no formatting getter, unlike the long times that
	 * XmStatOrderAmount and WechatKeyWord format through DTUtil.
	 */
	private String add_time;	//添加时间
	private String rmv_time;	//领取时间
	private String end_time;	//结束时间
	/**
	 * seq is a long order number with no uniqueness or ordering check in this class.
	 */
	private long seq;	//顺序号
	private int isuse;	//数据开关0，使用，1，停用

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getGroup_id() {
		return group_id;
	}

	public void setGroup_id(long group_id) {
		this.group_id = group_id;
	}

	public String getGroup_name() {
		return group_name;
	}

	public void setGroup_name(String group_name) {
		this.group_name = group_name;
	}

	public String getMsg_id() {
		return msg_id;
	}

	public void setMsg_id(String msg_id) {
		this.msg_id = msg_id;
	}

	public long getAll_num() {
		return all_num;
	}

	public void setAll_num(long all_num) {
		this.all_num = all_num;
	}

	public long getSuc_num() {
		return suc_num;
	}

	public void setSuc_num(long suc_num) {
		this.suc_num = suc_num;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getTask_flag() {
		return task_flag;
	}

	public void setTask_flag(int task_flag) {
		this.task_flag = task_flag;
	}

	public String getAdd_time() {
		return add_time;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public String getRmv_time() {
		return rmv_time;
	}

	public void setRmv_time(String rmv_time) {
		this.rmv_time = rmv_time;
	}

	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public long getSeq() {
		return seq;
	}

	public void setSeq(long seq) {
		this.seq = seq;
	}

	public int getIsuse() {
		return isuse;
	}

	public void setIsuse(int isuse) {
		this.isuse = isuse;
	}
}
