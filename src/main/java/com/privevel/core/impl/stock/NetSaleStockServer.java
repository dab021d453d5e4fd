/*
 * Synchronizes stock quantities between local Stock records, keyed by barcode, and three kinds of
 * shop, chosen by TableTypeList.getShop_from(): 1 is the own shop's goods-spec table, 2 is Ali
 * through the TOP item DAO or the O2O server, and 3 is JD through the JD item DAO. The batch
 * methods gather SKUs from a shop, create a Stock record for any barcode that has none, and pass
 * each SKU to updateStockBySku. That method pushes the quantity, saves the Stock and writes the
 * log rows. Failures for a single SKU are caught and appended to the message, so the batch methods
 * still return true. updateXmSku separately copies o2o or gzw counts into the Stock table.
 */
package com.privevel.core.impl.stock;

import com.privevel.core.BaseServer;
import com.privevel.core.inf.order.IAliO2OServer;
import com.privevel.core.inf.stock.INetSaleStockServer;
import com.privevel.model.entity.Goods;
import com.privevel.model.entity.GoodsSpeci;
import com.privevel.model.entity.PushStockLog;
import com.privevel.model.entity.Stock;
import com.privevel.model.entity.TableTypeList;
import com.privevel.model.entity.alio2o.TGoodsList;
import com.privevel.model.service.IGoodsService;
import com.privevel.model.service.IStockService;
import com.privevel.model.service.ITaobaoService;
import com.privevel.spring.ZDirectServiceManager;
import com.dalvetec.core.inf.taobao.IItemDao;
import com.dalvetec.spring.ZCacheSyncManager;

import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import professor.common.func.CheckFunc;
import professor.common.util.DTUtil;
import professor.common.util.Params;
import professor.common.util.Result;
import professor.utils.bean.Returned;
import professor.utils.comet.SingtonTrackMsg;
import professor.utils.comet.TrackMsg;
import professor.utils.lang.StringUtil;

/**
 * 自有店铺、阿里店铺、京东店铺和库存相关同步操作
 */
public class NetSaleStockServer extends BaseServer implements INetSaleStockServer {
	
	/**
	 * Upserts one Stock row per listed SKU. Any tableType other than "o2o" takes the gzw list and
	 * field, and a null tableType throws at equals. Page -1 is used here as elsewhere to fetch the
	 * whole list.
	 */
	@SuppressWarnings("unchecked")
	public Returned updateXmSku(String tableType){
		Params params = new Params();
		params.setPage(-1);
		int add_num = 0;
		int edit_num = 0;
		Result result = null;
		if(tableType.equals("o2o")){
			result = stockService.o2oSkulist(params);
		}else{
			result = stockService.gzwSkulist(params);
		}
		// A fresh Params is created here because the list query's Params carries paging. The
		// barcode condition is re-added on every iteration.
		params = new Params();
		for(Stock stock : (List<Stock>)result.getList()){
			params.add("barcode", 1, stock.getBarcode());
			Stock stocksave = stockService.getStock(params);
			// A barcode with no record gets type 2 and counts as an add; an existing record counts
			// as an edit. Either way the shared fields below are overwritten.
			if(stocksave == null){
				stocksave = new Stock();
				stocksave.setType(2);
				stocksave.setAdd_time(DTUtil.getNowLongTime());
				add_num++;
			}else{
				edit_num++;
			}
			stocksave.setGoods_sn(stock.getGoods_sn());
			stocksave.setBarcode(stock.getBarcode());
			if(tableType.equals("o2o")){
				stocksave.setO2o_num(stock.getO2o_num());
			}else{
				stocksave.setGzw_num(stock.getGzw_num());
			}
			stocksave.setIn_use(1);
			stocksave.setEdit_time(DTUtil.getNowLongTime());
			stockService.saveStock(stocksave);
		}
		return new Returned(true, tableType+DTUtil.getTodayString2()+DTUtil.getTodayString2() + "新增" + add_num + "条，修改" + edit_num + "条;");
	}
	
