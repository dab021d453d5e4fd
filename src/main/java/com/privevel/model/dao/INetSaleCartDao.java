package com.privevel.model.dao;

import com.privevel.model.entity.NetSaleCart;

import java.util.List;
import java.util.Map;

import professor.common.dao.Dao;
import professor.common.util.Params;
import professor.common.util.Result;

/**
 *
 * 购物车数据层接口
 */
public interface INetSaleCartDao extends Dao<NetSaleCart, Long>{
    /**
     *
     * 获取购物车列表
     * */
    public Result netSaleCart_list(Params params, NetSaleCart netSaleCart);

    /****
     * 添加购物车
     * **/
    Map<String, Object> netSaleCart_save(NetSaleCart netSaleCart);
    /**
     * 删除购物车
     * @param netSaleCart
     * @return
     */
    Map<String,Object> netSaleCart_del (NetSaleCart netSaleCart);

    /**
     * 合并url中包含userCode 和参数中包含userCode的数据
     * @param netSaleCart
     * @return
     */
    Map<String, Object> mergeNetSaleCart(NetSaleCart netSaleCart);

    /**
     * 同一个商品不同的 价格 规格
     * @param netSaleCart
     * @return
     */
    Map<String, Object> netSaleCart_edit(NetSaleCart netSaleCart);

    /**
     * 选择购物车的商品
     * @param netSaleCart
     * @return
     */
    Map<String, Object> checkedNetSaleCart(NetSaleCart netSaleCart);

    /**
     * APP选择购物车的商品
     * @param cus_id
     * @param goodsidStr
     * @return
     */
    Map<String, Object> checkedAppNetSaleCart(String cus_id,
                                              String goodsidStr) throws Exception;

    /**
     * app 修改实际价格
     * @param netSaleCartList
     * @return
     * @throws Exception
     */
    Map<String,Object> updateRealPrice (List<NetSaleCart> netSaleCartList) throws Exception;

}
