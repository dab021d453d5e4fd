/*
 * Declares the goods catalogue operations, mostly returning Returned. Listing, detail, collect and
 * match methods take a sid string with a Goods, GoodsRush or GoodsMatch entity. The createSort,
 * createIndex and hotword methods take no sid, working from Params, a hotword entity or a long id.
 */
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
	Returned goodsList(String sid,Params params, Goods goods);
	/**
	 * cach and cash break the Returned pattern by returning an entity of the same type they are
	 * given.
	 */
	Cach cach(String sid, Cach cach);
	Cash cash(String sid, Cash cash);
	Returned specilist(String sid, Goods goods);
	Returned specilist2(String sid, String goods_sn);
	Returned display(String sid, Goods goods, String from, GoodsRush goodsRush);
	Returned collects(Params params, String sid, Goods goods) ;
	Returned comments(Params params, Goods goods);
	Returned txt(String sid, Goods goods);
	public Returned createSort();
	public Returned createIndex(long id);
	public Returned goodsHotword_list(Params params);
	public Returned goodsHotword_get(Params params);
	public Returned goodsHotword_save(GoodsHotword goodsHotword);
	public Returned goodsHotword_edit(GoodsHotword goodsHotword);
	public Returned goodsHotword_del(long id);
	Returned matchspeci_list(String sid,long id);
	/**
	 * The one method here that takes an HttpSession, next to a GoodsMatch and an idStr of selected
	 * items.
	 */
	Returned matchcount(String sid, GoodsMatch goodsMatch, String idStr, HttpSession session);
	Returned bestlist();
	Returned rush(Goods goods, GoodsRush goodsRush);
	/**
	 * Returns a plain string map rather than a Returned.
	 */
	Map<String, String> configlist(String configValue);
}
