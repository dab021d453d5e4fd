package com.privevel.core.inf.goods;

import com.privevel.model.entity.Cach;
import com.privevel.model.entity.Cash;
import com.privevel.model.entity.Goods;
import com.privevel.model.entity.GoodsHotword;
import com.privevel.model.entity.GoodsMatch;
import com.privevel.model.entity.GoodsRush;

import java.util.Map;

import javax.servlet.http.HttpSession;

import professor.common.util.Params;
import professor.utils.bean.Returned;

public interface IGoodsServer {
	Returned goodsList(String type,Params params, Goods goods);
	/**
	 * cach and cash return the entity itself rather than a Returned, so callers get no status
	 * wrapper.
	 */
	Cach cach(String imgSerial, Cach modul);
	Cash cash(String imgSerial, Cash modul);
	Returned specilist(String goodsSn, Goods goods);
	Returned specilist2(String goodsSn, String imei);
	Returned display(String goodsSn, Goods goods, String imgSerial, GoodsRush goodsRush);
	Returned collects(Params params, String id, Goods goods) ;
	Returned comments(Params params, Goods goods);
	Returned txt(String id, Goods goods);
	public Returned createSort();
	public Returned createIndex(long goodsId);
	public Returned goodsHotword_list(Params params);
	public Returned goodsHotword_get(Params params);
	public Returned goodsHotword_save(GoodsHotword goodsHotword);
	public Returned goodsHotword_edit(GoodsHotword goodsHotword);
	public Returned goodsHotword_del(long id);
	Returned matchspeci_list(String manageType,long matchId);
	/**
	 * This is the only method here that takes the HttpSession, so callers need one at hand.
	 */
	Returned matchcount(String goodsSn, GoodsMatch goodsMatch, String matchSn, HttpSession session);
	Returned bestlist();
	Returned rush(Goods goods, GoodsRush goodsRush);
	/**
	 * This returns a plain String-to-String map, not a Returned.
	 */
	Map<String, String> configlist(String imgUri);
}
