/*
 * Issues, looks up, checks, redeems, refunds, binds and lists coupon codes for customers
 * identified by a session id, an openid or a customer id. Codes come in two shapes: a string of
 * exactly sixteen digits is read as a CouponItem/UserCoupon pair whose first three digits carry
 * the parent Coupon id, and any other string is looked up as a CouponAccount. Methods ending in 2
 * dispatch on that shape. Redemption stamps the item or account as used and raises the parent
 * Coupon's used_num, and refunds reverse both. The remaining methods delegate to couponService or
 * userService calls that return a map, where PO_RESULT 0 means success and PO_MESSAGE carries the
 * failure text.
 */
package com.privevel.core.impl.user;

import com.privevel.core.BaseServer;
import com.privevel.core.inf.user.ICouponServer;
import com.privevel.core.inf.user.IUserServer;
import com.privevel.model.entity.Coupon;
import com.privevel.model.entity.CouponAccount;
import com.privevel.model.entity.CouponItem;
import com.privevel.model.entity.Customer;
import com.privevel.model.entity.NetCustomerCoupon;
import com.privevel.model.entity.NetSale;
import com.privevel.model.entity.Order;
import com.privevel.model.entity.OrderInfo;
import com.privevel.model.entity.StoreCoupon;
import com.privevel.model.entity.UserCoupon;
import com.privevel.model.service.ICouponService;
import com.privevel.model.service.ICustomerService;
import com.privevel.model.service.IOrderService;
import com.privevel.model.service.IStoreService;
import com.privevel.model.service.IUserService;
import com.privevel.spring.ZDirectServiceManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sf.json.JSONObject;

import professor.common.func.CheckFunc;
import professor.common.util.DTUtil;
import professor.common.util.Params;
import professor.common.util.Result;
import professor.utils.bean.Returned;
import professor.utils.filehandler.FileHandler;
import professor.utils.lang.StringUtil;

