/*
 * Declares the catalogue service: goods with their text, photos, specs and props, plus categories,
 * groups, templates, gifts, rush sales, shelves, matches, hot words, collects and comments. Most
 * entity groups follow one shape: lists take Params and return Result, gets take Params and return
 * the entity, saves return a String, edits return long, and deletes take a long id and return int.
 * Several methods break that shape by taking raw ids, column names or whole entities instead, and
 * a few return types from the entity.oracle package.
 */
package com.privevel.model.service;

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

import java.util.List;
import java.util.Map;

import professor.common.util.Params;
import professor.common.util.Result;

public interface IGoodsService {

    /**
     * goods_get below takes the same int rule parameter; what each value selects is decided by the
     * implementation.
     */
    Result goods_list(Params params, int rule);

    /**
     * Category and category-goods ids arrive here as int, while category_del and categoryGoods_del
     * take long ids.
     */
    Result goods_list_full(Params params, int categoryId, int cateGoodsId);

    long goods_edit(Goods goods);

    String goods_save(Goods goods);

    Result goodsPeci_list(Params params);

    Result category_list_children(Params params, long id);

    Goods goods_get(Params params, int rule);

    Result goodsPhoto_list(Params params);

    GoodsTxt goodsTxt_get(Params params);

    long goodsTxt_edit(GoodsTxt goodsTxt);

    /**
     * Returns int, unlike most saves that return String; goodsMatchTxt_save has the same int
     * shape.
     */
    int goodsTxt_save(GoodsTxt goodsTxt);

    GoodsSpeci goodsSpeci_get(Params params);

    GoodsProps goodsProps_get(Params params);

    /**
     * Takes paging as a raw page String and an int pageSize, and goods ids as one String, instead
     * of Params.
     */
    Result promolist(String page, int pageSize, long id, String goodsIds);

    Result comment_list(Params params);

    /**
     * Saves a whole list of Comments for one goods and customer, and throws a checked Exception.
     */
    Map<String, Object> comment_save(int goodsId, int customerId, List<Comments> comments) throws Exception;

    Map<String, Object> comment_update(Comments comments);

    Result message_list(Params params);

    Result config_list(Params params);

    Config getConfig(Params params);

    /**
     * Updates a Config by key and value as Strings rather than by entity.
     */
    long editConfig(String key, String val);

    Result collect_list(Params params);

    String collect_save(Collect collect);

    /**
     * Deletes by the whole Collect object, not by id; the group deletes below take objects too.
     */
    int collect_del(Collect collectR);

    Result grouplist(Params params);

    Result groupItemlist(Params params);

    Result groupSpecilist(Params params);

    GoodsGroupItem getGroupItem(Params params);

    long updateGoodsGroup(GoodsGroup goodsGroup);

    /**
     * Changes group specs by type and size Strings for one long id and returns int.
     */
    int updateGroupSpe(String type, String size, long id);

    String saveGoodsGroup(GoodsGroup group);

    String saveGroupItem(GoodsGroupItem groupItem);

    String saveGroupSpeci(GoodsGroupSpeci spe);

    int delGoodsGroup(GoodsGroup group);

    int delGroupItem(GoodsGroupItem item);

    int delGroupSpice(GoodsGroupSpeci spice);

    /**
     * Names the column to change by the field String and gives its new value as text, for the row
     * with this id.
     */
    int modifyGroupItem(String field, String value, long id);

    long updateGroupItem(GoodsGroupItem groupItem);

    Result autoSearGroupItem(Params params);
    
    Template template_get(Params params);
    Result template_list(Params params);
    long template_edit(Template template);
    long templateModule_edit(TemplateModule templateModule);
    long templateModulePlace_edit(TemplateModulePlace templateModulePlace);
    String template_save(Template template);
    String templateModule_save(TemplateModule templateModule);
    String templateModulePlace_save(TemplateModulePlace templateModulePlace);
    TemplateModule templateModule_get(Params params);
    TemplateModulePlace templateModulePlace_get(Params params);
    Result templateModule_list(Params params);
    Result templateModulePlace_list(Params params);
    int template_del(long id);
    int templateModule_del(long id);
    int templateModulePlace_del(long id);
    int templateModulePlace_get_slideMaxSerial(long id);
    
    Category category_get(Params params);
    Result category_list(Params params);
    long category_edit(Category category);
    long categoryGoods_edit(CategoryGoods categoryGoods);
    int category_del(long id);
    String category_save(Category category);
    int countMaxField(Params params, String field, String value);
    Result categoryGoods_list(Params params);
    String categoryGoods_save(CategoryGoods categoryGoods);
    /**
     * Needs both the category id and the row id, unlike the single-id deletes around it.
     */
    int categoryGoods_del(long categoryId, long id);
    CategoryGoods categoryGoods_get(Params params);
    Result categoryGoods_list_join(Params params);
    Result ctGoods_list(Params params);
    
