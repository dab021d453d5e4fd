/*
 * Initialises store stock for the shops listed in a Result, one shop per run() call. Each run()
 * claims the element at cursor i, which starts at the last index, and decrements i under a lock on
 * the Result, so threads sharing one instance take distinct shops from last to first.
 */
package com.privevel.model.entity.alio2o;

import com.privevel.core.inf.order.IAliO2OServer;
import com.privevel.model.entity.TableTypeList;
import com.privevel.spring.ZDirectServiceManager;

import professor.common.util.DTUtil;
import professor.common.util.Params;
import professor.common.util.Result;

public class AliInitShopThread implements Runnable {
	private Result result;
	private int i;

	private static TableTypeList tableTypeList = null;
	private static IAliO2OServer aliO2OServer = null;
	
	static {
		Params params = new Params();  
        params.add("tabletype", 1, "T");		
		tableTypeList = ZDirectServiceManager.getNetSaleOutService().tableTypeList_get(params);
		aliO2OServer = ZDirectServiceManager.getAliO2OServer();
	}

	public AliInitShopThread(Result result) {
		super();
		this.result = result;
		this.i = result.getListSize() - 1;
	}

	public void run() {
		VALIO2OSHOP aliListenerOfStock = null;
		synchronized (result) {
			// Once i falls below 0 the list is used up and run() returns without doing any work.
			if (i >= 0) {
				aliListenerOfStock = (VALIO2OSHOP) result.getList().get(i);
				this.i--;
			}
		}
		if (aliListenerOfStock != null) {
			String m = "*" + aliO2OServer.initStoreStock(tableTypeList, aliListenerOfStock.getStoreId()).getMsg();
			System.out.println(DTUtil.getTodayString2() + "结束:" + m);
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
