/*
 * Adjusts a user's coin balance, records each change, and grants or deducts promotion coins at
 * most once per plan window. changeUserMoney and changeUserMoney2 do the same work. The first
 * looks the user up by curcusid and the second by user_id. Both run inside MONEY_LOCK, so within
 * this JVM one balance is read, checked and written before another adjustment can start.
 * savePromoMoney and its user_id twin find today's active plan and check the participation log.
 * They then call the matching balance method, and write a participation record only after that
 * call succeeds.
 */
package com.privevel.core.impl.money;

import com.privevel.core.BaseServer;
import com.privevel.core.inf.money.IMoneyServer;
import com.privevel.model.entity.Plan;
import com.privevel.model.entity.User;
import com.privevel.model.entity.UserExtra;
import com.privevel.model.entity.UserMoney;
import com.privevel.model.service.ILogService;
import com.privevel.model.service.IUserService;
import com.privevel.spring.ZDirectServiceManager;

import java.util.ArrayList;

import professor.common.func.CheckFunc;
import professor.common.util.DTUtil;
import professor.common.util.Params;
import professor.common.util.Result;
import professor.utils.bean.Returned;

public class MoneyServer extends BaseServer implements IMoneyServer {
	private IUserService userSer = ZDirectServiceManager.getUserService();
	private ILogService logSer = ZDirectServiceManager.getLogService();
	/**
	 * Static, so one lock covers every MoneyServer instance. Both balance methods hold it from the
	 * user lookup through the final save.
	 */
	private static final Object MONEY_LOCK = new Object();

	/**
	 * Positive money grants and negative money deducts. Zero changes nothing and writes no ledger
	 * row, yet still returns success. On success the message is memo, not the new balance.
	 */
	@Override
	public Returned changeUserMoney(String curcusid, int money, String memo, String order_sn) {
		synchronized (MONEY_LOCK) {
		Params params = new Params();
		params.setNeedpage(false);
		params.add("curcusid", 1, curcusid);
		User user = userSer.getUser(params);
		// A missing user, or one whose id is 0, counts as not found, and nothing is written.
		if (user == null || user.getUser_id() == 0) {
			return new Returned(false, "该用户不存在");
		}

		UserExtra userExtra = user.getUserExtra();

		if (money > 0) { // 赠福币
			// A grant raises both the spendable money and the lifetime total_money. For example,
			// 100/500 plus 20 gives 120/520.
			userExtra.setMoney(userExtra.getMoney() + money);
			userExtra.setTotal_money(userExtra.getTotal_money() + money);
			UserMoney userMoney = new UserMoney();
			userMoney.setAdd_time(DTUtil.getNowLongTime());// 加入时间
			if (CheckFunc.isStr(memo)) {
				userMoney.setMark(memo);
			}
			// Type 1 marks a grant in the ledger and type 2 below marks a deduction. In both cases
			// point holds the amount as a positive number.
			userMoney.setType(1);// 货币类型
			userMoney.setPoint(money);// 货币数
			userMoney.setUser_id(user.getUser_id());
			if (CheckFunc.isStr(order_sn)) {
				userMoney.setOrder_sn(order_sn);
			}
			// The ledger row is saved before the updated balance row, and both go through userSer.
			userSer.saveUserMoney(userMoney);
			userSer.userExtra_edit(userExtra);
		} else if (money < 0) { // 扣减福币
			// The amount is turned into a magnitude so the check and the ledger point use a
			// positive value. For example, -30 becomes 30.
			money = money * (-1);
			// With a balance of 50 and a request of -80, 50 < 80, so the call fails and nothing is
			// saved. A balance of 100 and -30 leaves 70. A deduction never touches total_money.
			if (userExtra.getMoney() < money) {
				return new Returned(false, "对不起!你的福币不够啦");
			}

			userExtra.setMoney(userExtra.getMoney() - money);
			UserMoney userMoney = new UserMoney();
			userMoney.setAdd_time(DTUtil.getNowLongTime());// 加入时间
			if (CheckFunc.isStr(memo)) {
				userMoney.setMark(memo);// 扣除原由
			}
			userMoney.setType(2);// 货币类型
			userMoney.setPoint(money);// 货币数
			userMoney.setUser_id(user.getUser_id());
			if (CheckFunc.isStr(order_sn)) {
				userMoney.setOrder_sn(order_sn);
			}
			userSer.saveUserMoney(userMoney);
			userSer.userExtra_edit(userExtra);
		}

		return new Returned(true, memo);
		}
	}

