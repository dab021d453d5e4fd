/*
 * Maps one row of nsfdata.NETORDER, keyed by ORD_ID with auto_increment off, onto a serializable
 * bean whose fields keep the column names and whose plain accessors only copy values. Two getters
 * add display text. getTabletypeStr asks the Taobao service, fetched from ZCacheServiceManager,
 * for the shop matching TABLETYPE and returns that shop's name. getNstatusidStr looks up a label
 * in the code map built by the nested Netoder_status enum, using NSTATUSID, or STATUSID when
 * NSTATUSID is zero. Status codes are stored as double and truncated to int before lookup, and the
 * two derived fields have no setters.
 */
package com.privevel.model.entity.oracle;

import com.privevel.model.entity.TaobaoShop;
import com.privevel.model.service.ITaobaoService;
import com.privevel.spring.ZCacheServiceManager;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import professor.common.util.Params;
import professor.database.orm.anotation.Table;

@Table(name = "nsfdata.NETORDER", auto_increment = false, id = "ORD_ID")
public class Netorder implements Serializable{

    private static final long serialVersionUID = 1L;

	/**
	 * Declared id of the table annotation; nothing in this class assigns it except setORD_ID.
	 */
	private String ORD_ID;
	private String SHO_ID;			//店铺ID
	private String TB_ORD_ID;		//淘宝订单ID
	private double LOGPRICE;		//商家实收金额
	private String CUS_ID;			//会员ID
	private String DIS_ID;
	/**
	 * Numeric id, code and count columns here, such as CUSTYPENO, are typed double, so code that
	 * compares them with int codes has to cast first, as getNstatusidStr does.
	 */
	private double CUSTYPENO;
	private String SELLERID;		//销售员ID
	private Date SALETIME;			//下单时间
	private String SHIPPINGID;		//配货人
	private Date SHIPPINGTIME;		//配货时间
	private String CONFIRMSALERID;		//审核人
	private Date CONFIRMSALETIME;		//审核时间
	private String CHECKERID;			//复核人
	private Date CHECKTIME;				//复核时间
	private String QUIT_ID;				//退货人
	private Date QUIT_TIME;				//退货时间
	/**
	 * Order status code, labelled through Netoder_status, whose codes are 1 to 6 and 9 to 12;
	 * getNstatusidStr reads it only when NSTATUSID truncates to 0.
	 */
	private double STATUSID;				//订单状态
	private String MEMO;				//备注
	private double LOGBYBUYER;	
	/**
	 * Shop key: getTabletypeStr passes it unchanged as the "shop" filter of the shop lookup, so
	 * the shop name shown for an order follows this value.
	 */
	private String TABLETYPE;	//订单标识
	private double SEATNO;
	private String ONLINEQUIT_ID;		//退货人
	private Date INSERTTIME;			//下单时间
	private String INVOICE_TITLE;		//发票抬头
	private String PAY_ACCOUNT;			//买家淘宝账号
	private String CONSIGNEE;			//收货人
	private String CONSIGNEEPHONE;		//联系电话
	private String CONSIGNEEADDRESS;	//收货地址
	private String POSTALCODE;
	private double MAXASSIGNVERSION;
	private double QUITBFSTATUSID;		//退货之前订单状态
	/**
	 * Zero here makes getNstatusidStr fall back to STATUSID; any non-zero value is looked up on
	 * its own, even one that no Netoder_status constant uses.
	 */
	private double NSTATUSID;			//网单状态
	private double CONSIGNEEADDCOUNTYID;
	private String ONLINEQUITORDID;
	private double BFSTATUSID;			//订单状态变更之前的状态
	private String CUSSERVICEMEMO;		//客服备注
	private String NETQUITTYPE;			//快递单类型
	private String CONSIGNEEMOBILE;		//收件人手机号
	private String CONSIGNEEEMAIL;		//收件人电子邮箱
	private String ONLINECHANGE_ID;		//操作人-换单
	private double CHANGEBFSTATUSID;	//换单前的订单状态 -换单
	private String ONLINECHANGEORDID;	//换单淘宝订单号
	private String GUIDEUSERID;			//导购员ID
	private String DELIVERYTYPE;		//配送方式：0：无商品配送；1：无需邮寄；2：快递配送；3：门店自提；转自提时（一般是订单生成时），自动设置为3；改为非自提（一般是在审核时），设置为2
	private String ORIGIN_SHO_ID;		//来源店铺
	private Date TB_PAY_TIME;			//支付时间
	private Date CONSIGNEE_LASTUPDATETIME;	//最后收货人信息更新时间
	private String CONSIGNEEPROVINCEID;		//省
	private String CONSIGNEECITYNO;			//市
	private String CONSIGNEECOUNTYID;		//区
	private Date LASTASSIGNTIME;			//上一次转单时间
	private double ASSIGNCOUNT;				//转单次数
	private String LASTASSIGNMESSAGE;		//上一次转单信息
	private String ADDRESSPROVINCES;		//转单后省份
	private String ADDRESSCITY;				//转单后城市
	private String ADDRESSCOUNTY;			//转单后区县
	private Date REFUNDTIME;				//汇款成功日期
	
