/*
 * Computes SKU stock statistics per shop code for the shops in a Result, one shop per run() call,
 * and logs a start line and an end line around the work. Shops are claimed from the last index
 * down, with the cursor i read and decremented under a lock on the Result, so threads sharing one
 * instance do not repeat a shop.
 */
package com.privevel.model.entity.alio2o;

import com.privevel.core.impl.stock.StockStatServer;
import com.privevel.model.entity.TableTypeList;
import com.privevel.spring.ZDirectServiceManager;

import professor.common.util.DTUtil;
import professor.common.util.Params;
import professor.common.util.Result;

public class ShopStockStatThread implements Runnable {
	@SuppressWarnings("unused")
	private Result result;
	@SuppressWarnings("unused")
	private int i;

	private static TableTypeList tableTypeList = null;
	
	static {
		Params params = new Params();  
        params.add("tabletype", 1, "T");		
		tableTypeList = ZDirectServiceManager.getNetSaleOutService().tableTypeList_get(params);
	}

	public ShopStockStatThread(Result result) {
		super();
		this.result = result;
		this.i = result.getListSize() - 1;
	}

	public void run() {
		VALIO2OSHOP aliListenerOfStock = null;
		synchronized (result) {
			if (i >= 0) {
				aliListenerOfStock = (VALIO2OSHOP) result.getList().get(i);
				this.i--;
			}
		}
		if (aliListenerOfStock != null) {
			System.out.println(DTUtil.getTodayString2() + " " + aliListenerOfStock.getStoreCode() + ":开始");
			// A new StockStatServer is built for each shop, whereas StockStatThread shares one;
			// the TableTypeList comes from the static block.
			new StockStatServer().statAliSkuByNumiid(tableTypeList, aliListenerOfStock.getStoreCode(),"",2);
			System.out.println(DTUtil.getTodayString2() + " " + aliListenerOfStock.getStoreCode() + ":结束");
		}
	}

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public int getI() {
		return i;
	}

	public void setI(int i) {
		this.i = i;
	}

}
