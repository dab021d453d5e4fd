/*
 * Holds one row of the reqs table and turns its stored ids into display text by calling services
 * at read time. The mapper or caller fills plain fields such as title, content, add_time and the
 * flow ids. The executor getters and the ...Str getters then look up names through
 * ZDirectServiceManager's store and customer services on every call, so each read costs service
 * queries and nothing is cached. executor_id_str, reqs_flow_id, reqs_flow_items_id and curcusid
 * must be filled before those getters are used.
 */
package com.privevel.model.entity;

import com.privevel.model.service.IStoreService;
import com.privevel.spring.ZDirectServiceManager;

import java.io.Serializable;

import professor.common.util.DTUtil;
import professor.common.util.Params;
import professor.database.orm.anotation.Table;

@Table(name = "reqs")
public class Reqs implements Serializable
{
    private static final long serialVersionUID = 1L;

    public static String TB = "reqs";

    private long id;

    private long reqs_flow_id;

    private long user_id;

    private String curcusid;

    /**
     * Executor user ids joined by '|'. The executor getters split on that character and resolve
     * each id separately, so "7|12" gives two lookups.
     */
    private String executor_id_str;

    private String title;

    private String content;

    /**
     * Creation time as an int. Zero means unset and makes getAdd_timeStr fall back to add_timeStr.
     */
    private int add_time;

    private long reqs_flow_items_id;

    private String user_name;

    private String executor_name;

    private String flow_name;

    private String flow_items_name;

    private String add_timeStr;

    private String user_nameStr;

    private String executorStr;

    private String reqs_flowStr;

    private String reqs_flow_itemsStr;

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

    public void setUser_id(long user_id)
    {
        this.user_id = user_id;
    }

    public long getReqs_flow_id()
    {
        return reqs_flow_id;
    }

    public void setReqs_flow_id(long reqs_flow_id)
    {
        this.reqs_flow_id = reqs_flow_id;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getContent()
    {
        return content;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public int getAdd_time()
    {
        return add_time;
    }

    public void setAdd_time(int add_time)
    {
        this.add_time = add_time;
    }

    public String getUser_name()
    {
        return user_name;
    }

    public void setUser_name(String user_name)
    {
        this.user_name = user_name;
    }

    /**
     * The result does not read executor_name; it is rebuilt from executor_id_str instead. Each
     * '|'-separated id is sent as user_id to getStoreGuide, the guides found are joined with ';',
     * and ids with no guide are dropped. With "7|12" and only 12 known, the result is just that
     * guide's name. executor_id_str must be non-null, since split is called on it directly.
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
                // A ';' goes in front of every name so all appends look the same. substring(1)
                // below strips the first one, and an empty builder yields "".
                sb.append(";").append(sg.getName());
            }
        }
        return sb.length() > 0 ? sb.substring(1) : "";
    }

    public void setExecutor_name(String executor_name)
    {
        this.executor_name = executor_name;
    }

    public String getFlow_name()
    {
        return flow_name;
    }

    public void setFlow_name(String flow_name)
    {
        this.flow_name = flow_name;
    }

    public void setFlow_items_name(String flow_items_name)
    {
        this.flow_items_name = flow_items_name;
    }

    public String getFlow_items_name()
    {
        return flow_items_name;
    }

    public long getReqs_flow_items_id()
    {
        return reqs_flow_items_id;
    }

    public void setReqs_flow_items_id(long reqs_flow_items_id)
    {
        this.reqs_flow_items_id = reqs_flow_items_id;
    }

    public void setExecutor_id_str(String executor_id_str)
    {
        this.executor_id_str = executor_id_str;
    }

    public String getExecutor_id_str()
    {
        return executor_id_str;
    }

    /**
     * When add_time is nonzero, DTUtil formats it as yyyy-MM-dd HH:mm:ss. A zero time returns
     * whatever add_timeStr holds, and that field has no setter in this class.
     */
    public String getAdd_timeStr()
    {
        if (add_time != 0)
        {
            return DTUtil.fmtLongTime(add_time, "yyyy-MM-dd HH:mm:ss");
        }
        return add_timeStr;
    }

    /**
     * Looks up the customer whose curcusid matches this record and returns its cus_name. It
     * returns "" when the customer service finds none. user_id plays no part in this lookup.
     */
    public String getUser_nameStr()
    {
        ZDirectServiceManager.getUserService();

        Params params = new Params();
        params.add("curcusid", 1, curcusid);
        Customer cus = ZDirectServiceManager.getCustomerService().customer_get(
                params);
        return cus == null ? "" : cus.getCus_name();
    }

    /**
     * Same lookup as getExecutor_name. It splits executor_id_str on '|', resolves each id to a
     * StoreGuide and joins the names found with ';', or returns "" when none match.
     */
    public String getExecutorStr()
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
     * Resolves reqs_flow_id to its ReqsFlow through the store service and returns the flow name,
     * or "" when no flow has that id. The long id is passed as a string built with + "".
     */
    public String getReqs_flowStr()
    {
        IStoreService storeSer = ZDirectServiceManager.getStoreService();
        Params params = new Params();
        params.add("id", 1, reqs_flow_id + "");
        ReqsFlow rf = storeSer.getReqsFlow(params);
        return rf == null ? "" : rf.getName();
    }

    /**
     * Same pattern for reqs_flow_items_id, returning the ReqsFlowItems name or "" when none is
     * found.
     */
    public String getReqs_flow_itemsStr()
    {
        IStoreService storeSer = ZDirectServiceManager.getStoreService();
        Params params = new Params();
        params.add("id", 1, reqs_flow_items_id + "");
        ReqsFlowItems rf = storeSer.getReqsFlowItems(params);
        return rf == null ? "" : rf.getName();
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
