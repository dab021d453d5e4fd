/*
 * Carries one row of daily order statistics for the stat_order_day table and adds getters that
 * format values for a page. Stored counts, amounts and targets pass through plain accessors. Most
 * of the display-only getters compute their result from those stored fields on each call: unpaid
 * counts by subtraction, the per-user average and conversion rate by BigDecimal division, the
 * target rate as a percent string, and shop and source codes mapped to Chinese labels. Where a
 * divisor is zero they return "0" instead of dividing.
 */
package com.privevel.model.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.NumberFormat;

import professor.common.util.DTUtil;
import professor.database.orm.anotation.Table;

/**
 * 每日订单统计
 **/
@Table(name = "stat_order_day")
public class OrderStatDay implements Serializable{
	
	/**
	 * TB and TABLENAME both repeat the annotation's table name as separate mutable statics, so
	 * reassigning one leaves the other unchanged.
	 */
	public static String TB = "stat_order_day";
	private static final long serialVersionUID = 1L;
	public static String TABLENAME = "stat_order_day";
	
	private long id; 
	private String stat_date; 			//当前日期 YYYY-MM-dd 格式
	private String shop; 				//店铺
	private String order_form; 			//下单来源
	private int order_users; 			//下单用户
	private int order_num; 				//总订单笔数
	private int order_pay_num; 			//已付款订单笔数
	private int order_no_pay_num; 		//未付款付款订单笔数
	private int goods_num; 				//总商品件数
	private int goods_pay_num; 			//总付款商品件数
	private int goods_no_pay_num; 		//总未付款商品件数
	private int gzw_send_price;
	private int o2o_send_price;
	private double amount; 				//总金额
	private double amount_pay; 			//总付款金额
	private double postfee; 			//邮费总金额
	private double postfee_pay; 		//邮费付款总金额
	private int postfree_num; 				//包邮总件数
	private int postfree_pay_num; 			//付款包邮总件数
	private int shipping_num; 			//物流单号总件数
	private int refund_num;				//退款总件数
	private double refund_amount;		//退款总金额
	private int uv;						//流量
	/**
	 * Stored as an int; getAdd_timeStr treats 0 as not set and only then falls back to
	 * add_timeStr.
	 */
	private int add_time;
	private String add_timeStr;
	/**
	 * Stored as given; getUser_priceStr computes its own average from amount_pay and order_users
	 * and does not read this field.
	 */
	private double avg_price;
	
	private int sales_target;			//销售目标
	/**
	 * getTarget_rateStr reads this as a fraction, since the percent format multiplies by 100: 0.85
	 * shows as 85%.
	 */
	private double target_rate;			//销售目标完成比例

	/**
	 * getConversion_rateStr computes its rate from order_users and uv and does not read this int.
	 */
	private int conversion_rate;		//转化率
	
	private int target_uv;				//目标流量

	
	/**
	 * 页面显示 不保存
	 */
	private String order_formStr;		//来源渠道
	/**
	 * getShopStr returns this only when shop holds a code it does not recognise, so it serves as
	 * the fallback label.
	 */
	private String shopStr;				//店名
	private int order_no_pay_numStr;	//未付款笔数
	private int goods_no_pay_numStr;	//未付款件数
	private String user_priceStr;		//客单价
	private String conversion_rateStr;	//转化率
	private String target_rateStr;		//销售目标完成比例
	
	
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getStat_date() {
		return stat_date;
	}
	public void setStat_date(String stat_date) {
		this.stat_date = stat_date;
	}
	public String getShop() {
		return shop;
	}
	public void setShop(String shop) {
		this.shop = shop;
	}
	public int getOrder_num() {
		return order_num;
	}
	public void setOrder_num(int order_num) {
		this.order_num = order_num;
	}
	public int getOrder_pay_num() {
		return order_pay_num;
	}
	public void setOrder_pay_num(int order_pay_num) {
		this.order_pay_num = order_pay_num;
	}
	public int getGoods_num() {
		return goods_num;
	}
	public void setGoods_num(int goods_num) {
		this.goods_num = goods_num;
	}
	public int getGoods_pay_num() {
		return goods_pay_num;
	}
	public void setGoods_pay_num(int goods_pay_num) {
		this.goods_pay_num = goods_pay_num;
	}
	