	/**
	 * Collects item ids for a shop and sale status, then syncs each id through updateSkuByNumiid.
	 * For the own shop, goods_sn stands in for num_iid; status 1 or 2 filters isvalid to "1" or
	 * "0", and any other status lists every goods. A JD shop with status 3 returns at once without
	 * syncing.
	 */
	public Returned updateSkuByAll(TableTypeList tableTypeList,int status){
		String rs = "";
		Params params = new Params();
		JSONArray num_iids = new JSONArray();
		if(tableTypeList.getShop_from() == 1){
			if(status == 1){
				params.add("isvalid", 1, "1");
			}else if(status == 2){
				params.add("isvalid", 1, "0");
			}
			params.setPage(-1);
			Result result = goodsService.goods_list(params,1);
			for(Goods goods : (List<Goods>)result.getList()){
				JSONObject jo = new JSONObject();
				jo.put("num_iid", goods.getGoods_sn());
				num_iids.add(jo);
			}
		}else if(tableTypeList.getShop_from() == 2){
			// The isvalid set on tableTypeList here (1, 0 or 2) is passed into the item DAO calls
			// along with the list object.
			if(status == 1){
				tableTypeList.setIsvalid(1);
				num_iids = itemDao.ali_itemsOnsale(tableTypeList);
			}else if(status == 2){
				tableTypeList.setIsvalid(0);
				num_iids = itemDao.ali_itemsInventoryGet(tableTypeList,2);
			}else if(status == 3){
				tableTypeList.setIsvalid(2);
				num_iids = itemDao.ali_itemsInventoryGet(tableTypeList,3);
			}
		}else if(tableTypeList.getShop_from() == 3){
			if(status == 1){//商品上架
				tableTypeList.setIsvalid(1);
				num_iids = jItemDao.jd_wareListingGet(tableTypeList);
			}else if(status == 2){//商品下架
				tableTypeList.setIsvalid(0);
				num_iids = jItemDao.jd_wareDelistingGet(tableTypeList);
			}else if(status == 3){//商品全部卖完
				return new Returned(true, tableTypeList.getTabletypename()+"没有全部卖完");
			}
		}
		int list_num = 0;
		System.out.println(DTUtil.getTodayString2()+":start stock sync, array size:"+num_iids.size()+"sale type:"+status+", tableType:" + tableTypeList.getTabletype());
		// Entries with an empty num_iid are skipped. An exception for one id is appended to rs and
		// sent to the track-message channel, and the loop goes on with the next id.
		for(Object obj : num_iids){
			JSONObject jo = (JSONObject)obj;
			try{
				if(CheckFunc.isStr(jo.getString("num_iid"))){
					Returned ret2 = updateSkuByNumiid(tableTypeList,jo.getString("num_iid"));
					rs += ret2;
				}
			}catch (Exception e) {
				rs += e.getMessage();
				SingtonTrackMsg.INSTANCE.setTrackMsg(new TrackMsg(true, e.getMessage()));
			}finally{
				list_num++;
			}
		}
		System.out.println(DTUtil.getTodayString2()+":end stock sync, array size:"+num_iids.size()+"sale type:"+status+", tableType:" + tableTypeList.getTabletype());
		return new Returned(true,rs);
	}

	/**
	 * Walks the goods that v_upGoods_list returns for this table type. For each, it finds the shop
	 * listing by barcode and syncs it through updateStockBySku using the Stock's stored num. The
	 * tGoods_get lookup sits outside the try, so an exception there ends the whole run rather than
	 * one goods.
	 */
	public Returned updateSkuByAll(TableTypeList tableTypeList) {
		String rs = "";
		Params params = new Params();
		params.setPage(-1);
		Result result = taobaoService.v_upGoods_list(params, tableTypeList.getTabletype());
		System.out.println(DTUtil.getTodayString2()+":start stock stat, array-->"+result.getListSize()+"tableTypeList-->"+tableTypeList.getTabletype());
		for(Object tsobj : result.getList()){
			GoodsSpeci goodsSpeci = (GoodsSpeci)tsobj;
			params.add("tabletype", 1, tableTypeList.getTabletype());
			params.add("goodsid", 1, goodsSpeci.getBarcode());
			TGoodsList tGoodsList = taobaoService.tGoods_get(params);
			try{
				if(tGoodsList != null){
					Params stockParams = new Params();
					stockParams.add("barcode", 1, tGoodsList.getGoodsId());
					Stock stock = stockService.getStock(stockParams);
					// A new record takes its goods_sn from the first six characters of the
					// listing's goods id. A shorter id throws StringIndexOutOfBoundsException,
					// which is caught and reported for this goods only.
					if(stock == null){
						stock = new Stock();
						stock.setGoods_sn(tGoodsList.getGoodsId().substring(0, 6));
						stock.setBarcode(tGoodsList.getGoodsId());
						stock.setType(2);
						stock.setAdd_time(DTUtil.getNowLongTime());
					}
					stock.setIsvalid(goodsSpeci.getIsvalid());
					stock.setNum_iid(tGoodsList.getItemId());
					// sku_id is only recorded for Ali and JD; own-shop syncing works by barcode
					// alone.
					if(tableTypeList.getShop_from() == 2 || tableTypeList.getShop_from() == 3){//阿里或者京东
						stock.setSku_id(tGoodsList.getSku_id());
					}
					Returned ret = updateStockBySku(tableTypeList,stock);
					rs += ret;
				}
			}catch (Exception e) {
				rs += e.getMessage();
				SingtonTrackMsg.INSTANCE.setTrackMsg(new TrackMsg(true, e.getMessage()));
			}
		}
		System.out.println(DTUtil.getTodayString2()+":end stock stat");
		return new Returned(true,rs);
	}
	
