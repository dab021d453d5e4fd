/*
 * Stands between callers and one GoodsDao for goods, categories, templates, groups, matches,
 * rushes, gifts, shelves, comments and order lookups, adding no checks, conversions or caching of
 * its own. A call goes straight through: nulls, empty strings, zero ids and out-of-range values
 * reach the dao as given. Since nothing is caught, any exception the dao throws reaches the
 * caller. Return types follow the dao: lists come back as Result, single rows as entity objects,
 * saves mostly as String, edits mostly as long and deletes as int. The only state is the dao held
 * in one field.
 */
package com.privevel.model.service.impl;

import com.privevel.model.dao.IGoodsDao;
import com.privevel.model.dao.impl.GoodsDao;
import com.privevel.model.entity.Category;
import com.privevel.model.entity.CategoryGoods;
import com.privevel.model.entity.Collect;
import com.privevel.model.entity.Comments;
import com.privevel.model.entity.CommentsImg;
import com.privevel.model.entity.Config;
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
import com.privevel.model.entity.Template;
import com.privevel.model.entity.TemplateModule;
import com.privevel.model.entity.TemplateModulePlace;
import com.privevel.model.entity.oracle.NetShelfGoods;
import com.privevel.model.entity.oracle.StockGoodsGzw;
import com.privevel.model.service.IGoodsService;

import java.util.List;
import java.util.Map;

import professor.common.util.Params;
import professor.common.util.Result;

/**
 * Thin facade over one GoodsDao, in the style of StockService: each method hands its arguments
 * unchanged to the dao method that does that work (the names differ) and returns its result.
 */
public class GoodsService implements IGoodsService {

	/**
	 * Created along with each GoodsService, so every instance works through its own GoodsDao; no
	 * setter or constructor takes another IGoodsDao, so it cannot be replaced from outside.
	 */
	private IGoodsDao dao = new GoodsDao();

	/**
	 * rule goes to the dao unchanged, as it does in goods_get; nothing here checks its range, so
	 * any int reaches the dao.
	 */
	@Override
	public Result goods_list(Params params, int rule) {
		return dao.goods_list(params, rule);
	}

	/**
	 * Both ints keep their order, categoryId then cateGoodsId; because they share a type, a caller
	 * that swaps them still compiles.
	 */
	@Override
	public Result goods_list_full(Params params, int categoryId, int cateGoodsId) {
		return dao.goods_list_full(params, categoryId, cateGoodsId);
	}

	/**
	 * Returns the long from dao.editGoods unchanged; like most edits here it gives a long, while
	 * deletes give an int.
	 */
	@Override
	public long goods_edit(Goods goods) {
		return dao.editGoods(goods);
	}

	/**
	 * The String from saveGoods is returned as is; the service reads nothing from it.
	 */
	@Override
	public String goods_save(Goods goods) {
		return dao.saveGoods(goods);
	}

	/**
	 * Goes to goodsPecilist, whereas goodsSpeci_list goes to goodsSpecilist, so the two service
	 * names reach different dao methods.
	 */
	@Override
	public Result goodsPeci_list(Params params) {
		return dao.goodsPecilist(params);
	}

	/**
	 * id travels beside params, unchanged, to the dao method of the same name; a 0 or negative id
	 * is not caught here.
	 */
	@Override
	public Result category_list_children(Params params, long id) {
		return dao.category_list_children(params, id);
	}

	@Override
	public Goods goods_get(Params params, int rule) {
		return dao.goods_get(params, rule);
	}

	@Override
	public Result goodsPhoto_list(Params params) {
		return dao.goodsPhotolist(params);
	}

	@Override
	public GoodsTxt goodsTxt_get(Params params) {
		return dao.getGoodsTxt(params);
	}

	@Override
	public long goodsTxt_edit(GoodsTxt goodsTxt) {
		return dao.editGoodsTxt(goodsTxt);
	}

