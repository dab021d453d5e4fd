/*
 * Data access for the shop catalogue: products and their specs, photos, texts and props,
 * categories and product links, templates, gifts, rush sales, shelves, groups, matches, hot words,
 * config, favourites, promotion plans and customer comments. Most methods hand an entity class, a
 * Params or entity object and a database name to the generic list, get, save, update, delete and
 * *BySql helpers, with egdb as the usual target. Views, stock, sub-order and comment reads, and
 * the stored-procedure calls, use rmsdb instead. Where a method writes SQL text into Params, the
 * caller's filters and paging are applied to it by those helpers. comment_save runs its procedure
 * calls on one manually controlled connection.
 */
package com.privevel.model.dao.impl;

import com.privevel.consts.SysConsts.E_DB_Name;
import com.privevel.model.dao.IGoodsDao;
import com.privevel.model.entity.Cart;
import com.privevel.model.entity.Category;
import com.privevel.model.entity.CategoryGoods;
import com.privevel.model.entity.Collect;
import com.privevel.model.entity.Comments;
import com.privevel.model.entity.CommentsImg;
import com.privevel.model.entity.Config;
import com.privevel.model.entity.Customer;
import com.privevel.model.entity.DressShow;
import com.privevel.model.entity.GooProps;
import com.privevel.model.entity.Goods;
import com.privevel.model.entity.GoodsGift;
import com.privevel.model.entity.GoodsGroup;
import com.privevel.model.entity.GoodsGroupItem;
import com.privevel.model.entity.GoodsGroupSpeci;
import com.privevel.model.entity.GoodsHotword;
import com.privevel.model.entity.GoodsMatch;
import com.privevel.model.entity.GoodsMatchItem;
import com.privevel.model.entity.GoodsMatchTxt;
import com.privevel.model.entity.GoodsPhoto;
import com.privevel.model.entity.GoodsProps;
import com.privevel.model.entity.GoodsRush;
import com.privevel.model.entity.GoodsRushItems;
import com.privevel.model.entity.GoodsShelve;
import com.privevel.model.entity.GoodsSpeci;
import com.privevel.model.entity.GoodsTxt;
import com.privevel.model.entity.Message;
import com.privevel.model.entity.NetSaleCart;
import com.privevel.model.entity.NetSales;
import com.privevel.model.entity.Plan;
import com.privevel.model.entity.SubOrder;
import com.privevel.model.entity.Template;
import com.privevel.model.entity.TemplateModule;
import com.privevel.model.entity.TemplateModulePlace;
import com.privevel.model.entity.User;
import com.privevel.model.entity.oracle.NetShelfGoods;
import com.privevel.model.entity.oracle.StockGoodsGzw;
import com.privevel.model.entity.oracle.VNetarticle;
import com.privevel.model.entity.oracle.VNetgoods;
import com.privevel.spring.ZCacheServiceManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import professor.cfg4u.presistent.Const;
import professor.common.dao.impl.AbstractDao;
import professor.common.exception.UUCallCheckedException;
import professor.common.func.CheckFunc;
import professor.common.util.DTUtil;
import professor.common.util.Params;
import professor.common.util.Result;
import professor.database.orm.call.CallProc;
import professor.database.pool.DBConnect;

/**
 * Keyed by Long for Goods; the list, get, save, update, delete, listBySql, getBySql and
 * oneRowColBySql calls below are inherited helpers, each told which entity class to map and which
 * named database to use.
 */
public class GoodsDao extends AbstractDao<Goods, Long> implements IGoodsDao {

	/**
	 * 商品列表（按分类及其子分类过滤，仅含有库存或处于预售期的商品）
	 * @param params
	 * @param cid
	 * @param clientType
	 * @return
	 */
	@Override
	public Result goods_list_full(Params params, int cid, int clientType) {
		// cids stays unset when cid is 0, so no category restriction is added further down and
		// goods linked to any category qualify.
		String cids = "";
		if (cid != 0) {
			// A fresh Params is built for the child lookup so the caller's filters and paging do
			// not leak into it.
			Params pageParams = new Params();
			pageParams.setPage(-1);
			Result children = ZCacheServiceManager.getGoodsService().category_list_children(pageParams, cid);
			// Builds a comma list from the returned categories; for children with ids 7 and 9,
			// idStr becomes ",7,9" and substring(1) strips the leading comma to give "7,9".
			if (children.getListSize() > 0) {
				String idStr = "";
				for (Object obj : children.getList()) {
					Category category = (Category)obj;
					idStr += "," + category.getId();
				}
				cids = idStr.substring(1);
			} else {
				// With no children returned, only the requested category itself is used as the
				// filter.
				cids = cid + "";
			}
		}
		StringBuilder sql = new StringBuilder("");
		sql.append("SELECT g.id,g.class_id,g.sort_id,g.genre_id,g.goods_name,g.goods_sn,g.model,g.num,g.sc_price,");
		// pf_price and mb_price both come from the same GETNETSALEPRICE call with the caller's
		// client type, so the two columns always hold the same value here; clientType is an int,
		// so it is concatenated as digits.
		sql.append("GETNETSALEPRICE(" + clientType + ",g.goods_sn) pf_price,GETNETSALEPRICE(" + clientType + ",g.goods_sn) mb_price,");
		sql.append("g.smallpic,g.is_new,g.is_best,g.is_hot,g.is_disc,g.keywords,g.search_words,g.start_time,g.shelf_time,g.cats_name,g.description,");
		sql.append("g.isvalid,g.addtime,g.s_img,g.l_img,g.c_img,g.brand_id,g.season,g.pattern,g.category_id,g.goods_type,g.start_presell,g.end_presell,g.store_time ");
		// Grouping the category links by goods_id gives one row per product even when it sits in
		// several matched categories. minseq is that product's smallest seq among those links.
		sql.append("FROM " + Goods.TB + " g INNER JOIN (SELECT b.goods_id,MIN(seq) minseq FROM " + CategoryGoods.TB +" b ");
		if(CheckFunc.isStr(cids)) {
			// cids holds only numeric ids taken from Category objects, so it can be placed
			// straight into the IN list.
			sql.append("WHERE b.cid IN (" + cids + ") ");
		}
		// WHERE 1=1 gives the AND-prefixed conditions that follow, and any the params helper adds,
		// a base to attach to.
		sql.append("GROUP BY b.goods_id) cg ON g.id=cg.goods_id WHERE 1=1 ");
		// 有库存的规格
		sql.append("AND (EXISTS(SELECT 1 FROM " + GoodsSpeci.TB + " gs WHERE gs.num > 0 AND gs.goods_id = g.id AND gs.isvalid=0) ");		
		// A product passes if it has at least one valid spec (isvalid=0) with stock above zero,
		// or, failing that, if the current time lies inside its presale window.
		sql.append("OR "); // 或处于预售期内
		// The window test compares strings, so it depends on start_presell and end_presell being
		// stored in the same 'YYYY-MM-DD HH24:MI:SS' form, whose text order matches time order.
		// For example, "2020-01-05 10:00:00" sorts before "2020-01-06 00:00:00".
		sql.append("(TO_CHAR(SYSDATE,'YYYY-MM-DD HH24:MI:SS') >=G.start_presell AND TO_CHAR(SYSDATE,'YYYY-MM-DD HH24:MI:SS')<= G.end_presell)) ");
		params.setSql(sql.toString());
		// listBySql maps the rows onto Goods and applies any conditions and paging carried by
		// params.
		return this.listBySql(Goods.class, params, E_DB_Name.e_db_egdb.value());
	}
	
