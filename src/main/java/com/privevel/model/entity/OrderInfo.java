/*
 * Order record mapped to the eb_order_info table, holding order, payment, shipping, receiver,
 * invoice and store fields, mostly through plain getters and setters. Several getters work out
 * display text from numeric status codes and epoch timestamps rather than just returning a field,
 * and write the result back into a cached String field. getList, getReturnInfolist and
 * getCoupon_nameStr call services from ZDirectServiceManager on every call, so each read of those
 * properties runs a fresh lookup keyed by order_sn or coupon_id. The nested enum pairs status
 * codes with descriptions and builds a lookup map on first use.
 */
package com.privevel.model.entity;

import com.privevel.model.service.IOrderService;
import com.privevel.model.service.IUserService;
import com.privevel.spring.ZDirectServiceManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import professor.common.util.DTUtil;
import professor.common.util.Params;
import professor.common.util.Result;
import professor.database.orm.anotation.Table;

/**
 * 订单类
 * 
 */
@Table(name = "eb_order_info")
public class OrderInfo implements Serializable {
	/**
	 * Kept fixed at 1 so serialized instances stay readable as long as the class stays compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 订单状态
	 * 
	 * @table eb_order_info
	 */
	public static enum OrderInfo_status {

		/**
		 * Codes run 1 to 6, one per constant; map() keys its entries by these codes, so two
		 * constants sharing a code would leave only the later description in the map.
		 */
		OrderInfo_CANCEL(1, "订单取消"), OrderInfo_WAITPAY(2, "等待付款"), OrderInfo_APPLYRETURNGOODS(
				3, "退货中"), OrderInfo_RETURNGOODS(4, "已退货"), OrderInfo_NOSEND(
				5, "未发货"), OrderInfo_ALLSEND(6, "已发货");
		private OrderInfo_status(int code, String desc) {
			this.code = code;
			this.desc = desc;
		}

		public int getCode() {
			return this.code;
		}

		public String getDesc() {
			return this.desc;
		}

		private String desc;
		private int code;
		/**
		 * Null until the first map() call, then holds the shared code to description lookup.
		 */
		private static Map<Integer, String> map;

		// 懒加载 code -> desc 映射
		public static Map<Integer, String> map() {
			// Built only on the first call; later calls skip straight to the return and reuse the
			// same map.
			if (map == null) {
				OrderInfo_status[] es = OrderInfo_status.values();
				// This local shadows the static field, so the static field is assigned only after
				// the loop has filled every entry.
				Map<Integer, String> map = new HashMap<Integer, String>();
				for (OrderInfo_status e : es) {
					map.put(e.getCode(), e.getDesc());
				}
				
				OrderInfo_status.map = map;
			}

			// Here the name refers to the static field again; the same HashMap instance is handed
			// to every caller, so a change made by one caller is seen by all.
			return map;
		}

	}

	public static String TB = "eb_order_info";

	private long id; // 主键
	private String order_sn; // '订单唯一标识' 订单ID
	private String exchange_sn; // '换货订单ID'
	private long admin_id; // '管理员ID'
	private long user_id; // '注册用户ID' 用户ID
	private String curcusid; // 积分账号ID

	/**
	 * Read by getStatus and getStatusStr, where 2 means cancelled, and by getBtnStatus, where 0
	 * together with pay_status 0 shows the pay button.
	 */
	private int order_status; // 订单状态