	/**
	 * Same steps as changeUserMoney, except the user is found by user_id, passed as a string
	 * filter.
	 */
	@Override
	public Returned changeUserMoney2(long user_id, int money, String memo, String order_sn) {
		synchronized (MONEY_LOCK) {
		Params params = new Params();
		params.setNeedpage(false);
		params.add("user_id", 1, user_id + "");
		User user = userSer.getUser(params);
		if (user == null || user.getUser_id() == 0) {
			return new Returned(false, "该用户不存在");
		}

		UserExtra userExtra = user.getUserExtra();

		if (money > 0) { // 赠福币
			userExtra.setMoney(userExtra.getMoney() + money);
			userExtra.setTotal_money(userExtra.getTotal_money() + money);
			UserMoney userMoney = new UserMoney();
			userMoney.setAdd_time(DTUtil.getNowLongTime());// 加入时间
			if (CheckFunc.isStr(memo)) {
				userMoney.setMark(memo);
			}
			userMoney.setType(1);// 货币类型
			userMoney.setPoint(money);// 货币数
			userMoney.setUser_id(user.getUser_id());
			if (CheckFunc.isStr(order_sn)) {
				userMoney.setOrder_sn(order_sn);
			}
			userSer.saveUserMoney(userMoney);
			userSer.userExtra_edit(userExtra);
		} else if (money < 0) { // 扣减福币
			money = money * (-1);
			if (userExtra.getMoney() < money) {
				return new Returned(false, "对不起!你的福币不够啦");
			}

			userExtra.setMoney(userExtra.getMoney() - money);
			UserMoney userMoney = new UserMoney();
			userMoney.setAdd_time(DTUtil.getNowLongTime());// 加入时间
			if (CheckFunc.isStr(memo)) {
				userMoney.setMark(memo);// 扣除原由
			}
			userMoney.setType(2);// 货币类型
			userMoney.setPoint(money);// 货币数
			userMoney.setUser_id(user.getUser_id());
			if (CheckFunc.isStr(order_sn)) {
				userMoney.setOrder_sn(order_sn);
			}
			userSer.saveUserMoney(userMoney);
			userSer.userExtra_edit(userExtra);
		}

		return new Returned(true, memo);
		}
	}

