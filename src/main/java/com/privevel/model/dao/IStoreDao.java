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

/**
 * The Dao base is keyed on Store with Long ids. This interface also serves guides, cities,
 * coupons, activities, transfer requests and their flows.
 */
public interface IStoreDao extends Dao<Store, Long> {
	/**
	 * 查询实体店list
	 */
	Result storelist(Params p);

	Store getStore(Params params);

	/**
	 * 查询导购
	 */
	StoreGuide getStoreGuide(Params params);

	/**
	 * 查询门店省市list
	 */
	Result storeCitylist(Params params);

	StoreCoupon getStoreCoupon(Params p);

	Result wechatCouponslist(Params p);

	Result storeGuidelist(Params p);

	String saveStore(Store store);

	Result citylist(Params p);

	String saveStoreCity(StoreCity cityName);

	String saveStoreGuide(StoreGuide sg);

	long editStore(Store store);

	long editStoreGuide(StoreGuide sg);

	StoreActivity getStoreActivity(Params p);

	Result storeActivitylist(Params p);

	long editStoreActivity(StoreActivity storeActivity);

	String saveStoreActivity(StoreActivity sa);

	StoreCity getStoreCity(Params p);

	/**
	 * 删除门店
	 */
	int delStore(long id);

	/**
	 * 查询调货申请list
	 */
	Result reqslist(Params p);

	/**
	 * Transfer requests follow the shape used across this interface: save returns a String, edit
	 * returns a long and delete returns an int.
	 */
	long editReqs(Reqs r);

	String saveReqs(Reqs reqs);

	Reqs getReqs(Params params);

	int delReqs(long id);

	/**
	 * 调货 申请 商品list
	 */
	Result reqsItemslist(Params p);

	long editReqsItems(ReqsItems ri);

	String saveReqsItems(ReqsItems reqsItems);

	ReqsItems getReqsItems(Params p);

	int delReqsItems(long id);

	ReqsFlow getReqsFlow(Params p);

	ReqsFlowItems getReqsFlowItems(Params p);

	Result reqsFlowlist(Params p);

	Result reqsFlowItemslist(Params p);

	String storeCoupon_add(StoreCoupon coupon);

	int storeCoupon_del(long id);

	/**
	 * The extra String is passed beside Params rather than inside it. guideSalesByDay_list and
	 * guideSalesByMonth_list do the same.
	 */
	Result guideSales_list(Params params, String findGuideSales);

	Result guideSalesByDay_list(Params params, String guideSalesByDay_list);

	Result guideSalesByMonth_list(Params params,String date);

	Result valio2oshopup_list(Params params);

	VALIO2OSHOPUP valio2oshopup_get(Params p);
}