	/**
	 * Order status codes paired with their Chinese labels. Codes 0, 7 and 8 have no constant, so
	 * map().get returns null for them, and getNstatusidStr passes that null on unchanged.
	 */
	public enum Netoder_status{
		NETORDER_PAY(1, "已付款"),
		NETORDER_CHECK(2, "已审批"),
		NETORDER_PARTSEND(3, "部分发货"),
		NETORDER_ALLSEND(4, "已发货"),
		NETORDER_ALLGET(5, "已收货"),
		NETORDER_COMPLETE(6, "交易完成"),
		NETORDER_CANCEL(9, "交易取消"),
		NETORDER_APPLYRETURNGOODS(10, "已申请退货"),
		NETORDER_RETURNGOODS(11, "已退货"),
		NETORDER_RETURNMONEY(12, "已退款");
		Netoder_status(int code, String desc){
			this.code = code;
			this.desc = desc;
		}
		private String desc;
		private int code;
		/**
		 * Code-to-label map filled on demand and shared by all callers; it stays null until map()
		 * first runs.
		 */
		private static Map<Integer, String> map;
		public int getCode(){return code;}
		public String getDesc(){return desc;}
		/**
		 * Builds the map from values() on its first call and then returns the same HashMap every
		 * time, so callers should only read from it. Example: map().get(4) yields "已发货" and
		 * map().get(7) yields null.
		 */
		public static Map<Integer, String> map(){
			
			if(map == null){
				Netoder_status[] all = Netoder_status.values();
				// This local shadows the static field inside the if block, so the loop fills a
				// fresh map that no other caller can see yet.
				Map<Integer, String> map = new HashMap<Integer, String>();
				for(Netoder_status types : all){
					// Codes are unique across the constants, so no put overwrites another; a
					// constant added later with a duplicate code would keep only the last label.
					map.put(types.getCode(),types.getDesc());
				}
				// The static field is assigned only after every constant is in the local map, so
				// this path never exposes a half-filled map.
				Netoder_status.map = map;
			}
			// The local is out of scope here, so this name refers to the static field and returns
			// the cached map on every call.
			return map;
		}
	}
	public String getORD_ID() {
		return ORD_ID;
	}
	public void setORD_ID(String oRD_ID) {
		ORD_ID = oRD_ID;
	}
	public String getSHO_ID() {
		return SHO_ID;
	}
	public void setSHO_ID(String sHO_ID) {
		SHO_ID = sHO_ID;
	}
	public String getTB_ORD_ID() {
		return TB_ORD_ID;
	}
	public void setTB_ORD_ID(String tB_ORD_ID) {
		TB_ORD_ID = tB_ORD_ID;
	}
	public double getLOGPRICE() {
		return LOGPRICE;
	}
	public void setLOGPRICE(double lOGPRICE) {
		LOGPRICE = lOGPRICE;
	}
	public String getCUS_ID() {
		return CUS_ID;
	}
	public void setCUS_ID(String cUS_ID) {
		CUS_ID = cUS_ID;
	}
	public String getDIS_ID() {
		return DIS_ID;
	}
	public void setDIS_ID(String dIS_ID) {
		DIS_ID = dIS_ID;
	}
	public double getCUSTYPENO() {
		return CUSTYPENO;
	}
	public void setCUSTYPENO(double cUSTYPENO) {
		CUSTYPENO = cUSTYPENO;
	}
	public String getSELLERID() {
		return SELLERID;
	}
	public void setSELLERID(String sELLERID) {
		SELLERID = sELLERID;
	}
	public Date getSALETIME() {
		return SALETIME;
	}
	public void setSALETIME(Date sALETIME) {
		SALETIME = sALETIME;
	}
	public String getSHIPPINGID() {
		return SHIPPINGID;
	}
	public void setSHIPPINGID(String sHIPPINGID) {
		SHIPPINGID = sHIPPINGID;
	}
	public Date getSHIPPINGTIME() {
		return SHIPPINGTIME;
	}
	public void setSHIPPINGTIME(Date sHIPPINGTIME) {
		SHIPPINGTIME = sHIPPINGTIME;
	}
	public String getCONFIRMSALERID() {
		return CONFIRMSALERID;
	}
	public void setCONFIRMSALERID(String cONFIRMSALERID) {
		CONFIRMSALERID = cONFIRMSALERID;
	}
	public Date getCONFIRMSALETIME() {
		return CONFIRMSALETIME;
	}
	public void setCONFIRMSALETIME(Date cONFIRMSALETIME) {
		CONFIRMSALETIME = cONFIRMSALETIME;
	}
	public String getCHECKERID() {
		return CHECKERID;
	}
	public void setCHECKERID(String cHECKERID) {
		CHECKERID = cHECKERID;
	}
	public Date getCHECKTIME() {
		return CHECKTIME;
	}
	public void setCHECKTIME(Date cHECKTIME) {
		CHECKTIME = cHECKTIME;
	}
	public String getQUIT_ID() {
		return QUIT_ID;
	}
	public void setQUIT_ID(String qUIT_ID) {
		QUIT_ID = qUIT_ID;
	}
	public Date getQUIT_TIME() {
		return QUIT_TIME;
	}
	public void setQUIT_TIME(Date qUIT_TIME) {
		QUIT_TIME = qUIT_TIME;
	}
	public double getSTATUSID() {
		return STATUSID;
	}
	public void setSTATUSID(double sTATUSID) {
		STATUSID = sTATUSID;
	}
	public String getMEMO() {
		return MEMO;
	}
	public void setMEMO(String mEMO) {
		MEMO = mEMO;
	}
	public double getLOGBYBUYER() {
		return LOGBYBUYER;
	}
	public void setLOGBYBUYER(double lOGBYBUYER) {
		LOGBYBUYER = lOGBYBUYER;
	}
	public String getTABLETYPE() {
		return TABLETYPE;
	}
	public void setTABLETYPE(String tABLETYPE) {
		TABLETYPE = tABLETYPE;
	}
	public double getSEATNO() {
		return SEATNO;
	}
	public void setSEATNO(double sEATNO) {
		SEATNO = sEATNO;
	}
	public String getONLINEQUIT_ID() {
		return ONLINEQUIT_ID;
	}
	public void setONLINEQUIT_ID(String oNLINEQUIT_ID) {
		ONLINEQUIT_ID = oNLINEQUIT_ID;
	}
	public Date getINSERTTIME() {
		return INSERTTIME;
	}
	public void setINSERTTIME(Date iNSERTTIME) {
		INSERTTIME = iNSERTTIME;
	}
	public String getINVOICE_TITLE() {
		return INVOICE_TITLE;
	}
	public void setINVOICE_TITLE(String iNVOICE_TITLE) {
		INVOICE_TITLE = iNVOICE_TITLE;
	}
	public String getPAY_ACCOUNT() {
		return PAY_ACCOUNT;
	}
	public void setPAY_ACCOUNT(String pAY_ACCOUNT) {
		PAY_ACCOUNT = pAY_ACCOUNT;
	}
	public String getCONSIGNEE() {
		return CONSIGNEE;
	}
	public void setCONSIGNEE(String cONSIGNEE) {
		CONSIGNEE = cONSIGNEE;
	}
	public String getCONSIGNEEPHONE() {
		return CONSIGNEEPHONE;
	}
	public void setCONSIGNEEPHONE(String cONSIGNEEPHONE) {
		CONSIGNEEPHONE = cONSIGNEEPHONE;
	}
	public String getCONSIGNEEADDRESS() {
		return CONSIGNEEADDRESS;
	}
	public void setCONSIGNEEADDRESS(String cONSIGNEEADDRESS) {
		CONSIGNEEADDRESS = cONSIGNEEADDRESS;
	}
	public String getPOSTALCODE() {
		return POSTALCODE;
	}
	public void setPOSTALCODE(String pOSTALCODE) {
		POSTALCODE = pOSTALCODE;
	}
	public double getMAXASSIGNVERSION() {
		return MAXASSIGNVERSION;
	}
	public void setMAXASSIGNVERSION(double mAXASSIGNVERSION) {
		MAXASSIGNVERSION = mAXASSIGNVERSION;
	}
	public double getQUITBFSTATUSID() {
		return QUITBFSTATUSID;
	}
	public void setQUITBFSTATUSID(double qUITBFSTATUSID) {
		QUITBFSTATUSID = qUITBFSTATUSID;
	}
	public double getNSTATUSID() {
		return NSTATUSID;
	}
	public void setNSTATUSID(double nSTATUSID) {
		NSTATUSID = nSTATUSID;
	}
	public double getCONSIGNEEADDCOUNTYID() {
		return CONSIGNEEADDCOUNTYID;
	}
	public void setCONSIGNEEADDCOUNTYID(double cONSIGNEEADDCOUNTYID) {
		CONSIGNEEADDCOUNTYID = cONSIGNEEADDCOUNTYID;
	}
	public String getONLINEQUITORDID() {
		return ONLINEQUITORDID;
	}
	public void setONLINEQUITORDID(String oNLINEQUITORDID) {
		ONLINEQUITORDID = oNLINEQUITORDID;
	}
	public double getBFSTATUSID() {
		return BFSTATUSID;
	}
	public void setBFSTATUSID(double bFSTATUSID) {
		BFSTATUSID = bFSTATUSID;
	}
	public String getCUSSERVICEMEMO() {
		return CUSSERVICEMEMO;
	}
	public void setCUSSERVICEMEMO(String cUSSERVICEMEMO) {
		CUSSERVICEMEMO = cUSSERVICEMEMO;
	}
	public String getNETQUITTYPE() {
		return NETQUITTYPE;
	}
	public void setNETQUITTYPE(String nETQUITTYPE) {
		NETQUITTYPE = nETQUITTYPE;
	}
	public String getCONSIGNEEMOBILE() {
		return CONSIGNEEMOBILE;
	}
	public void setCONSIGNEEMOBILE(String cONSIGNEEMOBILE) {
		CONSIGNEEMOBILE = cONSIGNEEMOBILE;
	}
	public String getCONSIGNEEEMAIL() {
		return CONSIGNEEEMAIL;
	}
	public void setCONSIGNEEEMAIL(String cONSIGNEEEMAIL) {
		CONSIGNEEEMAIL = cONSIGNEEEMAIL;
	}
	public String getONLINECHANGE_ID() {
		return ONLINECHANGE_ID;
	}
	public void setONLINECHANGE_ID(String oNLINECHANGE_ID) {
		ONLINECHANGE_ID = oNLINECHANGE_ID;
	}
	public double getCHANGEBFSTATUSID() {
		return CHANGEBFSTATUSID;
	}
	public void setCHANGEBFSTATUSID(double cHANGEBFSTATUSID) {
		CHANGEBFSTATUSID = cHANGEBFSTATUSID;
	}
	public String getONLINECHANGEORDID() {
		return ONLINECHANGEORDID;
	}
	public void setONLINECHANGEORDID(String oNLINECHANGEORDID) {
		ONLINECHANGEORDID = oNLINECHANGEORDID;
	}
	public String getGUIDEUSERID() {
		return GUIDEUSERID;
	}
	public void setGUIDEUSERID(String gUIDEUSERID) {
		GUIDEUSERID = gUIDEUSERID;
	}
	public String getDELIVERYTYPE() {
		return DELIVERYTYPE;
	}
	public void setDELIVERYTYPE(String dELIVERYTYPE) {
		DELIVERYTYPE = dELIVERYTYPE;
	}
	public String getORIGIN_SHO_ID() {
		return ORIGIN_SHO_ID;
	}
	public void setORIGIN_SHO_ID(String oRIGIN_SHO_ID) {
		ORIGIN_SHO_ID = oRIGIN_SHO_ID;
	}
	public Date getTB_PAY_TIME() {
		return TB_PAY_TIME;
	}
	public void setTB_PAY_TIME(Date tB_PAY_TIME) {
		TB_PAY_TIME = tB_PAY_TIME;
	}
	public Date getCONSIGNEE_LASTUPDATETIME() {
		return CONSIGNEE_LASTUPDATETIME;
	}
	public void setCONSIGNEE_LASTUPDATETIME(Date cONSIGNEE_LASTUPDATETIME) {
		CONSIGNEE_LASTUPDATETIME = cONSIGNEE_LASTUPDATETIME;
	}
	public String getCONSIGNEEPROVINCEID() {
		return CONSIGNEEPROVINCEID;
	}
	public void setCONSIGNEEPROVINCEID(String cONSIGNEEPROVINCEID) {
		CONSIGNEEPROVINCEID = cONSIGNEEPROVINCEID;
	}
	public String getCONSIGNEECITYNO() {
		return CONSIGNEECITYNO;
	}
	public void setCONSIGNEECITYNO(String cONSIGNEECITYNO) {
		CONSIGNEECITYNO = cONSIGNEECITYNO;
	}
	public String getCONSIGNEECOUNTYID() {
		return CONSIGNEECOUNTYID;
	}
	public void setCONSIGNEECOUNTYID(String cONSIGNEECOUNTYID) {
		CONSIGNEECOUNTYID = cONSIGNEECOUNTYID;
	}
	public Date getLASTASSIGNTIME() {
		return LASTASSIGNTIME;
	}
	public void setLASTASSIGNTIME(Date lASTASSIGNTIME) {
		LASTASSIGNTIME = lASTASSIGNTIME;
	}
	public double getASSIGNCOUNT() {
		return ASSIGNCOUNT;
	}
	public void setASSIGNCOUNT(double aSSIGNCOUNT) {
		ASSIGNCOUNT = aSSIGNCOUNT;
	}
	public String getLASTASSIGNMESSAGE() {
		return LASTASSIGNMESSAGE;
	}
	public void setLASTASSIGNMESSAGE(String lASTASSIGNMESSAGE) {
		LASTASSIGNMESSAGE = lASTASSIGNMESSAGE;
	}
	public String getADDRESSPROVINCES() {
		return ADDRESSPROVINCES;
	}
	public void setADDRESSPROVINCES(String aDDRESSPROVINCES) {
		ADDRESSPROVINCES = aDDRESSPROVINCES;
	}
	public String getADDRESSCITY() {
		return ADDRESSCITY;
	}
	public void setADDRESSCITY(String aDDRESSCITY) {
		ADDRESSCITY = aDDRESSCITY;
	}
	public String getADDRESSCOUNTY() {
		return ADDRESSCOUNTY;
	}
	public void setADDRESSCOUNTY(String aDDRESSCOUNTY) {
		ADDRESSCOUNTY = aDDRESSCOUNTY;
	}
	public Date getREFUNDTIME() {
		return REFUNDTIME;
	}
	public void setREFUNDTIME(Date rEFUNDTIME) {
		REFUNDTIME = rEFUNDTIME;
	}
	
