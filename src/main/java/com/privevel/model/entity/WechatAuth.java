/*
 * WeChat authorization entry mapped onto wechat_auth, with derived getters that build the
 * authorization link from configuration, format the add time and label the type. The link comes
 * from a configured template by placeholder replacement, with a path chosen by type.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.cfg4u.instance.ConstInstance;
import professor.common.func.CheckFunc;
import professor.common.util.DTUtil;
import professor.database.orm.anotation.Table;

/**
  *  微信验证表
  */
@Table(name = "wechat_auth")
public class WechatAuth implements Serializable {

    private static final long serialVersionUID = 1L;
    /**表名*/
    public static String TB = "wechat_auth";

    /**微信id*/
    private long id;

    private String name;

    /**本地存储标识*/
    private String state;

    private String url;

    private String add_time;
    
    /**1 表示关联 无关联<br/>3 表示关联优惠券 
     *  */
    private int type;
    
    private String auth_urlStr;
    
    private String add_timeStr;
    
    private String typeStr;

    /**
     * 微信id
     * @return
     */
    public long getId() {
        return id;
    }

    /**
     * 微信id
     * @param id
     */
    public void setId(long id) {
        this.id = id;
    }
    public  String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    /**
     * 本地存储标识
     * @return
     */
    public  String getState() {
        return state;
    }

    /**
     * 本地存储标识
     * @param state
     */
    public void setState(String state) {
        this.state = state;
    }
    public  String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    public  String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * add_time is text holding a number; when CheckFunc.isStr accepts it, it is parsed as a long
	 * and formatted as yyyy-MM-dd HH:mm:ss, and any parse or format failure falls back to
	 * add_timeStr.
	 */
	public String getAdd_timeStr() {
		if(CheckFunc.isStr(add_time)) {
			try {
				return DTUtil.fmtLongTime(Long.parseLong(add_time),"yyyy-MM-dd HH:mm:ss");
			} catch(Exception e) {
				return add_timeStr;
			}
		}
		return add_timeStr;
	}

	
	public String getAuth_urlStr() {
		String url = ConstInstance.getValuedByKeyd("wechat", "auth_url");
		String wechat_auth_path = "";
		// Type 3 picks the coupon path key; every other type, including 0 and 2, uses the common
		// path.
		if(this.type == 3) {
			wechat_auth_path = ConstInstance.getValuedByKeyd("wechatauth", "coupon");
		} else {
			wechat_auth_path = ConstInstance.getValuedByKeyd("wechatauth", "common");
		}
		// Fills the template's app id, then the redirect built by joining domain, project name and
		// path with no separator, then state; String.replace throws NullPointerException if state
		// is null.
		url = url.replace("MYAPPID", ConstInstance.getValuedByKeyd("wechat", "appid"))
			.replace("MYAUTHURI", (ConstInstance.getValuedByKeyd("domain", "wechat")+ ConstInstance.getValuedByKeyd("projectname", "wechat") + wechat_auth_path))
			.replace("MYSTATE", this.state);
		return url;
	}
	
	
	/**
	 * Types 1, 2 and 3 set the label; any other type leaves typeStr untouched, so it returns null
	 * or an earlier label.
	 */
	public String getTypeStr() {
		if(this.type == 1) {
			typeStr = "无关联";
		} else if(this.type == 2) {
			typeStr = "openid";
		} else if(this.type == 3) {
			typeStr = "优惠券";
		}
		return typeStr;
	}

}
