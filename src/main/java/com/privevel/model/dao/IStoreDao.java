/*
 * Declares data access for Store records, keyed by Long through the shared Dao base, and also for
 * guides, cities, coupons, activities, transfer requests with their items and flows, guide sales
 * figures and VALIO2OSHOPUP rows. Lookups take Params and return one entity, and list calls return
 * a Result. Saves return a String, edits return a long, and deletes take a long id and return an
 * int.
 */
package com.privevel.model.dao;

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

import professor.common.dao.Dao;
import professor.common.util.Params;
import professor.common.util.Result;

public interface IStoreDao extends Dao<Store, Long> {
	/**
	 * 查询实体店list
	 */
	Result storelist(Params params);

	Store getStore(Params params);

	/**
	 * 查询导购
	 */
	StoreGuide getStoreGuide(Params params);

	/**
	 * 查询门店省市list
	 */
	Result storeCitylist(Params params);

	StoreCoupon getStoreCoupon(Params params);

	Result wechatCouponslist(Params params);

	Result storeGuidelist(Params params);

	String saveStore(Store store);

	Result citylist(Params params);

	String saveStoreCity(StoreCity storeCity);

	String saveStoreGuide(StoreGuide storeGuide);

	long editStore(Store store);

	long editStoreGuide(StoreGuide storeGuide);

	StoreActivity getStoreActivity(Params params);

	Result storeActivitylist(Params params);

	long editStoreActivity(StoreActivity storeActivity);

	String saveStoreActivity(StoreActivity storeActivity);

	StoreCity getStoreCity(Params params);

	/**
	 * 删除门店
	 */
	int delStore(long id);

	/**
	 * 查询调货申请list
	 */
	Result reqslist(Params params);

	long editReqs(Reqs reqs);

	String saveReqs(Reqs reqs);

	Reqs getReqs(Params params);

	/**
	 * The delete methods here take a primitive long id, so a null id cannot be passed.
	 */
	int delReqs(long id);

	/**
	 * 调货 申请 商品list
	 */
	Result reqsItemslist(Params params);

	long editReqsItems(ReqsItems reqsItems);

	String saveReqsItems(ReqsItems reqsItems);

	ReqsItems getReqsItems(Params params);

	int delReqsItems(long id);

	ReqsFlow getReqsFlow(Params params);

	ReqsFlowItems getReqsFlowItems(Params params);

	Result reqsFlowlist(Params params);

	Result reqsFlowItemslist(Params params);

	String storeCoupon_add(StoreCoupon storeCoupon);

	int storeCoupon_del(long id);

	/**
	 * The three guide sales queries share one signature, Params plus an erp_id String. They differ
	 * only by name.
	 */
	Result guideSales_list(Params params, String erp_id);

	Result guideSalesByDay_list(Params params, String erp_id);

	Result guideSalesByMonth_list(Params params,String erp_id);

	/**
	 * VALIO2OSHOPUP comes from the alio2o entity package, and ITaobaoDao uses the same type for
	 * its stock listener calls.
	 */
	Result valio2oshopup_list(Params params);

	VALIO2OSHOPUP valio2oshopup_get(Params params);
}
