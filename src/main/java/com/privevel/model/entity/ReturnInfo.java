/*
 * Represents a return or exchange request on an order, stored in eb_return_info, with the buyer's
 * contact details, a second contact block, shipping info and status codes. The getters turn
 * integer codes into Chinese display text. getReturn_causeStr and the nested Cause_Types enum
 * share the codes 1, 15 and 30, and getOrder_statusStr covers statuses 0 to 4. getList does not
 * return the stored list; on each call it asks the order service for the returned goods that carry
 * this record's return_sn, so return_sn must be set first.
 */
package com.privevel.model.entity;

import com.privevel.model.service.IOrderService;
import com.privevel.spring.ZDirectServiceManager;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import professor.common.util.DTUtil;
import professor.common.util.Params;
import professor.common.util.Result;
import professor.database.orm.anotation.Table;

@Table(name = "eb_return_info")
public class ReturnInfo implements Serializable
{
    private static final long serialVersionUID = 1L;

    public static String TB = "eb_return_info";

    private long id;

    private long order_id;

    private String order_sn;

    private String return_sn;

    private long admin_id;

    private long user_id;

    private String curcusid;

    private String user_email;

    private int order_status;

    /**
     * Stored as an int, unlike goods_amount, which is a double.
     */
    private int shipping_fee;

    private double goods_amount;// 商品总价

    /**
     * Int timestamp. Zero makes getReturn_timeStr fall back to return_timeStr.
     */
    private int return_time;

    private String user_realname;

    private String mobile;

    /**
     * The fields ending in 2 (realname, tel, mobile, address, zipcode, area) form a second contact
     * block beside user_realname and mobile.
     */
    private String user_realname2;

    private String tel2;

    private String mobile2;

    private String address2;

    private String zipcode2;

    private int area2;

    private int return_cause;

    private String return_shipping; // 换货快递信息

    private String shipping_single; // 快递单号

    private String exchange_info; // 换货备注

    /**
     * Long timestamp. Zero makes getAdd_timeStr fall back to add_timeStr.
     */
    private long add_time;

    private String re_contents;

    private String re_address;

    private String pdtime; // 打印时间

    private String pdErrorMsg;

    private String add_timeStr;// 下单时间

    private String return_timeStr;

    private int pay_id;

    private String return_causeStr;

    private String return_shippingStr;

    private List list;

    private String order_statusStr;

