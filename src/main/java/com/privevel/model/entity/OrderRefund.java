/*
 * Holds one refund record as a plain serializable bean, mapped by the @Table annotation to the
 * order_refund table. Apart from getStatus_nameStr, every getter returns its private field and
 * every setter stores the given value unchanged, with no checks or conversion. Defaults therefore
 * hold until a setter runs: zero for the numbers, false for the flags and null for the strings.
 * getStatus_nameStr is the one derived value: it turns the raw status code into a display name
 * through the shared map in SysConsts.ORDER_STAT, computed fresh on each call.
 */
package com.privevel.model.entity;

import com.privevel.consts.SysConsts;

import java.io.Serializable;
import java.util.Map;

import professor.database.orm.anotation.Table;

/**
 * The table name given here and the TB string below carry the same text but are not linked, so a
 * rename has to change both for code using either one to reach the same table.
 */
@Table(name = "order_refund")
public class OrderRefund implements Serializable {

	/**
	 * Keeping this at 1L while fields are added or removed lets older serialized copies still be
	 * read, with new fields left at their defaults and dropped ones ignored.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Public, static and not final, so any code can reassign it at run time; it is a separate
	 * string, not read from the annotation.
	 */
	public static String TB = "order_refund";
	
	/**
	 * Primitive key, so an instance that has not been saved or loaded reports 0 rather than null.
	 */
	private long id;
	private String refund_id;
	private String tid;
	private String oid;
	private long user_id;
	/**
	 * Kept as a String with its accessors at the end of the class; OrderShipping has a field of
	 * the same name and type.
	 */
	private String curcusid;
	/**
	 * Both split fees are doubles, like every amount in this class, so adding many of them can
	 * pick up binary rounding error; round before comparing or showing totals.
	 */
	private double split_taobao_fee;
	private double split_seller_fee;
	private String alipay_no;
	private String buyer_nick;
	private String seller_nick;
	/**
	 * Time values here and in created, add_time, timeout and the other time fields are plain
	 * strings stored as given, so sorting or comparing them depends on the text format the caller
	 * supplied.
	 */
	private String modified;
	private String good_status;
	private String refund_phase;
	private String refund_version;
	private String order_status;
	private double total_fee;
	/**
	 * Raw status code that getStatus_nameStr uses as the lookup key; a code that the status map
	 * does not contain gives a null display name.
	 */
	private String status;
	/**
	 * Primitive boolean, so a record whose flag was never set reads as false, with no separate
	 * unknown state.
	 */
	private boolean has_good_return;
	private String created;
	private double payment;
	private double refund_fee;
	/**
	 * Kept beside re_price for each refunded item; neither value is computed from payment,
	 * total_fee or refund_fee anywhere in this class.
	 */
	private double pf_price; //成本
	private double re_price; //售出价
	private String reason;
	private String refund_desc;
	/**
	 * No range check, so any int is accepted, and a record that was never set reads 0.
	 */
	private int remind_type;
	private boolean exist_timeout;
	/**
	 * Nothing here keeps this text in step with exist_timeout, so callers that change one must set
	 * the other themselves.
	 */
	private String timeout;
	private String shop;
	private String add_time;
	private String address;
	private String good_return_time;
	private String sid;
	private String company_name;
	
	/**
	 * Details of the refunded item are stored flat on the refund record itself, not in a nested
	 * object, so one instance describes exactly one item line.
	 */
	private String title;
	private double price;
	/**
	 * Plain int with no check against zero or negative counts.
	 */
	private int num;
	private String outer_id;
	private String outer_sku_id;
	private String num_iid;
	private String sku_id;
	/**
	 * Numeric type code that this class neither validates nor maps to a label.
	 */
	private int order_type;
	
	//wms
	private String whcode;
	private String expresscode;
	private String storecode;
	private String shopcode;
	private String orderno;
	private String customercode;
	private String customername;
	private String apptime;
	private String zhifufs;
	/**
	 * Held as a double like the other amounts and, like them, stored without rounding or a sign
	 * check.
	 */
	private double zhifuje;
	private String zhifufsbeizhu;
	private String in_erp_time;
	private String desc;
	
