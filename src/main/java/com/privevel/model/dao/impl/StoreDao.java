/*
 * Data access for stores, shopping guides, city areas, store activities, coupons, requirement
 * records and guide sales rankings, built on the generic get, list, listBySql, save, update and
 * delete calls that AbstractDao provides. Every method works on the egdb database except the last
 * two, which read VALIO2OSHOPUP from rmsdb. Simple lookups pass the caller's Params straight
 * through. List methods that need names from related tables first write a base SELECT ending in
 * WHERE 1=1 into Params with setSql, then hand those Params to listBySql. Saves of requirement
 * records and items set add_time themselves.
 */
package com.privevel.model.dao.impl;

import com.privevel.consts.SysConsts;
import com.privevel.model.dao.IStoreDao;
import com.privevel.model.entity.OrderInfo;
import com.privevel.model.entity.Reqs;
import com.privevel.model.entity.ReqsFlow;
import com.privevel.model.entity.ReqsFlowItems;
import com.privevel.model.entity.ReqsItems;
import com.privevel.model.entity.ReturnInfo;
import com.privevel.model.entity.Store;
import com.privevel.model.entity.StoreActivity;
import com.privevel.model.entity.StoreCity;
import com.privevel.model.entity.StoreCoupon;
import com.privevel.model.entity.StoreGuide;
import com.privevel.model.entity.alio2o.VALIO2OSHOPUP;

import professor.common.dao.impl.AbstractDao;
import professor.common.func.CheckFunc;
import professor.common.util.DTUtil;
import professor.common.util.Params;
import professor.common.util.Result;

/**
 * 店铺数据操作
 *
 */
public class StoreDao extends AbstractDao<Store,Long> implements IStoreDao {

