/*
 * Models one row of eb_goods: stored columns for naming, classification, flags, prices, images and
 * timing, plus helper fields used for display. Each time helper formats its numeric column with
 * DTUtil when the column is nonzero and otherwise falls back to its helper field. getIsPresell
 * checks the presale window against the current clock on every call and writes the outcome into
 * isPresell, so its result can change between calls with no setter involved. The photo list starts
 * as an empty ArrayList, so a fresh instance returns an empty list rather than null until a setter
 * replaces it.
 */
package com.privevel.model.entity;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import professor.common.func.CheckFunc;
import professor.common.util.DTUtil;
import professor.database.orm.anotation.Table;

@Table(name = "eb_goods")
public class Goods implements Serializable {
    private static final long serialVersionUID = 1L;

    public static String TB = "eb_goods";

    private long id;
    private int class_id;//分类id
    private int sort_id;//分类id
    private int genre_id;//类型id
    private String goods_name;// 产品名称
    private String goods_sn;// 货号
    private String model;//款式编号
    private int num;//库存
    private double sc_price; //市场价
    private double pf_price;// 批发价
    private double mb_price;// 零售价
    private String smallpic;
    private int is_new;// 是否新品
    private int is_best;// 是否热销
    private int is_hot;// 是否推荐
    private int is_disc;// 是否特价
    private String keywords;
    private String search_words;//搜索字段用;分开
    private long start_time;// 特价开始时间
    private int shelf_time;// 上架日期
    private String store_time;// 到仓日期
    private String cats_name;
    private String description; // 详情
    private long m_goods_id;
    private int isvalid;      //是否可用，1-可用
    private long addtime;
    private String s_img;//商品列表图
    private String l_img;//商品详情大图
    private String c_img;//购物车图片
    private long brand_id;//品牌id
    private String season;//季节
    private String pattern;//版型

    private long category_id;

    /** 0-小程序商城 1-尾货屋 */
    private int goods_type;

    /**
     * start_presell and end_presell must match the pattern yyyy-MM-dd HH:mm, or getIsPresell
     * cannot parse them.
     */
    private String start_presell;

    /**
     * end_presell is parsed with the same yyyy-MM-dd HH:mm pattern as start_presell, and the
     * window includes this end point.
     */
    private String end_presell;
    /**
     * 辅助属性：
     * 是否允许预售
     */
    private int isPresell;

    /**
     * 辅助属性：
     * 商品是否规格
     */
    private List<GoodsSpeci> goodsSpecilist = new ArrayList<GoodsSpeci>();
    /**
     * 辅助属性：
     * 商品相册
     */
    private List<GoodsPhoto> img_list = new ArrayList<GoodsPhoto>();

    /**
     * 辅助属性：
     * 购买商品个数
     */
    private int number;
    /**
     * 辅助属性：
     * 上架日期
     */
    private String shelf_timeStr;
    /**
     * 辅助属性：
     * 特价开始时间
     */
    private String start_timeStr;

    /**
     * 辅助属性：
     * 加入时间
     */
    private String addtimeStr;


    public int getNumber() {
        return this.num;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getSort_id() {
        return sort_id;
    }

    public void setSort_id(int sort_id) {
        this.sort_id = sort_id;
    }

    public int getClass_id() {
        return class_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }


    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }


    public String getGoods_sn() {
        return goods_sn;
    }

    public void setGoods_sn(String goods_sn) {
        this.goods_sn = goods_sn;
    }


    public double getSc_price() {
        return sc_price;
    }

    public void setSc_price(double sc_price) {
        this.sc_price = sc_price;
    }


    public double getPf_price() {
        return pf_price;
    }

    public void setPf_price(double pf_price) {
        this.pf_price = pf_price;
    }


    public double getMb_price() {
        return mb_price;
    }

    public void setMb_price(double mb_price) {
        this.mb_price = mb_price;
    }


    public String getSmallpic() {
        return smallpic;
    }