	/**
	 * Turns one item id into a list of SKU objects carrying outer_id, which is used as the
	 * barcode. The own shop builds this list from goods specs whose goods_sn equals the id; Ali
	 * and JD ask their item DAOs. Each SKU is then upserted and synced on its own.
	 */
	public Returned updateSkuByNumiid(TableTypeList tableTypeList,String num_iid){
		JSONArray ja = new JSONArray();
		Params params = new Params();
		String rs = "";
		if(tableTypeList.getShop_from() == 1){
			params.setPage(-1);
			params.add("goods_sn", 1, num_iid);
			Result result = goodsService.goodsSpeci_list(params);
			for(Object obj : result.getList()){
				GoodsSpeci goodsSpeci = (GoodsSpeci)obj;
				JSONObject item = new JSONObject();
				item.put("outer_id", goodsSpeci.getBarcode());
				ja.add(item);
			}
		}else if(tableTypeList.getShop_from() == 2){//阿里
			ja = itemDao.ali_itemSkusGet(tableTypeList,num_iid);
		}else if(tableTypeList.getShop_from() == 3){
			ja = jItemDao.jd_wareList(tableTypeList, num_iid);
		}
		for(Object object : ja){
			JSONObject jo = (JSONObject)object;
			try{
				params.add("barcode", 1, jo.getString("outer_id"));
				GoodsSpeci goodsSpeci = goodsService.goodsSpeci_get(params);
				params.add("barcode", 1, jo.getString("outer_id"));
				Stock stock = stockService.getStock(params);
				if(stock == null){
					stock = new Stock();
					stock.setGoods_sn(jo.getString("outer_id").substring(0, 6));
					stock.setBarcode(jo.getString("outer_id"));
					stock.setType(2);
					stock.setAdd_time(DTUtil.getNowLongTime());
				}
				// If no goods spec matches the barcode, this throws a NullPointerException. It is
				// caught below, so that SKU is skipped and the others continue.
				stock.setIsvalid(goodsSpeci.getIsvalid());
				if(tableTypeList.getShop_from() == 2){//阿里
					// Ali reports quantity and JD reports stock_num. A non-numeric value throws
					// NumberFormatException, which is caught per SKU. The own shop leaves shop_num
					// unchanged.
					stock.setShop_num(Integer.valueOf(jo.getString("quantity")));
				}else if(tableTypeList.getShop_from() == 3){//京东
					stock.setShop_num(Integer.valueOf(jo.getString("stock_num")));
				}
				stock.setNum_iid(num_iid);
				if(tableTypeList.getShop_from() == 2 || tableTypeList.getShop_from() == 3){//阿里或者京东
					stock.setSku_id(jo.getString("sku_id"));
				}
				Returned ret = updateStockBySku(tableTypeList,stock);
				rs += ret;
			}catch (Exception e) {
				e.printStackTrace();
				SingtonTrackMsg.INSTANCE.setTrackMsg(new TrackMsg(true, e.getMessage()));
				rs += e.getMessage();
			}
		}
		return new Returned(true,rs);
	}
	
