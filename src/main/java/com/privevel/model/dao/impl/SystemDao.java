/*
 * Data access for system table and field metadata, roles, resources, resource files and key/value
 * parameter configuration, all in egdb through AbstractDao. Edits and saves based on whole
 * entities go through the generic update and save calls. Column-by-name edits, parameter inserts
 * and key-based deletes instead build SQL text by hand. In that text, column names pass through
 * columnName, which accepts only plain identifiers, and string values pass through quoteEscape
 * before being put inside single quotes. Numeric ids are parsed or typed as long before being
 * concatenated.
 */
package com.privevel.model.dao.impl;

import com.privevel.consts.SysConsts;
import com.privevel.model.dao.ISystemDao;
import com.privevel.model.entity.CfgParamConfig;
import com.privevel.model.entity.Resource;
import com.privevel.model.entity.ResourceFile;
import com.privevel.model.entity.SystemRole;
import com.privevel.model.entity.SystemTable;
import com.privevel.model.entity.SystemTableFields;

import professor.common.dao.impl.AbstractDao;
import professor.common.func.CheckFunc;
import professor.common.util.DTUtil;
import professor.common.util.Params;
import professor.common.util.Result;

/**
 * 系统数据操作
 *
 */
public class SystemDao extends AbstractDao<SystemTable,Long> implements ISystemDao {

