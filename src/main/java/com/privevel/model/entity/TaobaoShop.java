package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * A platform shop (egdb): the API url and credentials of one Taobao or JD shop. shop_from 2 is
 * Taobao, 3 is JD. percent and safe_num replace a stock row's own values when it asks for them.
 */
@Table(name = "taobao_shop")
public class TaobaoShop implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String TB = "taobao_shop";

	private long id;
	private String shop;// shop code
	private String name;// shop name
	private String url;
	private String appkey;
	private String secret;
	private String token;
	private String code;// customer code at the platform
	private int shop_from;
	private int safe_num;// safety stock
	private int percent;// O2O safety stock
	private int isvalid;// goods state being synced: 1 on sale, 0 delisted, 2 sold out

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getShop() {
		return shop;
	}

	public void setShop(String shop) {
		this.shop = shop;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getAppkey() {
		return appkey;
	}

	public void setAppkey(String appkey) {
		this.appkey = appkey;
	}

	public String getSecret() {
		return secret;
	}

	public void setSecret(String secret) {
		this.secret = secret;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public int getShop_from() {
		return shop_from;
	}

	public void setShop_from(int shop_from) {
		this.shop_from = shop_from;
	}

	public int getSafe_num() {
		return safe_num;
	}

	public void setSafe_num(int safe_num) {
		this.safe_num = safe_num;
	}

	public int getPercent() {
		return percent;
	}

	public void setPercent(int percent) {
		this.percent = percent;
	}

	public int getIsvalid() {
		return isvalid;
	}

	public void setIsvalid(int isvalid) {
		this.isvalid = isvalid;
	}
}
