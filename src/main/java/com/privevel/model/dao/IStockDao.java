package com.privevel.model.dao;

import com.privevel.model.entity.Stock;
import com.privevel.model.entity.StockFormStat;
import com.privevel.model.entity.StoreShelf;
import com.privevel.model.entity.StoreShelfGoods;

import professor.common.dao.Dao;
import professor.common.util.Params;
import professor.common.util.Result;

/**
 * Besides Stock, which the Dao base keys by Long, this interface also reads and writes shelves,
 * shelf goods and stock form statistics.
 */
public interface IStockDao extends Dao<Stock, Long> {
	Stock getStock(Params p);

	Result stocklist(Params params);

	long editStock(Stock stock);

	long editStockByUse();

	String saveStock(Stock stock);

	/**
	 * All three keys go in together, so a caller must supply the SKU, the shop code and the row id
	 * in the same call.
	 */
	int delStock(String joinSkuSn, String shopCode, long id);

	Result o2oSkulist(Params params);

	Result gzwSkulist(Params p);

	int getO2oSku(String joinSkuSn, String shopCode);

	Result gzwStockOldlist(Params params);

	String getStockDiff(String beginDate, String endDate, int o2oOrGzw);

	/**
	 * o2ostock is a boxed Boolean, so it can carry null as well as true or false.
	 */
	Result itemSkuotolist(Params params, Boolean o2ostock);

	int deleteShelf(StoreShelf shelf);

	int deleteGoods(StoreShelfGoods goods);

	/**
	 * 查询货架名称
	 */
	Result shelflist(Params params);

	Result searchShelfGoods(Params p);

	StoreShelf getStoreShelf(Params params);

	StoreShelfGoods getStoreShelfGoods(Params params);

	Result storeGoodslist(Params params, int findGoodsOfScreen, String skuSn, String shopCode, StoreShelf storeShelf);

	Result storeShelfCount(Params params, int findGoodsOfScreen, String beginDate, String endDate, StoreShelf storeShelf);

	Result storeShelflist(Params params);

	Result findStoreShelfGoodsByShelfId(Params params);

	String saveShelf(StoreShelf storeShelf);

	String saveShelfGoods(StoreShelfGoods sglist);

	Result searchShelfName(Params params, StoreShelf storeShelf);

	int updataStoreShelfGoods(StoreShelfGoods goods);

	Result searchStocklist(Params params);

	Result getStoreShelfByGoodSn(String skuSn);

	int updateStock(long id, String path, String value);

	int updateAllStock(int id, String path);

	Result taobaoShopList(Params params);

	int updateTBShop(long id, String code, String type);

	Result stockFormStat_list(Params p);

	StockFormStat stockFormStat_get(Params p);

	long stockFormStat_edit(StockFormStat v);

	int stockFormStat_save(StockFormStat vStockFormStat);

	Result stockFormStat_list_all(String shopCode);

	Result vStockOfO2O(Params params);
}