public class CouponServer extends BaseServer implements ICouponServer{
	/**
	 * Service handles resolved once by the constructor; every method below reads them and none
	 * replaces them afterwards.
	 */
	private IUserService userService;
	private IOrderService orderService;
	private IStoreService storeService;
	private ICustomerService customerSer;
	private ICouponService couponService;
	private IUserServer userServer;
	 /**
	  * Issues one new code for coupon_id. It checks the plan quota, computes the item's validity
	  * window, builds a CouponItem and a matching UserCoupon, saves both and raises use_num. A
	  * coupon_id of 0 or an unknown coupon falls through to the generic failure at the end.
	  */
	 @Override
	 public  Returned createCouponItem(int coupon_id,String curcusid) { 
		 Params params = new Params();
		 if(coupon_id!=0){
				params.add("id",1,coupon_id+"");
				Coupon coupon = userService.getCoupon(params);
				// The quota is full once use_num reaches plan_num: plan 100 and use 100 is
				// refused, while plan 100 and use 99 issues the hundredth code. A null coupon
				// skips this and the issuing branch below.
				if(coupon!=null&&coupon.getPlan_num()<=coupon.getUse_num()){
					return new Returned(false, "使用数量超出计划数量");
				}else{
					if(coupon!=null){
						CouponItem coutem = new CouponItem();
						UserCoupon userCoupon = new UserCoupon();
						coutem.setCoupon_id(coupon.getId());
						long addTime = DTUtil.getNowLongTime();						
						long sLTime = DTUtil.DateStr2LongTime(coupon.getStime(), "yyyy-MM-dd HH:mm:ss");
						// The start is the later of now and the campaign start, so a code issued
						// before the campaign opens still starts at the campaign's stime.
						if(addTime<sLTime){
							userCoupon.setStart_time(coupon.getStime());
							coutem.setStart_time(coupon.getStime());
						}else{
							userCoupon.setStart_time(DTUtil.fmtLongTime(addTime, "yyyy-MM-dd HH:mm:ss"));
							coutem.setStart_time(DTUtil.fmtLongTime(addTime, "yyyy-MM-dd HH:mm:ss"));
						}
						coutem.setAdd_time(DTUtil.fmtLongTime(addTime, "yyyy-MM-dd HH:mm:ss"));
						// The end is the start plus ltime scaled by 86400 (ltime 7 adds 604800),
						// capped at the campaign's etime, whichever is earlier.
						long ltime = DTUtil.DateStr2LongTime(userCoupon.getStart_time(), "yyyy-MM-dd HH:mm:ss") + coupon.getLtime()*24*60*60;
						long etime = DTUtil.DateStr2LongTime(coupon.getEtime(), "yyyy-MM-dd HH:mm:ss");
						if(ltime<etime){
							coutem.setEnd_time(DTUtil.fmtLongTime(ltime, "yyyy-MM-dd HH:mm:ss"));
							userCoupon.setEnd_time(DTUtil.fmtLongTime(ltime, "yyyy-MM-dd HH:mm:ss"));
						}else{
							coutem.setEnd_time(DTUtil.fmtLongTime(etime, "yyyy-MM-dd HH:mm:ss"));
							userCoupon.setEnd_time(DTUtil.fmtLongTime(etime, "yyyy-MM-dd HH:mm:ss"));
						}
						userCoupon.setCoupon_id(coupon_id);					
						userCoupon.setIn_use(0);
						userCoupon.setCoupon_name(coupon.getName());
						userCoupon.setAdd_time(DTUtil.fmtLongTime(addTime, "yyyy-MM-dd HH:mm:ss"));
						userCoupon.setAmount(coupon.getAmount());
						userCoupon.setPrice(coupon.getPrice());
						
						// A missing customer id is stored as an empty string, which leaves the
						// code unbound; verificationCoupon refuses such codes until
						// bindingCouponItem assigns an owner.
						if(CheckFunc.isStr(curcusid)){
							coutem.setCurcusid(curcusid);
							userCoupon.setCurcusid(curcusid);
						}else{
							coutem.setCurcusid("");
							userCoupon.setCurcusid("");
						}
						// the coupon id, zero-padded to three digits, prefixes the generated account; a
						// longer id has no such prefix, so no account is made for it
						String id = coupon.getId()+"";
						int key = id.length();
						String placId = "";
						// For example, id 7 gives "007" and id 42 gives "042". The sixteen-digit
						// lookups elsewhere recover the id by parsing exactly this prefix with
						// substring(0, 3).
						switch (key) {
						case 1:
							placId = "00" + id;
							break;

						case 2:
							placId = "0" + id;
							break;
						case 3:
							placId = id;
							break;
						default:
							return new Returned(false,"生成优惠券失败");
						}
						// The flag separates a failure while inserting the item, which is treated
						// as a duplicate code and retried once, from a failure after the item row
						// exists. A retry after that point would insert a second item, so it
						// returns the failure instead.
						boolean saved = false;
						try {
							String account = placId + FileHandler.getRandomNum(13)+"";
							coutem.setAccount(account);
							userService.saveCouponItem(coutem);
							saved = true;
							// use_num is raised only after the item insert succeeds, so it counts
							// issued codes against plan_num.
							coupon.setUse_num(coupon.getUse_num()+1);
							userService.saveCoupon(coupon);
							params.clear();
							params.add("account", 1,account);
							params.add("coupon_id", 1,coupon.getId()+"");
							// The returned object is the item as read back by account and coupon
							// id, not the in-memory coutem.
							CouponItem ci = userService.getCouponItem(params);
							userCoupon.setAccount(account);
							userService.saveUserCoupon(userCoupon);
							Returned returned = new Returned();
							returned.setObject(ci);
							return returned;
						} catch (Exception e) {
							e.printStackTrace();
							System.out.println("一次插入券码重复");
							if(saved){
								return new Returned(false,"生成优惠券失败");
							}
							// Second and last attempt with a fresh random suffix. If it also
							// throws, control falls through to the generic failure return.
							try {
								String account = placId + FileHandler.getRandomNum(13)+"";
								coutem.setAccount(account);
								userService.saveCouponItem(coutem);
								coupon.setUse_num(coupon.getUse_num()+1);
								userService.saveCoupon(coupon);
								params.clear();
								params.add("account", 1,account);
								params.add("coupon_id", 1,coupon.getId()+"");
								CouponItem ci = userService.getCouponItem(params);
								userCoupon.setAccount(account);
								userService.saveUserCoupon(userCoupon);
								Returned returned = new Returned();
								returned.setObject(ci);
								return returned;
							} catch (Exception e1) {
								e1.printStackTrace();
								System.out.println("二次插入券码重复");
							}
						}
					}
				}
			}
		return new Returned(false,"生成优惠券失败");
	}
	 
	 @Override
	 public Returned couponByAccount(String account){
		 Params params = new Params();
		 try {
			params.add("account",1,account);
			 CouponItem ci = userService.getCouponItem(params);
			 if(ci == null){
				 return new Returned(false, "");
			 }else{
				 if(CheckFunc.isStr(ci.getUse_time())){
					 return new Returned(false, "");
				 }else{
					 // params still holds the account entry, so getCoupon is called with both
					 // account and id.
					 params.add("id",1,ci.getCoupon_id()+"");
					 Coupon coupon = userService.getCoupon(params);
					 Returned returned = new Returned();
					 returned.setObject(coupon);
					 return returned;
				 }
			 }
		} catch (Exception e) {
			e.printStackTrace();
			return new Returned(false, e.getMessage());
		}
	 }
	 
