/*
 * Declares the store service contract: stores, store cities, guides, activities, coupons, Reqs
 * with their items and flows, guide sales lists by day and month, and valio2oshopup records.
 * Lookups take Params and return one entity or a Result list. Saves return a String, edits return
 * a long, and deletes return an int and take a primitive long id.
 */
package com.privevel.model.service;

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

import professor.common.util.Params;
import professor.common.util.Result;

public interface IStoreService {

	public Result storelist(Params params);

	public Store getStore(Params params);

	public Result storeCitylist(Params params);

	public StoreCoupon getStoreCoupon(Params params);

	public Result wechatCouponslist(Params params);

	public Result storeGuidelist(Params params);

	public String saveStore(Store store);

	/**
	 * citylist and storeCitylist both take Params and return a Result.
	 */
	public Result citylist(Params params);
	
	public String saveStoreCity(StoreCity storeCity);

	public String saveStoreGuide(StoreGuide storeGuide);

	public StoreGuide getStoreGuide(Params params);

	public long editStore(Store store);

	public long editStoreGuide(StoreGuide storeGuide);

	public StoreActivity getStoreActivity(Params params);

	public Result storeActivitylist(Params params);

	public long editStoreActivity(StoreActivity storeActivity);
	
	public String saveStoreActivity(StoreActivity storeActivity);

	public StoreCity getStoreCity(Params params);
	
	public int delStore(long id);

	public Result reqslist(Params params);

	public long editReqs(Reqs reqs);

	public String saveReqs(Reqs reqs);

	public Reqs getReqs(Params params);

	public int delReqs(long id);

	public Result reqsItemslist(Params params);

	public long editReqsItems(ReqsItems reqsItems);

	public String saveReqsItems(ReqsItems reqsItems);

	public ReqsItems getReqsItems(Params params);

	public int delReqsItems(long id);

	/**
	 * ReqsFlow and ReqsFlowItems have get and list methods only; no save, edit or delete for them
	 * is declared here.
	 */
	public ReqsFlow getReqsFlow(Params params);

	public ReqsFlowItems getReqsFlowItems(Params params);

	public Result reqsFlowlist(Params params);

	public Result reqsFlowItemslist(Params params);

	
	/**
	 * Coupons are added through storeCoupon_add and read through getStoreCoupon; no edit for
	 * StoreCoupon is declared here.
	 */
	public String storeCoupon_add(StoreCoupon storeCoupon);
	/**
	 * id is a long and the method returns an int, matching the other delete methods.
	 */
	public int storeCoupon_del(long id);
	


    /**
     * The three guide sales lists share the parameters Params and erp_id, so one erp_id String
     * serves all three.
     */
    public Result guideSales_list(Params params, String erp_id);

    public Result guideSalesByDay_list(Params params, String erp_id);

    public Result guideSalesByMonth_list(Params params, String erp_id);

    public Result valio2oshopup_list(Params params);
    
    /**
     * Returns the same VALIO2OSHOPUP type that ITaobaoService.aliListenerOfStock_get returns.
     */
    public VALIO2OSHOPUP valio2oshopup_get(Params params);

}
