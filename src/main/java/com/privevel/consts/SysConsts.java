/*
 * Holds shop-wide constants and small lookup tables: warehouse, shop, store, supplier, database
 * and interface-page identifiers, member ranks, payment accounts and names, refund causes,
 * client-source codes, and order and refund status enums. Most lookup methods build a new map on
 * each call and return null for an unknown key. The status enum offers several pre-filtered maps
 * for different screens. The two Template fields and SYS_LOCK are public, mutable and shared by
 * every reader of this class.
 */
package com.privevel.consts;

import freemarker.template.Template;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 系统常量值
 */


public class SysConsts {

	
	/**
	 * Both templates start as null and nothing in this class assigns them, so they must be set
	 * before any rendering through them, or the call throws NullPointerException.
	 */
	public static Template password = null;
	public static Template regconfrm = null;
	
	/**
	 * Public and non-final, so any caller can change this shared flag at runtime; it starts as
	 * true.
	 */
	public static boolean SYS_LOCK = true;
	
	//持久层标题部位
	public static final String DB_NAME = "c_privevel"; 
	
	public static final String TWAREHOUSEID = "GZW001"; // 仓库号
	
	public  static final long TSHOPID = 61125143; // 店铺号

	public  static final int ALIVE_USE = 1;

	public  static final int ALIVE_NOUSE = 0;

	
	
	//角色(客户等级)------------------------------
	public static final int RANK_free = 1;			//表示免费会员,即普通会员.也就是刚注册的时候.
	/**
	 * Rank values rise with membership level: 1 free, 2 yearly VIP, 3 permanent VIP.
	 */
	public static final int RANK_vip1 = 2;			//表示年费vip会员.
	public static final int RANK_vip2 = 3;			//表示永久vip会员.
	//订单支付方式
	// 按支付方式编号返回收款账户
	public static String getAccount(int pay_id){
		// Keys 1 to 8 follow the payment-method numbering of getPayName, plus key 8 for the Apple
		// client; several ids share one account, and any other id returns null.
		Map<Integer, String> accountMap  = new HashMap<>();
		accountMap.put(1, "pay-account@shop.example");
		accountMap.put(2, "pay-account@shop.example");
		accountMap.put(3, "pay-account@shop.example");// 手机客户端支付宝支付
		accountMap.put(4, "PLACEHOLDER_ACCOUNT_1");// 手机网页支付宝支付
		accountMap.put(5, "PLACEHOLDER_ACCOUNT_2");//官网网页支付宝交易号
		accountMap.put(6, "PLACEHOLDER_ACCOUNT_3");// 手机银联支付
		accountMap.put(7, "PLACEHOLDER_ACCOUNT_3");//官网网页银联交易号
		accountMap.put(8, "ios-account@shop.example");// 苹果端
		return accountMap.get(pay_id);
	}
	//订单支付方式
	public static String getPayName(int id) {
		// Covers ids 1 to 7 only; id 8, which getAccount accepts, returns null here, as does any
		// other unknown id.
		Map<Integer,String> outMap = new HashMap<Integer, String>();
		outMap.put( 7, "官网网站银联支付");
		outMap.put( 6, "手机网站银联支付" );
		outMap.put( 5, "官网网页支付宝"  );
		outMap.put( 4, "手机网页支付宝"  );
		outMap.put( 3, "手机客户端支付宝" );
		outMap.put( 2, "微信公众号支付"  );
		outMap.put( 1, "微信客户端支付"  );
		return outMap.get(id);
	}
	//退款原因
	public static String getReturnCause(int cause_id){
		// Cause ids are the day counts themselves (15, 30) plus 1 for other reasons;
		// getReturnCause(15) gives "15天无理由退货", getReturnCause(7) gives null.
		Map<Integer, String> causeMap  = new HashMap<>();
		causeMap.put(1, "其他");
		causeMap.put(15, "15天无理由退货");
		causeMap.put(30, "30天质量问题");
		return causeMap.get(cause_id);
	}
	//退款原因
	public static LinkedHashMap<Integer, String> getRefundCause(){
		// Same three causes as getReturnCause, but a LinkedHashMap keeps the insertion order, so
		// iteration yields 15, 30, then 1, putting 其他 last in a list.
		LinkedHashMap<Integer, String> map  = new LinkedHashMap<>();
		map.put(15, "15天无理由退货");
		map.put(30, "30天质量问题");
		map.put(1, "其他");
		
		return map;
		
	}
	// 客户端来源
	public static int getClientType(String sys){
		// The lookup is case-insensitive through toLowerCase, e.g. "AD" gives 4. An unknown code
		// makes the unboxing of the null result throw NullPointerException, and a null sys throws
		// before the lookup.
		Map<String, Integer> sysMap  = new HashMap<>();
		sysMap.put("wc", 1);
		sysMap.put("wp", 2);
		sysMap.put("pc", 3);
		sysMap.put("ad", 4);
		sysMap.put("ip", 5);
		sysMap.put("gu", 6);
		return sysMap.get(sys.toLowerCase());
	}

