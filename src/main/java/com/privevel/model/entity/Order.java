/*
 * Holds one row of the orders table as a serializable object with plain getters and setters, plus
 * a few getters that derive values instead of returning stored fields. The status name, status
 * code and trade source name are computed on every call by looking up the current status or
 * trade_from in SysConsts tables. The line items are resolved in a fixed order: the orderItem
 * list, then the orders map, then a query through the order service. The orderItem list and the
 * orders map both start empty, so a caller that fills either one before calling getOrderItem
 * avoids the service query.
 */
package com.privevel.model.entity;

import com.privevel.consts.SysConsts;
import com.privevel.model.service.IOrderService;
import com.privevel.spring.ZDirectServiceManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import professor.common.util.Params;
import professor.database.orm.anotation.Table;

/**
 * The table name given here is a separate literal from the TB field below; the two are not linked
 * by code.
 */
@Table(name = "orders")
public class Order implements Serializable {
	/**
	 * A fixed serial version keeps earlier serialized instances readable after compatible changes
	 * to the field list, because Java would otherwise compute the id from the class shape.
	 */
	private static final long serialVersionUID = 1L;
	public static String TB = "orders";

	/**
	 * 主键ID
	 */
	private long id;
	/**
	 * 交易编号
	 */
	private String tid;
	/**
	 * 店铺
	 */
	private String shop;
	/**
	 * 付款时间
	 */
	private String pay_time;
	/**
	 * 创建时间
	 */
	private String created;
	/**
	 * 更新时间
	 */
	private String modified;
	/**
	 * 结束时间
	 */
	private String end_time;
	/**
	 * 发货时间
	 */
	private String consign_time;
	/**
	 * 发送到ERP的时间
	 */
	private String in_erp_time;
	/**
	 * 是否已经发送到ERP
	 */
	private int in_erp;
	/**
	 * 导入时间
	 */
	private String add_time;
	/**
	 * user_id
	 */
	private long user_id;
	/**
	 * 客户
	 */
	private String curcusid;
	/**
	 * 买家昵称
	 */
	private String buyer_nick;
	/**
	 * 卖家昵称
	 */
	private String seller_nick;
	/**
	 * 买家使用积分
	 */
	private int point_fee;
	/**
	 * 买家获得积分
	 */
	private int buyer_obtain_point_fee;
	/**
	 * 真实支付积分
	 */
	private int real_point_fee;
	/**
	 * 买家备注
	 */
	private String buyer_memo;
	/**
	 * 收货人姓名
	 */
	private String receiver_name;
	/**
	 * 收货人手机号
	 */
	private String receiver_mobile;
	/**
	 * 收货人电话号
	 */
	private String receiver_phone;
	/**
	 * 属性------->省,市,区,详细地址
	 */
	private String receiver_state;
	/**
	 * 属性------->省,市,区,详细地址
	 */
	private String receiver_city;
	/**
	 * 属性------->省,市,区,详细地址
	 */
	private String receiver_district;
	/**
	 * 属性------->省,市,区,详细地址
	 */
	private String receiver_address;
	/**
	 * 邮编
	 */
	private String receiver_zip;
	/**
	 * 订单状态
	 */
	private String status;
	/**
	 * 优惠金额
	 */
	private double discount_fee;
	/**
	 * 邮费
	 */
	private double post_fee;
	/**
	 * 卖家备注
	 */
	private String seller_memo;
	/**
	 * 优惠券id
	 */
	private long coupon_id;
	/**
	 * 优惠券明细
	 */
	private String coupon_detail;
	/**
	 * 支付宝交易号
	 */
	private String alipay_no;
	/**
	 * 支付类型
	 */
	private int pay_type;
	/**
	 * 支付类型名称
	 */
	private String pay_name;
	/**
	 * 交易类型
	 */
	private String type;
	/**
	 * 交易佣金
	 */
	private double commission_fee;
	/**
	 * 卖家是否已评价
	 */
	private int seller_flag;
	/**
	 * 子订单数量
	 */
	private int num;
	/**
	 * 交易来源地
	 */
	private String trade_from;
	/**
	 * 订单优惠方案
	 */
	private String promotion;
	/**
	 * join select
	 */
	private Map<String, List<OrderItem>> orders = new HashMap<String, List<OrderItem>>();