    /**
     * Doubles backslashes and single quotes so the value stays inside its SQL string literal.
     */
    private static String quoteEscape(String value) {
        // A null value comes back as null. For example, O'Brien becomes O''Brien and a\b becomes
        // a\\b.
        return value == null ? null : value.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Accepts only a plain SQL column identifier.
     */
    private static String columnName(String name) {
        // The first character must be a letter or underscore and the rest letters, digits, _, $ or
        // #. So user_name passes, while a name containing a space, quote or semicolon throws
        // before any SQL is built.
        if (name == null || !name.matches("[A-Za-z_][A-Za-z0-9_$#]*")) {
            throw new IllegalArgumentException("Invalid column name: " + name);
        }
        return name;
    }

    @Override
    public int systemTable_del(String id) {
        // Parsing as a long means only a number reaches the SQL: ' 42 ' gives and id=42. A blank
        // or non-numeric id throws NumberFormatException, and a null id throws
        // NullPointerException.
        String whereSql = "and id="+Long.parseLong(id.trim());
        return delete(SystemTable.class, whereSql, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public long systemTable_edit(String id, String colNam, String colValue) {
        StringBuilder sql=new StringBuilder("");
        sql.append("update ").append(SystemTable.TB);
        // Only the value is quoted; the column name is checked rather than quoted, because an
        // identifier cannot be written as a string literal.
        sql.append(" set ").append(columnName(colNam)).append("='").append(quoteEscape(colValue)).append("'");
        sql.append(" where id=").append(Long.parseLong(id.trim()));
        return update(sql.toString(), SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public SystemTable systemTable_get(Params params) {
        return get(SystemTable.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public String systemTable_save(SystemTable systemTable) {
        // add_time is stamped with DTUtil.getNowIntTime, which replaces any value the caller set.
        systemTable.setAdd_time(DTUtil.getNowIntTime());
        return save(SystemTable.class, systemTable, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public Result systemTable_list(Params params) {
        return list(SystemTable.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public int systemTableFields_del(long id) {
        String whereSql = "and id="+id;
        return delete(SystemTableFields.class, whereSql, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public long systemTableFields_edit(SystemTableFields systemTableFields) {
        return update(SystemTableFields.class, systemTableFields, systemTableFields.getId(), SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public SystemRole systemRole_get(Params params) {
        return get(SystemRole.class,params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public Result systemRole_list(Params params) {
        return list(SystemRole.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public long systemRole_edit(SystemRole mSystemRole) {
        return update(SystemRole.class, mSystemRole, mSystemRole.getId(), SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public Result systemTable_list(Params params, String sql) {
        // The caller's sql is put into params unchanged and then run through listBySql.
        params.setSql(sql);
        return listBySql(SystemTable.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public long systemTableField_edit(String fields, String texts, long id) {
        StringBuilder sql=new StringBuilder("");
        // The update text is built only when both fields and texts are non-blank; otherwise an
        // empty string is passed to update.
        if (CheckFunc.isStr(fields) && CheckFunc.isStr(texts)) {
            sql.append("update ").append(SystemTableFields.TB).append(" set ");
            sql.append(columnName(fields)).append("='").append(quoteEscape(texts)).append("' where id=").append(id);
        }
        return update(sql.toString(), SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public SystemTableFields systemTableFields_get(Params params) {
        return get(SystemTableFields.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public String systemTableFields_save(SystemTableFields systemTableFields) {
        return save(SystemTableFields.class, systemTableFields, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public Result systemTableFields_list(Params params) {
        return list(SystemTableFields.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public Result resource_list(Params params) {
        return list(Resource.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public Resource resource_get(Params params) {
        return get(Resource.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public String resource_save(Resource resource) {
        // add_time is stamped from DTUtil.getTodayString2 here, whereas the system-table save uses
        // getNowIntTime.
        resource.setAdd_time(DTUtil.getTodayString2());
        return save(Resource.class, resource, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public long resource_edit(Resource resource) {
        return update(Resource.class, resource, resource.getId(), SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public int resource_del(long id) {
        String whereSql = "AND id=" + id;
        return delete(Resource.class, whereSql, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public Result resourceFile_list(Params params) {
        return list(ResourceFile.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public ResourceFile resourceFile_get(Params params) {
        return get(ResourceFile.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public String resourceFile_save(ResourceFile resourceFile) {
        resourceFile.setAdd_time(DTUtil.getTodayString2());
        return save(ResourceFile.class, resourceFile, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public long resourceFile_edit(ResourceFile resourceFile) {
        return update(ResourceFile.class, resourceFile, resourceFile.getId(), SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public int resourceFile_del(long id) {
        String whereSql = "AND id=" + id;
        return delete(ResourceFile.class, whereSql, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public long cfgParamConfig_edit(String colNam, String colValue, String keyd) {
        StringBuilder sql=new StringBuilder("");
        // SQL is built only when the column name, value and keyd are all non-blank; the row is
        // chosen by keyd rather than by a numeric id.
        if (CheckFunc.isStr(colNam) && CheckFunc.isStr(colValue) && CheckFunc.isStr(keyd)) {
            sql.append("update ").append(CfgParamConfig.TB);
            sql.append(" set ").append(columnName(colNam)).append("='").append(quoteEscape(colValue));
            sql.append("' where keyd='").append(quoteEscape(keyd)).append("'");
        }
        return update(sql.toString(), SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public CfgParamConfig cfgParamConfig_get(Params params) {
        return get(CfgParamConfig.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public Result cfgParamConfig_list(Params params) {
        return list(CfgParamConfig.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public int cfgParamConfig_save(CfgParamConfig cfgParamConfig) {
        StringBuilder sql=new StringBuilder("");
        sql.append("INSERT INTO ").append(CfgParamConfig.TB);
        sql.append(" (keyd, valued, name) VALUES (");
        // Each value is escaped and then quoted. A null field stays null through quoteEscape, and
        // StringBuilder appends a null String as the text null, so it is stored as that
        // four-letter text.
        sql.append("'").append(quoteEscape(cfgParamConfig.getKeyd())).append("'").append(", ");
        sql.append("'").append(quoteEscape(cfgParamConfig.getValued())).append("'").append(", ");
        sql.append("'").append(quoteEscape(cfgParamConfig.getName())).append("'");
        sql.append(")");
        return update(sql.toString(), SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public int cfgParamConfig_del(String keyd) {
        // keyd is escaped before quoting, so a'b matches rows whose keyd is literally a'b.
        String whereSql = "and keyd='"+quoteEscape(keyd)+"'";
        return delete(CfgParamConfig.class, whereSql, SysConsts.E_DB_Name.e_db_egdb.value());
    }
}
