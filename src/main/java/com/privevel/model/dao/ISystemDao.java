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
	 * Overloaded by systemTable_list(Params, String). Passing the extra tn argument selects the
	 * two-argument version.
	 */
	Result systemTable_list(Params p);

	SystemTable systemTable_get(Params p);

	String systemTable_save(SystemTable i);

	/**
	 * Tables are deleted and edited by name, while their fields are deleted by a long id.
	 */
	int systemTable_del(String tableName);

	long systemTable_edit(String tableName, String tableDes, String isCanEdit);

	Result systemTableFields_list(Params p);

	SystemTableFields systemTableFields_get(Params p);

	String systemTableFields_save(SystemTableFields i);

	int systemTableFields_del(long id);

	long systemTableFields_edit(SystemTableFields i);

	/**
	 * 点击查看拥有权限用户
	 */
	SystemRole systemRole_get(Params p);

	Result systemRole_list(Params p);

	long systemRole_edit(SystemRole e);

	Result systemTable_list(Params p, String tn);

	/**
	 * Both the table and the field are named by string, and status is a long.
	 */
	long systemTableField_edit(String tn, String tfn, long status);

	Result resource_list(Params p);

	Resource resource_get(Params p);

	String resource_save(Resource resource);

	long resource_edit(Resource e);

	int resource_del(long id);

	Result resourceFile_list(Params p);

	ResourceFile resourceFile_get(Params p);

	String resourceFile_save(ResourceFile file);

	long resourceFile_edit(ResourceFile e);

	int resourceFile_del(long id);

	int cfgParamConfig_save(CfgParamConfig c);

	long cfgParamConfig_edit(String key, String des, String val);

	CfgParamConfig cfgParamConfig_get(Params p);

	Result cfgParamConfig_list(Params p);

	/**
	 * The parameter is named tableName, but this deletes a config entry keyed by that string.
	 */
	int cfgParamConfig_del(String tableName);

}
