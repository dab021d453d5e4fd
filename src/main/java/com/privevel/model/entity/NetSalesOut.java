/*
 * Holds one goods line of an order for a mall, with its line number, quantity, amounts, return
 * state and logistics names. All accessors store or return their field unchanged. No amount is
 * computed from the others, so payment, discounts, adjustments and totals agree only if the caller
 * sets them that way. @Table and TB both name netsales_out.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * 订单商品
 */
@Table(name = "netsales_out")
public class NetSalesOut implements Serializable {
	/**
	 * Unlike most sibling entities, this class has its own value; changing it makes serialized
	 * NetSalesOut objects unreadable.
	 */
	private static final long serialVersionUID = -5787751346974652874L;
	public static String TB = "netsales_out";
    private String oid;            //订单明细编号oid
    private String mallid;         //商城
    private String tb_ord_id;      //订单编号
    private String returntype;     //退货状态
    private String goo_id;         //商品编码
    private String goodsid;        //款色码
    /**
     * saleamount is a long, while NetSales keeps saleAmount as an int, so copying from here to
     * there needs a cast that overflows above 2147483647.
     */
    private long saleamount;        //购买数量
    private String title;          //商品标题
    private String num_iid;        //商品id
    /**
     * Money fields are doubles that default to 0.0, so a missing amount and a zero amount look the
     * same.
     */
    private double payment;        //用户支付总价
    private double discount_fee;   //系统优惠
    private double adjust_fee;     //手工调整价格
    private double saleprice;      //吊牌价
    private double realprice;      //实付价格
    private double refund_fee;    //退款金额
    private double total_fee;      //商品总价
    /**
     * The logistics fields are plain strings; this class holds no reference to a NetSaleShipping
     * object.
     */
    private String logistics_name; //物流公司名称
    private String logistics_code; //物流编码
    private String refund_id;      //逆向物流退单号

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	public String getMallid() {
		return mallid;
	}

	public void setMallid(String mallid) {
		this.mallid = mallid;
	}

	public String getTb_ord_id() {
		return tb_ord_id;
	}

	public void setTb_ord_id(String tb_ord_id) {
		this.tb_ord_id = tb_ord_id;
	}

	public String getReturntype() {
		return returntype;
	}

	public void setReturntype(String returntype) {
		this.returntype = returntype;
	}

	public String getGoo_id() {
		return goo_id;
	}

	public void setGoo_id(String goo_id) {
		this.goo_id = goo_id;
	}

	public String getGoodsid() {
		return goodsid;
	}

	public void setGoodsid(String goodsid) {
		this.goodsid = goodsid;
	}

	public long getSaleamount() {
		return saleamount;
	}

	public void setSaleamount(long saleamount) {
		this.saleamount = saleamount;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getNum_iid() {
		return num_iid;
	}

	public void setNum_iid(String num_iid) {
		this.num_iid = num_iid;
	}

	public double getPayment() {
		return payment;
	}

	public void setPayment(double payment) {
		this.payment = payment;
	}

	public double getDiscount_fee() {
		return discount_fee;
	}

	public void setDiscount_fee(double discount_fee) {
		this.discount_fee = discount_fee;
	}

	public double getAdjust_fee() {
		return adjust_fee;
	}

	public void setAdjust_fee(double adjust_fee) {
		this.adjust_fee = adjust_fee;
	}

	public double getSaleprice() {
		return saleprice;
	}

	public void setSaleprice(double saleprice) {
		this.saleprice = saleprice;
	}

	public double getRealprice() {
		return realprice;
	}

	public void setRealprice(double realprice) {
		this.realprice = realprice;
	}

	public double getRefund_fee() {
		return refund_fee;
	}

	public void setRefund_fee(double refund_fee) {
		this.refund_fee = refund_fee;
	}

	public double getTotal_fee() {
		return total_fee;
	}

	public void setTotal_fee(double total_fee) {
		this.total_fee = total_fee;
	}

	public String getLogistics_name() {
		return logistics_name;
	}

	public void setLogistics_name(String logistics_name) {
		this.logistics_name = logistics_name;
	}

	public String getLogistics_code() {
		return logistics_code;
	}

	public void setLogistics_code(String logistics_code) {
		this.logistics_code = logistics_code;
	}

	public String getRefund_id() {
		return refund_id;
	}

	public void setRefund_id(String refund_id) {
		this.refund_id = refund_id;
	}


}
