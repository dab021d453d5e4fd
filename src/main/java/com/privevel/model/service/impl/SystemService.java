/*
 * Manages table and table field definitions, roles, resources, resource files and parameter config
 * records through ISystemService by delegating every call to one SystemDao held in the dao field.
 * Each method passes its arguments unchanged to the DAO method of the same name and returns the
 * result directly. Identifiers differ by entity: system tables and config records use String keys,
 * while fields, resources and resource files use long ids.
 */
package com.privevel.model.service.impl;

import com.privevel.model.dao.ISystemDao;
import com.privevel.model.dao.impl.SystemDao;
import com.privevel.model.entity.CfgParamConfig;
import com.privevel.model.entity.Resource;
import com.privevel.model.entity.ResourceFile;
import com.privevel.model.entity.SystemRole;
import com.privevel.model.entity.SystemTable;
import com.privevel.model.entity.SystemTableFields;
import com.privevel.model.service.ISystemService;

import professor.common.util.Params;
import professor.common.util.Result;

/**
 * Adds no behaviour beyond forwarding, so argument meaning is defined entirely by SystemDao.
 */
public class SystemService implements ISystemService {

    /**
     * Constructed with the service instance, with no constructor or setter that could supply
     * another ISystemDao.
     */
    private ISystemDao dao = new SystemDao();

    /**
     * The table id is a String here, unlike the long ids taken by systemTableFields_del and
     * resource_del.
     */
    @Override
    public int systemTable_del(String id) {
        return dao.systemTable_del(id);
    }

    /**
     * Argument order is (id, columnName, value). systemTableField_edit below uses (name, value,
     * pk), so swapping the two calls silently passes the values to the wrong parameters.
     */
    @Override
    public long systemTable_edit(String id, String columnName, String value) {
        return dao.systemTable_edit(id, columnName, value);
    }

    @Override
    public SystemTable systemTable_get(Params params) {
        return dao.systemTable_get(params);
    }

    @Override
    public String systemTable_save(SystemTable systemTable) {
        return dao.systemTable_save(systemTable);
    }

    @Override
    public Result systemTable_list(Params params) {
        return dao.systemTable_list(params);
    }

    @Override
    public int systemTableFields_del(long id) {
        return dao.systemTableFields_del(id);
    }

    @Override
    public long systemTableFields_edit(SystemTableFields systemTableFields) {
        return dao.systemTableFields_edit(systemTableFields);
    }

    @Override
    public SystemRole systemRole_get(Params params) {
        return dao.systemRole_get(params);
    }

    @Override
    public Result systemRole_list(Params params) {
        return dao.systemRole_list(params);
    }

    @Override
    public long systemRole_edit(SystemRole systemRole) {
        return dao.systemRole_edit(systemRole);
    }

    /**
     * This overload carries a raw sql string beside params, forwarded unchanged to the DAO's
     * matching overload.
     */
    @Override
    public Result systemTable_list(Params params, String sql) {
        return dao.systemTable_list(params, sql);
    }

    /**
     * The pk comes last here, unlike systemTable_edit where the id comes first.
     */
    @Override
    public long systemTableField_edit(String name, String value, long pk) {
        return dao.systemTableField_edit(name, value, pk);
    }

    @Override
    public SystemTableFields systemTableFields_get(Params params) {
        return dao.systemTableFields_get(params);
    }

    @Override
    public String systemTableFields_save(SystemTableFields systemTableFields) {
        return dao.systemTableFields_save(systemTableFields);
    }

    @Override
    public Result systemTableFields_list(Params params) {
        return dao.systemTableFields_list(params);
    }

    @Override
    public Result resource_list(Params params) {
        return dao.resource_list(params);
    }

    @Override
    public Resource resource_get(Params params) {
        return dao.resource_get(params);
    }

    /**
     * Resources follow a full list/get/save/edit/delete set, with save returning a String and
     * delete taking a long id.
     */
    @Override
    public String resource_save(Resource resource) {
        return dao.resource_save(resource);
    }

    @Override
    public long resource_edit(Resource resource) {
        return dao.resource_edit(resource);
    }

    @Override
    public int resource_del(long id) {
        return dao.resource_del(id);
    }

    @Override
    public Result resourceFile_list(Params params) {
        return dao.resourceFile_list(params);
    }

    @Override
    public ResourceFile resourceFile_get(Params params) {
        return dao.resourceFile_get(params);
    }

    /**
     * Resource files mirror the resource methods one for one.
     */
    @Override
    public String resourceFile_save(ResourceFile resourceFile) {
        return dao.resourceFile_save(resourceFile);
    }

    @Override
    public long resourceFile_edit(ResourceFile resourceFile) {
        return dao.resourceFile_edit(resourceFile);
    }

    @Override
    public int resourceFile_del(long id) {
        return dao.resourceFile_del(id);
    }

    /**
     * Config rows are addressed by the String keyd, with a column name and value for a
     * single-column change.
     */
    @Override
    public long cfgParamConfig_edit(String colName, String value, String keyd) {
        return dao.cfgParamConfig_edit(colName, value, keyd);
    }

    @Override
    public CfgParamConfig cfgParamConfig_get(Params params) {
        return  dao.cfgParamConfig_get(params);
    }

    @Override
    public Result cfgParamConfig_list(Params params) {
        return  dao.cfgParamConfig_list(params);
    }

    /**
     * Returns an int, whereas resource_save and systemTable_save return a String.
     */
    @Override
    public int cfgParamConfig_save(CfgParamConfig cfgParamConfig) {
       return  dao.cfgParamConfig_save(cfgParamConfig);
    }

    /**
     * Deletes by the same keyd used for edits, not by a numeric id.
     */
    @Override
    public int cfgParamConfig_del(String keyd) {
       return  dao.cfgParamConfig_del(keyd);
    }  

}
