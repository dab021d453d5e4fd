/*
 * Holds the site's shared constant strings: the app and developer names, site and image base
 * paths, SEO keywords and description, and a few key names. Some of them are also exposed through
 * instance getters in JavaBean form, so code holding a WebConsts object can read them as
 * properties. The four names after the K/V divider have no getters except SYS_TB_FIELDS.
 */
package com.privevel.consts;

public class WebConsts {

	/***
	 * 	APP名称
	 */
	public final static String APP_USAGE_NAME="爱尚乐茂";
	/***
	 * 	程序员标志
	 */
	public final static String APP_DEV_NAME="LumoApp";
	/***
	 * 	应用图片存放路径
	 */
	public final static String APP_IMG_PATH ="http://www.lumo-shop.example/upload/";
	/***
	 	网站地址
	 * 
	 */
	public final static String WEB_PATH="http://www.lumo-shop.example";
	public final static String APP_KEY_WORDS ="乐茂,乐茂官方网站,乐茂官网,乐茂百货,乐茂时尚,乐茂百货官网,lumo,乐茂服饰,乐茂时尚官网," +
			"乐茂官方旗舰店,乐茂女装,乐茂旗舰店,乐茂网站,乐茂会员卡激活,乐茂会员卡,乐茂会员卡积分查询,乐茂会员卡激活网站,乐茂会员卡兑换," +
			"乐茂男装,星语,云朵乐茂百货,乐茂服饰,乐茂时尚,乐茂,服饰,星语,云朵,毛衣,裤子,羽绒服,羽绒服女,毛衣,毛呢大衣,外套,连衣裙,棉衣,毛呢外套,女装,皮草,潮流,时尚";
	public final static String APP_DESCRIPTION ="乐茂百货网上商城是乐茂百货有限公司推出的网络购物平台，为消费者提供完整的LUMO、云朵、星语的时尚服饰产品，" +
			"乐茂百货会员可在线实现积分卡激活注册及积分兑换，乐茂商城将及时传达当前时尚潮流信息、为消费者带来全新的购物体验。";
	/**
	 * Starts with "//" and no scheme, so a page using it loads the image over the page's own
	 * scheme.
	 */
	public final static String MOB_IMG_PATH ="//m.lumo-shop.example/";
	
	
	
	/**
	 * Protocol-relative like MOB_IMG_PATH; file names are appended directly, so the trailing slash
	 * is needed.
	 */
	public final static String APP_2CODE_PATH ="//m.lumo-shop.example/img/twocode/";
	public final static String DISPLAY_PATH="/goods/";
	
	
	
	
	
	//分界线：================================================  K/V
	public final static String SYS_LEFT_TREE = "sys_left_tree";
	public final static String SYS_TB_FIELDS = "sys_table_fields";
	public final static String SYS_LEFT_TREE_MAP = "sys_left_tree_map";
	public final static String SYS_LEFT_TREE_MAP_ALL = "sys_left_tree_map_all";
	public final static String MD5_KEY = "<MD5_KEY>";

	public String getAPP_USAGE_NAME(){
		return APP_USAGE_NAME;
	}
	public String getAPP_DEV_NAME(){
		return APP_DEV_NAME;
	}
	public String getAPP_IMG_PATH(){
		return APP_IMG_PATH;
	}
	public String getWebPath(){
		return WEB_PATH;
	}
	public String getAPP_KEY_WORDS(){
		return APP_KEY_WORDS;
	}
	public String getAPP_DESCRIPTION(){
		return APP_DESCRIPTION;
	}
	public String getMOB_IMG_PATH(){
		return MOB_IMG_PATH;
	}
	/**
	 * Returns the key name "sys_table_fields" itself, not any field data stored under it.
	 */
	public String getSysTbFields(){
		return SYS_TB_FIELDS;
	}
	
}
