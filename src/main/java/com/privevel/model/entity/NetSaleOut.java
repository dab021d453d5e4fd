/*
 * Gathers one order header, its goods lines and its payment into a single object, so the whole
 * order moves as one value. Every header field is a String or a primitive that a plain setter
 * writes, with no check and no link to any other field. The line list is the only field given a
 * starting value: all String fields and the payment start null, and numbers start at 0. Deciding
 * whether an instance is a sale or a return, and which shop sends it, is left to the code that
 * fills it.
 */
package com.privevel.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import professor.database.orm.anotation.Table;

/**
 * A platform order (Taobao, JD, Ali) on its way to the ERP through the NSFDATA.SF_NETSALE_OUT procedures.
 * Its goods lines are netTempSales_list (NetSalesOut) and its payment netSalePaysOut (NetSalePaysOut). A return
 * order carries return_id and its return fields, and no payment. sendtype 1 is a shop pickup (store_id, the
 * platform store, becomes sendsho_id, the shop code), 2 a delivery.
 */
@Table(name = "netsale_out")
public class NetSaleOut implements Serializable {

	/**
	 * A fixed version of 1 lets a stream written before a field was added still be read; the new
	 * field then comes back with its default value.
	 */
	private static final long serialVersionUID = 1L;

	public static String TB = "netsale_out";

	private String tb_ord_id;// platform order id
	private String mallid;// mall
	private String tabletype;// shop (table type)
	/**
	 * The return block, return_id through returndes, has no default, so on a sale all five stay
	 * null unless a caller sets them.
	 */
	private String return_id;// after-sale number
	private String order_status;// after-sale state
	private String reasontype;// return reason
	private String returntype;// return type
	private String returndes;// return description
	/**
	 * createtime, modifiedtime and endtime are text in whatever format the source gave. Compared
	 * as Strings, they order correctly only when every value has the same fixed-width layout; for
	 * example, "9" sorts after "10".
	 */
	private String createtime;
	private String modifiedtime;
	private String endtime;
	private String nickname;// buyer nick
	private String cus_memo;// buyer memo
	private String cusservicememo;// seller memo
	private String consignee;
	private String mobile;
	private String telephone;
	/**
	 * The address parts are separate Strings that nothing here joins or checks, so an empty
	 * county, or a street repeated inside address, stays as given.
	 */
	private String province;
	private String city;
	private String county;
	private String street;
	private String address;
	private String postcode;
	private String orderstatusid;// platform order state
	/**
	 * Each amount is a primitive double starting at 0.0, so an amount that was never set and a
	 * true zero look the same to a reader.
	 */
	private double discount_fee;
	private double logprice;// post fee
	private double payedmoney;// amount paid
	private double total_fee;// goods total
	/**
	 * Nothing here fills it for orders from other platforms, so for those it reads 0.0 unless the
	 * caller sets it.
	 */
	private double order_seller_price;// goods amount payable (JD)
	private String type;
	/**
	 * urgency and invoice_kind are ints that start at 0, so an unset flag or invoice kind reads as
	 * 0.
	 */
	private int urgency;// seller flag
	private String trade_from;
	private int invoice_kind;
	private String invoice_name;
	/**
	 * It starts at 0, which is neither 1 nor 2, until a setter runs; code that branches on the two
	 * values has to allow for that.
	 */
	private int sendtype;// 1 shop pickup, 2 delivery
	/**
	 * setSendsho_id and setStore_id write only their own fields, and this class never copies
	 * store_id into sendsho_id, so a pickup's shop code has to be set where the order is built.
	 */
	private String sendsho_id;// shop that sends it
	private String store_id;// pickup store at the platform
	private String store_name;
	private String store_order_state;
	private String o2o;
	private String guiderid;// guide
	private String origin_storeid;// shop of the guide
	private String omnichannel_param;
	/**
	 * Starts as an empty ArrayList, so an order with no lines gives an empty list, not null, until
	 * setNetTempSales_list swaps the list.
	 */
	private List<NetSalesOut> netTempSales_list = new ArrayList<NetSalesOut>();
	/**
	 * Unlike the line list it starts null, so any reader has to check it before use.
	 */
	private NetSalePaysOut netSalePaysOut;

	public String getTb_ord_id() {
		return tb_ord_id;
	}

	public void setTb_ord_id(String tb_ord_id) {
		this.tb_ord_id = tb_ord_id;
	}

	public String getMallid() {
		return mallid;
	}

	public void setMallid(String mallid) {
		this.mallid = mallid;
	}

	public String getTabletype() {
		return tabletype;
	}

	public void setTabletype(String tabletype) {
		this.tabletype = tabletype;
	}

	public String getReturn_id() {
		return return_id;
	}

	public void setReturn_id(String return_id) {
		this.return_id = return_id;
	}

	public String getOrder_status() {
		return order_status;
	}

