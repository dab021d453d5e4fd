/*
 * Serializable bean bound by its @Table annotation to nsfdata.VNetgoods, with 23 public scalar
 * fields, each with a plain getter and setter, plus a list of VNetarticle. The article list is not
 * held by the bean but fetched in getVNetarticlelist, which builds a Params filter on this
 * object's GOODS_SN and hands it to the goods service. GOODS_SN is the only value this object
 * passes to that call, so it must hold the wanted value before the getter runs, and changing it
 * changes what the next call returns.
 */
package com.privevel.model.entity.oracle;

import com.privevel.model.service.IGoodsService;
import com.privevel.spring.ZDirectServiceManager;

import java.io.Serializable;
import java.util.List;

import professor.common.util.Params;
import professor.common.util.Result;
import professor.database.orm.anotation.Table;

@Table(name = "nsfdata.VNetgoods")
public class VNetgoods implements Serializable {
	private static final long serialVersionUID = 1L;
	public static String TB = "nsfdata.VNetgoods";
	/**
	 * The fields are public, so code may set them directly as well as through the setters; both
	 * routes reach the same field.
	 */
	public String GOODS_SN;
	public String CATEGORY;
	public String WEARTYPE;
	public String GOOSTYLE;
	public String PATTERN;
	public String BRAND;
	public String NETCOLLECTION;
	public String MATERIAL;
	public String SPECS;
	public double PRICE;
	public String DESCRIPTION;
	public int STOCKAMOUNT;
	public String MATCHGOODS;
	public double WEIGHT;
	public String MODELTYPE;
	public String THINLEVEL;
	public String SOFTLEVEL;
	public String GIVELEVEL;
	/**
	 * LIFEDAYS is an int and reads 0 when unset; PLANSHELFDATE is kept as text with no date
	 * parsing.
	 */
	public int LIFEDAYS;
	public String PLANSHELFDATE;
	public String SEASON;
	public String NETGOOTYPENAMESLEVEL;
	public String NETGOOTYPENAMEFLEVEL;
	/**
	 * This field has no setter, and getVNetarticlelist neither reads nor fills it, so a value
	 * placed here stays only in the field and is never returned by that getter.
	 */
	public List<VNetarticle> vNetarticlelist;

	public String getGOODS_SN() {
		return GOODS_SN;
	}

	public void setGOODS_SN(String gOODSSN) {
		GOODS_SN = gOODSSN;
	}

	public String getCATEGORY() {
		return CATEGORY;
	}

	public void setCATEGORY(String cATEGORY) {
		CATEGORY = cATEGORY;
	}

	public String getWEARTYPE() {
		return WEARTYPE;
	}

	public void setWEARTYPE(String wEARTYPE) {
		WEARTYPE = wEARTYPE;
	}

	public String getGOOSTYLE() {
		return GOOSTYLE;
	}

	public void setGOOSTYLE(String gOOSTYLE) {
		GOOSTYLE = gOOSTYLE;
	}

	public String getPATTERN() {
		return PATTERN;
	}

	public void setPATTERN(String pATTERN) {
		PATTERN = pATTERN;
	}

	public String getBRAND() {
		return BRAND;
	}

	public void setBRAND(String bRAND) {
		BRAND = bRAND;
	}

	public String getNETCOLLECTION() {
		return NETCOLLECTION;
	}

	public void setNETCOLLECTION(String nETCOLLECTION) {
		NETCOLLECTION = nETCOLLECTION;
	}

	public String getMATERIAL() {
		return MATERIAL;
	}

	public void setMATERIAL(String mATERIAL) {
		MATERIAL = mATERIAL;
	}

	public String getSPECS() {
		return SPECS;
	}

	public void setSPECS(String sPECS) {
		SPECS = sPECS;
	}

	public double getPRICE() {
		return PRICE;
	}

	public void setPRICE(double pRICE) {
		PRICE = pRICE;
	}

	public String getDESCRIPTION() {
		return DESCRIPTION;
	}

	public void setDESCRIPTION(String dESCRIPTION) {
		DESCRIPTION = dESCRIPTION;
	}

	public int getSTOCKAMOUNT() {
		return STOCKAMOUNT;
	}

	public void setSTOCKAMOUNT(int sTOCKAMOUNT) {
		STOCKAMOUNT = sTOCKAMOUNT;
	}

	public String getMATCHGOODS() {
		return MATCHGOODS;
	}

	public void setMATCHGOODS(String mATCHGOODS) {
		MATCHGOODS = mATCHGOODS;
	}

	public double getWEIGHT() {
		return WEIGHT;
	}

	public void setWEIGHT(double wEIGHT) {
		WEIGHT = wEIGHT;
	}

	public String getMODELTYPE() {
		return MODELTYPE;
	}

	public void setMODELTYPE(String mODELTYPE) {
		MODELTYPE = mODELTYPE;
	}


	public String getPLANSHELFDATE() {
		return PLANSHELFDATE;
	}

	public void setPLANSHELFDATE(String pLANSHELFDATE) {
		PLANSHELFDATE = pLANSHELFDATE;
	}

	public String getSEASON() {
		return SEASON;
	}

	public void setSEASON(String sEASON) {
		SEASON = sEASON;
	}

	public String getTHINLEVEL() {
		return THINLEVEL;
	}

	public void setTHINLEVEL(String tHINLEVEL) {
		THINLEVEL = tHINLEVEL;
	}

	public String getSOFTLEVEL() {
		return SOFTLEVEL;
	}

	public void setSOFTLEVEL(String sOFTLEVEL) {
		SOFTLEVEL = sOFTLEVEL;
	}

	public String getGIVELEVEL() {
		return GIVELEVEL;
	}

	public void setGIVELEVEL(String gIVELEVEL) {
		GIVELEVEL = gIVELEVEL;
	}

	public int getLIFEDAYS() {
		return LIFEDAYS;
	}

	public void setLIFEDAYS(int lIFEDAYS) {
		LIFEDAYS = lIFEDAYS;
	}

	public String getNETGOOTYPENAMESLEVEL() {
		return NETGOOTYPENAMESLEVEL;
	}

	public void setNETGOOTYPENAMESLEVEL(String nETGOOTYPENAMESLEVEL) {
		NETGOOTYPENAMESLEVEL = nETGOOTYPENAMESLEVEL;
	}

	public String getNETGOOTYPENAMEFLEVEL() {
		return NETGOOTYPENAMEFLEVEL;
	}

	public void setNETGOOTYPENAMEFLEVEL(String nETGOOTYPENAMEFLEVEL) {
		NETGOOTYPENAMEFLEVEL = nETGOOTYPENAMEFLEVEL;
	}

	// Loads the article rows of this goods item from the goods service on every call
	public List<VNetarticle> getVNetarticlelist() {
		// A new Params on each call means the only filter in the request is this object's
		// GOODS_SN.
		Params params = new Params();
		params.setPage(-1);
		params.add("GOODS_SN", 1, this.GOODS_SN);
		// The service is fetched from the static ZDirectServiceManager at call time, so the bean
		// holds no service reference that would need to be serialized.
		IGoodsService goodsSer = ZDirectServiceManager.getGoodsService();
		Result  result = goodsSer.vNetarticle_list(params);
		// The Result's list is returned as is and not kept on this object, so any code that walks
		// bean getters, such as a property copier, runs this service call once per VNetgoods.
		return result.getList();
	}
}
