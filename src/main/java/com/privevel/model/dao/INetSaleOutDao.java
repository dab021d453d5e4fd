package com.privevel.model.dao;

import com.privevel.model.entity.AliLogisticsCompanies;
import com.privevel.model.entity.JdCity;
import com.privevel.model.entity.JdCounty;
import com.privevel.model.entity.JdProvince;
import com.privevel.model.entity.JdTown;
import com.privevel.model.entity.NetDicMail;
import com.privevel.model.entity.NetSaleOut;
import com.privevel.model.entity.TableTypeList;
import com.privevel.model.entity.VNetSaleLogistic;

import java.util.Map;

import professor.common.util.Params;
import professor.common.util.Result;

/**
 * Unlike the other DAO interfaces in this package, it does not extend Dao, so only the methods
 * declared here are available.
 */
public interface INetSaleOutDao {

    /**
     * Takes a separate platform String next to the entity and may throw a checked Exception.
     */
    Map<String, Object> importNetSaleOut(NetSaleOut netSaleOut, String platform) throws Exception;

    /**
     * Address data has four levels (province, city, county, town). Each level has get and save
     * methods that return a String, and an edit method that returns a long.
     */
    JdProvince jdProvince_get(Params params);

    /**
     *保存一级省、直辖市地址表
     * @param jdProvince
     * @return
     */
    String jdProvince_save(JdProvince jdProvince);

    /**
     * Same save and edit return convention as the city, county and town methods below.
     */
    long jdProvince_edit(JdProvince jdProvince);

    /**
     *获取二级市地址
     * @param params
     * @return
     */
    JdCity jdCity_get(Params params);

    /**
     * City-level save, mirroring jdProvince_save.
     */
    String jdCity_save(JdCity jdCity);

    /**
     * City-level edit, mirroring jdProvince_edit.
     */
    long jdCity_edit(JdCity jdCity);

    /**
     *获取三级县、区地址
     * @param params
     * @return
     */
    JdCounty jdCounty_get(Params params);

    /**
     * County-level save, mirroring jdProvince_save.
     */
    String jdCounty_save(JdCounty jdCounty);

    /**
     * County-level edit, mirroring jdProvince_edit.
     */
    long jdCounty_edit(JdCounty jdCounty);

    /**
     *获取四级乡、镇、街道地址
     * @param params
     * @return
     */

    JdTown jdTown_get(Params params);

    /**
     * Town-level save, mirroring jdProvince_save.
     */
    String jdTown_save(JdTown jdTown);

    /**
     * Town-level edit, mirroring jdProvince_edit.
     */
    long jdTown_edit(JdTown jdTown);

    /**
     * 四级地址列表
     * @param params
     * @return
     */
    Result jdTown_list(Params params);

    /**
     * 一级省列表
     * @param params
     * @return
     */
    Result jdProvince_list(Params params);

    /**
     * 二级市列表
     * @param params
     * @return
     */
    Result jdCity_list(Params params);

    /**
     * 三级区列表
     * @param params
     * @return
     */
    Result jdCounty_list(Params params);

    /**
     * 物流信息列表
     * @param params
     * @return
     */
    Result netDicMail_list(Params params);

    /**
     * 单个物流信息
     * @param params
     * @return
     */
    NetDicMail netDicMail_get(Params params);

    /**
     * 快递列表
     * @param params
     * @return
     */
    Result tableTypeList_list(Params params);

    /**
     * 快递查询
     * @param params
     * @return
     */
    TableTypeList tableTypeList_get(Params params);

    /**
     * The push time is passed as a String, not a date type, so the caller is responsible for its
     * format.
     */
    Map<String,Object> tableTypeList_lastpushtime_update(String tableType, String date);

    /**
     * aliLogisticsCompanies_get, aliLogisticsCompanies_save and aliLogisticsCompanies_edit follow
     * the same get, save and edit return convention as the address methods.
     */
    AliLogisticsCompanies aliLogisticsCompanies_get(Params params);

    String aliLogisticsCompanies_save(AliLogisticsCompanies aliLogisticsCompanies);

    long aliLogisticsCompanies_edit(AliLogisticsCompanies aliLogisticsCompanies);

    Result vNetSaleLogistic_list(Params params);

    VNetSaleLogistic vNetSaleLogistic_get(Params params);

    /**
     * All five arguments are plain Strings, so the compiler cannot catch them being passed in
     * the wrong order.
     */
    Map<String, Object> pushLogisticLog(String mallid, String tb_ord_id, String logisticcorpno, String logisticno, String err_message) throws Exception;

    /**
     * May throw a checked Exception, unlike tableTypeList_lastpushtime_update.
     */
    Map<String,Object> tableTypeList_auth_update(String tabletype, String token, String refreshToken) throws Exception;

    /**
     * Takes no arguments at all; everything it needs must come from outside the call.
     */
    Map<String,Object> netSaleOutImportNetSale();

    Result vPushStock_list(Params params);

    /**
     * The two arguments are untyped Strings, so their order must match the declaration.
     */
    Map<String,Object> updateLogRegexp(String tbLogisticcorpno, String regexpString);
}
