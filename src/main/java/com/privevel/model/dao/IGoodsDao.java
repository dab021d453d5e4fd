package com.privevel.model.dao;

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

import professor.common.dao.Dao;
import professor.common.util.Params;
import professor.common.util.Result;

/**
 *
 * 商品数据层接口
 */
public interface IGoodsDao extends Dao<Goods, Long> {
    /**
     * clientType is passed apart from params, so each call must choose it explicitly.
     * goods_list_full takes a cid as well as the clientType.
     */
    public Result goods_list(Params params, int clientType);
    /**
     *
     * 获取全部商品
     */
    public Result goods_list_full(Params params,int cid,int clientType);
    /**
     *
     * 商品编辑
     * */
    public long editGoods(Goods goods);
    
    /**
     *
     * 商品保存
     * */
    public String saveGoods(Goods goods);
    
    /**
     *
     * 获取商品规格
     * */
    public Result goodsPecilist(Params params);
    
    /**
     *
     * 获取商品子集
     * */
    public Result category_list_children(Params params, long id);
    
    
    /**
     *
     * 获取商品
     * */
    public Goods goods_get(Params params,int clientType);
    
    /**
     *
     * 获取商品相册列表
     * */
    public Result goodsPhotolist(Params params);
    
    /**
     *
     * 获取商品详细信息
     * */
    public GoodsTxt getGoodsTxt(Params params);
    
    /**
     *
     * 编辑商品详细信息
     * */
    public long editGoodsTxt(GoodsTxt goodsTxt);
    
    /**
     *
     * 保存商品详细信息
     * */
    public int goodsTxt_save(GoodsTxt goodsTxt);
    
    /**
     *
     * 获取商品规格详细信息
     * */
    public GoodsSpeci getGoodsSpeci(Params params);
    
    /**
     *
     * 获取商品参数详细信息
     * */
    public GoodsProps getGoodsProps(Params params);
    
    /**
     *
     * 保存商品参数
     * */
    public String saveGoodsProps(GoodsProps goodsProps);
    
    /**
     *
     * 获取推广商品
     * */
    public Result promolist(String curcusid, int point, long goods_id, String from);
    
    /**
     *
     * 通知信息列表
     * */
    public Result messagelist(Params params);
    
    /**
     *
     * 通知配置信息列表
     * */
    public Result config_list(Params params);
    
    /**
     *
     * 获取通知配置信息
     * */
    public Config getConfig(Params params);
    
    /**
     *
     * 通知配置信息修改
     * */
    public long editConfig(String config_name, String config_value);
    
    
    /**
     *
     * 收藏列表
     * */
    public Result collectlist(Params params);
    
    /**
     *
     * 保存收藏
     * */
    public String saveCollect(Collect collect);
    
    /**
     *
     * 删除收藏
     * */
    public int delCollect(Collect collect);
    
    /**
     *
     * 拼团列表
     * */
    public Result grouplist(Params params);
    
    /**
     *
     * 拼团成员列表
     * */
    public Result groupItemlist(Params params);
    
    
    /**
     *
     * 拼团规格列表
     * */
    public Result groupSpecilist(Params params);
    
    
    /**
     *
     * 获取拼团成员
     * */
    public GoodsGroupItem getGroupItem(Params params);
    
    /**
     *
     * 规格人数变化
     * */
    public int updateGroupSpe(String name, String value, long pk);
    
    /**
     *
     * 保存拼团信息
     * */
    public String saveGoodsGroup(GoodsGroup goodsGroup);
    
    /**
     *
     * 保存拼团成员
     * */
    public String saveGroupItem(GoodsGroupItem goodsGroupItem);
    
    /**
     *
     * 保存拼团规格
     * */
    public String saveGroupSpeci(GoodsGroupSpeci goodsGroupSpeci);
    
    /**
     *
     * 删除拼团信息
     * */
    public int delGoodsGroup(GoodsGroup goodsGroup);
    
    /**
     *
     * 删除拼团成员
     * */
    public int delGroupItem(GoodsGroupItem goodsGroupItem);
    
    /**
     *
     * 删除拼团规格
     * */
    public int delGroupSpice(GoodsGroupSpeci goodsGroupSpeci);
    
    
    /**
     * Returns long like the other edit methods here, while the del methods return int.
     */
    public long updateGoodsGroup(GoodsGroup goodsGroup);
    
    /**
     * Takes the whole member entity. modifyGroupItem instead addresses a member by pk.
     */
    public long updateGroupItem(GoodsGroupItem goodsGroupItem);
    