	@Override
	public Result goods_list(Params params, int clientType) {
		// Same column list and price rule as goods_list_full, but no stock or presale filter is
		// added, so products without stock are included.
		StringBuilder sql = new StringBuilder("SELECT g.id,g.class_id,g.sort_id,g.genre_id,g.goods_name,g.goods_sn,g.model,g.num,g.sc_price,");
		sql.append("GETNETSALEPRICE(" + clientType + ",g.goods_sn) pf_price,GETNETSALEPRICE(" + clientType + ",g.goods_sn) mb_price,");
		sql.append("g.smallpic,g.is_new,g.is_best,g.is_hot,g.is_disc,g.keywords,g.search_words,g.start_time,g.shelf_time,g.cats_name,g.description,");
		sql.append("g.isvalid,g.addtime,g.s_img,g.l_img,g.c_img,g.brand_id,g.season,g.pattern,g.category_id,g.goods_type,g.start_presell,g.end_presell,g.store_time");
		params.setSql(sql.toString());
		return this.list(Goods.class, params, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Goods goods_get(Params params, int clientType) {
		// Applies the same stock-or-presale rule as goods_list_full without the category join.
		// getBySql returns a single Goods, so params should narrow the query to one product.
		StringBuilder sql = new StringBuilder("SELECT g.id,g.class_id,g.sort_id,g.genre_id,g.goods_name,g.goods_sn,g.model,g.num,g.sc_price,");
		sql.append("GETNETSALEPRICE(" + clientType + ",g.goods_sn) pf_price,GETNETSALEPRICE(" + clientType + ",g.goods_sn) mb_price,");
		sql.append("g.smallpic,g.is_new,g.is_best,g.is_hot,g.is_disc,g.keywords,g.search_words,g.start_time,g.shelf_time,g.cats_name,g.description,");
		sql.append("g.isvalid,g.addtime,g.s_img,g.l_img,g.c_img,g.brand_id,g.season,g.pattern,g.category_id,g.goods_type,g.start_presell,g.end_presell,g.store_time ");
		sql.append("FROM " + Goods.TB + " g WHERE 1=1 ");
		// 有库存的规格
		sql.append("AND (EXISTS(SELECT 1 FROM " + GoodsSpeci.TB + " gs WHERE gs.num > 0 AND gs.goods_id = g.id AND gs.isvalid=0) ");
		sql.append("OR "); // 或处于预售期内
		sql.append("(TO_CHAR(SYSDATE,'YYYY-MM-DD HH24:MI:SS') >=G.start_presell AND TO_CHAR(SYSDATE,'YYYY-MM-DD HH24:MI:SS')<= G.end_presell)) ");
		params.setSql(sql.toString());
		return (Goods)this.getBySql(Goods.class, params, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public long editGoods(Goods goods) {
		// Updates the Goods row whose key is goods.getId().
		return this.update(Goods.class, goods, goods.getId(), E_DB_Name.e_db_egdb.value());
	}
	
	@Override
	public String saveGoods(Goods goods) {
		// addtime is always overwritten with the current time from DTUtil.getNowIntTime before
		// saving, whatever the caller set.
		goods.setAddtime(DTUtil.getNowIntTime());
		return this.save(Goods.class, goods, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result goodsPecilist(Params params) {
		StringBuffer sql = new StringBuffer();
		// Starts from the spec table and LEFT JOINs goods, so a spec row is still listed when no
		// goods row matches; its goods columns are then null.
		sql.append("SELECT eg.smallpic smallpic,eg.goods_name goods_name,eg.goods_sn goods_sn,egs.barcode barcode,egs.color_name color_name,egs.size_name size_name,egs.num num,egs.edit_time ");
		sql.append("FROM " + GoodsSpeci.TB + " egs ");
		sql.append("LEFT JOIN " + Goods.TB + " eg ");
		sql.append("ON egs.goods_id = eg.id ");
		sql.append("WHERE 1=1 ");
		
		params.setSql(sql.toString());
		// Rows are mapped onto GoodsSpeci, which therefore has to carry the goods fields selected
		// above.
		return this.listBySql(GoodsSpeci.class, params, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result category_list_children(final Params params, final long id) {
		// The id is bound to the ? placeholder. Rows are kept when their id appears in the comma
		// list returned by getChildLst, and rows whose pid is 0 are excluded.
		String sql = "select * from " + Category.TB +" where FIND_IN_SET(id, getChildLst(?))>0 and pid!=0";
		final List<Object> values = new ArrayList<Object>();
		params.setSql(sql.toString());
		values.add(id);
		params.setValues(values);
		return this.listBySql(Category.class, params, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result goodsPhotolist(Params params) {
		return this.list(GoodsPhoto.class,params,E_DB_Name.e_db_egdb.value());
	}
	@Override
	public GoodsTxt getGoodsTxt(Params params) {
		return (GoodsTxt)get(GoodsTxt.class,params,E_DB_Name.e_db_egdb.value());
	}

	@Override
	public long editGoodsTxt(GoodsTxt goodsTxt) {
		return update(GoodsTxt.class,goodsTxt,goodsTxt.getId(),E_DB_Name.e_db_egdb.value());
	}

	@Override
	public int goodsTxt_save(GoodsTxt goodsTxt) {
		StringBuilder sql = new StringBuilder("");
		sql.append("INSERT INTO " + GoodsTxt.TB + " (id, contents, mcontents) VALUES ");
		// The key is written explicitly from goodsTxt.getId(), and both text fields pass through
		// sqlLiteral so quotes and backslashes inside them are escaped.
		sql.append("(" + goodsTxt.getId() + ", " + sqlLiteral(goodsTxt.getContents()) + ", " + sqlLiteral(goodsTxt.getMcontents()) + ")");
		
		// Runs the raw INSERT and returns the int result of update.
		return this.update(sql.toString(), E_DB_Name.e_db_egdb.value());
	}

	@Override
	public GoodsSpeci getGoodsSpeci(Params params) {
		return (GoodsSpeci)this.get(GoodsSpeci.class, params, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public GoodsProps getGoodsProps(Params params) {
		return (GoodsProps)this.get(GoodsProps.class, params, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String saveGoodsProps(GoodsProps goodsProps) {
		return this.save(GoodsProps.class, goodsProps, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public long goodsProps_edit(GoodsProps goodsProps) {
		return update(GoodsProps.class, goodsProps, goodsProps.getId(), E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result goodsProps_list(Params params) {
		return list(GoodsProps.class, params, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result collectlist(Params params) {
		// Prices are computed with fixed client types: 3 for pf_price and 1 for mb_price.
		// goods_list instead uses the caller's type for both columns.
		String sql = "select c.id AS id,c.goods_id AS goods_id,c.user_id AS user_id,c.curcusid AS curcusid,g.goods_name AS goods_name,g.smallpic AS smallpic,g.l_img AS l_img,g.s_img AS s_img,g.cats_name AS cats_name,GETNETSALEPRICE(3,g.goods_sn) AS pf_price,GETNETSALEPRICE(1,g.goods_sn) AS mb_price,g.sc_price AS sc_price,g.clickdot AS clickdot,g.isvalid AS isvalid from " + Collect.TB + " c join " + Goods.TB +" g ON c.goods_id = g.id";
		params.setSql(sql);
		return listBySql(Collect.class, params, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String saveCollect(Collect collect) {
		// Stamps addtime with the current int time before saving.
		collect.setAddtime(DTUtil.getNowIntTime());
		return this.save(Collect.class, collect, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public int delCollect(Collect collect) {
		String sql = "";
		// A non-zero id deletes that single favourite. Otherwise the row is matched by the pair of
		// curcusid and goods_id, for example "and curcusid='abc' and goods_id=12".
		if (collect.getId() != 0) {
			sql += "and id=" + collect.getId(); 
		} else {
			sql += "and curcusid=" + sqlLiteral(collect.getCurcusid()) + " and goods_id=" + collect.getGoods_id();
		}
		return this.delete(Collect.class, sql, E_DB_Name.e_db_egdb.value());
	}


	@Override
	public Result templatelist(Params params) {
		return this.list(Template.class, params, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public long editTemplate(Template template) {
		return update(Template.class,template,template.getId(),E_DB_Name.e_db_egdb.value());
	}

	@Override
	public long editTemplateModule(TemplateModule templateModule) {
		return update(TemplateModule.class,templateModule,templateModule.getId(),E_DB_Name.e_db_egdb.value());
	}

	@Override
	public long editTemplateModulePlace(
			TemplateModulePlace templateModulePlace) {
		return update(TemplateModulePlace.class,templateModulePlace,templateModulePlace.getId(),E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Template getTemplate(Params params) {
		return (Template)get(Template.class,params,E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String saveTemplate(Template template) {
		return save(Template.class, template, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String saveTemplateModule(TemplateModule templateModule) {
		return save(TemplateModule.class, templateModule, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String saveTemplateModulePlace(
			TemplateModulePlace templateModulePlace) {
		return save(TemplateModulePlace.class, templateModulePlace, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public TemplateModule getTemplateModule(Params params) {
		return (TemplateModule)get(TemplateModule.class,params,E_DB_Name.e_db_egdb.value());
	}

	@Override
	public TemplateModulePlace getTemplateModulePlace(Params params) {
		return (TemplateModulePlace)get(TemplateModulePlace.class, params, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result templateModulelist(Params params) {
		return list(TemplateModule.class, params, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result templateModulePlacelist(Params params) {
		return list(TemplateModulePlace.class, params, E_DB_Name.e_db_egdb.value());
	}

	/**
	 * Each template, module and place delete removes exactly the row whose id equals the given
	 * value, through an AND-prefixed condition handed to delete.
	 */
	@Override
	public int delTemplate(long id) {
		String condition = "and id=" + id;
		return delete(Template.class, condition, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public int delTemplateModule(long id) {
		String condition = "and id=" + id;
		return delete(TemplateModule.class, condition, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public int delTemplateModulePlace(long id) {
		String condition = "and id=" + id;
		return delete(TemplateModulePlace.class, condition, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public int getSlideMaxSerial(long module_id) {
		// Reads the largest serial among places of one module, for example serials 1, 2 and 5 give
		// 5.
		Params params = new Params();
		StringBuilder sql = new StringBuilder();
		sql.append("SELECT MAX(serial) FROM " + TemplateModulePlace.TB);
		// The module_id filter is added through params, not written into the SQL text.
		params.add("module_id", 1, module_id + "");
		params.setSql(sql.toString());
		Integer maxSerial = (Integer)this.oneRowColBySql(Integer.class, params, E_DB_Name.e_db_egdb.value());
		// MAX over no rows yields null, which is turned into 0, so a module with no places reports
		// 0.
		return maxSerial == null ? 0 : maxSerial;
	}

	/**
	 * 分类列表
	 * @param params
	 * @return
	 */
	@Override
	public Result categorylist(Params params) {
		return this.list(Category.class,params,E_DB_Name.e_db_egdb.value());
	}
	/**
	 * 分类编辑
	 * @param category
	 * @return
	 */
	@Override
	public long editCategory(Category category) {
		return update(Category.class,category,category.getId(),E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Category getCategory(Params params) {
		return (Category)this.get(Category.class, params, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public int delCategory(long id) {
		StringBuffer condition = new StringBuffer();
		condition.append("AND id="+id);
		int backnum = delete(Category.class,condition.toString(), E_DB_Name.e_db_egdb.value());
		return backnum;
	}

	@Override
	public String saveCategory(Category category) {
		return this.save(Category.class,category, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public int countMaxField(Params params, String tb, String fieldName) {
		// Generic maximum of any column in any table, both concatenated into the SQL text. Extra
		// filters come from params, and an empty result returns 0 instead of null.
		String sql = "SELECT MAX(" + fieldName + ") FROM " + tb;
		params.setSql(sql);
		Integer max = (Integer)this.oneRowColBySql(Integer.class, params, E_DB_Name.e_db_egdb.value());
		return max == null ? 0 : max;
	}

	@Override
	public Result categoryGoodslist(Params params) {
		return this.list(CategoryGoods.class, params, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public int delCategoryGoods(long cid, long goods_id) {
		StringBuilder condition = new StringBuilder();
		// Builds an AND condition from whichever of cid and goods_id are non-zero. With cid=3 and
		// goods_id=0 it removes every link of category 3.
		if (cid != 0) {
			condition.append(" and cid=" + cid);
		}
		if (goods_id != 0) {
			condition.append(" and goods_id=" + goods_id);
		}
		// When both ids are 0, nothing is deleted and 0 is returned, so an empty condition is
		// never passed to delete here.
		if (cid == 0 && goods_id == 0) {
			return 0;
		}
		return this.delete(CategoryGoods.class, condition.toString(), E_DB_Name.e_db_egdb.value());
	}

	@Override
	public CategoryGoods getCategoryGoods(Params params) {
		return (CategoryGoods)this.get(CategoryGoods.class, params, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String saveCategoryGoods(CategoryGoods categoryGoods) {
		return this.save(CategoryGoods.class, categoryGoods, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public int delGoodsGift(long id) {
		String condition = "and id=" + id;
		return this.delete(GoodsGift.class, condition, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public long editGoodsGift(GoodsGift goodsGift) {
		return update(GoodsGift.class,goodsGift,goodsGift.getId(),E_DB_Name.e_db_egdb.value());
	}

	@Override
	public GoodsGift getGoodsGift(Params params) {
		return (GoodsGift)this.get(GoodsGift.class, params, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result goodsGiftlist(Params params) {
		return this.list(GoodsGift.class, params, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String saveGoodsGift(GoodsGift goodsGift) {
		// Gift add_time is stamped with DTUtil.getTodayString2 before saving.
		goodsGift.setAdd_time(DTUtil.getTodayString2());
		return this.save(GoodsGift.class, goodsGift, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public GoodsPhoto getGoodsPhoto(Params params) {
		return (GoodsPhoto)this.get(GoodsPhoto.class, params, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public long editGoodsPhoto(GoodsPhoto goodsPhoto) {
		return update(GoodsPhoto.class,goodsPhoto,goodsPhoto.getId(),E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String saveGoodsPhoto(GoodsPhoto goodsPhoto) {
		return save(GoodsPhoto.class,goodsPhoto,E_DB_Name.e_db_egdb.value());
	}

	@Override
	public int delGoodsPhoto(long id) {
		String condition = "and id=" + id;
		return delete(GoodsPhoto.class, condition, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public GooProps getGooProps(Params params) {
		return (GooProps)this.get(GooProps.class, params, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result gooPropslist(Params params) {
		return this.list(GooProps.class, params, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result categoryGoods_list_join(Params params) {
		StringBuilder sql = new StringBuilder("");
		// LEFT JOIN from categories to their product links, so a category with no linked goods
		// still appears once, with null link fields. Rows are mapped onto Category.
		sql.append("SELECT nc.name name,nc.type type,nc.id id,ncg.cid cid,ncg.goods_id goods_id,ncg.goods_sn goods_sn,ncg.goods_name goods_name,");
		sql.append("ncg.l_img l_img,ncg.s_img s_img,ncg.mb_price mb_price,ncg.pf_price pf_price,ncg.sc_price sc_price,ncg.seq seq ");
		sql.append("FROM " + Category.TB + " nc LEFT JOIN " + CategoryGoods.TB + " ncg ON");
		sql.append(" nc.id=ncg.cid WHERE 1=1 ");
		
		params.setSql(sql.toString());
		return this.listBySql(Category.class, params, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result ctGoods_list(Params params) {
		StringBuilder sql = new StringBuilder("");
		// The INNER JOIN repeats a product once per category link it has, unless params narrows
		// the link rows, for example to a single cid.
		sql.append("SELECT g.id id,g.goods_sn goods_sn,g.goods_name goods_name,g.sc_price sc_price,g.mb_price mb_price,");
		sql.append("g.s_img s_img,g.l_img l_img,g.isvalid isvalid ");
		sql.append("FROM " + Goods.TB + " g INNER JOIN " + CategoryGoods.TB + " ncg ON");
		sql.append(" g.id=ncg.goods_id WHERE 1=1 ");
		
		params.setSql(sql.toString());
		return this.listBySql(Goods.class, params, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public int delGoodsRush(long id) {
		String condition = "and id=" + id;
		return this.delete(GoodsRush.class, condition, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public long editGoodsRush(GoodsRush goodsRush) {
		return update(GoodsRush.class,goodsRush,goodsRush.getId(),E_DB_Name.e_db_egdb.value());
	}

	@Override
	public GoodsRush getGoodsRush(Params params) {
		return (GoodsRush)this.get(GoodsRush.class, params, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result goodsRushlist(Params params) {
		return this.list(GoodsRush.class, params, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String saveGoodsRush(GoodsRush goodsRush) {
		goodsRush.setAdd_time(DTUtil.getNowIntTime());
		return this.save(GoodsRush.class, goodsRush, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public int delGoodsRushItems(long id) {
		String condition = "and id=" + id;
		return this.delete(GoodsRushItems.class, condition, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public long editGoodsRushItems(GoodsRushItems goodsRushItems) {
		return update(GoodsRushItems.class,goodsRushItems,goodsRushItems.getId(),E_DB_Name.e_db_egdb.value());
	}

	@Override
	public GoodsRushItems getGoodsRushItems(Params params) {
		return (GoodsRushItems)this.get(GoodsRushItems.class, params, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result goodsRushItemslist(Params params) {
		return this.list(GoodsRushItems.class, params, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String saveGoodsRushItems(GoodsRushItems goodsRushItems) {
		goodsRushItems.setAdd_time(DTUtil.getNowIntTime());
		return this.save(GoodsRushItems.class, goodsRushItems, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public int editGoodsShelve(long id,String columnName,String value) {
		// Sets one column, named by the caller, to a quoted value and refreshes edit_time with the
		// current int time. The row is chosen by id.
		StringBuilder sql = new StringBuilder("UPDATE " + GoodsShelve.TB + " SET " + columnName + "=" + sqlLiteral(value) + ",edit_time=" + DTUtil.getNowIntTime());
		sql.append(" WHERE id=" + id);
		return this.update(sql.toString(), E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result goodsShelvelist(Params params) {
		return this.list(GoodsShelve.class, params, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String saveGoodsShelve(GoodsShelve goodsShelve) {
		// Every new shelve record is saved with status 1, whatever the caller set.
		goodsShelve.setStatus(1);
		return this.save(GoodsShelve.class, goodsShelve, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public GoodsShelve getGoodsShelve(Params params) {
		return (GoodsShelve)this.get(GoodsShelve.class, params, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public int delGoodsShelve(long id) {
		String condition = "and id=" + id;
		return this.delete(GoodsShelve.class, condition, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result goodsSpecilist(Params params) {
		return this.list(GoodsSpeci.class, params, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public long editGoodsSpeci(GoodsSpeci goodsSpeci) {
		// edit_time is refreshed with DTUtil.getTodayString2 on each spec edit, and saveGoodsSpeci
		// stamps it the same way.
		goodsSpeci.setEdit_time(DTUtil.getTodayString2());
		return update(GoodsSpeci.class,goodsSpeci,goodsSpeci.getId(),E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result vNetarticlelist(Params params) {
		StringBuilder sql = new StringBuilder("");
		// Reads the VNetarticle view from rmsdb, not egdb. The conditions in params are appended
		// after WHERE 1=1.
		sql.append("SELECT * FROM " + VNetarticle.TB + " WHERE 1=1");
		
		params.setSql(sql.toString());
		return this.listBySql(VNetarticle.class, params, E_DB_Name.e_db_rmsdb.value());
	}

	@Override
	public Result vNetgoodslist(Params params) {
		StringBuilder sql = new StringBuilder("");
		// Same pattern as vNetarticlelist, for the VNetgoods view on rmsdb.
		sql.append("SELECT * FROM " + VNetgoods.TB + " WHERE 1=1");
		
		params.setSql(sql.toString());
		return this.listBySql(VNetgoods.class, params, E_DB_Name.e_db_rmsdb.value());
	}

	@Override
	public long editCategoryGoods(CategoryGoods categoryGoods) {
		return update(CategoryGoods.class, categoryGoods, categoryGoods.getId(), E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String saveGoodsSpeci(GoodsSpeci goodsSpeci) {
		goodsSpeci.setEdit_time(DTUtil.getTodayString2());
		return this.save(GoodsSpeci.class, goodsSpeci, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result messagelist(Params params) {
		return this.list(Message.class, params, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result config_list(Params params) {
		return this.list(Config.class, params, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Config getConfig(Params params) {
		return (Config)this.get(Config.class, params, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public long editConfig(String config_name,String config_value) {
		// Updates config_value for the row matched by config_name, with both values quoted by
		// sqlLiteral, and returns the update count.
		return update("update " + Config.TB + " set config_value=" + sqlLiteral(config_value) + " where config_name=" + sqlLiteral(config_name), E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result grouplist(Params params) {
		return this.list(GoodsGroup.class, params, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result groupItemlist(Params params) {
		return this.list(GoodsGroupItem.class, params, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result groupSpecilist(Params params) {
		return this.list(GoodsGroupSpeci.class, params, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public GoodsGroupItem getGroupItem(Params params) {
		return (GoodsGroupItem)this.get(GoodsGroupItem.class, params, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public int updateGroupSpe(String name, String value,long pk) {
		StringBuilder sql = new StringBuilder();
		// An UPDATE is built only when both name and value pass CheckFunc.isStr; otherwise update
		// receives an empty string. The column name is inserted as given, and only the value is
		// quoted.
		if(CheckFunc.isStr(name)&&CheckFunc.isStr(value)) {
			sql.append("update "+GoodsGroupSpeci.TB+" set "+name+"=" + sqlLiteral(value) + " where id=" + pk);
		}
		return this.update(sql.toString(), E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String saveGoodsGroup(GoodsGroup goodsGroup) {
		return this.save(GoodsGroup.class, goodsGroup, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String saveGroupItem(GoodsGroupItem goodsGroupItem) {
		return this.save(GoodsGroupItem.class, goodsGroupItem, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String saveGroupSpeci(GoodsGroupSpeci goodsGroupSpeci) {
		return this.save(GoodsGroupSpeci.class, goodsGroupSpeci, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public int delGoodsGroup(GoodsGroup goodsGroup) {
		String sql = "";
		// A non-zero id becomes "and id=N". With id 0 the condition handed to delete is empty.
		// delGroupItem and delGroupSpice follow the same rule.
		if(goodsGroup.getId()!=0) {
			sql+="and id="+goodsGroup.getId();
		}
		return this.delete(GoodsGroup.class, sql, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public int delGroupItem(GoodsGroupItem goodsGroupItem) {
		String sql = "";
		if(goodsGroupItem.getId()!=0) {
			sql+="and id="+goodsGroupItem.getId();
		}
		return this.delete(GoodsGroupItem.class, sql, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public int delGroupSpice(GoodsGroupSpeci goodsGroupSpeci) {
		String sql = "";
		if(goodsGroupSpeci.getId()!=0) {
			sql+="and id="+goodsGroupSpeci.getId();
		}
		return this.delete(GoodsGroupSpeci.class, sql, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public long updateGoodsGroup(GoodsGroup goodsGroup) {
		return update(GoodsGroup.class, goodsGroup, goodsGroup.getId(),
				E_DB_Name.e_db_egdb.value());
	}

	@Override
	public long updateGroupItem(GoodsGroupItem goodsGroupItem) {
		return update(GoodsGroupItem.class, goodsGroupItem, goodsGroupItem.getId(), E_DB_Name.e_db_egdb.value());
	}

	@Override
	public int modifyGroupItem(String name, String value, long pk) {
		StringBuilder sql = new StringBuilder();
		if(CheckFunc.isStr(name)&&CheckFunc.isStr(value)) {
			// Same rule as updateGroupSpe, applied to the group item table.
			sql.append("update "+GoodsGroupItem.TB+" set "+name+"=" + sqlLiteral(value) + " where id=" + pk);
		}
		return this.update(sql.toString(), E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result autoSearGroupItem(Params params) {
		return this.list(GoodsGroupItem.class, params, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result goodsMatch_list(Params params) {
		return this.list(GoodsMatch.class, params, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public GoodsMatch goodsMatch_get(Params params) {
		return (GoodsMatch)this.get(GoodsMatch.class, params, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String goodsMatch_save(GoodsMatch goodsMatch) {
		goodsMatch.setAdd_time(DTUtil.getTodayString2());
		return this.save(GoodsMatch.class, goodsMatch, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public long goodsMatch_edit(GoodsMatch goodsMatch) {
		return update(GoodsMatch.class, goodsMatch, goodsMatch.getId(), E_DB_Name.e_db_egdb.value());
	}

	@Override
	public int goodsMatch_del(long id) {
		String condition = "AND id=" + id;
		return this.delete(GoodsMatch.class, condition, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result goodsMatchItem_list(Params params) {
		return this.list(GoodsMatchItem.class, params, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public GoodsMatchItem goodsMatchItem_get(Params params) {
		return (GoodsMatchItem)this.get(GoodsMatchItem.class, params, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String goodsMatchItem_save(GoodsMatchItem goodsMatchItem) {
		goodsMatchItem.setAdd_time(DTUtil.getNowLongTime());
		return this.save(GoodsMatchItem.class, goodsMatchItem, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public long goodsMatchItem_edit(GoodsMatchItem goodsMatchItem) {
		return this.update(GoodsMatchItem.class, goodsMatchItem, goodsMatchItem.getId(), E_DB_Name.e_db_egdb.value());
	}

	@Override
	public int goodsMatchItem_del(long id) {
		String condition = "AND id=" + id;
		return this.delete(GoodsMatchItem.class, condition, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public GoodsMatchTxt goodsMatchTxt_get(Params params) {
		return (GoodsMatchTxt)this.get(GoodsMatchTxt.class, params, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public int goodsMatchTxt_save(GoodsMatchTxt goodsMatchTxt) {
		StringBuilder sql = new StringBuilder("");
		sql.append("INSERT INTO " + GoodsMatchTxt.TB + " (id, contents, mcontents) VALUES ");
		// Inserts the match text row with an explicit id and escaped contents, mirroring
		// goodsTxt_save.
		sql.append("(" + goodsMatchTxt.getId() + ", " + sqlLiteral(goodsMatchTxt.getContents()) + ", " + sqlLiteral(goodsMatchTxt.getMcontents()) + ")");
		
		return this.update(sql.toString(), E_DB_Name.e_db_egdb.value());
	}

	@Override
	public long goodsMatchTxt_edit(GoodsMatchTxt goodsMatchTxt) {
		return update(GoodsMatchTxt.class, goodsMatchTxt, goodsMatchTxt.getId(), E_DB_Name.e_db_egdb.value());
	}

	@Override
	public int goodsMatchTxt_del(long id) {
		String condition = "AND id=" + id;
		return this.delete(GoodsMatchTxt.class, condition, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result goodsHotword_list(Params params) {
		return this.list(GoodsHotword.class, params, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public GoodsHotword goodsHotword_get(Params params) {
		return (GoodsHotword)this.get(GoodsHotword.class, params, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String goodsHotword_save(GoodsHotword goodsHotword) {
		// Hot word add_time is stamped with DTUtil.getTodayString2 before saving.
		goodsHotword.setAdd_time(DTUtil.getTodayString2());
		return this.save(GoodsHotword.class, goodsHotword, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public long goodsHotword_edit(GoodsHotword goodsHotword) {
		return update(GoodsHotword.class, goodsHotword, goodsHotword.getId(), E_DB_Name.e_db_egdb.value());
	}

	@Override
	public int goodsHotword_del(long id) {
		String condition = "AND id=" + id;
		return this.delete(GoodsHotword.class, condition, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result goods_list_match(Params params) {
		StringBuilder sql = new StringBuilder("");
		// LEFT JOIN on goods_sn keeps every product. A product named in several match items
		// appears once per item, and SELECT * returns both tables' columns mapped onto Goods.
		sql.append("SELECT * FROM " + Goods.TB + " g LEFT JOIN " + GoodsMatchItem.TB + " gmi ON g.goods_sn=gmi.goods_sn WHERE 1=1");
		
		params.setSql(sql.toString());
		return this.listBySql(Goods.class, params, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public StockGoodsGzw getSTOCKGOODSGZW(String goods_sn) {
		// Looks up the stock row in rmsdb by GOO_ID, with goods_sn quoted by sqlLiteral.
		String sql = "select * from " + StockGoodsGzw.TB + " where GOO_ID="+sqlLiteral(goods_sn);
		Params p = new Params();
		p.setSql(sql);
		StockGoodsGzw goods = (StockGoodsGzw)get(StockGoodsGzw.class, p, E_DB_Name.e_db_rmsdb.value());
		return goods;
	}

	@Override
	public NetShelfGoods netShelfGoods_get(Params params) {
		StringBuilder sql = new StringBuilder("");
		// Single NetShelfGoods row from rmsdb, filtered only by what params appends.
		sql.append("SELECT * FROM " + NetShelfGoods.TB + " WHERE 1=1");
		
		params.setSql(sql.toString());
		return (NetShelfGoods)this.getBySql(NetShelfGoods.class, params, E_DB_Name.e_db_rmsdb.value());
	}

	@Override
	public int comments_del(long id) {
		String condition = "AND id=" + id;
		return this.delete(Comments.class, condition, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public int commentsImg_del(long id) {
		String condition = "AND id=" + id;
		return this.delete(CommentsImg.class, condition, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result commentsImg_list(Params params) {
		return this.list(CommentsImg.class, params, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String commentsImg_save(CommentsImg commentsImg) {
		return this.save(CommentsImg.class, commentsImg, E_DB_Name.e_db_egdb.value());
	}
	
	/**
	 * 促销查询（基于 sfeg 购物车与用户表）
	 * @param curcusid
	 * @param point
	 * @param goods_id
	 * @param from
	 * @return
	 */
	public Result promolist2(String curcusid,int point,long goods_id,String from) {
		// Builds the list of applicable promotion plans from the sfeg cart, user and category-link
		// tables. This variant is not marked @Override, unlike promolist.
		Params params = new Params();
		String sql = "";
		if (goods_id == 0) {
			// curcusid is quoted once here because the same literal is spliced into many
			// subqueries below.
			curcusid = sqlLiteral(curcusid);
			// The first UNION part handles way=1 plans. For each cid it keeps rows whose sale
			// equals the highest sale among qualifying plans, so if plans with sale 10 and 20 both
			// qualify for cid 4, only the sale-20 row remains. Plans tied on that sale are all
			// returned.
			sql = "select t.cid,t.add_time,t.amount,t.coupon_id,t.etime,t.id,t.in_use,t.memo,t.modes,t.money,t.name,t.order_num,t.point,t.sale," +
				  "t.shop,t.stime,t.type,t.url,t.way" +
				  " FROM sfeg."+Plan.TB+" t " +
				  "WHERE (t.sale,t.cid) IN (" +
				    "select Max(p.sale) sale,p.cid " +
				    "From sfeg."+Plan.TB+" p," +				  	
				     "(select max(pf_price_sum) pf_price_sum from (select sum(c.pf_price";
			// At point 300 or above, each cart line's price is scaled by 90/100 before summing.
			// For example, a price of 100 with num 3 gives 300, which is counted as 270.
			if (point >= 300) {
				sql += "*90/100";
			}
			// t2, t3 and t4 each take max() over a single aggregate, so each is exactly one row
			// cross-joined with the plans. When the cart is empty the sums are null, and the price
			// and quantity thresholds then fail.
			sql += "*c.num) pf_price_sum From sfeg."+Cart.TB+" c where c.curcusid=" +
			     curcusid + " and c.cart_status=1) z) t2," +
			     "(select max(num_sum) num_sum from (select sum(c.num) num_sum From sfeg."+Cart.TB+" c where c.curcusid=" +
                 curcusid + " and c.cart_status=1) z) t3," +
                 "(select max(user_xf_point) user_xf_point from (select u.user_xf_point From sfeg."+User.TB +" u where u.curcusid=" + 
                 curcusid + ") z) t4 " +
                 "where p.in_use=1 and p.modes=1 and p.way=1 and p.shop in("+from+") and sysdate between to_date(p.stime,'yyyy-MM-dd HH24:mi:ss') and to_date(p.etime,'yyyy-MM-dd HH24:mi:ss') " +
				 "and ((p.type=1 and p.cid!=0 and (select sum(c.pf_price";
			// The category price sum gets the same 90/100 scaling, so both the cid-specific and
			// the cart-wide thresholds use the same price basis.
			if (point >= 300) {
				sql += "*90/100";
			}
			// Each "(type and cid test and threshold) or not(type and cid test)" pair applies its
			// threshold only to plans of that kind. Type 1 compares a price sum with amount, type
			// 2 compares a quantity sum with amount, and type 3 compares user_xf_point with point.
			// For cid other than 0, the sums cover only cart lines whose goods belong to that
			// category.
			sql += "*c.num) From sfeg."+Cart.TB+" c where c.curcusid=" +   
					curcusid + " and c.cart_status=1 " +
				    "and exists (select 1 from sfeg."+CategoryGoods.TB+" cg where cg.goods_id = c.goods_id and cg.cid=p.cid)) >= p.amount) or not(p.type=1 and p.cid!=0)) " + 
				 "and ((p.type=2 and p.cid!=0 and (select sum(c.num) From sfeg."+Cart.TB+" c where c.curcusid=" +
					curcusid + " and c.cart_status=1 " +
					"and exists (select 1 from sfeg."+CategoryGoods.TB+" cg where cg.goods_id = c.goods_id and cg.cid=p.cid))>=p.amount) or not(p.type=2 and p.cid!=0)) " +
				 "and ((p.type=1 and p.cid=0 and t2.pf_price_sum>=p.amount) or not(p.type=1 and p.cid=0)) " +
			 	 "and ((p.type=2 and p.cid=0 and t3.num_sum>=p.amount)      or not(p.type=2 and p.cid=0)) " +
			     "and ((p.type=3 and p.cid=0 and t4.user_xf_point>=p.point)  or not(p.type=3 and p.cid=0)) " +
			   "GROUP BY p.cid " +
			   ") " +
			 "UNION ALL " +
			 "select distinct t.cid,t.add_time,t.amount,t.coupon_id,t.etime,t.id,t.in_use,t.memo,t.modes,t.money,t.name,t.order_num,t.point,t.sale,t.shop,t.stime,t.type,t.url,t.way " +				   
				"from (select * " +
				"From sfeg."+Plan.TB+" p," +
				   "(select max(pf_price_sum) pf_price_sum from (select sum(c.pf_price";
			// The second UNION part handles way=2 plans. It returns every qualifying plan,
			// de-duplicated by DISTINCT, with the subquery ordered by cid and then sale.
			if (point >= 300) {
				sql += "*90/100";
			}
			sql += "*c.num) pf_price_sum From sfeg."+Cart.TB+" c where c.curcusid=" +
				   curcusid + " and c.cart_status=1) z) t2," +
				   "(select max(num_sum) num_sum from (select sum(c.num) num_sum From sfeg."+Cart.TB+" c where c.curcusid=" +
					curcusid + " and c.cart_status=1) z) t3," +
					"(select max(user_xf_point) user_xf_point from (select u.user_xf_point From sfeg."+User.TB +" u where u.curcusid=" + 
					curcusid + ") z) t4 " +
					"where p.in_use=1 and p.modes=1 and p.way=2 and p.shop in("+from+") and sysdate between to_date(p.stime,'yyyy-MM-dd HH24:mi:ss') and to_date(p.etime,'yyyy-MM-dd HH24:mi:ss') " +
                    "and ((p.type=1 and p.cid!=0 and (select sum(c.pf_price";
			if (point >= 300) {
				sql += "*90/100";
			}
			sql += "*c.num) From sfeg."+Cart.TB+" c where c.curcusid=" +
					curcusid + " and c.cart_status=1 " +
				    "and exists (select 1 from sfeg."+CategoryGoods.TB+" cg where cg.goods_id = c.goods_id and cg.cid=p.cid))>=p.amount) or not(p.type=1 and p.cid!=0) ) " +
				    "and ((p.type=2 and p.cid!=0 and (select sum(c.num) From sfeg."+Cart.TB+" c where c.curcusid=" +
					curcusid + " and c.cart_status=1 " +
					"and exists (select 1 from sfeg."+CategoryGoods.TB+" cg where cg.goods_id = c.goods_id and cg.cid=p.cid))>=p.amount) or not(p.type=2 and p.cid!=0) ) " +
				    "and ((p.type=1 and p.cid=0 and t2.pf_price_sum>=p.amount) or not(p.type=1 and p.cid=0)) " +
				    "and ((p.type=2 and p.cid=0 and t3.num_sum>=p.amount)      or not(p.type=2 and p.cid=0)) " +
			        "and ((p.type=3 and p.cid=0 and t4.user_xf_point>=p.point) or not(p.type=3 and p.cid=0)) " +
				  "ORDER BY p.cid,p.sale " +
				") t " +
			"UNION ALL " +
			"select distinct t.cid,t.add_time,t.amount,t.coupon_id,t.etime,t.id,t.in_use,t.memo,t.modes,t.money,t.name,t.order_num,t.point,t.sale,t.shop,t.stime,t.type,t.url,t.way " +
		  "from (select * " +				   
				"From sfeg."+Plan.TB+" p ," +
				   "(select max(pf_price_sum) pf_price_sum from (select sum(c.pf_price";
			// The third part handles way=3 plans. It returns every qualifying plan with the
			// subquery ordered by amount, using the same thresholds and scaling as the other
			// parts.
			if (point >= 300) {
				sql += "*90/100";
			}
			sql += "*c.num) pf_price_sum From sfeg."+Cart.TB+" c where c.curcusid=" +
					curcusid + " and c.cart_status=1) z) t2," +
				  "(select max(num_sum) num_sum from (select sum(c.num) num_sum From sfeg."+Cart.TB+" c where c.curcusid=" +
				    curcusid + " and c.cart_status=1) z) t3," +
					"(select max(user_xf_point) user_xf_point from (select u.user_xf_point From sfeg."+User.TB +" u where u.curcusid=" + 
					curcusid + ") z) t4 " +
					"where p.in_use=1 and p.modes=1 and p.way=3 and p.shop in("+from+") and sysdate between to_date(p.stime,'yyyy-MM-dd HH24:mi:ss') and to_date(p.etime,'yyyy-MM-dd HH24:mi:ss') " +
                    "and ((p.type=1 and p.cid!=0 and (select sum(c.pf_price";
			if (point >= 300) {
				sql += "*90/100";
			}
			sql += "*c.num) From sfeg."+Cart.TB+" c where c.curcusid=" +
					curcusid + " and c.cart_status=1 " +
				    "and exists (select 1 from sfeg."+CategoryGoods.TB+" cg where cg.goods_id = c.goods_id and cg.cid=p.cid))>=p.amount) or not(p.type=1 and p.cid!=0)) " +
				    "and ((p.type=2 and p.cid!=0 and (select sum(c.num) From sfeg."+Cart.TB+" c where c.curcusid=" +
				    curcusid + " and c.cart_status=1 " +
				    "and exists (select 1 from sfeg."+CategoryGoods.TB+" cg where cg.goods_id = c.goods_id and cg.cid=p.cid))>=p.amount) or not(p.type=2 and p.cid!=0)) " +
				    "and ((p.type=1 and p.cid=0 and t2.pf_price_sum>=p.amount) or not(p.type=1 and p.cid=0)) " +
				    "and ((p.type=2 and p.cid=0 and t3.num_sum>=p.amount)      or not(p.type=2 and p.cid=0) ) " +
			        "and ((p.type=3 and p.cid=0 and t4.user_xf_point>=p.point) or not(p.type=3 and p.cid=0) ) " +
				  "ORDER BY p.amount " +
				") t ";
		} else {
			// For a single product, the query keeps active plans (in_use=1, modes=1) for the given
			// shops that either apply to all categories (cid=0) or to a category linked to
			// goods_id. from is placed inside IN(...) unchanged, so it must already be a comma
			// list of SQL values.
			sql = "select * From sfeg."+Plan.TB+" p where p.in_use=1 and p.modes=1 and p.shop in("+from+") and (p.cid=0 or EXISTS (select 1 from sfeg."+CategoryGoods.TB+" cg where cg.cid=p.cid and cg.goods_id = "+goods_id+"))";
		}
		params.setSql(sql.toString());
		// Every branch returns Plan rows read through the egdb connection, with the sfeg schema
		// named explicitly in the SQL.
		return this.listBySql(Plan.class, params, E_DB_Name.e_db_egdb.value());
	}
	
	@Override
	public Result promolist(String curcusid,int point,long goods_id,String from) {
		// Same plan selection as promolist2, but it reads carts, customers and consumption from
		// nsfdata tables, matches categories by goods_sn against the cart's goo_id, and sums
		// price*amount.
		Params params = new Params();
		String sql = "";
		if (goods_id == 0) {
			curcusid = sqlLiteral(curcusid);
			// When the dblink config value passes CheckFunc.isStr, "@" plus that value is appended
			// to each nsfdata table name. Otherwise the names stay local, for example
			// "nsfdata.Consumes" rather than "nsfdata.Consumes@name".
			String dblink = CheckFunc.isStr(Const.getConfig("config", "dblink"))? "@"+Const.getConfig("config", "dblink"):"";
			String cart_tb = "nsfdata."+NetSaleCart.TB + dblink;
			String customer_tb = "nsfdata."+Customer.TB + dblink;
			String consumes_tb = "nsfdata.Consumes" + dblink;
			// The way=1 part keeps, per cid, the rows with the highest sale among qualifying
			// plans, as in promolist2.
			sql = "select t.cid,t.add_time,t.amount,t.coupon_id,t.etime,t.id,t.in_use,t.memo,t.modes,t.money,t.name,t.order_num,t.point,t.sale," +
						  "t.shop,t.stime,t.type,t.url,t.way" +
						  " FROM sfeg."+Plan.TB+" t " +
						  "WHERE (t.sale,t.cid) IN (" +
						    "select Max(p.sale) sale,p.cid " +
						    "From sfeg."+Plan.TB+" p," +				  	
						     "(select max(pf_price_sum) pf_price_sum from (select sum(c.price";
					// From point 300 upward, prices are scaled by 90/100 before multiplying by
					// amount. For example, 50 times 4 gives 200, counted as 180.
					if (point >= 300) {
						sql += "*90/100";
					}
					// Here t4 is AddMoney plus the customer's summed ConsumeMoney, with nvl giving
					// 0 when there are no consume rows. It is not wrapped in max(), so if no
					// customer row exists t4 has no rows and the cross join returns nothing for
					// this part.
					sql += "*c.amount) pf_price_sum From "+cart_tb+" c where c.cus_id=" +
					     curcusid + " and c.cartStatus=1) z) t2," +
					     "(select max(num_sum) num_sum from (select sum(c.amount) num_sum From "+cart_tb+" c where c.cus_id=" +
		                 curcusid + " and c.cartStatus=1) z) t3," +
		                 "(Select a.AddMoney+nvl(b.ConsumeMoney,0) USER_XF_POINT From "+ customer_tb +" a left join (Select CurCusID,Sum(ConsumeMoney) ConsumeMoney,Sum(ExchangeMoney) ExchangeMoney From "+ consumes_tb +" Where CurCusID = " + 
		                 curcusid + " Group By CurCusID) b on a.CurCusID = b.CurCusID Where a.CurCusID=" + 
		                 curcusid + ") t4 " +
		                 "where p.in_use=1 and p.modes=1 and p.way=1 and p.shop in("+from+") and sysdate between to_date(p.stime,'yyyy-MM-dd HH24:mi:ss') and to_date(p.etime,'yyyy-MM-dd HH24:mi:ss') " +
						 "and ((p.type=1 and p.cid!=0 and (select sum(c.price";
					// The category-restricted price sum is scaled the same way, so category and
					// cart-wide price thresholds compare like with like.
					if (point >= 300) {
						sql += "*90/100";
					}
					sql += "*c.amount) From "+cart_tb+" c where c.cus_id=" +
							curcusid + " and c.cartStatus=1 " +
						    "and exists (select 1 from sfeg."+CategoryGoods.TB+" cg where cg.goods_sn = c.goo_id and cg.cid=p.cid)) >= p.amount) or not(p.type=1 and p.cid!=0)) " + 
						 "and ((p.type=2 and p.cid!=0 and (select sum(c.amount) From "+cart_tb+" c where c.cus_id=" +
							curcusid + " and c.cartStatus=1 " +
							"and exists (select 1 from sfeg."+CategoryGoods.TB+" cg where cg.goods_sn = c.goo_id and cg.cid=p.cid))>=p.amount) or not(p.type=2 and p.cid!=0)) " +
						 "and ((p.type=1 and p.cid=0 and t2.pf_price_sum>=p.amount) or not(p.type=1 and p.cid=0)) " +
					 	 "and ((p.type=2 and p.cid=0 and t3.num_sum>=p.amount)      or not(p.type=2 and p.cid=0)) " +
					     "and ((p.type=3 and p.cid=0 and t4.user_xf_point>=p.point)  or not(p.type=3 and p.cid=0)) " +
					   "GROUP BY p.cid " +
					   ") " +
					 "UNION ALL " +
					 "select distinct t.cid,t.add_time,t.amount,t.coupon_id,t.etime,t.id,t.in_use,t.memo,t.modes,t.money,t.name,t.order_num,t.point,t.sale,t.shop,t.stime,t.type,t.url,t.way " +				   
						"from (select * " +
						"From sfeg."+Plan.TB+" p," +
						   "(select max(pf_price_sum) pf_price_sum from (select sum(c.price";
					// The way=2 part returns all qualifying plans ordered by cid and sale inside
					// the subquery.
					if (point >= 300) {
						sql += "*90/100";
					}
					sql += "*c.amount) pf_price_sum From "+cart_tb+" c where c.cus_id=" +
						   curcusid + " and c.cartStatus=1) z) t2," +
						   "(select max(num_sum) num_sum from (select sum(c.amount) num_sum From "+cart_tb+" c where c.cus_id=" +
							curcusid + " and c.cartStatus=1) z) t3," +
							"(Select a.AddMoney+nvl(b.ConsumeMoney,0) USER_XF_POINT From "+ customer_tb +" a left join (Select CurCusID,Sum(ConsumeMoney) ConsumeMoney,Sum(ExchangeMoney) ExchangeMoney From "+ consumes_tb +" Where CurCusID = "  + 
			                curcusid + " Group By CurCusID) b on a.CurCusID = b.CurCusID Where a.CurCusID=" + 
							curcusid + ") t4 " +
							"where p.in_use=1 and p.modes=1 and p.way=2 and p.shop in("+from+") and sysdate between to_date(p.stime,'yyyy-MM-dd HH24:mi:ss') and to_date(p.etime,'yyyy-MM-dd HH24:mi:ss') " +
		                    "and ((p.type=1 and p.cid!=0 and (select sum(c.price";
					if (point >= 300) {
						sql += "*90/100";
					}
					sql += "*c.amount) From "+cart_tb+" c where c.cus_id=" +
							curcusid + " and c.cartStatus=1 " +
						    "and exists (select 1 from sfeg."+CategoryGoods.TB+" cg where cg.goods_sn = c.goo_id and cg.cid=p.cid))>=p.amount) or not(p.type=1 and p.cid!=0) ) " +
						    "and ((p.type=2 and p.cid!=0 and (select sum(c.amount) From "+cart_tb+" c where c.cus_id=" +
							curcusid + " and c.cartStatus=1 " +
							"and exists (select 1 from sfeg."+CategoryGoods.TB+" cg where cg.goods_sn = c.goo_id and cg.cid=p.cid))>=p.amount) or not(p.type=2 and p.cid!=0) ) " +
						    "and ((p.type=1 and p.cid=0 and t2.pf_price_sum>=p.amount) or not(p.type=1 and p.cid=0)) " +
						    "and ((p.type=2 and p.cid=0 and t3.num_sum>=p.amount)      or not(p.type=2 and p.cid=0)) " +
					        "and ((p.type=3 and p.cid=0 and t4.user_xf_point>=p.point) or not(p.type=3 and p.cid=0)) " +
						  "ORDER BY p.cid,p.sale " +
						") t " +
					"UNION ALL " +
					"select distinct t.cid,t.add_time,t.amount,t.coupon_id,t.etime,t.id,t.in_use,t.memo,t.modes,t.money,t.name,t.order_num,t.point,t.sale,t.shop,t.stime,t.type,t.url,t.way " +
				  "from (select * " +				   
						"From sfeg."+Plan.TB+" p ," +
						   "(select max(pf_price_sum) pf_price_sum from (select sum(c.price";
					// The way=3 part returns all qualifying plans ordered by amount inside the
					// subquery.
					if (point >= 300) {
						sql += "*90/100";
					}
					sql += "*c.amount) pf_price_sum From "+cart_tb+" c where c.cus_id=" +
							curcusid + " and c.cartStatus=1) z) t2," +
						  "(select max(num_sum) num_sum from (select sum(c.amount) num_sum From "+cart_tb+" c where c.cus_id=" +
						    curcusid + " and c.cartStatus=1) z) t3," +
							"(Select a.AddMoney+nvl(b.ConsumeMoney,0) USER_XF_POINT From "+ customer_tb +" a left join (Select CurCusID,Sum(ConsumeMoney) ConsumeMoney,Sum(ExchangeMoney) ExchangeMoney From "+ consumes_tb +" Where CurCusID = " + 
			                curcusid + " Group By CurCusID) b on a.CurCusID = b.CurCusID Where a.CurCusID=" +
							curcusid + ") t4 " +
							"where p.in_use=1 and p.modes=1 and p.way=3 and p.shop in("+from+") and sysdate between to_date(p.stime,'yyyy-MM-dd HH24:mi:ss') and to_date(p.etime,'yyyy-MM-dd HH24:mi:ss') " +
		                    "and ((p.type=1 and p.cid!=0 and (select sum(c.price";
					if (point >= 300) {
						sql += "*90/100";
					}
					sql += "*c.amount) From "+cart_tb+" c where c.cus_id=" +
							curcusid + " and c.cartStatus=1 " +
						    "and exists (select 1 from sfeg."+CategoryGoods.TB+" cg where cg.goods_sn = c.goo_id and cg.cid=p.cid))>=p.amount) or not(p.type=1 and p.cid!=0)) " +
						    "and ((p.type=2 and p.cid!=0 and (select sum(c.amount) From "+cart_tb+" c where c.cus_id=" +
						    curcusid + " and c.cartStatus=1 " +
						    "and exists (select 1 from sfeg."+CategoryGoods.TB+" cg where cg.goods_sn = c.goo_id and cg.cid=p.cid))>=p.amount) or not(p.type=2 and p.cid!=0)) " +
						    "and ((p.type=1 and p.cid=0 and t2.pf_price_sum>=p.amount) or not(p.type=1 and p.cid=0)) " +
						    "and ((p.type=2 and p.cid=0 and t3.num_sum>=p.amount)      or not(p.type=2 and p.cid=0) ) " +
					        "and ((p.type=3 and p.cid=0 and t4.user_xf_point>=p.point) or not(p.type=3 and p.cid=0) ) " +
						  "ORDER BY p.amount " +
						") t ";
		} else {
			// The per-product query is identical to promolist2's: active plans for the given shops
			// whose cid is 0 or is linked to goods_id.
			sql = "select * From sfeg."+Plan.TB+" p where p.in_use=1 and p.modes=1 and p.shop in("+from+") and (p.cid=0 or EXISTS (select 1 from sfeg."+CategoryGoods.TB+" cg where cg.cid=p.cid and cg.goods_id = "+goods_id+"))";
		}
		params.setSql(sql.toString());
		return this.listBySql(Plan.class, params, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public int dressShow_del(long id) {
		String condition = "AND id=" + id;
		return this.delete(DressShow.class, condition, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result dressShow_list(Params params) {
		return this.list(DressShow.class, params, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String dressShow_save(DressShow dressShow) {
		// Dress show addtime is stamped with DTUtil.getNowLongTime before saving.
		dressShow.setAddtime(DTUtil.getNowLongTime());
		return this.save(DressShow.class, dressShow, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public double netSalePrice_get(int getClientType,String goods_sn) {
		// goods_sn is bound to the placeholder and the client type is concatenated. The price
		// function is evaluated once against dual.
		Params params = new Params();
		List<Object> values = new ArrayList<Object>();
		values.add(goods_sn);
		params.setValues(values);
		params.setSql("SELECT GETNETSALEPRICE(" + getClientType + ",?) FROM dual");
		// The result is unboxed to double, so a null result throws NullPointerException.
		return (Double)this.oneRowColBySql(Double.class, params, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result commentlist(Params params) {
		// Comments are read from a view on rmsdb. The params conditions attach after WHERE 1=1.
		params.setSql("select * from nsfdata.V_NETSALE_COMMENT where 1=1");		
		return this.listBySql(Comments.class, params, E_DB_Name.e_db_rmsdb.value());
	}

	@Override
	public Map<String, Object> comment_save(int speed_score, int clean_speed,
			List<Comments> commentList) throws Exception {
		// outMap first carries IN parameters and is then replaced by each procedure's output. What
		// is returned is the output of the last procedure run, or an empty map when commentList is
		// empty.
		Map<String, Object> outMap = new HashMap<String, Object>();
		// Holding dao's monitor makes calls that share that object run the whole procedure
		// sequence one at a time.
		synchronized (dao) {
			DBConnect conn = new DBConnect();
			try {
				conn.init(null, E_DB_Name.e_db_rmsdb.value(), false);	//关闭自动事务
				// The order-level scores are sent once, using the sub order id of the first
				// comment. The same speed_score and clean_speed apply to the whole list.
				if(commentList.size() > 0) {
					//设置基础评价
					Comments comments = commentList.get(0);
					outMap.put("PI_SUB_ORD_ID", comments.getSub_ord_id());
					outMap.put("PI_CLEAN_SCORE", clean_speed);
					outMap.put("PI_SPEED_SCORE", speed_score);
					outMap = CallProc.executeProcedure(outMap, "NSFDATA", "SF_NETSALE_TB.P_OrderComment", conn);
					// A missing PO_RESULT or any value other than 0 ends the run with a
					// UUCallCheckedException whose message is "result==>message". A non-numeric
					// PO_RESULT makes Integer.valueOf throw, which the generic catch handles.
					if (outMap.get("PO_RESULT") == null || Integer.valueOf(outMap.get("PO_RESULT") + "") != 0) {
						throw new UUCallCheckedException(outMap.get("PO_RESULT") + "==>" + outMap.get("PO_MESSAGE"));
					}
				}			
				// Clearing drops the order-level output keys before the per-goods parameters are
				// filled in.
				outMap.clear();
				for (Comments comments : commentList) {
					outMap.put("PI_SUB_ORD_ID", comments.getSub_ord_id());
					outMap.put("PI_GOO_ID", comments.getGoo_id());
					outMap.put("PI_GOODSID", comments.getGoodsid());
					// Empty barcode and content are sent as "". Design and quality scores of 0 or
					// below default to 5.
					outMap.put("PI_BARCODE", CheckFunc.isStr(comments.getBarcode())?comments.getBarcode():"");
					outMap.put("PI_CONTENT", CheckFunc.isStr(comments.getContent())?comments.getContent():"");
					outMap.put("PI_PATTERN_SCORE", comments.getDesignsatisfy()>0?comments.getDesignsatisfy():5);
					outMap.put("PI_QUALITY_SCORE", comments.getQualitysatisfy()>0?comments.getQualitysatisfy():5);
					// getImgs must not be null, because split is called on it directly.
					String[] imgs = comments.getImgs().split(",");
					// Exactly five picture slots are always filled. For "a.jpg,,b.jpg", slots 1 to
					// 5 become a.jpg, "", b.jpg, "", "", and any images beyond the fifth are
					// ignored.
					for (int i = 1; i <= 5; i++) {
						if(i - 1 < imgs.length) {
							outMap.put("PI_PICTURE" + i, CheckFunc.isStr(imgs[i-1])?imgs[i-1]:"");
						} else {
							outMap.put("PI_PICTURE" + i, "");
						}
					}
					// Each comment runs the goods procedure on the same connection. The first
					// non-zero result stops the loop, and the later comments are not sent.
					outMap = CallProc.executeProcedure(outMap, "NSFDATA", "SF_NETSALE_TB.P_GoodsComment", conn);
					if (outMap.get("PO_RESULT") == null || Integer.valueOf(outMap.get("PO_RESULT") + "") != 0) {
						throw new UUCallCheckedException(outMap.get("PO_RESULT") + "==>" + outMap.get("PO_MESSAGE"));
					}
				}
			} catch (UUCallCheckedException e) {
				// Every failure path rolls back what this connection has done before rethrowing.
				// Checked procedure and SQL errors are rethrown as plain Exception carrying only
				// the message.
				conn.rollback();
				e.printStackTrace();
				throw new Exception(e.getMessage());
			} catch(SQLException e) {
				conn.rollback();
				e.printStackTrace();
				throw new Exception(e.getMessage());
			} catch(Exception e) {
				conn.rollback();
				e.printStackTrace();
				throw e;
			} finally {
				// The connection is closed in finally, on both success and failure.
				conn.close();
			}
		}
		return outMap;
	}

	@Override
	public Map<String, Object> comment_update(Comments comments) {
		Map<String, Object> outMap = new HashMap<String, Object>();
		// Sends the extra content for an existing comment. Unlike comment_save, PO_RESULT is not
		// checked here, so the caller receives the raw output map.
		outMap.put("PI_SUB_ORD_ID", comments.getSub_ord_id());
		outMap.put("PI_GOODSID", comments.getGoodsid());
		outMap.put("PI_ADD_CONTENT", comments.getContent());
		return CallProc.executeProcedure(outMap, "NSFDATA", "SF_NETSALE_TB.P_AddGoodsComment", E_DB_Name.e_db_rmsdb.value());
	}

	@Override
	public Result netSaleSubOrder_list(String order_sn) {
		Params params = new Params();
		List<Object> list = new ArrayList<Object>();
		list.add(order_sn);
		params.setValues(list);
		// order_sn is bound to the placeholder. The rows come from a table function on rmsdb and
		// are mapped onto SubOrder.
		StringBuffer sql = new StringBuffer("SELECT * FROM TABLE(sf_netsale_tb.GetSubOrder(?))");
		params.setSql(sql.toString());
		return this.listBySql(SubOrder.class, params, E_DB_Name.e_db_rmsdb.value());
	}

	@Override
	public Result subOrderGoods_list(String subOrdSn) {
		Params params = new Params();
		List<Object> list = new ArrayList<Object>();
		list.add(subOrdSn);
		params.setValues(list);
		// Same pattern for sub-order detail lines, mapped onto NetSales.
		StringBuffer sql = new StringBuffer("SELECT * FROM TABLE(sf_netsale_tb.GetSubDetail(?))");
		params.setSql(sql.toString());
		Result result = this.listBySql(NetSales.class, params, E_DB_Name.e_db_rmsdb.value());
		return result;
	}

	@Override
	public int isComments(String tbOrdId) {
		Params params = new Params();
		List<Object> list = new ArrayList<Object>();
		list.add(tbOrdId);
		params.setValues(list);
		// The function result is read as a String and parsed. A null or non-numeric result makes
		// Integer.valueOf throw NumberFormatException.
		params.setSql("SELECT NSFDATA.SF_NETSALE_TB.GetComType(?) FROM DUAL");
		return Integer.valueOf((String)oneRowColBySql(String.class, params, E_DB_Name.e_db_rmsdb.value()));
	}
	
	@Override
	public String goodsScore(String gooId) {
		Params params = new Params();
		// Returns avgscore for the goo_id that is added as a params condition. The score is
		// returned as text, and the result is null when no row matches.
		params.setSql("select avgscore from nsfdata.v_comment_score");
		params.add("goo_id", 1, gooId);
		return (String)oneRowColBySql(String.class, params, E_DB_Name.e_db_rmsdb.value());
	}

	@Override
	public Map<String, Object> commentsThumb(String subOrdId, String goodsid,
			String actionType,String cusId) {
		Map<String, Object> outMap = new HashMap<String, Object>();
		// Passes the like or thumb action and the customer id to the procedure and returns its
		// output map unchecked.
		outMap.put("PI_SUB_ORD_ID",subOrdId);
		outMap.put("PI_GOODSID", goodsid);
		outMap.put("PI_THUMBTYPE", actionType);
		outMap.put("PI_CUS_ID", cusId);
		return CallProc.executeProcedure(outMap, "NSFDATA", "SF_NETSALE_TB.P_CommentsThumb", E_DB_Name.e_db_rmsdb.value());
	}

	@Override
	public Map<String, Object> controlComments(String subOrdId, String goodsid,
			int actionType) {
		Map<String, Object> outMap = new HashMap<String, Object>();
		// actionType is passed as an int to the P_UPDATEINTOP procedure, and the output map is
		// returned without checking PO_RESULT.
		outMap.put("PI_SUB_ORD_ID",subOrdId);
		outMap.put("PI_GOODSID", goodsid);
		outMap.put("PI_ACTIONTYPE", actionType);
		return CallProc.executeProcedure(outMap, "NSFDATA", "SF_NETSALE_TB.P_UPDATEINTOP", E_DB_Name.e_db_rmsdb.value());
	}

	@Override
	public Map<String, Object> replyComments(String subOrdId, String goodsid,
			String replyContent, String replyer) {
		Map<String, Object> outMap = new HashMap<String, Object>();
		// Passes the reply text and the replier to the procedure and returns its output map
		// unchecked.
		outMap.put("PI_SUB_ORD_ID",subOrdId);
		outMap.put("PI_GOODSID", goodsid);
		outMap.put("PI_REPLY_CONTENT", replyContent);
		outMap.put("PI_REPLYER", replyer);
		return CallProc.executeProcedure(outMap, "NSFDATA", "SF_NETSALE_TB.P_ReplyComments", E_DB_Name.e_db_rmsdb.value());
	}

	@Override
	public int isThumb(String subOrdId, String goodsid, String cusId) {
		Params params = new Params();
		List<Object> list = new ArrayList<Object>();
		list.add(subOrdId);
		list.add(goodsid);
		list.add(cusId);
		params.setValues(list);
		// All three ids are bound to placeholders. The result is parsed like isComments, with the
		// same NumberFormatException on null or non-numeric output.
		params.setSql("SELECT NSFDATA.SF_NETSALE_TB.GetThumb(?,?,?) FROM DUAL");
		return Integer.valueOf((String)oneRowColBySql(String.class, params, E_DB_Name.e_db_rmsdb.value()));
	}

	/**
	 * Wraps the value in single quotes after doubling backslashes and then single quotes. O'Neil
	 * becomes 'O''Neil', a\b becomes 'a\\b', and null becomes 'null' through String.valueOf.
	 */
	private static String sqlLiteral(String value) {
		return "'" + String.valueOf(value).replace("\\", "\\\\").replace("'", "''") + "'";
	}

}
