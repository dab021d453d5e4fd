/*
 * Holds one sales order, and for returns its return orders, mapped to the NetSale table with
 * address, payment, coupon and delivery fields. Most accessors just store values, but several
 * getters call services from ZDirectServiceManager. getIsComments and getIsGetReturn query on
 * every call, while getNetSalesList, getReturnList and getShippingList query only while their list
 * is empty. All of these look up by tb_ord_id, so it has to be set, and the service manager ready,
 * before they run.
 */
package com.privevel.model.entity;

import com.privevel.spring.ZDirectServiceManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import professor.common.func.CheckFunc;
import professor.common.util.Params;
import professor.common.util.Result;
import professor.database.orm.anotation.Table;

/**
 * 销售订单表
 */
@Table(name = "NetSale")
public class NetSale implements Serializable {
	private static final long serialVersionUID = 826902155174511277L;

	public static String TB = "NetSale";

	private int mallId;

	private String tabletype;// 表类型 1-net 2.h 3.c 4-paipang

	private String tb_ord_id; // 订单id

	private String ord_id; // 订单id

	private String return_id; // 退单触发的主订单id

	private String return_ord_id; // 退单id

	private int returnTypeId; // 退单类型ID

	private String returnDes; // 退货说明

	private String refundTime; // 退款时间

	private String cus_id; // 客户id

	private String promoteId; // 拍牌人id

	private String couponcode; // 优惠券码

	private double dis_money; // 优惠金额

	private String createTime; // 下订单时间

	private int logprice; // 运费

	private String invoice_title; // 发票抬头

	private int orderStatusId; // 订单状态,退款不保存

	private String consignee; // 收件人姓名

	private String mobile; // 电话

	private String telephone; // 电话

	private String postcode; // 邮政编码

	private String province; // 省

	private String city; // 市

	private String county; // 区县

	private long provinceId; //省ID

	private long cityNo;  //市ID

	private long countyId;  //区县ID

	private String address; // 详细地址

	private String street; // 街道地址

	private String cusservicememo; // 系统备注

	private String cus_memo; // 客户备注

	private String guiderId; // 导购人id

	private String origin_sho_id; // 原门店id

	private String sendShop; // 发货门店

	/**
	 * Defaults to 2, customer pickup, until setSendType is called.
	 */
	private int sendType = 2; // 1-店员配送，2-客户自提

	/**
	 * Stored as given; no getter here sums the cart or line lists into totalMoney or payedMoney.
	 */
	private double totalMoney; // 总额

	private double payedMoney; // 已付款金额

	
	private int clientTypeId; // 客户端类型1-PC 2-手机 3-移动版 4-微信

	private int orderTypeId; // 订单类型1-普通订单 2-拍牌订单 3-VIP客户预留订单

	/**
	 * Plain list: its getter returns the stored list with no query.
	 */
	private List<NetSaleCart> netSaleCartList = new ArrayList<NetSaleCart>();

	private String nickname; // 昵称

	private double payMoney; // 支付金额

	private String paySerialNo; // 付款流水号

	private String corpaccount;

	private int payModeId;

	/**
	 * This list and the two below start empty rather than null because their getters call size()
	 * first; handing null to their setters makes those getters throw NullPointerException.
	 */
	private List<NetSales> netSalesList = new ArrayList<NetSales>();

	/**
	 * Holds return orders as objects of this same class, so each may load its own lists lazily
	 * too.
	 */
	private List<NetSale> returnList = new ArrayList<NetSale>();

	private List<NetSaleShipping> shippingList = new ArrayList<NetSaleShipping>();

	/**
	 * Plain list with no lazy load, unlike netSalesList, returnList and shippingList.
	 */
	private List<SubOrder> subOrderList = new ArrayList<SubOrder>();

	private int isGetReturn;

	private String out_statusName; // 订单状态

	private String addressStr;

	private String totalAmount;

	private int in_orderstatusid;

	/**
	 * Public like the courier fields in NetLogisticcorp, so it can be set directly as well as
	 * through its accessors.
	 */
	public int logisticcorpno;// 快递ID

	public String logisticno; // 运单号

	private int isComments;

	/**
	 * dis_money and couponMoney are separate fields; nothing here derives one from the other or
	 * from couponcode.
	 */
	private double couponMoney;
	// 是否已经评论
	public int getIsComments() {

		// Asks the goods service on each call about the order in tb_ord_id; the isComments field
		// is not consulted here.
		return ZDirectServiceManager.getGoodsService().isComments(tb_ord_id);

	}

	public void setIsComments(int isComments) {
		this.isComments = isComments;
	}

	public List<SubOrder> getSubOrderList() {
		return subOrderList;
	}

	public void setSubOrderList(List<SubOrder> subOrderList) {
		this.subOrderList = subOrderList;
	}

	public String getTabletype() {
		return tabletype;
	}

	public void setTabletype(String tabletype) {
		this.tabletype = tabletype;
	}

	public String getTb_ord_id() {
		return tb_ord_id;
	}

