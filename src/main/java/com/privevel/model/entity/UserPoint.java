/*
 * Maps one row of eb_users_point, a points log entry that holds points added or taken away, the
 * remaining balance, a log type and a note, tied to a user, a customer id and an order. Display
 * getters resolve related data on demand: the order and its order number through the order service
 * by order_id, the customer name through the customer service by curcusid, and a formatted log
 * time. Each lookup runs a fresh query on every call, so rendering a list of entries issues
 * queries for each row.
 */
package com.privevel.model.entity;

import com.privevel.model.service.IOrderService;
import com.privevel.spring.ZDirectServiceManager;

import java.io.Serializable;

import professor.common.util.DTUtil;
import professor.common.util.Params;
import professor.database.orm.anotation.Table;

@Table(name = "eb_users_point")
@SuppressWarnings("all")
public class UserPoint implements Serializable
{

    private static final long serialVersionUID = 8269021551745161877L;

    /**
     * An instance field with a getter and setter, so each entry carries its own table name string,
     * starting as eb_users_point.
     */
    private String TABLENAME = "eb_users_point";
    private long id;    // ID
    private long user_id;
    private String curcusid;
    private long order_id;  // 订单ID
    private int add_point;  // 添加积分
    private int reduce_point; // 减少积分
    private long addtime; // 日志时间
    private int point_left; // 结余积分
    private int logtype; // 日志类型
    private String log_mark; //日志说明

    /**
     * 展示用字段
     */
    private String addtimeStr;
    private String order_snStr;
    private String user_realnameStr;
    private OrderInfo orderInfo;

    public String getTABLENAME()
    {
        return TABLENAME;
    }

    public void setTABLENAME(String tABLENAME)
    {
        TABLENAME = tABLENAME;
    }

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

    public long getOrder_id()
    {
        return order_id;
    }

    public void setOrder_id(long order_id)
    {
        this.order_id = order_id;
    }

    public int getAdd_point()
    {
        return add_point;
    }

    public void setAdd_point(int add_point)
    {
        this.add_point = add_point;
    }

    public int getReduce_point()
    {
        return reduce_point;
    }

    public void setReduce_point(int reduce_point)
    {
        this.reduce_point = reduce_point;
    }

    public long getAddtime()
    {
        return addtime;
    }

    public void setAddtime(long addtime)
    {
        this.addtime = addtime;
    }

    public int getPoint_left()
    {
        return point_left;
    }

    public void setPoint_left(int point_left)
    {
        this.point_left = point_left;
    }

    public int getLogtype()
    {
        return logtype;
    }

    public void setLogtype(int logtype)
    {
        this.logtype = logtype;
    }

    public String getLog_mark()
    {
        return log_mark;
    }

    public void setLog_mark(String log_mark)
    {
        this.log_mark = log_mark;
    }

    public void setAddtimeStr(String addtimeStr)
    {
        this.addtimeStr = addtimeStr;
    }


    public void setOrderInfo(OrderInfo orderInfo)
    {
        this.orderInfo = orderInfo;
    }

    public OrderInfo getOrderInfo()
    {
        // Reloads orderInfo from the service on every call, so a value given to setOrderInfo is
        // replaced here.
        IOrderService orderSer = ZDirectServiceManager.getOrderService();
        Params params = new Params();
        params.add("id", 1, order_id + "");
        orderInfo = orderSer.getOrder(params);

        // Returns an empty OrderInfo instead of null when no order matches, while the orderInfo
        // field itself stays null.
        if (orderInfo == null)
        {
            return new OrderInfo();
        }


        return orderInfo;
    }

    public String getAddtimeStr()
    {
        // A zero addtime falls back to whatever setAddtimeStr stored, which may be null; the
        // pattern puts two spaces between date and time.
        if (addtime != 0)
        {
            return DTUtil.fmtLongTime(addtime, "yyyy-MM-dd  HH:mm:ss");
        }
        return  addtimeStr;
    }

    public String getOrder_snStr()
    {
        IOrderService orderSer = ZDirectServiceManager.getOrderService();
        Params params = new Params();
        params.add("id", 1, order_id + "");
        orderInfo = orderSer.getOrder(params);
        // An order that cannot be found gives an empty order number.
        if (orderInfo == null)
        {
            return "";
        }

        return orderInfo.getOrder_sn();
    }

    public String getUser_realnameStr()
    {
        ZDirectServiceManager.getUserService();
        Params params = new Params();
        // Looks the customer up by curcusid, not by user_id, and returns 暂无 when none matches.
        params.add("curcusid", 1, curcusid);
        Customer customerFront = ZDirectServiceManager.getCustomerService().customer_get(params);
        if (customerFront == null)
        {
            return "暂无";
        }
        return customerFront.getCus_name();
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