	/**
	 * Holds the shop name from the last lookup. It is null when the last lookup found nothing.
	 */
	private String tabletypeStr;
	
	/**
	 * Queries the shop service on every call, so reading this in a loop costs one lookup per
	 * order. If no shop matches TABLETYPE, null is returned.
	 */
	public String getTabletypeStr() {
		
		// The service is fetched anew on each call and never stored in a field, so the
		// serializable object holds no service reference.
		ITaobaoService  taobaoSer=ZCacheServiceManager.getTaobaoService();
		
		Params params=new Params();  // 根据订单标识到店铺表查店铺名称
		// TABLETYPE goes in as the filter value with no null or empty check; taobaoShop_get
		// decides what counts as a match.
		params.add("shop", 1, TABLETYPE);
		
		// The result is a single shop or null, and its name is copied into tabletypeStr, so the
		// field reflects this call only.
		TaobaoShop taobaoShop=taobaoSer.taobaoShop_get(params);
		if(taobaoShop!=null){
			tabletypeStr=taobaoShop.getName();
		}else{
			// Clearing the field stops a name from an earlier lookup surviving after TABLETYPE
			// changes to a value with no matching shop.
			tabletypeStr=null;
		}
		return tabletypeStr;
	}

	/**
	 * Holds the label from the last getNstatusidStr call; there is no setter, and the getter
	 * recomputes it every time.
	 */
	private String nstatusidStr;
	
	/**
	 * Returns the Netoder_status label for exactly one of the two status columns, never a mix of
	 * both, or null when the chosen code has no constant.
	 */
	public String getNstatusidStr() {
		// 网单状态为0时取订单状态
		Map<Integer, String> types = Netoder_status.map();
		// The cast truncates toward zero, so 4.0 and 4.9 both become 4, and a value such as 0.5
		// becomes 0 and triggers the fallback.
		int key = (int)NSTATUSID;
		// Example: NSTATUSID 0 with STATUSID 2 yields "已审批", while NSTATUSID 9 yields "交易取消"
		// whatever STATUSID holds.
		if(key!=0){
			nstatusidStr = types.get(key); 
		}else{
			// If STATUSID also truncates to 0, get(0) finds no constant and the method returns
			// null.
			int key2 = (int)STATUSID; 
			nstatusidStr = types.get(key2);
		}
		
		return nstatusidStr;
	}

}
