/*
 * Maps one row of the user_operation_log table in the sfeg_log schema, recording a URL a user
 * requested, its parameters and when the request happened. Three display getters build their
 * values on demand from the stored fields: a customer name looked up by curcusid, a flattened
 * parameter string and a formatted time.
 */
package com.privevel.model.entity;

import com.alibaba.fastjson.JSONObject;
import com.privevel.spring.ZDirectServiceManager;

import java.io.Serializable;
import java.util.Iterator;

import professor.common.util.DTUtil;
import professor.common.util.Params;
import professor.database.orm.anotation.Table;

@Table(name = "sfeg_log.user_operation_log")
@SuppressWarnings("all")
public class UserOperationLog implements Serializable
{

    private static final long serialVersionUID = 1L;
    public static String TB = "sfeg_log.user_operation_log";
    private long id;
    private long user_id;
    private String curcusid;
    private long add_time;
    private String url;
    private String params;

    /**用来展示到前端用**/
    private String userNameStr;
    private String paramsStr;
    private String addTimeStr;


    public long getId()
    {
        return id;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public long getUser_id()
    {
        return user_id;
    }

    public void setUser_id(long userId)
    {
        this.user_id = userId;
    }

    public long getAdd_time()
    {
        return add_time;
    }

    public void setAdd_time(long addTime)
    {
        this.add_time = addTime;
    }

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public String getParams()
    {
        return params;
    }

    public void setParams(String params)
    {
        this.params = params;
    }


    /**
     * 按 curcusid 查询客户名称，查不到时返回“暂无”
     * @return
     */
    public String getUserNameStr()
    {
        ZDirectServiceManager.getUserService();
        Params params = new Params();
        // The name is looked up by curcusid, not by user_id; a missing customer shows as 暂无.
        params.add("curcusid", 1, curcusid);
        Customer customer = ZDirectServiceManager.getCustomerService().customer_get(params);
        if (customer == null)
        {
            return "暂无";
        }
        return  customer.getCus_name();
    }


    /**
     * 将 JSON 参数拼接成 " (key=value)  " 形式的字符串
     */
    public String getParamsStr()
    {
        // Expects params to hold a JSON object; each key becomes " (key=value)  ", so {"page":2}
        // gives " (page=2)  " and an empty object gives an empty string. Keys appear in the order
        // of the parsed object's key set.
        JSONObject jsonObject = JSONObject.parseObject(params);
        Iterator iterable = jsonObject.keySet().iterator();
        String nameStr = "";
        while(iterable.hasNext()){
            String id = (String) iterable.next();
            nameStr += " (" +id + "=" + jsonObject.get(id) + ")  ";
        }

        return nameStr;
    }

    public String getAddTimeStr()
    {
        // Formats add_time to the second, with no check for zero.
        return DTUtil.fmtLongTime(add_time,"yyyy-MM-dd HH:mm:ss");
    }

    public void setCurcusid(String curcusid)
    {
        this.curcusid = curcusid;
    }

    public String getCurcusid()
    {
        return curcusid;
    }
}
