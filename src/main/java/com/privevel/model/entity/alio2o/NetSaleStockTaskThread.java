/*
 * Runs a full SKU update for each TableTypeList held in a Result, one per run() call. The cursor i
 * starts at the last index and is read and decremented under a lock on the Result, so threads
 * sharing one instance each take a different entry, last to first.
 */
package com.privevel.model.entity.alio2o;

import com.privevel.core.inf.stock.INetSaleStockServer;
import com.privevel.model.entity.TableTypeList;
import com.privevel.spring.ZDirectServiceManager;

import professor.common.util.Result;

public class NetSaleStockTaskThread implements Runnable {
	@SuppressWarnings("unused")
	private Result result;
	@SuppressWarnings("unused")
	private int i;
	
	private static INetSaleStockServer netSaleStockServer = null;
	
	static {
		netSaleStockServer = ZDirectServiceManager.getNetSaleStockServer();
	}

	public NetSaleStockTaskThread(Result result) {
		super();
		this.result = result;
		this.i = result.getListSize() - 1;
	}

	public void run() {
		TableTypeList tableTypeList = null;
		synchronized (result) {
			// With an empty list i starts at -1, so run() does nothing.
			if (i >= 0) {
				tableTypeList = (TableTypeList) result.getList().get(i);
				this.i--;
			}
		}
		if (tableTypeList != null) {
		    
			netSaleStockServer.updateSkuByAll(tableTypeList);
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
