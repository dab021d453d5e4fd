/*
 * Mapped to system_table, this entity describes one system node: its name, action, url, icon, show
 * and table flags, a seq code and a free-form fields map. All accessors are plain except
 * getQuery_id. That getter ignores the stored query_id and, on every call, asks the ISystemService
 * returned by ZDirectServiceManager for another row, so each call costs a lookup. Anything passed
 * to setQuery_id is therefore never returned.
 */
package com.privevel.model.entity;

import com.privevel.model.service.ISystemService;
import com.privevel.spring.ZDirectServiceManager;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import professor.common.util.Params;
import professor.database.orm.anotation.Table;

@Table(name="system_table")
public class SystemTable implements Serializable{
	private static final long serialVersionUID = -2486139812876663657L;
	public static String TB = "system_table";
	
	private int id;
	private String name;
	private String action;
	private String url;
	private int add_time;
	private String icon;
	private String update_node;
	private int is_show;
	/**
	 * seq is treated as a hierarchical code. For example, a node with seq "0102" makes getQuery_id
	 * search for "010201".
	 */
	private String seq;
	private int is_table;
	private String table_name;
	/**
	 * The map starts empty and the setter replaces it wholesale. A setter given null makes
	 * getFields return null.
	 */
	private Map<String,Object> fields = new HashMap<String,Object>();
	
	private String pid;
	private long query_id;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getAction() {
		return action;
	}
	public void setAction(String action) {
		this.action = action;
	}
	public int getAdd_time() {
		return add_time;
	}
	public void setAdd_time(int add_time) {
		this.add_time = add_time;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	/**
	 * 图标
	 * @param icon
	 */
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public String getIcon() {
		return icon;
	}
	public void setUpdate_node(String update_node) {
		this.update_node = update_node;
	}
	public String getUpdate_node() {
		return update_node;
	}
	public int getIs_show() {
		return is_show;
	}
	public void setIs_show(int is_show) {
		this.is_show = is_show;
	}
	public void setFields(Map<String, Object> fields) {
		this.fields = fields;
	}
	public Map<String, Object> getFields() {
		return fields;
	}
	public String getSeq() {
		return seq;
	}
	public void setSeq(String seq) {
		this.seq = seq;
	}
	public int getIs_table() {
		return is_table;
	}
	public void setIs_table(int is_table) {
		this.is_table = is_table;
	}
	public String getTable_name() {
		return table_name;
	}
	public void setTable_name(String table_name) {
		this.table_name = table_name;
	}
	public String getPid() {
		return pid;
	}
	public void setPid(String pid) {
		this.pid = pid;
	}
	/**
	 * The value stored here is not read back by getQuery_id below.
	 */
	public void setQuery_id(long query_id) {
		this.query_id = query_id;
	}
	/**
	 * 查找 seq 为本表 seq 加 "01" 的表，返回其 id，找不到时返回 0
	 */
	public long getQuery_id() {
		ISystemService systemSer = ZDirectServiceManager.getSystemService();
		Params params = new Params();
		// String concatenation turns a null seq into the literal "null01", so a node without a seq
		// searches for that text.
		params.add("seq", 1, seq+"01");
		SystemTable temp = systemSer.systemTable_get(params);
		// The looked-up int id is widened to long. A missing row gives 0, which is also the
		// default id of an unsaved row.
		return temp==null?0:temp.getId();
	}

}