    public void setSmallpic(String smallpic) {
        this.smallpic = smallpic;
    }


    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }


    public int getIs_best() {
        return is_best;
    }

    public void setIs_best(int is_best) {
        this.is_best = is_best;
    }


    public int getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }


    public int getIs_disc() {
        return is_disc;
    }

    public void setIs_disc(int is_disc) {
        this.is_disc = is_disc;
    }


    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }


    public int getShelf_time() {
        return shelf_time;
    }

    public void setShelf_time(int shelf_time) {
        this.shelf_time = shelf_time;
    }


    public String getCats_name() {
        return cats_name;
    }

    public void setCats_name(String cats_name) {
        this.cats_name = cats_name;
    }


    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getM_goods_id() {
        return m_goods_id;
    }

    public void setM_goods_id(long m_goods_id) {
        this.m_goods_id = m_goods_id;
    }

    public int getGenre_id() {
        return genre_id;
    }

    public void setGenre_id(int genre_id) {
        this.genre_id = genre_id;
    }


    public int getIsvalid() {
        return isvalid;
    }

    public void setIsvalid(int isvalid) {
        this.isvalid = isvalid;
    }


    /**
     * @return 取得全名称 Goods_[id] 做为toString()返回值
     */
    @Override
    public String toString() {
        // For an id of 42 this gives Goods_42. Unsaved instances keep the default id of 0 and all
        // print as Goods_0.
        return "Goods_" + this.getId();
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public long getAddtime() {
        return addtime;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public String getS_img() {
        return s_img;
    }

    public void setS_img(String s_img) {
        this.s_img = s_img;
    }

    public String getL_img() {
        return l_img;
    }

    public void setL_img(String l_img) {
        this.l_img = l_img;
    }

    public void setSearch_words(String search_words) {
        this.search_words = search_words;
    }

    public String getSearch_words() {
        return search_words;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    /** 辅助属性： 加入时间字符串 */
    public String getAddtimeStr() {
        // An addtime of 0 is treated as unset, and in that case the addtimeStr helper field is
        // returned instead.
        if (addtime != 0) {
            return DTUtil.fmtLongTime(addtime, "yyyy-MM-dd HH:mm:ss");
        }
        return addtimeStr;
    }

    /**
     * Follows the same rule as getAddtimeStr: a nonzero start_time is formatted as yyyy-MM-dd
     * HH:mm:ss, and a zero start_time falls back to start_timeStr.
     */
    public String getStart_timeStr() {
        if(start_time != 0){
            return DTUtil.fmtLongTime(start_time, "yyyy-MM-dd HH:mm:ss");
        }
        return start_timeStr;
    }

    /**
     * shelf_time is an int and is widened to long for DTUtil.fmtLongTime. A value of zero falls
     * back to shelf_timeStr.
     */
    public String getShelf_timeStr() {
        if(shelf_time != 0){
            return DTUtil.fmtLongTime(shelf_time, "yyyy-MM-dd HH:mm:ss");
        }
        return shelf_timeStr;
    }

    /**
     * Returns the list itself, not a copy, so a caller that adds to it changes this object.
     */
    public List<GoodsPhoto> getImg_list() {
        return img_list;
    }

    public void setImg_list(List<GoodsPhoto> img_list) {
        this.img_list = img_list;
    }

    public String getSeason() {
        return season;
    }

    public long getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(long brand_id) {
        this.brand_id = brand_id;
    }

    public long getCategory_id() {
        return category_id;
    }

    public void setCategory_id(long category_id) {
        this.category_id = category_id;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getPattern() {
        return pattern;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public String getC_img() {
        return c_img;
    }

    public void setC_img(String c_img) {
        this.c_img = c_img;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public String getStart_presell() {
        return start_presell;
    }

    public void setStart_presell(String start_presell) {
        this.start_presell = start_presell;
    }

    public String getEnd_presell() {
        return end_presell;
    }

    public void setEnd_presell(String end_presell) {
        this.end_presell = end_presell;
    }

    /**
     * Needs both presale strings. Sets isPresell to 1 when the current time lies within the
     * window and to 0 otherwise. Without both strings the field's current value is returned.
     */
    public int getIsPresell() {
        // Both strings must pass CheckFunc.isStr. If either fails, no parsing happens and the last
        // computed value is returned, or the default of 0 if none has been computed yet.
        if(CheckFunc.isStr(start_presell) && CheckFunc.isStr(end_presell)){
            // A new SimpleDateFormat is built on every call, so no formatter instance is shared
            // between threads. DateFormat.parse(String) reads from the start of the text and may
            // stop before the end, so a value with extra trailing text, such as seconds, can still
            // parse to the minute.
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {
                Date start = df.parse(start_presell);
                Date end = df.parse(end_presell);
                Date now = new Date();
                // Both ends of the window are inclusive. For a window from 10:00 to 12:00 on the
                // same day, a current time of 11:59 gives 1. A current time of 12:00:30 gives 0,
                // because end parses to 12:00:00 when the pattern has no seconds.
                if(start.getTime() <= now.getTime() && now.getTime() <= end.getTime()){
                    isPresell = 1;
                } else {
                    isPresell = 0;
                }
            } catch (ParseException e) {
                // On a parse failure the stack trace is printed and isPresell keeps the value it
                // held before, so a bad string does not reset it to 0.
                e.printStackTrace();
            }
        }
        return isPresell;
    }

    public void setStore_time(String store_time) {
        this.store_time = store_time;
    }

    public String getStore_time() {
        return store_time;
    }
}