	public void setTb_ord_id(String tb_ord_id) {
		this.tb_ord_id = tb_ord_id;
	}

	public String getOrd_id() {
		return ord_id;
	}

	public void setOrd_id(String ord_id) {
		this.ord_id = ord_id;
	}

	public String getReturn_id() {
		return return_id;
	}

	public void setReturn_id(String return_id) {
		this.return_id = return_id;
	}

	public String getReturn_ord_id() {
		return return_ord_id;
	}

	public void setReturn_ord_id(String return_ord_id) {
		this.return_ord_id = return_ord_id;
	}

	public int getReturnTypeId() {
		return returnTypeId;
	}

	public void setReturnTypeId(int returnTypeId) {
		this.returnTypeId = returnTypeId;
	}

	public String getReturnDes() {
		return returnDes;
	}

	public void setReturnDes(String returnDes) {
		this.returnDes = returnDes;
	}

	public String getRefundTime() {
		return refundTime;
	}

	public void setRefundTime(String refundTime) {
		this.refundTime = refundTime;
	}

	public String getCus_id() {
		return cus_id;
	}

	public void setCus_id(String cus_id) {
		this.cus_id = cus_id;
	}

	public String getPromoteId() {
		return promoteId;
	}

	public void setPromoteId(String promoteId) {
		this.promoteId = promoteId;
	}

	public String getCouponcode() {
		return couponcode;
	}

	public void setCouponcode(String couponcode) {
		this.couponcode = couponcode;
	}

	public double getDis_money() {
		return dis_money;
	}

