/*
 * Entity for wechat_templatemsg_task rows that tracks a template message task. It holds a name and
 * main id, total and finished counts, a status, completion and add times, a deadline, an overtime
 * flag and a task operation code. Every code and date is a String, so callers must handle a status
 * as text such as "9", not as the int 9 used by WechatUserGroupingTask.
 */
package com.privevel.model.entity;

import professor.database.orm.anotation.Table;

@Table(name="wechat_templatemsg_task")
public class WechatTemplateMsgTask {
	private static final long serialVersionUID=1L;
	public static String TB="wechat_templatemsg_task" ;//表名	
	private long id;
	private String task_name;
	private String task_main_id;
	/**
	 * Each setter stores its count on its own, so task_enum is never checked against task_snum.
	 */
	private long task_snum;//发送总数	
	private long task_enum;//发送结束数	
	private String task_status;//任务状态（0，未开启；1，已开启；2，手动终止；9，结束）	
	private String task_finishtime;//完成时间	
	private String add_time;
	/**
	 * The deadline is stored as plain text. This class applies no default, so the value in the
	 * note must come from callers or the table.
	 */
	private String deadline;//截止日期（默认为9999-99-99，及永久任务）	
	private String overtime;//任务超时判定（0为未超时，1为已超时）	
	private String task_type;//任务操作（0,无;1,暂停）	
	
	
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
	public String  getTask_status() {
		return task_status;
	}
	public void setTask_status(String  task_status) {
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
	public String  getTask_type() {
		return task_type;
	}
	public void setTask_type(String  task_type) {
		this.task_type = task_type;
	}
	
}
