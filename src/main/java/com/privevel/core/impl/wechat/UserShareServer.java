/*
 * Serves the create, read, update, delete and spreadsheet-import requests for user share records,
 * turning each service call into a Returned with a success flag and a message. Save, edit and
 * import tie a record to a user found by card number (curcusid), whose user_id is copied onto the
 * record before the duplicate check or write. The four service handles come from
 * ZCacheServiceManager when the object is built. The import saves the uploaded file under a
 * configured temp folder, reads its rows and gathers per-row problems into one message.
 */
package com.privevel.core.impl.wechat;

import com.privevel.core.inf.wechat.IUserShareServer;
import com.privevel.model.entity.Store;
import com.privevel.model.entity.StoreCity;
import com.privevel.model.entity.StoreGuide;
import com.privevel.model.entity.User;
import com.privevel.model.entity.UserShare;
import com.privevel.model.service.IOrderService;
import com.privevel.model.service.IStoreService;
import com.privevel.model.service.IUserService;
import com.privevel.model.service.IWechatService;
import com.privevel.spring.ZCacheServiceManager;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;

import net.sf.json.JSONObject;

import professor.cfg4u.instance.ConstInstance;
import professor.common.util.Params;
import professor.common.util.Result;
import professor.utils.bean.Returned;
import professor.utils.config.ConfigDeal;
import professor.utils.filehandler.ExcelHandler;
import professor.utils.filehandler.FileHandler;

public class UserShareServer implements IUserShareServer{
	//微店列表
	public Returned userShare_list(Params params) {

		Result result=wechatService.userShare_list(params);

		Returned returned =new Returned();
		boolean success =false;
		if (result!=null) {
			success = true;
			returned.setResult(result);
		}else {
			returned.setMsg("数据获取失败");
		}
		returned.setSuccess(success);
		return returned;
	}

	//微店一项
	public Returned userShare_get(Params params) {

		UserShare userShare=wechatService.userShare_get(params);

		Returned returned =new Returned();
		boolean success =false;
		if (userShare!=null) {
			success = true;
			returned.setObject(userShare);
		}else {
			returned.setMsg("数据获取失败");
		}
		returned.setSuccess(success);
		return returned;
	}

	//微店新建
	public Returned userShare_save(UserShare userShare) {
		Returned returned =new Returned();
		boolean success =false;
		// A missing card number fails at once; the checks then run in order (user exists, no share
		// yet, save returns an id), each with its own message.
		if (userShare.getCurcusid()!=null) {
			Params params = new Params();
			params.add("curcusid", 1, userShare.getCurcusid()+ "");
			User user = userService.getUser(params);
			if (user!=null) {
				userShare.setUser_id(user.getUser_id());//user_id
				// The same Params now carries both curcusid and user_id, so the duplicate check
				// looks for a share matching both.
				params.add("user_id", 1, userShare.getUser_id()+""); // user_id
				UserShare uShare=wechatService.userShare_get(params);
				if (uShare==null) {
					String id=wechatService.userShare_save(userShare);

					if (id!=null) {
						success = true;
						// On success the message holds the new record id rather than text.
						returned.setMsg(id);
					}else {
						returned.setMsg("数据获取失败");
					}

				}else {
					returned.setMsg("该用户的微店已存在");
				}
			}else{
				returned.setMsg("该会员卡号不存在");
			}
		}else {
			returned.setMsg("会员卡号不能为空");
		}

		returned.setSuccess(success);
		return returned;
	}
	//微店修改
	public Returned userShare_edit(UserShare userShare) {
		Returned returned =new Returned();
		boolean success =false;
		Params params = new Params();
	     // Unlike save there is no null check; a null card number becomes the text "null" through
	     // concatenation and is passed to the lookup as that.
	     params.add("curcusid", 1, userShare.getCurcusid()+ "");
		 User user = userService.getUser(params);
		if (user!=null) {
			userShare.setUser_id(user.getUser_id());//user_id
			params.add("user_id", 1, userShare.getUser_id()+""); // user_id
			// The record's own id is added with 2 as the second argument instead of 1; any share
			// still matching the whole set of conditions blocks the edit.
			params.add("id", 2, userShare.getId()+ ""); // id
			UserShare uShare=wechatService.userShare_get(params);
			if (uShare==null) {
				// Only a count of 0 is reported as failure.
				long num=wechatService.userShare_edit(userShare);
				if (num!=0) {
					success = true;
					returned.setMsg("数据修改成功");
				}else {
					returned.setMsg("数据获取失败");
				}
			}else {
				returned.setMsg("该用户的微店已存在");
			}

		}else{
			returned.setMsg("该会员卡号不存在");
		}
		returned.setSuccess(success);
		return returned;
	}

	//微店删除
	public Returned userShare_del(long id) {

		int num=wechatService.userShare_del(id);

		Returned returned =new Returned();
		boolean success =false;
		if (num!=0) {
			success = true;
			returned.setMsg("数据删除成功");
		}else {
			returned.setMsg("数据删除失败");
		}
		returned.setSuccess(success);
		return returned;
	}

