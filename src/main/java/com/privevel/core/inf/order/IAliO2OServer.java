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
	Returned storeItemQuery(String brandCode,long goodsId);
	Returned itemStoreAdd();
	Returned itemStoreDelete();
	Returned storeInventoryItemQuery(TableTypeList tableType, int quantity);
	Returned queryInventoryBySku(TableTypeList tableType, String sku, String reqsource,String action);
	Returned storeInventoryItemInitial(TableTypeList tableType, int type);
	Returned storeInventoryItemInitialBySku(String reqsource, TGoodsList goods, int quantity);
	Returned updateWarehouseInventoryBySku(TGoodsList goods, int quantity, int warehouseId);
	/**
	 * This is the only method here that returns a raw String instead of a Returned.
	 */
	String updateQuantityByIncrement(TableTypeList type,String action,String seller_warehouse_code, String sku);
	Returned initStock(TableTypeList type, String action, int quantity, String sku);
	Returned updateStock(TableTypeList type, String action, int quantity, String sku);
	/**
	 * This reads against a list of VALISTOCK rows supplied by the caller.
	 */
	Returned queryInventory(TableTypeList type, String action,List<VALISTOCK> valistocks);
	Returned storeitemQuery(TableTypeList type, String action);

	Returned initGZWStock(TableTypeList type, String action);
	Returned initStoreStock(TableTypeList type, String action);

	/**
	 * This overload of initGZWStock also takes a single sku and an int amount.
	 */
	Returned initGZWStock(TableTypeList type, String action, String sku, int amount);
}