    /**
     * Identifies the member by pk and sets the column named by name to value. Returns
     * int, unlike updateGroupItem's long.
     */
    int modifyGroupItem(String name, String value, long pk);
    
    /**
     * Lacks the public modifier, which changes nothing because interface methods are always
     * public.
     */
    Result autoSearGroupItem(Params params);
    
    /**
     *
     * 获取模板详细信息
     * */
    public Template getTemplate(Params params);
    
    
    /**
     *
     * 模板列表
     * */
    public Result templatelist(Params params);
    
    /**
     *
     * 编辑模板
     * */
    public long editTemplate(Template template);
    
    /**
     *
     * 编辑模板模块
     * */
    public long editTemplateModule(TemplateModule templateModule);
    
    /**
     *
     * 编辑模板模块位置
     * */
    public long editTemplateModulePlace(TemplateModulePlace templateModulePlace);
    
    
    /**
     *
     * 保存模板
     * */
    public String saveTemplate(Template template);
    
    
    /**
     *
     * 保存模板模块
     * */
    public String saveTemplateModule(TemplateModule templateModule);
    
    /**
     *
     * 保存模板模块位置
     * */
    public String saveTemplateModulePlace(TemplateModulePlace templateModulePlace);
    
    /**
     *
     * 获取模板模块信息
     * */
    public TemplateModule getTemplateModule(Params params);
    
    /**
     *
     * 获取模板位置
     * */
    public TemplateModulePlace getTemplateModulePlace(Params params);
    
    
    /**
     *
     * 模板模块列表
     * */
    public Result templateModulelist(Params params);
    
    /**
     *
     * 模块位置
     * */
    public Result templateModulePlacelist(Params params);
    
    
    /**
     *
     * 删除模板
     * */
    public int delTemplate(long id);
    
    /**
     *
     * 删除模块
     * */
    public int delTemplateModule(long id);
    
    /**
     *
     * 删除位置
     * */
    public int delTemplateModulePlace(long id);
    
    
    /**
     *
     * 获取最大sn
     * */
    public int getSlideMaxSerial(long module_id);
    
    
    /**
     *
     * 获取商品类别信息
     * */
    public Category getCategory(Params params);

    /**
     * 商品类别列表
     * @param params
     * @return
     */
    public Result categorylist(Params params);
    
    /**
     *
     * 编辑商品类别
     * */
    public long editCategory(Category category);
    
    /**
     *
     * 编辑商品类别关系
     * */
    public long editCategoryGoods(CategoryGoods categoryGoods);

    /**
     *
     * 删除商品类别
     */
    public int delCategory(long id);
    /**
     *
     * 保存商品类别
     * */
    public String saveCategory(Category category);
    
    /**
     *
     * 获取商品子级序号
     * */
    public int countMaxField(Params params, String tb, String fieldName);
    
    
    /**
     *
     * 获取商品分类关联
     * */
    public CategoryGoods getCategoryGoods(Params params);
    
    /**
     *
     *商品与分类关联列表
     * */
    public Result categoryGoodslist(Params params);
    
    /**
     *
     * 保存商品分类关联商品
     * */
    public String saveCategoryGoods(CategoryGoods categoryGoods);
    
    /**
     *
     *删除商品分类关联商品
     * */
    public int delCategoryGoods(long cid, long goods_id);
    
    /**
     *
     * 联合查询商品与分类关系
     * */
    public Result categoryGoods_list_join(Params params);
    
    /**
     *
     * 商品与分类关系列表
     * */
    public Result ctGoods_list(Params params);
    
    
    /**
     *
     * 获取赠品
     * */
    public GoodsGift getGoodsGift(Params params);
    
    /**
     *
     * 赠品列表
     * */
    public Result goodsGiftlist(Params params);
    
    /**
     *
     * 保存赠品
     * */
    public String saveGoodsGift(GoodsGift goodsGift);
    
    /**
     *
     * 编辑赠品
     * */
    public long editGoodsGift(GoodsGift goodsGift);
    
    /**
     *
     * 删除赠品
     * */
    public int delGoodsGift(long id);
    
    /**
     *
     * 获取商品相册
     */
    public GoodsPhoto getGoodsPhoto(Params params);
    
    /**
     *
     * 编辑相册
     * */
    public long editGoodsPhoto(GoodsPhoto goodsPhoto);
    
    /**
     *
     * 保存相册
     * */
    public String saveGoodsPhoto(GoodsPhoto goodsPhoto);
    