	// ------------------订单的来源----------------------------------

	public enum ORDER_FROM {
		/**
		 * Each constant pairs a display label (name) with a short client code (value); these codes
		 * match the keys of getClientType except "gu", which has no constant here.
		 */
		WAP("手机WAP端", "wp"),//也可用于APP
		ANDR("安卓客户端","ad"),//APP请用wp
		WEB("电脑PC端", "pc"),
		IPHO("苹果客户端","ip"),//APP请用wp
		WECH("微信客户端","wc");
		public String name;
		public String value;

		ORDER_FROM() {}

		ORDER_FROM(String name, String value) {
			this.name = name;
			this.value = value;
		}
		
		public static Map<String, String> getMap(){
			// Keys are the short codes and values the labels, e.g. "ad" maps to 安卓客户端; being a
			// HashMap, its iteration order is not the declaration order.
			Map<String, String> map = new HashMap<>();
			map.put(WAP.value, WAP.name);
			map.put(ANDR.value, ANDR.name);
			map.put(WEB.value, WEB.name);
			map.put(IPHO.value, IPHO.name);
			map.put(WECH.value, WECH.name);
			return map;
		}

	}
	// ------------------订单或支付的状态---------------------------------
	
	public enum ORDER_STAT {
		
		// -----------------订单状态-----------------------------
		ALL("全部","ALL"),
		/**
		 * Constants built with two strings keep code at its default 0, the same code the
		 * cancelled-order state sets explicitly, so code alone cannot tell ALL,
		 * SELLER_CONSIGNED_PART, BUYER_AGREE_EXCHANGE and cancelled orders apart.
		 */
		SELLER_CONSIGNED_PART("卖家部分发货", "SELLER_CONSIGNED_PART"),
		WAIT_BUYER_PAY(1,  "待付款", "WAIT_BUYER_PAY"),
		WAIT_SELLER_SEND_GOODS(2,  "待发货", "WAIT_SELLER_SEND_GOODS"),
		WAIT_BUYER_CONFIRM_GOODS(3,"待收货", "WAIT_BUYER_CONFIRM_GOODS"),
		TRADE_FINISHED(4, "交易成功", "TRADE_FINISHED"),
		TRADE_BUYER_SIGNED(5, "货到付款已签收", "TRADE_BUYER_SIGNED"),
		TRADE_CLOSED(6,  "退款成功", "TRADE_CLOSED"),
		TRADE_CLOSED_BY_TAOBAO(0, "取消订单","TRADE_CLOSED_BY_TAOBAO"),
		LOCKED(7, "退货中", "LOCKED"),

