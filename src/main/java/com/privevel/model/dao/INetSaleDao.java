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
     * @param netSaleMap 订单信息
     * @param netSalesCartList 订单商品信息
     * @return
     * @throws Exception key:success 是否导入成功; msg 返回信息; id 网络订单id
     */
    Map<String,Object> importNetSale(Map<String,Object> netSaleMap, List<NetSaleCart> netSalesCartList) throws Exception;

    /**
     * 导入错搭订单
     * @param netSaleMap
     * @param netSalesCartList
     * @return
     * @throws Exception
     */
    Map<String,Object> importMatchNetSale(Map<String,Object> netSaleMap, List<NetSaleCart> netSalesCartList) throws Exception;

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
     * @param tb_ord_id
     * @return
     */
    public Result netSales_list (Params params,String tb_ord_id);
    /**
     * 取消订单
     *  @param tb_ord_id
     * @return
     */
    public Map<String,Object> cancelNetsale (int mallId, String tb_ord_id);

    /**
     * 确认收货
     * @param tb_ord_id
     * @return
     */
    public Map<String,Object> receiptNetsale(int mallId, String tb_ord_id);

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
    public Result netSaleShipping_list(Params params, String tb_ord_id);

    /**
     * 快递列表
     * @return
     */
    public Result v_net_dic_logisticcorp();

    /**
     * 申请退货
     * @param tb_ord_id
     * @param mallId 1 android 2 ios 3 微信 4 web
     * @return
     */
    public Map<String,Object> applyNetReturn(int mallId, String tb_ord_id);

    /**
     * 判断是否申请退货
     * @param tb_ord_id
     * @return
     */
    public String isGetReturn(String tb_ord_id);

    /***
     * 退货列表
     * ***/
    public Result getReturnDetail(String tb_ord_id);

    /**
     * 退货操作
     * @param netSalesReturn
     * @return
     */
    public Map<String,Object> updateReturnDetail(NetSalesReturn netSalesReturn);
    /**
     * Declares throws Exception, unlike updateReturnDetail above, which takes the same
     * NetSalesReturn type.
     */
    public Map<String,Object> netReturn_save(NetSalesReturn netSalesReturn) throws  Exception;

    /**
     * Has the same signature as netReturn_save. The type alone does not tell the two apart, so
     * callers choose by method name.
     */
    public Map<String,Object> netReturnALL_save(NetSalesReturn netSalesReturn) throws  Exception;

    /**
     * Returns a NetSale, not a separate logistics type. The order is identified by a String
     * tb_ord_id next to params.
     */
    public NetSale getReturnLogistics(Params params, String tb_ord_id);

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
    public NetSale getNetsaleAddress(Params params, String tb_ord_id);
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