    /**
     *
     * 删除相册
     * */
    public int delGoodsPhoto(long id);
    
    /**
     * Works on GooProps, a different entity from the GoodsProps used by getGoodsProps and
     * goodsProps_list, so results from the two are not interchangeable.
     */
    public Result gooPropslist(Params params);
    
    /**
     * Single-row lookup for the same GooProps entity listed by gooPropslist.
     */
    public GooProps getGooProps(Params params);
    
    /**
     * Looked up by a String goods_sn rather than by the Long id that Dao<Goods, Long> is keyed
     * on. It returns an entity from the oracle package.
     */
    public StockGoodsGzw getSTOCKGOODSGZW(String goods_sn);
    
    /**
     *
     * 获取限时抢购
     * */
    public GoodsRush getGoodsRush(Params params);

    /**
     *
     * 限时抢购列表
     * */
    public Result goodsRushlist(Params params);

    /**
     *
     * 保存限时抢购
     * */
    public String saveGoodsRush(GoodsRush goodsRush);
    /**
     *
     * 修改限时抢购
     * */
    public long editGoodsRush(GoodsRush goodsRush);

    /**
     *
     * 删除限时抢购
     * */
    public int delGoodsRush(long id);

    /**
     *
     * 获取限时抢购规格
     * */
    public GoodsRushItems getGoodsRushItems(Params params);

    /**
     *
     * 限时抢购规格列表
     * */
    public Result goodsRushItemslist(Params params);

    /**
     *
     * 保存限时抢购规格
     * */
    public String saveGoodsRushItems(GoodsRushItems goodsRushItems);

    /**
     *
     * 修改限时抢购规格
     * */
    public long editGoodsRushItems(GoodsRushItems goodsRushItems);

    /**
     *
     * 删除限时抢购规格
     * */
    public int delGoodsRushItems(long id);

    /**
     * 商品上架列表
     * @param params
     * @return
     */
    public Result goodsShelvelist(Params params);

    /**
     * 保存商品上架
     * @return
     */
    public String saveGoodsShelve(GoodsShelve goodsShelve);

    /**
     * 修改上架信息(成功，失败)
     * @param id
     * @param columnName
     * @param value
     * @return
     */
    public int editGoodsShelve(long id, String columnName, String value);

    /**
     * 获取商品上架信息
     * @param params
     * @return
     */
    public GoodsShelve getGoodsShelve(Params params);

    /**
     * 删除提交的上架商品
     * @param id
     * @return
     */
    public int delGoodsShelve(long id);

    /**
     * 商品规格列表
     * @param params
     * @return
     */
    public Result goodsSpecilist(Params params);

    /**
     * 保存商品规格
     * @param goodsSpeci
     * @return
     */
    public String saveGoodsSpeci(GoodsSpeci goodsSpeci);

    /**
     *
     * 修改商品规格
     * @param goodsSpeci
     * @return
     */
    public long editGoodsSpeci(GoodsSpeci goodsSpeci);

    /**
     * 获取网络商品
     * @param params
     * @return
     */
    public Result vNetgoodslist (Params params);
    
    /*
     *介绍列表
     * */
    public Result vNetarticlelist(Params params);
    /**
     *
     * 修改商品属性
     * @param goodsProps
     * @return
     */
    public long goodsProps_edit (GoodsProps goodsProps);

    /**
     * 商品属性列表
     * @param params
     * @return
     */
    public Result goodsProps_list (Params params);

    /**
     * 错搭列表
     * @param params
     * @return
     */
    public Result goodsMatch_list (Params params);
    /***
     * 获取错搭信息
     * **/
    public GoodsMatch goodsMatch_get(Params params);
    /**
     * 保存错搭
     * **/
    public String goodsMatch_save(GoodsMatch goodsMatch);
    /**
     * 修改错搭
     * **/
    public long goodsMatch_edit(GoodsMatch goodsMatch);
    /**
     * 删除错搭
     * **/
    public int goodsMatch_del(long id);

    /**
     * 错搭商品列表
     * @param params
     * @return
     */
    public Result goodsMatchItem_list (Params params);
    /***
     * 获取商品错搭
     * **/
    public GoodsMatchItem goodsMatchItem_get(Params params);
    /**
     * 保存错搭商品
     * **/
    public String goodsMatchItem_save(GoodsMatchItem goodsMatchItem);
    /**
     * 修改错搭商品
     * **/
    public long goodsMatchItem_edit(GoodsMatchItem goodsMatchItem);
    /**
     * 删除错搭商品
     * **/
    public int goodsMatchItem_del(long id);

