/*
 * Keeps stock records and shop listings in step. Each row is keyed by barcode. updateXmSku copies
 * o2o or gzw quantities into the local stock table. updateSkuByAll, updateSkuByNumiid and
 * updateSkuByGoodsSn walk a shop's items and SKUs and hand each stock row to updateStockBySku.
 * updateStockBySku writes one quantity to the shop type picked by shop_from: 1 is the local goods
 * specifications, 2 is itemDao, 3 is jItemDao. It then saves the row and writes a job log entry.
 * updateStockBySyncOrder pushes one barcode to every in-use shop.
 */
package com.privevel.core.impl.stock;

import com.privevel.core.BaseServer;
import com.privevel.core.inf.order.IAliO2OServer;
import com.privevel.core.inf.stock.IStockServer;
import com.privevel.model.entity.Goods;
import com.privevel.model.entity.GoodsSpeci;
import com.privevel.model.entity.Stock;
import com.privevel.model.entity.TaobaoShop;
import com.privevel.model.service.IGoodsService;
import com.privevel.model.service.IStockService;
import com.privevel.model.service.ITaobaoService;
import com.privevel.spring.ZCacheServiceManager;
import com.privevel.spring.ZDirectServiceManager;
import com.dalvetec.core.inf.taobao.IItemDao;
import com.dalvetec.spring.ZCacheSyncManager;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import professor.common.func.CheckFunc;
import professor.common.util.DTUtil;
import professor.common.util.Params;
import professor.common.util.Result;
import professor.utils.bean.Returned;
import professor.utils.comet.SingtonTrackMsg;
import professor.utils.comet.TrackMsg;

