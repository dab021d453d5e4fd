/*
 * Computes SKU stock statistics for each TableTypeList in a Result, one per run() call, and passes
 * the constructor's type through to statSkuByAll. Entries are claimed from the last index down,
 * with the cursor i read and decremented under a lock on the Result, so threads sharing one
 * instance take distinct entries.
 */
package com.privevel.model.entity.alio2o;

import com.privevel.core.impl.stock.StockStatServer;
import com.privevel.model.entity.TableTypeList;

import professor.common.util.DTUtil;
import professor.common.util.Result;

public class StockStatThread implements Runnable {
	@SuppressWarnings("unused")
	private Result result;
	@SuppressWarnings("unused")
	private int i;
	@SuppressWarnings("unused")
	private int type;

	/**
	 * One StockStatServer, built at class load, serves every instance and thread.
	 */
	private static StockStatServer stockStatServer = null;
	
	static {
		stockStatServer = new StockStatServer();
	}

	public StockStatThread(Result result, int type) {
		super();
		this.result = result;
		this.i = result.getListSize() - 1;
		this.type = type;
	}

	public void run() {
		TableTypeList tableTypeList = null;
		synchronized (result) {
			if (i >= 0) {
				tableTypeList = (TableTypeList) result.getList().get(i);
				this.i--;
			}
		}
		if (tableTypeList != null) {
			stockStatServer.statSkuByAll(tableTypeList,type);
			System.out.println(DTUtil.getTodayString2() + tableTypeList.getTabletype() + ":结束");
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

	public void setType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

}
