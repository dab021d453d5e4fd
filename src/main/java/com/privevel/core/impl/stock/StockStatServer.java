/*
 * Pulls per-SKU stock quantities from online shop platforms and writes each one to local stock
 * tables through taobaoService. statSkuByAll lists a shop's on-sale or warehoused items and calls
 * statSkuByNumiid for each item; that method reads the item's SKUs, works out each quantity and
 * stores it with updateNetStock. For "T" table types, SKUs found in the pickup-store goods table
 * take their quantity from aliO2OServer instead of the platform. The statAliSkuByNumiid overloads
 * list stock rows for pickup warehouses, query their live inventory in batches and store each
 * entry with updateAliStockOfSku. Failures on single items are caught and appended to the returned
 * message rather than thrown.
 */
package com.privevel.core.impl.stock;

import com.privevel.core.BaseServer;
import com.privevel.core.inf.order.IAliO2OServer;
import com.privevel.core.inf.stock.IStockStatServer;
import com.privevel.model.entity.NetStockOfSku;
import com.privevel.model.entity.TableTypeList;
import com.privevel.model.entity.alio2o.AliStockOfSku;
import com.privevel.model.entity.alio2o.VALIO2OSHOP;
import com.privevel.model.service.IStockService;
import com.privevel.model.service.ITaobaoService;
import com.privevel.spring.ZDirectServiceManager;
import com.dalvetec.core.inf.taobao.IItemDao;
import com.dalvetec.spring.ZCacheSyncManager;

import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import professor.common.func.CheckFunc;
import professor.common.util.DTUtil;
import professor.common.util.Params;
import professor.common.util.Result;
import professor.utils.bean.Returned;
import professor.utils.lang.CollectionUtil;
import professor.utils.lang.StringUtil;

public class StockStatServer extends BaseServer implements IStockStatServer {
	private IStockService stockService= ZDirectServiceManager.getStockService();
	/**
	 * Set in the constructor together with itemDao and jItemDao, while the two services are
	 * resolved when the fields are initialised.
	 */
	private IAliO2OServer aliO2OServer;
	private ITaobaoService taobaoService = ZDirectServiceManager.getTaobaoService();
	private IItemDao itemDao;
	private com.dalvetec.core.inf.jd.IItemDao jItemDao;

	@Override
	public Returned statSkuByAll(TableTypeList tableTypeList,int type) {
		// Collects the message returned by statSkuByNumiid for each item, plus any exception
		// message.
		String rs="";
		
		// Stays empty when shop_from is not 2 or 3, or type is not 1 or 2, so the loop does
		// nothing and an empty message is returned with success.
		JSONArray array =new JSONArray();
		//1 取在售的所有产品列表，2 取仓库里所有产品列表
		if(tableTypeList.getShop_from() == 2){
			if(type == 1){
				// isvalid is set on the shared tableTypeList before the loop, so statSkuByNumiid
				// copies it into every NetStockOfSku: 1 for on-sale items, 0 for warehouse items.
				tableTypeList.setIsvalid(1);
				array =itemDao.ali_itemsOnsale(tableTypeList);
			} else if(type == 2){
				//仓库里货品
				tableTypeList.setIsvalid(0);
				array = itemDao.ali_itemsInventoryGet(tableTypeList,2);
			}
		}else if(tableTypeList.getShop_from() == 3){
			if(type == 1){
				tableTypeList.setIsvalid(1);
				array =jItemDao.jd_wareListingGet(tableTypeList);
			} else if(type == 2){
				//仓库里货品
				tableTypeList.setIsvalid(0);
				array = jItemDao.jd_wareDelistingGet(tableTypeList);
			}
		}
		System.out.println(DTUtil.getTodayString2()+":start stock stat, array-->"+array.size()+"sale type--->"+type+"tableTypeList-->"+tableTypeList.getTabletype());
		int index=0;
		// Items without a num_iid are skipped, and an exception on one item is recorded so the
		// remaining items are still processed.
		for (Object object : array) {
			JSONObject jo=(JSONObject)object;
			try {
				if(CheckFunc.isStr(jo.getString("num_iid"))){
					rs +=statSkuByNumiid(tableTypeList,jo.getString("num_iid"),type);
				}
			} catch (Exception e) {
				rs +=e.getMessage();
			}
			index++;
		}
		System.out.println(DTUtil.getTodayString2()+":end stock stat");
		
		return new Returned(true, rs);
	}
	
