/*
 * Pulls orders, refunds and after-sales service records from shops through the ali_ and jd_ DAO
 * calls and writes each record into a staging table through importNetSaleOut. It then moves the
 * staged rows onward and pushes stock changes through platformShopNetsaleoutToNetsale. A shop row
 * (TableTypeList) supplies the credentials and the mallid that picks the call set: "2" routes to
 * the taobao-package DAOs and "3" to the jd-package DAOs. The time-window syncs derive their
 * window from the shop's last push time, and the combined sync writes the window end back only
 * when both its order pass and its refund pass succeed, so the next run resumes from there. Other
 * methods refresh the region tables, logistics companies, tracking-number patterns and auth
 * tokens, and report shipments back to the shops; every public method catches its own exceptions
 * and returns a Returned with a success flag and an accumulated message.
 */
package com.privevel.core.impl.order;

import com.privevel.core.inf.order.INetOrderServer;
import com.privevel.core.inf.order.INetSaleOutServer;
import com.privevel.core.inf.order.IOrderServer;
import com.privevel.core.inf.stock.INetSaleStockServer;
import com.privevel.model.entity.AliLogisticsCompanies;
import com.privevel.model.entity.JdCity;
import com.privevel.model.entity.JdCounty;
import com.privevel.model.entity.JdProvince;
import com.privevel.model.entity.JdTown;
import com.privevel.model.entity.NetSaleOut;
import com.privevel.model.entity.NetSalesOut;
import com.privevel.model.entity.TableTypeList;
import com.privevel.model.entity.VNetSaleLogistic;
import com.privevel.model.entity.VPushStock;
import com.privevel.model.entity.alio2o.VALIO2OSHOPUP;
import com.privevel.model.service.ILogService;
import com.privevel.model.service.INetSaleOutService;
import com.privevel.model.service.IOrderService;
import com.privevel.model.service.IStoreService;
import com.privevel.model.service.ITaobaoService;
import com.privevel.model.service.IUserAddService;
import com.privevel.spring.ZDirectServiceManager;
import com.dalvetec.core.inf.jd.ILogisticDao;
import com.dalvetec.core.inf.taobao.IAuthDao;
import com.dalvetec.core.inf.taobao.ICategoryDao;
import com.dalvetec.core.inf.taobao.IItemDao;
import com.dalvetec.core.inf.taobao.IRefundDao;
import com.dalvetec.core.inf.taobao.ITradeDao;
import com.dalvetec.spring.ZCacheSyncManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import professor.common.func.CheckFunc;
import professor.common.util.DTUtil;
import professor.common.util.Params;
import professor.common.util.Result;
import professor.utils.bean.Returned;

/**
 * Keeps no per-call state: each method builds its own Params, flags, date formats and message
 * string, and the only state the methods share is the set of service and DAO references stored at
 * construction.
 */
public  class  NetSaleOutServer  implements INetSaleOutServer {
	
	/**
	 * These four, like storeService below, are set by field initialisers, which Java runs before
	 * the constructor body that fills in the remaining references.
	 */
	private IOrderService orderService=ZDirectServiceManager.getOrderService();//订单接口
	private IOrderServer orderServer=ZDirectServiceManager.getOrderServer();//订单接口
	private ITaobaoService taobaoService=ZDirectServiceManager.getTaobaoService();//对外订单业务逻辑接口
	private IUserAddService userAddService=ZDirectServiceManager.getUserAddService();//用户地址接口

	//平台订单相关接口
	private ITradeDao tradeDao;
	/**
	 * The jd-package counterpart of tradeDao; mallid "3" shops go through this one while mallid
	 * "2" shops use the taobao-package tradeDao.
	 */
	private com.dalvetec.core.inf.jd.ITradeDao jTradeDao;
	private IRefundDao tRefundDao;
	private com.dalvetec.core.inf.jd.IRefundDao jRefundDao;
	private IAuthDao tAuthDao;
	private com.dalvetec.core.inf.jd.IAuthDao jAuthDao;
	/**
	 * Used only by platformShopNetsaleoutToNetsale, once for each goods row stamped with the
	 * latest push time.
	 */
	private INetSaleStockServer stockServer;// 平台库存同步接口
	private INetOrderServer netOrderServer;// 订单接口
	private ILogService logSer;// 日志服务
	private IItemDao itemDao;// 对外商品接口
	private ICategoryDao categoryDao;// 对外分类相关接口
	/**
	 * Maps a platform store id to a local store code for orders with sendtype 1 before they are
	 * staged.
	 */
	private IStoreService storeService = ZDirectServiceManager.getStoreService();// 实体店服务接口
	private ILogisticDao jLogisticDao; // 京东物流接口
	private com.dalvetec.core.inf.taobao.ILogisticDao tLogisticDao; // 阿里物流接口
	/**
	 * Every staged write goes through importNetSaleOut, whose returned map is read for the keys
	 * isSuccess, PO_MESSAGE and PO_RESULT; callers differ on how they treat a missing isSuccess
	 * key, so check each caller before changing that map's contract.
	 */
	private INetSaleOutService netSaleOutService; // 网店订单接口
	
