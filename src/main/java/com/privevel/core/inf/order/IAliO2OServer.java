/*
 * Declares store, item and inventory calls for the Ali O2O side. Store and item setup methods take
 * no arguments, while inventory methods take a TableTypeList with a store or warehouse id and item
 * or barcode strings. Most return Returned.
 */
package com.privevel.core.inf.order;

import com.privevel.model.entity.TableTypeList;
import com.privevel.model.entity.alio2o.TGoodsList;
import com.privevel.model.entity.alio2o.VALISTOCK;

import java.util.List;

import professor.utils.bean.Returned;

public interface IAliO2OServer {
	
	Returned storeCreate();
	Returned storeDelete();
	Returned storeUpdate();
	/**
	 * The page number is a long and is passed beside the storeId.
	 */
	Returned storeItemQuery(String storeId,long page);
	Returned itemStoreAdd();
	Returned itemStoreDelete();
	Returned storeInventoryItemQuery(TableTypeList tableTypeList, int type);
	Returned queryInventoryBySku(TableTypeList tableTypeList, String warehouseId, String num_iid,String barcode);
	Returned storeInventoryItemInitial(TableTypeList tableTypeList, int type);
	/**
	 * Works on one TGoodsList row and sets its stock to the given int quantity.
	 */
	Returned storeInventoryItemInitialBySku(String warehouseId, TGoodsList tGoodsList, int quantity);
	/**
	 * Takes two quantities, quantity and finalQuantity, for the same TGoodsList row.
	 */
	Returned updateWarehouseInventoryBySku(TGoodsList tGoodsList, int quantity, int finalQuantity);
	/**
	 * Returns a String rather than a Returned, unlike the other methods here.
	 */
	String updateQuantityByIncrement(TableTypeList tableTypeList,String warehouseId,String num_iid, String barcode);
	Returned initStock(TableTypeList tableTypeList, String storeId, int type, String itemid);
	Returned updateStock(TableTypeList tableTypeList, String storeId, int type, String itemid);
	/**
	 * Takes a list of VALISTOCK rows in addition to the warehouse id.
	 */
	Returned queryInventory(TableTypeList tableTypeList, String warehouseId,List<VALISTOCK> list);
	Returned storeitemQuery(TableTypeList tableTypeList, String storeId);

	Returned initGZWStock(TableTypeList tableTypeList, String itemid);
	Returned initStoreStock(TableTypeList tableTypeList, String storeId);

	/**
	 * This overload of initGZWStock also takes a single barcode and an int quantity.
	 */
	Returned initGZWStock(TableTypeList tableTypeList, String itemid, String barcode, int quantity);
}