	@Override
	public Returned statSkuByNumiid(TableTypeList tableTypeList,String num_iid,int type) {
		// shop_from picks the DAO (2 uses itemDao, 3 uses jItemDao); any other value leaves the
		// list empty.
		JSONArray ja = new JSONArray();
		if(tableTypeList.getShop_from() == 2){
			ja = itemDao.ali_itemSkusGet(tableTypeList,num_iid);
		}else if(tableTypeList.getShop_from() == 3){
			ja = jItemDao.jd_wareList(tableTypeList,num_iid);
		}
		// The message begins and ends with a timestamp, with one entry per SKU in between.
		String rs=DTUtil.getTodayString2();
		for (Object object : ja) {
			JSONObject jo  = (JSONObject)object;
			try {
				int num =0;
				NetStockOfSku netStockOfSku = new NetStockOfSku();
				netStockOfSku.setTabletype(tableTypeList.getTabletype());
				netStockOfSku.setIsvalid(tableTypeList.getIsvalid());
				// SKUs without an outer_id are logged and skipped, so no stock row is written for
				// them.
				if(!CheckFunc.isStr(jo.getString("outer_id"))){
					System.out.println(tableTypeList.getTabletype()+":"+jo.getString("num_iid")+":不存在outer_id，色码未填写");
					continue;
				}
				// goo_id is the first six characters of outer_id. For example, "1234567890" gives
				// goo_id "123456" and that full value as barcode, while "123456" gives an empty
				// barcode. An outer_id shorter than six characters throws, and the catch below
				// records it.
				netStockOfSku.setGoo_id(jo.getString("outer_id").substring(0,6));
				netStockOfSku.setGoodsid(jo.getString("outer_id"));
				if(netStockOfSku.getGoodsid().length() == 6){
					netStockOfSku.setBarcode("");
				}else{
					netStockOfSku.setBarcode(jo.getString("outer_id"));
				}
				netStockOfSku.setGoodsid_out(jo.getString("sku_id"));
				
				if(tableTypeList.getShop_from() == 2){
					netStockOfSku.setGoo_id_out(jo.getString("num_iid"));
	                // Unless the table type is "T", the platform's own quantity is used.
	                if(!StringUtil.isThisStr(tableTypeList.getTabletype(), "T")){
	                	num=jo.getInt("quantity");
	                }else{
	                	Params params=new Params();
	        			params.setPage(-1);
	        			/*
	            		 * 如果SKU在自提门店商品库中存在，则该SKU走自提库存接口拉取库存；
	            		 * 否则使用平台返回的库存数量。
	            		 */
	        			params.add("barcode", 1, jo.getString("outer_id"));
	        			// Looks up the pickup-store goods table by barcode; no match means the
	        			// platform quantity is kept.
	        			Result result=taobaoService.v_ali_goods(params);
	        			if(result.getListSize()==0){
	        				num=jo.getInt("quantity");
	        			}
	        			else{
	        				// A match queries inventory in warehouse "GZW001". On failure it falls
	        				// back to the platform quantity. On success the returned message is
	        				// parsed as an integer, and a non-numeric message throws, so the catch
	        				// skips this SKU.
	        				Returned returned=aliO2OServer.queryInventoryBySku(tableTypeList,"GZW001",num_iid,jo.getString("outer_id"));
	        				if(!returned.isSuccess()){
	        					num=jo.getInt("quantity");
	        					System.out.println(tableTypeList.getTabletype()+"店["+netStockOfSku.getGoodsid()+"]库存拉取失败了queryInventoryBySku异常["+DTUtil.getTodayString2()+"]"+returned.getMsg());
	        				}
	        				else{
	        					num=Integer.valueOf(returned.getMsg());
	        				}
	        			}
	                }
	                netStockOfSku.setStockAmount(num);
				} else if(tableTypeList.getShop_from() == 3){
					// JD SKUs take ware_id and stock_num directly, with no pickup-store lookup.
					netStockOfSku.setGoo_id_out(jo.getString("ware_id"));
					netStockOfSku.setStockAmount(jo.getInt("stock_num"));
				}
				Map<String, Object> map=taobaoService.updateNetStock(netStockOfSku);
				// A PO_RESULT of 0 means the row was stored; a missing or non-zero result reports
				// PO_MESSAGE.
				if(map.get("PO_RESULT")!=null && Integer.valueOf(map.get("PO_RESULT")+"")==0){
					rs+="。"+tableTypeList.getTabletype()+"店["+netStockOfSku.getGoodsid()+"]库存拉取成功";
				}else{
					rs+="。"+map.get("PO_MESSAGE");
					System.out.println(tableTypeList.getTabletype()+"店["+netStockOfSku.getGoodsid()+"]库存拉取失败了["+DTUtil.getTodayString2()+"]"+tableTypeList.getTabletype()+map.get("PO_MESSAGE"));
				}
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println(tableTypeList.getTabletype()+"异常["+DTUtil.getTodayString2()+"]:"+jo);
				rs +="。"+e.getMessage();
			}
		}
		return new Returned(true, rs+"。"+DTUtil.getTodayString2());
	}
	@Override
	public Returned statAliSkuByAll(TableTypeList tableTypeList, String sho_id,String barcodes, int type) {
		String msg="";
		try {
			Params params=new Params();
			params.setPage(-1);
			Result result;
			// Type 1 lists the stock rows of warehouse "GZW001" and calls the four-argument
			// statAliSkuByNumiid once for each row returned, each time with the same arguments.
			if(type==1){
				params.add("warehouseId", 1, "GZW001");
				result=taobaoService.aliStock_list(params,type);
				for (Object o : result.getList()) {
					msg+="*"+statAliSkuByNumiid(tableTypeList,sho_id,barcodes,type).getMsg();
				}
			}
			else{
				// Other types list the "_UP" pickup shops and do the same for each stock row of
				// each shop's store id.
				result=taobaoService.v_ali_o2oShop_list("_UP");
				for (Object o : result.getList()) {
					VALIO2OSHOP o2oShop=(VALIO2OSHOP)o;
					params.add("warehouseId", 1, o2oShop.getStoreId());
					Result result2=taobaoService.aliStock_list(params,type);
					for (@SuppressWarnings("unused") Object o2 : result2.getList()) {
						msg+="*"+statAliSkuByNumiid(tableTypeList,sho_id,barcodes,type).getMsg();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			msg+="*"+e.getMessage();
		}
		return new Returned(true,msg);
	}

	@Override
	public Returned statAliSkuByNumiid(TableTypeList tableTypeList,String storeId) {
		String rs="";
		Params params=new Params();
		try {
    		params.setPage(-1);
    		params.add("warehouseId", 1, storeId);
			// Loads this warehouse's type-2 stock rows; an empty result returns failure before any
			// inventory query.
			Result result=taobaoService.aliStock_list(params, 2);
			if(result.getListSize()==0){
				return new Returned(false, "["+storeId+"]该店不是阿里自提门店或无商品库存");
			}
			// Splits the rows into batches of 200 for each queryInventory call; for example, 450
			// rows give batches of 200, 200 and 50.
			List<List<?>> splitList=CollectionUtil.listSplitBySize(result.getList(), 200);
			for (List<?> list : splitList) {
				Returned returned2=aliO2OServer.queryInventory(tableTypeList,storeId,(List)list);
				JSONObject jo=(JSONObject)returned2.getObject();
				// A batch is skipped when no JSON came back, the flag reads "failure", or there
				// are no stores.
				if(jo==null || StringUtil.isThisStr(jo.getString("flag") ,"failure") || jo.getJSONArray("stores")==null  || jo.getJSONArray("stores").size()==0){
					continue;
				}
				JSONArray stores=jo.getJSONArray("stores");
				for (Object object : stores) {
                    JSONObject store =(JSONObject)object;
                    String warehouseId=store.getString("warehouseId");
                    JSONArray storeInventoriesArr=store.getJSONArray("storeInventories");
                    for (Object storeInventory : storeInventoriesArr) {
                    	JSONObject n =(JSONObject)storeInventory;
                    	// Only the first quantityDetails entry supplies the quantity.
                    	JSONObject n2=(JSONObject)n.getJSONArray("quantityDetails").get(0);
                    	AliStockOfSku aliStockOfSku=new AliStockOfSku();
                    	aliStockOfSku.setStoreId(warehouseId);
                    	aliStockOfSku.setGoo_id(n.getString("outerId").substring(0, 6));
        				aliStockOfSku.setGoodsid(n.getString("outerId"));
        				if(aliStockOfSku.getGoodsid().length() == 6){
        					aliStockOfSku.setBarcode("");
        				}else{
        					aliStockOfSku.setBarcode(n.getString("outerId"));
        				}
        				// skuId presence is checked by searching the entry's JSON text, so entries
        				// without it get an empty skuId instead of a lookup error.
        				if(n.toString().indexOf("skuId")==-1){
        					aliStockOfSku.setSkuId("");
        				}
        				else{
        					aliStockOfSku.setSkuId(n.getString("skuId"));
        				}
        				aliStockOfSku.setItemId(n.getString("itemId"));
        				aliStockOfSku.setQuantity(n2.getInt("quantity"));
        				Map<String, Object> map=taobaoService.updateAliStockOfSku(aliStockOfSku);
        				if(map.get("PO_RESULT")!=null && Integer.valueOf(map.get("PO_RESULT")+"")==0){
        					rs+="*店"+storeId+"["+aliStockOfSku.getGoodsid()+"]库存拉取成功["+DTUtil.getTodayString2()+"]";
        				}
        				else{
        					rs+="*库存拉取失败"+map.get("PO_MESSAGE");
        				}
                    }
                }
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			rs+="*"+e.getMessage();
		}
		return new Returned(true, rs);
	}
	
	@Override
	public Returned statAliSkuByNumiid(TableTypeList tableTypeList,String sho_id,String barcodes,int type) {
		String rs="";
		try {
			Params params=new Params();
			params.setPage(-1);
			// Without a store code, every pickup shop from ali_o2oShop_list is processed; the code
			// is upper-cased before filtering.
			if(CheckFunc.isStr(sho_id)){
				params.add("storeCode", 1, sho_id.toUpperCase());
			}
			Result result2=taobaoService.ali_o2oShop_list(params);
			if(result2.getListSize()==0){
				return new Returned(false, "["+sho_id+"]该店号不是阿里自提门店");
			}
			for (Object o : result2.getList()) {
				VALIO2OSHOP o2oShop=(VALIO2OSHOP)o;
				// Paging restarts at 1 for each shop and fetches 500 rows per page until a page
				// comes back empty.
				int page=1;
				while(true){
					params.setPage(page);
					params.setPageSize(500);
					if(CheckFunc.isStr(barcodes)){
						// Optional barcode filter on outerId, added again on each page and for
						// each shop on the same params object.
						params.add("outerId", 8, barcodes);
					}
					params.add("warehouseId", 1, o2oShop.getStoreId());
					Result result=taobaoService.aliStock_list(params, type);
					// The empty page that ends paging also appends a "not found" note, even after
					// earlier pages were processed; for example, 1200 rows fill pages 1 to 3, then
					// page 4 is empty.
					if(result.getListSize()==0){
						rs+="*店号"+o2oShop.getStoreCode()+"["+barcodes+"]该色码未查到";
						break;
					}
					else{
						// Rows are grouped by warehouseId, with one queryInventory call per group.
						List<List<Object>> listList=CollectionUtil.listGroupByField(result.getList(), "warehouseId");
						for (List<?> list : listList) {
							Returned returned=aliO2OServer.queryInventory(tableTypeList,o2oShop.getStoreId(),(List)list);
							JSONObject jo=(JSONObject)returned.getObject();
							// The query message is appended for every group, before the response
							// is checked.
							rs+="*"+returned.getMsg();
							// Unlike the two-argument overload, a "failure" flag is not checked
							// here; only a missing object or an empty store list skips the group.
							if(jo==null || jo.getJSONArray("stores")==null  || jo.getJSONArray("stores").size()==0){
								continue;
							}
							JSONArray stores=jo.getJSONArray("stores");
							for (Object object : stores) {
                                JSONObject store =(JSONObject)object;
                                String warehouseId=store.getString("warehouseId");
                                JSONArray storeInventoriesArr=store.getJSONArray("storeInventories");
                                for (Object storeInventory : storeInventoriesArr) {
                                	JSONObject n =(JSONObject)storeInventory;
                                	JSONObject n2=(JSONObject)n.getJSONArray("quantityDetails").get(0);
                                	AliStockOfSku aliStockOfSku=new AliStockOfSku();
                                	aliStockOfSku.setStoreId(warehouseId);
                                	aliStockOfSku.setGoo_id(n.getString("outerId").substring(0, 6));
                    				aliStockOfSku.setGoodsid(n.getString("outerId"));
                    				if(aliStockOfSku.getGoodsid().length() == 6){
                    					aliStockOfSku.setBarcode("");
                    				}else{
                    					aliStockOfSku.setBarcode(n.getString("outerId"));
                    				}
                    				if(n.toString().indexOf("skuId")==-1){
                    					aliStockOfSku.setSkuId("");
                    				}
                    				else{
                    					aliStockOfSku.setSkuId(n.getString("skuId"));
                    				}
                    				aliStockOfSku.setItemId(n.getString("itemId"));
                    				aliStockOfSku.setQuantity(n2.getInt("quantity"));
                    				Map<String, Object> map=taobaoService.updateAliStockOfSku(aliStockOfSku);
                    				if(map.get("PO_RESULT")!=null && Integer.valueOf(map.get("PO_RESULT")+"")==0){
                    					rs+="*店号"+o2oShop.getStoreCode()+"["+aliStockOfSku.getGoodsid()+"]库存拉取成功["+DTUtil.getTodayString2()+"]";
                    				}
                    				else{
                    					rs+="*库存拉取失败"+map.get("PO_MESSAGE");
                    				}
                                }
                            }
						}
						//每查完一页才翻到下一页
						page++;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			rs+="*"+e.getMessage();
		}
		return new Returned(true, rs);
	}

	/**
	 * The stat methods use aliO2OServer, itemDao and jItemDao without null checks, so these
	 * managers must already be initialised when this object is built.
	 */
	public StockStatServer() {
		aliO2OServer=ZDirectServiceManager.getAliO2OServer();
		itemDao=ZCacheSyncManager.getTItemDao();
		jItemDao=ZCacheSyncManager.getJItemDao();
	}
}
