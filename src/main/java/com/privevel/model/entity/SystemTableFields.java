/*
 * Mapped to system_table_fields, this entity describes one field of a system table, linked by
 * table_id, with its key, value, type code, several int flags, a sequence and header lock and
 * order values. Two getters derive their result from q_type instead of returning their own stored
 * field. getType_name gives a form control type and getTypeStr gives a label. The stored type_name
 * is never returned, and typeStr is returned only as a fallback.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

@Table(name="system_table_fields")
public class SystemTableFields implements Serializable{
	private static final long serialVersionUID = -2486139812876663657L;
	public static String TB = "system_table_fields";
	
	private long id;
	private long table_id; 
	private String q_key; 
	private String q_value; 
	/**
	 * q_type drives both derived getters below. Its default of 0 falls into their fallback
	 * branches.
	 */
	private int q_type;
	private int for_tb;
	private int for_dl;
	private int for_query;
	private int seq;
	private int th_lock;//锁定数量
	private int th_seq;//表头顺序
	private String typeStr;
	private String type_name;
	
	
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public long getTable_id() {
		return table_id;
	}
	public void setTable_id(long table_id) {
		this.table_id = table_id;
	}
	public void setType_name(String type_name) {
		this.type_name = type_name;
	}
	/**
	 * 按 q_type 返回表单控件类型
	 */
	public String getType_name() {
		// Codes 1 to 5 select a control. Any other value, including the default 0, falls back to
		// "text", so the type_name field set above has no effect on the result.
		switch(q_type){
			case 1:return "text";
			case 2:return "checkbox";
			case 3:return "radio";
			case 4:return "datetime";
			case 5:return "select";
			default:return "text";
		}
	}
	public int getFor_tb() {
		return for_tb;
	}
	public void setFor_tb(int for_tb) {
		this.for_tb = for_tb;
	}
	public int getFor_dl() {
		return for_dl;
	}
	public void setFor_dl(int for_dl) {
		this.for_dl = for_dl;
	}
	public int getFor_query() {
		return for_query;
	}
	public void setFor_query(int for_query) {
		this.for_query = for_query;
	}
	/**
	 * 该字段在表头/明细的顺序
	 * @param seq
	 */
	public void setSeq(int seq) {
		this.seq = seq;
	}
	public int getSeq() {
		return seq;
	}
	public int getTh_lock() {
		return th_lock;
	}
	public void setTh_lock(int th_lock) {
		this.th_lock = th_lock;
	}
	public int getTh_seq() {
		return th_seq;
	}
	public void setTh_seq(int th_seq) {
		this.th_seq = th_seq;
	}
	/**
	 * 获取字段类型名称
	 */
	public String getTypeStr() {
		// Codes 1 to 3 give fixed labels. For any other code the stored typeStr is returned, and
		// it is null if never set. For example, q_type 4 gives typeStr here but "datetime" from
		// getType_name.
		if(q_type==1){
			return "文本";
		}else if(q_type==2){
			return "数值";
		}else if(q_type==3){
			return "日期";
		}else{
			return typeStr;
		}
	}
	public void setTypeStr(String typeStr) {
		this.typeStr = typeStr;
	}
	public String getQ_key() {
		return q_key;
	}
	public void setQ_key(String q_key) {
		this.q_key = q_key;
	}
	public String getQ_value() {
		return q_value;
	}
	public void setQ_value(String q_value) {
		this.q_value = q_value;
	}
	public int getQ_type() {
		return q_type;
	}
	public void setQ_type(int q_type) {
		this.q_type = q_type;
	}
	
}