public class StockServer extends BaseServer implements IStockServer{
	/**
	 * Services from ZDirectServiceManager serve reads and most writes. goodsServiceC, from the
	 * cache manager, is used only to take goods off sale in updateStockBySku.
	 */
	private ITaobaoService taobaoService=ZDirectServiceManager.getTaobaoService();
	private IStockService stockService=ZDirectServiceManager.getStockService();
	private IGoodsService goodsService=ZDirectServiceManager.getGoodsService();
	private IGoodsService goodsServiceC=ZCacheServiceManager.getGoodsService();
	private IItemDao itemDao=ZCacheSyncManager.getTItemDao();
	private com.dalvetec.core.inf.jd.IItemDao jItemDao=ZCacheSyncManager.getJItemDao();
	private IAliO2OServer aliO2OServer=ZDirectServiceManager.getAliO2OServer();
	/**
	 * storeName must not be null. Any value other than "o2o" reads and writes the gzw list and
	 * quantity.
	 */
	@Override
	public Returned updateXmSku(String storeName) {
		int add_num=0;
		int edit_num=0;
		Params params=new Params();
		params.setPage(-1);
		
		Result result=null;
		if(storeName.equals("o2o")){
			result=stockService.o2oSkulist(params);
		}else{
			result=stockService.gzwSkulist(params);
		}
		params=new Params();
		// Each source row is matched to a local row by barcode. A row not found is created with
		// percent 100, safe_num 0, type 1 and percent_type 1, and counts as added. Otherwise it
		// counts as edited. Only the quantity field for the chosen store is overwritten.
		for(Object _object:result.getList()){
			Stock stock=(Stock) _object;
			params.add("barcode", 1, stock.getBarcode());
			Stock myStock=stockService.getStock(params);
			if(myStock==null){
				myStock=new Stock();
				myStock.setPercent(100);
				myStock.setSafe_num(0);
				myStock.setType(1);
				myStock.setPercent_type(1);
				myStock.setAdd_time(DTUtil.getNowLongTime());
				add_num++;
			}else{
				edit_num++;
			}
			myStock.setGoods_sn(stock.getGoods_sn());
			myStock.setBarcode(stock.getBarcode());
			if(storeName.equals("o2o")){
				myStock.setO2o_num(stock.getO2o_num());
			}else{
				myStock.setGzw_num(stock.getGzw_num());
			}
			myStock.setIn_use(1);
			myStock.setEdit_time(DTUtil.getNowLongTime());
			stockService.saveStock(myStock);
		}
		 // The job log and the returned message both carry the added and edited counts.
		 saveJobTaskLog(storeName, DTUtil.getTodayString2(), DTUtil.getTodayString2(), "新增"+add_num+"条，修改"+edit_num+"条;");
		 return new Returned(true,storeName+""+DTUtil.getTodayString2()+DTUtil.getTodayString2()+"新增"+add_num+"条，修改"+edit_num+"条;");
	}
	@Override
	public Returned updateSkuByAll(TaobaoShop taobaoShop,int type) {
		String stime=DTUtil.getTodayString2();
		String rs="";
		JSONArray array=new JSONArray();
		Params params=new Params();
		if(taobaoShop.getShop_from()==1){
			if(type==1){
				params.add("isvalid", 1, "1");
			}else if(type==2){
				params.add("isvalid", 1, "0");
			}
			params.setPage(-1);
			Result result=goodsService.goods_list(params, 1);
			Goods goods;
			JSONObject jo;
			for(Object _object:result.getList()){
				goods=(Goods) _object;
				jo=new JSONObject();
				// Local goods use goods_sn as the num_iid, so that updateSkuByNumiid can read
				// their specifications back by goods_sn.
				jo.put("num_iid", goods.getGoods_sn());
				array.add(jo);
			}
		}else if(taobaoShop.getShop_from()==2){
			if(type==1){
				taobaoShop.setIsvalid(1);
				array=itemDao.itemsOnsale(taobaoShop);
			}else if(type==2){
				taobaoShop.setIsvalid(0);
				array=itemDao.itemsInventoryGet(taobaoShop,2);
			}else if(type==3){
				taobaoShop.setIsvalid(2);
				array=itemDao.itemsInventoryGet(taobaoShop, 3);
			}
		}else if(taobaoShop.getShop_from()==3){
			if(type==1){
				taobaoShop.setIsvalid(1);
				array=jItemDao.wareListingGet(taobaoShop);
			}else if(type==2){
				taobaoShop.setIsvalid(0);
				array=jItemDao.wareDelistingGet(taobaoShop);
			}else if(type==3){
				return new Returned(true,taobaoShop.getName()+"没有全部卖完");
			}
		}
		JSONObject jo;
		int index=0;
		System.out.println(DTUtil.getTodayString2()+":start stock stat, array-->"+array.size()+"sale type--->"+type+"taobaoShop-->"+taobaoShop.getShop());
		// A failure on one item is appended to rs and sent to SingtonTrackMsg, so the loop goes on
		// with the next item. Entries with an empty num_iid are skipped.
		for(Object _object:array){
			jo=(JSONObject) _object;
			try {
				if(CheckFunc.isStr(jo.getString("num_iid")))rs=rs+updateSkuByNumiid(taobaoShop,jo.getString("num_iid"));
			} catch (Exception e) {
				 rs=rs+e.getMessage();
				 SingtonTrackMsg.INSTANCE.setTrackMsg(new TrackMsg(true,e.getMessage()));
			}
			index++;
		}
		System.out.println(DTUtil.getTodayString2()+":end stock stat");;
		saveJobTaskLog(taobaoShop.getName()+"更新"+type+"库存", stime, DTUtil.getTodayString2(), rs);
		return new Returned(true, rs);
	}
	@Override
	public Returned updateSkuByNumiid(TaobaoShop taobaoShop, String num_iid) {
		JSONArray ja=new JSONArray();
		Params params=new Params();
		String rs="";
		if(taobaoShop.getShop_from()==1){
			params.setPage(-1);
			params.add("goods_sn", 1, num_iid);
			Result result=goodsService.goodsSpeci_list(params);
			for(Object _object:result.getList()){
				GoodsSpeci goodsSpeci=(GoodsSpeci) _object;
				JSONObject item = new JSONObject();
				item.put("outer_id", goodsSpeci.getBarcode());
				ja.add(item);
			}
		}else if(taobaoShop.getShop_from()==2){
			ja=itemDao.itemSkusGet(taobaoShop, num_iid);
		}else if(taobaoShop.getShop_from()==3){
			ja=jItemDao.wareList(taobaoShop, num_iid);
		}
		Stock stock;
		for(Object object:ja){
			JSONObject jo=(JSONObject) object;
			try {
				params.add("barcode", 1, jo.getString("outer_id"));
				stock=stockService.getStock(params);
				if(stock==null){
					stock=new Stock();
					// A new row takes goods_sn from the first six characters of the barcode, e.g.
					// "ABC123XL" gives "ABC123". A barcode shorter than six characters throws, and
					// the catch below records it for that SKU.
					stock.setGoods_sn(jo.getString("outer_id").substring(0, 6));
					stock.setBarcode(jo.getString("outer_id"));
					stock.setPercent(100);
					stock.setSafe_num(0);
					stock.setType(1);
					stock.setPercent_type(1);
					stock.setAdd_time(DTUtil.getNowLongTime());
				}
				// The remote count is read from "quantity" for shop 2 and from "stock_num" for
				// shop 3. A non-numeric value throws and is caught per SKU.
				if(taobaoShop.getShop_from()==2){
					stock.setShop_num(Integer.valueOf(jo.getString("quantity")));
				}else if(taobaoShop.getShop_from()==3){
					stock.setShop_num(Integer.valueOf(jo.getString("stock_num")));
				}
				stock.setNum_iid(num_iid);
				if(taobaoShop.getShop_from()==2||taobaoShop.getShop_from()==3)stock.setSku_id(jo.getString("sku_id"));
				rs=rs+this.updateStockBySku(taobaoShop, stock);
			} catch (Exception e) {
				 e.printStackTrace();
				 SingtonTrackMsg.INSTANCE.setTrackMsg(new TrackMsg(true, e.getMessage()));
				 rs=rs+e.getMessage();
			}
		}
		return new Returned(true,rs);
	}