	public double getAmount() {
		return amount;
	}
	public void setAmount(double amount) {
		this.amount = amount;
	}
	public double getAmount_pay() {
		return amount_pay;
	}
	public void setAmount_pay(double amount_pay) {
		this.amount_pay = amount_pay;
	}
	public double getPostfee() {
		return postfee;
	}
	public void setPostfee(double postfee) {
		this.postfee = postfee;
	}
	public double getPostfee_pay() {
		return postfee_pay;
	}
	public void setPostfee_pay(double postfee_pay) {
		this.postfee_pay = postfee_pay;
	}
	public int getPostfree_num() {
		return postfree_num;
	}
	public void setPostfree_num(int postfree_num) {
		this.postfree_num = postfree_num;
	}
	public int getPostfree_pay_num() {
		return postfree_pay_num;
	}
	public void setPostfree_pay_num(int postfree_pay_num) {
		this.postfree_pay_num = postfree_pay_num;
	}
	public int getShipping_num() {
		return shipping_num;
	}
	public void setShipping_num(int shipping_num) {
		this.shipping_num = shipping_num;
	}
	public int getRefund_num() {
		return refund_num;
	}
	public void setRefund_num(int refund_num) {
		this.refund_num = refund_num;
	}
	public double getRefund_amount() {
		return refund_amount;
	}
	public void setRefund_amount(double refund_amount) {
		this.refund_amount = refund_amount;
	}
	public int getAdd_time() {
		return add_time;
	}
	public void setAdd_time(int add_time) {
		this.add_time = add_time;
	}
	
	public void setAdd_timeStr(String add_timeStr) {
		this.add_timeStr = add_timeStr;
	}
	public String getAdd_timeStr() {
		// A nonzero add_time takes priority and is formatted as yyyy-MM-dd HH:mm:ss; only when
		// add_time is 0 does the string from setAdd_timeStr come back.
		if (add_time!=0) {
			return DTUtil.fmtLongTime(add_time,"yyyy-MM-dd HH:mm:ss");
		}else{
			return add_timeStr;
		}
	}
	public String getOrder_form() {
		return order_form;
	}
	public void setOrder_form(String order_form) {
		this.order_form = order_form;
	}
	public double getAvg_price() {
		return avg_price;
	}
	public void setAvg_price(double avg_price) {
		this.avg_price = avg_price;
	}
	public int getOrder_no_pay_num() {
		return order_no_pay_num;
	}
	public void setOrder_no_pay_num(int order_no_pay_num) {
		this.order_no_pay_num = order_no_pay_num;
	}
	public int getGoods_no_pay_num() {
		return goods_no_pay_num;
	}
	public void setGoods_no_pay_num(int goods_no_pay_num) {
		this.goods_no_pay_num = goods_no_pay_num;
	}
	public int getUv() {
		return uv;
	}
	public void setUv(int uv) {
		this.uv = uv;
	}
	public int getOrder_users() {
		return order_users;
	}
	public void setOrder_users(int order_users) {
		this.order_users = order_users;
	}
	public int getGzw_send_price() {
		return gzw_send_price;
	}
	public void setGzw_send_price(int gzw_send_price) {
		this.gzw_send_price = gzw_send_price;
	}
	public int getO2o_send_price() {
		return o2o_send_price;
	}
	public void setO2o_send_price(int o2o_send_price) {
		this.o2o_send_price = o2o_send_price;
	}
	