	/**
	 * Returns an int, where most _save methods here return the dao's String; goodsMatchTxt_save is
	 * the other int save.
	 */
	@Override
	public int goodsTxt_save(GoodsTxt goodsTxt) {
		return dao.goodsTxt_save(goodsTxt);
	}

	@Override
	public GoodsSpeci goodsSpeci_get(Params params) {
		return dao.getGoodsSpeci(params);
	}

	@Override
	public GoodsProps goodsProps_get(Params params) {
		return dao.getGoodsProps(params);
	}

	/**
	 * page arrives as a String and pageSize as an int, and both go on unparsed; goodsIds is also a
	 * single String passed as given.
	 */
	@Override
	public Result promolist(String page, int pageSize, long id, String goodsIds) {
		return dao.promolist(page, pageSize, id, goodsIds);
	}

	@Override
	public Result comment_list(Params params) {
		return dao.commentlist(params);
	}

	/**
	 * Declares Exception and catches nothing, so any failure from dao.comment_save reaches the
	 * caller; the Map it returns is passed on unchanged.
	 */
	@Override
	public Map<String, Object> comment_save(int goodsId, int customerId, List<Comments> comments) throws Exception {
		return dao.comment_save(goodsId, customerId, comments);
	}

	@Override
	public Map<String, Object> comment_update(Comments comments) {
		return dao.comment_update(comments);
	}

	@Override
	public Result message_list(Params params) {
		return dao.messagelist(params);
	}

	@Override
	public Result config_list(Params params) {
		return dao.config_list(params);
	}

	@Override
	public Config getConfig(Params params) {
		return dao.getConfig(params);
	}

	/**
	 * key and val are both Strings in that order, so a swapped call still compiles; the long
	 * result comes straight from dao.editConfig.
	 */
	@Override
	public long editConfig(String key, String val) {
		return dao.editConfig(key, val);
	}

	@Override
	public Result collect_list(Params params) {
		return dao.collectlist(params);
	}

	@Override
	public String collect_save(Collect collect) {
		return dao.saveCollect(collect);
	}

	/**
	 * The Collect given is handed over whole, and the int from delCollect is returned as is.
	 */
	@Override
	public int collect_del(Collect collectR) {
		return dao.delCollect(collectR);
	}

	@Override
	public Result grouplist(Params params) {
		return dao.grouplist(params);
	}

	@Override
	public Result groupItemlist(Params params) {
		return dao.groupItemlist(params);
	}

	@Override
	public Result groupSpecilist(Params params) {
		return dao.groupSpecilist(params);
	}

	@Override
	public GoodsGroupItem getGroupItem(Params params) {
		return dao.getGroupItem(params);
	}

	@Override
	public long updateGoodsGroup(GoodsGroup goodsGroup) {
		return dao.updateGoodsGroup(goodsGroup);
	}

	/**
	 * type, size and id keep their order into updateGroupSpe; type and size are both Strings, so
	 * the compiler does not catch a swap.
	 */
	@Override
	public int updateGroupSpe(String type, String size, long id) {
		return dao.updateGroupSpe(type, size, id);
	}

	@Override
	public String saveGoodsGroup(GoodsGroup group) {
		return dao.saveGoodsGroup(group);
	}

	@Override
	public String saveGroupItem(GoodsGroupItem groupItem) {
		return dao.saveGroupItem(groupItem);
	}

	@Override
	public String saveGroupSpeci(GoodsGroupSpeci spe) {
		return dao.saveGroupSpeci(spe);
	}

	@Override
	public int delGoodsGroup(GoodsGroup group) {
		return dao.delGoodsGroup(group);
	}

	@Override
	public int delGroupItem(GoodsGroupItem item) {
		return dao.delGroupItem(item);
	}

	/**
	 * Forwards the GoodsGroupSpeci given to delGroupSpice and returns its int.
	 */
	@Override
	public int delGroupSpice(GoodsGroupSpeci spice) {
		return dao.delGroupSpice(spice);
	}