	/**
	 * 子订单
	 */
	private List<OrderItem> orderItem = new ArrayList<OrderItem>();
	/**
	 * 订单状态
	 */
	private String status_name;
	/**
	 * 订单状态
	 */
	private String status_nameStr;
	/**
	 * 交易来源
	 */
	private String trade_from_name;
	/**
	 * 订单状态码
	 */
	private int statusCode;
	/**
	 * 卖家应收金额
	 */
	private double received_payment;
	/**
	 * 买家支付宝账号
	 */
	private String buyer_alipay_no;
	/**
	 * 卖家支付宝账号
	 */
	private String seller_alipay_no;
	/**
	 * 商品金额
	 */
	private double total_fee;
	/**
	 * 商家来源
	 */
	private int shop_from;
	/**
	 * 优惠券折算金额
	 */
	private double paid_coupon_fee;

	private double balance_used;
	/**
	 * 所在地发货仓库编码
	 */
	private String whcode;

	/**
	 * The fields from here to invoice_title are only stored and returned by their accessors;
	 * nothing else in this class reads them.
	 */
	private int invoice_kind;
	private String shopna;
	private String shopno;
	private String fromty;
	private String opform;
	private String ordertype;
	private String activetype;
	private String priori;
	private String ordeno;
	private String c_account;
	private double c_price;
	private String outer_sku_ids;
	private String invoice_name;
	private int invoice_open;
	private String invoice_title;

	/**
	 * The accessors that follow copy values in and out with no checks, so nulls, negative amounts
	 * and duplicate values are kept exactly as given.
	 */
	public int getInvoice_kind() {
		return invoice_kind;
	}

	public void setInvoice_kind(int invoice_kind) {
		this.invoice_kind = invoice_kind;
	}

	public double getReceived_payment() {
		return received_payment;
	}

	public void setReceived_payment(double received_payment) {
		this.received_payment = received_payment;
	}

	public String getBuyer_alipay_no() {
		return buyer_alipay_no;
	}

	public void setBuyer_alipay_no(String buyer_alipay_no) {
		this.buyer_alipay_no = buyer_alipay_no;
	}

	public String getSeller_alipay_no() {
		return seller_alipay_no;
	}