	/**
	 * Stages every order changed in a time window for one shop and reports success only if each
	 * order was fetched and imported. The shop needs non-empty mallid, appkey, secret, token and
	 * url; otherwise platform stays empty and the result is "商店信息不全". A blank stime or etime is
	 * filled from the shop's last push time and from the current time. For mallid "2" the list
	 * returns summaries that are each re-fetched in full, while the mallid "3" list is imported as
	 * returned.
	 */
	@Override
	public Returned platformShopOrderSyncToPanda(TableTypeList platformShop,String stime,String etime) {
		boolean isSuccess=false;	
		String msg="";
		Date start_time=null;//开始时间
		Date end_time=null;//结束时间
		String timeInfo="";
		// Starts true and is cleared by a failed detail fetch or by an import that reports
		// "false", which turns the verdict into "同步完成,但不全" and the result into failure.
		boolean isSuccessUpdateTradeForT = true;	
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");		

		Returned platform_returned=new Returned();
		

		try {
			String platform="";
			if(platformShop!=null){
				if(CheckFunc.isStr(platformShop.getMallid())&&CheckFunc.isStr(platformShop.getAppkey())&&CheckFunc.isStr(platformShop.getSecret())&&CheckFunc.isStr(platformShop.getToken())&&CheckFunc.isStr(platformShop.getUrl())){
					platform=platformShop.getMallid();
				}
				start_time=platformShop.getLastpushtime();
				end_time=new Date();
				
				if(!CheckFunc.isStr(stime)) {	
					SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					Calendar c = new GregorianCalendar();	
					System.out.println(platform+" Lastpushtime："+df.format(start_time));			
					c.setTime(start_time);
					// The window opens 240 seconds before the last push time, so records changed
					// just before the previous run ended are fetched again; a last push of
					// 10:00:00 gives an stime of 09:56:00.
					c.add(Calendar.SECOND, -240);  
					Date s_date= c.getTime();
					stime=sdf.format(s_date);
				}
				// etime defaults to now and is formatted like stime, so both bounds reach the DAO
				// as "yyyy-MM-dd HH:mm:ss" strings.
				if(!CheckFunc.isStr(etime)) {
					etime=sdf.format(end_time);
				}
			}

			// An empty platform here means the shop was null or one of the five credential fields
			// was blank.
			if(CheckFunc.isStr(platform)){
				
				System.out.println(platformShop.getTabletype()+" 对外订单列表接口访问----开始");
				
				if(platform.equals("2")) {
					platform_returned=tradeDao.ali_tradesSoldIncrement(platformShop, stime, etime);
				}else if(platform.equals("3")) {
					platform_returned=jTradeDao.jd_orderSearch(platformShop, stime, etime, "");
				}

				System.out.println(platformShop.getTabletype()+" 对外订单列表接口访问----结束");
				
				// When the list call fails, its own message follows the timestamp in msg. A
				// successful call with a null list is reported as an empty result, while an empty
				// non-null list skips the loop and counts as full success.
				if(platform_returned.isSuccess()){
					if(platform_returned.getList()!=null){	
						
						System.out.println(platformShop.getTabletype()+" 订单列表数量："+platform_returned.getList().size()+"开始");
						
						for(Object object:platform_returned.getList()){
								
							// Each list element is cast to NetSaleOut, so an element of another
							// type throws a ClassCastException that ends the whole window in the
							// catch.
							NetSaleOut netTempSale=(NetSaleOut)object;
							
							if(platform.equals("2")) {
								
								System.out.println(platformShop.getTabletype()+" 单个订单接口访问："+netTempSale.getTb_ord_id()+"开始");
								
								// The list entry carries little more than the order id; the full
								// record fetched here replaces netTempSale before the success flag
								// is checked, so after a failed fetch the import below is skipped
								// only when the failed call carried no object.
								Returned platform_returned1=tradeDao.ali_tradeFullinfoGet(platformShop, netTempSale.getTb_ord_id());

								System.out.println(platformShop.getTabletype()+" 单个订单接口访问："+netTempSale.getTb_ord_id()+"结束");
								
								netTempSale=(NetSaleOut)platform_returned1.getObject();
								
								if(platform_returned1.isSuccess()) {
									
									//门店自提
									if(netTempSale.getSendtype()==1) {
										// Orders with sendtype 1 get the local store code from
										// valio2oshopup_get stored in sendsho_id; when no mapping
										// row exists the order is still imported, just without
										// sendsho_id being set here.
										System.out.println("门店自提订单："+netTempSale.getStore_id()+"店号查询---开始");
										Params params=new Params();
										params.add("storeid", 1, netTempSale.getStore_id()+"");
										VALIO2OSHOPUP valio2oshopup=storeService.valio2oshopup_get(params);
										if(valio2oshopup!=null){
											System.out.println("valio2oshopup.getStorecode():"+valio2oshopup.getStorecode());
											
											netTempSale.setSendsho_id(valio2oshopup.getStorecode());
										}else{
											System.out.println("valio2oshopup为空,store_id:"+netTempSale.getStore_id());
										}	
										System.out.println("门店自提订单："+netTempSale.getStore_id()+"店号查询---结束");
									}
									
								}else {
									isSuccessUpdateTradeForT = false;
								}
								
							}
							
							// For mallid "3" this is the list entry itself, because that branch
							// has no detail fetch.
							if(netTempSale!=null) {
								System.out.println(platformShop.getTabletype()+" 单个订单导入临时表："+netTempSale.getTb_ord_id()+"开始");
								// The staging import receives the platform code with each record,
								// so both platforms share one import path.
								Map<String, Object> result = netSaleOutService.importNetSaleOut(netTempSale, platform);
								System.out.println(platformShop.getTabletype()+" 单个订单导入临时表："+netTempSale.getTb_ord_id()+"结束");
								String rs = "";
								// A result without an isSuccess key leaves the completeness flag
								// untouched, so only an explicit "false" marks the window
								// incomplete; the value is concatenated with "" first, so a
								// Boolean false matches as well as the string.
								if (result.containsKey("isSuccess")) {
									if("false".equals(result.get("isSuccess") + "")){
										isSuccessUpdateTradeForT = false;
										msg = msg + "  订单号" + netTempSale.getTb_ord_id() + "插入临时表时出错，出错内容为：" + result.get("PO_MESSAGE");
									}else{
										msg = msg + "  订单号" + netTempSale.getTb_ord_id() + "插入临时表成功 ";
									}
								}
								System.out.println(result.get("PO_RESULT") + " " + platformShop.getTabletype() + " " + DTUtil.getTodayString2() + " netTempSale.tb_ord_id:" + netTempSale.getTb_ord_id());
							}
						}
							
						System.out.println(platformShop.getTabletype()+" 订单列表数量："+platform_returned.getList().size()+"结束");

						// Even when this reports failure, every order that did import stays
						// staged; the message lists each order id with its outcome after the
						// overall verdict.
						if(isSuccessUpdateTradeForT){
							isSuccess = true;
							msg = "同步完成!"+msg;
						}else{
							isSuccess = false;
							msg = "同步完成,但不全 "+msg;
						}

					}else{
						isSuccess = false;
						msg = "查询到的列表为空 "+msg;
					}
				}else{
					// The platform's own message is kept in msg here, unlike the refund sync,
					// which only prints it.
					System.out.println(DTUtil.getTodayString2()+" platformShopOrderSyncToPanda："+"platform_returned.isSuccess:"+platform_returned.isSuccess()+",platform_returned.msg:"+platform_returned.getMsg());
					isSuccess=false;
					msg = DTUtil.getTodayString2()+"-调用平台接口发生异常："+platform_returned.getMsg() + "|" +msg;
				}
				
			}else{
				isSuccess = false;
				msg = "商店信息不全 "+msg;
			}
		} catch (Exception e) {
			// An exception ends the loop early; orders imported before it stay staged, and the
			// message starts with the exception text followed by what was gathered so far.
			e.printStackTrace();
			isSuccess = false;
			msg = e.getMessage() + " | " + msg;
		}
		Returned returned=new Returned(isSuccess, msg);
		return returned;
	}
	
	
	/**
	 * Rebuilds the four region levels, province, city, county and town, from the jd-package
	 * logistics DAO and upserts each row by area_id: an existing row's id is copied onto the
	 * fetched object and edited, otherwise the object is saved. The province lookup adds area_id
	 * to the caller's params object on each pass, while the lower levels build a fresh Params for
	 * each row. Failures below the province level are only printed and the walk continues with the
	 * next sibling, so the result is success whenever the province call worked.
	 */
	@Override
	public Returned platformAreaInfoSave(TableTypeList platformShop, Params params) {
		boolean isSuccess=true;	
		String msg="";
		try {
			Returned province_returned = jLogisticDao.jd_areasProvinceGet(platformShop);
			if(province_returned.isSuccess()) {
				for(Object object: province_returned.getList()) {
					JdProvince jdProvince = (JdProvince) object;
					params.add("area_id", 1, jdProvince.getArea_id() + "");
					JdProvince jdProvince1 = netSaleOutService.jdProvince_get(params);
					if(jdProvince1 != null) {
						// Copying the stored id lets jdProvince_edit update the existing row
						// instead of inserting a second row for the same area_id.
						jdProvince.setId(jdProvince1.getId());
						netSaleOutService.jdProvince_edit(jdProvince);
					}else {
						String addresult = netSaleOutService.jdProvince_save(jdProvince);
						System.out.println(addresult);
					}
					// 遍历市级
					Returned city_returned = jLogisticDao.jd_areasCityGet(platformShop, jdProvince.getArea_id());
					// Each level is queried with its parent's area_id, so a province with 10
					// cities of 10 counties each costs 1 city call, 10 county calls and 100 town
					// calls before the next province starts.
					if(city_returned.isSuccess()) {
						for(Object object1: city_returned.getList()) {
							JdCity jdCity = (JdCity) object1;
							Params params1 = new Params();
							params1.add("area_id", 1, jdCity.getArea_id() + "");
							JdCity jdCity1 = netSaleOutService.jdCity_get(params1);
							if(jdCity1 != null) {
								jdCity.setId(jdCity1.getId());
								netSaleOutService.jdCity_edit(jdCity);
							}else {
								netSaleOutService.jdCity_save(jdCity);
							}
							
							
							// 遍历区县
							Returned county_returned = jLogisticDao.jd_areasCountyGet(platformShop, jdCity.getArea_id());
							if(county_returned.isSuccess()) {
								for(Object object2: county_returned.getList()) {
									JdCounty jdCounty = (JdCounty) object2;
									Params params2 = new Params();
									params2.add("area_id", 1, jdCounty.getArea_id() + "");
									JdCounty jdCounty1 = netSaleOutService.jdCounty_get(params2);
									if(jdCounty1 != null) {
										jdCounty.setId(jdCounty1.getId());
										netSaleOutService.jdCounty_edit(jdCounty);
									}else {
										netSaleOutService.jdCounty_save(jdCounty);
									}
									
									// 遍历乡镇
									Returned town_returned = jLogisticDao.jd_areasTownGet(platformShop, jdCounty.getArea_id());
									if(town_returned.isSuccess()) {
										for(Object object3: town_returned.getList()) {
											JdTown jdTown = (JdTown) object3;
											Params params3 = new Params();
											params3.add("area_id", 1, jdTown.getArea_id() + "");
											JdTown jdTown1 = netSaleOutService.jdTown_get(params3);
											if(jdTown1 != null) {
												jdTown.setId(jdTown1.getId());
												netSaleOutService.jdTown_edit(jdTown);
											}else {
												netSaleOutService.jdTown_save(jdTown);
											}
										}
									}else {
										System.out.println("乡镇级接口获取失败,省Area_id:" + jdProvince.getArea_id() + ",市Area_id:" + jdCity.getArea_id() + ",区县Area_id:" + jdCounty.getArea_id());
									}	
								}
							}else {
								System.out.println("区县级接口获取失败,省Area_id:" + jdProvince.getArea_id() + ",市Area_id:" + jdCity.getArea_id());
							}
						}
					}else {
						System.out.println("市级接口获取失败,省Area_id:" + jdProvince.getArea_id());
					}
				}
				// Reached after every province has been walked; the message is "操作成功" even if some
				// city, county or town lists failed. When the province call itself fails, msg
				// stays empty and only the false flag reports it.
				isSuccess=true;	
				msg = "操作成功";
			}else {
				System.out.println("省份接口获取失败");
				isSuccess=false;	
			}
		} catch (Exception e) {
			e.printStackTrace();
			isSuccess=false;	
			msg=e.getMessage();
		}
		Returned returned=new Returned(isSuccess, msg);
		return returned;
	}
	
	/**
	 * Refreshes only town rows, one platform call per county area_id in areaids, with the same
	 * area_id upsert as platformAreaInfoSave, so towns can be refreshed for chosen counties
	 * without walking the provinces and cities. A failed county call is printed and skipped, and
	 * the result stays successful with an empty message unless an exception escapes. An empty
	 * array does nothing and reports success.
	 */
	@Override
	public Returned platformAreaTownInfoSave(TableTypeList platformShop, int[] areaids) {
		boolean isSuccess=true;	
		String msg="";
		
		try {
			for(int areaid : areaids)
			{
				Returned town_returned = jLogisticDao.jd_areasTownGet(platformShop, areaid);
				if(town_returned.isSuccess()) {
					for(Object object3: town_returned.getList()) {
						JdTown jdTown = (JdTown) object3;
						Params params3 = new Params();
						params3.add("area_id", 1, jdTown.getArea_id() + "");
						JdTown jdTown1 = netSaleOutService.jdTown_get(params3);
						if(jdTown1 != null) {
							jdTown.setId(jdTown1.getId());
							netSaleOutService.jdTown_edit(jdTown);
						}else {
							netSaleOutService.jdTown_save(jdTown);
						}
					}
				}else {
					System.out.println("乡镇级接口获取失败，区县Area_id:" + areaid);
				}	
			}
		} catch (Exception e) {
			e.printStackTrace();
			isSuccess=false;	
			msg=e.getMessage();
		}
		Returned returned=new Returned(isSuccess, msg);
		return returned;
	}
	
	/**
	 * Returns the shop rows that match the in_use and mallid conditions added here, cast one by
	 * one into a typed list; the page value is passed through to the query as set. On an exception
	 * the list holds whatever rows were added before it, with isSuccess false and the exception
	 * text as the message.
	 */
	@Override
	public Returned platformShopInfoList() {
		Returned returned = new Returned();
		boolean isSuccess=false;	
		String msg="";
		List<TableTypeList> list = new ArrayList<TableTypeList>();
		
		try {
			Params params = new Params();
			params.setPage(-1);
			params.add("in_use", 1, "1");
			params.add("mallid", 8, "2,3");
			Result result1 = netSaleOutService.tableTypeList_list(params);
			for (Object object1 : result1.getList()) {
				TableTypeList tableTypeList = (TableTypeList) object1;
				list.add(tableTypeList);
			}
			isSuccess=true;	
			msg = "查询成功";
		} catch (Exception e) {
			e.printStackTrace();
			isSuccess=false;	
			msg="异常：" + e.getMessage();
		}
		returned.setSuccess(isSuccess);
		returned.setList(list);
		returned.setMsg(msg);
		return returned;
	}
	
