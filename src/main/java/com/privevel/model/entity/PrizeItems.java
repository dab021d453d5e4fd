/*
 * Represents one drawable item of a prize, with its total num, remaining left_num, chance, and the
 * coupon or money it awards. getCoupon_nameStr asks the user service for the coupon's name, and
 * getDrawNum counts matching prize log rows through the community service. Each call to either one
 * therefore issues a service query, and reading them inside a loop costs one query per item.
 * getTypeStr maps the type code to a label, and PrizeLog reuses it.
 */
package com.privevel.model.entity;

import com.privevel.model.service.ICommunityService;
import com.privevel.model.service.IUserService;
import com.privevel.spring.ZDirectServiceManager;

import java.io.Serializable;

import professor.common.util.Params;
import professor.common.util.Result;
import professor.database.orm.anotation.Table;

@Table(name = "prize_items")
public class PrizeItems  implements Serializable{
	private static final long serialVersionUID = 1L;
	public static String TB = "prize_items";
	
	private long id;
	private long prize_id;
	private String name;
	private long num;
	private long left_num;
	private double chance;
	private int type;
	private int coupon_id;
	private int money;
	private String coupon_nameStr;
	private String typeStr;
	private int drawNum;
	
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public long getPrize_id() {
		return prize_id;
	}
	public void setPrize_id(long prize_id) {
		this.prize_id = prize_id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public long getNum() {
		return num;
	}
	public void setNum(long num) {
		this.num = num;
	}
	
	public double getChance() {
		return chance;
	}
	public void setChance(double chance) {
		this.chance = chance;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public int getCoupon_id() {
		return coupon_id;
	}
	public void setCoupon_id(int coupon_id) {
		this.coupon_id = coupon_id;
	}
	public int getMoney() {
		return money;
	}
	public void setMoney(int money) {
		this.money = money;
	}
	
	/**
	 * Looks the coupon up by coupon_id on every call and returns a fixed placeholder label when no
	 * coupon is found.
	 */
	public String getCoupon_nameStr(){
		IUserService userSer = ZDirectServiceManager.getUserService();
		Params params = new Params();
		params.add("id", 1, coupon_id+"");
		Coupon coupon = userSer.getCoupon(params);
		return coupon==null?"暂无":coupon.getName();
	}
	public String getTypeStr() {
		// Type 0 returns the digit itself rather than a word, and any code below 0 or above 3
		// shares the default label.
		switch(this.type){
			case 0:return "0";
			case 1: return "优惠券";
			case 2: return "福币";
			case 3: return "礼品";
			default: return "其他";
		}
	}
	public void setLeft_num(long left_num) {
		this.left_num = left_num;
	}
	public long getLeft_num() {
		return left_num;
	}
	
	/**
	 * Counts prize log rows whose prize_items_id and prize_id match this item by taking the list
	 * size of the community service result. The count is recomputed on each call.
	 */
	public int getDrawNum(){
		Params params = new Params();
		params.setPage(-1);
		params.add("prize_items_id", 1, id+"");
		params.add("prize_id", 1, prize_id+"");
		ICommunityService communitySer = ZDirectServiceManager.getCommunityService();
		Result result = communitySer.prizeLoglist(params);
		return result.getListSize();
	}
}
