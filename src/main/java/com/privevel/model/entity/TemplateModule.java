/*
 * Mapped to template_module, this entity represents one module of a template (template_id), with
 * an in-use flag, a serial number and a display name. getList does not return the stored list. On
 * each call it asks the goods service returned by ZCacheServiceManager for the TemplateModulePlace
 * rows whose module_id equals this module's id, sorted by serial and then by id. Anything passed
 * to setList is never returned.
 */
package com.privevel.model.entity;

import com.privevel.model.service.IGoodsService;
import com.privevel.spring.ZCacheServiceManager;

import java.io.Serializable;
import java.util.List;

import professor.common.util.Params;
import professor.common.util.Result;
import professor.database.orm.anotation.Table;

@Table(name="template_module")
public class TemplateModule implements Serializable{
	private static final long serialVersionUID = 1L;
	public static String TB = "template_module";
	
	
	private long id;
	private long template_id;
	private int in_use;
	private int serial;
	/**
	 * This field is only written by setList. getList builds a fresh result instead of reading it.
	 */
	private List<TemplateModulePlace> list;
	private String cname;
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public long getTemplate_id() {
		return template_id;
	}
	public void setTemplate_id(long template_id) {
		this.template_id = template_id;
	}
	public int getIn_use() {
		return in_use;
	}
	public void setIn_use(int in_use) {
		this.in_use = in_use;
	}
	public int getSerial() {
		return serial;
	}
	public void setSerial(int serial) {
		this.serial = serial;
	}
	/**
	 * 所有配置
	 * @param list
	 */
	public void setList(List<TemplateModulePlace> list) {
		this.list = list;
	}
	public List<TemplateModulePlace> getList() {
		IGoodsService goodsSer = ZCacheServiceManager.getGoodsService();
		Params params = new Params();
		// The page is set to -1 before querying, unlike TemplateModulePlace.getGoods, which limits
		// its query to one row.
		params.setPage(-1);
		params.add("module_id", 1, id+"");
		// The serial sort is added first and the id sort second, so rows with the same serial come
		// out in id order.
		params.add("serial", 0, "ASC");
		params.add("id", 0, "ASC");
		Result result = goodsSer.templateModulePlace_list(params);
		return result.getList();
	}
	/**
	 * 显示名称
	 * @param cname
	 */
	public void setCname(String cname) {
		this.cname = cname;
	}
	public String getCname() {
		return cname;
	}
}
