package com.privevel.core.inf.order;

import com.privevel.model.entity.TableTypeList;

import professor.common.util.Params;
import professor.utils.bean.Returned;

public interface INetSaleOutServer {

	public Returned platformShopOrderSyncToPanda(TableTypeList type,String shopId,String orderIds);

	public Returned platformAreaInfoSave(TableTypeList type,Params params);
	/**
	 * There is one save method per area level (province, city, county, town), each taking an int
	 * id array.
	 */
	public Returned platformAreaProvinceInfoSave(TableTypeList type, int[] ids) ;
	public Returned platformAreaCityInfoSave(TableTypeList type, int[] ids) ;
	public Returned platformAreaCountyInfoSave(TableTypeList type, int[] ids) ;
	public Returned platformAreaTownInfoSave(TableTypeList type, int[] ids);
	public Returned platformShopInfoList() ;
	public Returned platformShopLogisticsCompaniesSave(TableTypeList params);
	public Returned platformShopRefundOrderSyncToPanda(TableTypeList type, String shopId, String pandaIds);

	public Returned platformShopAllOrderSyncToPanda(TableTypeList type,String shopId,String orderIds);
	public Returned platformShopRefundOrderUpdateToPanda(TableTypeList type,String shopId,String pandaIds);
	/**
	 * Unlike the sync methods, these two take no TableTypeList.
	 */
	public Returned platformShopLogisticsSendUpdate(String shopId,String pandaIds);
	public Returned platformShopAuthInfoUpdate(String shopId,String userId,String sessionKey);

	/**
	 * This array form of platformShopAllOrderSyncToPanda takes no shopId.
	 */
	public Returned platformShopAllOrderSyncToPandaByIds(TableTypeList type,String[] orderIds);

	public Returned jd_Afsservice_SyncToPandaByIds(TableTypeList type, int[] ids);

	/**
	 * The time bounds are plain Strings, not date types.
	 */
	public Returned jd_Refund_SyncToPandaByTime(TableTypeList type,String startTime, String endTime);

	public Returned ali_Refund_SyncToPandaByTime(TableTypeList type, String startTime, String endTime);

	public Returned logisticsRegexpUpdateToPanda();
}
