/*
 * Keeps shops, item bindings and stock on the remote store platform in line with local data,
 * through one call path: each method builds an XML request body by string concatenation and sends
 * it with aliO2oShopDao.storeHandle under a named remote method such as taobao.qimen.store.create.
 * The config row from netSaleOutSer.tableTypeList_get supplies the seller id for each body and
 * goes to each storeHandle call. Shop and binding jobs read pending rows from taobaoSer, call the
 * platform once per row and write a T or F status back with the reply message. Stock jobs read
 * local rows, batch them, and push initial or incremental quantities. The warehouse id GZW001 is
 * handled as a WAREHOUSE with CERTAINTY stock, and every other id as a STORE with UNCERTAINTY
 * stock.
 */
package com.privevel.core.impl.order;

import com.privevel.core.BaseServer;
import com.privevel.core.inf.order.IAliO2OServer;
import com.privevel.model.entity.Stock;
import com.privevel.model.entity.TableTypeList;
import com.privevel.model.entity.alio2o.AliGoods;
import com.privevel.model.entity.alio2o.TGoodsList;
import com.privevel.model.entity.alio2o.VALIO2OSHOP;
import com.privevel.model.entity.alio2o.VALISTOCK;
import com.privevel.model.service.INetSaleOutService;
import com.privevel.model.service.IStockService;
import com.privevel.model.service.ITaobaoService;
import com.privevel.spring.ZDirectServiceManager;
import com.dalvetec.core.inf.taobao.IAliO2oShopDao;
import com.dalvetec.core.inf.taobao.IItemDao;
import com.dalvetec.spring.ZCacheSyncManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.springframework.beans.BeanUtils;

import professor.common.func.CheckFunc;
import professor.common.util.DTUtil;
import professor.common.util.Params;
import professor.common.util.Result;
import professor.utils.bean.Returned;
import professor.utils.lang.CollectionUtil;
import professor.utils.lang.StringUtil;

/**
 * 天猫无界
 */
public class AliO2OServer extends BaseServer implements IAliO2OServer
{
	/**
	 * Service and DAO references are fetched once, when the instance is built, from the two
	 * manager classes; every method below goes through these fields rather than looking them up
	 * again.
	 */
	private ITaobaoService taobaoSer = ZDirectServiceManager.getTaobaoService();
	private INetSaleOutService netSaleOutSer = ZDirectServiceManager.getNetSaleOutService();
	private IStockService stockSer = ZDirectServiceManager.getStockService();
	
	/**
	 * aliO2oShopDao.storeHandle sends every remote request in this class, and itemDao is used only
	 * when a goods row has to be fetched from the platform.
	 */
	private IAliO2oShopDao aliO2oShopDao = ZCacheSyncManager.getAlio2oShopDao();
	private IItemDao itemDao = ZCacheSyncManager.getTItemDao();
	
