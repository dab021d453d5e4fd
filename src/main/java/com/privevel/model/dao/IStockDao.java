/*
 * Declares data access for Stock records, keyed by Long through the shared Dao base, and also for
 * store shelves, shelf goods and StockFormStat rows. Lookups take a Params object and return one
 * entity, list-style calls return a Result, saves return a String, and edits return a long or an
 * int. The interface fixes no call order, so each method can be called on its own.
 */
package com.privevel.model.dao;

import com.privevel.model.entity.Stock;
import com.privevel.model.entity.StockFormStat;
import com.privevel.model.entity.StoreShelf;
import com.privevel.model.entity.StoreShelfGoods;

import professor.common.dao.Dao;
import professor.common.util.Params;
import professor.common.util.Result;

public interface IStockDao extends Dao<Stock, Long> {
	Stock getStock(Params params);

	Result stocklist(Params params);

	long editStock(Stock stock);

	/**
	 * Takes no arguments, so a caller cannot narrow which rows it edits.
	 */
	long editStockByUse();

	String saveStock(Stock stock);

	/**
	 * All three filters go in together, so a caller must supply the goods_sn, the barcode and the
	 * update_time cutoff in the same call.
	 */
	int delStock(String goods_sn, String barcode, long update_time);

	Result o2oSkulist(Params params);

	Result gzwSkulist(Params params);

	/**
	 * tableType is a free String, so the compiler cannot reject a value the implementation does
	 * not expect.
	 */
	int getO2oSku(String tableType, String code);

	Result gzwStockOldlist(Params params);

	String getStockDiff(String tableType, String barcode, int quantity);

	/**
	 * o2o is a boxed Boolean, so it can carry null as well as true or false.
	 */
	Result itemSkuotolist(Params params, Boolean o2o);

	int deleteShelf(StoreShelf storeShelf);

	int deleteGoods(StoreShelfGoods storeShelfGoods);

	/**
	 * 查询货架名称
	 */
	Result shelflist(Params params);

	Result searchShelfGoods(Params params);

	StoreShelf getStoreShelf(Params params);

	StoreShelfGoods getStoreShelfGoods(Params params);

	/**
	 * storeGoodslist and storeShelfCount take the same parameters in the same order: page, sort
	 * column, sort direction and a StoreShelf.
	 */
	Result storeGoodslist(Params params, int page, String sortCol, String sortType, StoreShelf storeShelf);

	Result storeShelfCount(Params params, int page, String sortCol, String sortType, StoreShelf storeShelf);

	Result storeShelflist(Params params);

	Result findStoreShelfGoodsByShelfId(Params params);

	String saveShelf(StoreShelf storeShelf);

	String saveShelfGoods(StoreShelfGoods storeShelfGoods);

	Result searchShelfName(Params params, StoreShelf storeShelf);

	int updataStoreShelfGoods(StoreShelfGoods storeShelfGoods);

	Result searchStocklist(Params params);

	Result getStoreShelfByGoodSn(String goods_sn);

	/**
	 * The column name and its new value are both Strings, so a value for a numeric column is
	 * passed as text; updateTBShop follows the same shape.
	 */
	int updateStock(long pk, String name, String value);

	/**
	 * All ids go in one String, so several ids must be joined into it before the call.
	 */
	int updateAllStock(int type, String ids);

	Result taobaoShopList(Params params);

	int updateTBShop(long pk, String name, String value);

	Result stockFormStat_list(Params params);

	StockFormStat stockFormStat_get(Params params);

	long stockFormStat_edit(StockFormStat stockFormStat);

	int stockFormStat_save(StockFormStat stockFormStat);

	Result stockFormStat_list_all(String shop);

	Result vStockOfO2O(Params params);
}