	private String status_nameStr;
	
	public String getOid() {
		return oid;
	}
	public void setOid(String oid) {
		this.oid = oid;
	}
	public String getModified() {
		return modified;
	}
	public void setModified(String modified) {
		this.modified = modified;
	}
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getRefund_id() {
		return refund_id;
	}
	public void setRefund_id(String refund_id) {
		this.refund_id = refund_id;
	}
	public String getAlipay_no() {
		return alipay_no;
	}
	public void setAlipay_no(String alipay_no) {
		this.alipay_no = alipay_no;
	}
	public String getTid() {
		return tid;
	}
	public void setTid(String tid) {
		this.tid = tid;
	}
	public String getOrder_status() {
		return order_status;
	}
	public void setOrder_status(String order_status) {
		this.order_status = order_status;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public boolean isHas_good_return() {
		return has_good_return;
	}
	public void setHas_good_return(boolean has_good_return) {
		this.has_good_return = has_good_return;
	}
	public String getCreated() {
		return created;
	}
	public void setCreated(String created) {
		this.created = created;
	}
	public double getPayment() {
		return payment;
	}
	public void setPayment(double payment) {
		this.payment = payment;
	}
	public double getRefund_fee() {
		return refund_fee;
	}
	public void setRefund_fee(double refund_fee) {
		this.refund_fee = refund_fee;
	}
	public String getReason() {
		return reason;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	public String getRefund_desc() {
		return refund_desc;
	}
	public void setRefund_desc(String refund_desc) {
		this.refund_desc = refund_desc;
	}
	
	
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public double getPrice() {
		return price;
	}
	public void setPrice(double price) {
		this.price = price;
	}
	public int getNum() {
		return num;
	}
	public void setNum(int num) {
		this.num = num;
	}
	
	public String getGood_return_time() {
		return good_return_time;
	}
	public void setGood_return_time(String good_return_time) {
		this.good_return_time = good_return_time;
	}
	public String getOuter_id() {
		return outer_id;
	}
	public void setOuter_id(String outer_id) {
		this.outer_id = outer_id;
	}
	public double getSplit_taobao_fee() {
		return split_taobao_fee;
	}
	/**
	 * Parameters in this and the next few setters are camel-cased while the fields use
	 * underscores, so the plain assignment needs no this. prefix.
	 */
	public void setSplit_taobao_fee(double splitTaobaoFee) {
		split_taobao_fee = splitTaobaoFee;
	}
	
	public double getSplit_seller_fee() {
		return split_seller_fee;
	}
	public void setSplit_seller_fee(double splitSellerFee) {
		split_seller_fee = splitSellerFee;
	}
	public String getBuyer_nick() {
		return buyer_nick;
	}
	public void setBuyer_nick(String buyerNick) {
		buyer_nick = buyerNick;
	}
	public String getSeller_nick() {
		return seller_nick;
	}
	public void setSeller_nick(String sellerNick) {
		seller_nick = sellerNick;
	}
	public String getGood_status() {
		return good_status;
	}
	public void setGood_status(String goodStatus) {
		good_status = goodStatus;
	}
	public String getRefund_phase() {
		return refund_phase;
	}
	public void setRefund_phase(String refundPhase) {
		refund_phase = refundPhase;
	}
	public String getRefund_version() {
		return refund_version;
	}
	public void setRefund_version(String refundVersion) {
		refund_version = refundVersion;
	}
	
	public long getUser_id() {
		return user_id;
	}
	public void setUser_id(long user_id) {
		this.user_id = user_id;
	}
	
	public int getOrder_type() {
		return order_type;
	}
	public void setOrder_type(int order_type) {
		this.order_type = order_type;
	}
	public String getWhcode() {
		return whcode;
	}
	public void setWhcode(String whcode) {
		this.whcode = whcode;
	}
	public String getExpresscode() {
		return expresscode;
	}
	public void setExpresscode(String expresscode) {
		this.expresscode = expresscode;
	}
	public String getStorecode() {
		return storecode;
	}
	public void setStorecode(String storecode) {
		this.storecode = storecode;
	}
	public String getShopcode() {
		return shopcode;
	}
	public void setShopcode(String shopcode) {
		this.shopcode = shopcode;
	}
	public String getOrderno() {
		return orderno;
	}
	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}
	public String getCustomercode() {
		return customercode;
	}
	public void setCustomercode(String customercode) {
		this.customercode = customercode;
	}
	public String getCustomername() {
		return customername;
	}
	public void setCustomername(String customername) {
		this.customername = customername;
	}
	public String getApptime() {
		return apptime;
	}
	public void setApptime(String apptime) {
		this.apptime = apptime;
	}
	public String getZhifufs() {
		return zhifufs;
	}
	public void setZhifufs(String zhifufs) {
		this.zhifufs = zhifufs;
	}
	public double getZhifuje() {
		return zhifuje;
	}
	public void setZhifuje(double zhifuje) {
		this.zhifuje = zhifuje;
	}
	public String getZhifufsbeizhu() {
		return zhifufsbeizhu;
	}
	public void setZhifufsbeizhu(String zhifufsbeizhu) {
		this.zhifufsbeizhu = zhifufsbeizhu;
	}
	public void setTotal_fee(double total_fee) {
		this.total_fee = total_fee;
	}
	public double getTotal_fee() {
		return total_fee;
	}
	public int getRemind_type() {
		return remind_type;
	}
	public void setRemind_type(int remind_type) {
		this.remind_type = remind_type;
	}
	public boolean isExist_timeout() {
		return exist_timeout;
	}
	public void setExist_timeout(boolean exist_timeout) {
		this.exist_timeout = exist_timeout;
	}
	public String getTimeout() {
		return timeout;
	}
	public void setTimeout(String timeout) {
		this.timeout = timeout;
	}
	public double getPf_price() {
		return pf_price;
	}
	public void setPf_price(double pf_price) {
		this.pf_price = pf_price;
	}
	public double getRe_price() {
		return re_price;
	}
	public void setRe_price(double re_price) {
		this.re_price = re_price;
	}
	public String getShop() {
		return shop;
	}
	public void setShop(String shop) {
		this.shop = shop;
	}
	public String getAdd_time() {
		return add_time;
	}
	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
	public String getNum_iid() {
		return num_iid;
	}
	public void setNum_iid(String num_iid) {
		this.num_iid = num_iid;
	}
	public String getOuter_sku_id() {
		return outer_sku_id;
	}
	public void setOuter_sku_id(String outer_sku_id) {
		this.outer_sku_id = outer_sku_id;
	}
	public String getIn_erp_time() {
		return in_erp_time;
	}
	public void setIn_erp_time(String in_erp_time) {
		this.in_erp_time = in_erp_time;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getDesc() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public String getSku_id() {
		return sku_id;
	}
	public void setSku_id(String sku_id) {
		this.sku_id = sku_id;
	}
	public String getSid() {
		return sid;
	}
	public void setSid(String sid) {
		this.sid = sid;
	}
	public String getCompany_name() {
		return company_name;
	}
	public void setCompany_name(String company_name) {
		this.company_name = company_name;
	}
	/**
	 * Returns a value computed from status on every call rather than the status_nameStr field, so
	 * the name follows any change to status at once. It fetches the map from
	 * SysConsts.ORDER_STAT.ORD_STAT() and looks up status; a code that is not in the map returns
	 * null.
	 */
	public String getStatus_nameStr() {
		Map<String,String> map =SysConsts.ORDER_STAT.ORD_STAT();
		return map.get(status);
	}
	
	/**
	 * @param curcusid the curcusid to set
	 */
	public void setCurcusid(String curcusid) {
		this.curcusid = curcusid;
	}
	
	/**
	 * @return the curcusid
	 */
	public String getCurcusid() {
		return curcusid;
	}

}