	 /**
	  * Variant of couponByAccount that handles both code shapes. For non-digit codes, a
	  * CouponAccount use_time of 0 means unused. Sixteen-digit codes are matched on account plus
	  * the parsed coupon id.
	  */
	 public Returned couponByAccount2(String account){
		 Params params = new Params();
		 try {
			 Pattern pattern = Pattern.compile("^[0-9]{16}$");
			 Matcher matcher = pattern.matcher(account);
			 boolean b = matcher.matches();
			 if(!b){
				 params.add("account",1,account);
				 CouponAccount couponAccount = userService.getCouponAccount(params);
				 if(couponAccount==null){
					 return new Returned(false, "优惠券不存在");
				 }else if(couponAccount.getUse_time()!=0){
					 return new Returned(false, "已使用的优惠券");
				 }else{
					 params.add("id",1,couponAccount.getCoupon_id()+"");
					 Coupon coupon = userService.getCoupon(params);
					 Returned returned = new Returned();
					 returned.setObject(coupon);
					 return returned;
				 }
			 }else{
				 // The first three digits are the padded coupon id, so "0071234567890123" gives 7.
				 long couponId = Long.parseLong(account.substring(0, 3));
				 params.add("account",1,account);
				 params.add("coupon_id",1,couponId+"");
				 CouponItem ci = userService.getCouponItem(params);
				 if(ci == null){
					 return new Returned(false, "");
				 }else{
					 if(CheckFunc.isStr(ci.getUse_time())){
						 return new Returned(false, "");
					 }else{
						 params.add("id",1,ci.getCoupon_id()+"");
						 Coupon coupon = userService.getCoupon(params);
						 Returned returned = new Returned();
						 returned.setObject(coupon);
						 return returned;
					 }
				 }
			 }
		} catch (Exception e) {
			e.printStackTrace();
			return new Returned(false, e.getMessage());
		}
	 }
	 
	 
     @Override
     public Returned verificationCoupon(String account,String sid){
		 Params params = new Params();
		 // This pattern matches the format the times are stored in. A stored time that fails to
		 // parse ends in the retry-later failure below.
		 SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		 Customer customer = userServer.getSessionCustomer(sid);
		 params.add("account",1,account);
		 CouponItem couponItem = userService.getCouponItem(params);
		 if(couponItem == null){
			 return new Returned(false, "不存在的优惠券码");
		 }
		 if(!CheckFunc.isStr(couponItem.getCurcusid())){
			 return new Returned(false, "未绑定用户账号的优惠券暂时不能使用");
		 }
		 // This line dereferences the customer returned for sid.
		 if(!StringUtil.isThisStr(couponItem.getCurcusid(), customer.getCurcusid())){
			return new Returned(false, "非本人账号暂不能使用"); 
		 }
		 if(CheckFunc.isStr(couponItem.getUse_time())){
			 return new Returned(false, "优惠券码已使用");
		 }
		 params.add("id",1,couponItem.getCoupon_id()+"");
		 Coupon  coupon = userService.getCoupon(params);
		try {
			// An item end_time earlier than now is rejected first, with the end time shown in the
			// message.
			if(System.currentTimeMillis()>sdf.parse(couponItem.getEnd_time()).getTime()){
				 return new Returned(false, "优惠券使用时间超出有效时间("+couponItem.getEnd_time()+")");
			 }
			// The lower bound checked for the item is its add_time, the issue moment, not its
			// start_time.
			if(System.currentTimeMillis()<sdf.parse(couponItem.getAdd_time()).getTime()){
				 return new Returned(false, "优惠券暂不能使用("+couponItem.getAdd_time()+")");
			 }
			
			if(System.currentTimeMillis()>sdf.parse(coupon.getEtime()).getTime()){
				 return new Returned(false, "活动时间已结束 ("+coupon.getEtime()+")");
			 }
			
			if(System.currentTimeMillis()<sdf.parse(coupon.getStime()).getTime()){
				 return new Returned(false, "活动暂未开始("+coupon.getStime()+")");
			 }
		} catch (ParseException e) {
			e.printStackTrace();
			return new Returned(false, "出错啦 请重试!");
		}
		 return new Returned(true, "success");
	 }
     
