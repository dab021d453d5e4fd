package com.privevel.model.service;

import com.privevel.model.entity.Stock;
import com.privevel.model.entity.StockFormStat;
import com.privevel.model.entity.StoreShelf;
import com.privevel.model.entity.StoreShelfGoods;

import professor.common.util.Params;
import professor.common.util.Result;

/**
 * Numeric arguments are long in some methods and int in others, so convert carefully between them.
 */
public interface IStockService {

	public Stock getStock(Params params);

	public Result stocklist(Params params);

	public long editStock(Stock stock);
	
	/**
	 * Takes no arguments, so whatever it edits is chosen inside the implementation.
	 */
	public long editStockByUse();

	public String saveStock(Stock stock);

	/**
	 * update_time is a long here, while getStockDiff and updateAllStock take int arguments.
	 */
	public int delStock(String goods_sn, String barcode, long update_time);
	
	public Result o2oSkulist(Params params);
	
	public Result gzwSkulist(Params params);
	
	public int getO2oSku(String tableType, String code);
	
	public Result gzwStockOldlist(Params params);
	
	/**
	 * tableType is a String, so its allowed values are not enforced by the signature.
	 */
	public String getStockDiff(String tableType, String barcode, int quantity);
	
	/**
	 * o2o is a boxed Boolean, so it can be null as well as true or false.
	 */
	public Result itemSkuotolist(Params params,Boolean o2o);
	
	public int deleteShelf(StoreShelf storeShelf);
	
	public int deleteGoods(StoreShelfGoods storeShelfGoods);
	
	public Result shelflist(Params params);
	
	public Result searchShelfGoods(Params params);
	
	public StoreShelf getStoreShelf(Params params);
	
	public StoreShelfGoods getStoreShelfGoods(Params params);
	
	/**
	 * Same parameter list as storeShelfCount, so both can be called with identical arguments.
	 */
	public Result storeGoodslist(Params params,int page,String sortCol,String sortType,StoreShelf storeShelf);
	
	public Result storeShelfCount(Params params,int page,String sortCol,String sortType,StoreShelf storeShelf);
	
	public Result storeShelflist(Params params);
	
	public Result findStoreShelfGoodsByShelfId(Params params);
	
	public String saveShelf(StoreShelf storeShelf);
	
	public String saveShelfGoods(StoreShelfGoods storeShelfGoods);
	
	public Result searchShelfName(Params params,StoreShelf storeShelf);
	
	public int updataStoreShelfGoods(StoreShelfGoods storeShelfGoods);

    public Result searchStocklist(Params params);

    //通过商品款号获取货架
    public Result getStoreShelfByGoodSn(String goods_sn);
    
    public int updateStock(long pk,String name,String value);
    
    /**
     * type is an int while updateStock takes a long pk.
     */
    public int updateAllStock(int type,String ids);
    // 淘宝店铺信息列表
    public Result taobaoShopList(Params params);
    public int updateTBShop(long pk, String name, String value);

	public Result stockFormStat_list(Params params);

	public StockFormStat stockFormStat_get(Params params);

	public long stockFormStat_edit(StockFormStat stockFormStat);

	/**
	 * Returns an int while most save methods here return a String.
	 */
	public int stockFormStat_save(StockFormStat stockFormStat);

    /**
     * Takes a String flag instead of Params.
     */
    public Result stockFormStat_list_all(String shop);


    public Result vStockOfO2O(Params params);

}
