/*
 * Holds one plan row from the plan table and turns its numeric codes into display labels.
 * getWayStr, getTypeStr, getAmountStr and getSaleStr branch on modes first and then on way or
 * type, so changing modes changes every derived label at once. Where a branch is not covered,
 * getAmountStr, getSaleStr and getShopStr fall back to their backing field. getShowSign passes the
 * plan's id, way, type and amount to the log service for a per-customer query.
 */
package com.privevel.model.entity;

import com.privevel.model.service.ILogService;
import com.privevel.spring.ZCacheServiceManager;

import java.io.Serializable;
import java.math.BigDecimal;

import professor.common.func.CheckFunc;
import professor.common.util.DTUtil;
import professor.common.util.Params;
import professor.common.util.Result;
import professor.database.orm.anotation.Table;

@Table(name="plan")
public class Plan implements Serializable {
	private static final long serialVersionUID = 826902155174511277L;
	public static String TB = "plan";
	
	private long id;
	private String name;
	/**
	 * modes picks the branch in every label getter: 1 has its own mapping, and 2 and 3 get
	 * separate outputs in getAmountStr and getSaleStr.
	 */
	private int modes;
	private int way;//modes=1时1立减2折扣3包邮4优惠价
	private int type;//modes=1时1钱2件3积分
	private String stime;
	private String etime;
	private long cid;
	private String coupon_id;
	private int amount;
	private int sale;
	private int point;
	private int money;
	private int in_use;
	private String add_time;
	private String shop;
	private String url;
	private String memo;
	private String goods_sn;
	private int order_num;
	
	private String cid_name;
	private String coupon_name;
	private String shopStr;
	private String amountStr;
	private String saleStr;
	private String pointStr;
	private String moneyStr;
	private String wayStr;
	private String typeStr;
	private String modeStr;
	
	private int status;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getModes() {
		return modes;
	}

	public void setModes(int modes) {
		this.modes = modes;
	}

	public int getWay() {
		return way;
	}