		// -----------------仅供退款单状态-----------------------------
		WAIT_SELLER_AGREE(-1, "退货中","WAIT_SELLER_AGREE"),
		/**
		 * All refund-only states share code -1, which is also what orderCode returns for an
		 * unknown name.
		 */
		WAIT_BUYER_RETURN_GOODS(-1, "卖家已经同意退款，等待买家退货", "WAIT_BUYER_RETURN_GOODS"),
		WAIT_SELLER_CONFIRM_GOODS(-1, "买家已经退货，等待卖家确认收货", "WAIT_SELLER_CONFIRM_GOODS"),
		SELLER_REFUSE_BUYER(-1,  "卖家拒绝退款","SELLER_REFUSE_BUYER"),
		CLOSED(-1, "退款关闭", "CLOSED"),
		SUCCESS(-1, "已退款", "SUCCESS"),
		NO_REFUND(-1, "没有退款", "NO_REFUND"),
		BUYER_AGREE_EXCHANGE("买家同意换货","BUYER_AGREE_EXCHANGE"),

		;
		
		
		private String name;
		private String value;
		/**
		 * Public and mutable per constant; only the three-argument constructor sets it.
		 */
		public int code;

		ORDER_STAT() {}

		ORDER_STAT(String value) {
			this.value = value;
		}

		ORDER_STAT(String name, String value) {
			this.name = name;
			this.value = value;
		}
		
		ORDER_STAT(int code, String name, String value) {
			this.name = name;
			this.value = value;
			this.code = code;
		}

