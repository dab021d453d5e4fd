/*
 * Reads the items of one shop, a TableTypeList taken from a Result, and writes a goods-list row
 * per item or per SKU through P_T_GOODSLIST. Each run() claims the entry at cursor i, from the
 * last index down, under a lock on the Result. With shop_from 2 it uses itemDao's ali_ methods,
 * and with any other value jItemDao's jd_ methods. Type 1 sets isvalid to 1 and calls
 * ali_itemsOnsale or jd_wareListingGet; type 2 sets it to 0 and calls ali_itemsInventoryGet or
 * jd_wareDelistingGet. A row that fails is logged and skipped.
 */
package com.privevel.model.entity.alio2o;

import com.privevel.model.entity.TableTypeList;
import com.privevel.model.service.ITaobaoService;
import com.privevel.spring.ZDirectServiceManager;
import com.dalvetec.core.inf.taobao.IItemDao;
import com.dalvetec.spring.ZCacheSyncManager;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import professor.common.func.CheckFunc;
import professor.common.util.DTUtil;
import professor.common.util.Result;

public class TGoodsListThread implements Runnable {
	@SuppressWarnings("unused")
	private Result result;
	@SuppressWarnings("unused")
	private int i;
	@SuppressWarnings("unused")
	private int type;

	private static IItemDao itemDao = null;
	private static com.dalvetec.core.inf.jd.IItemDao jItemDao = null;
	private static ITaobaoService taobaoSer = null;
	
	static {
		itemDao = ZCacheSyncManager.getTItemDao();
		jItemDao = ZCacheSyncManager.getJItemDao();
		taobaoSer = ZDirectServiceManager.getTaobaoService();
	}

	public TGoodsListThread(Result result, int type) {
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
		// The outer catch prints and swallows any exception, so a failing shop ends this run()
		// without the exception reaching the caller.
		try{
		    
		    
		if (tableTypeList != null) {
		    JSONArray j1 = new JSONArray();
		    
            // setIsvalid changes the TableTypeList object held in the Result, and that value is
            // copied into every row. A type other than 1 or 2 leaves j1 as an empty array, so
            // nothing is written.
            if (tableTypeList.getShop_from() == 2) {
                      if (type == 1) {
                          tableTypeList.setIsvalid(1);
                          j1 = itemDao.ali_itemsOnsale(tableTypeList);
                      } else if (type == 2) {
                          tableTypeList.setIsvalid(0);
                          j1 = itemDao.ali_itemsInventoryGet(tableTypeList, 2);
                      }
                }else{
                    if (type == 1) {
                        tableTypeList.setIsvalid(1);
                        j1 = jItemDao.jd_wareListingGet(tableTypeList);
                  } else if (type == 2) {
                      tableTypeList.setIsvalid(0);
                      j1 = jItemDao.jd_wareDelistingGet(tableTypeList);
                  }
                }
	            System.out.println(DTUtil.getTodayString2() + ":" + tableTypeList.getTabletype() + "开始："+ j1.size());
	            if (j1!=null && j1.size() > 0) {
	                for (Object object : j1) {
		                JSONObject jo = (JSONObject) object;
	                    JSONArray jj = new JSONArray();
	                    // Only shop_from 2 and 3 fetch SKUs; for any other value jj stays empty
	                    // and the item is saved as a single row by the branch below.
	                    if (tableTypeList.getShop_from() == 2) {
	                        jj = itemDao.ali_itemSkusGet(tableTypeList, jo.getString("num_iid"));
	                    }else if (tableTypeList.getShop_from() == 3) {
	                        jj = jItemDao.jd_wareList(tableTypeList, jo.getString("num_iid"));
	                    }
	                    if(jj!=null){
    			            // With no SKUs, one row stands for the whole item with an empty
    			            // sku_id, and it is written only when the item's outer_id passes
    			            // CheckFunc.isStr.
    			            if (jj.size() == 0) {
    			                TGoodsList tGoodsList = new TGoodsList();
    			                if (CheckFunc.isStr(jo.getString("outer_id"))) {
    			                    try { 
    			                        // goo_id takes the first 6 characters of outer_id, and an
    			                        // outer_id shorter than 6 makes substring throw, which the
    			                        // catch below logs. Barcode keeps the full outer_id unless
    			                        // it is exactly 6 long: "1234567890" gives goo_id "123456"
    			                        // and barcode "1234567890", while "123456" gives barcode
    			                        // "".
    			                        tGoodsList.setGoo_id(jo.getString("outer_id").substring(0, 6));
        					            if (CheckFunc.isStr(jo.getString("outer_id")) && jo.getString("outer_id").length() != 6) tGoodsList.setBarcode(jo.getString("outer_id"));
        					            else tGoodsList.setBarcode("");
        					            tGoodsList.setItemId(jo.getString("num_iid"));
        					            tGoodsList.setSku_id("");
        					            tGoodsList.setTableType(tableTypeList.getTabletype());
        					            tGoodsList.setIsvalid(tableTypeList.getIsvalid());
        					            taobaoSer.P_T_GOODSLIST(tGoodsList);
    			                    }catch (Exception e) {
    			                        e.printStackTrace();
    			                        System.out.println("tGoodsList异常：" + tableTypeList.getTabletype() + ":" + jo.getString("num_iid"));
    			                    }
    			                }
    			            } else {
    			            	// One row per SKU. Unlike the no-SKU branch, goo_id is the item's
    			            	// full outer_id without truncation, and the barcode comes from the
    			            	// SKU's own outer_id under the same length-6 rule.
    			            	for (Object object2 : jj) {
    			            		JSONObject jo2 = (JSONObject) object2;
    			                	// Each SKU has its own try, so one failed insert is logged and
    			                	// the remaining SKUs are still written.
    			                	try{
        			            		TGoodsList tGoodsList = new TGoodsList();
        			                    tGoodsList.setGoo_id(jo.getString("outer_id"));
        			                    tGoodsList.setItemId(jo.getString("num_iid"));
        			                    
        			                    if (CheckFunc.isStr(jo2.getString("outer_id")) && jo2.getString("outer_id").length() != 6) tGoodsList.setBarcode(jo2.getString("outer_id"));
        					            else tGoodsList.setBarcode("");
        					            
        			                    tGoodsList.setSku_id(jo2.getString("sku_id"));
        			                    tGoodsList.setTableType(tableTypeList.getTabletype());
        			                    tGoodsList.setIsvalid(tableTypeList.getIsvalid());
        			                    taobaoSer.P_T_GOODSLIST(tGoodsList);
    			                	}catch (Exception e) {
    		        			        e.printStackTrace();
    		        			        System.out.println("tGoodsList异常：" + tableTypeList.getTabletype() + ":" + jo.getString("num_iid"));
    		        			    }
    			            	}
    			            }
	                    }
	                }
	            }
	            System.out.println(DTUtil.getTodayString2() + ":" + tableTypeList.getTabletype() + "结束："+ j1.size());
			}
		} catch(Exception e){
		    e.printStackTrace();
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

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

}