	public void setWay(int way) {
		this.way = way;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getStime() {
		return stime;
	}

	public void setStime(String stime) {
		this.stime = stime;
	}

	public String getEtime() {
		return etime;
	}

	public void setEtime(String etime) {
		this.etime = etime;
	}

	public long getCid() {
		return cid;
	}

	public void setCid(long cid) {
		this.cid = cid;
	}

	public String getCoupon_id() {
		return coupon_id;
	}

	public void setCoupon_id(String coupon_id) {
		this.coupon_id = coupon_id;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public int getSale() {
		return sale;
	}

	public void setSale(int sale) {
		this.sale = sale;
	}

	public int getPoint() {
		return point;
	}

	public void setPoint(int point) {
		this.point = point;
	}

	public int getMoney() {
		return money;
	}

	public void setMoney(int money) {
		this.money = money;
	}

	public int getIn_use() {
		return in_use;
	}

	public void setIn_use(int in_use) {
		this.in_use = in_use;
	}

	public String getAdd_time() {
		return add_time;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public String getShop() {
		return shop;
	}

	public void setShop(String shop) {
		this.shop = shop;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Outside modes 1, only way 1 has its own label; every other way value, including 0, gets the
	 * second label.
	 */
	public String getWayStr() {
		if(modes==1){
			if(way ==1){
				return "立减";
			}else if(way ==2){
				return "折扣";
			}else if(way ==3){
				return "包邮";
			}else{
				return "优惠";
			}
		}else{
			if(way ==1){
				return "签到";
			}else{
				return "浏览";
			}
		}
	}

	public void setWayStr(String wayStr) {
		this.wayStr = wayStr;
	}

	/**
	 * With modes 1, any type other than 1 or 2 gets the points label; with any other modes, type 1
	 * gets one label and all other values get the other.
	 */
	public String getTypeStr() {
		if(modes==1){
			if(type ==1){
				return "元";
			}else if(type ==2){
				return "件";
			}
			return "积分";
		}else{
			if(type ==1){
				return "地址";
				}
				return "商品分类";
		}
	}

	public void setTypeStr(String typeStr) {
		this.typeStr = typeStr;
	}

	public String getModeStr() {
		return modeStr;
	}

	public void setModeStr(String modeStr) {
		this.modeStr = modeStr;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * For modes 1, type 1 uses the piece unit when way is 4 and the currency unit otherwise, and
	 * type 3 prints point rather than amount. For example, modes=1, type=1, way=4, amount=5 gives
	 * "5件". Modes 2 and 3 print amount in days, and anything else returns amountStr.
	 */
	public String getAmountStr() {
		if(modes==1){
			switch(type){
			case 1 : 
				if(way ==4){
					return amount+"件";
				}
				return amount+"元";
			case 2 : 
				return amount+"件";
			case 3 : return point+"积分";
			default : break;
			}
		}else if(modes==3||modes==2){
			return amount+"天";
		}
		return amountStr;
	}

	public void setAmountStr(String amountStr) {
		this.amountStr = amountStr;
	}

	public String getSaleStr() {
		if(modes==1){
			switch(way){
			case 1 : return sale+"元";
			case 2 :
				// The division is exact, so sale=85 gives "8.5折" and sale=80 gives "8折". Division
				// by 10 always terminates, so divide without a MathContext cannot throw here.
				BigDecimal bd = new BigDecimal(sale);
				BigDecimal bd1 = new BigDecimal(10);
				return bd.divide(bd1)+"折";
			case 3 : return "免邮";
			case 4 : return "价格:"+sale+"元";
			default : break;
			}
		}else{
			// Modes 3 shows money and modes 2 shows point; any other modes outside 1 falls through
			// to saleStr.
			if(modes==3){
				return money+"福币";
			}else if(modes==2){
				return  point+"积分";
			}
		}
		return saleStr;
	}

	public void setSaleStr(String saleStr) {
		this.saleStr = saleStr;
	}

	/**
	 * Overwrites pointStr on every read, so a value given to setPointStr is lost once this runs.
	 */
	public String getPointStr() {
		this.pointStr=point+"积分";
		return pointStr;
	}

	public void setPointStr(String pointStr) {
		this.pointStr = pointStr;
	}

	public String getMoneyStr() {
		return money+"福币";
	}

	public void setMoneyStr(String moneyStr) {
		this.moneyStr = moneyStr;
	}

	public String getCid_name() {
		return cid_name;
	}

	public void setCid_name(String cid_name) {
		this.cid_name = cid_name;
	}

	public String getCoupon_name() {
		return coupon_name;
	}

	public void setCoupon_name(String coupon_name) {
		this.coupon_name = coupon_name;
	}
	
	/**
	 * Each call fetches the log service from ZCacheServiceManager and returns its Result
	 * unchanged. The ids, way and type are passed as strings.
	 */
	public Result getShowSign(String curcusid){
		ILogService logSer = ZCacheServiceManager.getLogService();
		DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyyMM");
		Params params = new Params();
		params.add("curcusid", 1, curcusid);
		params.add("plan_id", 1, id+"");
		params.add("way", 1, way+"");
		params.add("type", 1, type+"");
		// The add_time value is "start,end", where start is getTodayLongTime() and end adds 86399
		// times amount. With amount=3 the end is start+259197, and with amount=0 start and end are
		// equal.
		params.add("add_time", 12, DTUtil.getTodayLongTime()+","+(DTUtil.getTodayLongTime()+86399*amount));
		return logSer.showSign(params);
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getStatus() {
		return status;
	}

	/**
	 * When CheckFunc.isStr rejects shop, the result is an empty string. This check runs first, so
	 * the equals calls never see a rejected value. Codes other than 1 to 3 return shopStr, which
	 * has no setter here.
	 */
	public String getShopStr() {
		if(!CheckFunc.isStr(shop)){
			return "";
		}
		if(shop.equals("1")){
			return "全部";
		}if(shop.equals("2")){
			return "官网";
		}if(shop.equals("3")){
			return "手机";
		}
		return shopStr;
	}
	
	

	public String getGoods_sn() {
		return goods_sn;
	}

	public void setGoods_sn(String goods_sn) {
		this.goods_sn = goods_sn;
	}

	public int getOrder_num() {
		return order_num;
	}

	public void setOrder_num(int order_num) {
		this.order_num = order_num;
	}
	
	

}
