package com.privevel.model.dao;

import com.privevel.model.entity.CfgParamConfig;
import com.privevel.model.entity.Resource;
import com.privevel.model.entity.ResourceFile;
import com.privevel.model.entity.SystemRole;
import com.privevel.model.entity.SystemTable;
import com.privevel.model.entity.SystemTableFields;

import professor.common.dao.Dao;
import professor.common.util.Params;
import professor.common.util.Result;

/*
 * 表维护dao接口
 */
public interface ISystemDao extends Dao<SystemTable, Long> {

	/**
	 * Overloaded by systemTable_list(Params, String). Passing the extra sql argument selects the
	 * two-argument version.
	 */
	Result systemTable_list(Params params);

	SystemTable systemTable_get(Params params);

	String systemTable_save(SystemTable systemTable);

	/**
	 * Tables are deleted and edited by an id given as a String, while their fields are deleted by a long id.
	 */
	int systemTable_del(String id);

	long systemTable_edit(String id, String colNam, String colValue);

	Result systemTableFields_list(Params params);

	SystemTableFields systemTableFields_get(Params params);

	String systemTableFields_save(SystemTableFields systemTableFields);

	int systemTableFields_del(long id);

	long systemTableFields_edit(SystemTableFields systemTableFields);

	/**
	 * 点击查看拥有权限用户
	 */
	SystemRole systemRole_get(Params params);

	Result systemRole_list(Params params);

	long systemRole_edit(SystemRole mSystemRole);

	Result systemTable_list(Params params, String sql);

	/**
	 * The field's column and value are given as strings, and id is a long.
	 */
	long systemTableField_edit(String fields, String texts, long id);

	Result resource_list(Params params);

	Resource resource_get(Params params);

	String resource_save(Resource resource);

	long resource_edit(Resource resource);

	int resource_del(long id);

	Result resourceFile_list(Params params);

	ResourceFile resourceFile_get(Params params);

	String resourceFile_save(ResourceFile resourceFile);

	long resourceFile_edit(ResourceFile resourceFile);

	int resourceFile_del(long id);

	int cfgParamConfig_save(CfgParamConfig cfgParamConfig);

	long cfgParamConfig_edit(String colNam, String colValue, String keyd);

	CfgParamConfig cfgParamConfig_get(Params params);

	Result cfgParamConfig_list(Params params);

	/**
	 * This deletes a config entry keyed by keyd.
	 */
	int cfgParamConfig_del(String keyd);

}