	//分享的某个订单商品信息
	public Returned userShare_orderslist(Params params) {

		Result result=orderService.orderGoodslist(params);
		Returned returned =new Returned();
		boolean success =false;
		if (result!=null) {

			success = true;
			returned.setResult(result);
		}else {
			returned.setMsg("数据获取失败");
		}
		returned.setSuccess(success);
		return returned;
	}
	//获取用户信息
	public Returned userShare_userInfo(Params params) {
		User user=userService.getUser(params);
		
		// Every key starts with a not-found text so the reply always has all five keys; each
		// lookup overwrites only what it found, and a failed step leaves the later keys at their
		// defaults.
		JSONObject userinfo=new JSONObject();
		userinfo.put("user_id", "找不到该用户编号");
		userinfo.put("erp_id", "找不到员工工号");
		userinfo.put("name", "找不到员工姓名");
		userinfo.put("sho_id", "找不到门店号");
		userinfo.put("city_name", "找不到城市名");
		if (user!=null) {
			userinfo.put("user_id", user.getUser_id()+"");
			// The caller's Params is reused and added to at each step instead of a fresh one per
			// lookup.
			params.add("user_id", 1, user.getUser_id()+""); // user_id
			StoreGuide storeGuide=storeService.getStoreGuide(params);
			
			if (storeGuide!=null) {
				userinfo.put("erp_id", storeGuide.getErp_id()+"");
				userinfo.put("name", storeGuide.getName());
				
				// The guide's store_id goes under key id to load the store; the next step puts the
				// store's city_id under the same key.
				params.add("id", 1, storeGuide.getStore_id()+"");
				Store store=storeService.getStore(params);
				
				if (store!=null) {
					userinfo.put("sho_id", store.getSho_id());
					
					params.add("id", 1, store.getCity_id()+"");
					StoreCity storeCity=storeService.getStoreCity(params);
					if (storeCity!=null) {
						userinfo.put("city_name", storeCity.getName());
					}
					
				}
				
			}
			
		}
		
		System.out.println(userinfo.toString());
		
		Returned returned =new Returned();
		// The result travels as the message text; success is never set here.
		returned.setMsg(userinfo.toString());
		return returned;
	}
	//微店名单excel上传
	public Returned userShare_upload(File uploadFile, String uploadFileFileName) {
		Returned returned=new Returned();
		if (uploadFile != null) {
			String configStr = ConstInstance.getValuedByKeyd("server", "img");
			String tempPath = ConfigDeal.getConfig("tempPath", configStr);
			ExcelHandler eh = new ExcelHandler();
			// Only the last segment of the client's file name is used, so the file lands directly
			// in the temp folder.
			String path = FileHandler.saveFile(uploadFile, tempPath, baseFileName(uploadFileFileName));
			// Column 0 is the card number, 1 the name, 2 the commission; a bad row does not stop
			// the rest, but row[0] and row[1] are read outside the try.
			List< String[]> datas=eh.readExcel(path, false);
			StringBuffer sb=new StringBuffer();
			for (String[] row : datas) {
				
				Params params =new Params();
				// The trimmed card number is used for lookups and is stored trimmed below.
				params.add("curcusid", 1,row[0].trim());
				
				
				UserShare userShare=wechatService.userShare_get(params);
				
				if (userShare!=null) {
					// Each problem starts with a full-width comma; the first one is cut off at the
					// end, so ，A，B becomes A，B.
					sb.append("，已存在卡号["+userShare.getCurcusid()+"]");
				}else {
					params.add("curcusid", 1,row[0].trim());
					User user = userService.getUser(params);
					if (user!=null) {
						
						userShare=new UserShare();
						userShare.setUser_id(user.getUser_id());
						userShare.setCurcusid(row[0].trim());
						userShare.setName(row[1]);
						
						try {
							// validates the commission as a decimal number
							new BigDecimal(row[2]);
							// Any exception, including a missing third cell or text such as abc,
							// leaves the commission at 0.0; 12.5 is stored as 12.5.
							userShare.setCommission(Double.parseDouble(row[2]));
							
						} catch (Exception e) {
							userShare.setCommission(0.0);
						}
						// The save result is not checked, so a failed save still counts toward
						// success.
						wechatService.userShare_save(userShare);
					}else {
						sb.append("，卡号["+row[0]+"]数据异常");
					}
					
					
				}
				
				
			}
			// Rows without problems are already saved by now, so a false result can still mean
			// part of the sheet was imported.
			if (sb.length()>0) {
				//有异常
				returned.setSuccess(false);
				returned.setMsg(sb.substring(1));
			}else {
				
				returned.setSuccess(true);
				returned.setMsg("上传成功");
			}
		}else {
			returned.setSuccess(false);
			returned.setMsg("未上传文件");
		}
		return returned;
	}
	
	
	private IWechatService wechatService = ZCacheServiceManager.getWechatService();
	private IUserService userService=ZCacheServiceManager.getUserService();
	private IOrderService orderService=ZCacheServiceManager.getOrderService();
	private IStoreService storeService=ZCacheServiceManager.getStoreService();

	//只保留上传文件名本身，去掉路径部分
	private static String baseFileName(String fileName) {
		if (fileName == null) {
			return null;
		}
		// Backslashes become slashes first so a Windows-style path also yields its last part, e.g.
		// C:\data\list.xlsx gives list.xlsx; null stays null.
		return new File(fileName.replace('\\', '/')).getName();
	}
}
