package com.privevel.model.dao;

import com.privevel.model.entity.NetSale;
import com.privevel.model.entity.NetSaleCart;
import com.privevel.model.entity.NetSaleShipping;
import com.privevel.model.entity.NetSalesReturn;

import java.util.List;
import java.util.Map;

import professor.common.dao.Dao;
import professor.common.util.Params;
import professor.common.util.Result;

/**
 *
 * 订单数据层接口
 */
public interface INetSaleDao extends Dao<NetSale, Long> {
    /**
     * 导入订单信息
     * @param headers 订单信息
     * @param list 订单商品信息
     * @return
     * @throws Exception key:success 是否导入成功; msg 返回信息; id 网络订单id
     */
    Map<String,Object> importNetSale(Map<String,Object> headers, List<NetSaleCart> list) throws Exception;

    /**
     * 导入错搭订单
     * @param data
     * @param carts
     * @return
     * @throws Exception
     */
    Map<String,Object> importMatchNetSale(Map<String,Object> data, List<NetSaleCart> carts) throws Exception;

    /**
     * 订单列表信息
     * @param params
     * @return
     */
    public Result netSale_list (Params params);

    /**
     * 订单
     * @param params
     * @return
     */
    public NetSale netSale_get (Params params);

    /**
     * 订单列表
     * @param params
     * @param id
     * @return
     */
    public Result netSales_list (Params params,String id);
    /**
     * 取消订单
     *  @param netSaleId
     * @return
     */
    public Map<String,Object> cancelNetsale (int source, String netSaleId);

    /**
     * 确认收货
     * @param netSaleId
     * @return
     */
    public Map<String,Object> receiptNetsale(int source, String netSaleId);

    /**
     * 支付
     * @param netSale
     * @return
     */
    public Map<String,Object> payNetsale(NetSale netSale) throws Exception;

    /**
     * 快递列表
     * @param params
     * @return
     */
    public Result netSaleShipping_list(Params params, String userCode);

    /**
     * 快递列表
     * @return
     */
    public Result v_net_dic_logisticcorp();

    /**
     * 申请退货
     * @param netSaleId
     * @param source 1 android 2 ios 3 微信 4 web
     * @return
     */
    public Map<String,Object> applyNetReturn(int source, String netSaleId);

    /**
     * 判断是否申请退货
     * @param netSaleId
     * @return
     */
    public String isGetReturn(String netSaleId);

    /***
     * 退货列表
     * ***/
    public Result getReturnDetail(String netSaleId);

    /**
     * 退货操作
     * @param net
     * @return
     */
    public Map<String,Object> updateReturnDetail(NetSalesReturn net);
    /**
     * Declares throws Exception, unlike updateReturnDetail above, which takes the same
     * NetSalesReturn type.
     */
    public Map<String,Object> netReturn_save(NetSalesReturn net) throws  Exception;

    /**
     * Has the same signature as netReturn_save. The type alone does not tell the two apart, so
     * callers choose by method name.
     */
    public Map<String,Object> netReturnALL_save(NetSalesReturn net) throws  Exception;

    /**
     * Returns a NetSale, not a separate logistics type. The order is identified by a String
     * netSaleId next to params.
     */
    public NetSale getReturnLogistics(Params params, String netSaleId);

    /**
     * 退货物流提交
     * @param netSale
     * @return
     */
    public Map<String,Object> submitLogistics (NetSale netSale) throws Exception;

    /**
     * Also returns a full NetSale for a String order id; updateNetsale below writes a NetSale
     * back.
     */
    public NetSale getNetsaleAddress(Params params, String orderId);
    /***
     * 更新订单地址
     * **/
    Map<String,Object> updateNetsale(NetSale netSale) throws Exception;

    /**
     * 预支付信息
     * @param netSale
     * @return
     */
    String checkBeforePay (NetSale netSale);

    /**
     * Takes a NetSaleShipping entity in addition to params as its query input.
     */
    public Result getNetSaleExpress(Params params, NetSaleShipping netSaleShipping);
}