     /**
      * Variant of verificationCoupon for both code shapes. A non-digit CouponAccount code is
      * checked only for existence, unused state, an existing parent coupon and the campaign
      * window; it has no owner check. A sixteen-digit code gets the full owner and window checks.
      */
     public Returned verificationCoupon2(String account,String sid){
		 Params params = new Params();
		 Pattern pattern = Pattern.compile("^[0-9]{16}$");
		 Matcher matcher = pattern.matcher(account);
		 boolean b = matcher.matches();
		 SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		 Customer customer = userServer.getSessionCustomer(sid);
		 if(!b){
			 params.add("account",1,account);
			 CouponAccount couponAccount = userService.getCouponAccount(params);
			 if(couponAccount==null){
				 return new Returned(false, "该优惠券码不存在");
			 }else if(couponAccount.getUse_time()!=0){
				 return new Returned(false, "该优惠券码已使用");
			 }else{	
				 params.add("id",1,couponAccount.getCoupon_id()+"");
				 Coupon coupon = userService.getCoupon(params);
				 if(coupon == null){
					 return new Returned(false, "该优惠券不存在");
				 }else{
					try {
						if(System.currentTimeMillis()>sdf.parse(coupon.getEtime()).getTime()){
							 return new Returned(false, "该优惠券活动时间已结束 ("+coupon.getEtime()+")");
						 }
						if(System.currentTimeMillis()<sdf.parse(coupon.getStime()).getTime()){
							 return new Returned(false, "该优惠券活动暂未开始("+coupon.getStime()+")");
						 }
					} catch (ParseException e) {
						e.printStackTrace();
						return new Returned(false, "出错啦 请重试!");
					}
				 }
			 }
		 }else{
			 long couponId = Long.parseLong(account.substring(0, 3));
			 params.add("account",1,account);
			 params.add("coupon_id",1,couponId+"");
			 CouponItem couponItem = userService.getCouponItem(params);
			 if(couponItem == null){
				 return new Returned(false, "不存在的优惠券码");
			 }
			 else if(!CheckFunc.isStr(couponItem.getCurcusid())){
				 return new Returned(false, "未绑定用户账号的优惠券暂时不能使用");
			 }else if(!StringUtil.isThisStr(couponItem.getCurcusid(), customer.getCurcusid())){
				 return new Returned(false, "非本人账号暂不能使用"); 
			 }else if(CheckFunc.isStr(couponItem.getUse_time())){
				 return new Returned(false, "优惠券码已使用");
			 }else{
				 // The parent coupon is fetched by the id parsed from the code prefix, not by the
				 // item's stored coupon_id.
				 params.add("id",1,couponId+"");
				 Coupon  coupon = userService.getCoupon(params);
				try {
					if(System.currentTimeMillis()>sdf.parse(couponItem.getEnd_time()).getTime()){
						 return new Returned(false, "优惠券使用时间超出有效时间("+couponItem.getEnd_time()+")");
					 }
					if(System.currentTimeMillis()<sdf.parse(couponItem.getAdd_time()).getTime()){
						 return new Returned(false, "优惠券暂不能使用("+couponItem.getAdd_time()+")");
					 }
					
					if(System.currentTimeMillis()>sdf.parse(coupon.getEtime()).getTime()){
						 return new Returned(false, "活动时间已结束 ("+coupon.getEtime()+")");
					 }
					
					if(System.currentTimeMillis()<sdf.parse(coupon.getStime()).getTime()){
						 return new Returned(false, "活动暂未开始("+coupon.getStime()+")");
					 }
				} catch (ParseException e) {
					e.printStackTrace();
					return new Returned(false, "出错啦 请重试!");
				}
			 }
		 }
		 return new Returned(true, "success");
	 }
     
     
	 @Override
	 public Returned useCouponItem(String curcusid,String order_sn,String account){
		Params params = new Params();
	    // These placeholders are overwritten by the lookups below; the Coupon one keeps only its
	    // id.
	    Coupon coupon = new Coupon();
	    CouponItem couponItem = new CouponItem();
	    UserCoupon userCoupon = new UserCoupon();
		 try {
			long addTime = DTUtil.getNowLongTime();
			params.add("account",1,account);
			couponItem = userService.getCouponItem(params);
			couponItem.setUse_time(DTUtil.fmtLongTime(addTime, "yyyy-MM-dd HH:mm:ss"));
			couponItem.setOrder_sn(order_sn);
			couponItem.setCurcusid(curcusid);
			userService.modifyCouponItem(couponItem);
		    // params still carries the account filter, so the UserCoupon is matched by the same
		    // account.
		    userCoupon = userService.getUserCoupon(params);
			userCoupon.setUse_time(DTUtil.fmtLongTime(addTime, "yyyy-MM-dd HH:mm:ss"));
			userCoupon.setOrder_sn(order_sn);
			userCoupon.setIn_use(1);
			userService.modifyUserCoupon(userCoupon);
			coupon.setId(userCoupon.getCoupon_id());
			// A coupon_id of 0 on the UserCoupon means there is no parent to count against, so
			// used_num is left alone.
			if(coupon.getId()!=0){
				params.add("id", 1, coupon.getId()+"");
				coupon = userService.getCoupon(params);
				coupon.setUsed_num(coupon.getUsed_num()+1);
				userService.modifyCoupon(coupon);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return new Returned(false, "出错了请稍后再试!");
		} 
		 return new Returned(true, "success");
	 }
	 /**
	  * Variant of useCouponItem for both code shapes. A non-digit CouponAccount is marked used by
	  * storing the current time as an int, clearing isvalid and setting used_count to 1. A
	  * sixteen-digit code follows the same item, user-coupon and used_num steps as useCouponItem.
	  */
	 public Returned useCouponItem2(String curcusid,String order_sn,String account){
		 Params params = new Params();
		 Pattern pattern = Pattern.compile("^[0-9]{16}$");
		 Matcher matcher = pattern.matcher(account);
		 boolean b = matcher.matches();
		 CouponAccount couponAccount = new CouponAccount();
		 Coupon  coupon = new Coupon();
		 CouponItem couponItem = new CouponItem();
		 UserCoupon userCoupon = new UserCoupon();
		 if(!b){
			try {
				params.add("account",1,account);
				couponAccount = userService.getCouponAccount(params);
				// Integer.parseInt throws if the current long time is outside int range; the catch
				// below then returns the failure.
				couponAccount.setUse_time(Integer.parseInt(DTUtil.getNowLongTime()+""));
				couponAccount.setIsvalid(0);
				couponAccount.setUsed_count(1);
				userService.modifyCouponAccount(couponAccount);
				coupon.setId(couponAccount.getCoupon_id());
				if(coupon.getId()!=0){
					params.add("id", 1, coupon.getId()+"");
					coupon = userService.getCoupon(params);
					coupon.setUsed_num(coupon.getUsed_num()+1);
					userService.modifyCoupon(coupon);
				}				
			} catch (Exception e) {
				e.printStackTrace();
				return new Returned(false, "出错啦 请重试!");
			} 
			return new Returned(true, "success");
		 }else{
			 try {
				// The three-digit prefix narrows the item lookup together with the full account.
				long couponId = Long.parseLong(account.substring(0, 3));
				long addTime = DTUtil.getNowLongTime();
				params.add("coupon_id",1,couponId+"");
				params.add("account",1,account);
				couponItem = userService.getCouponItem(params);
				couponItem.setUse_time(DTUtil.fmtLongTime(addTime, "yyyy-MM-dd HH:mm:ss"));
				couponItem.setOrder_sn(order_sn);
				couponItem.setCurcusid(curcusid);
				userService.modifyCouponItem(couponItem);
				userCoupon = userService.getUserCoupon(params);
				userCoupon.setUse_time(DTUtil.fmtLongTime(addTime, "yyyy-MM-dd HH:mm:ss"));
				userCoupon.setOrder_sn(order_sn);
				userCoupon.setIn_use(1);
				userService.modifyUserCoupon(userCoupon);
				coupon.setId(userCoupon.getCoupon_id());
				if(coupon.getId()!=0){
					params.add("id", 1, coupon.getId()+"");
					coupon = userService.getCoupon(params);
					coupon.setUsed_num(coupon.getUsed_num()+1);
					userService.modifyCoupon(coupon);
				}
			} catch (Exception e) {
				e.printStackTrace();
				return new Returned(false, "出错了请稍后再试!");
			}
			return new Returned(true, "success");
		 }
		 
	 }
	 
	 @Override
	 public Returned refundCouponItem(Order order){
		Params params = new Params();
		 if(CheckFunc.isStr(order.getTid())){
			 params.add("tid",1,order.getTid());
			 // The argument only supplies tid; from here on, order refers to the stored order.
			 order = orderService.order_get(params);
			 if(order==null){
				 return new Returned(false, "订单号不存在");
			 }else if(order.getC_account()==null){
				 return new Returned(false, "订单号未使用优惠券");
			 }else{
				 Pattern pattern = Pattern.compile("^[0-9]{16}$");
				 Matcher matcher = pattern.matcher(order.getC_account());
				 boolean b = matcher.matches();
				 if(!b){
					 try {
						params.add("account", 1, order.getC_account());
						 CouponAccount couponAccount = userService.getCouponAccount(params);
						 if(couponAccount == null){
							 return new Returned(false, "优惠券码不存在"); 
						 }else if(couponAccount.getUse_time() == 0){
							 return new Returned(false, "优惠券码不存在");
						 }else{
							 // Setting use_time back to 0 is what the verification and use methods
							 // read as unused.
							 couponAccount.setUse_time(0);
							 userService.modifyCouponAccount(couponAccount);
							 params.add("account",1,order.getC_account());
							 UserCoupon userCoupon = userService.getUserCoupon(params);
							 if(userCoupon!=null){
								 userCoupon.setUse_time("");
								 userCoupon.setIn_use(0);
								 userCoupon.setOrder_sn("");
								 userService.modifyUserCoupon(userCoupon);
							 }
							 if(userCoupon!=null&&userCoupon.getCoupon_id()!=0){
								 params.add("id", 1, userCoupon.getCoupon_id()+"");
								 Coupon coupon = userService.getCoupon(params);
								 // The guard keeps the counter at 0 rather than going negative
								 // when it is already 0.
								 if(coupon.getUsed_num() != 0){
									 coupon.setUsed_num(coupon.getUsed_num()-1);
									 userService.modifyCoupon(coupon);
								 }
							 }
						 }
					} catch (Exception e) {
						e.printStackTrace();
						return new Returned(false, "取消用户优惠券失败");
					}
				 }else{
					 // The UserCoupon is found by the order it was used on, the tid, because
					 // useCouponItem stored order_sn on it. params still also holds tid.
					 params.add("order_sn",1,order.getTid());
					 UserCoupon userCoupon = userService.getUserCoupon(params);
					 if(userCoupon==null){
						 return new Returned(false, "该订单号未有绑定的优惠券");
					 }else if(userCoupon.getIn_use()==0){
						 return new Returned(false, "该绑定的优惠券未使用");
					 }else{
						 try {
							userCoupon.setUse_time("");
							userCoupon.setIn_use(0);
							userCoupon.setOrder_sn("");
							userService.modifyUserCoupon(userCoupon);
							if(userCoupon.getCoupon_id()!=0){
								 params.add("id", 1, userCoupon.getCoupon_id()+"");
								 Coupon coupon = userService.getCoupon(params);
								 if(coupon.getUsed_num() != 0){
									 coupon.setUsed_num(coupon.getUsed_num()-1);
									 userService.modifyCoupon(coupon);
								 }
							 }
						} catch (Exception e) {
							e.printStackTrace();
							return new Returned(false, "取消用户优惠券失败");
						}
						// The UserCoupon reset above is already saved. A failure from here on
						// returns an error while the UserCoupon already reads as unused and the
						// item still shows its order.
						try {
							 // The coupon id is recovered from the account prefix, just as in the
							 // sixteen-digit lookups.
							 long couponId = Long.parseLong(userCoupon.getAccount().substring(0, 3));
							 params.clear();
							 params.add("account",1,userCoupon.getAccount());
							 params.add("coupon_id",1,couponId+"");
							 CouponItem couponItem = userService.getCouponItem(params);
							 if(couponItem==null){
								 return new Returned(false, "未找到该绑定的优惠券记录");
							 }else if(couponItem.getOrder_sn()==null){
								 return new Returned(false, "该优惠券未绑定使用");
							 }else{
								  if(couponItem.getUse_time()==null){
									  return new Returned(false, "未找到该优惠券使用记录");
								  }else{
									 // Empty strings rather than null clear the use, so later
									 // CheckFunc.isStr checks on use_time see the code as unused
									 // again.
									 couponItem.setOrder_sn("");
									 couponItem.setUse_time("");
									 userService.modifyCouponItem(couponItem);
								  }
							 }
						} catch (Exception e) {
							e.printStackTrace();
							return new Returned(false, "取消优惠券记录失败");
						}
						
					 }
				 }
			 }
		 }else{
			 return new Returned(false, "订单号不能为空");
		 }
		 return new Returned(true, "success");
	 }
	 
     @Override
     public Returned refundCouponItem(String order_sn){
    	 Params params = new Params();
		 if(CheckFunc.isStr(order_sn)){
			 params.add("order_sn",1,order_sn);
			 OrderInfo orderInfo = orderService.getOrder(params);
			 if(orderInfo==null){
				 return new Returned(false, "订单号不存在");
			 }else if(orderInfo.getC_account()==null){
				 return new Returned(false, "订单号未使用优惠券");
			 }else{
				 Pattern pattern = Pattern.compile("^[0-9]{16}$");
				 Matcher matcher = pattern.matcher(orderInfo.getC_account());
				 boolean b = matcher.matches();
				 if(!b){
					 try {
						params.add("account", 1, orderInfo.getC_account());
						 CouponAccount couponAccount = userService.getCouponAccount(params);
						 if(couponAccount == null){
							 return new Returned(false, "优惠券码不存在"); 
						 }else if(couponAccount.getUse_time() == 0){
							 return new Returned(false, "优惠券码不存在");
						 }else{
							 couponAccount.setUse_time(0);
							 userService.modifyCouponAccount(couponAccount);
							 params.add("account",1,orderInfo.getC_account());
							 UserCoupon userCoupon = userService.getUserCoupon(params);
							 if(userCoupon!=null){
								 userCoupon.setUse_time("");
								 userCoupon.setIn_use(0);
								 userCoupon.setOrder_sn("");
								 userService.modifyUserCoupon(userCoupon);
							 }
							 if(userCoupon!=null&&userCoupon.getCoupon_id()!=0){
								 params.add("id", 1, userCoupon.getCoupon_id()+"");
								 Coupon coupon = userService.getCoupon(params);
								 if(coupon.getUsed_num() != 0){
									 coupon.setUsed_num(coupon.getUsed_num()-1);
									 userService.modifyCoupon(coupon);
								 }
							 }
						 }
					} catch (Exception e) {
						e.printStackTrace();
						return new Returned(false, "取消用户优惠券失败");
					}
				 }else{
					 params.add("order_sn",1,orderInfo.getOrder_sn());
					 UserCoupon userCoupon = userService.getUserCoupon(params);
					 if(userCoupon==null){
						 return new Returned(false, "该订单号未有绑定的优惠券");
					 }else if(userCoupon.getIn_use()==0){
						 return new Returned(false, "该绑定的优惠券未使用");
					 }else{
						 try {
							userCoupon.setUse_time("");
							userCoupon.setIn_use(0);
							userCoupon.setOrder_sn("");
							userService.modifyUserCoupon(userCoupon);
							if(userCoupon.getCoupon_id()!=0){
								 params.add("id", 1, userCoupon.getCoupon_id()+"");
								 Coupon coupon = userService.getCoupon(params);
								 if(coupon.getUsed_num() != 0){
									 coupon.setUsed_num(coupon.getUsed_num()-1);
									 userService.modifyCoupon(coupon);
								 }
							 }
						} catch (Exception e) {
							e.printStackTrace();
							return new Returned(false, "取消用户优惠券失败");
						}
						try {
							 long couponId = Long.parseLong(userCoupon.getAccount().substring(0, 3));
							 params.clear();
							 params.add("account",1,userCoupon.getAccount());
							 params.add("coupon_id",1,couponId+"");
							 CouponItem couponItem = userService.getCouponItem(params);
							 if(couponItem==null){
								 return new Returned(false, "未找到该绑定的优惠券记录");
							 }else if(couponItem.getOrder_sn()==null){
								 return new Returned(false, "该优惠券未绑定使用");
							 }else{
								  if(couponItem.getUse_time()==null){
									  return new Returned(false, "未找到该优惠券使用记录");
								  }else{
									 couponItem.setOrder_sn("");
									 couponItem.setUse_time("");
									 userService.modifyCouponItem(couponItem);
								  }
							 }
						} catch (Exception e) {
							e.printStackTrace();
							return new Returned(false, "取消优惠券记录失败");
						}
						
					 }
				 }
			 }
		 }else{
			 return new Returned(false, "订单号不能为空");
		 }
		 return new Returned(true, "success");
	 }
      
      @Override
      public  Returned bindingCouponItem(String account,String curcusid) { 
    	  try {
    		Params params = new Params();
    		params.add("curcusid", 1, curcusid);
 			// The customer service is fetched from ZDirectServiceManager here rather than through
 			// the customerSer field.
 			Customer customer = ZDirectServiceManager.getCustomerService().customer_get(params);
 			
 			if(customer==null){
 				return new Returned(false, "不存在该用户");
 			}
    		params.clear();
    		params.add("account",1,account);
    		UserCoupon userCoupon = userService.getUserCoupon(params);
    		

            if(userCoupon==null){
            	return new Returned(false, "不存在该优惠券");
    		}
            
    		// The prefix is passed with its leading zeros, for example "007", whereas the other
    		// lookups pass the parsed number "7".
    		String coupon_id = account.substring(0, 3);
    		
    		// After clear, the account entry is added a second time, so params carries it
    		// alongside the coupon_id prefix.
    		params.add("account",1,account);
    		params.add("coupon_id",1,coupon_id);
    		
    		CouponItem couponItem = userService.getCouponItem(params);
    		
    		
    		if(couponItem==null){
    			return new Returned(false, "不存在该优惠券");
    		}
    		if(CheckFunc.isStr(couponItem.getCurcusid())&&!StringUtil.isThisStr(couponItem.getCurcusid(), customer.getCurcusid())){
    			return new Returned(false, "该优惠券已绑定其他账号");
    		}
    		// The item and the user coupon get the same owner, so verificationCoupon's owner check
    		// matches the session customer afterwards.
    		couponItem.setCurcusid(customer.getCurcusid());
    		
    		userService.modifyCouponItem(couponItem);
    		
    		userCoupon.setCurcusid(customer.getCurcusid());
    		
    		userService.modifyUserCoupon(userCoupon);
         
           
            
			} catch (Exception e) {
				e.printStackTrace();
				return new Returned(false, e.getMessage());
			}
			
			return new Returned(true, "绑定成功");
	 }
      
      @Override
      public JSONObject sendCoupon(String openid,String id) {
  		JSONObject jo = new JSONObject();
  		Params params = new Params();
  		params.add("wx_id",1,openid);
  		Customer customer = customerSer.customer_get(params);
  		
  		try {
  			if(customer == null){
  			    jo.put("success", false);
  			    jo.put("msg", "您尚未注册微信会员，请点击菜单完成注册");
  			    return jo;
  			}
  			// params still holds wx_id, so the store coupon lookup gets both entries.
  			params.add("id", 1,id);
  			StoreCoupon storeCoupon = storeService.getStoreCoupon(params);
  			
  			if(storeCoupon!=null){
  				Map<String, Object> map  = new HashMap<String, Object>();
  				System.out.println(customer.getCurcusid() +","+storeCoupon.getCoupon_id()+"," +storeCoupon.getStore_id());
  				map.put("PI_CUS_ID", customer.getCurcusid());
  				map.put("PI_COUPONTYPEID", storeCoupon.getCoupon_id());
  				map.put("PI_SHO_ID", storeCoupon.getStore_id());
  				map = userService.sendOffCoupon(map);
                
                // If PO_RESULT is missing, the concatenation yields "null" and Integer.valueOf
                // throws, which the catch turns into a failure reply.
                if(Integer.valueOf(map.get("PO_RESULT")+"")==0){
                	jo.put("success",true);
                	jo.put("msg", map.get("PO_COUPONCODE"));
                	jo.put("msg2", map.get("PO_RESULT")+"");
                }else{
                	jo.put("success",false);
                	jo.put("msg", map.get("PO_MESSAGE")+"");
                	jo.put("msg2", map.get("PO_RESULT")+"");	
                }
  			}else{
  				System.out.println("券数据获取为空   openid:"+openid+",二维码ID:"+id);
  				jo.put("success",false);
  				jo.put("msg", "找不到该券数据！发券失败,错误的二维码ID为"+id);
  			}
  		} catch (Exception e) {
  			e.printStackTrace();
  			jo.put("success",false);
  			jo.put("msg", e.getMessage());
  		}
  		return jo;
  	}
      
      @Override
      public Returned linkSendCoupon(String sid,String typeId)throws Exception{
    	  Params params = new Params();
    	  params.setPage(-1);
  		  if(!CheckFunc.isStr(typeId)){
  			return new Returned(false, "未指定发券类型");
  		  }
  		  Customer customer = userServer.getSessionCustomer(sid);
  		  Map<String, Object> outMap = couponService.linkSendCoupon(customer.getCurcusid(),typeId);
          if(outMap.get("PO_RESULT")!=null&&Integer.valueOf(outMap.get("PO_RESULT")+"")==0){
          	return new Returned(true, "发券成功");
          }else{
        	return new Returned(false, outMap.get("PO_MESSAGE")+"");
          }
      }
	
      /**
       * 查询用户能使用的优惠券
       * @param sid
       * @return
       */
	@Override
	public Returned getAvailableCoupon(String sid) {
		Customer customer = userServer.getSessionCustomer(sid);
		Result result = couponService.getAvailableCoupon(customer.getCurcusid());
		Returned returned = new Returned();
  		returned.setResult(result);
		return returned;
	}
	

	@Override
	public Returned getCustomerCoupon(Params params,String sid,String code) {
		Customer customer = null;
		if(CheckFunc.isStr(sid)){
			customer = userServer.getSessionCustomer(sid);
		}
		if(customer!=null){
			params.add("sendCustomerId", 1,customer.getCurcusid());
		}
		
		if(CheckFunc.isStr(code)){
			params.add("code", 1, code.toUpperCase());
		}
		
		Result result = couponService.getCustomerCoupon(params);
		Returned returned = new Returned();
  		returned.setResult(result);
		return returned;
	}
	
	@Override
	public Returned checkUseCoupon(String sid, String couponCode, double payMoney) {
		Customer customer = userServer.getSessionCustomer(sid);
		Map<String, Object> outMap = couponService.checkUseCoupon(customer.getCurcusid(), couponCode, payMoney);
		if(outMap.get("PO_RESULT")!=null&&Integer.valueOf(outMap.get("PO_RESULT")+"")==0){
          	return new Returned(true, "验证成功");
          }else{
        	return new Returned(false, outMap.get("PO_MESSAGE")+"");
          }
	}
	
	@Override
	public Returned addCouponCode(Params params,String sid,String code) {
		if(!CheckFunc.isStr(code)){
			return new Returned(false, "请输入券码");
		}
		
		Returned returned = getCustomerCoupon(params, "", code);
		Result result = returned.getResult();
		// With one or more matches, the list result is returned together with its first row. With
		// no match, a fresh failure is returned without the list.
		if(result.getListSize()>0){
			NetCustomerCoupon netCustomerCoupon = (NetCustomerCoupon)result.getList().get(0);
			returned.setObject(netCustomerCoupon);
			return returned;
		}else{
			return new Returned(false, "该优惠券码不存在："+code);
		}

	}
	
	@Override
	public Returned refreshSelectedCoupon(String sid) {
		Customer customer = userServer.getSessionCustomer(sid);
		Map<String, Object> outMap = couponService.refreshSelectedCoupon(customer.getCurcusid());
		if(outMap.get("PO_RESULT")!=null&&Integer.valueOf(outMap.get("PO_RESULT")+"")==0){
          	return new Returned(true, "优惠券刷新成功");
          }else{
        	return new Returned(false, outMap.get("PO_MESSAGE")+"");
          }
	}
	
	@Override
	public Returned paySendCoupon(NetSale netSale) throws Exception {		
		if(!CheckFunc.isStr(netSale.getTb_ord_id())){
			return new Returned(false, "订单号不存在");
		}
		try {
			Map<String, Object> retMap = ZDirectServiceManager.getCouponService().paySendCoupon(netSale.getTb_ord_id());
			if(retMap.get("PO_RESULT")!=null&&Integer.valueOf(retMap.get("PO_RESULT")+"")==0){
				return new Returned(true, "发券成功");
			}else{
				return new Returned(false, retMap.get("PO_MESSAGE")+"");
			}
		} catch (Exception e) {
			e.printStackTrace();
			return new Returned(false, e.getMessage());
		}

	}
	
	

	private Returned returned = new Returned();
	
	
	@Override
	public Returned myCoupon(Params params,String sid){
		Customer customer = userServer.getSessionCustomer(sid);
		params.add("sendCustomerId", 1, customer.getCurcusid());
		params.add("sendTime", 0, "DESC");
		params.add("leastMoney", 0, "ASC");
		params.add("money", 0, "DESC");
		params.add("delTime", 10, "");
		Result result = couponService.getCustomerCoupon(params);
		Returned returned = new Returned();
	    returned.setResult(result);
	    List<NetCustomerCoupon> usableList = new ArrayList<NetCustomerCoupon>();
	    List<NetCustomerCoupon> usedList = new ArrayList<NetCustomerCoupon>();
	    List<NetCustomerCoupon> overList = new ArrayList<NetCustomerCoupon>();
	    try {
			String nowStr = DTUtil.getTodayString();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Date date = sdf.parse(nowStr);
			// Both now and each coupon's end are parsed as dates without a time, so they compare
			// at midnight. A coupon whose valid end is today therefore still counts as usable.
			long now = date.getTime();
			
			// The three tests are independent, so a used coupon whose end date has passed lands in
			// both the used list and the expired list. An unused, unexpired coupon lands only in
			// the usable list.
			for(Object o : result.getList()){
				NetCustomerCoupon netCustomerCoupon = (NetCustomerCoupon)o;
				SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
				Date date2 = sdf2.parse(netCustomerCoupon.getValidEndStr());
				
				if(!CheckFunc.isStr(netCustomerCoupon.getUsedTime())){
					if(date2.getTime() >= now){
						usableList.add(netCustomerCoupon);
					}
				}
				
				if(CheckFunc.isStr(netCustomerCoupon.getUsedTime())){
					usedList.add(netCustomerCoupon);
				}
				
				if(date2.getTime() < now){
					overList.add(netCustomerCoupon);
				}
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
	    returned.setList(usableList);
	    returned.setList2(usedList);
	    returned.setList3(overList);
	    
	    return returned;
    }
     
     
     /**
      * Resolves all six services from ZDirectServiceManager at construction, so each instance
      * holds the handles that manager returns at that moment.
      */
     public CouponServer(){ 
		 this.userService = ZDirectServiceManager.getUserService();
		 this.orderService = ZDirectServiceManager.getOrderService();
		 this.storeService = ZDirectServiceManager.getStoreService();
		 this.userServer = ZDirectServiceManager.getUserServer();
		 this.customerSer = ZDirectServiceManager.getCustomerService();
		 this.couponService = ZDirectServiceManager.getCouponService();
	 }
}
