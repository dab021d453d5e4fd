/*
 * Declares NetGoods persistence keyed by Long, plus inner-employee checks, coupon calls, net order
 * reads and updates addressed by goods_sn or order_sn; every method before updateNetgoods declares
 * throws Exception.
 */
package com.privevel.model.dao;

import com.privevel.model.entity.oracle.NetGoods;
import com.privevel.model.entity.oracle.Netorder;
import com.privevel.model.entity.oracle.P_SENDDISCOUPONS;
import com.privevel.model.entity.oracle.T_GETDISUSERS;

import professor.common.dao.Dao;
import professor.common.util.Params;
import professor.common.util.Result;

public interface INetGoodsDao extends Dao<NetGoods, Long>{
    /***
     * 验证手机号是否是内部员工
     * **/
    String is_inner_employee(String curcusid)throws Exception;
    /***
     * 获取内部员工优惠券
     * **/
    Result inner_employee_coupons_list(String employee_account)throws Exception;
    /**
     * 领取优惠券数量
     * @param t_getdisusers
     * @return
     */
    public Result inner_employee_coupons_list_detail(T_GETDISUSERS t_getdisusers)throws Exception;
    /**
     * 内部员工优惠券领取
     * **/
    P_SENDDISCOUPONS inner_employee_get_coupons(P_SENDDISCOUPONS p_senddiscoupons)throws Exception;

    Result netorder_list(Params params) throws Exception;

    /**
     * 内消的订单
     * @param param
     * @return
     * @throws Exception
     */
    public Netorder netorder_get(Params param) throws Exception;

    /**
     * Has the same signature as netorder_list apart from its name, so callers must pick the right
     * one by name.
     */
    public Result netorders_list(Params params) throws Exception;
    
    public String updateNetgoods(String goods_sn);
    
    /**
     * Returns void, so a caller gets no count or status back from the update.
     */
    public void update_change_order(String order_sn, String status);
}