	public int getSales_target() {
		return sales_target;
	}
	public void setSales_target(int sales_target) {
		this.sales_target = sales_target;
	}
	public double getTarget_rate() {
		return target_rate;
	}
	public void setTarget_rate(double target_rate) {
		this.target_rate = target_rate;
	}
	public int getConversion_rate() {
		return conversion_rate;
	}
	public void setConversion_rate(int conversion_rate) {
		this.conversion_rate = conversion_rate;
	}
	public int getTarget_uv() {
		return target_uv;
	}
	public void setTarget_uv(int target_uv) {
		this.target_uv = target_uv;
	}

	public String getShopStr() {
		// A null or empty shop shows as 全部. Codes are matched exactly, case included, so "t" falls
		// through to the shopStr fallback.
		if (shop == null || shop.equals("")) {
			return "全部";
		}
		if (shop.equals("T")) {
			return "天猫店";
		}else if (shop.equals("TS")) {
			return "天猫圣菲蕊店";
		}else if (shop.equals("C")) {
			return "淘宝店";
		}else if (shop.equals("J")) {
			return "京东店";
		}else if (shop.equals("JG")) {
			return "京东女装店";
		}else if (shop.equals("E")) {
			return "官网店";
		}
		return shopStr;
	}
	public int getOrder_no_pay_numStr() {
		// Derived on each call rather than read from order_no_pay_num: 10 orders with 7 paid gives
		// 3. The result goes negative if order_pay_num exceeds order_num.
		return order_num-order_pay_num;
	}
	public int getGoods_no_pay_numStr() {
		// The same subtraction for item counts: 25 items with 20 paid gives 5.
		return goods_num-goods_pay_num;
	}
	public String getUser_priceStr() {
		
		// new BigDecimal(double) keeps the double's exact binary value, so tiny representation
		// errors in amount_pay enter the division; the two-place rounding below hides them.
		BigDecimal d = new BigDecimal(amount_pay);
		BigDecimal r = new BigDecimal(order_users);
		
		// Checked before dividing because BigDecimal.divide throws ArithmeticException on a zero
		// divisor.
		if (order_users ==0) {
			return "0";
		}
		// Rounds half up to two places: 1000.00 paid by 3 users gives 333.33. Double.toString then
		// drops trailing zeros, so 50.00 prints as 50.0.
		return Double.toString(d.divide(r, 2, BigDecimal.ROUND_HALF_UP).doubleValue());
	}
	public String getConversion_rateStr() {
		BigDecimal d = new BigDecimal(order_users);
		BigDecimal r = new BigDecimal(uv);
		// A uv of 0 returns "0" with no percent sign, unlike the formatted results.
		if (uv ==0) {
			return "0";
		}
		NumberFormat percent = NumberFormat.getPercentInstance();
		percent.setMaximumFractionDigits(2);
		// Rounding the ratio to two places before formatting leaves only whole percents: 37 users
		// over 1200 uv is 0.0308, which rounds to 0.03 and shows as 3%.
		return percent.format(d.divide(r, 2, BigDecimal.ROUND_HALF_UP).doubleValue());
	}
	public String getTarget_rateStr() {
		NumberFormat percent = NumberFormat.getPercentInstance();
		percent.setMaximumFractionDigits(2);
		// An exact zero skips the formatter and returns "0%"; any other value keeps up to two
		// decimals, so 0.8567 shows as 85.67%.
		if (target_rate ==0.00) {
			return "0%";
		}
		return percent.format(target_rate);
	}
	public String getOrder_formStr() {
		// Source codes map to labels by exact match, and null or empty shows as 全部. An unknown
		// code falls back to the order_formStr field.
		if (order_form == null || order_form.equals("")) {
			return "全部";
		}
		if (order_form.equals("pc")) {
			return "网站";
		}else if (order_form.equals("wp")) {
			return "手机WAP"; 
		}else if (order_form.equals("ip")) {
			return "苹果"; 
		}else if (order_form.equals("ad")) {
			return "安卓"; 
		}else if (order_form.equals("wc")) {
			return "微信"; 
		}
		return order_formStr;
	}
	
}
