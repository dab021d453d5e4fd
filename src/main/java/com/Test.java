/*
 * Starts the remote configuration, calls a long list of service getters on ZDirectServiceManager,
 * then times one customer listing call and prints a formatted time window before forcing the JVM
 * to exit. Two further static helpers build Qimen store-inventory XML requests by string
 * concatenation and post them through AliO2oShopDao.storeHandle. One queries an item's stock and
 * the other sends a fixed quantity of 0; main calls neither of them. Both take the seller id from
 * the TableTypeList and only print the JSON reply.
 */
package com;

import com.privevel.model.entity.TableTypeList;
import com.privevel.model.entity.alio2o.AliGoods;
import com.privevel.model.service.ICustomerService;
import com.privevel.spring.ZDirectServiceManager;
import com.dalvetec.core.dao.taobao.AliO2oShopDao;
import com.dalvetec.spring.ZCacheSyncManager;

import net.sf.json.JSONObject;

import professor.cfg4u.servlet.ConfigController;
import professor.common.func.CheckFunc;
import professor.common.util.DTUtil;
import professor.utils.lang.StringUtil;

public class Test {
	
	public static void main(String[] args) throws Exception  {
		// Runs first, so the configuration is in place before any service getter below is called.
		ConfigController.remoteinit();
		// Initialise the service instances
		ZDirectServiceManager.getGoodsService();
		ZDirectServiceManager.getCartService();
		ZDirectServiceManager.getOrderService();
		ZDirectServiceManager.getUserService();
		ZDirectServiceManager.getStockService();
		ZDirectServiceManager.getStoreService();
		ZDirectServiceManager.getTaobaoService();
		ZDirectServiceManager.getLogService();
		ZDirectServiceManager.getChartService();
		ZDirectServiceManager.getUserAddService();
		ZDirectServiceManager.getNetGoodsService();
		ZCacheSyncManager.getJTradeDao();
		ZDirectServiceManager.getShippingServer();
		ZDirectServiceManager.getOrderServer();
		ZDirectServiceManager.getTaobaoServer();
		ZDirectServiceManager.getStockServer();
		ZDirectServiceManager.getNetOrderServer();
		
		ZDirectServiceManager.getWechatService();
		// Only the customer service is kept; the other getters are called just for their effect,
		// and their return values are discarded.
		ICustomerService customerService = ZDirectServiceManager.getCustomerService();
		ZDirectServiceManager.getWechatMsgServer();
		ZDirectServiceManager.getAliO2OServer();
		ZDirectServiceManager.getNetSaleService();
		ZDirectServiceManager.getNetSaleService();
		ZDirectServiceManager.getNetSaleCartService();
		ZDirectServiceManager.getCustomerAddService();
		ZDirectServiceManager.getNetSaleOutService();
		ZDirectServiceManager.getNetSaleOutServer();
		
		// s marks the start, so the printed run-time covers the listing call, the time formatting
		// and the first println.
		long s = System.currentTimeMillis();
		customerService.customer_curcusid_list(1);
		long now = DTUtil.getNowLongTime();
		// The window start is now minus 1200 in whatever unit getNowLongTime returns; both ends
		// use the same pattern and are printed as "stime,etime".
		String stime = DTUtil.fmtLongTime(now - 1200L, "yyyy-MM-dd HH:mm:ss");
		String etime = DTUtil.fmtLongTime(now, "yyyy-MM-dd HH:mm:ss");
		System.out.println(stime + "," + etime);
		System.out.println("done!run-time:" + (System.currentTimeMillis() - s) + "ms");
		// Ends the JVM with status 0 at once rather than waiting on any other live threads.
		System.exit(0);
	}

	public static void queryItemStock(TableTypeList tableTypeList, String warehouseId, AliGoods aliGoods){
		
		// The default type is STORE; only the warehouse id GZW001 switches the request to
		// WAREHOUSE.
		String warehouseType = "STORE";
		if (StringUtil.isThisStr(warehouseId, "GZW001")){
			warehouseType = "WAREHOUSE";
		}
		String postData = "<?xml version=\"1.0\" encoding=\"utf-8\"?><request><userId>" + tableTypeList.getSellerid() + "</userId>"
				+
				"<stores>"
				+ "<store>"
				+ "<warehouseType>" + warehouseType + "</warehouseType>"
				+ "<warehouseId>" + warehouseId + "</warehouseId>"
				+ "<storeInventories>"
				+ "<storeInventory>"
				+ "<itemId>"+ aliGoods.getItemId() +"</itemId>"
				+ "<outerId>"+ aliGoods.getGoodsId() +"</outerId>";
		// skuId is optional and goes between outerId and inventoryType only when the SKU id passes
		// CheckFunc.isStr, so goods without a SKU send no skuId element.
		if (CheckFunc.isStr(aliGoods.getSku_id())){
				postData += "<skuId>"+ aliGoods.getSku_id() +"</skuId>";
		}
		postData += "<inventoryType>UNCERTAINTY</inventoryType>"
				+ "</storeInventory>"
				+ "</storeInventories>"
				+ "</store>"
				+ "</stores>"
				+ "</request>";

		// The API method name selects the operation; the reply is printed, not returned, so
		// callers get nothing back.
		JSONObject jo = new AliO2oShopDao().storeHandle(tableTypeList, "taobao.qimen.storeinventory.itemquery", postData);
		System.out.println("查询："+jo);
				
	}
	
	public static void clearStock(TableTypeList tableTypeList, String storeId, AliGoods aliGoods){
		
		// Unlike the query, this request carries an operation time, a bill number from the Taobao
		// service and a quantity of 0, and always uses warehouse type STORE.
		String postData = "<?xml version=\"1.0\" encoding=\"utf-8\"?><request><userId>" + tableTypeList.getSellerid() + "</userId>"
				+ "<operationTime>" + DTUtil.getTodayString2() + "</operationTime>"
				+
				"<stores>"
				+ "<store>"
				+ "<warehouseType>" + "STORE" + "</warehouseType>"
				+ "<warehouseId>" + storeId + "</warehouseId>"
				+ "<storeInventories>"
				+ "<storeInventory>"
				+ "<billNum>"+ ZDirectServiceManager.getTaobaoService().getBillNum() +"</billNum>"
				+ "<itemId>"+ aliGoods.getItemId() +"</itemId>"
				+ "<outerId>"+ aliGoods.getGoodsId() +"</outerId>";
		if (CheckFunc.isStr(aliGoods.getSku_id())){
				postData += "<skuId>"+ aliGoods.getSku_id() +"</skuId>";
		}
		postData += "<inventoryType>UNCERTAINTY</inventoryType>"
				+ "<quantity>" + "0" + "</quantity>"
				+ "</storeInventory>"
				+ "</storeInventories>"
				+ "</store>"
				+ "</stores>"
				+ "</request>";

		// Sent as the iteminitial method; the JSON reply is only printed.
		JSONObject jo = new AliO2oShopDao().storeHandle(tableTypeList, "taobao.qimen.storeinventory.iteminitial", postData);
		
		System.out.println(jo);
				
	}
}
