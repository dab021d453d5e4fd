package com.privevel.core.inf.money;

import professor.utils.bean.Returned;

public interface IMoneyServer {
	Returned changeUserMoney(String userId,int cashAmount,String amountType,String tradeMsg);
	/**
	 * changeUserMoney takes the user id as a String, while changeUserMoney2 takes it as a long.
	 */
	Returned changeUserMoney2(long userId,int amount,String type,String userName);
	public Returned savePromoMoney(String moneyType, int type, int promoId);
	public Returned savePromoMoney2(long fromPromoId,int amount,int type);
}