    public long getId()
    {
        return id;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public long getOrder_id()
    {
        return order_id;
    }

    public void setOrder_id(long order_id)
    {
        this.order_id = order_id;
    }

    public String getOrder_sn()
    {
        return order_sn;
    }

    public void setOrder_sn(String order_sn)
    {
        this.order_sn = order_sn;
    }

    public String getReturn_sn()
    {
        return return_sn;
    }

    public void setReturn_sn(String return_sn)
    {
        this.return_sn = return_sn;
    }

    public long getAdmin_id()
    {
        return admin_id;
    }

    public void setAdmin_id(long admin_id)
    {
        this.admin_id = admin_id;
    }

    public long getUser_id()
    {
        return user_id;
    }

    public void setUser_id(long user_id)
    {
        this.user_id = user_id;
    }

    public String getUser_email()
    {
        return user_email;
    }

    public void setUser_email(String user_email)
    {
        this.user_email = user_email;
    }

    public int getOrder_status()
    {
        return order_status;
    }

    public void setOrder_status(int order_status)
    {
        this.order_status = order_status;
    }

    public int getShipping_fee()
    {
        return shipping_fee;
    }

    public void setShipping_fee(int shipping_fee)
    {
        this.shipping_fee = shipping_fee;
    }

    public int getReturn_time()
    {
        return return_time;
    }

    public void setReturn_time(int return_time)
    {
        this.return_time = return_time;
    }

    public String getUser_realname()
    {
        return user_realname;
    }

    public void setUser_realname(String user_realname)
    {
        this.user_realname = user_realname;
    }

    public String getMobile()
    {
        return mobile;
    }

    public void setMobile(String mobile)
    {
        this.mobile = mobile;
    }

    public double getGoods_amount()
    {
        return goods_amount;
    }

    public void setGoods_amount(double goods_amount)
    {
        this.goods_amount = goods_amount;
    }

    public String getUser_realname2()
    {
        return user_realname2;
    }

    public void setUser_realname2(String user_realname2)
    {
        this.user_realname2 = user_realname2;
    }

    public String getTel2()
    {
        return tel2;
    }

    public void setTel2(String tel2)
    {
        this.tel2 = tel2;
    }

    public String getMobile2()
    {
        return mobile2;
    }

    public void setMobile2(String mobile2)
    {
        this.mobile2 = mobile2;
    }

    public String getAddress2()
    {
        return address2;
    }

    public void setAddress2(String address2)
    {
        this.address2 = address2;
    }

    public String getZipcode2()
    {
        return zipcode2;
    }

    public void setZipcode2(String zipcode2)
    {
        this.zipcode2 = zipcode2;
    }

    public int getArea2()
    {
        return area2;
    }

    public void setArea2(int area2)
    {
        this.area2 = area2;
    }

    public int getReturn_cause()
    {
        return return_cause;
    }

    public void setReturn_cause(int return_cause)
    {
        this.return_cause = return_cause;
    }

    public String getExchange_info()
    {
        return exchange_info;
    }

    public void setExchange_info(String exchange_info)
    {
        this.exchange_info = exchange_info;
    }

    public String getReturn_shipping()
    {
        return return_shipping;
    }

    public void setReturn_shipping(String return_shipping)
    {
        this.return_shipping = return_shipping;
    }

    public String getShipping_single()
    {
        return shipping_single;
    }

    public void setShipping_single(String shipping_single)
    {
        this.shipping_single = shipping_single;
    }

    public void setPay_id(int pay_id)
    {
        this.pay_id = pay_id;
    }

    public int getPay_id()
    {
        return pay_id;
    }

    /**
     * Maps return_cause to text: 30 and 15 give the two time-window reasons, and 1 gives the
     * "other" label. Any other code, including the default 0, returns "". The same codes and
     * labels appear in Cause_Types, so a new cause has to be added in both places to stay
     * consistent.
     */
    public String getReturn_causeStr()
    {
        switch (getReturn_cause())
        {
            case 30:
                return "30天质量问题";
            case 15:
                return "15天无理由退货";
            case 1:
                return "其他";
        }
        return "";
    }

    public long getAdd_time()
    {
        return add_time;
    }

    public void setAdd_time(long add_time)
    {
        this.add_time = add_time;
    }

    /**
     * When add_time is nonzero, DTUtil formats it as yyyy-MM-dd HH:mm:ss. Otherwise the method
     * returns add_timeStr, which has no setter in this class.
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
     * Same rule for return_time, which is an int widened to long for fmtLongTime. Zero returns
     * return_timeStr.
     */
    public String getReturn_timeStr()
    {
        if (return_time != 0)
        {
            return DTUtil.fmtLongTime(return_time, "yyyy-MM-dd HH:mm:ss");
        }
        return return_timeStr;
    }

    public String getRe_contents()
    {
        return re_contents;
    }

    public void setRe_contents(String re_contents)
    {
        this.re_contents = re_contents;
    }

    /**
     * Runs returnGoodslist with return_sn as the filter and returns the result's list. The list
     * field is neither read nor written here. Each call queries the order service again, so a
     * caller that needs the goods several times should hold on to the returned list.
     */
    public List getList()
    {
        IOrderService orderSer = ZDirectServiceManager.getOrderService();
        Params params = new Params();
        params.add("return_sn", 1, return_sn);
        Result r = orderSer.returnGoodslist(params);
        return r.getList();
    }

    public void setRe_address(String re_address)
    {
        this.re_address = re_address;
    }

    public String getRe_address()
    {
        return re_address;
    }

    /**
     * Enum form of the return causes. Its codes and descriptions match the strings in
     * getReturn_causeStr.
     */
    public enum Cause_Types
    {
        Other(1, "其他"), Fifteen(15, "15天无理由退货"), Thirty(30, "30天质量问题");

        /**
         * Cache that map() builds on its first call and returns on every later one.
         */
        private static Map<Integer, String> map;

        private int code;

        private String desc;

        Cause_Types(int code, String desc)
        {
            this.code = code;
            this.desc = desc;
        }

        public int getCode()
        {
            return code;
        }

        public String getDesc()
        {
            return desc;
        }

        /**
         * On first use, walks values() to build a code-to-description map, so for example 1 maps
         * to the "other" label, then stores it in the static cache. Every later call returns that
         * same HashMap instance, so a caller that changes it changes what all later callers see.
         */
        public static Map<Integer, String> map()
        {
            if (map == null)
            {
                Cause_Types[] values = Cause_Types.values();
                Map<Integer, String> m = new HashMap<Integer, String>();
                for (Cause_Types value : values)
                {
                    m.put(value.getCode(), value.getDesc());
                }
                map = m;
            }
            return map;
        }
    }

    /**
     * Maps order_status 0 to 4 to: closed, return completed, exchange completed, exchange
     * requested and return requested. Any other value falls back to the same closed label as 0.
     */
    public String getOrder_statusStr()
    {
        switch (order_status)
        {
            case 0:
                return "订单关闭";
            case 1:
                return "退货完成";
            case 2:
                return "换货完成";
            case 3:
                return "申请换货";
            case 4:
                return "申请退货";
        }
        return "订单关闭";
    }

    public String getPdtime()
    {
        return pdtime;
    }

    public void setPdtime(String pdtime)
    {
        this.pdtime = pdtime;
    }

    public String getPdErrorMsg()
    {
        return pdErrorMsg;
    }

    public void setPdErrorMsg(String pdErrorMsg)
    {
        this.pdErrorMsg = pdErrorMsg;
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
