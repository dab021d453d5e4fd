/*
 * Entity for wechat_user_grouping_task rows that tracks a grouping task. It holds a name and main
 * id, total and finished counts, int status and operation codes, completion, add and deadline
 * times as text, an overtime flag, a target group id and an on/off switch. The fields mirror
 * WechatTemplateMsgTask, except that task_status and task_type are ints here and group_id and
 * isuse are added. Accessors store values unchanged.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

@Table(name="wechat_user_grouping_task")
public class WechatUserGroupingTask implements Serializable {
	private static final long serialVersionUID = 1L;	
	public static String TB="wechat_user_grouping_task" ;//表名	
	private long id;	//id主键
	private String task_name;	//任务名称（主任务名称）
	private String task_main_id;	//任务id
	private long task_snum;	//发送总数
	private long task_enum;	//发送结束数
	/**
	 * Any int is accepted; values other than 0, 1, 2 and 9 are not rejected here.
	 */
	private int task_status;	//任务状态（0，未开启；1，已开启；2，手动终止；9，结束）
	private String task_finishtime;	//完成时间
	private String add_time;	//添加时间
	private String deadline;	//截止日期（默认为9999-99-99，及永久任务）
	/**
	 * overtime stays a String while the status codes are ints, so callers compare it as text such
	 * as "1".
	 */
	private String overtime;	//任务超时判定（0为未超时，1为已超时）
	private int task_type;	//任务操作（0,无;1,暂停）
	/**
	 * A group_id of 0 is a real value meaning all users, so 0 cannot also mean "unset". A freshly
	 * built object therefore targets all users until setGroup_id is called.
	 */
	private long group_id;	//群发组id（0,全体用户）
	private int isuse;	//数据开关0,使用，1,停用
	
	
	//get  and set
	 public long  getId() {
		return id;
	}
	public void setId(long  id) {
		this.id = id;
	}
	public String  getTask_name() {
		return task_name;
	}
	public void setTask_name(String  task_name) {
		this.task_name = task_name;
	}
	public String  getTask_main_id() {
		return task_main_id;
	}
	public void setTask_main_id(String  task_main_id) {
		this.task_main_id = task_main_id;
	}
	public long  getTask_snum() {
		return task_snum;
	}
	public void setTask_snum(long  task_snum) {
		this.task_snum = task_snum;
	}
	public long  getTask_enum() {
		return task_enum;
	}
	public void setTask_enum(long  task_enum) {
		this.task_enum = task_enum;
	}
	public int  getTask_status() {
		return task_status;
	}
	public void setTask_status(int  task_status) {
		this.task_status = task_status;
	}
	public String  getTask_finishtime() {
		return task_finishtime;
	}
	public void setTask_finishtime(String  task_finishtime) {
		this.task_finishtime = task_finishtime;
	}
	public String  getAdd_time() {
		return add_time;
	}
	public void setAdd_time(String  add_time) {
		this.add_time = add_time;
	}
	public String  getDeadline() {
		return deadline;
	}
	public void setDeadline(String  deadline) {
		this.deadline = deadline;
	}
	public String  getOvertime() {
		return overtime;
	}
	public void setOvertime(String  overtime) {
		this.overtime = overtime;
	}
	public int  getTask_type() {
		return task_type;
	}
	public void setTask_type(int  task_type) {
		this.task_type = task_type;
	}
	public long  getGroup_id() {
		return group_id;
	}
	public void setGroup_id(long  group_id) {
		this.group_id = group_id;
	}
	public int  getIsuse() {
		return isuse;
	}
	public void setIsuse(int  isuse) {
		this.isuse = isuse;
	}
	
}
