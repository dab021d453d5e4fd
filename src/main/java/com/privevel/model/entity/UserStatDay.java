/*
 * Mapped row of the daily user statistics table stat_users_day, holding per-date registration and
 * running-total counts split by source. Apart from accessors, it only turns the stat_form code
 * into a display label.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * 用户日统计
 */
@Table(name = "stat_users_day")
public class UserStatDay implements Serializable {

    /**
     * TB and TABLENAME carry the same table name; both are static and non-final.
     */
    public static String TB = "stat_users_day";

    private static final long serialVersionUID = 1L;

    /**
     * 表名
     */
    public static String TABLENAME = "stat_users_day";

    private long id;

    /**
     * 日期
     */
    private String stat_date;

    /**
     * 用户排名
     */
    private int stat_rank;

    /**
     * 注册用户数
     */
    private int stat_reg_num;

    /**
     * 当前累计用户
     */
    private int stat_total_num;

    /**
     * 来源方式（全部），移动站，PC站，IOS，ANDROID
     */
    private String stat_form;

    private String stat_addtime;
    
    /**
     * getStat_formStr derives its result from stat_form on each call rather than from this field.
     */
    private String stat_formStr;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * 日期
     * @return
     */
    public String getStat_date() {
        return stat_date;
    }

    /**
     * 日期
     * @param stat_date
     */
    public void setStat_date(String stat_date) {
        this.stat_date = stat_date;
    }

    /**
     * 用户排名
     * @return
     */
    public int getStat_rank() {
        return stat_rank;
    }

    /**
     * 用户排名
     * @param stat_rank
     */
    public void setStat_rank(int stat_rank) {
        this.stat_rank = stat_rank;
    }

    /**
     * 注册用户数
     * @return
     */
    public int getStat_reg_num() {
        return stat_reg_num;
    }

    /**
     * 注册用户数
     * @param stat_reg_num
     */
    public void setStat_reg_num(int stat_reg_num) {
        this.stat_reg_num = stat_reg_num;
    }

    /**
     * 当前累计用户
     * @return
     */
    public int getStat_total_num() {
        return stat_total_num;
    }

    /**
     * 当前累计用户
     * @param stat_total_num
     */
    public void setStat_total_num(int stat_total_num) {
        this.stat_total_num = stat_total_num;
    }

    /**
     * 来源方式（全部），移动站，PC站，IOS，ANDROID
     * @return
     */
    public String getStat_form() {
        return stat_form;
    }

    /**
     * 来源方式（全部），移动站，PC站，IOS，ANDROID
     * @param stat_form
     */
    public void setStat_form(String stat_form) {
        this.stat_form = stat_form;
    }

    public String getStat_addtime() {
        return stat_addtime;
    }

    public void setStat_addtime(String stat_addtime) {
        this.stat_addtime = stat_addtime;
    }

	/**
	 * Maps the source codes ip, wp, pc and ad to their display labels by exact, case-sensitive
	 * match; null, an empty string or any other code, such as IP, falls back to the all-sources
	 * label, so an unknown code reads the same as all sources.
	 */
	public String getStat_formStr() {
		if(this.stat_form == null || this.stat_form.equals("") ) {
			return "全部" ;
		} else if(this.stat_form.equals("ip")) {
			return "苹果";
		} else if(this.stat_form.equals("wp")) {
			return "手机WAP";
		} else if(this.stat_form.equals("pc")) {
			return "网站" ;
		} else if(this.stat_form.equals("ad")) {
			return "安卓" ;
		} else {
			return "全部" ;
		}
	}


}