	public void setSeller_alipay_no(String seller_alipay_no) {
		this.seller_alipay_no = seller_alipay_no;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public String getPay_time() {
		return pay_time;
	}

	public void setPay_time(String pay_time) {
		this.pay_time = pay_time;
	}

	public String getCreated() {
		return created;
	}

	public void setCreated(String created) {
		this.created = created;
	}

	public String getModified() {
		return modified;
	}

	public void setModified(String modified) {
		this.modified = modified;
	}

	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public String getConsign_time() {
		return consign_time;
	}

	public void setConsign_time(String consign_time) {
		this.consign_time = consign_time;
	}

	public String getIn_erp_time() {
		return in_erp_time;
	}

	public void setIn_erp_time(String in_erp_time) {
		this.in_erp_time = in_erp_time;
	}

	public String getAdd_time() {
		return add_time;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public long getUser_id() {
		return user_id;
	}

	public void setUser_id(long user_id) {
		this.user_id = user_id;
	}

	public String getBuyer_nick() {
		return buyer_nick;
	}

	public void setBuyer_nick(String buyer_nick) {
		this.buyer_nick = buyer_nick;
	}

	public String getSeller_nick() {
		return seller_nick;
	}

	public void setSeller_nick(String seller_nick) {
		this.seller_nick = seller_nick;
	}

	public int getPoint_fee() {
		return point_fee;
	}

	public void setPoint_fee(int point_fee) {
		this.point_fee = point_fee;
	}

	public int getBuyer_obtain_point_fee() {
		return buyer_obtain_point_fee;
	}

	public void setBuyer_obtain_point_fee(int buyer_obtain_point_fee) {
		this.buyer_obtain_point_fee = buyer_obtain_point_fee;
	}

	public int getReal_point_fee() {
		return real_point_fee;
	}

	public void setReal_point_fee(int real_point_fee) {
		this.real_point_fee = real_point_fee;
	}

	public String getBuyer_memo() {
		return buyer_memo;
	}

	public void setBuyer_memo(String buyer_memo) {
		this.buyer_memo = buyer_memo;
	}

	public String getReceiver_name() {
		return receiver_name;
	}

	public void setReceiver_name(String receiver_name) {
		this.receiver_name = receiver_name;
	}

	public String getReceiver_mobile() {
		return receiver_mobile;
	}

	public void setReceiver_mobile(String receiver_mobile) {
		this.receiver_mobile = receiver_mobile;
	}

	public String getReceiver_phone() {
		return receiver_phone;
	}

	public void setReceiver_phone(String receiver_phone) {
		this.receiver_phone = receiver_phone;
	}

	public String getReceiver_state() {
		return receiver_state;
	}

	public void setReceiver_state(String receiver_state) {
		this.receiver_state = receiver_state;
	}

	public String getReceiver_city() {
		return receiver_city;
	}

	public void setReceiver_city(String receiver_city) {
		this.receiver_city = receiver_city;
	}

	public String getReceiver_district() {
		return receiver_district;
	}

	public void setReceiver_district(String receiver_district) {
		this.receiver_district = receiver_district;
	}

	public String getReceiver_address() {
		return receiver_address;
	}

	public void setReceiver_address(String receiver_address) {
		this.receiver_address = receiver_address;
	}

	public String getReceiver_zip() {
		// A null zip code is replaced by an empty string, and that value is written back into the
		// field. After the first call the object stays changed, so later reads and serialization
		// see the empty string rather than null.
		if (receiver_zip == null)
			receiver_zip = "";
		return receiver_zip;
	}

	public void setReceiver_zip(String receiver_zip) {
		this.receiver_zip = receiver_zip;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public double getPost_fee() {
		return post_fee;
	}

	public void setPost_fee(double post_fee) {
		this.post_fee = post_fee;
	}

	public String getSeller_memo() {
		return seller_memo;
	}

	public void setSeller_memo(String seller_memo) {
		this.seller_memo = seller_memo;
	}

	public long getCoupon_id() {
		return coupon_id;
	}

	public void setCoupon_id(long coupon_id) {
		this.coupon_id = coupon_id;
	}

	public String getAlipay_no() {
		return alipay_no;
	}

	public void setAlipay_no(String alipay_no) {
		this.alipay_no = alipay_no;
	}

	public String getPay_name() {
		return pay_name;
	}

	public void setPay_name(String pay_name) {
		this.pay_name = pay_name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public double getCommission_fee() {
		return commission_fee;
	}

	public void setCommission_fee(double commission_fee) {
		this.commission_fee = commission_fee;
	}

	public int getSeller_flag() {
		return seller_flag;
	}

	public void setSeller_flag(int seller_flag) {
		this.seller_flag = seller_flag;
	}

	public String getTrade_from() {
		return trade_from;
	}

	public void setTrade_from(String trade_from) {
		this.trade_from = trade_from;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public double getTotal_fee() {
		return total_fee;
	}

	public void setTotal_fee(double total_fee) {
		this.total_fee = total_fee;
	}

	/**
	 * The o2o accessors refer to fields declared further down the class; Java allows this because
	 * the order of field declarations does not matter to methods.
	 */
	public String getO2o_guide_id() {
		return o2o_guide_id;
	}

	public void setO2o_guide_id(String o2o_guide_id) {
		this.o2o_guide_id = o2o_guide_id;
	}

	public String getO2o_shop_id() {
		return o2o_shop_id;
	}

	public void setO2o_shop_id(String o2o_shop_id) {
		this.o2o_shop_id = o2o_shop_id;
	}

	public String getO2o_guide_name() {
		return o2o_guide_name;
	}

	public void setO2o_guide_name(String o2o_guide_name) {
		this.o2o_guide_name = o2o_guide_name;
	}

	public String getO2o_shop_name() {
		return o2o_shop_name;
	}

	public void setO2o_shop_name(String o2o_shop_name) {
		this.o2o_shop_name = o2o_shop_name;
	}

	public String getO2o_delivery() {
		return o2o_delivery;
	}

	public void setO2o_delivery(String o2o_delivery) {
		this.o2o_delivery = o2o_delivery;
	}

	public String getInvoice_name() {
		return invoice_name;
	}

	public void setInvoice_name(String invoice_name) {
		this.invoice_name = invoice_name;
	}

	public int getInvoice_open() {
		return invoice_open;
	}

	public void setInvoice_open(int invoice_open) {
		this.invoice_open = invoice_open;
	}

	public String getShopna() {
		return shopna;
	}

	public void setShopna(String shopna) {
		this.shopna = shopna;
	}

	public String getShopno() {
		return shopno;
	}

	public void setShopno(String shopno) {
		this.shopno = shopno;
	}

	public String getFromty() {
		return fromty;
	}

	public void setFromty(String fromty) {
		this.fromty = fromty;
	}

	public String getOpform() {
		return opform;
	}

	public void setOpform(String opform) {
		this.opform = opform;
	}

	public String getOrdertype() {
		return ordertype;
	}

	public void setOrdertype(String ordertype) {
		this.ordertype = ordertype;
	}

	public String getActivetype() {
		return activetype;
	}

	public void setActivetype(String activetype) {
		this.activetype = activetype;
	}

	public String getPriori() {
		return priori;
	}

	public void setPriori(String priori) {
		this.priori = priori;
	}

	public String getOrdeno() {
		return ordeno;
	}

	public void setOrdeno(String ordeno) {
		this.ordeno = ordeno;
	}

	public String getWhcode() {
		return whcode;
	}

	public void setWhcode(String whcode) {
		this.whcode = whcode;
	}

	/**
	 * 店铺
	 */
	public String getShop() {
		return shop;
	}

	/**
	 * 店铺
	 */
	public void setShop(String shop) {
		this.shop = shop;
	}

	public double getDiscount_fee() {
		return discount_fee;
	}

	public void setDiscount_fee(double discount_fee) {
		this.discount_fee = discount_fee;
	}

	/**
	 * Returns the payment field declared further down. It is a double, so amounts carry binary
	 * floating point rounding.
	 */
	public double getPayment() {
		return payment;
	}

	public void setPayment(double payment) {
		this.payment = payment;
	}

	public String getInvoice_title() {
		return invoice_title;
	}

	public void setInvoice_title(String invoice_title) {
		this.invoice_title = invoice_title;
	}

	/**
	 * The five o2o fields and payment are declared after their accessors; moving them changes
	 * nothing at runtime.
	 */
	private String o2o_guide_id;
	private String o2o_shop_id;
	private String o2o_guide_name;
	private String o2o_shop_name;
	private String o2o_delivery;
	/**
	 * 应付款金额
	 */
	private double payment;

	/**
	 * Checks three sources in turn and returns the first one that has data. Example: with
	 * orderItem empty and orders holding "order" mapped to two items, the two-item list is
	 * returned and the service is never called.
	 */
	public List<OrderItem> getOrderItem() {
		// A non-empty list, from setOrderItem or from filling the initial empty list, is returned
		// as is.
		if (this.orderItem.size() > 0)
			return this.orderItem;
		// 关联查询已带出子订单
		if (this.getOrders().size() > 0)
			return this.orders.get("order");
		// 直接向订单明细接口查询
		IOrderService orderSer = ZDirectServiceManager.getOrderService();
		Params params = new Params();
		// The page is set to -1 in the query parameters.
		params.setPage(-1);
		// Filters the item query by this order's trade number, tid. A null tid is passed on
		// unchanged.
		params.add("tid", 1, this.tid);
		// The fetched list is not stored in orderItem, so each call on an order whose lists are
		// still empty runs the query again.
		return orderSer.orderItem_list(params).getList();
	}

	/**
	 * Ignores the status_name field and returns the label that the ORD_STAT table maps to the
	 * current status. The result is null when the table has no entry for that status.
	 */
	public String getStatus_name() {
		Map<String, String> map = SysConsts.ORDER_STAT.ORD_STAT();
		return map.get(this.status);
	}

	/**
	 * Computes exactly the same value as getStatus_name, from the same table and key, and also
	 * ignores its own backing field.
	 */
	public String getStatus_nameStr() {
		Map<String, String> map = SysConsts.ORDER_STAT.ORD_STAT();
		return map.get(this.status);
	}

	/**
	 * Maps the stored trade_from code to a name through the ORDER_FROM table. An unknown code
	 * gives null, and the result follows any later change to trade_from.
	 */
	public String getTrade_from_name() {
		Map<String, String> map = SysConsts.ORDER_FROM.getMap();
		return map.get(this.trade_from);
	}

	public String getPromotion() {
		return promotion;
	}

	public void setPromotion(String promotion) {
		this.promotion = promotion;
	}

	public int getPay_type() {
		return pay_type;
	}

	public void setPay_type(int pay_type) {
		this.pay_type = pay_type;
	}

	/**
	 * Replaces the list object itself instead of copying into it. A later non-empty value here
	 * takes priority over the orders map in getOrderItem.
	 */
	public void setOrderItem(List<OrderItem> orderItem) {
		this.orderItem = orderItem;
	}

	/**
	 * Returns the live map, so callers that put entries into it affect which branch getOrderItem
	 * takes.
	 */
	public Map<String, List<OrderItem>> getOrders() {
		return orders;
	}

	/**
	 * The replacement map is used directly by getOrderItem, which calls size on it.
	 */
	public void setOrders(Map<String, List<OrderItem>> orders) {
		this.orders = orders;
	}

	public int getShop_from() {
		return shop_from;
	}

	public void setShop_from(int shop_from) {
		this.shop_from = shop_from;
	}

	public double getPaid_coupon_fee() {
		return paid_coupon_fee;
	}

	public void setPaid_coupon_fee(double paid_coupon_fee) {
		this.paid_coupon_fee = paid_coupon_fee;
	}

	public double getBalance_used() {
		return balance_used;
	}

	public void setBalance_used(double balance_used) {
		this.balance_used = balance_used;
	}

	public int getIn_erp() {
		return in_erp;
	}

	public void setIn_erp(int in_erp) {
		this.in_erp = in_erp;
	}

	/**
	 * The code is derived from the current status through SysConsts on each call. setStatus
	 * therefore changes it, and the statusCode field has no setter and is never read.
	 */
	public int getStatusCode() {
		return SysConsts.ORDER_STAT.orderCode(this.status);
	}

	public void setC_account(String c_account) {
		this.c_account = c_account;
	}

	public String getC_account() {
		return c_account;
	}

	public double getC_price() {
		return c_price;
	}

	/**
	 * The parameter name differs from the field name, so the assignment needs no this prefix.
	 */
	public void setC_price(double cPrice) {
		c_price = cPrice;
	}

	public String getOuter_sku_ids() {
		return outer_sku_ids;
	}

	/**
	 * Stores the outer SKU ids as a single string, exactly as given; this class does no splitting
	 * or parsing.
	 */
	public void setOuter_sku_ids(String outerSkuIds) {
		outer_sku_ids = outerSkuIds;
	}

	public String getCoupon_detail() {
		return coupon_detail;
	}

	public void setCoupon_detail(String coupon_detail) {
		this.coupon_detail = coupon_detail;
	}

	public void setCurcusid(String curcusid) {
		this.curcusid = curcusid;
	}

	public String getCurcusid() {
		return curcusid;
	}

    //门店id
    private String storeid;

    // 标志是发货仓还是自提仓  0发货一般单  1发货自提单
    private int ispick;

    public String getOmnichannel_param() {
        return omnichannel_param;
    }

    /**
     * Same pattern as setC_price: the camel-case parameter writes the underscore-named field
     * declared below.
     */
    public void setOmnichannel_param(String omnichannelParam) {
        omnichannel_param = omnichannelParam;
    }

	/**
	 * Declared between its accessors and those of storeid; field placement has no effect on
	 * behaviour.
	 */
	private String omnichannel_param;

    public String getStoreid() {
        return storeid;
    }

    public void setStoreid(String storeid) {
        this.storeid = storeid;
    }

    public int getIspick() {
        return ispick;
    }

    /**
     * Any int is accepted. The 0 and 1 meanings in the field comment are not checked here.
     */
    public void setIspick(int ispick) {
        this.ispick = ispick;
    }
}