		// 返回状态的中文名称
		public String getValue() {
			// Returns the Chinese label held in name, not the value field; e.g.
			// TRADE_FINISHED.getValue() gives 交易成功.
			return this.name;
		}
		// 订单列表状态
		public static LinkedHashMap<String,String> LIST_STAT(){
			// LinkedHashMap keeps insertion order, so a list screen shows ALL first and then the
			// statuses in the order put here. Keys are the value strings, which equal each
			// constant's enum name.
			LinkedHashMap<String, String> map = new LinkedHashMap<>();
			map.put(ORDER_STAT.ALL.value, ORDER_STAT.ALL.name); // 全部
			map.put(ORDER_STAT.WAIT_BUYER_PAY.value, ORDER_STAT.WAIT_BUYER_PAY.name); // 待付款
			map.put(ORDER_STAT.WAIT_SELLER_SEND_GOODS.value, ORDER_STAT.WAIT_SELLER_SEND_GOODS.name); // 待发货
			map.put(ORDER_STAT.WAIT_BUYER_CONFIRM_GOODS.value, ORDER_STAT.WAIT_BUYER_CONFIRM_GOODS.name); // 待收货
			map.put(ORDER_STAT.TRADE_FINISHED.value, ORDER_STAT.TRADE_FINISHED.name); // 交易成功
			map.put(ORDER_STAT.LOCKED.value, ORDER_STAT.LOCKED.name); // 退货中
			map.put(ORDER_STAT.TRADE_CLOSED.value, ORDER_STAT.TRADE_CLOSED.name); // 退款成功
			map.put(ORDER_STAT.TRADE_CLOSED_BY_TAOBAO.value, ORDER_STAT.TRADE_CLOSED_BY_TAOBAO.name); // 取消订单
			return map;
		}
		// 退款单状态
		public static Map<String,String> REF_STAT(){
			// Holds only refund states; as a HashMap its iteration order differs from the put
			// order.
			Map<String, String> map = new HashMap<>();
			map.put(ORDER_STAT.WAIT_SELLER_AGREE.value, ORDER_STAT.WAIT_SELLER_AGREE.name); // 退货中
			map.put(ORDER_STAT.WAIT_BUYER_RETURN_GOODS.value, ORDER_STAT.WAIT_BUYER_RETURN_GOODS.name); // 卖家已经同意退款，等待买家退货
			map.put(ORDER_STAT.WAIT_SELLER_CONFIRM_GOODS.value, ORDER_STAT.WAIT_SELLER_CONFIRM_GOODS.name); // 买家已经退货，等待卖家确认收货
			map.put(ORDER_STAT.SELLER_REFUSE_BUYER.value, ORDER_STAT.SELLER_REFUSE_BUYER.name); // 卖家拒绝退款
			map.put(ORDER_STAT.CLOSED.value, ORDER_STAT.CLOSED.name); // 退款关闭
			map.put(ORDER_STAT.SUCCESS.value, ORDER_STAT.SUCCESS.name); // 已退款
			map.put(ORDER_STAT.NO_REFUND.value, ORDER_STAT.NO_REFUND.name); // 没有退款
			return map;
		}
		public static Map<String,String> ORD_STAT(){
			// Mixes order states with the refund states WAIT_SELLER_AGREE and SUCCESS;
			// WAIT_SELLER_AGREE and LOCKED both map to 退货中 under different keys.
			Map<String, String> map = new HashMap<>();
			map.put(ORDER_STAT.SELLER_CONSIGNED_PART.value, ORDER_STAT.SELLER_CONSIGNED_PART.name); // 卖家部分发货
			map.put(ORDER_STAT.WAIT_BUYER_PAY.value, ORDER_STAT.WAIT_BUYER_PAY.name); // 待付款
			map.put(ORDER_STAT.WAIT_SELLER_SEND_GOODS.value, ORDER_STAT.WAIT_SELLER_SEND_GOODS.name); // 待发货
			map.put(ORDER_STAT.WAIT_BUYER_CONFIRM_GOODS.value, ORDER_STAT.WAIT_BUYER_CONFIRM_GOODS.name); // 待收货
			map.put(ORDER_STAT.TRADE_BUYER_SIGNED.value, ORDER_STAT.TRADE_BUYER_SIGNED.name); // 货到付款已签收
			map.put(ORDER_STAT.TRADE_FINISHED.value, ORDER_STAT.TRADE_FINISHED.name); // 交易成功
			map.put(ORDER_STAT.WAIT_SELLER_AGREE.value, ORDER_STAT.WAIT_SELLER_AGREE.name); // 退货中
			map.put(ORDER_STAT.TRADE_CLOSED.value, ORDER_STAT.TRADE_CLOSED.name); // 退款成功
			map.put(ORDER_STAT.TRADE_CLOSED_BY_TAOBAO.value, ORDER_STAT.TRADE_CLOSED_BY_TAOBAO.name); // 取消订单
			map.put(ORDER_STAT.LOCKED.value, ORDER_STAT.LOCKED.name); // 退货中
			map.put(ORDER_STAT.SUCCESS.value, ORDER_STAT.SUCCESS.name); // 已退款
			return map;
		}
		public static Map<String,String> GODS_STAT(){
			// Same entries as ORD_STAT minus SELLER_CONSIGNED_PART, LOCKED and SUCCESS.
			Map<String, String> map = new HashMap<>();
			map.put(ORDER_STAT.WAIT_BUYER_PAY.value, ORDER_STAT.WAIT_BUYER_PAY.name); // 待付款
			map.put(ORDER_STAT.WAIT_SELLER_SEND_GOODS.value, ORDER_STAT.WAIT_SELLER_SEND_GOODS.name); // 待发货
			map.put(ORDER_STAT.WAIT_BUYER_CONFIRM_GOODS.value, ORDER_STAT.WAIT_BUYER_CONFIRM_GOODS.name); // 待收货
			map.put(ORDER_STAT.TRADE_BUYER_SIGNED.value, ORDER_STAT.TRADE_BUYER_SIGNED.name); // 货到付款已签收
			map.put(ORDER_STAT.TRADE_FINISHED.value, ORDER_STAT.TRADE_FINISHED.name); // 交易成功
			map.put(ORDER_STAT.WAIT_SELLER_AGREE.value, ORDER_STAT.WAIT_SELLER_AGREE.name); // 退货中
			map.put(ORDER_STAT.TRADE_CLOSED.value, ORDER_STAT.TRADE_CLOSED.name); // 退款成功
			map.put(ORDER_STAT.TRADE_CLOSED_BY_TAOBAO.value, ORDER_STAT.TRADE_CLOSED_BY_TAOBAO.name); // 取消订单
			return map;
		}
		
		// 按枚举名查找状态码，未找到返回-1
		public static int orderCode(String status){
			// Matches the enum constant name exactly and case-sensitively, not the label; e.g.
			// orderCode("TRADE_FINISHED") returns 4, orderCode("ALL") returns 0, and
			// orderCode("CLOSED") returns -1, the same as an unmatched name such as "closed".
			for (ORDER_STAT c : ORDER_STAT.values()) {
	            if (c.name().equals(status)) {
	                return c.code;
	            }
	        }
	        return -1;
		}

		

	}
	
