/*
 * Maps one cfg_param_config row with a parameter key in keyd, its value in valued and a
 * description in name. All three are strings with plain accessors.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
* @Description:  参数配置表
*/
@Table(name = "cfg_param_config")
public class CfgParamConfig implements Serializable
{
    public static String TB = "cfg_param_config";
	private static final long serialVersionUID = 1L;

    /**
    * 参数KEY
    */   
    private String keyd;

    /**
    * 配置值
    */   
    private String valued;

    /**
    * 配置项描述
    */   
    private String name;


    public String getKeyd() {
        return keyd;
    }

    public void setKeyd(String keyd) {
        this.keyd = keyd;
    }

    public String getValued() {
        return valued;
    }

    public void setValued(String valued) {
        this.valued = valued;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


}