	/**
	 * field names the column to change and goes on unchanged with value and id; this layer does
	 * not check which field names are accepted.
	 */
	@Override
	public int modifyGroupItem(String field, String value, long id) {
		return dao.modifyGroupItem(field, value, id);
	}

	/**
	 * Unlike modifyGroupItem, which changes one field by name, this passes a whole GoodsGroupItem
	 * and returns a long rather than an int.
	 */
	@Override
	public long updateGroupItem(GoodsGroupItem groupItem) {
		return dao.updateGroupItem(groupItem);
	}

	@Override
	public Result autoSearGroupItem(Params params) {
		return dao.autoSearGroupItem(params);
	}

	@Override
	public Template template_get(Params params) {
		return dao.getTemplate(params);
	}

	@Override
	public Result template_list(Params params) {
		return dao.templatelist(params);
	}

	@Override
	public long template_edit(Template template) {
		return dao.editTemplate(template);
	}

	@Override
	public long templateModule_edit(TemplateModule templateModule) {
		return dao.editTemplateModule(templateModule);
	}

	@Override
	public long templateModulePlace_edit(TemplateModulePlace templateModulePlace) {
		return dao.editTemplateModulePlace(templateModulePlace);
	}

	@Override
	public String template_save(Template template) {
		return dao.saveTemplate(template);
	}

	@Override
	public String templateModule_save(TemplateModule templateModule) {
		return dao.saveTemplateModule(templateModule);
	}

	@Override
	public String templateModulePlace_save(TemplateModulePlace templateModulePlace) {
		return dao.saveTemplateModulePlace(templateModulePlace);
	}

	@Override
	public TemplateModule templateModule_get(Params params) {
		return dao.getTemplateModule(params);
	}

	@Override
	public TemplateModulePlace templateModulePlace_get(Params params) {
		return dao.getTemplateModulePlace(params);
	}

	@Override
	public Result templateModule_list(Params params) {
		return dao.templateModulelist(params);
	}

	@Override
	public Result templateModulePlace_list(Params params) {
		return dao.templateModulePlacelist(params);
	}

	/**
	 * Template deletes take a bare id, and an id of 0 is passed on too; the int from the dao is
	 * returned unchanged.
	 */
	@Override
	public int template_del(long id) {
		return dao.delTemplate(id);
	}

	@Override
	public int templateModule_del(long id) {
		return dao.delTemplateModule(id);
	}

	@Override
	public int templateModulePlace_del(long id) {
		return dao.delTemplateModulePlace(id);
	}

	/**
	 * Passes the id to getSlideMaxSerial and returns its int; the service adds nothing to the
	 * serial.
	 */
	@Override
	public int templateModulePlace_get_slideMaxSerial(long id) {
		return dao.getSlideMaxSerial(id);
	}

	@Override
	public Category category_get(Params params) {
		return dao.getCategory(params);
	}

	@Override
	public Result category_list(Params params) {
		return dao.categorylist(params);
	}

	@Override
	public long category_edit(Category category) {
		return dao.editCategory(category);
	}

	@Override
	public long categoryGoods_edit(CategoryGoods categoryGoods) {
		return dao.editCategoryGoods(categoryGoods);
	}

	@Override
	public int category_del(long id) {
		return dao.delCategory(id);
	}

	@Override
	public String category_save(Category category) {
		return dao.saveCategory(category);
	}

	/**
	 * field and value go as Strings, with params, to countMaxField, and the int comes back
	 * unchanged.
	 */
	@Override
	public int countMaxField(Params params, String field, String value) {
		return dao.countMaxField(params, field, value);
	}

	@Override
	public Result categoryGoods_list(Params params) {
		return dao.categoryGoodslist(params);
	}

	@Override
	public String categoryGoods_save(CategoryGoods categoryGoods) {
		return dao.saveCategoryGoods(categoryGoods);
	}