	public void setOrder_status(String order_status) {
		this.order_status = order_status;
	}

	public String getReasontype() {
		return reasontype;
	}

	public void setReasontype(String reasontype) {
		this.reasontype = reasontype;
	}

	public String getReturntype() {
		return returntype;
	}

	public void setReturntype(String returntype) {
		this.returntype = returntype;
	}

	public String getReturndes() {
		return returndes;
	}

	public void setReturndes(String returndes) {
		this.returndes = returndes;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public String getModifiedtime() {
		return modifiedtime;
	}

	public void setModifiedtime(String modifiedtime) {
		this.modifiedtime = modifiedtime;
	}

	public String getEndtime() {
		return endtime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getCus_memo() {
		return cus_memo;
	}

	public void setCus_memo(String cus_memo) {
		this.cus_memo = cus_memo;
	}

	public String getCusservicememo() {
		return cusservicememo;
	}

	public void setCusservicememo(String cusservicememo) {
		this.cusservicememo = cusservicememo;
	}

	public String getConsignee() {
		return consignee;
	}

	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCounty() {
		return county;
	}

	public void setCounty(String county) {
		this.county = county;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPostcode() {
		return postcode;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public String getOrderstatusid() {
		return orderstatusid;
	}

	public void setOrderstatusid(String orderstatusid) {
		this.orderstatusid = orderstatusid;
	}

	public double getDiscount_fee() {
		return discount_fee;
	}

	public void setDiscount_fee(double discount_fee) {
		this.discount_fee = discount_fee;
	}

	public double getLogprice() {
		return logprice;
	}

	public void setLogprice(double logprice) {
		this.logprice = logprice;
	}

	public double getPayedmoney() {
		return payedmoney;
	}

	public void setPayedmoney(double payedmoney) {
		this.payedmoney = payedmoney;
	}

	public double getTotal_fee() {
		return total_fee;
	}

	public void setTotal_fee(double total_fee) {
		this.total_fee = total_fee;
	}

	public double getOrder_seller_price() {
		return order_seller_price;
	}

	public void setOrder_seller_price(double order_seller_price) {
		this.order_seller_price = order_seller_price;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getUrgency() {
		return urgency;
	}

	public void setUrgency(int urgency) {
		this.urgency = urgency;
	}

	public String getTrade_from() {
		return trade_from;
	}

	public void setTrade_from(String trade_from) {
		this.trade_from = trade_from;
	}

	public int getInvoice_kind() {
		return invoice_kind;
	}

	public void setInvoice_kind(int invoice_kind) {
		this.invoice_kind = invoice_kind;
	}

	public String getInvoice_name() {
		return invoice_name;
	}

	public void setInvoice_name(String invoice_name) {
		this.invoice_name = invoice_name;
	}

	public int getSendtype() {
		return sendtype;
	}

	public void setSendtype(int sendtype) {
		this.sendtype = sendtype;
	}

	public String getSendsho_id() {
		return sendsho_id;
	}

	public void setSendsho_id(String sendsho_id) {
		this.sendsho_id = sendsho_id;
	}

	public String getStore_id() {
		return store_id;
	}

	public void setStore_id(String store_id) {
		this.store_id = store_id;
	}

	public String getStore_name() {
		return store_name;
	}

	public void setStore_name(String store_name) {
		this.store_name = store_name;
	}

	public String getStore_order_state() {
		return store_order_state;
	}

	public void setStore_order_state(String store_order_state) {
		this.store_order_state = store_order_state;
	}

	public String getO2o() {
		return o2o;
	}

	public void setO2o(String o2o) {
		this.o2o = o2o;
	}

	public String getGuiderid() {
		return guiderid;
	}

	public void setGuiderid(String guiderid) {
		this.guiderid = guiderid;
	}

	public String getOrigin_storeid() {
		return origin_storeid;
	}

	public void setOrigin_storeid(String origin_storeid) {
		this.origin_storeid = origin_storeid;
	}

	public String getOmnichannel_param() {
		return omnichannel_param;
	}

	public void setOmnichannel_param(String omnichannel_param) {
		this.omnichannel_param = omnichannel_param;
	}

	/**
	 * Returns the list itself, not a copy, so adding to the result adds a line to this order.
	 */
	public List<NetSalesOut> getNetTempSales_list() {
		return netTempSales_list;
	}

	/**
	 * Keeps the caller's list as given, so later changes to it show up here; passing null replaces
	 * the empty default with null.
	 */
	public void setNetTempSales_list(List<NetSalesOut> netTempSales_list) {
		this.netTempSales_list = netTempSales_list;
	}

	public NetSalePaysOut getNetSalePaysOut() {
		return netSalePaysOut;
	}

	public void setNetSalePaysOut(NetSalePaysOut netSalePaysOut) {
		this.netSalePaysOut = netSalePaysOut;
	}
}
