/*
 * Declares syncing between platform shops and Panda. Most methods take the shop as a TableTypeList
 * and a time window as stime and etime strings. Area, logistics and auth methods save shop
 * reference data.
 */
package com.privevel.core.inf.order;

import com.privevel.model.entity.TableTypeList;

import professor.common.util.Params;
import professor.utils.bean.Returned;

public interface INetSaleOutServer {

	public Returned platformShopOrderSyncToPanda(TableTypeList platformShop,String stime,String etime);

	/**
	 * Takes the areas through Params, while the four level-specific saves below take int arrays of
	 * area ids.
	 */
	public Returned platformAreaInfoSave(TableTypeList platformShop,Params params);
	/**
	 * Province, city, county and town saves share this TableTypeList plus int[] areaids form.
	 */
	public Returned platformAreaProvinceInfoSave(TableTypeList platformShop, int[] areaids) ;
	public Returned platformAreaCityInfoSave(TableTypeList platformShop, int[] areaids) ;
	public Returned platformAreaCountyInfoSave(TableTypeList platformShop, int[] areaids) ;
	public Returned platformAreaTownInfoSave(TableTypeList platformShop, int[] areaids);
	/**
	 * Takes no shop, unlike the other platform methods.
	 */
	public Returned platformShopInfoList() ;
	public Returned platformShopLogisticsCompaniesSave(TableTypeList platformShop);
	public Returned platformShopRefundOrderSyncToPanda(TableTypeList platformShop, String stime, String etime);

	public Returned platformShopAllOrderSyncToPanda(TableTypeList platformShop,String stime,String etime);
	public Returned platformShopRefundOrderUpdateToPanda(TableTypeList platformShop,String stime,String etime);
	/**
	 * Takes only a time window with no shop argument.
	 */
	public Returned platformShopLogisticsSendUpdate(String stime,String etime);
	/**
	 * Identifies the shop by a tabletype string plus a code and a url, not by a TableTypeList.
	 */
	public Returned platformShopAuthInfoUpdate(String tabletype,String code,String url);

	/**
	 * This array form of platformShopAllOrderSyncToPanda takes no stime or etime.
	 */
	public Returned platformShopAllOrderSyncToPandaByIds(TableTypeList platformShop,String[] orderIds);

	/**
	 * Selects JD after-sale services by an int array of serviceIds.
	 */
	public Returned jd_Afsservice_SyncToPandaByIds(TableTypeList platformShop, int[] serviceIds);

	public Returned jd_Refund_SyncToPandaByTime(TableTypeList platformShop,String stime, String etime);

	/**
	 * Mirrors jd_Refund_SyncToPandaByTime for the Ali side, with the same shop and time window
	 * parameters.
	 */
	public Returned ali_Refund_SyncToPandaByTime(TableTypeList platformShop, String stime, String etime);

	/**
	 * Takes no arguments.
	 */
	public Returned logisticsRegexpUpdateToPanda();
}
