/*
 * Represents one step of a request flow, stored in reqs_flow_items, with its parent flow id, an
 * order number, executor ids and two button labels. Most members are plain accessors.
 * getExecutor_name is the exception: on each call it queries the store service to turn the
 * '|'-separated executor_id_str into a ';'-joined list of guide names.
 */
package com.privevel.model.entity;

import com.privevel.model.service.IStoreService;
import com.privevel.spring.ZDirectServiceManager;

import java.io.Serializable;

import professor.common.util.Params;
import professor.database.orm.anotation.Table;

@Table(name = "reqs_flow_items")
public class ReqsFlowItems implements Serializable
{
    private static final long serialVersionUID = 1L;

    public static String TB = "reqs_flow_items";

    private long id;

    private String name;

    private long reqs_flow_id;

    /**
     * Ids are separated by '|', the delimiter getExecutor_name splits on.
     */
    private String executor_id_str;// 经办人数组

    private int seq;// 序号

    private String yes_btn;

    private String no_btn;

    private String flow_items_name;

    private String executor_name;

    public long getId()
    {
        return id;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public long getReqs_flow_id()
    {
        return reqs_flow_id;
    }

    public void setReqs_flow_id(long reqs_flow_id)
    {
        this.reqs_flow_id = reqs_flow_id;
    }

    public String getExecutor_id_str()
    {
        return executor_id_str;
    }

    public void setExecutor_id_str(String executor_id_str)
    {
        this.executor_id_str = executor_id_str;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setFlow_items_name(String flow_items_name)
    {
        this.flow_items_name = flow_items_name;
    }

    public String getFlow_items_name()
    {
        return flow_items_name;
    }

    public void setSeq(int seq)
    {
        this.seq = seq;
    }

    public int getSeq()
    {
        return seq;
    }

    public void setExecutor_name(String executor_name)
    {
        this.executor_name = executor_name;
    }

    /**
     * Does not read executor_name. For executor_id_str "3|9" it fetches the guides for 3 and 9 and
     * returns their names joined by ';'. Ids with no guide are skipped, and "" comes back if none
     * match. executor_id_str must be non-null because split is called on it directly.
     */
    public String getExecutor_name()
    {
        Params params = new Params();
        IStoreService storeSer = ZDirectServiceManager.getStoreService();
        String exe = getExecutor_id_str();
        String[] exes = exe.split("\\|");
        StringBuilder sb = new StringBuilder();
        for (String te : exes)
        {
            params.add("user_id", 1, te);
            StoreGuide sg = storeSer.getStoreGuide(params);
            if (sg != null)
            {
                sb.append(";").append(sg.getName());
            }
        }
        return sb.length() > 0 ? sb.substring(1) : "";
    }

    /**
     * 获取yes_btn属性值
     * 
     * @return 返回属性值
     */
    public String getYes_btn()
    {
        return yes_btn;
    }

    /**
     * 设置yes_btn
     * 
     * @param yes_btn
     *            要设置的yes_btn
     */
    public void setYes_btn(String yes_btn)
    {
        this.yes_btn = yes_btn;
    }

    /**
     * 获取no_btn属性值
     * 
     * @return 返回属性值
     */
    public String getNo_btn()
    {
        return no_btn;
    }

    /**
     * 设置no_btn
     * 
     * @param no_btn
     *            要设置的no_btn
     */
    public void setNo_btn(String no_btn)
    {
        this.no_btn = no_btn;
    }
}