	/**
	 * City-level counterpart of platformAreaTownInfoSave: each entry of areaids is a province
	 * area_id whose cities are upserted by area_id. Failed calls are printed and skipped, and the
	 * message is "操作成功" unless an exception escapes.
	 */
	@Override
	public Returned platformAreaCityInfoSave(TableTypeList platformShop, int[] areaids) {
		boolean isSuccess=true;	
		String msg="";
		try {
			for(int areaid : areaids)
			{
				// 遍历市级
				Returned city_returned = jLogisticDao.jd_areasCityGet(platformShop, areaid);
				if(city_returned.isSuccess()) {
					for(Object object1: city_returned.getList()) {
						JdCity jdCity = (JdCity) object1;
						Params params1 = new Params();
						params1.add("area_id", 1, jdCity.getArea_id() + "");
						JdCity jdCity1 = netSaleOutService.jdCity_get(params1);
						if(jdCity1 != null) {
							jdCity.setId(jdCity1.getId());
							netSaleOutService.jdCity_edit(jdCity);
						}else {
							netSaleOutService.jdCity_save(jdCity);
						}
					}
				}else {
					System.out.println("市级接口获取失败");
				}
			}
			msg = "操作成功";
			isSuccess=true;	
		} catch (Exception e) {
			e.printStackTrace();
			isSuccess=false;	
			msg=e.getMessage();
		}
		Returned returned=new Returned(isSuccess, msg);
		return returned;
	}
	
	/**
	 * County-level counterpart: each entry of areaids is a city area_id whose counties are
	 * upserted by area_id, with failed calls printed and skipped.
	 */
	@Override
	public Returned platformAreaCountyInfoSave(TableTypeList platformShop, int[] areaids) {
		boolean isSuccess=true;	
		String msg="";
		try {
			for(int areaid : areaids)
			{
				// 遍历区县
				Returned county_returned = jLogisticDao.jd_areasCountyGet(platformShop, areaid);
				if(county_returned.isSuccess()) {
					for(Object object2: county_returned.getList()) {
						JdCounty jdCounty = (JdCounty) object2;
						Params params2 = new Params();
						params2.add("area_id", 1, jdCounty.getArea_id() + "");
						JdCounty jdCounty1 = netSaleOutService.jdCounty_get(params2);
						if(jdCounty1 != null) {
							jdCounty.setId(jdCounty1.getId());
							netSaleOutService.jdCounty_edit(jdCounty);
						}else {
							netSaleOutService.jdCounty_save(jdCounty);
						}
					}
				}else {
					System.out.println("区县级接口获取失败");
				}
			}
			msg = "操作成功";
			isSuccess = true;
		} catch (Exception e) {
			e.printStackTrace();
			isSuccess = false;
			msg=e.getMessage();
		}
		Returned returned=new Returned(isSuccess, msg);
		return returned;
	}
	
	/**
	 * The areaids argument is not read, so every province the platform returns is upserted. The
	 * flag and message are set inside the loop, so an empty province list returns success with an
	 * empty message.
	 */
	@Override
	public Returned platformAreaProvinceInfoSave(TableTypeList platformShop, int[] areaids) {
		boolean isSuccess=true;	
		String msg="";
		try {
			Returned province_returned = jLogisticDao.jd_areasProvinceGet(platformShop);
			if(province_returned.isSuccess()) {
				for(Object object: province_returned.getList()) {
					JdProvince jdProvince = (JdProvince) object;
					Params params = new Params();
					params.add("area_id", 1, jdProvince.getArea_id() + "");
					JdProvince jdProvince1 = netSaleOutService.jdProvince_get(params);
					if(jdProvince1 != null) {
						jdProvince.setId(jdProvince1.getId());
						netSaleOutService.jdProvince_edit(jdProvince);
					}else {
						String addresult = netSaleOutService.jdProvince_save(jdProvince);
						System.out.println(addresult);
					}
					
					isSuccess=true;	
					msg = "操作成功";
				}
			}else {
				isSuccess=false;
				System.out.println("省级接口获取失败");
			}
		} catch (Exception e) {
			e.printStackTrace();
			isSuccess=false;	
			msg=e.getMessage();
		}
		Returned returned=new Returned(isSuccess, msg);
		return returned;
	}
	