	/**
	 * Eligibility is checked first. Today's in-use plan matching way and type is fetched, then the
	 * log is searched for an earlier entry inside the plan's window.
	 */
	@Override
	public Returned savePromoMoney(String curcusid, int way, int type) {
		Params params = new Params();
		params.add("modes", 1, "" + 3);
		params.add("way", 1, way + "");
		params.add("type", 1, type + "");
		params.add("in_use", 1, 1 + "");
		String today = DTUtil.getTodayString2();
		params.add("stime", 6, today);
		params.add("etime", 4, today);
		Plan plan = userSer.getPlan(params);
		if (plan == null) {
			return new Returned(false, "该活动已下线");
		}

		Result result = new Result(new ArrayList<Object>());
		// When the amount is 0 the lookup is skipped, result stays empty, and the user is always
		// eligible. Otherwise the user and window filters are added to the same params that
		// selected the plan. The window runs from today's start value to that value plus 86399 per
		// unit of amount; with amount 2 the end is 172798 past the start.
		if (plan.getAmount() != 0) {
			params.add("curcusid", 1, curcusid);
			params.add("way", 1, way + "");
			params.add("type", 1, type + "");
			params.add("add_time", 12, DTUtil.getTodayLongTime() + "" + "," + (DTUtil.getTodayLongTime() + (86399 * plan.getAmount())));
			result = logSer.showSign(params);
		}

		if (result.getListSize() > 0) {
			return new Returned(false, "已参与过该活动");
		} else {
			try {
				int money = 0;
				String f = "";
				// way 1 grants plan.getMoney(). Any other way passes the negated amount, so
				// changeUserMoney takes its deduction branch.
				if (way == 1) {
					money = plan.getMoney();
					f = "赠";
				} else {
					money = plan.getMoney() * (-1);
					f = "扣";
				}
				Returned returned = changeUserMoney(curcusid, money, plan.getName() + "，" + f + plan.getMoney() + "福币", "");
				// A refused change, such as too few coins, passes its message back and writes no
				// participation record, so a later call can try again.
				if (!returned.isSuccess()) {
					return new Returned(false, returned.getMsg());
				}
			} catch (Exception e) {
				System.out.println(plan.getName() + "：异常-------->" + e.getMessage());
				return new Returned(false, "服务器繁忙请稍后再试");
			}

			// The participation record is written only after the balance change succeeds. Later
			// calls in the same window find it and are refused. It stores the plan amount as a
			// positive number with the way that says which direction it went.
			UserMoney userMoney = new UserMoney();
			userMoney.setCurcusid(curcusid);
			userMoney.setPlan_id(plan.getId());
			if (way == 1) {
				userMoney.setMemo(plan.getName() + "，赠" + plan.getMoney() + "福币");
			} else {
				userMoney.setMemo(plan.getName() + "，扣" + plan.getMoney() + "福币");
			}
			userMoney.setWay(way);
			userMoney.setType(type);
			userMoney.setMoney(plan.getMoney());
			logSer.saveUserMoney(userMoney);
		}
		// On success the message carries the positive plan amount, whichever way was used.
		return new Returned(true, plan.getMoney() + "");
	}

	@Override
	public Returned savePromoMoney2(long user_id, int way, int type) {
		Params params = new Params();
		params.add("modes", 1, "" + 3);
		params.add("way", 1, way + "");
		params.add("type", 1, type + "");
		params.add("in_use", 1, 1 + "");
		String today = DTUtil.getTodayString2();
		params.add("stime", 6, today);
		params.add("etime", 4, today);
		Plan plan = userSer.getPlan(params);
		if (plan == null) {
			return new Returned(false, "该活动已下线");
		}

		Result result = new Result(new ArrayList<Object>());
		if (plan.getAmount() != 0) {
			params.add("user_id", 1, user_id + "");
			params.add("way", 1, way + "");
			params.add("type", 1, type + "");
			params.add("add_time", 12, DTUtil.getTodayLongTime() + "" + "," + (DTUtil.getTodayLongTime() + (86399 * plan.getAmount())));
			result = logSer.showSign(params);
		}

		if (result.getListSize() > 0) {
			return new Returned(false, "已参与过该活动");
		} else {
			try {
				int money = 0;
				String f = "";
				if (way == 1) {
					money = plan.getMoney();
					f = "赠";
				} else {
					money = plan.getMoney() * (-1);
					f = "扣";
				}
				Returned returned = changeUserMoney2(user_id, money, plan.getName() + "，" + f + plan.getMoney() + "福币", "");
				if (!returned.isSuccess()) {
					return new Returned(false, returned.getMsg());
				}
			} catch (Exception e) {
				System.out.println(plan.getName() + "：异常-------->" + e.getMessage());
				return new Returned(false, "服务器繁忙请稍后再试");
			}

			UserMoney userMoney = new UserMoney();
			userMoney.setUser_id(user_id);
			userMoney.setPlan_id(plan.getId());
			if (way == 1) {
				userMoney.setMemo(plan.getName() + "，赠" + plan.getMoney() + "福币");
			} else {
				userMoney.setMemo(plan.getName() + "，扣" + plan.getMoney() + "福币");
			}
			userMoney.setWay(way);
			userMoney.setType(type);
			userMoney.setMoney(plan.getMoney());
			logSer.saveUserMoney(userMoney);
		}
		return new Returned(true, plan.getMoney() + "");
	}

}
