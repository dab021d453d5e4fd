/*
 * Mapped to the schema-qualified view nsfdata.V_TABLETYPELIST, this serializable entity carries
 * per-channel settings. These are a type code and name, API credentials (appkey, token,
 * refresh_token, secret), a url, numeric percent and safe_num values, mallid, seller id, a last
 * push time and several int flags. Every accessor stores and returns its value unchanged, except
 * getShop_from. That getter ignores its own field and parses mallid instead, so setShop_from has
 * no visible effect through the getter.
 */
package com.privevel.model.entity;

import java.io.Serializable;
import java.util.Date;

import professor.database.orm.anotation.Table;

/**
 * The name includes the schema prefix, and TB repeats it. Both must stay in step.
 */
@Table(name="nsfdata.V_TABLETYPELIST")
public class TableTypeList implements Serializable{
	private static final long serialVersionUID = 418696073240659505L;
	public static String TB = "nsfdata.V_TABLETYPELIST";
	
	private String tabletype;
	private String tabletypename;
	private String mac_id;
	private String appkey;
	private String refresh_token;
	private String token;
	private String secret;
	private String url;
	/**
	 * percent and safe_num are longs, and their unit is not defined here.
	 */
	private long percent;
	private long safe_num;
	private String mallid;
	/**
	 * This is the only property held as a java.util.Date. Other times in these entities are
	 * strings or ints.
	 */
	private Date lastpushtime;
	private String tablecode;
	private String sellerid;
	/**
	 * These int flags (in_use, the two stock locks, isvalid) are plain fields. No code here reads
	 * them to decide anything.
	 */
	private int in_use;
	private int incStock_lock;
	private int allStock_lock;
	private int isvalid;
	private int shop_from;
	
	public String getTabletype() {
		return tabletype;
	}
	public void setTabletype(String tabletype) {
		this.tabletype = tabletype;
	}
	public String getTabletypename() {
		return tabletypename;
	}
	public void setTabletypename(String tabletypename) {
		this.tabletypename = tabletypename;
	}
	public String getMac_id() {
		return mac_id;
	}
	public void setMac_id(String mac_id) {
		this.mac_id = mac_id;
	}
	public String getAppkey() {
		return appkey;
	}
	public void setAppkey(String appkey) {
		this.appkey = appkey;
	}
	public String getRefresh_token() {
		return refresh_token;
	}
	public void setRefresh_token(String refresh_token) {
		this.refresh_token = refresh_token;
	}
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public String getSecret() {
		return secret;
	}
	public void setSecret(String secret) {
		this.secret = secret;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public long getPercent() {
		return percent;
	}
	public void setPercent(long percent) {
		this.percent = percent;
	}
	public long getSafe_num() {
		return safe_num;
	}
	public void setSafe_num(long safe_num) {
		this.safe_num = safe_num;
	}
	public String getMallid() {
		return mallid;
	}
	public void setMallid(String mallid) {
		this.mallid = mallid;
	}
	public Date getLastpushtime() {
		return lastpushtime;
	}
	public void setLastpushtime(Date lastpushtime) {
		this.lastpushtime = lastpushtime;
	}
	public String getTablecode() {
		return tablecode;
	}
	public void setTablecode(String tablecode) {
		this.tablecode = tablecode;
	}
	public int getIsvalid() {
		return isvalid;
	}
	public void setIsvalid(int isvalid) {
		this.isvalid = isvalid;
	}
	public void setShop_from(int shop_from) {
		this.shop_from = shop_from;
	}
	/**
	 * 平台类型，取自 mallid
	 * @return
	 */
	public int getShop_from() {
		// Integer.valueOf parses mallid as a decimal integer and auto-unboxes it. For example, "3"
		// gives 3, while a null or non-numeric mallid throws NumberFormatException.
		return Integer.valueOf(mallid);
	}
	public String getSellerid() {
		return sellerid;
	}
	public void setSellerid(String sellerid) {
		this.sellerid = sellerid;
	}
	public void setIn_use(int in_use) {
		this.in_use = in_use;
	}
	public int getIn_use() {
		return in_use;
	}
	public void setIncStock_lock(int incStock_lock) {
		this.incStock_lock = incStock_lock;
	}
	public int getIncStock_lock() {
		return incStock_lock;
	}
	public void setAllStock_lock(int allStock_lock) {
		this.allStock_lock = allStock_lock;
	}
	public int getAllStock_lock() {
		return allStock_lock;
	}
	
}