    /***
     * 获取错搭文章
     * **/
    public GoodsMatchTxt goodsMatchTxt_get(Params params);
    /**
     * 保存错搭文章
     * **/
    public int goodsMatchTxt_save(GoodsMatchTxt goodsMatchTxt);
    /**
     * 修改错搭文章
     * **/
    public long goodsMatchTxt_edit(GoodsMatchTxt goodsMatchTxt);
    /**
     * 删除错搭文章
     * **/
    public int goodsMatchTxt_del(long id);

    /**
     * 热词列表
     * @param params
     * @return
     */
    public Result goodsHotword_list (Params params);
    /***
     * 获取热词信息
     * **/
    public GoodsHotword goodsHotword_get(Params params);
    /**
     * 保存热词
     * **/
    public String goodsHotword_save(GoodsHotword goodsHotword);
    /**
     * 修改热词
     * **/
    public long goodsHotword_edit(GoodsHotword goodsHotword);
    /**
     * 删除热词
     * **/
    public int goodsHotword_del(long id);

    /**
     * Takes only Params, with no clientType or cid as goods_list and goods_list_full do.
     */
    public Result goods_list_match (Params params);
    /**
     * 根据条件获取网络价格
     * @param params
     * @return
     */
    public NetShelfGoods netShelfGoods_get (Params params);

    /**
     * Deletes by a numeric id, while controlComments, replyComments and commentsThumb take a
     * comment's subOrdId and goodsid as Strings.
     */
    public int comments_del (long id);

    /**
     * Image rows have their own id and their own delete call, separate from comments_del.
     */
    public int commentsImg_del (long id);

    /**
     * Like the other save methods in this interface, returns a String rather than the Long key
     * type of the base Dao.
     */
    public String commentsImg_save (CommentsImg commentsImg);

    /**
     * Takes only Params. Any narrowing, for example to one comment, has to be put into params.
     */
    public Result commentsImg_list (Params params);

    /**
     * Listing counterpart of dressShow_save and dressShow_del below.
     */
    public Result dressShow_list (Params params);

    /**
     * Same save convention as the rest of this interface: entity in, String out.
     */
    public String dressShow_save (DressShow dressShow);

    /**
     * Deletes by a long id and returns an int, matching the other del methods.
     */
    public int dressShow_del(long id);

    /**
     * The price is returned as a double, so summing or comparing amounts must allow for binary
     * floating-point rounding. For example, 0.1 + 0.2 does not equal 0.3 exactly.
     */
    double netSalePrice_get (int getClientType, String goods_sn);

    /**
     * 评论列表信息
     * @param params
     * @return
     */
    public Result commentlist (Params params);

    /**
     * 保存评价
     * @param speed_score 速度评分
     * @param clean_speed 清洁评分
     * @param commentList 修改的评价列表
     * @return
     * @throws Exception
     */
    public Map<String,Object> comment_save (int speed_score,int clean_speed, List<Comments> commentList) throws Exception;

    /***
     * 更新评价状态
     * **/
    Map<String,Object> comment_update(Comments comments);


    /**
     * 是否评价过
     * */
    public int isComments(String tbOrdId);

    /**
     * 查询订单子单列表
     * @param order_sn
     * @return
     */
    public Result netSaleSubOrder_list (String order_sn);

    /**
     * Takes a bare String subOrdSn with no Params, like netSaleSubOrder_list above.
     */
    public Result subOrderGoods_list (String subOrdSn);
    /**
     * 获取商品评分
     * @param gooId
     * @return
     */
    public String goodsScore(String gooId);
    /**
     * 评论的审核、申诉操作(设置评论状态)
     * @param subOrdId
     * @return
     */
    public Map<String,Object> controlComments(String subOrdId,String goodsid,int actionType);

    /**
     * 用户回复
     * @param subOrdId
     * @param goodsid
     * @param replyContent
     * @param replyer
     * @return
     */
    public Map<String,Object> replyComments(String subOrdId,String goodsid,String replyContent,String replyer);
    /**
     * 点赞
     * @param subOrdId
     * @return
     */
    public Map<String,Object> commentsThumb(String subOrdId,String goodsid,String actionType,String cusId);
    /**
     * 是否已点赞过了
     * @param subOrdId
     * @return
     */
    public int isThumb(String subOrdId,String goodsid,String cusId);
}