	/**
	 * Upserts the logistics company list from the taobao-package logistics DAO, keyed on
	 * logistics_id. A failed list call is not reported: isSuccess keeps its initial true and msg
	 * stays empty. The single params object gets a logistics_id entry added for each company
	 * before each lookup.
	 */
	@Override
	public Returned platformShopLogisticsCompaniesSave(TableTypeList platformShop) 
	{
		boolean isSuccess=true;	
		String msg="";
		
		try {
			Params params = new Params();
			Returned returned1 = tLogisticDao.ali_logisticsCompaniesGet(platformShop);
			if(returned1.isSuccess()) {
				// The raw list is assigned to a typed list, so an element of another type fails
				// only when the for-each casts it.
				List<AliLogisticsCompanies> aliLogisticsCompanies_list = returned1.getList();
				for (AliLogisticsCompanies aliLogisticsCompanies : aliLogisticsCompanies_list) {
					params.add("logistics_id", 1, aliLogisticsCompanies.getLogistics_id() + "");
					AliLogisticsCompanies aliLogisticsCompanies1 = netSaleOutService.aliLogisticsCompanies_get(params);
					if(aliLogisticsCompanies1 != null) {
						aliLogisticsCompanies.setId(aliLogisticsCompanies1.getId());
						netSaleOutService.aliLogisticsCompanies_edit(aliLogisticsCompanies);
					}else {
						netSaleOutService.aliLogisticsCompanies_save(aliLogisticsCompanies);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			isSuccess=false;	
			msg=e.getMessage();
		}
		Returned returned=new Returned(isSuccess, msg);
		return returned;
	}
	
	/**
	 * Stages refunds and after-sales records changed in a time window, together with the orders
	 * they belong to, using the same shop check and window defaults as
	 * platformShopOrderSyncToPanda. For mallid "3" two lists are fetched, refund applications and
	 * service records with timetype "apply"; the service list is handled first, and its failures
	 * only clear the completeness flag. The refund list then decides the verdict. Each entry's
	 * parent order is fetched through getReturn_id and imported before the refund, so whenever
	 * that fetch works the order is staged ahead of its refund.
	 */
	@Override
	public Returned platformShopRefundOrderSyncToPanda(TableTypeList platformShop,String stime,String etime) {
		boolean isSuccess=false;	
		String msg="";
		Date start_time=null;//开始时间
		Date end_time=null;//结束时间
		String timeInfo="";
		boolean isSuccessUpdateTradeForT = true;	
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");		
		
		
		Returned platform_returned=new Returned();
		Returned platform_returned2=new Returned();
		

		try {
			String platform="";
			if(platformShop!=null){
				if(CheckFunc.isStr(platformShop.getMallid())&&CheckFunc.isStr(platformShop.getAppkey())&&CheckFunc.isStr(platformShop.getSecret())&&CheckFunc.isStr(platformShop.getToken())&&CheckFunc.isStr(platformShop.getUrl())){
					platform=platformShop.getMallid();
				}
				start_time=platformShop.getLastpushtime();
				end_time=new Date();
				if(!CheckFunc.isStr(stime)) {	
					SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					Calendar c = new GregorianCalendar();	
					System.out.println(platform+" Lastpushtime："+df.format(start_time));			
					c.setTime(start_time);
					c.add(Calendar.SECOND, -240);  
					Date s_date= c.getTime();
					stime=sdf.format(s_date);
				}
				if(!CheckFunc.isStr(etime)) {
					etime=sdf.format(end_time);
				}
			}
			// Same credential rule as the order sync: a shop missing any of the five fields ends
			// with "商店信息不全!".
			if(CheckFunc.isStr(platform)){
				

				System.out.println(platformShop.getTabletype()+" 对外退货单列表接口访问----开始");
				
				if(platform.equals("2")) {
					platform_returned=tRefundDao.ali_RefundsReceiveGet(platformShop, stime, etime);
				}else if(platform.equals("3")) {	
					platform_returned=jRefundDao.jd_RefundapplyQueryPageList(platformShop, stime, etime, "");
					String timetype = "apply";
					platform_returned2=jRefundDao.jd_ServiceInfoProviderQueryServicePage(platformShop, stime, etime, timetype, "");
				}

				System.out.println(platformShop.getTabletype()+" 对外退货单列表接口访问----结束");
				
				// Service records are processed only for mallid "3". The parent order's import
				// result is ignored, and only the service-detail import affects completeness.
				if(platform.equals("3")) {
					if(platform_returned2.isSuccess()) {
						if(platform_returned2.getList()!=null){	
							
							System.out.println(platformShop.getTabletype()+" 京东售后服务单列表数量："+platform_returned2.getList().size()+"开始");
							
							for(Object object:platform_returned2.getList()){
								
								NetSaleOut refundNetSale=(NetSaleOut)object;
								
								Returned platform_returned1=jTradeDao.jd_orderGet(platformShop,refundNetSale.getReturn_id());
								
								if(platform_returned1.isSuccess()) {
									
									NetSaleOut netSaleOut =(NetSaleOut)platform_returned1.getObject();	

									netSaleOutService.importNetSaleOut(netSaleOut,platform);
								}
								
								// The service id is the part of the entry's tb_ord_id that follows
								// its return_id: with return_id "8801" and tb_ord_id "8801345" the
								// substring is "345" and the detail call gets 345. A suffix that
								// is not an integer makes parseInt throw, which ends the whole
								// method in the catch.
								String sid=refundNetSale.getTb_ord_id().substring(refundNetSale.getReturn_id().length(), refundNetSale.getTb_ord_id().length());
								
								Returned platform_returned3=jRefundDao.jd_ServiceDetailProviderFindServiceDetail(platformShop,Integer.parseInt(sid));
								
								if(platform_returned3.isSuccess()) {
									
									NetSaleOut refundNetSale1=(NetSaleOut)platform_returned3.getObject();	

									Map<String, Object> result = netSaleOutService.importNetSaleOut(refundNetSale1, platform);
									
									if (result.containsKey("isSuccess")) {
										if("false".equals(result.get("isSuccess") + "")){
											isSuccessUpdateTradeForT = false;
											msg = msg + "  京东服务单号" + refundNetSale1.getTb_ord_id() + "插入临时表时出错，出错内容为：" + result.get("PO_MESSAGE");
										}else{
											msg = msg + "  京东服务单号" + refundNetSale1.getTb_ord_id() + "插入临时表成功 ";
										}
									}else {
										isSuccessUpdateTradeForT = false;
									}

									System.out.println(result.get("PO_RESULT") + " " + DTUtil.getTodayString2() + " refundNetSale.tb_ord_id:" + refundNetSale1.getTb_ord_id());
									
								}else {
									isSuccessUpdateTradeForT = false;
								}
							}
							
							System.out.println(platformShop.getTabletype()+" 京东售后服务单列表数量："+platform_returned2.getList().size()+"结束");
							
						}else {
							isSuccessUpdateTradeForT = false;
						}
					}else {
						isSuccessUpdateTradeForT = false;
					}
				}
			
				// A mallid "3" shop whose refund-application list fails ends here as a failure
				// even if every service record above was staged.
				if(platform_returned.isSuccess()){
					if(platform_returned.getList()!=null){	
						
						System.out.println(platformShop.getTabletype()+" 退货单列表数量："+platform_returned.getList().size()+"开始");
						
						for(Object object:platform_returned.getList()){
								
							NetSaleOut refundNetSale=(NetSaleOut)object;
							
							
							
							// For mallid "2" the list entry is a refund summary: its getReturn_id
							// is the order id used to fetch and stage the full order, and its
							// tb_ord_id is the refund id used to fetch the full refund that
							// replaces the summary. The order import's result goes only into msg
							// and never clears the completeness flag.
							if(platform.equals("2")) {	
								
								
								Returned platform_returned1=tradeDao.ali_tradeFullinfoGet(platformShop, refundNetSale.getReturn_id());
								
								if(platform_returned1.isSuccess()) {

									NetSaleOut netSaleOut=(NetSaleOut)platform_returned1.getObject();
									//门店自提
									if(netSaleOut.getSendtype()==1) {
										Params params=new Params();
										params.add("storeid", 1, netSaleOut.getStore_id()+"");
										VALIO2OSHOPUP valio2oshopup=storeService.valio2oshopup_get(params);
										if(valio2oshopup!=null){
											System.out.println("valio2oshopup.getStorecode():"+valio2oshopup.getStorecode());
											
											netSaleOut.setSendsho_id(valio2oshopup.getStorecode());
										}else{
											System.out.println("valio2oshopup为空,store_id:"+netSaleOut.getStore_id());
										}	
									}

									Map<String, Object> result = netSaleOutService.importNetSaleOut(netSaleOut,platform);	
									if (result.containsKey("isSuccess")) {
										if(result.get("isSuccess")!=null && "true".equals(result.get("isSuccess") + "")){
											
											msg = msg + "  订单号" + netSaleOut.getTb_ord_id() + "插入临时表成功 ";
										}else{
											
											msg = msg + "  订单号" + netSaleOut.getTb_ord_id() + "插入临时表时出错，出错内容为：" + result.get("PO_MESSAGE");
										}
									}
								
								}
								
								
								Returned returned1 = tRefundDao.ali_RefundGet(platformShop, refundNetSale.getTb_ord_id());
								
								if(returned1.isSuccess()) {
									refundNetSale = (NetSaleOut) returned1.getObject();
								}else {
									System.out.println(refundNetSale.getTb_ord_id()+"退货单出现异常,"+returned1.getMsg());
									// Setting the refund to null makes the check below skip its
									// import and mark the window incomplete.
									refundNetSale=null;
								}
								
							}
							else if(platform.equals("3")) {
								
								// For mallid "3" only the parent order is fetched here; the refund
								// application entry itself is imported as listed.
								Returned platform_returned1=jTradeDao.jd_orderGet(platformShop,refundNetSale.getReturn_id());
								
								if(platform_returned1.isSuccess()) {
									NetSaleOut netSaleOut=(NetSaleOut)platform_returned1.getObject();
									Map<String, Object> result = netSaleOutService.importNetSaleOut(netSaleOut,platform);	
									
									if (result.containsKey("isSuccess")) {
										if(result.get("isSuccess")!=null && "true".equals(result.get("isSuccess") + "")){
											
											msg = msg + "  订单号" + netSaleOut.getTb_ord_id() + "插入临时表成功 ";
										}else{
											
											msg = msg + "  订单号" + netSaleOut.getTb_ord_id() + "插入临时表时出错，出错内容为：" + result.get("PO_MESSAGE");
										}
									}
									

								}
								
							}
							
							
							
							// Only the refund import, not the order import above, decides
							// completeness; a missing isSuccess key leaves the flag as it was.
							if(refundNetSale!=null) {
								Map<String, Object> result = netSaleOutService.importNetSaleOut(refundNetSale, platform);
								
								System.out.println(result.get("PO_RESULT") + "");
								
								if (result.containsKey("isSuccess")) {
									if("false".equals(result.get("isSuccess") + "")){
										isSuccessUpdateTradeForT = false;
										msg = msg + "  退货单号" + refundNetSale.getTb_ord_id() + "插入临时表时出错，出错内容为：" + result.get("PO_MESSAGE");
									}else{
										msg = msg + "  退货单号" + refundNetSale.getTb_ord_id() + "插入临时表成功 ";
									}
								}
								
								System.out.println(result.get("PO_RESULT") + " " + platformShop.getTabletype() + " " + DTUtil.getTodayString2() + " refundNetSale.tb_ord_id:" + refundNetSale.getTb_ord_id());

							}else {
								isSuccessUpdateTradeForT = false;
							}
						}

						System.out.println(platformShop.getTabletype()+" 退货单列表数量："+platform_returned.getList().size()+"结束");
						
						if(isSuccessUpdateTradeForT){
							isSuccess = true;
							msg = "退货单同步完成!"+msg;
						}else{
							isSuccess = false;
							msg = "退货单同步完成,但不全!"+msg;
						}

					}else{
						isSuccess = false;
						msg = "查询到的列表为空!"+msg;
					}
				}else{
					System.out.println(DTUtil.getTodayString2()+" result.isSuccess:"+platform_returned.isSuccess()+",result.msg:"+platform_returned.getMsg());
					isSuccess=false;
					// The platform's message is only printed above, not added to the returned
					// text.
					msg = DTUtil.getTodayString2()+"-调用平台接口发生异常："+msg;
				}
				
			}else{
				isSuccess = false;
				msg = "商店信息不全!"+msg;
			}
		} catch (Exception e) {
			e.printStackTrace();
			isSuccess = false;
			msg = "异常："+e.getMessage()+" "+msg;
		}
		Returned returned=new Returned(isSuccess, msg);
		return returned;
	}
	
	/**
	 * Runs the order pass and then the refund pass over one shared window, then moves the staged
	 * rows onward. Computing stime and etime once here gives both passes identical bounds, and
	 * etime is what becomes the shop's new last push time. That write-back happens only when both
	 * passes report success; otherwise the next run recomputes the window from the old last push
	 * time and fetches the same span again. The method reports success unless an exception
	 * escapes, and the outcome of each step is only in the message.
	 */
	@Override
	public Returned platformShopAllOrderSyncToPanda(TableTypeList platformShop,String stime,String etime) {
		boolean isSuccess=false;	
		String msg="";
		
		try {
			Date start_time=null;//开始时间
			Date end_time=null;  //结束时间
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");		
			if(platformShop!=null){
				start_time=platformShop.getLastpushtime();
				end_time=new Date();
				if(!CheckFunc.isStr(stime)) {	
					SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					Calendar c = new GregorianCalendar();	
					System.out.println(platformShop.getTabletype()+" Lastpushtime："+df.format(start_time));			
					c.setTime(start_time);
					c.add(Calendar.SECOND, -240);  
					
					Date s_date= c.getTime();
					stime=sdf.format(s_date);
				}
				if(!CheckFunc.isStr(etime)) {
					etime=sdf.format(end_time);
				}
			}

			System.out.println("订单同步临时表----开始时间:"+stime+",结束时间"+etime+"----开始"+platformShop.getTabletype());
			
			// stime and etime are no longer blank, so the order pass uses them as given instead of
			// deriving its own.
			Returned returned_order = platformShopOrderSyncToPanda(platformShop, stime, etime);

			msg = msg + " " +returned_order.getMsg();

			System.out.println("订单同步临时表----开始时间:"+stime+",结束时间"+etime+"----结束"+platformShop.getTabletype());

			System.out.println("退货单同步临时表----开始时间:"+stime+",结束时间"+etime+"----开始"+platformShop.getTabletype());
			
			// The refund pass runs even if the order pass failed, over the same bounds.
			Returned returned_refund = platformShopRefundOrderSyncToPanda(platformShop, stime, etime);

			msg = msg + " " + returned_refund.getMsg();

			System.out.println("退货单同步临时表----开始时间:"+stime+",结束时间"+etime+"----结束"+platformShop.getTabletype());
			
			if(returned_order.isSuccess() && returned_refund.isSuccess())
			{
				String resStr="";
				// A PO_RESULT of 0 means the write-back worked; any other value or a missing key
				// is only noted in the message, and a null map adds nothing. A PO_RESULT that is
				// not numeric makes Integer.valueOf throw, which ends in the catch.
				Map<String,Object> result = netSaleOutService.tableTypeList_lastpushtime_update(platformShop.getTabletype(),etime);
				if(result!=null){	
					if(result.containsKey("PO_RESULT")){
						if(result.get("PO_RESULT") != null && Integer.valueOf(result.get("PO_RESULT") + "").intValue() == 0){
							resStr = DTUtil.getTodayString2()+" 回写TABLETYPELIST同步时间成功,Tabletype:"+platformShop.getTabletype() + ",time:" + etime;
						}else{
							resStr = DTUtil.getTodayString2()+" 回写TABLETYPELIST同步时间失败,Tabletype:"+platformShop.getTabletype() + ",time:" + etime;
						}
					}else{
						resStr = DTUtil.getTodayString2()+" 回写TABLETYPELIST同步时间获取PO_RESULT不存在,Tabletype:"+platformShop.getTabletype() + ",time:" + etime;
					}

					msg = msg + " " + resStr;
				}
			}

			// Runs after both passes whatever their outcome, so rows staged by a partial pass are
			// still moved on and stock is still pushed.
			Returned res = platformShopNetsaleoutToNetsale(platformShop);
			
			msg = msg + " " + res.getMsg();
			
			isSuccess = true;
			msg = "平台订单与退货单根据修改时间同步:" + msg;
		} catch (Exception e) {
			e.printStackTrace();
			isSuccess=false;	
			msg=e.getMessage();
		}
		Returned returned=new Returned(isSuccess, msg);
		return returned;
	}
	
	/**
	 * Re-reads after-sales service records by their approval time (timetype "approved") for a
	 * mallid "3" shop and stages each one with its parent order, as the service branch of
	 * platformShopRefundOrderSyncToPanda does. stime and etime are passed through as given, with
	 * no default from the last push time. Any other mallid, including an incomplete shop, skips
	 * the loop and reports "同步完成". Partial failures still return success; only the message
	 * changes, to "同步完成,但不全".
	 */
	@Override
	public Returned platformShopRefundOrderUpdateToPanda(TableTypeList platformShop,String stime,String etime) {
		boolean isSuccess=false;	
		String msg="";
		boolean isSuccessUpdateTradeForT = true;

		try {
			String platform="";
			if(platformShop!=null&&CheckFunc.isStr(platformShop.getMallid())&&CheckFunc.isStr(platformShop.getAppkey())&&CheckFunc.isStr(platformShop.getSecret())&&CheckFunc.isStr(platformShop.getToken())&&CheckFunc.isStr(platformShop.getUrl())){
				platform=platformShop.getMallid();
			}

			if(platform.equals("3")) {	
				String timetype = "approved";
				// Here the window is matched against approval time instead of the "apply" time
				// used by the regular refund sync.
				Returned platform_returned2=jRefundDao.jd_ServiceInfoProviderQueryServicePage(platformShop, stime, etime, timetype, "");
				
				if(platform_returned2.isSuccess()) {
					if(platform_returned2.getList()!=null){	
						for(Object object:platform_returned2.getList()){
							
							NetSaleOut refundNetSale=(NetSaleOut)object;
							
							Returned platform_returned1=jTradeDao.jd_orderGet(platformShop,refundNetSale.getReturn_id());
							
							if(platform_returned1.isSuccess()) {
								
								NetSaleOut netSaleOut =(NetSaleOut)platform_returned1.getObject();	

								netSaleOutService.importNetSaleOut(netSaleOut,platform);
							}
							
							// Same derivation as in the refund sync: tb_ord_id with the return_id
							// prefix removed, so "8801345" with return_id "8801" yields 345.
							String sid=refundNetSale.getTb_ord_id().substring(refundNetSale.getReturn_id().length(), refundNetSale.getTb_ord_id().length());
							
							Returned platform_returned3=jRefundDao.jd_ServiceDetailProviderFindServiceDetail(platformShop,Integer.parseInt(sid));
							
							if(platform_returned3.isSuccess()) {
								
								NetSaleOut refundNetSale1=(NetSaleOut)platform_returned3.getObject();	

								Map<String, Object> result = netSaleOutService.importNetSaleOut(refundNetSale1, platform);
								
								System.out.println(result.get("PO_RESULT") + "");
								
								if (result.containsKey("isSuccess")) {
									if("false".equals(result.get("isSuccess") + "")){
										isSuccessUpdateTradeForT = false;
									}
								}else {
									isSuccessUpdateTradeForT = false;
								}

								System.out.println(DTUtil.getTodayString2()+" refundNetSale.tb_ord_id:"+refundNetSale1.getTb_ord_id());
								
							}else {
								isSuccessUpdateTradeForT = false;
							}
						}
						
					}else {
						isSuccessUpdateTradeForT = false;
					}
				}else {
					isSuccessUpdateTradeForT = false;
				}
			}
			if(isSuccessUpdateTradeForT){
				isSuccess = true;
				msg = "同步完成";
			}else{
				isSuccess = true;
				msg = "同步完成,但不全";
			}
		} catch (Exception e) {
			e.printStackTrace();
			isSuccess=false;	
			msg=e.getMessage();
		}
		Returned returned=new Returned(isSuccess, msg);
		return returned;
	}
	
	/**
	 * Pushes the pending shipments listed in the vNetSaleLogistic view back to their shops and
	 * records each attempt with pushLogisticLog, whose last argument is empty for a success and
	 * carries the platform message for a failure. Each row names its shop by tabletype, which is
	 * looked up for credentials, and its mallid picks the ali_ offline-send call or the jd_
	 * out-storage call. Certain failure texts are handled as successes: the memo is updated and an
	 * empty message is logged. Rows with another mallid are skipped without a log entry, and the
	 * method reports success once the view has been walked, whatever the per-row outcomes.
	 */
	@Override
	public Returned platformShopLogisticsSendUpdate(String stime, String etime) {
		boolean isSuccess=false;	
		String msg="";
		
		try {
			Params params = new Params();
			params.setPage(-1);
			// The view defines the pending work; this method does not filter the rows itself.
			Result result = netSaleOutService.vNetSaleLogistic_list(params);
			System.out.println("物流列表数量:" + result.getListSize());
			for(Object object: result.getList()) {
				VNetSaleLogistic vNetSaleLogistic = (VNetSaleLogistic) object;
				params.add("tabletype", 1, vNetSaleLogistic.getTabletype());
				TableTypeList platformShop = netSaleOutService.tableTypeList_get(params);
				// getMallid is called on each row directly, so a row with a null mallid throws and
				// ends the whole walk in the catch.
				if(vNetSaleLogistic.getMallid().equals("2")) {
					Returned returned = tLogisticDao.ali_logisticsOfflineSend(platformShop, vNetSaleLogistic.getTb_ord_id(), vNetSaleLogistic.getLogisticno(), vNetSaleLogistic.getLogisticcorpno(), vNetSaleLogistic.getIsseparate(), vNetSaleLogistic.getOids());
					if(returned.isSuccess()) {
						platformShopUpdateMemo(platformShop,vNetSaleLogistic,"tb");
						netSaleOutService.pushLogisticLog(vNetSaleLogistic.getMallid(), vNetSaleLogistic.getTb_ord_id(), vNetSaleLogistic.getLogisticcorpno(), vNetSaleLogistic.getLogisticno(),"");
					}else {
						if(returned.getMsg2() != null) {
							// A msg2 containing either of these two error codes is handled exactly
							// like a successful send; any other msg2 logs the platform's msg as a
							// failure.
							if(returned.getMsg2().indexOf("isv.logistics-offline-service-error:B04") > -1 ||returned.getMsg2().indexOf("isv.logistics-offline-service-error:B55") > -1) {
								platformShopUpdateMemo(platformShop,vNetSaleLogistic,"tb");
								
								netSaleOutService.pushLogisticLog(vNetSaleLogistic.getMallid(), vNetSaleLogistic.getTb_ord_id(), vNetSaleLogistic.getLogisticcorpno(), vNetSaleLogistic.getLogisticno(),"");
							}else {
								netSaleOutService.pushLogisticLog(vNetSaleLogistic.getMallid(), vNetSaleLogistic.getTb_ord_id(), vNetSaleLogistic.getLogisticcorpno(), vNetSaleLogistic.getLogisticno(),returned.getMsg());
							}
						}else {
							netSaleOutService.pushLogisticLog(vNetSaleLogistic.getMallid(), vNetSaleLogistic.getTb_ord_id(), vNetSaleLogistic.getLogisticcorpno(), vNetSaleLogistic.getLogisticno(),returned.getMsg());
						}
					}
				}else if(vNetSaleLogistic.getMallid().equals("3")) {
					Returned returned = jLogisticDao.jd_orderSopOutstorage(platformShop, vNetSaleLogistic.getTb_ord_id(), vNetSaleLogistic.getLogisticno(), vNetSaleLogistic.getLogisticcorpno());
					if(returned.isSuccess()) {
						platformShopUpdateMemo(platformShop,vNetSaleLogistic,"jd");
						netSaleOutService.pushLogisticLog(vNetSaleLogistic.getMallid(), vNetSaleLogistic.getTb_ord_id(), vNetSaleLogistic.getLogisticcorpno(), vNetSaleLogistic.getLogisticno(),"");
					}else {
						if(returned.getMsg2() != null) {
							// The text "订单已出库" in msg2 reports the order as already shipped out,
							// so the row is recorded as sent.
							if(returned.getMsg2().indexOf("订单已出库") > -1 ) {
								platformShopUpdateMemo(platformShop,vNetSaleLogistic,"jd");
								netSaleOutService.pushLogisticLog(vNetSaleLogistic.getMallid(), vNetSaleLogistic.getTb_ord_id(), vNetSaleLogistic.getLogisticcorpno(), vNetSaleLogistic.getLogisticno(),"");
							}else {
								netSaleOutService.pushLogisticLog(vNetSaleLogistic.getMallid(), vNetSaleLogistic.getTb_ord_id(), vNetSaleLogistic.getLogisticcorpno(), vNetSaleLogistic.getLogisticno(),returned.getMsg());
							}
						}else {
							netSaleOutService.pushLogisticLog(vNetSaleLogistic.getMallid(), vNetSaleLogistic.getTb_ord_id(), vNetSaleLogistic.getLogisticcorpno(), vNetSaleLogistic.getLogisticno(),returned.getMsg());
						}
					}
				}
			}
			isSuccess=true;	
			msg = "操作成功";
		} catch (Exception e) {
			e.printStackTrace();
			isSuccess=false;	
			msg=e.getMessage();
		}
		Returned returned=new Returned(isSuccess, msg);
		return returned;
	}

	/**
	 * Appends a shipping note to the order's memo on the platform: it re-reads the order, keeps
	 * its current cusservicememo, with null treated as empty, and adds "|", the sending store id,
	 * "发", the carrier name and the tracking number. With memo "gift", sho_id "S01", carrier "EXP"
	 * and number "123" the new memo is "gift|S01发EXP123". Exceptions are printed and swallowed, so
	 * the caller still writes its log entry, and any type other than "tb" or "jd" does nothing.
	 */
	private void platformShopUpdateMemo(TableTypeList platformShop,VNetSaleLogistic vNetSaleLogistic,String type) {
		try {

			if(type.equals("tb")) {
				Returned order_returned = tradeDao.ali_tradeFullinfoGet(platformShop, vNetSaleLogistic.getTb_ord_id());
				if(order_returned.isSuccess()) {
					NetSaleOut net_temp_sale = (NetSaleOut) order_returned.getObject();
					String memo = net_temp_sale.getCusservicememo()==null ? "":net_temp_sale.getCusservicememo();
					tradeDao.ali_tradeMemoUpdate(platformShop, net_temp_sale.getTb_ord_id(), memo + "|" + vNetSaleLogistic.getSho_id() + "发" + vNetSaleLogistic.getLogisticcorpname() + vNetSaleLogistic.getLogisticno());
				}
			}else if(type.equals("jd")) {
				Returned order_returned = jTradeDao.jd_orderGet(platformShop,vNetSaleLogistic.getTb_ord_id());
				if(order_returned.isSuccess()) {
					NetSaleOut net_temp_sale = (NetSaleOut) order_returned.getObject();
					String memo = net_temp_sale.getCusservicememo()==null ? "":net_temp_sale.getCusservicememo();
					jTradeDao.jd_orderRemarkUpdate(platformShop, net_temp_sale.getTb_ord_id(), memo + "|" + vNetSaleLogistic.getSho_id() + "发" + vNetSaleLogistic.getLogisticcorpname() + vNetSaleLogistic.getLogisticno());
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Exchanges an authorization code for tokens and stores them on the shop row named by
	 * tabletype: the token comes from the Returned's msg and the refresh token from its msg2. A
	 * PO_RESULT of "0" is success, and any other value is returned together with PO_MESSAGE.
	 * Missing arguments return success with "参数不全", while a failed token call or a map without
	 * PO_RESULT returns failure with an empty message.
	 */
	@Override
	public Returned platformShopAuthInfoUpdate(String tabletype, String code, String url) {
		boolean isSuccess=false;	
		String msg="";
		try {
			Params params = new Params();
			Returned auth_result = new Returned();	
			if(CheckFunc.isStr(tabletype) && CheckFunc.isStr(code) && CheckFunc.isStr(url)) {
				params.add("tabletype", 1, tabletype);
				TableTypeList tableTypeList = netSaleOutService.tableTypeList_get(params);
				if(tableTypeList.getMallid().equals("2")) {
					auth_result = tAuthDao.ail_auth_token_get(tableTypeList, code, url);
				}
				else if(tableTypeList.getMallid().equals("3")) {
					auth_result = jAuthDao.jd_auth_token_get(tableTypeList, code, url);
				}
				if(auth_result.isSuccess()) {
					String token = auth_result.getMsg();
					String refresh_token = auth_result.getMsg2();
					// Both tokens are written in one update, so the stored pair always comes from
					// the same exchange.
					Map<String,Object> result = netSaleOutService.tableTypeList_auth_update(tabletype, token, refresh_token);
					if(result.containsKey("PO_RESULT")) {
						if("0".equals(result.get("PO_RESULT") + "")) {
							isSuccess=true;	
							msg = "操作成功";
						}else {
							isSuccess=false;	
							msg = result.get("PO_RESULT") + "," + result.get("PO_MESSAGE");
						}
					}
				}		
			}else {
				isSuccess=true;	
				msg = "参数不全";
			}
		} catch (Exception e) {
			e.printStackTrace();
			isSuccess=false;	
			msg=e.getMessage();
		}
		Returned returned=new Returned(isSuccess, msg);
		return returned;
	}

	/**
	 * Stages specific orders by id, together with their refunds and, for mallid "3", their
	 * after-sales service records, and then runs the netsale import. Blank ids are skipped and a
	 * failed fetch only adds a message, so one bad id does not stop the rest. The returned list
	 * holds only the ids whose order import reported isSuccess "true"; refunds and service records
	 * do not affect it. An incomplete shop skips every id but still runs the netsale import and
	 * reports success.
	 */
	@Override
	public Returned platformShopAllOrderSyncToPandaByIds(TableTypeList platformShop, String[] orderIds) {
		boolean isSuccess=false;	
		String msg="";
		List<String> deal_order_list = new ArrayList<String>();
		try {
			String platform="";
			if(platformShop!=null&&CheckFunc.isStr(platformShop.getMallid())&&CheckFunc.isStr(platformShop.getAppkey())&&CheckFunc.isStr(platformShop.getSecret())&&CheckFunc.isStr(platformShop.getToken())&&CheckFunc.isStr(platformShop.getUrl())){
				platform=platformShop.getMallid();
			}
			
			// The same five-field credential check as the time-window syncs decides whether any id
			// is processed.
			if(CheckFunc.isStr(platform)){
				for (String orderid : orderIds) {
					if(CheckFunc.isStr(orderid)) {
						
						NetSaleOut netSaleOut = null;
								
						if(platform.equals("2")) {
							//订单接口
							Returned platform_returned1 = tradeDao.ali_tradeFullinfoGet(platformShop, orderid);
	
							if(platform_returned1.isSuccess()) {
	
								netSaleOut = (NetSaleOut) platform_returned1.getObject();
								
								//门店自提
								if(netSaleOut.getSendtype() == 1) {
									Params params=new Params();
									params.add("storeid", 1, netSaleOut.getStore_id() + "");
									VALIO2OSHOPUP valio2oshopup = storeService.valio2oshopup_get(params);
									if(valio2oshopup != null){
										System.out.println("valio2oshopup.getStorecode():"+valio2oshopup.getStorecode());
										
										netSaleOut.setSendsho_id(valio2oshopup.getStorecode());
									}else{
										System.out.println("valio2oshopup为空,store_id:"+netSaleOut.getStore_id());
									}	
								}
								
								//插入临时表
								Map<String, Object> result = netSaleOutService.importNetSaleOut(netSaleOut, platform);	
								if (result.containsKey("isSuccess")) {
									if(result.get("isSuccess")!=null && "true".equals(result.get("isSuccess") + "")){
										deal_order_list.add(orderid);
										msg = msg + "  订单号" + orderid + "插入临时表成功 ";
									}else{
										msg = msg + "  订单号" + orderid + "插入临时表时出错，出错内容为：" + result.get("PO_MESSAGE");
									}
								}
								
								//退货单接口
								List<NetSalesOut> netTempSales_list = netSaleOut.getNetTempSales_list();
								// The line-item list was taken from the order before netSaleOut is
								// reassigned inside this loop, so replacing netSaleOut with each
								// refund does not change what is iterated. Lines with a blank
								// refund_id have no refund to fetch.
								for (NetSalesOut netSalesOut : netTempSales_list) {
									if(CheckFunc.isStr(netSalesOut.getRefund_id())) {
										Returned platform_returned2 = tRefundDao.ali_RefundGet(platformShop, netSalesOut.getRefund_id());
										if(platform_returned2.isSuccess()) {
											netSaleOut = (NetSaleOut) platform_returned2.getObject();
											Map<String, Object> result2 = netSaleOutService.importNetSaleOut(netSaleOut, platform);	
											if (result2.containsKey("isSuccess")) {
												if(result2.get("isSuccess")!=null && "true".equals(result2.get("isSuccess") + "")){
													msg = msg + "  退货单号" + netSaleOut.getTb_ord_id() + "插入临时表成功 ";
												}else{
													msg = msg + "  退货单号" + netSaleOut.getTb_ord_id() + "插入临时表时出错，出错内容为：" + result2.get("PO_MESSAGE");
												}
											}
										}
									}
								}
								
							}else {
								msg = msg + "  订单号" + orderid + "同步时出错，出错内容为：" + platform_returned1.getMsg();
							}
						}
						
						// This is a separate if rather than an else, but platform holds a single
						// value, so at most one of the two branches runs for an id.
						if(platform.equals("3")) {
							
							Returned platform_returned1 = jTradeDao.jd_orderGet(platformShop,orderid);
							
							if(platform_returned1.isSuccess()) {
								
								netSaleOut = (NetSaleOut) platform_returned1.getObject();
								
								//插入临时表
								Map<String, Object> result = netSaleOutService.importNetSaleOut(netSaleOut, platform);	
								if (result.containsKey("isSuccess")) {
									if(result.get("isSuccess")!=null && "true".equals(result.get("isSuccess") + "")){
										deal_order_list.add(orderid);
										msg = msg + "  订单号" + orderid + "插入临时表成功 ";
									}else{
										msg = msg + "  订单号" + orderid + "插入临时表时出错，出错内容为：" + result.get("PO_MESSAGE");
									}
								}
								
								//退货单接口
								
								Returned platform_returned2 = jRefundDao.jd_RefundapplyQueryPageList(platformShop,"","",netSaleOut.getTb_ord_id());

								// The refund application list was requested with empty times and
								// this order's tb_ord_id in the last position, the position that
								// holds "" in the time-window calls.
								if(platform_returned2.isSuccess()) {
									
									List<NetSaleOut> refundlist=platform_returned2.getList();
									for (NetSaleOut netSaleOut2 : refundlist) {
										Map<String, Object> result2 = netSaleOutService.importNetSaleOut(netSaleOut2, platform);	
										if (result2.containsKey("isSuccess")) {
											if(result2.get("isSuccess")!=null && "true".equals(result2.get("isSuccess") + "")){
												msg = msg + "  退货单号" + netSaleOut2.getTb_ord_id() + "插入临时表成功 ";
											}else{
												msg = msg + "  退货单号" + netSaleOut2.getTb_ord_id() + "插入临时表时出错，出错内容为：" + result2.get("PO_MESSAGE");
											}
										}
									}
									
								}
								
								//服务单接口
								
								Returned platform_returned3 = jRefundDao.jd_ServiceInfoProviderQueryServicePage(platformShop,"","","",netSaleOut.getTb_ord_id());
								
								// The service list is requested the same way, with empty times, an
								// empty time type and the order's tb_ord_id.
								if(platform_returned3.isSuccess()) {
									List<NetSaleOut> refundlist=platform_returned3.getList();
									for (NetSaleOut netSaleOut2 : refundlist) {
										
										// Same suffix rule as in the refund sync: tb_ord_id minus
										// its leading return_id characters is the numeric service
										// id.
										String sid=netSaleOut2.getTb_ord_id().substring(netSaleOut2.getReturn_id().length(), netSaleOut2.getTb_ord_id().length());
										
										Returned platform_returned4=jRefundDao.jd_ServiceDetailProviderFindServiceDetail(platformShop,Integer.parseInt(sid));
										
										if(platform_returned4.isSuccess()) {
											
											NetSaleOut refundNetSale1=(NetSaleOut)platform_returned4.getObject();	

											Map<String, Object> result2 = netSaleOutService.importNetSaleOut(refundNetSale1, platform);
											
											if (result2.containsKey("isSuccess")) {
												if(result2.get("isSuccess")!=null && "true".equals(result2.get("isSuccess") + "")){
													msg = msg + "  退货单号" + refundNetSale1.getTb_ord_id() + "插入临时表成功 ";
												}else{
													msg = msg + "  退货单号" + refundNetSale1.getTb_ord_id() + "插入临时表时出错，出错内容为：" + result2.get("PO_MESSAGE");
												}
											}
										}
									}
								}
							}else {
								msg = msg + "  订单号" + orderid + "同步时出错，出错内容为：" + platform_returned1.getMsg();
							}	
						}
					}
				}
			}
			// Runs even when no id was staged, which still moves any previously staged rows
			// onward.
			Returned res = platformShopNetsaleoutToNetsale(platformShop);
			msg = msg + " " + res.getMsg();
			isSuccess = true;
			msg = "根据传入订单ID数组同步订单：" + msg;
		} catch (Exception e) {
			e.printStackTrace();
			isSuccess=false;	
			// On an exception the messages gathered so far are kept, and the ids already staged
			// are still returned in the list.
			msg = msg + e.getMessage();
		}
		Returned returned=new Returned(isSuccess, msg);
		returned.setList(deal_order_list);
		return returned;
	}
	
	/**
	 * Calls netSaleOutImportNetSale to move staged rows onward, then pushes stock for the goods
	 * stamped with the push time it reports. The returned PO_LASTPUSH_DATETIME is parsed and
	 * reformatted to "yyyy-MM-dd HH:mm:ss", which lines up with the to_char mask 'yyyy-mm-dd
	 * hh24:mi:ss' used as the query key, so the string comparison matches; a value the parser
	 * rejects throws and is reported through the catch. Each matching VPushStock row triggers
	 * updateStockBySyncOrder for the given shop with its goods id and sale amount. A null map
	 * skips the stock push and still reports success.
	 */
	public Returned platformShopNetsaleoutToNetsale(TableTypeList platformShop) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");	
		boolean isSuccess=false;	
		String msg = "";
		try {
			Map<String,Object> importResultMap = netSaleOutService.netSaleOutImportNetSale();
			
			if(importResultMap != null && CheckFunc.isStr(importResultMap.get("PO_LASTPUSH_DATETIME") + "")) {
				String lastpush_datetime = importResultMap.get("PO_LASTPUSH_DATETIME") + "";
				// parse stops after the seconds field, so trailing text such as fractional seconds
				// in the returned value is dropped by the reformat.
				lastpush_datetime = sdf.format(sdf.parse(lastpush_datetime));
				System.out.println(platformShop.getTabletype()+" 平台订单同步熊猫时间点："+lastpush_datetime);
				msg = msg + " 平台订单同步熊猫时间点："+lastpush_datetime;
				Params params = new Params();
				params.add("to_char(PUSH_DATETIME, 'yyyy-mm-dd hh24:mi:ss')", 1, lastpush_datetime);
				Result result = netSaleOutService.vPushStock_list(params);
				String rs = "";
				System.out.println("遍历vPushStock_list开始");
	            for (Object object : result.getList()) {
	            	VPushStock vPushStock = (VPushStock) object;
	            	System.out.println("平台库存同步："+vPushStock.getGoodsid());
	            	System.out.println("平台订单同步库存  开始"+vPushStock.getGoodsid());
	            	// rs is reset for each goods row, and every result is appended to msg, so the
	            	// message grows by one entry per row.
	            	rs = "。" + stockServer.updateStockBySyncOrder(platformShop,vPushStock.getGoodsid() ,vPushStock.getSaleamount());
	            	System.out.println("平台订单同步库存  结束"+vPushStock.getGoodsid());
	            	msg = msg + " " + rs;
	            }
	            System.out.println("遍历vPushStock_list结束");
	            msg = msg + " 平台订单库存同步时间点："+lastpush_datetime;
				System.out.println("平台订单库存同步时间点："+lastpush_datetime);
			}
			isSuccess = true;
			msg = " 导入熊猫同步库存操作完成!" + msg;
		} catch (Exception e) {
			e.printStackTrace();
			isSuccess=false;	
			msg = "异常：" + e.getMessage() + " " + msg;
		}
		Returned returned=new Returned(isSuccess, msg);
		return returned;
	}
	
	/**
	 * For each after-sales service id, fetches the service record and stages the parent order
	 * found through its getReturn_id, then stages the service record itself even if the order
	 * fetch failed. Ids whose service fetch fails are skipped silently. The netsale import runs
	 * once after the loop, and the method reports success unless an exception escapes.
	 */
	@Override
	public Returned jd_Afsservice_SyncToPandaByIds(TableTypeList platformShop, int[] serviceIds) {
		boolean isSuccess=false;	
		String msg="";
		try {
			for (int serviceid :serviceIds) {
				// Each id is passed straight to the detail call, without the tb_ord_id suffix
				// derivation the list-based syncs need.
				Returned res = jRefundDao.jd_ServiceDetailProviderFindServiceDetail(platformShop, serviceid);
				if(res.isSuccess()) {
					NetSaleOut netSaleOut = (NetSaleOut) res.getObject();
					
					Returned platform_returned1 = jTradeDao.jd_orderGet(platformShop, netSaleOut.getReturn_id());
					
					if(platform_returned1.isSuccess()) {
						NetSaleOut netSaleOut1 = (NetSaleOut) platform_returned1.getObject();
						Map<String, Object> result = netSaleOutService.importNetSaleOut(netSaleOut1,platformShop.getMallid());
						
						if (result.containsKey("isSuccess")) {
							if(result.get("isSuccess")!=null && "true".equals(result.get("isSuccess") + "")){
								msg = msg + "  订单号" + netSaleOut.getReturn_id() + "插入临时表成功 ";
							}else{
								msg = msg + "  订单号" + netSaleOut.getReturn_id() + "插入临时表时出错，出错内容为：" + result.get("PO_MESSAGE");
							}
						}
					}
					
					// The service record is staged after its order, whether or not the order
					// import worked.
					Map<String, Object> result2 = netSaleOutService.importNetSaleOut(netSaleOut,platformShop.getMallid());
					if (result2.containsKey("isSuccess")) {
						if(result2.get("isSuccess")!=null && "true".equals(result2.get("isSuccess") + "")){
							msg = msg + "  京东退货单号" + netSaleOut.getTb_ord_id() + "插入临时表成功 ";
						}else{
							msg = msg + "  京东退货单号" + netSaleOut.getTb_ord_id() + "插入临时表时出错，出错内容为：" + result2.get("PO_MESSAGE");
						}
					}
				}
			}
			Returned res = platformShopNetsaleoutToNetsale(platformShop);
			msg = msg + " " +res.getMsg();
			isSuccess = true;
			msg = " 京东退货单同步操作完成!" + msg;
		} catch (Exception e) {
			e.printStackTrace();
			isSuccess=false;	
			msg = "异常：" + e.getMessage() + " " + msg;
		}
		Returned returned=new Returned(isSuccess, msg);
		return returned;
	}

	/**
	 * Stages refund applications changed between stime and etime for a mallid "3" shop, each
	 * preceded by its parent order. The times are passed through unchanged, with no default from
	 * the last push time. A shop with another mallid or incomplete credentials does nothing, skips
	 * the netsale import and still reports success.
	 */
	@Override
	public Returned jd_Refund_SyncToPandaByTime(TableTypeList platformShop, String stime, String etime) {
		boolean isSuccess=false;	
		String msg="";
		try {
			String platform="";
			if(platformShop!=null&&CheckFunc.isStr(platformShop.getMallid())&&CheckFunc.isStr(platformShop.getAppkey())&&CheckFunc.isStr(platformShop.getSecret())&&CheckFunc.isStr(platformShop.getToken())&&CheckFunc.isStr(platformShop.getUrl())){
				platform=platformShop.getMallid();
			}
			if(CheckFunc.isStr(platform)){
				if(platform.equals("3")) {
					//退货单接口
					Returned res = jRefundDao.jd_RefundapplyQueryPageList(platformShop,stime,etime,"");
					// The list call's own message is added to msg whether or not the call
					// succeeded.
					msg = msg + " " + res.getMsg();
					if(res.isSuccess() && res.getList() != null) {
						for (Object object:res.getList()){
							NetSaleOut refundNetSale=(NetSaleOut)object;
							
							Returned platform_returned1=jTradeDao.jd_orderGet(platformShop,refundNetSale.getReturn_id());
							
							if(platform_returned1.isSuccess()) {
								NetSaleOut netSaleOut = (NetSaleOut) platform_returned1.getObject();
								Map<String, Object> result = netSaleOutService.importNetSaleOut(netSaleOut,platform);
								
								if (result.containsKey("isSuccess")) {
									if(result.get("isSuccess")!=null && "true".equals(result.get("isSuccess") + "")){
										msg = msg + "  订单号" + netSaleOut.getTb_ord_id() + "插入临时表成功 ";
									}else{
										msg = msg + "  订单号" + netSaleOut.getTb_ord_id() + "插入临时表时出错，出错内容为：" + result.get("PO_MESSAGE");
									}
								}
							}
							
							// The refund is staged even when its parent order could not be
							// fetched, and its import result only changes the message.
							Map<String, Object> result = netSaleOutService.importNetSaleOut(refundNetSale, platform);
							
							System.out.println(result.get("PO_RESULT") + "");
							
							if (result.containsKey("isSuccess")) {
								if("false".equals(result.get("isSuccess") + "")){
									msg = msg + "  退款单号" + refundNetSale.getTb_ord_id() + "插入临时表时出错，出错内容为：" + result.get("PO_MESSAGE");
								}else{
									msg = msg + "  退款单号" + refundNetSale.getTb_ord_id() + "插入临时表成功 ";
								}
							}
							
							System.out.println(DTUtil.getTodayString2()+" refundNetSale.tb_ord_id:"+refundNetSale.getTb_ord_id());

						}
					}
					Returned res1 = platformShopNetsaleoutToNetsale(platformShop);
					msg = msg + " " + res1.getMsg();
				}
				
			}
			isSuccess = true;
			msg = " 京东退款单同步操作完成!" + msg;
		} catch (Exception e) {
			e.printStackTrace();
			isSuccess=false;	
			msg = "异常：" + e.getMessage() + " " + msg;
		}
		Returned returned=new Returned(isSuccess, msg);
		return returned;
	}
	
	/**
	 * The mallid "2" counterpart of jd_Refund_SyncToPandaByTime: each listed refund's parent order
	 * is fetched, store-mapped for sendtype 1 and staged, and then the full refund is fetched by
	 * its tb_ord_id. When that fetch fails the list summary itself is imported instead, whereas
	 * platformShopRefundOrderSyncToPanda drops the refund in that case. Times are used as given,
	 * and a shop with another mallid or incomplete credentials does nothing and reports success.
	 */
	@Override
	public Returned ali_Refund_SyncToPandaByTime(TableTypeList platformShop, String stime, String etime) {
		boolean isSuccess=false;	
		String msg="";
		try {
			String platform="";
			if(platformShop!=null&&CheckFunc.isStr(platformShop.getMallid())&&CheckFunc.isStr(platformShop.getAppkey())&&CheckFunc.isStr(platformShop.getSecret())&&CheckFunc.isStr(platformShop.getToken())&&CheckFunc.isStr(platformShop.getUrl())){
				platform=platformShop.getMallid();
			}
			if(CheckFunc.isStr(platform)){
				if(platform.equals("2")) {
					//退货单接口
					Returned res = tRefundDao.ali_RefundsReceiveGet(platformShop,stime,etime);
					msg = msg + " " + res.getMsg();
					if(res.isSuccess() && res.getList() != null) {
						for (Object object:res.getList()){
							NetSaleOut refundNetSale=(NetSaleOut)object;
							
							Returned platform_returned1=tradeDao.ali_tradeFullinfoGet(platformShop, refundNetSale.getReturn_id());
							
							if(platform_returned1.isSuccess()) {
	
								NetSaleOut netSaleOut=(NetSaleOut)platform_returned1.getObject();
								//门店自提
								if(netSaleOut.getSendtype()==1) {
									Params params=new Params();
									params.add("storeid", 1, netSaleOut.getStore_id()+"");
									VALIO2OSHOPUP valio2oshopup=storeService.valio2oshopup_get(params);
									if(valio2oshopup!=null){
										System.out.println("valio2oshopup.getStorecode():"+valio2oshopup.getStorecode());
										
										netSaleOut.setSendsho_id(valio2oshopup.getStorecode());
									}else{
										System.out.println("valio2oshopup为空,store_id:"+netSaleOut.getStore_id());
									}	
								}
								
								Map<String, Object> result = netSaleOutService.importNetSaleOut(netSaleOut,platform);	
								if (result.containsKey("isSuccess")) {
									if(result.get("isSuccess")!=null && "true".equals(result.get("isSuccess") + "")){
										msg = msg + "  订单号" + netSaleOut.getTb_ord_id() + "插入临时表成功 ";
									}else{
										msg = msg + "  订单号" + netSaleOut.getTb_ord_id() + "插入临时表时出错，出错内容为：" + result.get("PO_MESSAGE");
									}
								}
							
							}
													
							Returned returned1 = tRefundDao.ali_RefundGet(platformShop, refundNetSale.getTb_ord_id());
							
							// On failure refundNetSale keeps the summary from the list, which is
							// then imported below.
							if(returned1.isSuccess()) {
								refundNetSale = (NetSaleOut) returned1.getObject();
							}
							
							Map<String, Object> result = netSaleOutService.importNetSaleOut(refundNetSale, platform);
							
							System.out.println(result.get("PO_RESULT") + "");
							
							if (result.containsKey("isSuccess")) {
								if("false".equals(result.get("isSuccess") + "")){
									msg = msg + "  退货单号" + refundNetSale.getTb_ord_id() + "插入临时表时出错，出错内容为：" + result.get("PO_MESSAGE");
								}else{
									msg = msg + "  退货单号" + refundNetSale.getTb_ord_id() + "插入临时表成功 ";
								}
							}
							
							System.out.println(DTUtil.getTodayString2()+" refundNetSale.tb_ord_id:"+refundNetSale.getTb_ord_id());

						}
					}
					Returned res1 = platformShopNetsaleoutToNetsale(platformShop);
					msg = msg + " " + res1.getMsg();
				}
				
			}
			isSuccess = true;
			msg = " 阿里退款单同步操作完成!" + msg;
		} catch (Exception e) {
			e.printStackTrace();
			isSuccess=false;	
			msg = "异常：" + e.getMessage() + " " + msg;
		}
		Returned returned=new Returned(isSuccess, msg);
		return returned;
	}
	
	/**
	 * Copies tracking-number patterns from the logistics company list to the local carrier
	 * records: for each company with a non-empty reg_mail_no, updateLogRegexp stores it under the
	 * company code. The shop row with tabletype "T" supplies the credentials for the list call. A
	 * failed list call still returns success with an empty message.
	 */
	@Override
	public Returned logisticsRegexpUpdateToPanda() {
		boolean isSuccess=true;	
		String msg="";
		
		try {
			Params params = new Params();
			params.add("tabletype", 1, "T");
			TableTypeList platformShop = netSaleOutService.tableTypeList_get(params);
			Returned returned1 = tLogisticDao.ali_logisticsCompaniesGet(platformShop);
			if(returned1.isSuccess()) {
				List<AliLogisticsCompanies> aliLogisticsCompanies_list = returned1.getList();
				for (AliLogisticsCompanies aliLogisticsCompanies : aliLogisticsCompanies_list) {
					System.out.println(aliLogisticsCompanies.getCode() + "," + aliLogisticsCompanies.getReg_mail_no());
					// Companies without a pattern are skipped, so an existing local pattern is not
					// overwritten with an empty one.
					if(CheckFunc.isStr(aliLogisticsCompanies.getReg_mail_no())) {
						Map<String,Object> result = netSaleOutService.updateLogRegexp(aliLogisticsCompanies.getCode(), aliLogisticsCompanies.getReg_mail_no());
						System.out.println(result.get("PO_RESULT") + "," + result.get("PO_MESSAGE"));
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			isSuccess=false;	
			msg=e.getMessage();
		}
		Returned returned=new Returned(isSuccess, msg);
		return returned;
	}
	

	/**
	 * Wires the DAOs from ZCacheSyncManager and the services from ZDirectServiceManager; field
	 * initialisers such as storeService have already run by this point. Every method in this class
	 * reaches the platforms and the staging tables only through these references.
	 */
	public NetSaleOutServer(){
		tradeDao=ZCacheSyncManager.getTTradeDao();
		jTradeDao=ZCacheSyncManager.getJTradeDao();
		tRefundDao=ZCacheSyncManager.getTRefundDao();
		jRefundDao=ZCacheSyncManager.getJRefundDao();
		jLogisticDao=ZCacheSyncManager.getJLogisticDao();
		tLogisticDao=ZCacheSyncManager.getTLogisticDao();
		tAuthDao=ZCacheSyncManager.getTAuthDao();
		jAuthDao=ZCacheSyncManager.getJAuthDao();
		netOrderServer=ZDirectServiceManager.getNetOrderServer();
		stockServer=ZDirectServiceManager.getNetSaleStockServer();
		logSer=ZDirectServiceManager.getLogService();
		itemDao=ZCacheSyncManager.getTItemDao();
		categoryDao=ZCacheSyncManager.getCategoryDao();
		netSaleOutService = ZDirectServiceManager.getNetSaleOutService();
	}
}