    GoodsGift goodsGift_get(Params params);
    Result goodsGift_list(Params params);
    String goodsGift_save(GoodsGift goodsGift);
    long goodsGift_edit(GoodsGift goodsGift);
    int goodsGift_del(long id);
    
    GoodsPhoto goodsPhoto_get(Params params);
    long goodsPhoto_edit(GoodsPhoto goodsPhoto);
    String goodsPhoto_save(GoodsPhoto goodsPhoto);
    int goodsPhoto_del(long id);
    Result gooProps_list(Params params);
    GooProps gooProps_get(Params params);
    /**
     * Looks up by a String part number instead of Params, returning a type from entity.oracle.
     */
    StockGoodsGzw STOCKGOODSGZW_get(String partNo);
    
    GoodsRush goodsRush_get(Params params);
    Result goodsRush_list(Params params);
    String goodsRush_save(GoodsRush goodsRush);
    long goodsRush_edit(GoodsRush goodsRush);
    int goodsRush_del(long id);
    
    GoodsRushItems goodsRushItems_get(Params params);
    Result goodsRushItems_list(Params params);
    String goodsRushItems_save(GoodsRushItems goodsRushItems);
    long goodsRushItems_edit(GoodsRushItems goodsRushItems);
    int goodsRushItems_del(long id);
    
    Result goodsShelve_list(Params params);
    String goodsShelve_save(GoodsShelve goodsShelve);
    /**
     * Keys on categoryId and names one column and its value as Strings, returning int, unlike the
     * long-returning edits.
     */
    int goodsShelve_edit(long categoryId, String field, String val);
    GoodsShelve goodsShelve_get(Params params);
    int goodsShelve_del(long id);
    
    Result goodsSpeci_list(Params params);
    String goodsSpeci_save(GoodsSpeci goodsSpeciR);
    String goodsProps_save(GoodsProps goodsPropsR);
    long goodsSpeci_edit(GoodsSpeci goodsSpeci);
    Result vNetgoods_list(Params params);
    Result vNetarticle_list(Params params);
    long goodsProps_edit(GoodsProps goodsPropsR);
    Result goodsProps_list(Params params);
    
    Result goodsMatch_list(Params params);
    GoodsMatch goodsMatch_get(Params params);
    String goodsMatch_save(GoodsMatch goodsMatchR);
    long goodsMatch_edit(GoodsMatch goodsMatchR);
    int goodsMatch_del(long id);
    Result goodsMatchItem_list(Params params);
    GoodsMatchItem goodsMatchItem_get(Params params);
    String goodsMatchItem_save(GoodsMatchItem goodsMatchTxt);
    long goodsMatchItem_edit(GoodsMatchItem goodsMatchItem);
    int goodsMatchItem_del(long id);
    GoodsMatchTxt goodsMatchTxt_get(Params params);
    int goodsMatchTxt_save(GoodsMatchTxt goodsMatchTxt);
    long goodsMatchTxt_edit(GoodsMatchTxt goodsMatchTxt);
    int goodsMatchTxt_del(long id);
    
    Result goodsHotword_list(Params params);
    GoodsHotword goodsHotword_get(Params params);
    String goodsHotword_save(GoodsHotword goodsHotword);
    long goodsHotword_edit(GoodsHotword goodsHotword);
    int goodsHotword_del(long id);
    
    Result goods_list_match(Params p);
    
    /**
     * Reads NetShelfGoods, another entity.oracle type, by Params.
     */
    NetShelfGoods netShelfGoods_get(Params params);

    int comments_del(long id);

    int commentsImg_del(long id);

    String commentsImg_save(CommentsImg commentsImg);

    Result commentsImg_list(Params params);

    int dressShow_del(long id);

    String dressShow_save(DressShow dressShow);

    Result dressShow_list(Params params);

    /**
     * Returns a bare double price for one goods id and spec code, not a Result.
     */
    double netSalePrice_get(int goodsId, String specCode);

    /**
     * This and subOrderGoods_list take a plain order or sub-order id String instead of Params.
     */
    Result netSaleSubOrder_list(String orderId);
    
    Result subOrderGoods_list(String suborderId);

    /**
     * Returns an int for one sub-order id rather than a boolean or entity.
     */
    int isComments(String suborderId);
    
    String goodsScore(String goodsId);

    /**
     * These three comment actions take ids as Strings, except the int commentId here, and each
     * returns a Map<String, Object>.
     */
    Map<String, Object> controlComments(String status, String customerId, int commentId);

    Map<String, Object> replyComments(String replyId, String orderId, String goodsId, String commentsId);

    Map<String, Object> commentsThumb(String customerId, String orderId, String goodsId, String commentsId);

    int isThumb(String customerId, String orderId, String commentsId);
}
