package com.privevel.model.service;

import com.privevel.model.entity.CfgParamConfig;
import com.privevel.model.entity.Resource;
import com.privevel.model.entity.ResourceFile;
import com.privevel.model.entity.SystemRole;
import com.privevel.model.entity.SystemTable;
import com.privevel.model.entity.SystemTableFields;

import professor.common.util.Params;
import professor.common.util.Result;

/**
 * Deletes take either a String key or a long id, depending on the table.
 */
public interface ISystemService {

    public Result systemTable_list(Params params);

    public SystemTable systemTable_get(Params params);

    public String systemTable_save(SystemTable systemTable);

    /**
     * Deletes by a numeric id passed as a String.
     */
    public int systemTable_del(String id);

    /**
     * The columnName and value are both Strings, so any column is updated through the same call and the
     * value is not type-checked.
     */
    public long systemTable_edit(String id, String columnName, String value);

    public Result systemTableFields_list(Params params);

    public SystemTableFields systemTableFields_get(Params params);

    public String systemTableFields_save(SystemTableFields systemTableFields);

    public int systemTableFields_del(long id);

    public long systemTableFields_edit(SystemTableFields systemTableFields);

    public SystemRole systemRole_get(Params params);

    public Result systemRole_list(Params params);

    public long systemRole_edit(SystemRole systemRole);

    /**
     * Overload of systemTable_list with an extra sql String. Calls with only Params use the
     * other version.
     */
    public Result systemTable_list(Params params, String sql);

    public long systemTableField_edit(String name, String value, long pk);

    public Result resource_list(Params params);

    public Resource resource_get(Params params);

    public String resource_save(Resource resource);

    public long resource_edit(Resource resource);

    public int resource_del(long id);

    public Result resourceFile_list(Params params);

    public ResourceFile resourceFile_get(Params params);

    public String resourceFile_save(ResourceFile resourceFile);

    public long resourceFile_edit(ResourceFile resourceFile);

    public int resourceFile_del(long id);

    /**
     * Returns an int, unlike the other saves here that return a String.
     */
    public int cfgParamConfig_save(CfgParamConfig cfgParamConfig);

    /**
     * Same String colName/value pair as systemTable_edit, but keyed by keyd, which comes last.
     */
    public long cfgParamConfig_edit(String colName, String value, String keyd);

    public CfgParamConfig cfgParamConfig_get(Params params);

    public Result cfgParamConfig_list(Params params);

    /**
     * Deletes by a String keyd, not a numeric id.
     */
    public int cfgParamConfig_del(String keyd);

}