	/**
	 * Finds listings by merchant goods code and syncs every SKU under each listing. For Ali, an
	 * unknown code returns false, and num_iid comes from the first matched item only. For JD,
	 * num_iid stays empty. For the own shop, ja stays empty, so the result is true with an empty
	 * message.
	 */
	public Returned updateSkuByGoodsSn(TableTypeList tableTypeList,String goodsSn){
		JSONArray ja = new JSONArray();
		Params params = new Params();
		String rs = "";
		String num_iid = "";
		if(tableTypeList.getShop_from() == 2){//阿里
			JSONObject jo = itemDao.ali_itemsCustomGet(tableTypeList,goodsSn);
			if(jo == null){
				return new Returned(false,goodsSn+"该商品没有找到");
			}
			ja = jo.getJSONArray("item");
			JSONObject item = (JSONObject) ja.get(0);
			num_iid = item.getString("num_iid");
		}else if(tableTypeList.getShop_from() == 3){//京东
			ja = jItemDao.jd_wareGet(tableTypeList, goodsSn);
		}
		for(Object object : ja){
			JSONObject jo = (JSONObject)object;
			try{
				JSONObject skus = jo.getJSONObject("skus");
				JSONArray sku = skus.getJSONArray("sku");
				// An exception inside this inner loop drops the remaining SKUs of the current
				// listing, but the outer loop still goes on to the next listing.
				for(Object object2 : sku){
					JSONObject skuObject = (JSONObject)object2;
					params.add("barcode", 1, skuObject.getString("outer_id"));
					GoodsSpeci goodsSpeci = goodsService.goodsSpeci_get(params);
					params.add("barcode", 1, skuObject.getString("outer_id"));
					Stock stock = stockService.getStock(params);
					if(stock == null){
						stock = new Stock();
						stock.setType(2);
						stock.setAdd_time(DTUtil.getNowLongTime());
						stock.setBarcode(skuObject.getString("outer_id"));
					}
					stock.setIsvalid(goodsSpeci.getIsvalid());
					stock.setNum_iid(num_iid);
					stock.setSku_id(skuObject.getString("sku_id"));
					Returned ret = updateStockBySku(tableTypeList,stock);
					rs += ret;
				}
			}catch (Exception e) {
				rs += e.getMessage();
				SingtonTrackMsg.INSTANCE.setTrackMsg(new TrackMsg(true, e.getMessage()));
			}
		}
		return new Returned(true,rs);
	}
	
