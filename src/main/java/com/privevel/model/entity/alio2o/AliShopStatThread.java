/*
 * Initialises or updates stock for the shops listed in a Result, one shop per run() call. run()
 * claims the element at cursor i, which starts at the last index, and decrements it under a lock
 * on the Result, so threads sharing one instance take distinct shops from last to first. The
 * static block loads the TableTypeList (tabletype 1) and the IAliO2OServer once, and every
 * instance shares them.
 */
package com.privevel.model.entity.alio2o;

import com.privevel.core.inf.order.IAliO2OServer;
import com.privevel.model.entity.TableTypeList;
import com.privevel.spring.ZDirectServiceManager;

import professor.common.util.DTUtil;
import professor.common.util.Params;
import professor.common.util.Result;

public class AliShopStatThread implements Runnable {
	@SuppressWarnings("unused")
	private Result result;
	@SuppressWarnings("unused")
	private int i;
	@SuppressWarnings("unused")
	private int type;

	private static TableTypeList tableTypeList = null;
	private static IAliO2OServer aliO2OServer = null;
	
	static {
		Params params = new Params();  
        params.add("tabletype", 1, "T");		
		tableTypeList = ZDirectServiceManager.getNetSaleOutService().tableTypeList_get(params);
		aliO2OServer = ZDirectServiceManager.getAliO2OServer();
	}

	public AliShopStatThread(Result result, int type) {
		super();
		this.result = result;
		this.i = result.getListSize() - 1;
		this.type = type;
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
			String m ="";
			// Only type 1 calls initStock; any other value, such as 2 or 0, falls through to
			// updateStock with the same arguments.
			if(type==1) m = "*" + aliO2OServer.initStock(tableTypeList,aliListenerOfStock.getStoreId(),2,"").getMsg();
			else  m = "*" + aliO2OServer.updateStock(tableTypeList, aliListenerOfStock.getStoreId(),2,"").getMsg();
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

	public void setType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

}