	/**
	 * Two longs in a fixed order, categoryId then id; swapping them at the caller still compiles.
	 */
	@Override
	public int categoryGoods_del(long categoryId, long id) {
		return dao.delCategoryGoods(categoryId, id);
	}

	@Override
	public CategoryGoods categoryGoods_get(Params params) {
		return dao.getCategoryGoods(params);
	}

	@Override
	public Result categoryGoods_list_join(Params params) {
		return dao.categoryGoods_list_join(params);
	}

	@Override
	public Result ctGoods_list(Params params) {
		return dao.ctGoods_list(params);
	}

	@Override
	public GoodsGift goodsGift_get(Params params) {
		return dao.getGoodsGift(params);
	}

	@Override
	public Result goodsGift_list(Params params) {
		return dao.goodsGiftlist(params);
	}

	@Override
	public String goodsGift_save(GoodsGift goodsGift) {
		return dao.saveGoodsGift(goodsGift);
	}

	@Override
	public long goodsGift_edit(GoodsGift goodsGift) {
		return dao.editGoodsGift(goodsGift);
	}

	@Override
	public int goodsGift_del(long id) {
		return dao.delGoodsGift(id);
	}

	@Override
	public GoodsPhoto goodsPhoto_get(Params params) {
		return dao.getGoodsPhoto(params);
	}

	@Override
	public long goodsPhoto_edit(GoodsPhoto goodsPhoto) {
		return dao.editGoodsPhoto(goodsPhoto);
	}

	@Override
	public String goodsPhoto_save(GoodsPhoto goodsPhoto) {
		return dao.saveGoodsPhoto(goodsPhoto);
	}

	@Override
	public int goodsPhoto_del(long id) {
		return dao.delGoodsPhoto(id);
	}

	@Override
	public Result gooProps_list(Params params) {
		return dao.gooPropslist(params);
	}

	@Override
	public GooProps gooProps_get(Params params) {
		return dao.getGooProps(params);
	}

	/**
	 * partNo goes as a String to getSTOCKGOODSGZW, and the StockGoodsGzw it returns, null
	 * included, is passed back as is.
	 */
	@Override
	public StockGoodsGzw STOCKGOODSGZW_get(String partNo) {
		return dao.getSTOCKGOODSGZW(partNo);
	}

	@Override
	public GoodsRush goodsRush_get(Params params) {
		return dao.getGoodsRush(params);
	}

	@Override
	public Result goodsRush_list(Params params) {
		return dao.goodsRushlist(params);
	}

	@Override
	public String goodsRush_save(GoodsRush goodsRush) {
		return dao.saveGoodsRush(goodsRush);
	}

	@Override
	public long goodsRush_edit(GoodsRush goodsRush) {
		return dao.editGoodsRush(goodsRush);
	}

	@Override
	public int goodsRush_del(long id) {
		return dao.delGoodsRush(id);
	}

	@Override
	public GoodsRushItems goodsRushItems_get(Params params) {
		return dao.getGoodsRushItems(params);
	}

	@Override
	public Result goodsRushItems_list(Params params) {
		return dao.goodsRushItemslist(params);
	}

	@Override
	public String goodsRushItems_save(GoodsRushItems goodsRushItems) {
		return dao.saveGoodsRushItems(goodsRushItems);
	}

	@Override
	public long goodsRushItems_edit(GoodsRushItems goodsRushItems) {
		return dao.editGoodsRushItems(goodsRushItems);
	}

	@Override
	public int goodsRushItems_del(long id) {
		return dao.delGoodsRushItems(id);
	}

	@Override
	public Result goodsShelve_list(Params params) {
		return dao.goodsShelvelist(params);
	}

	@Override
	public String goodsShelve_save(GoodsShelve goodsShelve) {
		return dao.saveGoodsShelve(goodsShelve);
	}

	/**
	 * Returns an int, where the other _edit methods here return a long; categoryId, field and val
	 * go on in that order.
	 */
	@Override
	public int goodsShelve_edit(long categoryId, String field, String val) {
		return dao.editGoodsShelve(categoryId, field, val);
	}