	@Override
	public Returned updateSkuByGoodsSn(TaobaoShop taobaoShop, String goods_sn) {
		JSONArray ja=new JSONArray();
		Params params=new Params();
		JSONObject jo;
		JSONObject skus;
		JSONArray sku;
		JSONObject jsku;
		String rs="";
		String num_iid="";
		if(taobaoShop.getShop_from()==2){
			jo=itemDao.itemsCustomGet(taobaoShop, goods_sn);
			if(jo==null){
				return new Returned(false,goods_sn+"该商品没有找到");
			}
			ja=jo.getJSONArray("item");
			JSONObject item = (JSONObject) ja.get(0);
			num_iid=item.getString("num_iid");
		}else if(taobaoShop.getShop_from()==3){
			ja=jItemDao.wareGet(taobaoShop, goods_sn);
		}
		for(Object object:ja){
			jo=(JSONObject) object;
			try {
				skus=jo.getJSONObject("skus");
				sku=skus.getJSONArray("sku");
				for(Object _object:sku){
					jsku=(JSONObject) _object;
					params.add("barcode", 1, jsku.getString("outer_id"));
					Stock stock=stockService.getStock(params);
					// A row created here gets only its barcode. Its type, percent_type and num are
					// whatever a fresh Stock holds.
					if(stock==null){
						stock=new Stock();
						stock.setBarcode(jsku.getString("outer_id"));
					}
					stock.setNum_iid(num_iid);
					stock.setSku_id(jsku.getString("sku_id"));
					rs=rs+this.updateStockBySku(taobaoShop, stock);
				}
			} catch (Exception e) {
				rs=rs+e.getMessage();
				SingtonTrackMsg.INSTANCE.setTrackMsg(new TrackMsg(true, e.getMessage()));
			}
		}
		return new Returned(true,rs);
	}

