/*
 * Declares money and promo changes in two forms: one keyed by a curcusid string, the numbered
 * variant by a long user_id.
 */
package com.privevel.core.inf.money;

import professor.utils.bean.Returned;

public interface IMoneyServer {
	Returned changeUserMoney(String curcusid,int money,String memo,String order_sn);
	Returned changeUserMoney2(long user_id,int money,String memo,String order_sn);
	public Returned savePromoMoney(String curcusid, int way, int type);
	public Returned savePromoMoney2(long user_id,int way,int type);
}