	@Override
	public GoodsShelve goodsShelve_get(Params params) {
		return dao.getGoodsShelve(params);
	}

	@Override
	public int goodsShelve_del(long id) {
		return dao.delGoodsShelve(id);
	}

	@Override
	public Result goodsSpeci_list(Params params) {
		return dao.goodsSpecilist(params);
	}

	/**
	 * Forwards to saveGoodsSpeci; by contrast, goodsPeci_list reaches a different listing method
	 * in the dao.
	 */
	@Override
	public String goodsSpeci_save(GoodsSpeci goodsSpeciR) {
		return dao.saveGoodsSpeci(goodsSpeciR);
	}

	@Override
	public String goodsProps_save(GoodsProps goodsPropsR) {
		return dao.saveGoodsProps(goodsPropsR);
	}

	@Override
	public long goodsSpeci_edit(GoodsSpeci goodsSpeci) {
		return dao.editGoodsSpeci(goodsSpeci);
	}

	@Override
	public Result vNetgoods_list(Params params) {
		return dao.vNetgoodslist(params);
	}

	@Override
	public Result vNetarticle_list(Params params) {
		return dao.vNetarticlelist(params);
	}

	@Override
	public long goodsProps_edit(GoodsProps goodsPropsR) {
		return dao.goodsProps_edit(goodsPropsR);
	}

	@Override
	public Result goodsProps_list(Params params) {
		return dao.goodsProps_list(params);
	}

	@Override
	public Result goodsMatch_list(Params params) {
		return dao.goodsMatch_list(params);
	}

	@Override
	public GoodsMatch goodsMatch_get(Params params) {
		return dao.goodsMatch_get(params);
	}

	@Override
	public String goodsMatch_save(GoodsMatch goodsMatchR) {
		return dao.goodsMatch_save(goodsMatchR);
	}

	@Override
	public long goodsMatch_edit(GoodsMatch goodsMatchR) {
		return dao.goodsMatch_edit(goodsMatchR);
	}

	@Override
	public int goodsMatch_del(long id) {
		return dao.goodsMatch_del(id);
	}

	@Override
	public Result goodsMatchItem_list(Params params) {
		return dao.goodsMatchItem_list(params);
	}

	@Override
	public GoodsMatchItem goodsMatchItem_get(Params params) {
		return dao.goodsMatchItem_get(params);
	}

	/**
	 * The argument is a GoodsMatchItem and goes to goodsMatchItem_save; match text rows are saved
	 * through goodsMatchTxt_save instead.
	 */
	@Override
	public String goodsMatchItem_save(GoodsMatchItem goodsMatchTxt) {
		return dao.goodsMatchItem_save(goodsMatchTxt);
	}

	@Override
	public long goodsMatchItem_edit(GoodsMatchItem goodsMatchItem) {
		return dao.goodsMatchItem_edit(goodsMatchItem);
	}

	@Override
	public int goodsMatchItem_del(long id) {
		return dao.goodsMatchItem_del(id);
	}

	@Override
	public GoodsMatchTxt goodsMatchTxt_get(Params params) {
		return dao.goodsMatchTxt_get(params);
	}

	/**
	 * Returns an int like goodsTxt_save, not the String that goodsMatch_save and
	 * goodsMatchItem_save return.
	 */
	@Override
	public int goodsMatchTxt_save(GoodsMatchTxt goodsMatchTxt) {
		return dao.goodsMatchTxt_save(goodsMatchTxt);
	}

	@Override
	public long goodsMatchTxt_edit(GoodsMatchTxt goodsMatchTxt) {
		return dao.goodsMatchTxt_edit(goodsMatchTxt);
	}

	@Override
	public int goodsMatchTxt_del(long id) {
		return dao.goodsMatchTxt_del(id);
	}