	/**
	 * 根据sku同步库存
	 * @param tableTypeList
	 * @param stock:{num_iid,sku_id,barcode,type,isvalid}
	 * @return
	 */
	public Returned updateStockBySku(TableTypeList tableTypeList,Stock stock){
		String failMsg = "";
		try{
			// Type 3 records are never pushed. The method logs them as not synced and writes a
			// push log with amount 0, then returns false.
			if(stock.getType() == 3){
				saveStockProcLog(tableTypeList.getTabletype(), stock.getBarcode(), 1, tableTypeList.getTabletype()+"库存"+stock.getBarcode()+"不同步");
				PushStockLog pushStockLog = new PushStockLog();
				pushStockLog.setTableType(tableTypeList.getTabletype());
				pushStockLog.setGoodsid(stock.getBarcode());
				pushStockLog.setStockAmount(0);
				pushStockLog.setErr_message(tableTypeList.getTabletypename()+"库存["+stock.getBarcode()+"]不同步");
				taobaoService.pushStockLog_save(pushStockLog);
				return new Returned(false, tableTypeList.getTabletype()+"库存"+stock.getBarcode()+"不同步");
			}
			stock.setTableType(tableTypeList.getTabletype());
			int num = stock.getNum();
			// isvalid不为0时同步库存为0
			num = stock.getIsvalid() == 0 ? num : 0;
			String ret = "";
			if(tableTypeList.getShop_from() == 1){//自己店铺
				Params params = new Params();
				params.add("barcode", 1, stock.getBarcode());
				GoodsSpeci goodsSpeci = goodsService.goodsSpeci_get(params);
				if(goodsSpeci != null){
					goodsSpeci.setNum(num);
					goodsService.goodsSpeci_edit(goodsSpeci);
				}
			}else if(tableTypeList.getShop_from() == 2){//阿里店铺
				// For Ali table types that pass StringUtil.isThisStr with "T", the route depends
				// on whether v_ali_goods finds the barcode. If it does not, the quantity goes
				// through TOP directly. If it does, it goes through the O2O server.
				if(StringUtil.isThisStr(tableTypeList.getTabletype(), "T")){
					Params params = new Params();
					params.setPage(-1);
					params.add("barcode", 1, stock.getBarcode());
					Result result = taobaoService.v_ali_goods(params);
					if(result.getListSize() == 0){
						if(CheckFunc.isStr(stock.getSku_id())){
							// The TOP update string is "skuId:num" in mode 1 or "barcode:num" in
							// mode 2. Long.valueOf fails on an empty or non-numeric num_iid, which
							// sends control to the catch and a false result.
							ret = itemDao.ali_skusQuantityUpdate(tableTypeList, Long.valueOf(stock.getNum_iid()), stock.getSku_id()+":"+num, 1)+":top接口更新库存....";
						}else{
							ret = itemDao.ali_skusQuantityUpdate(tableTypeList, Long.valueOf(stock.getNum_iid()), stock.getBarcode()+":"+num, 2)+":top接口skuid更新库存....";
						}
					}else{
						// With isvalid 0 the O2O server is called with the increment method and no
						// quantity. Otherwise the O2O stock is initialised with num, which is 0 in
						// that case.
						if(stock.getIsvalid() == 0){
							ret = aliO2OServer.updateQuantityByIncrement(tableTypeList, "GZW001", stock.getNum_iid(), stock.getBarcode())+":奇门接口更新库存....";
						}else{
							ret = aliO2OServer.initGZWStock(tableTypeList, stock.getNum_iid(), stock.getBarcode(), num)+":initGZWStock....";
						}
						// When the O2O response contains this text, the same SKU is pushed again
						// through TOP, so only one of the two results ends up in ret.
						if(ret.indexOf("need to add uniChannel tag") != -1){
							if(CheckFunc.isStr(stock.getSku_id())){
								ret = itemDao.ali_skusQuantityUpdate(tableTypeList, Long.valueOf(stock.getNum_iid()), stock.getSku_id()+":"+num, 1)+":top接口更新库存....";
							}else{
								ret = itemDao.ali_skusQuantityUpdate(tableTypeList, Long.valueOf(stock.getNum_iid()), stock.getBarcode()+":"+num, 2)+":top接口skuid更新库存....";
							}
						}
					}
				}else{
					if(CheckFunc.isStr(stock.getSku_id())){
						ret = itemDao.ali_skusQuantityUpdate(tableTypeList, Long.valueOf(stock.getNum_iid()), stock.getSku_id()+":"+num, 1)+":top接口更新库存....";
					}else{
						ret = itemDao.ali_skusQuantityUpdate(tableTypeList, Long.valueOf(stock.getNum_iid()), stock.getBarcode()+":"+num, 2)+":top接口无skuid更新库存....";
					}
				}
			}else if(tableTypeList.getShop_from() == 3){//京东店铺
				ret = jItemDao.jd_skuStockUpdate(tableTypeList, stock.getBarcode(), num);
			}
			// The saved record keeps the value just pushed, so an invalid SKU is stored with 0.
			// ret is only checked for "error999" below; any other remote failure still returns
			// true.
			stock.setNum(num);
			stockService.saveStock(stock);
			String errorMessage = "*" + tableTypeList.getTabletype()+":[" + stock.getBarcode() + "]同步了" + num + "库存";
			String str = errorMessage+ret+ "，[同步时间:" + DTUtil.getTodayString2() + "]";
			System.out.println(str);
			saveStockProcLog(tableTypeList.getTabletype(), stock.getBarcode(), 1, errorMessage);
			PushStockLog pushStockLog = new PushStockLog();
			pushStockLog.setTableType(tableTypeList.getTabletype());
			pushStockLog.setGoodsid(stock.getBarcode());
			pushStockLog.setStockAmount(num);
			// err_message is filled only when the remote reply contains "error999". Otherwise it
			// is stored as an empty string. The own-shop path always leaves ret empty.
			if(ret.indexOf("error999") != -1){
				pushStockLog.setErr_message(tableTypeList.getTabletypename()+"库存["+stock.getBarcode()+"]" + ret);
			}else{
				pushStockLog.setErr_message("");
			}
			taobaoService.pushStockLog_save(pushStockLog);
			return new Returned(true, errorMessage);
		}catch(Exception e){
			e.printStackTrace();
			failMsg = tableTypeList.getTabletype()+"库存"+stock.getBarcode()+":"+e.getMessage();
		}
		// Any exception above leads here, so the caller gets false with the exception message.
		return new Returned(false, failMsg);
	}
	
