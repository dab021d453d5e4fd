/*
 * Carries one row of the scancode table as plain fields with getters and setters and no other
 * logic. Each record ties a member, a shop and goods to one kind of action, coded in actiontype,
 * with the times of scanning, collecting or adding to cart kept as strings.
 */
package com.privevel.model.entity;

import professor.database.orm.anotation.Table;

/**
 * 
 * @ClassName: ScanCode
 * @Description: 扫码记录实体
 *
 */
@Table(name = "scancode")
public class ScanCode {
	
	private static final long serialVersionUID = 1L;
	
	public static String TB = "scancode";
	private String scantime;     //扫码时间
	private String barcode;  // 条码
	private String sho_id;   //店铺id
	private String goodsid;       // 商品id 
	private String goo_id;   //商品id
	private String cus_id;   //会员id
	private String collecttime;   //收藏时间
	private String carttime;      //加入购物车时间
	private String tb_ord_id;     //交易单号  购买需要 数据来源  odetail_item  
	/**
	 * An int defaults to 0, which by the codes listed means a scan, so a record whose type was
	 * never set reads as a scan.
	 */
	private int actiontype;   //dict_orderaction   dt_id 0 扫描 1 收藏 2 分享 3 购物车 4-付款：生成交易密码时使用  5 购买 6 评论  7: 礼品码  8:免单码
	
	
	
	
	
	
	
	
	public int getActiontype() {
		return actiontype;
	}
	public void setActiontype(int actiontype) {
		this.actiontype = actiontype;
	}
	public String getGoodsid() {
		return goodsid;
	}
	public void setGoodsid(String goodsid) {
		this.goodsid = goodsid;
	}
	
	
	public String getCarttime() {
		return carttime;
	}
	public void setCarttime(String carttime) {
		this.carttime = carttime;
	}
	public String getScantime() {
		return scantime;
	}
	public void setScantime(String scantime) {
		this.scantime = scantime;
	}
	public String getBarcode() {
		return barcode;
	}
	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}
	public String getSho_id() {
		return sho_id;
	}
	public void setSho_id(String sho_id) {
		this.sho_id = sho_id;
	}
	public String getGoo_id() {
		return goo_id;
	}
	public void setGoo_id(String goo_id) {
		this.goo_id = goo_id;
	}
	public String getCus_id() {
		return cus_id;
	}
	public void setCus_id(String cus_id) {
		this.cus_id = cus_id;
	}
	public String getCollecttime() {
		return collecttime;
	}
	public void setCollecttime(String collecttime) {
		this.collecttime = collecttime;
	}
	public String getTb_ord_id() {
		return tb_ord_id;
	}
	public void setTb_ord_id(String tb_ord_id) {
		this.tb_ord_id = tb_ord_id;
	} 
	
	

}