	@Override
	public Returned updateStockBySku(TaobaoShop taobaoShop,Stock stock) {
		// Type 3 marks a row that is not synchronised. It is logged and refused before any shop is
		// touched.
		if(stock.getType()==3){
			 this.saveJobProcLog(stock.getBarcode(), 1, taobaoShop.getShop()+"库存"+stock.getBarcode()+"不同步");
			 return new Returned(false,taobaoShop.getShop()+"库存"+stock.getBarcode()+"不同步");
		}
		// With percent_type 1, the row takes the shop's percent and safe_num. Otherwise it keeps
		// its own values.
		if(stock.getPercent_type()==1){
			stock.setPercent(taobaoShop.getPercent());
			stock.setSafe_num(taobaoShop.getSafe_num());
		}
		int stockNum=stock.getNum();
		String error_response = "";
		Goods goods;
		if(taobaoShop.getShop_from()==1){
			Params params=new Params();
			params.add("barcode", 1, stock.getBarcode());
			GoodsSpeci goodsSpeci=goodsService.goodsSpeci_get(params);
			if(goodsSpeci!=null){
				// For local shops, the specification quantity is overwritten with the pushed
				// number when a specification exists for the barcode.
				goodsSpeci.setNum(stockNum);
				goodsService.goodsSpeci_edit(goodsSpeci);
			}
			
			// No specification left in stock: take the goods off sale
			if((goodsSpeci==null||goodsSpeci.getNum()<=0)){
				params=new Params();
				params.setPage(-1);
				params.add("goods_sn", 1, stock.getGoods_sn());
				Result result2=goodsService.goodsSpeci_list(params);
				boolean isValid=true;
				// The goods stay on sale as long as any specification of the same goods_sn has a
				// number above zero. Only a valid goods record with none left is set to isvalid 0.
				for(Object _object:result2.getList()){
					GoodsSpeci goodsSpeci2=(GoodsSpeci) _object;
					if(goodsSpeci2.getNumber()>0){
						isValid=false;
						break;
					}
				}
				if(isValid){
					params.add("isvalid", 1, "1");
					params.add("goods_sn", 1, stock.getGoods_sn());
					goods=goodsService.goods_get(params, 1);
					if(goods!=null){
						goods.setIsvalid(0);
						goodsServiceC.goods_edit(goods);
					}
				}
			}
		}else if(taobaoShop.getShop_from()==2){
			
			// With a sku_id, the update sends "sku_id:count" in mode 1, e.g. "555:8". Without one,
			// it sends "barcode:count" in mode 2. num_iid must parse as a long in both cases.
			if(CheckFunc.isStr(stock.getSku_id())){
				error_response=itemDao.skusQuantityUpdate(taobaoShop, Long.valueOf(stock.getNum_iid()), stock.getSku_id()+":"+stockNum,1);
			}else{
				error_response=itemDao.skusQuantityUpdate(taobaoShop, Long.valueOf(stock.getNum_iid()),stock.getBarcode()+":"+stockNum,2);
			}
		}else if(taobaoShop.getShop_from()==3){
			error_response=jItemDao.skuStockUpdate(taobaoShop, stock.getBarcode(), stockNum);
		}
		
		// The row is saved before the error check, so it is written even when the shop rejects the
		// update.
		stock.setNum(stockNum);
		stockService.editStock(stock);
		 
		// A shop's refusal comes back prefixed "error999" and is logged and answered as a failure.
		if(error_response.startsWith("error999")){
			String err=taobaoShop.getShop()+"库存"+stock.getBarcode()+"同步失败"+error_response;
			this.saveJobProcLog(stock.getBarcode(), 0, err);
			return new Returned(false,err);
		}
		String str=taobaoShop.getShop()+"库存"+stock.getBarcode()+"增量"+stock.getIncrement_num()+"件同步了"+stockNum+"件";
		 
		this.saveJobProcLog(stock.getBarcode(), 1, str);
		 
		return new Returned(true,str);
	}

	@Override
	public Returned updateStockBySyncOrder(String barcode,int num) {
		String rs="";
		Params params=new Params();
		if(!CheckFunc.isStr(barcode)){
			return new Returned(false,"色码为空");
		}
		params.add("barcode", 1, barcode);
		Stock stock=stockService.getStock(params);
		if(stock==null){
			stock=new Stock();
			stock.setBarcode(barcode);
			// As in updateSkuByNumiid, a new row takes goods_sn from the barcode's first six
			// characters.
			stock.setGoods_sn(barcode.substring(0, 6));
		}
		stock.setIncrement_num(num);
		params=new Params();
		params.add("in_use", 1, "1");
		Result result=taobaoService.taobaoShop_list(params);
		for(Object _object:result.getList()){
			TaobaoShop taobaoShop2=(TaobaoShop) _object;
			taobaoShop2.setIsvalid(1);
			// Shop 2 needs a num_iid, so it is looked up by goods_sn. The first item found is
			// used, and a shop where nothing is found is skipped. Other shops are updated
			// directly.
			if(taobaoShop2.getShop_from()==2){
				JSONObject jo=itemDao.itemsCustomGet(taobaoShop2, stock.getGoods_sn());
				if(jo!=null){
					JSONArray ja = jo.getJSONArray("item");
					JSONObject item = (JSONObject) ja.get(0);
					String num_iid=item.getString("num_iid");
					stock.setNum_iid(num_iid);
					// Each shop's message is appended after a "。" separator, so the result starts
					// with one even for the first shop.
					rs=rs+"。"+this.updateStockBySku(taobaoShop2, stock).getMsg();
				}
			}else{
				rs=rs+"。"+this.updateStockBySku(taobaoShop2, stock).getMsg();
			}
		}
		return new Returned(true,rs);
	}
}