	/**
	 * Values 0 to 4 pick the shipping texts in getStatus; getStatusStr maps only 0 to 3.
	 */
	private int shipping_status; // 是否已发货
	/**
	 * 0 means unpaid in getStatus, getStatusStr and getBtnStatus; any other value counts as paid.
	 */
	private int pay_status; // 是否已付款
	/**
	 * getStatus reads codes 1, 2, 3, 4, 6 and 7; code 4 also makes getBtnStatus return 3.
	 */
	private int return_goods; // 1已退货
	private int return_time; // 退款时间
	private int shipping_fee; // 运费
	/**
	 * A nonzero value is formatted by getPay_timeStr; 0 means no payment time is set.
	 */
	private long pay_time; // 付款时间
	private double goods_amount; // 订单金额
	/*
	 * 收货人地址信息
	 */
	private String user_realname2;// 收货人姓名
	private int province2; // 省份ID
	private int city2; // 城市ID
	private int area2; // 区域ID
	private String address2; // 地址
	private String tel2; // 电话
	private String mobile2; // 手机号
	private String zipcode2; // 邮编
	private String invoice_title; // 发票抬头
	private int invoice_open; // 是否索取发票
	private int pay_id; // 支付方式ID
	private int coupon_id; // '优惠券ID',
	private double conc_price;
	/**
	 * Compared with System.currentTimeMillis()/1000 in the status getters, so it holds epoch
	 * seconds; 0 makes getAdd_timeStr fall back to the stored string.
	 */
	private long add_time; // 下单时间
	private String contents; // 订单备注
	private String re_contents; // 回复信息内容
	private String promo_id; // 促销ID备注
	private long shipping_time; // 配送时间
	private int shipping_id;
	private String shipping_name; // 配送名称
	private String shipping_code; // 配送代码
	private String logisticno; // 单号
	private String trade_no;// 支付企业交易订单号
	private int flag; // 标志
	private long agents_id; // 销售人员
	private String user_realname; // 姓名
	private String email; // 邮箱
	private String mobile;
	private String pay_name;
	private String sys;
	/**
	 * Cache written by getStatus; it keeps its previous value whenever no branch there assigns it.
	 */
	private String status;
	private String add_timeStr;
	private String pay_timeStr;
	private String shipping_timeStr;
	private String coupon_nameStr;
	private long total_num;
	private int order_type; // 订单类型
	private int referer; // 订单来源
	private int print_status; // 打印状态
	private String print_statusStr;
	private String statusStr;
	private int num;
	private String shop; // ERP:销售门店
	private String guide; // ERP:导购员
	private String delivery; // ERP:送货员
	private int trade_type; // ERP:送货方式
	private int pay_way; // 支付方式
	private int erp_id; // ERP订单ID
	private String sho_id; // 门店ID
	private String c_account;
	private String pdtime; // 盘点日期
	private String pdErrorMsg;

	private List<OrderGoods> list = new ArrayList<OrderGoods>();

	private List<ReturnInfo> returnInfolist = new ArrayList<ReturnInfo>();
	private int btnStatus; // 1立即付款,2申请退款,3退货中
	private String barcode_str;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getOrder_sn() {
		return order_sn;
	}

	public void setOrder_sn(String order_sn) {
		this.order_sn = order_sn;
	}

	public String getExchange_sn() {
		return exchange_sn;
	}

	public void setExchange_sn(String exchange_sn) {
		this.exchange_sn = exchange_sn;
	}

	public long getAdmin_id() {
		return admin_id;
	}

	public void setAdmin_id(long admin_id) {
		this.admin_id = admin_id;
	}

	public long getUser_id() {
		return user_id;
	}

	public void setUser_id(long user_id) {
		this.user_id = user_id;
	}

	public int getOrder_status() {
		return order_status;
	}

	public void setOrder_status(int order_status) {
		this.order_status = order_status;
	}

	public int getShipping_status() {
		return shipping_status;
	}

	public void setShipping_status(int shipping_status) {
		this.shipping_status = shipping_status;
	}

	public int getPay_status() {
		return pay_status;
	}

	public void setPay_status(int pay_status) {
		this.pay_status = pay_status;
	}

	public int getReturn_goods() {
		return return_goods;
	}

	public void setReturn_goods(int return_goods) {
		this.return_goods = return_goods;
	}

	public int getReturn_time() {
		return return_time;
	}

	public void setReturn_time(int return_time) {
		this.return_time = return_time;
	}

	public int getShipping_fee() {
		return shipping_fee;
	}

	public void setShipping_fee(int shipping_fee) {
		this.shipping_fee = shipping_fee;
	}

	public long getPay_time() {
		return pay_time;
	}

	public void setPay_time(long pay_time) {
		this.pay_time = pay_time;
	}

	public double getGoods_amount() {
		return goods_amount;
	}

	public void setGoods_amount(double goods_amount) {
		this.goods_amount = goods_amount;
	}

	public String getUser_realname2() {
		return user_realname2;
	}

	public void setUser_realname2(String user_realname2) {
		this.user_realname2 = user_realname2;
	}

	public int getProvince2() {
		return province2;
	}

	public void setProvince2(int province2) {
		this.province2 = province2;
	}

	public int getCity2() {
		return city2;
	}

	public void setCity2(int city2) {
		this.city2 = city2;
	}

	public int getArea2() {
		return area2;
	}

	public void setArea2(int area2) {
		this.area2 = area2;
	}

	public int getCoupon_id() {
		return coupon_id;
	}