	/**
	 * 根据同步的订单更新各店铺库存
	 * @param tableTypeListSelf
	 * @param barcode
	 * @param num
	 * @return
	 */
	public Returned updateStockBySyncOrder(TableTypeList tableTypeListSelf,String barcode,int num){
		// Pushes stock for one barcode to every table type with in_use 1 and incStock_lock 0, plus
		// the caller's own table type. The num argument is only stored as increment_num; the value
		// pushed comes from the Stock's stored num, as computed in updateStockBySku.
		String rs = "";
		Params params = new Params();
		if(!CheckFunc.isStr(barcode)){
			return new Returned(false, "色码为空!");
		}
		params.add("barcode", 1, barcode);
		GoodsSpeci goodsSpeci = goodsService.goodsSpeci_get(params);
		params.add("barcode", 1, barcode);
		Stock stock = stockService.getStock(params);
		if(stock == null){
			stock = new Stock();
			stock.setBarcode(barcode);
			stock.setGoods_sn(barcode.substring(0, 6));
			stock.setType(2);
			stock.setAdd_time(DTUtil.getNowLongTime());
		}
		// These lookups sit outside the try below. If no goods spec matches the barcode, the
		// NullPointerException goes to the caller instead of being collected in rs.
		stock.setIsvalid(goodsSpeci.getIsvalid());
		stock.setIncrement_num(num);
		params = new Params();
		params.add("in_use", 1, "1");
		params.add("incStock_lock", 1, "0");
		if(tableTypeListSelf != null){
			params.add("tableType", 2, tableTypeListSelf.getTabletype());
		}
		Result result = ZDirectServiceManager.getNetSaleOutService().tableTypeList_list(params);
		List<TableTypeList> list = result.getList();
		// The caller's own table type is appended to the list after the query, so it is processed
		// last.
		if(tableTypeListSelf != null){
			list.add(tableTypeListSelf);
		}
		// The same Stock object is reused for every table type. updateStockBySku overwrites its
		// tableType and num and saves it each time, and a num_iid set in an Ali iteration carries
		// over into later iterations.
		for(Object obj : list){
			TableTypeList tableTypeList = (TableTypeList)obj;
			tableTypeList.setIsvalid(1);
			try{
				if(tableTypeList.getShop_from() == 2){//阿里
					JSONObject jo = itemDao.ali_itemsCustomGet(tableTypeList,stock.getGoods_sn());
					// An Ali shop with no listing for this goods_sn is skipped without adding
					// anything to rs.
					if(jo != null){
						JSONArray ja = jo.getJSONArray("item");
						JSONObject item = (JSONObject) ja.get(0);
						String num_iid = item.getString("num_iid");
						stock.setNum_iid(num_iid);
						Returned ret = updateStockBySku(tableTypeList,stock);
						rs += "。"+ret.getMsg();
					}
				}else{//京东和自己
					Returned ret = updateStockBySku(tableTypeList,stock);
					rs += "。"+ret.getMsg();
				}
			}catch (Exception e) {
				e.printStackTrace();
				rs += e.getMessage();
			}
		}
		return new Returned(true,rs);
	}
	
	/**
	 * These initializers run when the object is built, even though they are declared after the
	 * methods. Every service and DAO is fetched once from the static managers and shared by all
	 * calls on this instance.
	 */
	private IStockService stockService = ZDirectServiceManager.getStockService();
	private IGoodsService goodsService = ZDirectServiceManager.getGoodsService();
	private ITaobaoService taobaoService = ZDirectServiceManager.getTaobaoService();
	private IAliO2OServer aliO2OServer = ZDirectServiceManager.getAliO2OServer();
	private IItemDao itemDao = ZCacheSyncManager.getTItemDao();
	private com.dalvetec.core.inf.jd.IItemDao jItemDao = ZCacheSyncManager.getJItemDao();
}