    /**
     * 店铺列表
     */
    @Override
    public Result storelist(Params params){
        // Each store row gets its city_name from a correlated subquery on the city table rather
        // than a join, so a store with no matching city still appears, with a null city_name.
        StringBuilder sql = new StringBuilder("SELECT id,name,sho_id,city_id,address,activity,lat,lng,");
        sql.append("(SELECT sc.name city_name FROM ").append(StoreCity.TABLENAME).append(" sc WHERE city_id=sc.id) city_name");
        // The base ends in WHERE 1=1 so that further conditions beginning with AND can follow it
        // without checking whether any came before.
        sql.append(" FROM ").append(Store.TB).append(" WHERE 1=1");
        // The base SQL is carried inside params, which must be set here before params is handed to
        // listBySql.
        params.setSql(sql.toString());
        return listBySql(Store.class,params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    /**
     * 店铺信息
     */
    @Override
    public Store getStore(Params params){
        // Returns the single store in egdb that matches the conditions carried in params.
        return get(Store.class,params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    /**
     * 导购信息
     */
    @Override
    public StoreGuide getStoreGuide(Params params){
        return get(StoreGuide.class,params, SysConsts.E_DB_Name.e_db_egdb.value());
    }


    /**
     * 城市区域列表
     */
    @Override
    public Result storeCitylist(Params params){
        return list(StoreCity.class,params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    /**
     * 微信卡券信息
     */
    @Override
    public StoreCoupon getStoreCoupon(Params params){
        return get(StoreCoupon.class,params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    /**
     * 微信卡券列表
     */
    @Override
    public Result wechatCouponslist(Params params){
        return list(StoreCoupon.class,params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    /**
     * 导购列表
     */
    @Override
    public Result storeGuidelist(Params params){
        StringBuilder sql = new StringBuilder("SELECT ");
        sql.append("s.sho_id sho_id,");
        sql.append("sg.id id,sg.name name,sg.store_id store_id,sg.erp_id erp_id,sg.mobile mobile,sg.curcusid curcusid ");
        sql.append("FROM ").append(StoreGuide.TB).append(" sg LEFT JOIN ").append(Store.TB).append(" s ");
        // The LEFT JOIN keeps guides whose store_id matches no store; for those guides sho_id
        // comes back null.
        sql.append("ON s.id=sg.store_id WHERE 1=1 ");

        params.setSql(sql.toString());
        return listBySql(StoreGuide.class,params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    /**
     * 添加店铺
     */
    @Override
    public String saveStore(Store store){
        return save(Store.class, store, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    /**
     * 城市列表
     */
    @Override
    public Result citylist(Params params){
        return list(StoreCity.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }


    /**
     * 添加导购
     */
    @Override
    public String saveStoreGuide(StoreGuide storeGuide){
        return save(StoreGuide.class, storeGuide, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    /**
     * 编辑店铺
     */
    @Override
    public long editStore(Store store){
        // The update is keyed on the entity's own id, so the store passed in must carry the id of
        // an existing row.
        return update(Store.class, store,store.getId(), SysConsts.E_DB_Name.e_db_egdb.value());
    }

    /**
     * 编辑导购
     */
    @Override
    public long editStoreGuide(StoreGuide storeGuide){
        return update(StoreGuide.class, storeGuide,storeGuide.getId(), SysConsts.E_DB_Name.e_db_egdb.value());
    }


    /**
     * 获取店铺活动
     */
    @Override
    public StoreActivity getStoreActivity(Params params){
        return get(StoreActivity.class,params, SysConsts.E_DB_Name.e_db_egdb.value());
    }


    /**
     * 店铺活动列表
     */
    @Override
    public Result storeActivitylist(Params params){
        StringBuilder sql = new StringBuilder("SELECT ");
        sql.append("id,store_id,activity,(SELECT s.name store_name FROM ").append(Store.TB).append(" s WHERE s.id=store_id) store_name");
        sql.append(" FROM ").append(StoreActivity.TB).append(" WHERE 1=1");
        params.setSql(sql.toString());
        return listBySql(StoreActivity.class,params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    /**
     * 编辑活动
     */
    @Override
    public long editStoreActivity(StoreActivity storeActivity){
        return update(StoreActivity.class,storeActivity,storeActivity.getId(), SysConsts.E_DB_Name.e_db_egdb.value());
    }

    /**
     * 添加活动
     */
    @Override
    public String saveStoreActivity(StoreActivity storeActivity){
        return save(StoreActivity.class, storeActivity,SysConsts.E_DB_Name.e_db_egdb.value());
    }

    /**
     * 添加城区
     */
    @Override
    public String saveStoreCity(StoreCity storeCity){
        return save(StoreCity.class, storeCity, SysConsts.E_DB_Name.e_db_egdb.value());
    }
    /**
     * 获取城区
     */
    @Override
    public StoreCity getStoreCity(Params params){
        return get(StoreCity.class,params, SysConsts.E_DB_Name.e_db_egdb.value());
    }
    /**
     * 删除店铺
     */
    @Override
    public int delStore(long id){
        StringBuffer sql = new StringBuffer();
        // Because id is a long, the fragment can only hold a number, e.g. 15 gives AND id=15. It
        // begins with AND like the other delete conditions in these classes.
        sql.append("AND id="+ id);
        return delete(Store.class, sql.toString(), SysConsts.E_DB_Name.e_db_egdb.value());

    }


    @Override
    public String saveReqs(Reqs reqs) {
        // add_time is overwritten with the current time from DTUtil before saving, so any value
        // the caller set is discarded.
        reqs.setAdd_time(DTUtil.getNowIntTime());
        return save(Reqs.class, reqs, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public int delReqs(long id) {
        String whereSql = "AND id=" + id;
        return delete(Reqs.class, whereSql, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public long editReqs(Reqs reqs) {
        return update(Reqs.class, reqs, reqs.getId(), SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public Reqs getReqs(Params params) {
        return get(Reqs.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public Result reqslist(Params params) {
        StringBuilder sql = new StringBuilder("SELECT ");
        sql.append("r.id,r.reqs_flow_id,r.user_id,r.title,r.content,r.add_time,r.executor_id_str,r.reqs_flow_items_id,");
        // The flow name, flow item name and requester's guide name all come from scalar
        // subqueries. Each subquery must match at most one row; no match yields null. A user_id
        // shared by two guides makes the user_name subquery return two rows, and the query then
        // fails.
        sql.append("(SELECT r1.name FROM ").append(ReqsFlow.TB).append(" r1 WHERE r.reqs_flow_id=r1.id) flow_name,");
        sql.append("(SELECT r2.name FROM ").append(ReqsFlowItems.TB).append(" r2 WHERE r.reqs_flow_items_id=r2.id) flow_items_name,");
        sql.append("(SELECT s1.name FROM ").append(StoreGuide.TB).append(" s1 WHERE r.user_id=s1.user_id) user_name");
        sql.append(" FROM ").append(Reqs.TB).append(" r WHERE 1=1");
        params.setSql(sql.toString());
        return listBySql(Reqs.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public int delReqsItems(long id) {
        String whereSql = "AND id=" + id;
        return delete(ReqsItems.class, whereSql, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public long editReqsItems(ReqsItems reqsItems) {
        return update(ReqsItems.class, reqsItems, reqsItems.getId(), SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public ReqsItems getReqsItems(Params params) {
        return get(ReqsItems.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public Result reqsItemslist(Params params) {
        StringBuilder sql = new StringBuilder("SELECT ");
        // Only the requester's name is looked up here, taken from the guide whose user_id equals
        // the item's user_id.
        sql.append("r.id,r.user_id,r.content,r.add_time,r.reqs_flow_items_id,r.last_operate,");
        sql.append("(SELECT s1.name FROM ").append(StoreGuide.TB).append(" s1 WHERE r.user_id=s1.user_id) user_name");
        sql.append(" FROM ").append(ReqsItems.TB).append(" r WHERE 1=1");
        params.setSql(sql.toString());
        return listBySql(ReqsItems.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public String saveReqsItems(ReqsItems reqsItems) {
        // As with requirement records, add_time is stamped here and replaces any value the caller
        // set.
        reqsItems.setAdd_time(DTUtil.getNowIntTime());
        return save(ReqsItems.class, reqsItems, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public ReqsFlow getReqsFlow(Params params) {
        return get(ReqsFlow.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public ReqsFlowItems getReqsFlowItems(Params params) {
        return get(ReqsFlowItems.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public Result reqsFlowItemslist(Params params) {
        return list(ReqsFlowItems.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public Result reqsFlowlist(Params params) {
        return list(ReqsFlow.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }
    /**
     * 店铺优惠券新增
     */

    @Override
    public String storeCoupon_add(StoreCoupon storeCoupon){
        return save(StoreCoupon.class, storeCoupon, SysConsts.E_DB_Name.e_db_egdb.value());
    }
    /**
     * 店铺优惠券删除
     */

    @Override
    public int storeCoupon_del(long id){
        String whereSql = "AND id=" + id;
        return delete(StoreCoupon.class, whereSql, SysConsts.E_DB_Name.e_db_egdb.value());
    }
    /**
     * 导购销售排行榜（累计）
     */

    @Override
    public Result guideSales_list(Params params, String erp_id){
        // Builds one row per guide and store with a count of paid orders and net sales. Each
        // order's goods_amount is reduced by the returned goods_amount, and nvl turns a missing
        // return into 0: an order of 100 with a return of 30 adds 70. The outer nvl gives 0 when
        // the sum is null. The pay_status and sys tests sit in WHERE on the left-joined order
        // table, so guides with no paid 'gu' orders drop out instead of showing zero.
        String sql ="select t.erp_id,t.sho_id,t.name,t.store_name,t.total_num,t.total_sales " +
                "from (" +
                "select " +
                "g.erp_id," +
                "g.name," +
                "s.sho_id," +
                "s.name store_name," +
                "count(o.order_sn) total_num," +
                "nvl(sum(o.goods_amount-nvl(a.goods_amount, 0)), 0) total_sales " +
                "from "+StoreGuide.TB+" g "+
                "left join "+ Store.TB+" s on g.store_id = s.id "+
                "left join " + OrderInfo.TB + " o "+
                "on g.id=o.agents_id "+
                "left join "+ ReturnInfo.TB+" a on o.order_sn=a.order_sn "+
                "where 1=1 "+
                "and o.pay_status=1 "+
                "and o.sys='gu' ";
        // The erp_id filter is added only for a non-blank value; otherwise every guide with
        // matching orders is ranked. The value is trimmed, upper-cased and has each backslash and single quote
        // doubled so it stays inside the quoted literal, e.g. " ab'c " becomes AB''C.
        if (CheckFunc.isStr(erp_id)) {
            erp_id=erp_id.trim().toUpperCase().replace("\\", "\\\\").replace("'", "''");
            sql+="and g.erp_id='"+erp_id+"' ";
        }
        // Rows are grouped by guide and store; the wrapping select then ranks them by total_sales,
        // highest first.
        sql+="group by g.erp_id,g.name,s.sho_id,s.name) t order by t.total_sales desc";
        params.setSql(sql.toString());
        return listBySql(StoreGuide.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    /**
     * 导购销售排行榜（按天）
     */

    @Override
    public Result guideSalesByDay_list(Params params, String erp_id) {
        // Uses the same net-sales formula as the cumulative ranking but also groups by order day.
        // The value that sfeg.FROM_UNIXTIME returns for o.add_time goes through trunc, which drops
        // the time of day, so a guide gets one row for each day that has paid orders.
        String sql ="select t.erp_id,t.sho_id,t.name,t.store_name,t.add_time,t.daily_num,t.daily_sales "+
                "from (" +
                "select " +
                "g.erp_id," +
                "trunc(sfeg.FROM_UNIXTIME(o.add_time)) add_time," +
                "g.name," +
                "s.sho_id," +
                "s.name store_name," +
                "count(o.order_sn) daily_num," +
                "nvl(sum(o.goods_amount-nvl(a.goods_amount, 0)), 0) daily_sales "+
                "from " +StoreGuide.TB+" g "+
                "left join "+Store.TB+" s on g.store_id=s.id "+
                "left join "+OrderInfo.TB+" o "+
                "on g.id=o.agents_id "+
                "left join "+ ReturnInfo.TB+" a on o.order_sn = a.order_sn "+
                "where 1=1 "+
                "and o.pay_status=1 "+
                "and o.sys='gu' ";


        // Same erp_id trimming, upper-casing and backslash and quote doubling as the cumulative ranking.
        if (CheckFunc.isStr(erp_id)) {
            erp_id=erp_id.trim().toUpperCase().replace("\\", "\\\\").replace("'", "''");
            sql+="and g.erp_id='"+erp_id+"' ";
        }
        // GROUP BY repeats the trunc expression because the add_time alias from the select list
        // cannot be used there. Ordering uses daily_sales alone, so the days of different guides
        // interleave in the result.
        sql+="group by g.erp_id,g.name,s.sho_id,s.name,trunc(sfeg.FROM_UNIXTIME(o.add_time))) t order by daily_sales desc";
        params.setSql(sql.toString());
        return listBySql(StoreGuide.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    /**
     * 导购销售排行榜（按月）
     */

    @Override
    public Result guideSalesByMonth_list(Params params, String erp_id) {
        // Monthly version: trunc with 'MM' moves each order time to the first day of its month,
        // and the outer to_char prints that as YYYY-MM text. All orders of one month therefore
        // share one group and one label. Here the tables are named with the sfeg schema directly
        // instead of through the TB constants, except for the return table.
        String sql ="select t.erp_id,t.sho_id,t.name,t.store_name,to_char(t.add_time,'YYYY-MM') add_time,t.monthly_num,t.monthly_sales "+
                "from (" +
                "select " +
                "g.erp_id," +
                "trunc(sfeg.FROM_UNIXTIME(o.add_time),'MM') ADD_TIME," +
                "g.name," +
                "s.sho_id," +
                "s.name store_name," +
                "count(o.order_sn) monthly_num," +
                "nvl(sum(o.goods_amount-nvl(a.goods_amount, 0)), 0) monthly_sales "+
                "from sfeg.store_guide g "+
                "left join sfeg.store s on g.store_id=s.id "+
                "left join sfeg.eb_order_info o "+
                "on g.id=o.agents_id "+
                "left join " + ReturnInfo.TB+" a on o.order_sn = a.order_sn "+
                "where 1=1 "+
                "and o.pay_status=1 "+
                "and o.sys='gu' ";


        // Same erp_id trimming, upper-casing and backslash and quote doubling as the other rankings.
        if (CheckFunc.isStr(erp_id)) {
            erp_id=erp_id.trim().toUpperCase().replace("\\", "\\\\").replace("'", "''");
            sql+="and g.erp_id='"+erp_id+"' ";
        }
        // The grouping repeats the month truncation so it matches the ADD_TIME key, and rows are
        // ranked by monthly_sales, highest first.
        sql+="group by g.erp_id,g.name,s.sho_id,s.name,trunc(sfeg.FROM_UNIXTIME(o.add_time),'MM')) t order by monthly_sales desc";
        params.setSql(sql.toString());
        return listBySql(StoreGuide.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    /**
     * 铺码信息
     */
    @Override
    public VALIO2OSHOPUP valio2oshopup_get(Params params) {
        // Reads from the rmsdb database rather than egdb, unlike every other method in this class
        // except the list call below.
        return get(VALIO2OSHOPUP.class,params, SysConsts.E_DB_Name.e_db_rmsdb.value());
    }

    /**
     * 铺码列表
     */
    @Override
    public Result valio2oshopup_list(Params params) {
        // Also reads from rmsdb. No SQL is set here, so params goes to listBySql exactly as the
        // caller built it.
        return listBySql(VALIO2OSHOPUP.class,params, SysConsts.E_DB_Name.e_db_rmsdb.value());
    }
}