	public void setCoupon_id(int coupon_id) {
		this.coupon_id = coupon_id;
	}

	public String getAddress2() {
		return address2;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	public String getTel2() {
		return tel2;
	}

	public void setTel2(String tel2) {
		this.tel2 = tel2;
	}

	public String getMobile2() {
		return mobile2;
	}

	public void setMobile2(String mobile2) {
		this.mobile2 = mobile2;
	}

	public String getZipcode2() {
		return zipcode2;
	}

	public void setZipcode2(String zipcode2) {
		this.zipcode2 = zipcode2;
	}

	public String getInvoice_title() {
		return invoice_title;
	}

	public void setInvoice_title(String invoice_title) {
		this.invoice_title = invoice_title;
	}

	public int getPay_id() {
		return pay_id;
	}

	public void setPay_id(int pay_id) {
		this.pay_id = pay_id;
	}

	public String getContents() {
		return contents;
	}

	public void setContents(String contents) {
		this.contents = contents;
	}

	public String getRe_contents() {
		return re_contents;
	}

	public void setRe_contents(String re_contents) {
		this.re_contents = re_contents;
	}

	public double getConc_price() {
		return conc_price;
	}

	public void setConc_price(double conc_price) {
		this.conc_price = conc_price;
	}

	public long getAdd_time() {
		return add_time;
	}

	public void setAdd_time(long add_time) {
		this.add_time = add_time;
	}

	public String getPromo_id() {
		return promo_id;
	}

	public void setPromo_id(String promo_id) {
		this.promo_id = promo_id;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public long getAgents_id() {
		return agents_id;
	}

	public void setAgents_id(long agents_id) {
		this.agents_id = agents_id;
	}

	public String getSys() {
		return sys;
	}

	public void setSys(String sys) {
		this.sys = sys;
	}

	public String getUser_realname() {
		return user_realname;
	}

	public void setUser_realname(String user_realname) {
		this.user_realname = user_realname;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getPay_name() {
		return pay_name;
	}

	public void setPay_name(String pay_name) {
		this.pay_name = pay_name;
	}

	public String getStatus() {
		// Checks run in a fixed order: cancel, then unpaid, then return codes, then shipping
		// codes. So order_status 0, pay_status 1, return_goods 4 and shipping_status 1 gives the
		// returning text, because the return checks come before shipping.
		if (this.order_status == 2) { // 订单取消
			status = "订单取消";
		} else if (this.pay_status == 0) { // 待付款
			status = "等待付款";
		} else if (this.return_goods == 1) { // 已退货
			status = "已退货";
		} else if (this.return_goods == 2) { // 已换货
			status = "已换货";
		} else if (this.return_goods == 3) { // 申请换货
			status = "申请换货";
		} else if (this.return_goods == 4) { // 退货中
			status = "退货中";
		} else if (this.return_goods == 6) { // 申请退款
			status = "申请退款";
		} else if (this.return_goods == 7) { // 已退款
			status = "已退款";
		} else if (this.shipping_status == 0) { // 未发货
			status = "等待发货";
		} else if (this.shipping_status == 1) { // 已发货
			status = "已发货";
		} else if (this.shipping_status == 2) { // 有收货
			status = "已收货";
		} else if (this.shipping_status == 3) { // 配货中
			status = "配货中";
		} else if (this.shipping_status == 4) { // 已评价
			status = "已评价";
		} else {
			// Age in whole days uses integer division by 24 and 3600. With add_time 31 days and 1
			// hour ago the age is 31, which is above 30, so the order shows as complete; at 30.9
			// days the age is 30 and status is left unchanged.
			if ((System.currentTimeMillis() / 1000 - this.add_time) / 24 / 3600 > 30) { // 交易完成
				status = "交易完成";
			}
		}
		// May be a value from an earlier call or from setStatus, or null if no branch ever
		// assigned it.
		return status;
	}

	public String getStatusStr() {
		// Same chain as getStatus except there is no shipping_status 4 branch, so that code falls
		// through to the 30-day check instead of the reviewed text.
		if (this.order_status == 2) { // 订单取消
			statusStr = "订单取消";
		} else if (this.pay_status == 0) { // 待付款
			statusStr = "等待付款";
		} else if (this.return_goods == 1) { // 已退货
			statusStr = "已退货";
		} else if (this.return_goods == 2) { // 已换货
			statusStr = "已换货";
		} else if (this.return_goods == 3) { // 申请换货
			statusStr = "申请换货";
		} else if (this.return_goods == 4) { // 退货中
			statusStr = "退货中";
		} else if (this.return_goods == 6) { // 申请退款
			statusStr = "申请退款";
		} else if (this.return_goods == 7) { // 已退款
			statusStr = "已退款";
		} else if (this.shipping_status == 0) { // 未发货
			statusStr = "等待发货";
		} else if (this.shipping_status == 1) { // 已发货
			statusStr = "已发货";
		} else if (this.shipping_status == 2) { // 有收货
			statusStr = "已收货";
		} else if (this.shipping_status == 3) { // 配货中
			statusStr = "配货中";
		} else {
			if ((System.currentTimeMillis() / 1000 - this.add_time) / 24 / 3600 > 30) { // 交易完成
				statusStr = "交易完成";
			}
		}
		// As in getStatus, this is the earlier statusStr value, or null, when no branch assigns
		// it.
		return statusStr;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getAdd_timeStr() {
		// A nonzero add_time always wins over any string given to setAdd_timeStr; that string is
		// returned only while add_time is 0.
		if (this.add_time != 0) {
			return DTUtil.fmtLongTime(this.add_time,
					"yyyy-MM-dd HH:mm:ss");
		}
		return add_timeStr;
	}

	public void setAdd_timeStr(String add_timeStr) {
		this.add_timeStr = add_timeStr;
	}

	public String getPay_timeStr() {
		// Same rule as getAdd_timeStr: the stored pay_timeStr is used only when pay_time is 0.
		if (this.pay_time != 0) {
			return DTUtil.fmtLongTime(this.pay_time, "yyyy-MM-dd HH:mm:ss");
		}
		return pay_timeStr;
	}

	public String getShipping_timeStr() {
		// The stored shipping_timeStr is returned only when shipping_time is 0.
		if (this.shipping_time != 0) {
			return DTUtil.fmtLongTime(this.shipping_time,
					"yyyy-MM-dd HH:mm:ss");
		}
		return shipping_timeStr;
	}

	public void setShipping_timeStr(String shipping_timeStr) {
		this.shipping_timeStr = shipping_timeStr;
	}

	public void setPay_timeStr(String pay_timeStr) {
		this.pay_timeStr = pay_timeStr;
	}

	public long getTotal_num() {
		return total_num;
	}

	public void setTotal_num(long total_num) {
		this.total_num = total_num;
	}

	public String getShop() {
		return shop;
	}

	public void setShop(String shop) {
		this.shop = shop;
	}

	public String getGuide() {
		return guide;
	}

	public void setGuide(String guide) {
		this.guide = guide;
	}

	public String getDelivery() {
		return delivery;
	}

	public void setDelivery(String delivery) {
		this.delivery = delivery;
	}

	public long getShipping_time() {
		return shipping_time;
	}

	public void setShipping_time(long shippingTime) {
		shipping_time = shippingTime;
	}

	public void setShipping_name(String shipping_name) {
		this.shipping_name = shipping_name;
	}

	public String getShipping_name() {
		return shipping_name;
	}

	public void setLogisticno(String logisticno) {
		this.logisticno = logisticno;
	}

	public String getLogisticno() {
		return logisticno;
	}

	public int getErp_id() {
		return erp_id;
	}

	public void setErp_id(int erp_id) {
		this.erp_id = erp_id;
	}

	public int getTrade_type() {
		return trade_type;
	}

	public void setTrade_type(int trade_type) {
		this.trade_type = trade_type;
	}

	public void setSho_id(String sho_id) {
		this.sho_id = sho_id;
	}

	public String getSho_id() {
		return sho_id;
	}

	public void setPay_way(int pay_way) {
		this.pay_way = pay_way;
	}

	public int getPay_way() {
		return pay_way;
	}

	public String getTrade_no() {
		return trade_no;
	}

	public void setTrade_no(String trade_no) {
		this.trade_no = trade_no;
	}

	public int getOrder_type() {
		return order_type;
	}

	public void setOrder_type(int order_type) {
		this.order_type = order_type;
	}

	public String getC_account() {
		return c_account;
	}

	public void setC_account(String c_account) {
		this.c_account = c_account;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public List<OrderGoods> getList() {
		// Runs a new orderGoodslist query on each call, filtered by this order's order_sn, and
		// returns the query result instead of the list field. A null order_sn becomes the text
		// "null" through string concatenation.
		IOrderService orderSer=ZDirectServiceManager.getOrderService();
		Params params = new Params();
		params.add("order_sn", 1,order_sn+"");
		Result result = orderSer.orderGoodslist(params);
		return result.getList();
	}

	public int getInvoice_open() {
		return invoice_open;
	}

	public void setInvoice_open(int invoiceOpen) {
		invoice_open = invoiceOpen;
	}

	public int getShipping_id() {
		return shipping_id;
	}

	public void setShipping_id(int shipping_id) {
		this.shipping_id = shipping_id;
	}

	public String getShipping_code() {
		return shipping_code;
	}

	public void setShipping_code(String shipping_code) {
		this.shipping_code = shipping_code;
	}

	public int getBtnStatus() {
		// Only an order with order_status 0 and pay_status 0 gets 1, the pay button. For example,
		// order_status 2 with pay_status 0 falls to the last branch and returns 2.
		if (this.order_status == 0 && this.pay_status == 0) {// 订单生成待支付,则显示立即付款按钮
			return 1;
		} else if (this.return_goods == 4) {// 退货中
			return 3;
		} else {// 其他均为申请退款按钮
			return 2;
		}
	}

	public List<ReturnInfo> getReturnInfolist() {
		// Each call queries return records by order_sn; unlike getList, a null order_sn is sent as
		// an empty string.
		IOrderService orderSer=ZDirectServiceManager.getOrderService();
		Params params = new Params();
		params.add("order_sn", 1,this.order_sn==null?"":this.order_sn);
		Result result = orderSer.returnInfolist(params);

		// Loads the config entries whose keys match the pattern erefund%. The five keys read below
		// supply the return address.
		Map<String, String> map = ZDirectServiceManager.getGoodsServer()
				.configlist("erefund%");

		ReturnInfo returnInfo;
		// Every element must be a ReturnInfo or the cast throws ClassCastException.
		for (Object object : result.getList()) {
			returnInfo = (ReturnInfo) object;
			// Overwrites each record's re_address with receiver, address, mobile, tel and postcode
			// joined by single spaces, in that order; an absent key appears as the text null.
			returnInfo.setRe_address(map.get("erefund1_receiver") + " "
					+ map.get("erefund2_adress") + " "
					+ map.get("erefund4_mobile") + " "
					+ map.get("erefund3_tel") + " "
					+ map.get("erefund5_postcode"));
		}

		// Returns the list held by the result, whose ReturnInfo objects had their re_address set
		// in the loop.
		return result.getList();
	}

	public String getBarcode_str() {
		return barcode_str;
	}

	public void setBarcode_str(String barcodeStr) {
		barcode_str = barcodeStr;
	}

	public String getCoupon_nameStr() {
		// A coupon_id of 0 means no coupon and yields an empty string. Any other id triggers a
		// getCoupon lookup on every call, and a missing coupon yields a not-found message instead
		// of null.
		if (this.coupon_id != 0) {
			Params params = new Params();
			params.add("id", 1, coupon_id + "");
			IUserService userService = ZDirectServiceManager.getUserService();
			Coupon coupon = userService.getCoupon(params);
			if (coupon != null) {
				coupon_nameStr = coupon.getName();
			} else {
				coupon_nameStr = "无法查找对应的优惠券";
			}
		} else {
			coupon_nameStr = "";
		}
		return coupon_nameStr;
	}

	public int getReferer() {
		return referer;
	}

	public void setReferer(int referer) {
		this.referer = referer;
	}

	public int getPrint_status() {
		return print_status;
	}

	public void setPrint_status(int print_status) {
		this.print_status = print_status;
	}

	public String getPrint_statusStr() {
		// Codes 0 to 3 map to not downloaded, downloaded, printed and picked up. Any other code
		// leaves print_statusStr at its earlier value, null if never set.
		if (print_status == 0)
			print_statusStr = "未下载";
		else if (print_status == 1)
			print_statusStr = "已下载";
		else if (print_status == 2)
			print_statusStr = "已打印";
		else if (print_status == 3)
			print_statusStr = "已提货";
		return print_statusStr;
	}

	public String getPdtime() {
		return pdtime;
	}

	public void setPdtime(String pdtime) {
		this.pdtime = pdtime;
	}

	public void setPdErrorMsg(String pdErrorMsg) {
		this.pdErrorMsg = pdErrorMsg;
	}

	public String getPdErrorMsg() {
		return pdErrorMsg;
	}

	public void setCurcusid(String curcusid) {
		this.curcusid = curcusid;
	}

	public String getCurcusid() {
		return curcusid;
	}

}