	// -------------------------门店编码---------------------------
					
	public enum STORE_CODE {
		/**
		 * value() returns the store code string, e.g. O2O_STORE.value() gives "SFBH_02".
		 */
		O2O_STORE("SFBH_02"),
		GZW_STORE("SFBH_01"),
		;
		private String name;
		
		STORE_CODE(String name) {
			this.name = name;
		}
		
		public String value() {
			return this.name;
		}
	}
	// -------------------------供应商编码---------------------------

	public enum SUPPLIER_CODE {
		/**
		 * Single supplier; GZW_SUP.value() gives "SFBH01", without the underscore that STORE_CODE
		 * uses.
		 */
		GZW_SUP("SFBH01"), ;
		private String name;

		SUPPLIER_CODE(String name) {
			this.name = name;
		}

		public String value() {
			return this.name;
		}
	}
	
	// ---------------J接口页面IFID命名EGD2CRM系统------------------------
	public enum E_IFID_NAME {
		/**
		 * Each constant carries an interface page id string that value() returns unchanged.
		 */
		e_PAY("IF601_NETORDER"),
		e_CHANGE("IF602_CHANGEGOOD"),
		e_MOVED("IF603_MOVED"),
		e_REJECT("IF604_REJECT"),
		e_CHECKED("IF605_CHECKED"),
		e_LOGISTICS("IF606_LOGISTICS"), // 回传物流
		;
		private String name;
		
		E_IFID_NAME(String name) {
			this.name = name;
		}
		
		public String value() {
			return name;
		}
	}
	
	// ---------------接口链接（联系工作流外键）------------------------

	public enum E_DB_Name {
		/**
		 * value() gives the short database name, e.g. e_db_hub.value() returns "hub".
		 */
		e_db_egdb("egdb"),//工作流
		e_db_rmsdb("rmsdb"),//仓储
		e_db_hub("hub");//接口存储
		private String name;
		E_DB_Name(String name) {
			this.name = name;
		}
		
		public String value() {
			return name;
		}
	}
	
	// ---------------商品运营状态------------------------

	public enum GOODS_STAT {
		/**
		 * Each constant holds a Chinese label and a value string equal to its own enum name.
		 */
		BUYER_NOT_RECEIVED("买家未收到货", "BUYER_NOT_RECEIVED"), // 商品信息状态—商品管理
		BUYER_RECEIVED("买家已收到货",    "BUYER_RECEIVED"),
		BUYER_RETURNED_GOODS("买家已退货", "BUYER_RETURNED_GOODS"),
		;

		private String name;
		private String value;

		GOODS_STAT(String name, String value) {
			this.name = name;
			this.value = value;
		}
	}
	
	// ---------------回传物流链接------------------------
	public enum OMS_WMS_URL {
		/**
		 * Each constant stores a complete endpoint address returned by value(); endpoints on the
		 * same host repeat it in full, so a host change means editing every constant that uses it.
		 */
		DELFISH_URL("http://203.0.113.10:30000/pubservice.svc/deliveryfinish"), // 回传发货单完结
		INVECHANGED_URL("http://203.0.113.10:30000/pubservice.svc/inventorychanged"), // 回传库存变化
		CREATASN_URL("http://203.0.113.20:3333/WebApi/Api/ASN/CreatePurchaseAsn"), // 回传添加采购入库单
		SKUCREATE_URL("http://203.0.113.10:30000/PubService.svc/skucreate"),//回传建立商品主档
		DELIVERY_URL("http://203.0.113.10:30000/PubService.svc/deliverycannel"),//主动取消订单
		DELIWMS_URL("http://203.0.113.20:3333/WebApi/Api/DN/CreateDN"),//回传新增配送单
		;
		private String name;
		OMS_WMS_URL(String name) {
			this.name = name;
		}
		
		public String value() {
			return this.name;
		}
	}
}