	public void setDis_money(double dis_money) {
		this.dis_money = dis_money;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public int getLogprice() {
		return logprice;
	}

	public void setLogprice(int logprice) {
		this.logprice = logprice;
	}

	public String getInvoice_title() {
		return invoice_title;
	}

	public void setInvoice_title(String invoice_title) {
		this.invoice_title = invoice_title;
	}

	public int getOrderStatusId() {
		return orderStatusId;
	}

	public void setOrderStatusId(int orderStatusId) {
		this.orderStatusId = orderStatusId;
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

	public String getPostcode() {
		return postcode;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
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

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCusservicememo() {
		return cusservicememo;
	}

	public void setCusservicememo(String cusservicememo) {
		this.cusservicememo = cusservicememo;
	}

	public String getCus_memo() {
		return cus_memo;
	}

	public void setCus_memo(String cus_memo) {
		this.cus_memo = cus_memo;
	}

	public String getGuiderId() {
		return guiderId;
	}

	public void setGuiderId(String guiderId) {
		this.guiderId = guiderId;
	}

	public String getOrigin_sho_id() {
		return origin_sho_id;
	}

	public void setOrigin_sho_id(String origin_sho_id) {
		this.origin_sho_id = origin_sho_id;
	}

	public String getSendShop() {
		return sendShop;
	}

	public void setSendShop(String sendShop) {
		this.sendShop = sendShop;
	}

	public int getSendType() {
		return sendType;
	}

	public void setSendType(int sendType) {
		this.sendType = sendType;
	}

	public double getTotalMoney() {
		return totalMoney;
	}

	public void setTotalMoney(double totalMoney) {
		this.totalMoney = totalMoney;
	}

	public double getPayedMoney() {
		return payedMoney;
	}

	public void setPayedMoney(double payedMoney) {
		this.payedMoney = payedMoney;
	}

	public int getClientTypeId() {
		return clientTypeId;
	}

	public void setClientTypeId(int clientTypeId) {
		this.clientTypeId = clientTypeId;
	}

	public int getOrderTypeId() {
		return orderTypeId;
	}

	public void setOrderTypeId(int orderTypeId) {
		this.orderTypeId = orderTypeId;
	}

	public List<NetSaleCart> getNetSaleCartList() {
		return netSaleCartList;
	}

	public void setNetSaleCartList(List<NetSaleCart> netSaleCartList) {
		this.netSaleCartList = netSaleCartList;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getNickname() {
		return nickname;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getTelephone() {
		return telephone;
	}

	public double getPayMoney() {
		return payMoney;
	}

	public void setPayMoney(double payMoney) {
		this.payMoney = payMoney;
	}

	public String getPaySerialNo() {
		return paySerialNo;
	}

	public void setPaySerialNo(String paySerialNo) {
		this.paySerialNo = paySerialNo;
	}

	public String getCorpaccount() {
		return corpaccount;
	}

	public void setCorpaccount(String corpaccount) {
		this.corpaccount = corpaccount;
	}

	public void setPayModeId(int payModeId) {
		this.payModeId = payModeId;
	}

	public int getPayModeId() {
		return payModeId;
	}

	public int getMallId() {
		return mallId;
	}

	public void setMallId(int mallId) {
		this.mallId = mallId;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getStreet() {
		return street;
	}

	public void setNetSalesList(List<NetSales> netSalesList) {
		this.netSalesList = netSalesList;
	}

	public List<NetSales> getNetSalesList() {
		// An empty list means nothing is loaded: queries the order's line details for tb_ord_id
		// with page -1 and returns the service result directly without storing it, so each call
		// repeats the query until setNetSalesList supplies a non-empty list.
		if (netSalesList.size() == 0) {
			Params params = new Params();
			params.setPage(-1);
			Result result = ZDirectServiceManager.getNetSaleService().netSales_list(params, this.tb_ord_id); // 销售订单详情
			return result.getList();
		}
		return netSalesList;
	}

	public void setAddressStr(String addressStr) {
		this.addressStr = addressStr;
	}

	public String getAddressStr() {
		// Street is added, with its leading space, only when CheckFunc.isStr accepts it; the other
		// parts are always joined, so a null part shows as the text null. Example: province P,
		// city C, county X, empty street and address A give "P C X A"; with street S it becomes "P
		// C X S A". The addressStr field is not read here.
		String streetPart = CheckFunc.isStr(street)?(" "+street) : "";
		return province+" "+city+" "+county+streetPart+" "+address;
	}

	public String getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}

	public void setOut_statusName(String out_statusName) {
		this.out_statusName = out_statusName;
	}

	public String getOut_statusName() {
		return out_statusName;
	}

	public int getIsGetReturn() {
		// Queries the service on each call and parses its string answer with Integer.valueOf,
		// which throws NumberFormatException for a null or non-numeric reply; the isGetReturn
		// field is not used.
		String isGetReturn = ZDirectServiceManager.getNetSaleService().isGetReturn(tb_ord_id); // 是否退过货
		return Integer.valueOf(isGetReturn);
	}

	public void setIn_orderstatusid(int in_orderstatusid) {
		this.in_orderstatusid = in_orderstatusid;
	}

	public int getIn_orderstatusid() {
		return in_orderstatusid;
	}

	public void setReturnList(List<NetSale> returnList) {
		this.returnList = returnList;
	}

	public List<NetSale> getReturnList() {
		// Same lazy pattern as getNetSalesList: while returnList is empty, loads orders filtered
		// on return_id with this order's tb_ord_id, sorted by createTime ascending, and returns
		// them without caching.
		if (returnList.size() == 0) {
			Params params = new Params();
			params.setPage(-1);
			params.add("return_id", 1, this.tb_ord_id);
			params.add("createTime", 0, "ASC");
			Result result = ZDirectServiceManager.getNetSaleService().netSale_list(params); // 退货订单表

			return result.getList();
		}
		return returnList;
	}

	public void setShippingList(List<NetSaleShipping> shippingList) {
		this.shippingList = shippingList;
	}

	public List<NetSaleShipping> getShippingList() {
		// Unlike the other lazy getters, this one fills shippingList itself, keeping only
		// shipments for which the express lookup returned a row; if none did, the list stays empty
		// and the next call queries again.
		if (shippingList.size() == 0) {
			Params params = new Params();
			params.setPage(-1);
			params.add("sendtime", 0, "ASC");
			Result result = ZDirectServiceManager.getNetSaleService().netSaleShipping_list(params, this.tb_ord_id);
			// result.getList() is evaluated once when the loop starts, so reassigning result
			// inside the loop to the express lookup does not change which shipments are iterated;
			// the same params, with its sendtime ordering, goes to both queries.
			for (Object o : result.getList()) {
				NetSaleShipping netSaleShipping = (NetSaleShipping) o;
				result = ZDirectServiceManager.getNetSaleService().getNetSaleExpress(params, netSaleShipping); // 查询物流信息
				if (result.getListSize() > 0) {
					// Only the first express row is used; its status and detail are copied onto
					// the shipment from the outer list, and that shipment is the object stored.
					NetSaleShipping netSaleShipping2 = (NetSaleShipping) result.getList().get(0);
					netSaleShipping.setLogisticStatus(netSaleShipping2.getLogisticStatus()); // 物流状态：2-在途中,3-签收,4-问题件
					netSaleShipping.setLogisticDetail(netSaleShipping2.getLogisticDetail()); // 物流详情
					shippingList.add(netSaleShipping);
				}
			}
			return shippingList;// 订单确认收货表
		}
		return shippingList;
	}
	public long getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(long provinceId) {
		this.provinceId = provinceId;
	}

	public long getCityNo() {
		return cityNo;
	}

	public void setCityNo(long cityNo) {
		this.cityNo = cityNo;
	}

	public long getCountyId() {
		return countyId;
	}

	public void setCountyId(long countyId) {
		this.countyId = countyId;
	}
	
	public int getLogisticcorpno() {
		 return logisticcorpno;
	}

	public void setLogisticcorpno(int logisticcorpno) {
		this.logisticcorpno = logisticcorpno;
	}

	public String getLogisticno() {
		return logisticno;
	}

	public void setLogisticno(String logisticno) {
		this.logisticno = logisticno;
	}

	public void setCouponMoney(double coupon) {
		this.couponMoney=coupon;

	}

	public double getCouponMoney() {

		return couponMoney;
	}
}