	/**
	 * 创建门店
	 */
	@Override
	public Returned storeCreate()
	{
		// The same Params object is reused below, after the pending list is read, to look up the
		// config row for table type T.
		Params params = new Params();
		params.setPage(-1);
		//查询待新增的门店
		Result result = taobaoSer.v_ali_o2oShop_list("_ADD");
		// An empty pending list returns a false result at once, without loading the config or
		// calling the platform.
		if (result.getListSize() > 0)
		{
			params.add("tableType", 1, "T");
			TableTypeList tableTypeList = netSaleOutSer.tableTypeList_get(params);
			// Each reply is appended to one of these two strings as ",[storeId:x][message]", so
			// every entry starts with a comma that substring(1) later removes.
			String storeIdSucStr = "", storeIdErrStr = "";
			
			for (Object obj : result.getList()) 
			{
				VALIO2OSHOP vo = (VALIO2OSHOP)obj;
				
				// storeHandle runs outside the try block, so an exception it throws ends the whole
				// run instead of being recorded against this one shop.
				JSONObject jo = this.aliO2oShopDao.storeHandle(tableTypeList,"taobao.qimen.store.create", vo.getStoreCreateBody());
				
				try {
					if(StringUtil.isThisStr(jo.get("flag")+"", "success")){
						// On create, the store id comes from the reply, because the pending row
						// has no platform id yet; that id is then saved with the shop code through
						// aliO2oShop_update.
						storeIdSucStr += ",[storeId:"+jo.get("storeId")+"]["+jo.get("message")+"]";
						this.taobaoSer.aliO2oShop_update("ADD", "T", vo.getStoreCode(),jo.get("storeId")+"",jo.get("message")+"");
					}else{
						storeIdErrStr += ",[storeId:"+jo.get("storeId")+"]["+jo.get("message")+"]";
						this.taobaoSer.aliO2oShop_update("ADD", "F", vo.getStoreCode(),jo.get("storeId")+"",jo.get("message")+"");
					}
				} catch (Exception e) {
					storeIdErrStr += ",[storeId:"+jo.get("storeId")+"]["+e.getMessage()+"]";
					this.taobaoSer.aliO2oShop_update("ADD", "F", vo.getStoreCode(),jo.get("storeId")+"",e.getMessage());
				}	
			}
			
			String ret = "";
			// The summary text has three shapes: success only, failure only, or both joined by
			// "&". For example, successes A and B give
			// "新增成功的门店==>[storeId:A][ok],[storeId:B][ok]". The result is true whenever any shop
			// was processed, even if every call failed.
			if(CheckFunc.isStr(storeIdSucStr) && !CheckFunc.isStr(storeIdErrStr))
			{
				ret = "新增成功的门店==>"+storeIdSucStr.substring(1);
			}else if(!CheckFunc.isStr(storeIdSucStr) && CheckFunc.isStr(storeIdErrStr))
			{
				ret = "新增失败的门店==>"+storeIdErrStr.substring(1);
			}else if(CheckFunc.isStr(storeIdSucStr) && CheckFunc.isStr(storeIdErrStr)){
				ret = "新增成功的门店==>"+storeIdSucStr.substring(1)+"&"+"新增失败的门店==>"+storeIdErrStr.substring(1);
			}
			
			return new Returned(true,ret);
		}else
		{
			return new Returned(false,"没有查到要新增的门店");
		}
	}
	/**
	 * 删除门店
	 */
	@Override
	public Returned storeDelete()
	{
		Params params = new Params();
		params.setPage(-1);
		//查询待删除的门店
		Result result = taobaoSer.v_ali_o2oShop_list("_DEL");
		if (result.getListSize() > 0)
		{
			params.add("tableType", 1, "T");
			TableTypeList tableTypeList = netSaleOutSer.tableTypeList_get(params);
			
			String storeIdSucStr = "", storeIdErrStr = "";
			
			for (Object obj : result.getList()) 
			{
				VALIO2OSHOP vo = (VALIO2OSHOP)obj;
				
				// Delete and update send bodies built by the row itself and, unlike create, report
				// the store id already held by the row.
				JSONObject jo = this.aliO2oShopDao.storeHandle(tableTypeList,"taobao.qimen.store.delete", vo.getStoreDelBody());
				
				try {
					if(StringUtil.isThisStr(jo.get("flag")+"", "success")){
						// The status row is written with action DELETE and flag T or F, keyed by
						// the row's store code and store id.
						storeIdSucStr += ",[storeId:"+vo.getStoreId()+"]["+jo.get("message")+"]";
						this.taobaoSer.aliO2oShop_update("DELETE", "T", vo.getStoreCode(),vo.getStoreId(),jo.get("message")+"");
					}else{
						storeIdErrStr += ",[storeId:"+vo.getStoreId()+"]["+jo.get("message")+"]";
						this.taobaoSer.aliO2oShop_update("DELETE", "F", vo.getStoreCode(),vo.getStoreId(),jo.get("message")+"");
					}
				} catch (Exception e) {
					storeIdErrStr += ",[storeId:"+vo.getStoreId()+"]["+e.getMessage()+"]";
					this.taobaoSer.aliO2oShop_update("DELETE", "F", vo.getStoreCode(),vo.getStoreId(),e.getMessage());
				}	
			}
			
			String ret = "";
			if(CheckFunc.isStr(storeIdSucStr) && !CheckFunc.isStr(storeIdErrStr))
			{
				ret = "删除成功的门店==>"+storeIdSucStr.substring(1);
			}else if(!CheckFunc.isStr(storeIdSucStr) && CheckFunc.isStr(storeIdErrStr))
			{
				ret = "删除失败的门店==>"+storeIdErrStr.substring(1);
			}else if(CheckFunc.isStr(storeIdSucStr) && CheckFunc.isStr(storeIdErrStr)){
				ret = "删除成功的门店==>"+storeIdSucStr.substring(1)+"&"+"删除失败的门店==>"+storeIdErrStr.substring(1);
			}
			
			return new Returned(true,ret);
		}else
		{
			return new Returned(false,"没有查到要删除的门店");
		}
	}
	/**
	 * 修改门店
	 */
	@Override
	public Returned storeUpdate()
	{
		Params params = new Params();
		params.setPage(-1);
		//查询待修改的门店
		Result result = taobaoSer.v_ali_o2oShop_list("_UP");
		if (result.getListSize() > 0)
		{
			params.add("tableType", 1, "T");
			TableTypeList tableTypeList = netSaleOutSer.tableTypeList_get(params);
			
			String storeIdSucStr = "", storeIdErrStr = "";
			
			for (Object obj : result.getList()) 
			{
				VALIO2OSHOP vo = (VALIO2OSHOP)obj;
				
				// Same per-row flow as delete, with the update body and action UPDATE written back
				// as the status.
				JSONObject jo = this.aliO2oShopDao.storeHandle(tableTypeList,"taobao.qimen.store.update", vo.getStoreUpdateBody());
				
				try {
					if(StringUtil.isThisStr(jo.get("flag")+"", "success")){
						storeIdSucStr += ",[storeId:"+vo.getStoreId()+"]["+jo.get("message")+"]";
						this.taobaoSer.aliO2oShop_update("UPDATE", "T", vo.getStoreCode(),vo.getStoreId(),jo.get("message")+"");
					}else{
						storeIdErrStr += ",[storeId:"+vo.getStoreId()+"]["+jo.get("message")+"]";
						this.taobaoSer.aliO2oShop_update("UPDATE", "F", vo.getStoreCode(),vo.getStoreId(),jo.get("message")+"");
					}
				} catch (Exception e) {
					storeIdErrStr += ",[storeId:"+vo.getStoreId()+"]["+e.getMessage()+"]";
					this.taobaoSer.aliO2oShop_update("UPDATE", "F", vo.getStoreCode(),vo.getStoreId(),e.getMessage());
				}	
			}
			
			String ret = "";
			if(CheckFunc.isStr(storeIdSucStr) && !CheckFunc.isStr(storeIdErrStr))
			{
				ret = "更新成功的门店==>"+storeIdSucStr.substring(1);
			}else if(!CheckFunc.isStr(storeIdSucStr) && CheckFunc.isStr(storeIdErrStr))
			{
				ret = "更新失败的门店==>"+storeIdErrStr.substring(1);
			}else if(CheckFunc.isStr(storeIdSucStr) && CheckFunc.isStr(storeIdErrStr)){
				ret = "更新成功的门店==>"+storeIdSucStr.substring(1)+"&"+"更新失败的门店==>"+storeIdErrStr.substring(1);
			}
			
			return new Returned(true,ret);
		}else
		{
			return new Returned(false,"没有查到要更新的门店");
		}
	}
	/**
	 * storeitem.query 商户关联宝贝查询接口 
	 * @param storeId 天猫无界门店id
	 * @param page 页号，从1开始
	 */
	@Override
	public Returned storeItemQuery(String storeId,long page)
	{
		Params params = new Params();
		// Unlike the batch jobs, this query needs no pending rows: it loads the T config and sends
		// one page request straight away.
		params.add("tableType", 1, "T");
		TableTypeList tableTypeList = netSaleOutSer.tableTypeList_get(params);
		// Page numbers start at 1, so 0 or any negative value is raised to 1; for example, page -3
		// sends <page>1</page>.
		page = page<=0 ? 1 : page;//页号，从1开始
		String body = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"+
				"<request><storeId>"+storeId+"</storeId>"+
				"<page>"+page+"</page>"+
				"</request>";
		JSONObject jo = this.aliO2oShopDao.storeHandle(tableTypeList,"taobao.qimen.storeitem.query", body);
		
		Returned returned = new Returned();
		// The raw JSON reply is handed back as the object of the result; the success flag is not
		// set here and the reply is not checked.
		returned.setObject(jo);
		
		return returned;
	}
	/**
	 * storeitem.banding 商户关联宝贝绑定接口
	 */
	@Override
	public Returned itemStoreAdd()
	{
		return this.itemStoreBanding("ADD");
	}
	/**
	 * storeitem.banding 商户关联宝贝解绑接口
	 */
	@Override
	public Returned itemStoreDelete()
	{
		return this.itemStoreBanding("DELETE");
	}
	/**
	 * Binds or unbinds items to shops. Any handle other than ADD reads the _DEL pending list, and
	 * the handle is passed on as the action in both the request body and the status update.
	 */
	private Returned itemStoreBanding(String handle)
	{
		Params params = new Params();
		params.setPage(-1);
		Result result = taobaoSer.v_ali_O2oGoods_list(handle.equals("ADD") ? "_ADD" : "_DEL");
		if (result.getListSize() > 0)
		{
			params.add("tableType", 1, "T");
			TableTypeList tableTypeList = netSaleOutSer.tableTypeList_get(params);
			
			String storeIdSucStr = "", storeIdErrStr = "";
			
			for (Object obj : result.getList()) 
			{
				VALIO2OSHOP vo = (VALIO2OSHOP)obj;
				
				//解绑：先对应的将商品初始为0
				if(StringUtil.isThisStr(handle, "DELETE"))
				{
					params.add("tableType", 1, "T");
					params.add("itemId", 1, vo.getItemId());
					params.setPage(-1);
					Result goodsResult = this.taobaoSer.tGoods_list(params);
					for (String storeId : vo.getStoreIds().split(",")) 
					{
						for(Object obj1 : goodsResult.getList()){
							TGoodsList tGoodsList = (TGoodsList)obj1;
							this.storeInventoryItemInitialBySku(storeId, tGoodsList, 0);
						}
					}
				}
				
				// One binding request covers all shops in the row's store id list, and its single
				// reply is then recorded for each shop id in getSho_ids.
				JSONObject jo = this.aliO2oShopDao.storeHandle(tableTypeList,"taobao.qimen.itemstore.banding", vo.getItemStoreBandingBody(handle));
				
				try {
					if(StringUtil.isThisStr(jo.get("flag")+"", "success")){
						// The status update runs once per comma-separated shop id, all with the
						// same goods id and message; the ADD and other branches make the same
						// call.
						storeIdSucStr += ",[storeIds:"+vo.getStoreIds()+"]["+jo.get("message")+"]";
						if(handle.equals("ADD")){
							for(String sho_id : vo.getSho_ids().split(",")){
								this.taobaoSer.aliO2oGoods_update(handle, "T", sho_id, vo.getGoo_id(),jo.get("message")+"");
							}
						}else{
							for(String sho_id : vo.getSho_ids().split(",")){
								this.taobaoSer.aliO2oGoods_update(handle, "T", sho_id, vo.getGoo_id(),jo.get("message")+"");
							}
						}
					}else{
						storeIdErrStr += ",[storeIds:"+vo.getStoreIds()+"]["+jo.get("message")+"]";
						if(handle.equals("ADD")){
							for(String sho_id : vo.getSho_ids().split(",")){
								this.taobaoSer.aliO2oGoods_update(handle, "F", sho_id, vo.getGoo_id(),jo.get("message")+"");
							}
						}else{
							for(String sho_id : vo.getSho_ids().split(",")){
								this.taobaoSer.aliO2oGoods_update(handle, "F", sho_id, vo.getGoo_id(),jo.get("message")+"");
							}
						}
					}
				} catch (Exception e) {
					storeIdErrStr += ",[storeIds:"+vo.getStoreIds()+"]["+e.getMessage()+"]";
					if(handle.equals("ADD")){
						for(String sho_id : vo.getSho_ids().split(",")){
							this.taobaoSer.aliO2oGoods_update(handle, "F", sho_id, vo.getGoo_id(),e.getMessage());
						}
					}else{
						for(String sho_id : vo.getSho_ids().split(",")){
							this.taobaoSer.aliO2oGoods_update(handle, "F", sho_id, vo.getGoo_id(),e.getMessage());
						}
					}
				}	
			}
			
			String ret = "";
			if(CheckFunc.isStr(storeIdSucStr) && !CheckFunc.isStr(storeIdErrStr))
			{
				ret = "商品关联绑定/解绑成功的门店==>"+storeIdSucStr.substring(1);
			}else if(!CheckFunc.isStr(storeIdSucStr) && CheckFunc.isStr(storeIdErrStr))
			{
				ret = "商品关联绑定/解绑失败的门店==>"+storeIdErrStr.substring(1);
			}else if(CheckFunc.isStr(storeIdSucStr) && CheckFunc.isStr(storeIdErrStr)){
				ret = "商品关联绑定/解绑成功的门店==>"+storeIdSucStr.substring(1)+"&"+"商品关联绑定/解绑失败的门店==>"+storeIdErrStr.substring(1);
			}
			
			return new Returned(true,ret);
		}else
		{
			return new Returned(false,"没有查到要关联绑定/解绑商品的门店");
		}
	}
	
	
	/**
	 * storeinventory.itemquery 商户库存查询接口 
	 */
	@Override
	public Returned storeInventoryItemQuery(TableTypeList tableTypeList,int type)
	{
		// Reads all stock rows of the given type into one query request, grouped into one <store>
		// element per warehouseId.
		Params params = new Params();
		params.setPage(-1);
		//o2o库存
		Result result = taobaoSer.aliStock_list(params,type);
		//根据门店分组
		List<List<Object>> listList = CollectionUtil.listGroupByField(result.getList(), "warehouseId");
		// There is no check for an empty list: with no rows the request still goes out, with an
		// empty <stores> element.
		String body = "<?xml version=\"1.0\" encoding=\"utf-8\"?>" +
				"<request>" +
				"<userId>"+tableTypeList.getSellerid()+"</userId>" +
				"<stores>";
		
		for (List<Object> list : listList) 
		{
			// The first row of each group supplies the warehouse type for the whole group, since
			// all rows in a group share a warehouseId.
			VALISTOCK vs = (VALISTOCK)list.get(0);
			body += "<store>" +
					"<warehouseType>"+vs.getWarehouseType()+"</warehouseType>" +
					"<warehouseId>"+vs.getWarehouseId()+"</warehouseId>" +
					"<storeInventories>";
			for (Object obj : list) 
			{
				VALISTOCK vo = (VALISTOCK)obj;
				body += "<storeInventory>" +
							"<itemId>"+vo.getItemId()+"</itemId>" +
							"<outerId>"+vo.getOuterId()+"</outerId>";
				// skuId is sent only when present, so items without variants are matched by itemId
				// and outerId alone.
				if(CheckFunc.isStr(vo.getSkuId())){
					body += "<skuId>"+vo.getSkuId()+"</skuId>";
				}
				body += "</storeInventory>";
			}
			body += "</storeInventories>" +
					"</store>";
		}
		
		body += "</stores>" +
				"</request>";
		
		JSONObject jo = this.aliO2oShopDao.storeHandle(tableTypeList,"taobao.qimen.storeinventory.itemquery", body);
		
		Returned returned = new Returned();
		returned.setObject(jo);
		
		return returned;
	}
	/**
	 * storeinventory.iteminitial 商户库存初始化接口 
	 */
	@Override
	public Returned storeInventoryItemInitial(TableTypeList tableTypeList,int type)
	{
		// Sends initial stock for every row of the given type, in batches, with one request per
		// warehouse inside each batch.
		try {
			Params params = new Params();
			params.setPage(-1);
			
			//o2o库存
			Result result = taobaoSer.aliStock_list(params,type);
			if(result.getListSize()>0){
				//把list分割成单个list
				List<List<?>> splitList = CollectionUtil.listSplitBySize(result.getList(), 20);
				String allRet = "";
				int i=1;
				for (List<?> singleList : splitList) {
					String storeIdSucStr = "", storeIdErrStr = "";
					//根据门店分组
					List<List<Object>> listList = CollectionUtil.listGroupByField(singleList, "warehouseId");
					for (List<Object> list : listList) 
					{
						VALISTOCK vl = (VALISTOCK)list.get(0);
						String body = "<?xml version=\"1.0\" encoding=\"utf-8\"?>" +
								"<request>" +
								"<userId>"+tableTypeList.getSellerid()+"</userId>" +
								"<operationTime>"+DTUtil.getTodayString2()+"</operationTime>" +
								"<stores>" +
								"<store>" +
								"<warehouseType>"+vl.getWarehouseType()+"</warehouseType>" +
								"<warehouseId>"+vl.getWarehouseId()+"</warehouseId>" +
								"<storeInventories>";
						
						for (Object obj : list) 
						{
							VALISTOCK vo = (VALISTOCK)obj;
							// A fresh bill number is taken from getBillNum for each inventory
							// line, not once per request.
							body += "<storeInventory>" +
									"<billNum>"+this.taobaoSer.getBillNum()+"</billNum>" +
									"<itemId>"+vo.getItemId()+"</itemId>" +
									"<outerId>"+vo.getOuterId()+"</outerId>";
							if(CheckFunc.isStr(vo.getSkuId())){
								body += "<skuId>"+vo.getSkuId()+"</skuId>";
							}
							// The inventory type comes from the group's first row (vl), while the
							// quantity comes from each row itself.
							body += "<inventoryType>"+vl.getInventoryType()+"</inventoryType>" +
									"<quantity>"+vo.getQuantity()+"</quantity>" +
									"</storeInventory>";
						}
						
						body += "</storeInventories>" +
								"</store>" +
								"</stores>" +
								"</request>";
						
						try {
							
							JSONObject jo = this.aliO2oShopDao.storeHandle(tableTypeList,"taobao.qimen.storeinventory.iteminitial", body);
							if(StringUtil.isThisStr(jo.get("flag")+"", "success")){
								storeIdSucStr += ",[storeId:"+vl.getWarehouseId()+"]["+jo.get("message")+"]";
								// The job log is keyed by warehouse id and stores the reply
								// message for both success and failure. In net.sf.json, getString
								// throws when "message" is missing, and the catch below then logs
								// the exception text instead.
								this.saveJobProcLog(vl.getWarehouseId(), 1, jo.getString("message"));
							}else{
								storeIdErrStr += ",[storeId:"+vl.getWarehouseId()+"]["+jo.getString("message")+"]";
								this.saveJobProcLog(vl.getWarehouseId(), 1, jo.getString("message"));
							}
						} catch (Exception e) {
							storeIdErrStr += ",[storeId:"+vl.getWarehouseId()+"]["+e.getMessage()+"]";
							this.saveJobProcLog(vl.getWarehouseId(), 1, e.getMessage());
						}	
					}
					
					String ret = "";
					if(CheckFunc.isStr(storeIdSucStr) && !CheckFunc.isStr(storeIdErrStr))
					{
						ret = "初始化库存成功的门店==>"+storeIdSucStr.substring(1);
					}else if(!CheckFunc.isStr(storeIdSucStr) && CheckFunc.isStr(storeIdErrStr))
					{
						ret = "初始化库存失败的门店==>"+storeIdErrStr.substring(1);
					}else if(CheckFunc.isStr(storeIdSucStr) && CheckFunc.isStr(storeIdErrStr)){
						ret = "初始化库存成功的门店==>"+storeIdSucStr.substring(1)+"&"+"初始化库存失败的门店==>"+storeIdErrStr.substring(1);
					}
					
					// Batch results are numbered from 1 and joined with commas, for example
					// "第1批-->…,第2批-->…"; the leading comma is dropped on return.
					allRet +=(",第"+i+"批-->"+ret);
					
					i++;
				}
				
				return new Returned(true,CheckFunc.isStr(allRet) ? allRet.substring(1) :"");
			}else{
				// Only an empty stock list gives a false result; any failed remote call still
				// leaves the overall result true, with the failure named in the text.
				return new Returned(false,"没有初始化到库存");
			}
		} catch (Exception e) {
			e.printStackTrace();
			return new Returned(false,e.getMessage());
		}
	}
	/**
	 * 根据商品sku初始化电商仓库存
	 * @param warehouseId 天猫无界门店id
	 * @param quantity 当前库存数量
	 */
	@Override
	public Returned storeInventoryItemInitialBySku(String warehouseId,TGoodsList tGoodsList,int quantity)
	{
		// Pushes one initial quantity for one goods row to one warehouse, using the config row of
		// that goods row's table type rather than a fixed T.
		if(tGoodsList == null){
			return new Returned(false,"没有查到色码该的库存");
		}
		
		Params params = new Params();
		params.add("tableType", 1, tGoodsList.getTableType());
		TableTypeList tableTypeList = netSaleOutSer.tableTypeList_get(params);
		
		// The GZW001 id switches both the warehouse type and the inventory type; any other id is
		// treated as a STORE with UNCERTAINTY stock.
		String warehouseType = StringUtil.isThisStr(warehouseId, "GZW001") ? "WAREHOUSE" : "STORE";
		String inventoryType = StringUtil.isThisStr(warehouseId, "GZW001") ? "CERTAINTY" : "UNCERTAINTY";
		String body = "<?xml version=\"1.0\" encoding=\"utf-8\"?>" +
				"<request>" +
				"<userId>"+tableTypeList.getSellerid()+"</userId>" +
				"<operationTime>"+DTUtil.getTodayString2()+"</operationTime>" +
				"<stores>" +
				"<store>" +
				"<warehouseType>"+warehouseType+"</warehouseType>" +
				"<warehouseId>"+warehouseId+"</warehouseId>" +
				"<storeInventories>"+
				"<storeInventory>" +
				"<billNum>"+this.taobaoSer.getBillNum()+"</billNum>" +
				"<itemId>"+tGoodsList.getItemId()+"</itemId>" +
				"<outerId>"+tGoodsList.getBarcode()+"</outerId>";
		if(CheckFunc.isStr(tGoodsList.getSku_id())){
			body += "<skuId>"+tGoodsList.getSku_id()+"</skuId>";
		}
		body += "<inventoryType>"+inventoryType+"</inventoryType>" +
				"<quantity>"+quantity+"</quantity>" +
				"</storeInventory>" +
				"</storeInventories>" +
				"</store>" +
				"</stores>" +
				"</request>";
		String storeIdSucStr = "", storeIdErrStr = "";
		try {
			//保存库存同步日志
			
			JSONObject jo = this.aliO2oShopDao.storeHandle(tableTypeList,"taobao.qimen.storeinventory.iteminitial", body);
			if(StringUtil.isThisStr(jo.get("flag")+"", "success")){
				storeIdSucStr += ",[storeId:"+warehouseId+"]["+jo.get("message")+"]";
				// The success log reads, for example, "T库存B同步了5件" for table type T, barcode B and
				// quantity 5, and it is keyed by barcode rather than by warehouse.
				String str =tableTypeList.getTabletype()+"库存"+tGoodsList.getBarcode()+"同步了"+quantity+"件";
				this.saveJobProcLog(tGoodsList.getBarcode(), 1, str);
			}else{
				storeIdErrStr += ",[storeId:"+warehouseId+"]["+jo.get("message")+"]";
				// Failure text carries the error999 marker, which callers such as
				// updateQuantityByIncrement pass up unchanged as their own message.
				String str =tableTypeList.getTabletype()+"error999"+"库存["+tGoodsList.getBarcode()+"]"+jo.get("message");
				this.saveJobProcLog(tGoodsList.getBarcode(), 1, str);
			}
		} catch (Exception e) {
			storeIdErrStr += ",[storeId:"+warehouseId+"]["+e.getMessage()+"]";
			String str =tableTypeList.getTabletype()+"error999"+"库存["+tGoodsList.getBarcode()+"]"+e.getMessage();
			this.saveJobProcLog(tGoodsList.getBarcode(), 1, str);
		}	
		
		String ret = "";
		if(CheckFunc.isStr(storeIdSucStr) && !CheckFunc.isStr(storeIdErrStr))
		{
			ret = "初始化库存成功的门店==>"+storeIdSucStr.substring(1);
		}else if(!CheckFunc.isStr(storeIdSucStr) && CheckFunc.isStr(storeIdErrStr))
		{
			ret = "error999"+"初始化库存失败的门店==>"+storeIdErrStr.substring(1);
		}else if(CheckFunc.isStr(storeIdSucStr) && CheckFunc.isStr(storeIdErrStr)){
			ret = "初始化库存成功的门店==>"+storeIdSucStr.substring(1)+"&"+"error999"+"初始化库存失败的门店==>"+storeIdErrStr.substring(1);
		}
			
		// The result is always true once a request was built; callers can only tell failure by the
		// error999 text in the message.
		return new Returned(true,ret);
	}
	
	
	/**
	 * 根据sku（商品条形码）查询天猫无界库存，商品表中没有时先从天猫获取并保存
	 * @param warehouseId 天猫无界门店id
	 * @param barcode sku（商品二维码/条形码）
	 */
	@Override
	public Returned queryInventoryBySku(TableTypeList tableTypeList,String warehouseId,String num_iid,String barcode)
	{
		// Finds the local goods row for the barcode and item, creating it from platform data if
		// needed, then asks the platform for that SKU's quantity in the given warehouse. The
		// quantity is returned as the message text.
		try {
			Params params = new Params();
			params.add("goodsId", 1, barcode);
			params.add("itemId", 1, num_iid);
			params.add("tabletype", 1, tableTypeList.getTabletype());
			TGoodsList tGoodsList = this.taobaoSer.tGoods_get(params);
			if(tGoodsList == null){
				// Long.valueOf throws on a non-numeric num_iid; the outer catch turns that into a
				// false result prefixed with error999.
				JSONObject jo = this.itemDao.ali_itemsSellerGet(tableTypeList, Long.valueOf(num_iid));
				JSONArray skuArray = this.itemDao.ali_itemGetCustomSkus(tableTypeList, barcode);//根据色码获取商品sku信息
				if(skuArray != null && skuArray.size() > 0){
					for (Object obj : skuArray) {
						JSONObject skuJson = (JSONObject)obj;
						// Only the first SKU whose num_iid matches the item is used, and the loop
						// stops after saving it.
						if(StringUtil.isThisStr(skuJson.getString("num_iid"), num_iid)){
							tGoodsList = new TGoodsList();
							tGoodsList.setGoo_id(jo.getString("outer_id"));
							// A barcode of exactly six characters, or an empty one, is saved as an
							// empty barcode; any other length is stored as given.
							if(CheckFunc.isStr(barcode) && barcode.length() != 6){
								tGoodsList.setBarcode(barcode);
							}else{
								tGoodsList.setBarcode("");
							}
							tGoodsList.setItemId(num_iid);
							tGoodsList.setSku_id(skuJson.getString("sku_id"));
							tGoodsList.setIsvalid(1);
							tGoodsList.setTableType(tableTypeList.getTabletype());
							//保存商品
							this.taobaoSer.P_T_GOODSLIST(tGoodsList);
							break;
						}
					}
				}else{
					// An empty or null SKU array from the platform ends the method with a false
					// result and nothing is saved.
					return new Returned(false,"error999天猫上没有查到色码["+barcode+"]");
				}
			}
			
			String warehouseType = StringUtil.isThisStr(warehouseId, "GZW001") ? "WAREHOUSE" : "STORE";
			String body = "<?xml version=\"1.0\" encoding=\"utf-8\"?>" +
					"<request>" +
					"<userId>"+tableTypeList.getSellerid()+"</userId>" +
					"<stores>" +
					"<store>" +
					"<warehouseType>"+warehouseType+"</warehouseType>" +
					"<warehouseId>"+warehouseId+"</warehouseId>" +
					"<storeInventories>" +
					"<storeInventory>" +
					"<itemId>"+tGoodsList.getItemId()+"</itemId>" +
					"<outerId>"+tGoodsList.getBarcode()+"</outerId>";
			
			if(CheckFunc.isStr(tGoodsList.getSku_id())){
				body += "<skuId>"+tGoodsList.getSku_id()+"</skuId>";
			}
					
			body += "</storeInventory>";
			body += "</storeInventories>" +
					"</store>" +
					"</stores>" +
					"</request>";
			
			JSONObject jo = this.aliO2oShopDao.storeHandle(tableTypeList,"taobao.qimen.storeinventory.itemquery", body);
			// A failure flag returns at once, before the reply is parsed, so the parsing below
			// only sees replies without that flag.
			if(StringUtil.isThisStr(jo.getString("flag"), "failure")){
				return new Returned(false,"error999"+jo.getString("message"));
			}
			
			Returned returned = new Returned();
			// Callers read the goods row from getObject and the raw reply from getObject2;
			// updateQuantityByIncrement casts getObject back to TGoodsList.
			returned.setObject(tGoodsList);
			returned.setObject2(jo);
			
			JSONArray storesArr = jo.getJSONArray("stores");
			
			if(storesArr.size() > 0)
			{
				// Only the first store, first inventory and first quantity detail are read, which
				// fits a request for exactly one SKU in one warehouse.
				JSONObject stores = (JSONObject)storesArr.get(0);
				
				JSONArray storeInventoriesArr = stores.getJSONArray("storeInventories");
				
				JSONObject storeInventories = (JSONObject)storeInventoriesArr.get(0);
				
				JSONArray quantityDetailsArr = storeInventories.getJSONArray("quantityDetails");
				
				JSONObject quantityDetails = (JSONObject)quantityDetailsArr.get(0);
				
				returned.setMsg(quantityDetails.getString("quantity"));
			}else
			{
				// The "cannot find inventory of outerId" text is matched by
				// updateQuantityByIncrement to decide whether it has to initialise stock instead
				// of updating it.
				return new Returned(false,"error999"+" cannot find inventory of outerId "+"色码["+barcode+"]的电商仓库存未初始化");
			}
			
			return returned;
		} catch (Exception e) {
			e.printStackTrace();
			return new Returned(false,"error999"+e.getMessage());
		}
	}
	/**
	 * 根据商品sku增量更新电商仓库存
	 * @param quantity 增量更新(finalQuantity - 天猫库存quantity)
	 */
	@Override
	public Returned updateWarehouseInventoryBySku(TGoodsList tGoodsList,int quantity,int finalQuantity)
	{
		// Sends an incremental update for one SKU to the fixed GZW001 warehouse: quantity is the
		// change and finalQuantity the target level.
		if(tGoodsList == null){
			return new Returned(false,"没有查到色码该的库存");
		}
		try {
			Params params = new Params();
			params.add("tableType", 1, tGoodsList.getTableType());
			TableTypeList tableTypeList = netSaleOutSer.tableTypeList_get(params);
			
			String body = "<?xml version=\"1.0\" encoding=\"utf-8\"?>" +
					"<request>" +
					"<userId>"+tableTypeList.getSellerid()+"</userId>" +
					"<operationTime>"+DTUtil.getTodayString2()+"</operationTime>" +
					"<stores>" +
					"<store>" +
					"<warehouseType>"+"WAREHOUSE"+"</warehouseType>" +
					"<warehouseId>"+"GZW001"+"</warehouseId>" +
					"<storeInventories>"+
					"<storeInventory>" +
					"<billNum>"+this.taobaoSer.getBillNum()+"</billNum>" +
					"<billType>TAOBAO_INCLUDED</billType>" +
					"<itemId>"+tGoodsList.getItemId()+"</itemId>" +
					"<outerId>"+tGoodsList.getBarcode()+"</outerId>";
			if(CheckFunc.isStr(tGoodsList.getSku_id())){
				body += "<skuId>"+tGoodsList.getSku_id()+"</skuId>";
			}
			
			body += "<inventoryType>CERTAINTY</inventoryType>" +
					"<quantity>"+quantity+"</quantity>" +
					"<finalQuantity>"+finalQuantity+"</finalQuantity>" +
					"</storeInventory>" +
					"</storeInventories>" +
					"</store>" +
					"</stores>" +
					"</request>";
			
			// The config row is read from the goods row's table type, so this works for any table
			// type the goods row belongs to.
			JSONObject jo = this.aliO2oShopDao.storeHandle(tableTypeList,"taobao.qimen.storeinventory.itemupdate", body);
			
			// The result is built with the default constructor and no success flag is set in
			// either branch; success shows only in the message text and in the reply being set as
			// the object.
			Returned returned = new Returned();
			
			String str = "";
			if(StringUtil.isThisStr(jo.get("flag")+"", "success")){
				// For example, table type T, barcode B, change 3 and final 12 give the message
				// "T库存B增量3件同步了12件".
				str = tableTypeList.getTabletype()+"库存"+tGoodsList.getBarcode()+"增量"+quantity+"件同步了"+finalQuantity+"件";
				returned.setObject(jo);
			}else{
				str = tableTypeList.getTabletype()+"error999"+"库存["+tGoodsList.getBarcode()+"]"+jo.getString("message");
			}
			returned.setMsg(str);
			
			return returned;
		} catch (Exception e) {
			e.printStackTrace();
			return new Returned(false,tGoodsList.getTableType()+"error999"+"库存["+tGoodsList.getBarcode()+"]"+e.getMessage());
		}
	}
	/**
	 * 根据商品条形码同步天猫无界库存，未初始化的先初始化电商仓库存；
	 * 电商仓根据实际库存数量与天猫无界数量进行增量更新
	 */
	@Override
	public String updateQuantityByIncrement(TableTypeList tableTypeList,String warehouseId,String num_iid,String barcode)
	{
		try {
			
			// The query result decides the path. Failure with the uninitialised marker starts an
			// initial load; any other failure text is returned as is; success leads to an update.
			Returned returned = this.queryInventoryBySku(tableTypeList, warehouseId, num_iid, barcode);
			
			if(!returned.isSuccess()){
				// getMsg is read without a null check, so a failed query with no message throws,
				// and the outer catch returns the exception text.
				if(returned.getMsg().indexOf("cannot find inventory of outerId")!=-1){
					Params params = new Params();
					params.add("barcode", 1, barcode);
					
					Stock stock = this.stockSer.getStock(params);
					if(stock == null){
						stock = new Stock();
						stock.setBarcode(barcode);
						// barcode.substring(0,6) needs at least six characters; a shorter barcode
						// throws here and the catch returns the exception message.
						stock.setGoods_sn(barcode.substring(0,6));			
						stock.setType(2);
						stock.setAdd_time(DTUtil.getNowLongTime());
					}
					stock.setTableType(tableTypeList.getTabletype());
					//库存
					int stockNum = stock.getNum();
					// The initial load always targets GZW001 through initGZWStock, whatever
					// warehouseId was passed, using the local stock count as the quantity.
					return this.initGZWStock(tableTypeList,num_iid,barcode,stockNum).getMsg();
				}else{
					return returned.getMsg();
				}
			}
			
			if(StringUtil.isThisStr(warehouseId, "GZW001")){
				
				// The query result carries the platform quantity as its message text, so it is
				// parsed back into an int here.
				int quantity = Integer.valueOf(returned.getMsg());
				//查询数据库库存
				Params params = new Params();
				params.add("barcode", 1, barcode);
				
				Stock stock = this.stockSer.getStock(params);
				if(stock == null){
					stock = new Stock();
					stock.setBarcode(barcode);
					stock.setGoods_sn(barcode.substring(0,6));			
					stock.setType(2);
					stock.setAdd_time(DTUtil.getNowLongTime());
				}
				
				stock.setTableType(tableTypeList.getTabletype());
				//库存
				int stockNum = stock.getNum();
				//增量
				int add_quantity = stockNum - quantity;
				
				//返回增量、数据库库存
				Returned returned2 = this.updateWarehouseInventoryBySku((TGoodsList)returned.getObject(),add_quantity,stockNum);
				return returned2.getMsg();
			}else{
				// For any other warehouse, the quantity just read from the platform is sent back
				// as an initial value, so the local stock count is not used on this path.
				Returned returned2 = this.storeInventoryItemInitialBySku(warehouseId, (TGoodsList)returned.getObject(), Integer.valueOf(returned.getMsg()));
				return returned2.getMsg();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return  e.getMessage();
		}
	}
	
	/**
	 * 初始化库存
	 * @param tableTypeList 天猫无界配置表
	 * @param storeId 天猫无界门店id
	 * @param type 库存查询类型
	 * @param itemid 门店里的宝贝id
	 */
	@Override
	public Returned initStock(TableTypeList tableTypeList,String storeId,int type,String itemid) {
		// This default message is returned with a true result when no stock rows match, since then
		// no batch runs to overwrite it.
		String ret = "店["+storeId+"]未查到的["+itemid+"]库存";
		try {
			Params params = new Params();
			params.setPage(-1);
			
			// Rows are filtered by warehouse, and by item too when itemid is given, before they
			// are split into batches of 20.
			params.add("warehouseId", 1, storeId);
			if(CheckFunc.isStr(itemid)){
				params.add("itemid", 1, itemid);
			}
			
			Result result = taobaoSer.aliStock_list(params,type);
			
			String warehouseType = StringUtil.isThisStr(storeId, "GZW001") ? "WAREHOUSE" : "STORE";
			
			List<List<?>> splitList = CollectionUtil.listSplitBySize(result.getList(), 20);
			for (List<?> list : splitList) 
			{
				String body = "<?xml version=\"1.0\" encoding=\"utf-8\"?>" +
						"<request>" +
						"<userId>"+tableTypeList.getSellerid()+"</userId>" +
						"<operationTime>"+DTUtil.getTodayString2()+"</operationTime>" +
						"<stores>" +
						"<store>" +
						"<warehouseType>"+warehouseType+"</warehouseType>" +
						"<warehouseId>"+storeId+"</warehouseId>" +
						"<storeInventories>";
				for (Object obj : list) 
				{
					VALISTOCK vo = (VALISTOCK)obj;
					
					body += "<storeInventory>" +
							"<billNum>"+this.taobaoSer.getBillNum()+"</billNum>" +
							"<itemId>"+vo.getItemId()+"</itemId>" +
							"<outerId>"+vo.getOuterId()+"</outerId>";
					if(CheckFunc.isStr(vo.getSkuId())){
						body += "<skuId>"+vo.getSkuId()+"</skuId>";
					}
					// Every line is sent with quantity 0, while the inventory type comes from each
					// stock row.
					body += "<inventoryType>"+vo.getInventoryType()+"</inventoryType>" +
							"<quantity>"+0+"</quantity>" +
							"</storeInventory>";
				}
				
				body += "</storeInventories>" +
						"</store>" +
						"</stores>" +
						"</request>";
				
				String storeIdSucStr = "", storeIdErrStr = "";
				try {
					
					JSONObject jo = this.aliO2oShopDao.storeHandle(tableTypeList,"taobao.qimen.storeinventory.iteminitial", body);
					if(StringUtil.isThisStr(jo.get("flag")+"", "success")){
						storeIdSucStr += ",[storeId:"+storeId+",message:"+jo.get("message")+"]";
					}else{
						storeIdErrStr += ",[storeId:"+storeId+",message:"+jo.get("message")+"]";
					}
				} catch (Exception e) {
					storeIdErrStr += ",[storeId:"+storeId+",message:"+e.getMessage()+"]";
				}	
				
				// ret is overwritten for each batch, so the returned text describes only the last
				// batch sent.
				if(CheckFunc.isStr(storeIdSucStr) && !CheckFunc.isStr(storeIdErrStr))
				{
					ret = "初始化库存成功的门店==>"+storeIdSucStr.substring(1);
				}else if(!CheckFunc.isStr(storeIdSucStr) && CheckFunc.isStr(storeIdErrStr))
				{
					// On a total failure, the request body is added to the message for inspection.
					ret = "初始化库存失败的门店==>"+storeIdErrStr.substring(1)+"***body==>"+body;
				}else if(CheckFunc.isStr(storeIdSucStr) && CheckFunc.isStr(storeIdErrStr)){
					ret = "初始化库存成功的门店==>"+storeIdSucStr.substring(1)+"&"+"初始化库存失败的门店==>"+storeIdErrStr.substring(1);
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			return new Returned(false,e.getMessage());
		}
		
		return new Returned(true,ret);
	}
	
	/**
	 * 更新天猫无界库存
	 * @param tableTypeList 天猫无界配置表
	 * @param storeId 天猫无界门店id
	 * @param type 库存查询类型
	 * @param itemid 门店里的宝贝id
	 */
	@Override
	public Returned updateStock(TableTypeList tableTypeList,String storeId,int type,String itemid) {
		String ret = "";
		try {
			Params params = new Params();
			params.setPage(-1);
			
			if(CheckFunc.isStr(itemid)){
				params.add("itemid", 1, itemid);
			}
			
			params.add("warehouseId", 1, storeId);
			
			Result result = taobaoSer.aliStock_list(params,type);
			// No matching rows returns false at once, naming the store and item in the message.
			if(result.getListSize() == 0){
				return new Returned(false,storeId+"["+itemid+"]熊猫未查到该商品");
			}
			
			String warehouseType = StringUtil.isThisStr(storeId, "GZW001") ? "WAREHOUSE" : "STORE";
			
			String inventoryType = StringUtil.isThisStr(storeId, "GZW001") ? "CERTAINTY" : "UNCERTAINTY";
			
			// Update batches hold up to 200 rows, larger than the 20 used for the initial loads.
			List<List<?>> splitList = CollectionUtil.listSplitBySize(result.getList(), 200);
			
			for (List<?> list : splitList) 
			{
				String body = "<?xml version=\"1.0\" encoding=\"utf-8\"?>" +
						"<request>" +
						"<userId>"+tableTypeList.getSellerid()+"</userId>" +
						"<operationTime>"+DTUtil.getTodayString2()+"</operationTime>" +
						"<stores>" +
						"<store>" +
						"<warehouseType>"+warehouseType+"</warehouseType>" +
						"<warehouseId>"+storeId+"</warehouseId>" +
						"<storeInventories>";
				// Each batch first queries the platform's current quantities for the same rows and
				// gets back a map keyed by skuId, or itemId when there is no skuId.
				Returned returned = this.queryInventory(tableTypeList, storeId, (List<VALISTOCK>)list);
				Map map = returned.getMap();
				for (Object obj : list) 
				{
					VALISTOCK vo = (VALISTOCK)obj;
					
					// Rows with no quantity under their skuId (itemId when there is no skuId) in
					// this map are left out of the request. When queryInventory fails, the map is
					// null and every row of the batch is skipped, but the request is still sent.
					if(map == null || map.get(CheckFunc.isStr(vo.getSkuId()) ? vo.getSkuId() : vo.getItemId()) == null){
						continue;
					}
					int out_quantity = 0;
					//库存天猫无界数量
					if(CheckFunc.isStr(vo.getSkuId())){
						out_quantity = map.get(vo.getSkuId()) == null ? 0 : Integer.valueOf(map.get(vo.getSkuId())+"");  
					}else{
						out_quantity = map.get(vo.getItemId()) == null ? 0 : Integer.valueOf(map.get(vo.getItemId())+"");  
					}
					
					//实际库存数量，GZW001时按条形码取o2o库存
					int num = vo.getQuantity();
					// For GZW001, the target level is read by outerId from getO2oSku, replacing
					// the quantity held on the stock row.
					if(StringUtil.isThisStr(storeId, "GZW001")){
						num = this.stockSer.getO2oSku(tableTypeList.getTabletype(), vo.getOuterId());
					}
					//增量(实际库存-天猫无界库存)
					int quantity = num - out_quantity;
					
					body += "<storeInventory>" +
							"<billNum>"+this.taobaoSer.getBillNum()+"</billNum>" +
							"<billType>TAOBAO_INCLUDED</billType>" +
							"<itemId>"+vo.getItemId()+"</itemId>" +
							"<outerId>"+vo.getOuterId()+"</outerId>";
					
					if(CheckFunc.isStr(vo.getSkuId())){
						body += "<skuId>"+vo.getSkuId()+"</skuId>";
					}
					
					body += "<inventoryType>"+inventoryType+"</inventoryType>" +
							"<quantity>"+quantity+"</quantity>" +
							"<finalQuantity>"+num+"</finalQuantity>" +
							"</storeInventory>";
	
				}
				
				body += "</storeInventories>" +
						"</store>" +
						"</stores>" +
						"</request>";
				
				String storeIdSucStr = "", storeIdErrStr = "";
				try {
					
					JSONObject jo = this.aliO2oShopDao.storeHandle(tableTypeList,"taobao.qimen.storeinventory.itemupdate", body);
					if(StringUtil.isThisStr(jo.get("flag")+"", "success")){
						storeIdSucStr += ",[storeId:"+storeId+",message:"+jo.get("message")+"]";
					}else{
						storeIdErrStr += ",[storeId:"+storeId+",message:"+jo.get("message")+"]";
					}
				} catch (Exception e) {
					storeIdErrStr += ",[storeId:"+storeId+",message:"+e.getMessage()+"]";
				}	
				
				// As in initStock, ret keeps only the outcome of the last batch.
				if(CheckFunc.isStr(storeIdSucStr) && !CheckFunc.isStr(storeIdErrStr))
				{
					ret = "更新库存成功的门店==>"+storeIdSucStr.substring(1);
				}else if(!CheckFunc.isStr(storeIdSucStr) && CheckFunc.isStr(storeIdErrStr))
				{
					ret = "更新库存失败的门店==>"+storeIdErrStr.substring(1);
				}else if(CheckFunc.isStr(storeIdSucStr) && CheckFunc.isStr(storeIdErrStr)){
					ret = "更新库存成功的门店==>"+storeIdSucStr.substring(1)+"&"+"更新库存失败的门店==>"+storeIdErrStr.substring(1);
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			return new Returned(false,e.getMessage());
		}
		
		return new Returned(true,ret);
	}
	
	/**
	 * storeinventory.itemquery 商户库存查询接口 
	 */
	@Override
	public Returned queryInventory(TableTypeList tableTypeList,String warehouseId,List<VALISTOCK> list)
	{
		// Queries the platform quantity of each given row in one request and turns the reply into
		// a map from skuId, or itemId when there is no skuId, to quantity. updateStock uses this
		// map to compute its changes.
		try {
			String warehouseType = StringUtil.isThisStr(warehouseId, "GZW001") ? "WAREHOUSE" : "STORE";
			String body = "<?xml version=\"1.0\" encoding=\"utf-8\"?>" +
					"<request>" +
					"<userId>"+tableTypeList.getSellerid()+"</userId>" +
					"<stores>" +
					"<store>" +
					"<warehouseType>"+warehouseType+"</warehouseType>" +
					"<warehouseId>"+warehouseId+"</warehouseId>" +
					"<storeInventories>";
			for (Object obj : list) 
			{
				VALISTOCK vo = (VALISTOCK)obj;
				body += "<storeInventory>" +
							"<itemId>"+vo.getItemId()+"</itemId>" +
							"<outerId>"+vo.getOuterId()+"</outerId>";
				if(CheckFunc.isStr(vo.getSkuId())){
					body += "<skuId>"+vo.getSkuId()+"</skuId>";
				}
				body += "</storeInventory>";
			}
			body += "</storeInventories>" +
					"</store>" +
					"</stores>" +
					"</request>";
			
			JSONObject jo = this.aliO2oShopDao.storeHandle(tableTypeList,"taobao.qimen.storeinventory.itemquery", body);
			// A reply without a stores key means the warehouse has no stock initialised, and the
			// failure message carries the reply's message.
			Object o = jo.get("stores");
			if(o == null)
			{
				return new Returned(false,"门店["+warehouseId+"]的库存未初始化"+jo.getString("message"));
			}
			
			JSONArray storesArr = jo.getJSONArray("stores");	
			// A failure flag is treated as failure only when the stores array is also empty, so a
			// failure reply that still lists stores is parsed as normal.
			if(StringUtil.isThisStr(jo.getString("flag"), "failure") && storesArr.size() == 0){
				return new Returned(false,jo.getString("message"));
			}
			Returned returned = new Returned();
			
			returned.setObject(jo);
			
			if(storesArr.size() > 0)
			{
				//以skuId（没有时为itemId）为key，库存数量为值
				Map<String, Integer> map = new HashMap<String, Integer>();
				// Only the first store is read, matching the single <store> element in the
				// request.
				JSONObject stores = (JSONObject)storesArr.get(0);
				
				JSONArray storeInventoriesArr = stores.getJSONArray("storeInventories");
				
				for (Object object : storeInventoriesArr) {
					JSONObject storeInventories = (JSONObject)object;
					
					JSONArray quantityDetailsArr = storeInventories.getJSONArray("quantityDetails");
					
					// Only the first quantity detail of each inventory line is used as its
					// quantity.
					JSONObject quantityDetails = (JSONObject)quantityDetailsArr.get(0);
					
					// The text search guards getString, which in net.sf.json throws when the key
					// is absent; lines with no or empty skuId fall back to itemId as the key.
					// Duplicate keys keep the last value.
					if(storeInventories.toString().indexOf("skuId") != -1 && CheckFunc.isStr(storeInventories.getString("skuId"))){
						map.put(storeInventories.getString("skuId"), quantityDetails.getInt("quantity"));
					}else{
						map.put(storeInventories.getString("itemId"), quantityDetails.getInt("quantity"));
					}
				}
				
				returned.setMap(map);
				
				return returned;
			}else
			{
				return new Returned(false,"门店["+warehouseId+"]的库存未初始化");
			}
		} catch (Exception e) {
			e.printStackTrace();
			return new Returned(false,e.getMessage());
		}
	}
	
	/**
	 * 初始化库存
	 * @param tableTypeList
	 * @param itemid 门店里的宝贝id
	 */
	@Override
	public Returned initGZWStock(TableTypeList tableTypeList,String itemid) {
		// Loads GZW001 stock from the local goods list, optionally filtered to one item, taking
		// each quantity from getO2oSku by goods id.
		String storeId = "GZW001";
		String ret = "店["+storeId+"]未查到的["+itemid+"]库存";
		try {
			Params params = new Params();
			params.setPage(-1);
			if(CheckFunc.isStr(itemid)){
				params.add("itemid", 1, itemid);
			}
			
			// The rows come from v_ali_goods, so they are AliGoods and not stock rows, and the
			// request fields are read from getGoodsId and getSku_id.
			Result result = taobaoSer.v_ali_goods(params);
			//把list分割成单个list
			List<List<?>> splitList = CollectionUtil.listSplitBySize(result.getList(), 20);
			for (List<?> list : splitList) 
			{
				String body = "<?xml version=\"1.0\" encoding=\"utf-8\"?>" +
						"<request>" +
						"<userId>"+tableTypeList.getSellerid()+"</userId>" +
						"<operationTime>"+DTUtil.getTodayString2()+"</operationTime>" +
						"<stores>" +
						"<store>" +
						"<warehouseType>"+"WAREHOUSE"+"</warehouseType>" +
						"<warehouseId>"+"GZW001"+"</warehouseId>" +
						"<storeInventories>";
				for (Object obj : list) 
				{
					AliGoods vo = (AliGoods)obj;
					
					int quantity = this.stockSer.getO2oSku(tableTypeList.getTabletype(), vo.getGoodsId());
					
					body += "<storeInventory>" +
							"<billNum>"+this.taobaoSer.getBillNum()+"</billNum>" +
							"<itemId>"+vo.getItemId()+"</itemId>" +
							"<outerId>"+vo.getGoodsId()+"</outerId>";
					if(CheckFunc.isStr(vo.getSku_id())){
						body += "<skuId>"+vo.getSku_id()+"</skuId>";
					}
					body += "<inventoryType>"+"CERTAINTY"+"</inventoryType>" +
							"<quantity>"+quantity+"</quantity>" +
							"</storeInventory>";
				}
				
				body += "</storeInventories>" +
						"</store>" +
						"</stores>" +
						"</request>";
				
				String storeIdSucStr = "", storeIdErrStr = "";
				try {
					
					JSONObject jo = this.aliO2oShopDao.storeHandle(tableTypeList,"taobao.qimen.storeinventory.iteminitial", body);
					if(StringUtil.isThisStr(jo.get("flag")+"", "success")){
						storeIdSucStr += ",[storeId:"+storeId+",message:"+jo.get("message")+"]";
					}else{
						storeIdErrStr += ",[storeId:"+storeId+",message:"+jo.get("message")+"]";
					}
				} catch (Exception e) {
					storeIdErrStr += ",[storeId:"+storeId+",message:"+e.getMessage()+"]";
				}	
				
				// Only the last batch's outcome is kept in ret; with no goods rows, the default
				// "未查到" text is returned with true.
				if(CheckFunc.isStr(storeIdSucStr) && !CheckFunc.isStr(storeIdErrStr))
				{
					ret = "初始化库存成功的门店==>"+storeIdSucStr.substring(1);
				}else if(!CheckFunc.isStr(storeIdSucStr) && CheckFunc.isStr(storeIdErrStr))
				{
					ret = "初始化库存失败的门店==>"+storeIdErrStr.substring(1);
				}else if(CheckFunc.isStr(storeIdSucStr) && CheckFunc.isStr(storeIdErrStr)){
					ret = "初始化库存成功的门店==>"+storeIdSucStr.substring(1)+"&"+"初始化库存失败的门店==>"+storeIdErrStr.substring(1);
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			return new Returned(false,e.getMessage());
		}
		
		return new Returned(true,ret);
	}
	
	/**
	 * 将门店关联商品的库存初始化为0
	 * @param tableTypeList 天猫无界配置表
	 * @param storeId 天猫无界门店id
	 */
	@Override
	public Returned initStoreStock(TableTypeList tableTypeList,String storeId) {
		// Sets every item bound to the given store to 0, first collecting the items through
		// storeitemQuery.
		String ret = "店["+storeId+"]未查到商品库存";
		try {
			//调用店铺商品查询方法，查询该店铺下的商品
			Returned returned = this.storeitemQuery(tableTypeList, storeId);
			// A failed item query still returns a true result, carrying the query's message.
			if(!returned.isSuccess()){
				return new Returned(true,returned.getMsg());
			}
			
			List list = returned.getList();
			//把list分割成单个list
			List<List<?>> splitList = CollectionUtil.listSplitBySize(list, 20);
			for (List<?> singleList : splitList) 
			{
				String body = "<?xml version=\"1.0\" encoding=\"utf-8\"?>" +
						"<request>" +
						"<userId>"+tableTypeList.getSellerid()+"</userId>" +
						"<operationTime>"+DTUtil.getTodayString2()+"</operationTime>" +
						"<stores>" +
						"<store>" +
						"<warehouseType>"+"STORE"+"</warehouseType>" +
						"<warehouseId>"+storeId+"</warehouseId>" +
						"<storeInventories>";
				for (Object obj : singleList) 
				{
					AliGoods vo = (AliGoods)obj;
					
					body += "<storeInventory>" +
							"<billNum>"+this.taobaoSer.getBillNum()+"</billNum>" +
							"<itemId>"+vo.getItemId()+"</itemId>" +
							"<outerId>"+vo.getGoodsId()+"</outerId>";
					if(CheckFunc.isStr(vo.getSku_id())){
						body += "<skuId>"+vo.getSku_id()+"</skuId>";
					}
					// Store lines always use UNCERTAINTY with quantity 0, whatever the item.
					body += "<inventoryType>"+"UNCERTAINTY"+"</inventoryType>" +
							"<quantity>"+0+"</quantity>" +
							"</storeInventory>";
				}
				
				body += "</storeInventories>" +
						"</store>" +
						"</stores>" +
						"</request>";
				
				String storeIdSucStr = "", storeIdErrStr = "";
				try {
					
					JSONObject jo = this.aliO2oShopDao.storeHandle(tableTypeList,"taobao.qimen.storeinventory.iteminitial", body);
					if(StringUtil.isThisStr(jo.get("flag")+"", "success")){
						storeIdSucStr += ",[storeId:"+storeId+",message:"+jo.get("message")+"]";
					}else{
						storeIdErrStr += ",[storeId:"+storeId+",message:"+jo.get("message")+"]";
					}
				} catch (Exception e) {
					storeIdErrStr += ",[storeId:"+storeId+",message:"+e.getMessage()+"]";
				}	
				
				if(CheckFunc.isStr(storeIdSucStr) && !CheckFunc.isStr(storeIdErrStr))
				{
					ret = "初始化库存成功的门店==>"+storeIdSucStr.substring(1);
				}else if(!CheckFunc.isStr(storeIdSucStr) && CheckFunc.isStr(storeIdErrStr))
				{
					// A total failure adds the request body to the message; as in the other batch
					// methods, only the last batch's outcome is returned.
					ret = "初始化库存失败的门店==>"+storeIdErrStr.substring(1)+"***body==>"+body;
				}else if(CheckFunc.isStr(storeIdSucStr) && CheckFunc.isStr(storeIdErrStr)){
					ret = "初始化库存成功的门店==>"+storeIdSucStr.substring(1)+"&"+"初始化库存失败的门店==>"+storeIdErrStr.substring(1);
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			return new Returned(false,e.getMessage());
		}
		
		return new Returned(true,ret);
	}
	
	/**
	 * storeitem.query 商户关联宝贝查询接口，逐页查询门店关联的全部商品
	 * @param storeId 天猫无界门店id
	 */
	@Override
	public Returned storeitemQuery(TableTypeList tableTypeList,String storeId){
		// Walks the store's item pages from page 1 and, for each returned itemId, adds every local
		// goods row of that item as an AliGoods.
		Returned returned = new Returned();
		try {
			
			String body = "";
			long page = 1L;
			
			List<AliGoods> list = new ArrayList<AliGoods>();
			
			// The loop ends only when storeHandle returns null or a reply flagged failure; every
			// other reply adds its items and moves to the next page.
			while (true) {
				body = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"+
						"<request><storeId>"+storeId+"</storeId>"+
						"<page>"+page+"</page>"+
						"</request>";
				JSONObject jo = this.aliO2oShopDao.storeHandle(tableTypeList,"taobao.qimen.storeitem.query", body);
				if(jo == null){
					break;
				}else if(StringUtil.isThisStr(jo.getString("flag"), "failure")){
					break;
				}
			
				Params params = new Params();
				
				// getJSONArray in net.sf.json throws when itemIds is missing; the catch below then
				// ends the walk without calling setList.
				JSONArray itemIdsArr = jo.getJSONArray("itemIds");
				
				for (Object object : itemIdsArr) {
					String itemId = String.valueOf(object);
					//根据循环的itemId从商品表中查询商品色码
					params.add("itemid", 1, itemId);
					
					Result aliGoodsResult = this.taobaoSer.tGoods_list(params);
					
					for (Object obj : aliGoodsResult.getList()) {
						TGoodsList tGoodsList = (TGoodsList)obj;
						
						AliGoods aliGoods = new AliGoods();
						//拷贝原型和目标
						BeanUtils.copyProperties(tGoodsList, aliGoods);
						
						list.add(aliGoods);
					}
				}
				page++;
			}
			
			returned.setList(list);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return returned;
	}
	
	/**
	 * 按色码初始化电商仓库存
	 * @param tableTypeList 天猫无界配置表
	 * @param itemid 门店里的宝贝id
	 * @param barcode 色码
	 * @param quantity 同步的库存量
	 */
	@Override
	public Returned initGZWStock(TableTypeList tableTypeList,String itemid,String barcode,int quantity) {
		// Initialises one GZW001 line: the first goods row matching the item and barcode is sent
		// with the quantity the caller gives.
		String storeId = "GZW001";
		String ret = "店["+storeId+"]未查到的["+itemid+"]库存";
		try {
			Params params = new Params();
			// A page size of 1 is set because only the first matching goods row is used.
			params.setPageSize(1);
			
			if(CheckFunc.isStr(itemid)){
				params.add("itemid", 1, itemid);
			}
			//根据色码查询商品
			if(CheckFunc.isStr(barcode)){
				params.add("goodsid", 1, barcode);				
			}
			
			Result result = taobaoSer.v_ali_goods(params);
			
			// A missing goods row still returns true, with a "未查到该色码" message, so callers must
			// read the text.
			if(result.getListSize() == 0){
				return new Returned(true,barcode+":未查到该色码");
			}
			
			AliGoods vo = (AliGoods)result.getList().get(0);
			
			String body = "<?xml version=\"1.0\" encoding=\"utf-8\"?>" +
					"<request>" +
					"<userId>"+tableTypeList.getSellerid()+"</userId>" +
					"<operationTime>"+DTUtil.getTodayString2()+"</operationTime>" +
					"<stores>" +
					"<store>" +
					"<warehouseType>"+"WAREHOUSE"+"</warehouseType>" +
					"<warehouseId>"+"GZW001"+"</warehouseId>" +
					"<storeInventories>" +
					"<storeInventory>" +
					"<billNum>"+this.taobaoSer.getBillNum()+"</billNum>" +
					"<itemId>"+vo.getItemId()+"</itemId>" +
					"<outerId>"+vo.getGoodsId()+"</outerId>";
			if(CheckFunc.isStr(vo.getSku_id())){
				body += "<skuId>"+vo.getSku_id()+"</skuId>";
			}
			body += "<inventoryType>"+"CERTAINTY"+"</inventoryType>" +
					"<quantity>"+quantity+"</quantity>" +
					"</storeInventory>" +
					"</storeInventories>" +
					"</store>" +
					"</stores>" +
					"</request>";
			
			String storeIdSucStr = "", storeIdErrStr = "";
			try {
				
				JSONObject jo = this.aliO2oShopDao.storeHandle(tableTypeList,"taobao.qimen.storeinventory.iteminitial", body);
				if(StringUtil.isThisStr(jo.get("flag")+"", "success")){
					storeIdSucStr += ",[storeId:"+storeId+",message:"+jo.get("message")+"]";
				}else{
					// Failure entries embed error999 inside the message, and the summary below
					// adds it again at the front, so callers can search for that marker.
					storeIdErrStr += ",[storeId:"+storeId+",message:error999"+jo.get("message")+"]";
				}
			} catch (Exception e) {
				storeIdErrStr += ",[storeId:"+storeId+",message:error999"+e.getMessage()+"]";
			}	
			
			if(CheckFunc.isStr(storeIdSucStr) && !CheckFunc.isStr(storeIdErrStr))
			{
				ret = "初始化库存成功的门店==>"+storeIdSucStr.substring(1);
			}else if(!CheckFunc.isStr(storeIdSucStr) && CheckFunc.isStr(storeIdErrStr))
			{
				ret = "error999"+"初始化库存失败的门店==>"+storeIdErrStr.substring(1);
			}else if(CheckFunc.isStr(storeIdSucStr) && CheckFunc.isStr(storeIdErrStr)){
				ret = "初始化库存成功的门店==>"+storeIdSucStr.substring(1)+"&"+"error999"+"初始化库存失败的门店==>"+storeIdErrStr.substring(1);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			return new Returned(false,"error999"+e.getMessage());
		}
		
		// Returns true with the summary unless an exception escapes; updateQuantityByIncrement
		// passes this message on as its own result.
		return new Returned(true,ret);
	}
}