	@Override
	public Result goodsHotword_list(Params params) {
		return dao.goodsHotword_list(params);
	}

	@Override
	public GoodsHotword goodsHotword_get(Params params) {
		return dao.goodsHotword_get(params);
	}

	@Override
	public String goodsHotword_save(GoodsHotword goodsHotword) {
		return dao.goodsHotword_save(goodsHotword);
	}

	@Override
	public long goodsHotword_edit(GoodsHotword goodsHotword) {
		return dao.goodsHotword_edit(goodsHotword);
	}

	@Override
	public int goodsHotword_del(long id) {
		return dao.goodsHotword_del(id);
	}

	/**
	 * Takes its Params as p and passes them unchanged to goods_list_match.
	 */
	@Override
	public Result goods_list_match(Params p) {
		return dao.goods_list_match(p);
	}

	@Override
	public NetShelfGoods netShelfGoods_get(Params params) {
		return dao.netShelfGoods_get(params);
	}

	@Override
	public int comments_del(long id) {
		return dao.comments_del(id);
	}

	@Override
	public int commentsImg_del(long id) {
		return dao.commentsImg_del(id);
	}

	@Override
	public String commentsImg_save(CommentsImg commentsImg) {
		return dao.commentsImg_save(commentsImg);
	}

	@Override
	public Result commentsImg_list(Params params) {
		return dao.commentsImg_list(params);
	}

	@Override
	public int dressShow_del(long id) {
		return dao.dressShow_del(id);
	}

	@Override
	public String dressShow_save(DressShow dressShow) {
		return dao.dressShow_save(dressShow);
	}

	@Override
	public Result dressShow_list(Params params) {
		return dao.dressShow_list(params);
	}

	/**
	 * The double is the dao's answer for that goods id and spec code; no rounding is done here.
	 */
	@Override
	public double netSalePrice_get(int goodsId, String specCode) {
		return dao.netSalePrice_get(goodsId, specCode);
	}

	@Override
	public Result netSaleSubOrder_list(String orderId) {
		return dao.netSaleSubOrder_list(orderId);
	}

	/**
	 * Takes a suborderId, while netSaleSubOrder_list takes an orderId, each as one String passed
	 * as given.
	 */
	@Override
	public Result subOrderGoods_list(String suborderId) {
		return dao.subOrderGoods_list(suborderId);
	}

	/**
	 * The int from the dao is returned as is and is not turned into a boolean here.
	 */
	@Override
	public int isComments(String suborderId) {
		return dao.isComments(suborderId);
	}

	/**
	 * Takes the goods id as a String here, while netSalePrice_get takes it as an int.
	 */
	@Override
	public String goodsScore(String goodsId) {
		return dao.goodsScore(goodsId);
	}

	/**
	 * commentId is an int while status and customerId are Strings; all three go on in that order,
	 * and the Map result is passed back as is.
	 */
	@Override
	public Map<String, Object> controlComments(String status, String customerId, int commentId) {
		return dao.controlComments(status, customerId, commentId);
	}

	/**
	 * Four Strings in the order replyId, orderId, goodsId, commentsId; a caller that mixes them up
	 * still compiles, so the order must match this signature.
	 */
	@Override
	public Map<String, Object> replyComments(String replyId, String orderId, String goodsId, String commentsId) {
		return dao.replyComments(replyId, orderId, goodsId, commentsId);
	}

	/**
	 * Same four-String shape as replyComments, but with customerId first; the Map goes back
	 * unchanged.
	 */
	@Override
	public Map<String, Object> commentsThumb(String customerId, String orderId, String goodsId, String commentsId) {
		return dao.commentsThumb(customerId, orderId, goodsId, commentsId);
	}

	/**
	 * Takes three Strings, without the goodsId that commentsThumb takes, and returns the dao's
	 * int.
	 */
	@Override
	public int isThumb(String customerId, String orderId, String commentsId) {
		return dao.isThumb(customerId, orderId, commentsId);
	}

}
