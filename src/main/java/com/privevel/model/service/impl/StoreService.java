/*
 * Provides store, store city, coupon, guide, activity, request, request flow, guide sales and
 * VALIO2OSHOPUP operations through IStoreService by delegating every call to one StoreDao held in
 * the dao field. Each method forwards its arguments unchanged to the DAO method of the same name
 * and returns the DAO's value as is. Lists come back as Result, single records as entities, saves
 * as String, edits as long and deletes as int. The service keeps no other state and imposes no
 * call order.
 */
package com.privevel.model.service.impl;

import com.privevel.model.dao.IStoreDao;
import com.privevel.model.dao.impl.StoreDao;
import com.privevel.model.entity.Reqs;
import com.privevel.model.entity.ReqsFlow;
import com.privevel.model.entity.ReqsFlowItems;
import com.privevel.model.entity.ReqsItems;
import com.privevel.model.entity.Store;
import com.privevel.model.entity.StoreActivity;
import com.privevel.model.entity.StoreCity;
import com.privevel.model.entity.StoreCoupon;
import com.privevel.model.entity.StoreGuide;
import com.privevel.model.entity.alio2o.VALIO2OSHOPUP;
import com.privevel.model.service.IStoreService;

import professor.common.util.Params;
import professor.common.util.Result;

/**
 * Has no logic of its own, so changes in behaviour belong in StoreDao.
 */
public class StoreService implements IStoreService {

    /**
     * Built once per StoreService instance in the field initialiser, with no way to inject another
     * IStoreDao.
     */
    private IStoreDao dao = new StoreDao();

    @Override
    public Result storelist(Params params) {
        return dao.storelist(params);
    }

    @Override
    public Store getStore(Params params) {
        return dao.getStore(params);
    }

    @Override
    public Result storeCitylist(Params params) {
        return dao.storeCitylist(params);
    }

    @Override
    public StoreCoupon getStoreCoupon(Params params) {
        return dao.getStoreCoupon(params);
    }

    @Override
    public Result wechatCouponslist(Params params) {
        return dao.wechatCouponslist(params);
    }

    @Override
    public Result storeGuidelist(Params params) {
        return dao.storeGuidelist(params);
    }

    /**
     * saveStore returns the DAO's String, editStore a long and delStore an int, so callers must
     * check each kind of result differently.
     */
    @Override
    public String saveStore(Store store) {
        return dao.saveStore(store);
    }

    @Override
    public Result citylist(Params params) {
        return dao.citylist(params);
    }

    @Override
    public String saveStoreGuide(StoreGuide storeGuide) {
        return dao.saveStoreGuide(storeGuide);
    }

    @Override
    public long editStore(Store store) {
        return dao.editStore(store);
    }

    @Override
    public long editStoreGuide(StoreGuide storeGuide) {
        return dao.editStoreGuide(storeGuide);
    }

    /**
     * Activities have get, edit, save and list methods but no delete here.
     */
    @Override
    public StoreActivity getStoreActivity(Params params) {
        return dao.getStoreActivity(params);
    }

    @Override
    public long editStoreActivity(StoreActivity storeActivity) {
        return dao.editStoreActivity(storeActivity);
    }

    @Override
    public String saveStoreActivity(StoreActivity storeActivity) {
        return dao.saveStoreActivity(storeActivity);
    }

    @Override
    public Result storeActivitylist(Params params) {
        return dao.storeActivitylist(params);
    }

    @Override
    public String saveStoreCity(StoreCity storeCity) {
        return dao.saveStoreCity(storeCity);
    }

    @Override
    public StoreCity getStoreCity(Params params) {
        return dao.getStoreCity(params);
    }

    /**
     * Removes by numeric id and forwards nothing else.
     */
    @Override
    public int delStore(long id) {
        return dao.delStore(id);
    }

    @Override
    public StoreGuide getStoreGuide(Params params) {
        return dao.getStoreGuide(params);
    }

    /**
     * delReqs forwards only the request id, and delReqsItems is a separate call. Nothing here
     * removes a request's items when the request is deleted, so any cascade must come from the DAO
     * or the caller.
     */
    @Override
    public int delReqs(long id) {
        return dao.delReqs(id);
    }

    @Override
    public int delReqsItems(long id) {
        return dao.delReqsItems(id);
    }

    @Override
    public long editReqs(Reqs reqs) {
        return dao.editReqs(reqs);
    }

    @Override
    public long editReqsItems(ReqsItems reqsItems) {
        return dao.editReqsItems(reqsItems);
    }

    @Override
    public Reqs getReqs(Params params) {
        return dao.getReqs(params);
    }

    @Override
    public ReqsItems getReqsItems(Params params) {
        return dao.getReqsItems(params);
    }

    @Override
    public Result reqsItemslist(Params params) {
        return dao.reqsItemslist(params);
    }

    @Override
    public Result reqslist(Params params) {
        return dao.reqslist(params);
    }

    @Override
    public String saveReqs(Reqs reqs) {
        return dao.saveReqs(reqs);
    }

    @Override
    public String saveReqsItems(ReqsItems reqsItems) {
        return dao.saveReqsItems(reqsItems);
    }

    /**
     * Request flows and their items have get and list methods only; this service offers no way to
     * save or edit them.
     */
    @Override
    public ReqsFlow getReqsFlow(Params params) {
        return dao.getReqsFlow(params);
    }

    @Override
    public ReqsFlowItems getReqsFlowItems(Params params) {
        return dao.getReqsFlowItems(params);
    }

    @Override
    public Result reqsFlowItemslist(Params params) {
        return dao.reqsFlowItemslist(params);
    }

    @Override
    public Result reqsFlowlist(Params params) {
        return dao.reqsFlowlist(params);
    }

    /**
     * Coupons can be read, added and deleted here but not edited.
     */
    @Override
    public String storeCoupon_add(StoreCoupon storeCoupon) {
        return dao.storeCoupon_add(storeCoupon);
    }

    @Override
    public int storeCoupon_del(long id) {
        return dao.storeCoupon_del(id);
    }

    /**
     * erp_id is passed beside params and not inside it. The same pattern holds for the by-month
     * and overall guide sales lists below.
     */
    @Override
    public Result guideSalesByDay_list(Params params,String erp_id) {
        return dao.guideSalesByDay_list(params,erp_id);
    }

    @Override
    public Result guideSalesByMonth_list(Params params, String erp_id) {
        return dao.guideSalesByMonth_list(params,erp_id);
    }

    @Override
    public Result guideSales_list(Params params, String erp_id) {

        return dao.guideSales_list(params, erp_id);
    }

    /**
     * Returns the VALIO2OSHOPUP entity from the DAO unchanged.
     */
    @Override
    public VALIO2OSHOPUP valio2oshopup_get(Params params) {
       return dao.valio2oshopup_get(params);
    }

    @Override
    public Result valio2oshopup_list(Params params) {
       return dao.valio2oshopup_list(params);
    }

}
