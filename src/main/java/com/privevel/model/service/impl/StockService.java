/*
 * Serves stock, SKU list, store shelf and shelf goods, Taobao shop and stock form statistic
 * operations through IStockService, delegating to the one StockDao held in the dao field. Each
 * method passes its arguments unchanged to the DAO method of the same name and returns the result
 * as is. Query building and any checking happen in the DAO or the caller. The class keeps no state
 * besides that reference and needs no particular call order.
 */
package com.privevel.model.service.impl;

import com.privevel.model.dao.IStockDao;
import com.privevel.model.dao.impl.StockDao;
import com.privevel.model.entity.Stock;
import com.privevel.model.entity.StockFormStat;
import com.privevel.model.entity.StoreShelf;
import com.privevel.model.entity.StoreShelfGoods;
import com.privevel.model.service.IStockService;

import professor.common.util.Params;
import professor.common.util.Result;

public class StockService implements IStockService {

    /**
     * Created by the field initialiser, with no constructor or setter to swap it, so each
     * StockService has its own StockDao for its lifetime.
     */
    private IStockDao dao = new StockDao();

    @Override
    public Stock getStock(Params params) {
        return dao.getStock(params);
    }

    @Override
    public Result stocklist(Params params) {
        return dao.stocklist(params);
    }

    @Override
    public long editStock(Stock stock) {
        return dao.editStock(stock);
    }

    /**
     * Takes no arguments at all, so the DAO alone decides which stock rows it changes.
     */
    @Override
    public long editStockByUse() {
        return dao.editStockByUse();
    }

    @Override
    public String saveStock(Stock stock) {
        return dao.saveStock(stock);
    }

    /**
     * The stock row is identified by goods_sn and barcode together with update_time, not by a
     * numeric id. All three reach the DAO as given.
     */
    @Override
    public int delStock(String goods_sn, String barcode, long update_time) {
        return dao.delStock(goods_sn, barcode, update_time);
    }

    @Override
    public Result o2oSkulist(Params params) {
        return dao.o2oSkulist(params);
    }

    @Override
    public Result gzwSkulist(Params params) {
        return dao.gzwSkulist(params);
    }

    /**
     * Both strings are forwarded untouched. getStockDiff below takes the same tableType parameter
     * alongside a barcode and quantity.
     */
    @Override
    public int getO2oSku(String tableType, String code) {
        return dao.getO2oSku(tableType, code);
    }

    @Override
    public Result gzwStockOldlist(Params params) {
        return dao.gzwStockOldlist(params);
    }

    @Override
    public String getStockDiff(String tableType, String barcode, int quantity) {
        return dao.getStockDiff(tableType, barcode, quantity);
    }

    /**
     * o2o is a boxed Boolean, so a null is possible and is passed on as is.
     */
    @Override
    public Result itemSkuotolist(Params params, Boolean o2o) {
        return dao.itemSkuotolist(params, o2o);
    }

    @Override
    public Result shelflist(Params params) {
        return dao.shelflist(params);
    }

    @Override
    public Result searchShelfGoods(Params params) {
        return dao.searchShelfGoods(params);
    }

    @Override
    public int deleteShelf(StoreShelf storeShelf) {
        return dao.deleteShelf(storeShelf);
    }

    @Override
    public int deleteGoods(StoreShelfGoods storeShelfGoods) {
        return dao.deleteGoods(storeShelfGoods);
    }

    @Override
    public StoreShelf getStoreShelf(Params params) {
        return dao.getStoreShelf(params);
    }

    @Override
    public StoreShelfGoods getStoreShelfGoods(Params params) {
        return dao.getStoreShelfGoods(params);
    }

    /**
     * storeGoodslist and storeShelfCount take an identical argument list (params, page, sort
     * column, sort direction and shelf), so one set of inputs can drive both calls.
     */
    @Override
    public Result storeGoodslist(Params params, int page, String sortCol, String sortType,
            StoreShelf storeShelf) {
        return dao.storeGoodslist(params, page, sortCol, sortType, storeShelf);
    }

    @Override
    public Result storeShelfCount(Params params, int page, String sortCol, String sortType,
            StoreShelf storeShelf) {
        return dao.storeShelfCount(params, page, sortCol, sortType, storeShelf);
    }

    @Override
    public Result storeShelflist(Params params) {
        return dao.storeShelflist(params);
    }

    @Override
    public Result findStoreShelfGoodsByShelfId(Params params) {
        return dao.findStoreShelfGoodsByShelfId(params);
    }

    @Override
    public String saveShelf(StoreShelf storeShelf) {
        return dao.saveShelf(storeShelf);
    }

    @Override
    public String saveShelfGoods(StoreShelfGoods storeShelfGoods) {
        return dao.saveShelfGoods(storeShelfGoods);
    }

    @Override
    public Result searchShelfName(Params params, StoreShelf storeShelf) {
        return dao.searchShelfName(params, storeShelf);
    }

    /**
     * Returns an int from the DAO, unlike the String returned by saveShelfGoods.
     */
    @Override
    public int updataStoreShelfGoods(StoreShelfGoods storeShelfGoods) {
        return dao.updataStoreShelfGoods(storeShelfGoods);
    }

    @Override
    public Result searchStocklist(Params params) {
        return dao.searchStocklist(params);
    }

    @Override
    public Result getStoreShelfByGoodSn(String goods_sn) {
        return dao.getStoreShelfByGoodSn(goods_sn);
    }

    /**
     * pk, name and value describe a single-column update handed to the DAO. updateTBShop takes the
     * same three arguments in the same order.
     */
    @Override
	public int updateStock(long pk, String name, String value) {
		return dao.updateStock(pk, name, value);
	}

	/**
	 * All ids arrive as one String, and the DAO is left to interpret it along with type.
	 */
	@Override
	public int updateAllStock(int type, String ids) {
		return dao.updateAllStock(type, ids);
	}

    @Override
    public Result taobaoShopList(Params params) {
        return dao.taobaoShopList(params);
    }

    @Override
    public int updateTBShop(long pk, String name, String value) {
        return dao.updateTBShop(pk, name, value);
    }

    @Override
    public long stockFormStat_edit(StockFormStat stockFormStat) {
        return dao.stockFormStat_edit(stockFormStat);
    }

    @Override
    public StockFormStat stockFormStat_get(Params params) {
        return dao.stockFormStat_get(params);
    }

    @Override
    public Result stockFormStat_list(Params params) {
        return dao.stockFormStat_list(params);
    }

    /**
     * Returns an int, whereas saveStock returns a String.
     */
    @Override
    public int stockFormStat_save(StockFormStat stockFormStat) {
        return dao.stockFormStat_save(stockFormStat);
    }

	/**
	 * Takes only a shop string and no Params, so the list is scoped by shop alone.
	 */
	@Override
	public Result stockFormStat_list_all(String shop) {
		return dao.stockFormStat_list_all(  shop) ;
	}

    /**
     * A plain pass-through like the rest.
     */
    @Override
    public Result vStockOfO2O(Params params) {
        return dao.vStockOfO2O(params);
    }

}
